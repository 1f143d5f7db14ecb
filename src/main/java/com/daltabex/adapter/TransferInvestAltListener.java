/*
 * Sends a click to TransferAdapter.goInvest with the InvestList given at construction. The clicked
 * view is ignored, so several views can share one instance.
 */
package com.daltabex.adapter;

import android.view.View;

import com.daltabex.bean.licaimodle.InvestList;

class TransferInvestAltListener implements View.OnClickListener {
  final TransferAdapter adapter;
  final InvestList list;

  TransferInvestAltListener(TransferAdapter adapter, InvestList list) {
    this.adapter = adapter;
    this.list = list;
  }
  @Override
  public void onClick(View view) {
    adapter.goInvest(list);
  }
}
