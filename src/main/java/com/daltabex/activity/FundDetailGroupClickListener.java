/*
 * Handles a tap on a filter group header. When the group's own data type, kept at index 0 of its
 * dataTypes row, differs from the current one, it clears and reloads the fund list.
 */
package com.daltabex.activity;

import android.view.View;
import android.widget.ExpandableListView;

class FundDetailGroupClickListener implements ExpandableListView.OnGroupClickListener
{
    final FundDetailActivity fundDetailActivity;

    FundDetailGroupClickListener(FundDetailActivity fundDetailActivity1)
    {
        fundDetailActivity = fundDetailActivity1;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        if (!fundDetailActivity.dataTypes[groupPosition][0].equals(fundDetailActivity.dataType))
        {
            fundDetailActivity.fundItems.clear();
            fundDetailActivity.fundAdapter.notifyDataSetChanged();
            fundDetailActivity.fundListView.setHasMoreData(true);
            fundDetailActivity.dataType = fundDetailActivity.dataTypes[groupPosition][0];
            fundDetailActivity.loadFundList();
        }
        // Returning false leaves the click unconsumed, so the list still expands or collapses the
        // group as usual.
        return false;
    }
}
