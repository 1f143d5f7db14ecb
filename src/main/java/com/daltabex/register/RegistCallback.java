/*
 * Reports the result of RegistActivity's text-code request as toasts. The body is parsed with the
 * activity's parseCode, and a parse error or a null result ends quietly. Result 0 shows the
 * server's errInfo or a generic failure text, result 1 shows success, and any other value shows
 * nothing.
 */
package com.daltabex.register;

import android.widget.Toast;

import com.daltabex.bean.memodle.Code;
import com.umeng.fb.example.proguard.ResponseCallback;

class RegistCallback implements ResponseCallback {
  final RegistActivity activity;
  
  RegistCallback(RegistActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(Throwable error,String content) {
    
  }
  
  @Override
  public void onSuccess(String yanzhengmaResult) {
    Code code;
    try {
      code=activity.parseCode(yanzhengmaResult);
    } catch (RuntimeException e) {
      return;
    }
    if(code==null) return;
    if(code.getResult()==0)
    {
      if(code.getErrInfo()!=null){
        Toast.makeText(activity.getApplicationContext(),code.getErrInfo(),Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(activity.getApplicationContext(),"发送失败",Toast.LENGTH_SHORT).show();}
    }
    if(code.getResult()==1)
    {
      Toast.makeText(activity.getApplicationContext(), "发送成功",Toast.LENGTH_SHORT).show();
    }
      
  }
  
  @Override
  public void onStart() {
    
  }


}
