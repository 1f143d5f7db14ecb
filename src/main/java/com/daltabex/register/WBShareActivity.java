package com.daltabex.register;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * Activity注释:微博分享回调
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
