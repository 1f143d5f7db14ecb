/*
 * Handles the card-list response for the bind-card screen. The activity parses the text, and a
 * parsed result supplies the bank map before the spinner is set up.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.bean.getbandcardlist.CardList;
import com.umeng.fb.example.proguard.ResponseCallback;

class BindCardListCallback implements ResponseCallback {
    final BindCardLDActivity activity;

    BindCardListCallback(BindCardLDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String result) {
        CardList cardList = activity.parseCardList(result);
        // A null parse stops here, so the previous bank map and spinner stay as they were.
        if (cardList == null) {
            return;
        }
        activity.bankMap = cardList.getResultObject();
        activity.setupBankSpinner();
    }

    @Override
    public void onFailure(Throwable error, String msg) {

    }
}
