/*
 * Binds HomePageActivity's annotated views and clicks, and offers builders that launch it.
 * onCreate makes this instance's notifier current while it registers itself and runs the
 * superclass onCreate, then sets the layout. Each setContentView overload notifies that notifier,
 * which calls onViewChanged to look up the views, attach the four click forwarders and run
 * initViews.
 */
package com.daltabex.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.register.R;
import com.daltabex.widget.viewPager.ConvenientBanner;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.way.util.MyScrollView;
import com.way.util.xlistview.AutoTextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class HomePageActivity_ extends HomePageActivity implements HasViews, OnViewChangedListener {
  /**
   * Every setContentView overload notifies this notifier, so replacing the content view rebinds
   * the fields and runs initViews again.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The instance injector is swapped in only around inject and super.onCreate. The value
    // returned by replaceNotifier is put back afterwards.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
    // Registration must happen while injector is the current notifier. Otherwise this listener
    // would attach to whichever notifier was current before.
    inject(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // The layout is set after the previous notifier is restored. Its notification reaches
    // onViewChanged, so initViews runs only after the superclass onCreate has finished.
    setContentView(R.layout.activity_home_page);
  }

  private void inject(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
  }

  @Override
  public void setContentView(int resId) {
    super.setContentView(resId);
    injector.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.notifyViewChanged((HasViews) this);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // findViewById returns null for an id absent from the layout. The fields are not checked, so
    // initViews would fail on a missing refresh_view, banner or horn view.
    refreshLayout = (PtrClassicFrameLayout) finder.findViewById(R.id.refresh_view);
    scrollContainer = (MyScrollView) finder.findViewById(R.id.scroll_container);
    activityBanner = (ConvenientBanner) finder.findViewById(R.id.activity_banner);
    projectBanner = (ConvenientBanner) finder.findViewById(R.id.project_banner);
    hornImage = (ImageView) finder.findViewById(R.id.img_horn);
    noticeText = (AutoTextView) finder.findViewById(R.id.tv_notice);
    moveImage = (ImageView) finder.findViewById(R.id.moveImageView);
    countText = (TextView) finder.findViewById(R.id.count);
    suspendedLayout = (RelativeLayout) finder.findViewById(R.id.suspended_relativelayout);
    View view_newbie = finder.findViewById(R.id.tv_newbie);
    View view_recommend = finder.findViewById(R.id.tv_recommend);
    View view_security = finder.findViewById(R.id.tv_security);
    View view_operation_report = finder.findViewById(R.id.tv_operation_report);
    // Click forwarders are attached only to menu views that exist; a missing one is skipped
    // silently.
    if(view_newbie != null) {
      view_newbie.setOnClickListener(new HomePageNewbieClickForwarder(this));
    }
    if(view_recommend != null) {
      view_recommend.setOnClickListener(new HomePageRecommendClickForwarder(this));
    }
    if(view_security != null) {
      view_security.setOnClickListener(new HomePageSecurityClickForwarder(this));
    }
    if(view_operation_report != null) {
      view_operation_report.setOnClickListener(new HomePageReportClickForwarder(this));
    }
    // Called last, once all nine fields are assigned.
    initViews();
  }

  /**
   * One factory per launch source. The fragment variants let a result come back to that fragment.
   */
  public static HomePageActivity_.HomePageActivityBuilder newBuilder(Context context) {
    return new HomePageActivity_.HomePageActivityBuilder(context);
  }

  public static HomePageActivity_.HomePageActivityBuilder newBuilder(Fragment fragment) {
    return new HomePageActivity_.HomePageActivityBuilder(fragment);
  }

  public static HomePageActivity_.HomePageActivityBuilder newBuilder(android.support.v4.app.Fragment fragment) {
    return new HomePageActivity_.HomePageActivityBuilder(fragment);
  }

  /**
   * Holds at most one of the two fragment kinds, set by the matching constructor. startForResult
   * checks them before the context.
   */
  public static class HomePageActivityBuilder extends ActivityIntentBuilder<HomePageActivity_.HomePageActivityBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public HomePageActivityBuilder(Context context) {
      super(context, HomePageActivity_.class);
    }

    public HomePageActivityBuilder(Fragment fragment) {
      // The fragment's activity becomes the context, so the fragment needs to be attached for that
      // context to be non-null.
      super(fragment.getActivity(), HomePageActivity_.class);
      this.fragment = fragment;
    }

    public HomePageActivityBuilder(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), HomePageActivity_.class);
      this.supportFragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Launch order: support fragment first, then framework fragment, then an Activity context. A
      // plain context uses startActivity, which delivers no result. The options bundle lastOptions is passed
      // only on API 16 (JELLY_BEAN) and up.
      if (supportFragment != null) {
        // The support-fragment path passes no options bundle.
        supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          fragment.startActivityForResult(intent, requestCode);
        }
      } else if (context instanceof Activity) {
        // For an Activity context, the result returns to that activity, and ActivityCompat passes
        // lastOptions where the platform supports it.
        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          context.startActivity(intent, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      // Returned on every path, built on the builder's context.
      return new PostActivityStarter(context);
    }
  }
}
