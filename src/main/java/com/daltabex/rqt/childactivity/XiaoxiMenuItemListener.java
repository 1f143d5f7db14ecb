/*
 * Handles swipe-menu taps on the message list. Only menu index 1 acts: it sends a delete for that
 * row's id, then removes the row locally and refreshes the adapter.
 */
package com.daltabex.rqt.childactivity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class XiaoxiMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    final XiaoxiActivity activity;

    XiaoxiMenuItemListener(XiaoxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 1:
                // delete
                activity.deleteInformation(activity.informationList.get(position).getId());
                activity.informationList.remove(position);
                activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        return false;
    }
}
