/*
 * Uses the same delegation as LicaiInvestClickListener: a tap calls goInvest with the InvestList
 * fixed at construction, whichever view was clicked.
 */
package com.daltabex.adapter;

import android.view.View;

import com.daltabex.bean.licaimodle.InvestList;

class LicaiInvestTapListener implements View.OnClickListener {
  final LicaiAdapter adapter;
  final InvestList list;

  LicaiInvestTapListener(LicaiAdapter adapter, InvestList list) {
    this.adapter = adapter;
    this.list = list;
  }

  @Override
  public void onClick(View v) {
    adapter.goInvest(list);
  }
}
