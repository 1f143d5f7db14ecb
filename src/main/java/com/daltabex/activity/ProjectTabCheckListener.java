/*
 * Switches the project detail screen among four tabs. On each check change it first resets
 * sections, indicators and dividers, then reveals only the chosen tab's views and requests its
 * data if none has loaded. The three info tabs share contentContainer and the projectDetail
 * request; the invest-record tab hides that container and shows the record list instead.
 */
package com.daltabex.activity;

import android.view.View;

import com.daltabex.register.R;
import com.daltabex.widget.view.CustomRadioGroup;

class ProjectTabCheckListener implements CustomRadioGroup.GroupCheckListener{
    final ProjectDetailActivity activity;

    ProjectTabCheckListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged2(CustomRadioGroup group, int checkedId) {
        // The reset runs before the switch, so each case only has to turn on what its tab needs.
        // Without it, the previous tab's section would stay visible.
        activity.hideDetailSections();
        activity.showIndicators();
        activity.hideDividers();
        switch (checkedId) {
            case R.id.rb_base_info:
                // A null projectDetail means no detail has loaded yet. Once it is set, switching
                // among the base, detail and risk tabs sends no new request.
                if (activity.projectDetail == null) activity.requestProjectDetail();
                activity.contentContainer.setVisibility(View.VISIBLE);
                activity.infoLayout.setVisibility(View.VISIBLE);
                // The selected tab's indicator turns INVISIBLE while showIndicators has made the
                // others visible. The dividers next to that tab are shown, for example divider_0
                // for the first tab.
                activity.findViewById(R.id.indicator_0).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.divider_0).setVisibility(View.VISIBLE);
                break;
            case R.id.rb_detail:
                if (activity.projectDetail == null) activity.requestProjectDetail();
                activity.contentContainer.setVisibility(View.VISIBLE);
                activity.detailLayout.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.indicator_1).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.divider_0).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.divider_1).setVisibility(View.VISIBLE);
                break;

            case R.id.rb_risk_control:
                if (activity.projectDetail == null) activity.requestProjectDetail();
                activity.contentContainer.setVisibility(View.VISIBLE);
                activity.riskControlLayout.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.indicator_2).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.divider_1).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.divider_2).setVisibility(View.VISIBLE);
                break;

            case R.id.rb_invest_record:
                // An empty investAdapter is the only trigger, so after the records load they are
                // kept across later tab switches.
                if (activity.investAdapter.getCount() == 0) activity.requestInvestList();
                activity.contentContainer.setVisibility(View.GONE);
                activity.investRecordList.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.indicator_3).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.divider_2).setVisibility(View.VISIBLE);
                break;
            default:

                break;
        }
    }
}
