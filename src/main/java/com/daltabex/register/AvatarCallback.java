/*
 * Handles the reply to SetPasswordActivity's avatar request. On success it looks up the activity's
 * image view and parses the body with the activity's parseUserCenter. When the result carries a
 * non-empty image URL, it loads that bitmap through BitmapUtil, shapes it with toAvatar and shows
 * it. Failure and start events are ignored.
 */
package com.daltabex.register;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.daltabex.bean.usercentermodel.UserCenter;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.BitmapUtil;

class AvatarCallback implements ResponseCallback{
  final SetPasswordActivity activity;
  
  AvatarCallback(SetPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Throwable error,String content) {
  }

  @Override
  public void onSuccess(String avatarResult) {
        // The view is fetched here and stored in the activity's avatarView field before it is used
        // below.
        activity.avatarView = (ImageView) activity.findViewById(R.id.img);
        
          UserCenter uc = activity.parseUserCenter(avatarResult);
    
          if (uc != null) {
        String url = uc.getResultObject().getImg();
        if (url != null && !"".equals(url)) {
          Bitmap bitmap = BitmapUtil.toAvatar(BitmapUtil.getBitmap(url));
          activity.avatarView.setImageBitmap(bitmap);
        }
    
  }

  }
  
  @Override
  public void onStart() {
    
  }

}
