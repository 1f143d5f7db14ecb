package com.daltabex.rqt.AutoInvestActivities;

import android.util.Log;

import com.daltabex.adapter.AutoInvestRuleAdapter;
import com.umeng.fb.example.proguard.ResponseCallback;

class RuleListCallback implements ResponseCallback 
{
    final AutoInvestActivity activity;

    RuleListCallback(AutoInvestActivity autoinvestactivity) {
        activity = autoinvestactivity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        Log.e("query", s);
        if (activity.parseQuery(s).getResultObject() == null) {
            return;
        }
        activity.queryObjects = activity.parseQuery(s).getResultObject();
        // A null result returns early and leaves the current adapter in place.
        if (activity.queryObjects == null)    {
        	return;
        } else {
	        // A new adapter is built on every load, empty ones included, so list positions match
	        // queryObjects.
	        activity.ruleAdapter = new AutoInvestRuleAdapter(activity, activity.queryObjects);
	        activity.listView.setAdapter(activity.ruleAdapter);
	        activity.ruleAdapter.notifyDataSetChanged();
        }
    }
}
