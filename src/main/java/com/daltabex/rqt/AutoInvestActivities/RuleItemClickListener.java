/*
 * Opens AddAutoInvestRuleActivity for the tapped rule and passes its autoBidId as an extra. The
 * click position indexes queryObjects directly, so the adapter must list the rules in the same
 * order.
 */
package com.daltabex.rqt.AutoInvestActivities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RuleItemClickListener implements AdapterView.OnItemClickListener {
    final AutoInvestActivity activity;

    RuleItemClickListener(AutoInvestActivity autoinvestactivity) {
        activity = autoinvestactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent(activity, AddAutoInvestRuleActivity.class);
        intent.putExtra("autoBidId", activity.queryObjects.get(i).getAutoBidId());
        activity.startActivity(intent);
    }
}
