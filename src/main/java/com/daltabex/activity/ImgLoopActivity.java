/*
 * Shows the image URLs from its extras full-screen as a swipeable banner opened at startPosition,
 * with a window animation on entry and none on exit. initViews defaults the scale type, wires the
 * banner and its listeners, then moves to the start page.
 */
package com.daltabex.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltabex.register.R;
import com.daltabex.rxlifecycle.RxActivity;
import com.daltabex.widget.viewPager.ConvenientBanner;
import com.umeng.fb.example.proguard.PinchBannerHolder;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_img_loop)
public class ImgLoopActivity extends RxActivity {
    /**
     * These match the subclass's start-position and URL-list extra keys. The scale type uses
     * "imgScaleType", which has no constant here.
     */
    public static final String START_POSITION = "startPosition";
    public static final String IMG_URL_LIST = "imgUrlList";

    int currentPosition;
    PinchBannerHolder imageOptions;

    @Extra
    int startPosition;
    @Extra
    ImageView.ScaleType scaleType;

    @Extra
    ArrayList<String> imageUrls;

    @ViewById(R.id.banner_container)
    ConvenientBanner<String> banner;
    @ViewById(R.id.tv_position_desc)
    TextView positionDesc;

    int selectedIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so they are in place before the subclass sets the content
        // view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setWindowAnimations(R.style.Activity_Scale);
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void initViews() {
        currentPosition = getResources().getColor(R.color.red);
        // Without a scale-type extra, images use CENTER_INSIDE.
        if (scaleType == null)
            scaleType = ImageView.ScaleType.CENTER_INSIDE;
        imageOptions = new PinchBannerHolder(R.drawable.icon_placeholder, scaleType);
        banner.getViewPager().setBackgroundResource(R.color.back_black);
        banner.setOnItemClickListener(new ImgLoopFinishListener(this));
        banner.setPages(new ImgLoopPlaceholderFactory(this), imageUrls);
        banner.getViewPager().addOnPageChangeListener(new ImgLoopPageListener(this));
        // Done after setPages so the start page exists.
        banner.setCurrentItem(startPosition);
    }

    private void disableTransition() {
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that no closing transition plays.
        disableTransition();
    }
}
