/*
 * Reacts to a button on the Umeng update dialog. Status 5 is ignored; for any other status, the
 * online parameter forceupdata decides the outcome. When that parameter reads exactly "true", a
 * toast explains that an update is required and MainActivity is closed.
 */
package com.daltabex.register;

import android.widget.Toast;

import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.update.UmengDialogButtonListener;

class UpdateListener implements UmengDialogButtonListener {
  final MainActivity activity;
  
  UpdateListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * 更新对话框按钮回调
   */
@Override
public void onClick(int status) {
  switch (status) {
  case 5:
    break;
  default:
    String updatecontrol = OnlineConfigAgent.getInstance().getConfigParams(activity,"forceupdata");
    if(updatecontrol.equals("true")){
            // 强制更新
            Toast.makeText(activity, "非常抱歉，您需要更新应用才能继续使用", Toast.LENGTH_SHORT).show();
            activity.finish();
    }
    break;
  }
  }
}
