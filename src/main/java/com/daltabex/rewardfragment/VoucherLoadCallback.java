/*
 * Handles the reply to VoucherFragmentOne's voucher request. It parses the reply, stores the
 * record on the fragment, and merges the ticket and morerate groups into one list. That list goes
 * on the fragment's list view through a VoucherAdapter. A network failure shows the load-failed
 * state, while any exception during handling shows the empty state instead.
 */
package com.daltabex.rewardfragment;

import android.util.Log;

import com.daltabex.adapter.VoucherAdapter;
import com.daltabex.bean.ticketrecord.YouhqBean;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

import java.util.ArrayList;
import java.util.List;

class VoucherLoadCallback implements ResponseCallback {

    final VoucherFragmentOne fragment;

    VoucherLoadCallback(VoucherFragmentOne hostFragment) {
        fragment = hostFragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String content) {
        Log.e("全部优惠券", content);
        try {
            fragment.ticketRecord = fragment.parseTicketRecord(content);
            // When the result object is null, nothing on screen changes.
            if (fragment.ticketRecord.getResultObject() != null) {
                // Order in the list: ticket unused, morerate unused, ticket expired, ticket used,
                // morerate expired, morerate used. With one of each, the adapter gets six items in
                // that order.
                List<YouhqBean> youhqBeans = new ArrayList<>();
                youhqBeans.addAll(fragment.ticketRecord.getResultObject().getTicket().getUnuseds());
                youhqBeans.addAll(fragment.ticketRecord.getResultObject().getMorerate().getUnuseds());
                youhqBeans.addAll(fragment.ticketRecord.getResultObject().getTicket().getExpires());
                youhqBeans.addAll(fragment.ticketRecord.getResultObject().getTicket().getUseds());
                youhqBeans.addAll(fragment.ticketRecord.getResultObject().getMorerate().getExpires());
                youhqBeans.addAll(fragment.ticketRecord.getResultObject().getMorerate().getUsed());
                VoucherAdapter voucherAdapter = new VoucherAdapter(fragment.getActivity() ,youhqBeans);
                fragment.listView.setAdapter(voucherAdapter);

                // The adapter is set even for an empty list, and the empty state is then shown in
                // layout.
                if (youhqBeans == null || youhqBeans.size() == 0) {
                    LoadStateUtil.showEmpty(fragment.getActivity(), fragment.layout);
                }
            }
        } catch (Exception e) {
            LoadStateUtil.showEmpty(fragment.getActivity(), fragment.layout);
        }

    }

    @Override
    public void onFailure(Throwable error, String content) {
        LoadStateUtil.showLoadFailed(fragment.getActivity(), fragment.layout);
    }

}
