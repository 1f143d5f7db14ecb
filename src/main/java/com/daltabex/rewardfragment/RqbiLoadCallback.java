/*
 * Handles the reply to VoucherFragmentTwo's coupon-summary request by binding the fragment's
 * views, parsing the JSON and writing three counts into its text views.
 */
package com.daltabex.rewardfragment;

import com.daltabex.bean.RqbiBean.RqbiBean;
import com.umeng.fb.example.proguard.ResponseCallback;

class RqbiLoadCallback implements ResponseCallback {

    final VoucherFragmentTwo fragment;

    RqbiLoadCallback(VoucherFragmentTwo hostFragment) {
        fragment = hostFragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String content) {
        // Views are looked up and click listeners attached only here. The fragment's rows have no
        // listener until a reply arrives, even one that then fails to parse.
        fragment.bindViews();
        RqbiBean rqbiBean = fragment.parseRqbiBean(content);
        if(rqbiBean != null){
            fragment.resultObject = rqbiBean.getResultObject();
            if (fragment.resultObject != null)
            {

                // Concatenating with an empty string turns the count into text, so a total of 12
                // shows as "12".
                fragment.totalText.setText(""+fragment.resultObject.getTotal());

                fragment.usedText.setText(""+fragment.resultObject.getUnused());

                fragment.expiredText.setText(""+fragment.resultObject.getExpire());


            }
        }

    }

    /**
     * A failed request leaves the views unbound and unchanged.
     */
    @Override
    public void onFailure(Throwable error, String content) {

    }

}
