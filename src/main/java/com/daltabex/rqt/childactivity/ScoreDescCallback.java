/*
 * Receives the score detail response through the xUtils RequestCallBack. When the parsed model has
 * a resultObject with a non-null list, it shows the products in scoreList through a
 * ScoreDescAdapter built on the application context.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.adapter.ScoreDescAdapter;
import com.daltabex.bean.scoredescmodel.Product;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

class ScoreDescCallback extends RequestCallBack<String> {
    final ScoreDescActivity activity;

    ScoreDescCallback(ScoreDescActivity scoreDescActivity) {
        this.activity = scoreDescActivity;
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (this.activity.parseModle(responseInfo.result).getResultObject() != null) {
            // parseModle runs a second time on the same body here to reach the list.
            List<Product> list = this.activity.parseModle(responseInfo.result).getResultObject().getList();
            if (list != null) {
                this.activity.scoreList.setAdapter(new ScoreDescAdapter(this.activity.getApplicationContext(), list));
            }
        }
    }
}
