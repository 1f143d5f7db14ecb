/*
 * Opens the web page of a tapped banner on HomePageActivity. The list given at construction is
 * indexed by the clicked position, so its order must match the banner pages, and each element must
 * be a HomeResult.BannerInfo. The title, the URL, the BannerInfo itself as a Serializable and a
 * from_mark of home_banner are passed in a Bundle to BaseWebViewActivity.
 */
package com.daltabex.activity;

import android.content.Intent;
import android.os.Bundle;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.http.result.HomeResult;
import com.daltabex.widget.viewPager.OnItemClickListener;

import java.util.List;

class HomePageBannerClickListener implements OnItemClickListener {
    final HomePageActivity activity;
    final List banners;

    HomePageBannerClickListener(HomePageActivity activity, List banners){
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public void onItemClick(int index) {
        HomeResult.BannerInfo bannerData = (HomeResult.BannerInfo) banners.get(index);
        Intent _intent = new Intent(activity,
                BaseWebViewActivity.class);
        Bundle _bundle = new Bundle();
        _bundle.putString("biaoti", bannerData.getWebTitle());
        _bundle.putString("url", bannerData.getWebUrl());
        _bundle.putSerializable("bannerInfo", bannerData);
        _bundle.putString("from_mark", "home_banner");
        _intent.putExtras(_bundle);
        activity.startActivity(_intent);
    }
}
