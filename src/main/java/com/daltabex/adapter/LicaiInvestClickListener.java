/*
 * Forwards a click to LicaiAdapter.goInvest with the InvestList captured when the listener was
 * built, so the item is fixed at bind time.
 */
package com.daltabex.adapter;

import android.view.View;

import com.daltabex.bean.licaimodle.InvestList;

class LicaiInvestClickListener implements View.OnClickListener {

  final LicaiAdapter adapter;
  final InvestList list;

  LicaiInvestClickListener(LicaiAdapter adapter, InvestList list) {
    this.adapter = adapter;
    this.list = list;
  }

  @Override
  public void onClick(View v) {
    adapter.goInvest(list);
  }
}
