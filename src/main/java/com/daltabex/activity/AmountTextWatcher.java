/*
 * Reacts to each edit of the project detail screen's amount field. It first clears any chosen
 * coupons, then fills or blanks the expected-income text.
 */
package com.daltabex.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.umeng.fb.example.proguard.StringUtils;

class AmountTextWatcher implements TextWatcher{

    final ProjectDetailActivity activity;

    AmountTextWatcher(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.clearCoupons();
        // Only text accepted by StringUtils.isPositiveInteger reaches calcIncome, for example
        // "1000". Any other text blanks the income, and only non-empty rejected text also raises a
        // long toast asking for a whole-number amount.
        if (StringUtils.isPositiveInteger(s.toString())) {
            activity.anticipatedIncomeText.setText(activity.calcIncome(s.toString()));
        } else {
            activity.anticipatedIncomeText.setText("");
            if (!TextUtils.isEmpty(s)) {
                activity.showLongToast("请输入整数金额");
            }
        }
    }
}
