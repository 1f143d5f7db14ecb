/*
 * Handles taps on a rule row's swipe menu. Index 0, the only item RuleMenuCreator adds, deletes
 * the rule at that list position by passing its autoBidId to deleteRules.
 */
package com.daltabex.rqt.AutoInvestActivities;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class SwipeMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final AutoInvestActivity activity;

    SwipeMenuItemClickListener(AutoInvestActivity autoinvestactivity) {
        activity = autoinvestactivity;
    }

    @Override
    public boolean onMenuItemClick(int i, SwipeMenu swipemenu, int j) {
        switch (j) {
            case 0:
                activity.deleteRules(activity.queryObjects.get(i).getAutoBidId());
                break;
            default:
                break;
        }
        // Returning false lets the swipe menu close after the tap.
        return false;
    }
}
