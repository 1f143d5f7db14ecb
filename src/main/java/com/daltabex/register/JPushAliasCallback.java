package com.daltabex.register;

import com.daltabex.common.util.LogUtil;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * Logs the result of setting the push alias and tags (code 0 = set).
 */
class JPushAliasCallback implements TagAliasCallback {
    final LoadingActivity activity;

    JPushAliasCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        LogUtil.logInfo("JPush", "alias " + alias + " tags " + tags + " result " + code);
    }
}
