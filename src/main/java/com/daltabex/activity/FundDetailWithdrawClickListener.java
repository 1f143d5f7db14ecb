/*
 * Forwards a click on the view it is attached to into FundDetailActivity_.onViewClick, which
 * decides what the click does.
 */
package com.daltabex.activity;

import android.view.View;

class FundDetailWithdrawClickListener implements android.view.View.OnClickListener
{
    final FundDetailActivity_ fundDetailActivity;

    FundDetailWithdrawClickListener(FundDetailActivity_ fundDetailActivity_1)
    {
        fundDetailActivity = fundDetailActivity_1;
    }

    @Override
    public void onClick(View view)
    {
        fundDetailActivity.onViewClick(view);
    }
}
