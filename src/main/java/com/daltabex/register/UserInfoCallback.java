/*
 * Applies the user-info reply to MainActivity. The body is parsed with parseUserCenter into
 * userCenter, and result 0 shows errInfo in a dialog. Otherwise the head image is taken from the
 * returned image URL, or from the bundled touxiang drawable when no URL is given. Either bitmap
 * passes through BitmapUtil.toAvatar before headImage shows it, and the name from getU goes into
 * loginText.
 */
package com.daltabex.register;

import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.BitmapUtil;

/**
 * 个人信息请求回调
 */
class UserInfoCallback implements ResponseCallback {
  final MainActivity activity;
  
  UserInfoCallback(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(Throwable error,String content) {
    
  }

  @Override
  public void onSuccess(String result) {
    activity.userCenter = activity.parseUserCenter(result);
    if (activity.userCenter.getResult() == 0) {
      com.yintong.pay.utils.BaseHelper.showDialog(activity, "",
          "" + activity.userCenter.getErrInfo(), 0);
    } else {
      // headUrl stays null when resultObject is missing, which selects the bundled drawable.
      String headUrl = null;
      if (activity.userCenter != null
          && activity.userCenter.getResultObject() != null) {
        headUrl = activity.userCenter.getResultObject().getImg();
      }
      if (headUrl != null && !"".equals(headUrl)) {

        activity.headBitmap = BitmapUtil
            .getBitmap(headUrl);
        activity.headBitmap = BitmapUtil
            .toAvatar(activity.headBitmap);
        
        activity.headImage.setImageBitmap(activity.headBitmap);
      } else {
        activity.headBitmap = BitmapUtil
            .decodeResource(R.drawable.touxiang);
        activity.headBitmap = BitmapUtil
            .toAvatar(activity.headBitmap);

        activity.headImage.setImageBitmap(activity.headBitmap);

      }
      // The name is set only when resultObject exists; otherwise loginText keeps its previous
      // text.
      if (activity.userCenter.getResultObject() != null) {
        activity.loginText.setText(activity.userCenter
            .getResultObject().getU());
      }
    }
  }
  
  @Override
  public void onStart() {
    
  }

}
