/*
 * Fills the account screen of MyAccountActivity from a user-center response. The body is parsed
 * into activity.userCenter. A result code of 0 shows the server's error text in a dialog.
 * Otherwise the avatar is set from a Base64 image or from a default drawable, and then the text
 * fields, the enable label and the sign-in image are set from the result object. Network failures
 * are ignored.
 */
package com.daltabex.activity;

import android.util.Log;

import com.daltabex.register.R;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.BitmapUtil;

class AccountIncomeCallback implements ResponseCallback {
    final MyAccountActivity activity;

    AccountIncomeCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {

        Log.e("income", s);
        activity.userCenter = activity.parseUserCenter(s);
        // Holds the Base64 avatar text from the result object. It stays null when there is no
        // result object, which selects the default drawable below.
        String encodeType = null;
        if (activity.userCenter.getResult() == 0) {
            com.yintong.pay.utils.BaseHelper.showDialog(activity, "", "" + activity.userCenter.getErrInfo(), 0);
        } else {
            if (activity.userCenter != null
                    && activity.userCenter.getResultObject() != null) {
                encodeType = activity.userCenter.getResultObject().getImg();
            }
            // An empty string is treated like a missing image. Both branches pass the bitmap
            // through BitmapUtil.toAvatar before showing it, and only this branch keeps the Base64
            // text on the activity in avatarBase64.
            if (encodeType != null && !"".equals(encodeType)) {
                activity.avatarBase64 = encodeType;
                activity.avatarBitmap = MyAccountActivity.decodeBase64Bitmap(encodeType);
                activity.avatarBitmap = BitmapUtil.toAvatar(activity.avatarBitmap);
                activity.avatarImage.setImageBitmap(activity.avatarBitmap);
            } else {
                activity.avatarBitmap = BitmapUtil.decodeResource(R.drawable.touxiang);
                activity.avatarBitmap = BitmapUtil.toAvatar(activity.avatarBitmap);
                activity.avatarImage.setImageBitmap(activity.avatarBitmap);
            }
            // Without a result object, nothing past the avatar is set, so the text fields keep
            // their previous values.
            if (activity.userCenter.getResultObject() == null) {
                return;
            }
            activity.infoText.setText(activity.userCenter.getResultObject().getB());
            activity.nameText.setText(activity.userCenter.getResultObject().getU());
            activity.avatarData = activity.userCenter.getResultObject().getIsVerifyID();
            activity.totalIncomeText.setText(activity.userCenter.getResultObject().getIc());
            activity.investCountText.setText(activity.userCenter.getResultObject().getInvestCount());
            activity.pointsText.setText(activity.userCenter.getResultObject().getPoint());
            // getIsEnable returns a Boolean, and null counts as not enabled, so the not-enabled
            // label is shown.
            if (activity.userCenter.getResultObject().getIsEnable() != null
                    && activity.userCenter.getResultObject().getIsEnable()) {
                activity.enableText.setText("已开启");
            } else {
                activity.enableText.setText("未开启");
            }

            // A sign state of "0" shows the qiandao image and makes it clickable through the
            // activity's listener. "1" shows the yiqiandao image without adding a listener. Any
            // other value leaves the image unchanged.
            String signData = activity.userCenter.getResultObject().getIsSign();
            if (signData.equals("0")) {
                activity.signInImage.setImageResource(R.drawable.qiandao);
                activity.signInImage.setOnClickListener(activity);
            } else if (signData.equals("1")) {
                activity.signInImage.setImageResource(R.drawable.yiqiandao);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }
}
