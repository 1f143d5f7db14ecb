/*
 * Click handler, attached by VoucherFragmentOne to its youhuiquan row, that starts
 * ActRewardActivity with the active_type extra set to "actreward".
 */
package com.daltabex.rewardfragment;

import android.content.Intent;
import android.view.View;

import com.daltabex.rqt.childactivity.ActRewardActivity;

class OpenRewardOnClick implements View.OnClickListener {

    final VoucherFragmentOne fragment;

    OpenRewardOnClick(VoucherFragmentOne hostFragment) {
        fragment = hostFragment;
    }

    @Override
    public void onClick(View v) {
        // The host fragment supplies the context, so it needs to be attached to an activity when
        // the click arrives.
        Intent intent = new Intent(fragment.getActivity(), ActRewardActivity.class);
        intent.putExtra("active_type","actreward");
        fragment.startActivity(intent);

    }

}
