/*
 * Click handler for the floating ad image on HomePageActivity, built by HomeCountAdCallback. It
 * opens BaseWebViewActivity with the same extras as AdClickListener: "biaoti" for the title, "url"
 * and a fixed from_mark. The callback's activity is used as the context.
 */
package com.daltabex.activity;

import android.content.Intent;
import android.view.View;

import com.daltabex.NewsActivities.BaseWebViewActivity;

class CountAdClickListener implements View.OnClickListener {
    final HomeCountAdCallback owner;
    final String title;
    final String url;

    CountAdClickListener(HomeCountAdCallback owner,String title,String url){
        this.owner = owner;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent _intent21 = new Intent(this.owner.activity,BaseWebViewActivity.class);
        _intent21.putExtra("biaoti",title);
        _intent21.putExtra("url",url);
        _intent21.putExtra("from_mark", "ditui_red");
        this.owner.activity.startActivity(_intent21);
    }
}
