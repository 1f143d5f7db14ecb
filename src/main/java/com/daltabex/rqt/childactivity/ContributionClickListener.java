package com.daltabex.rqt.childactivity;

import android.view.View;

/**
 * A tap on the amount field of a project that needs a contribution password opens its dialog.
 */
class ContributionClickListener implements View.OnClickListener {
    final DescriptionActivity activity;

    ContributionClickListener(DescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.resultObject != null
                && Boolean.TRUE.equals(activity.resultObject.getNeedContribution())) {
            activity.checkBalanceDialog();
        }
    }
}
