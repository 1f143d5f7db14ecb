/*
 * Forwards a click on its view to TransferAdapter.goInvest, passing the InvestList captured when
 * built, the same path TransferInvestAltListener takes.
 */
package com.daltabex.adapter;

import android.view.View;

import com.daltabex.bean.licaimodle.InvestList;

class TransferInvestListener implements View.OnClickListener {

  final TransferAdapter adapter;
  final InvestList list;

  TransferInvestListener(TransferAdapter adapter, InvestList list) {
    this.adapter = adapter;
    this.list = list;
  }

  @Override
  public void onClick(View v) {
    adapter.goInvest(list);
  }
}
