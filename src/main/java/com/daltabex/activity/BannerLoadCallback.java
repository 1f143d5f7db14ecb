/*
 * Turns the banner response into the home screen's carousel. On success it parses the string
 * through the activity and builds one ImageView per banner that has an image source, loading each
 * image with Picasso and attaching a BannerClickListener. It then installs a fresh
 * LoopImagePagerAdapter, starts auto scroll and binds the indicator. All state lives in
 * HomeActivity fields, which this callback rewrites directly; a failure reply changes nothing.
 */
package com.daltabex.activity;

import android.util.Log;
import android.widget.ImageView;

import com.daltabex.adapter.LoopImagePagerAdapter;
import com.daltabex.bean.homemodle.ResultObject;
import com.squareup.picasso.Picasso;
import com.umeng.fb.example.proguard.ResponseCallback;

//轮播图请求回调
class BannerLoadCallback implements ResponseCallback {

    final HomeActivity activity;

    BannerLoadCallback(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String s) {
        Log.e("banner", s);
        try {
            // Cleared first so a repeated success replaces the old pages instead of appending to
            // them. If parsing then throws, the catch below returns quietly and the list stays
            // empty.
            activity.imageViews.clear();
            activity.banners = activity.parseBanner(s).getResultObject();
            if (activity.banners != null) {
                for (int i = 0; i < activity.banners.size(); i++) {
                    ResultObject banner = activity.banners.get(i);
                    ImageView imageView = new ImageView(activity.app);
                    // Banners without an image source get no page, so there can be fewer pages
                    // than banners. For example, three banners where the second has no image give
                    // two pages.
                    if (banner.getImgSrc() == null) {
                        continue;
                    }
                    Picasso.with(activity).load(banner.getImgSrc()).into(imageView);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setOnClickListener(new BannerClickListener(this, banner));
                    activity.imageViews.add(imageView);
                }
                activity.lunBoImagePagerAdapter = new LoopImagePagerAdapter(activity, activity.imageViews);
                activity.viewPager.setAdapter(activity.lunBoImagePagerAdapter);
                activity.lunBoImagePagerAdapter.notifyDataSetChanged();
                activity.viewPager.startAutoScroll();
                activity.indicator.setViewPager(activity.viewPager);
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
    }
}
