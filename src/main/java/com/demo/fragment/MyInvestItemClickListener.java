/*
 * Opens MyInvestDescActivity_ for a tapped list row, passing the row's project type and project id
 * plus the fragment's own project type as extras.
 */
package com.demo.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.demo.activity.MyInvestDescActivity_;
import com.daltabex.http.result.info.MyInvestItemIinfo;

class MyInvestItemClickListener implements AdapterView.OnItemClickListener {

    final MyInvestFragment fragment;

    MyInvestItemClickListener(MyInvestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The click position i is used directly as an index into the adapter's data list, and the
        // entry is cast to MyInvestItemIinfo.
        MyInvestItemIinfo itemInfo = (MyInvestItemIinfo) fragment.adapter.getDataList().get(i);
        MyInvestDescActivity_.createIntent(fragment.getActivity()).extra(MyInvestFragment.PROJECT_TYPE, itemInfo.getProjectType()).extra("myProjectType", fragment.projectType).extra("projectId", itemInfo.getProjectId()).start();
    }


}
