/*
 * Handles a tap on a child row of the fund-detail filter list. It marks the row selected, and when
 * the row maps to a different data type it empties the fund list and reloads it for that type.
 */
package com.daltabex.activity;

import android.view.View;
import android.widget.ExpandableListView;

class FundDetailChildClickListener implements ExpandableListView.OnChildClickListener
{
    final FundDetailActivity fundDetailActivity;

    FundDetailChildClickListener(FundDetailActivity fundDetailActivity1)
    {
        fundDetailActivity = fundDetailActivity1;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
        fundDetailActivity.groupAdapter.select(groupPosition, childPosition);
        // Child types sit one slot after the group's own type, so child 0 of group 2 reads
        // dataTypes[2][1]; tapping the type already shown reloads nothing.
        if (!fundDetailActivity.dataTypes[groupPosition][childPosition + 1].equals(fundDetailActivity.dataType))
        {
            fundDetailActivity.fundItems.clear();
            fundDetailActivity.fundAdapter.notifyDataSetChanged();
            fundDetailActivity.fundListView.setHasMoreData(true);
            fundDetailActivity.dataType = fundDetailActivity.dataTypes[groupPosition][childPosition + 1];
            fundDetailActivity.loadFundList();
        }
        return true;
    }
}
