/*
 * Reacts to a group expanding in the fund-detail list. It sets the type icon, marks the group as
 * selected in the adapter and collapses every other group, so one stays open.
 */
package com.daltabex.activity;

import android.widget.ExpandableListView;

import com.daltabex.register.R;

class FundDetailGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final FundDetailActivity activity;

    FundDetailGroupExpandListener(FundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Only groups 0 and 1 have an icon, and any other position keeps the previous image.
        switch (groupPosition){
            case 0:
                activity.typeImage.setImageResource(R.drawable.ic_balance);
                break;
            case 1:
                activity.typeImage.setImageResource(R.drawable.ic_invest);
                break;
        }
        activity.groupAdapter.selectGroup(groupPosition);
        final int length = activity.groupAdapter.getGroupCount();
        // Only one group stays expanded at a time
        for (int i = 0; i < length; i++) {
            if (i != groupPosition) {
                activity.groupList.collapseGroup(i);
            }
        }
    }
}
