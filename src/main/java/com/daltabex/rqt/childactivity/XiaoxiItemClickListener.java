/*
 * Tapping a row passes the id of the message at that position in the activity's list to markRead.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;
import android.widget.AdapterView;

class XiaoxiItemClickListener implements AdapterView.OnItemClickListener {
    final XiaoxiActivity activity;

    XiaoxiItemClickListener(XiaoxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        activity.markRead(activity.informationList.get(position).getId());
    }
}
