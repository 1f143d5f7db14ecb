/*
 * Banner carousel made of a ViewPager subclass and an indicator row. When looping, setPages
 * installs an adapter counting 300 copies of the data list and starts in the middle copy, so the
 * user can swipe far either way; toPagerPosition and toIndex convert between pager positions and
 * data indices. Automatic turning is a Handler runnable that reposts itself; it pauses while a
 * finger is down and is removed on detach. Call setCanLoop before setPages, since counts and
 * conversions read it.
 */
package com.daltabex.widget.viewPager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.fb.example.proguard.BannerViewHolder;
import com.umeng.fb.example.proguard.HolderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: a (by default looping) view pager whose pages come from a HolderFactory, with an
 * optional page indicator, automatic turning, a page width narrower than the banner (the
 * neighbouring pages show at the sides) and item clicks. Positions given to and reported by the
 * banner, its pager listeners and its click listener are positions in the data list.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /** Copies of the data list a looping pager holds; it starts in the middle one. */
    private static final int LOOP_COPIES = 300;

    private final LoopViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final ArrayList<ImageView> indicatorViews = new ArrayList<ImageView>();
    /**
     * Index 0 is the unselected dot drawable, index 1 the selected one; null until
     * setPageIndicator is called.
     */
    private int[] indicatorIds;
    private final Handler handler = new Handler();
    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            if (turning && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                // Example: looping with 3 items gives 900 pages; from position 899 the next is 900
                // % 900 = 0, a jump back to the first copy.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount());
            }
            // Reposts whether or not it turned a page; only removeCallbacks ends the chain.
            handler.postDelayed(this, turningMillis);
        }
    };
    private long turningMillis;
    private boolean turning;
    private boolean canLoop = true;
    private float pagerWidth;
    private HolderFactory<?> holderFactory;
    private List<T> data = new ArrayList<T>();
    private OnItemClickListener onItemClickListener;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clipping is off on banner and pager so neighbouring pages stay visible when
        // setPagerWidth makes pages narrower than the banner.
        setClipChildren(false);
        viewPager = new LoopViewPager(context);
        viewPager.setClipChildren(false);
        LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pagerParams.addRule(CENTER_HORIZONTAL);
        addView(viewPager, pagerParams);
        indicatorLayout = new LinearLayout(context);
        // 8 dp in pixels, e.g. 16 px at density 2.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        indicatorLayout.setPadding(padding, padding, padding, padding);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        addView(indicatorLayout, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicatorViews.size(); i++) {
                    // LoopViewPager wraps this listener, so position is already a data index and
                    // compares directly with dot indices.
                    indicatorViews.get(i).setImageResource(indicatorIds[i == position ? 1 : 0]);
                }
            }
        });
    }

    /**
     * Shows one page per data item, each built by a holder from the factory.
     */
    public ConvenientBanner<T> setPages(HolderFactory<?> holderFactory, List<T> data) {
        this.holderFactory = holderFactory;
        // A null list becomes an empty one, so the size checks elsewhere need no null handling.
        this.data = data == null ? new ArrayList<T>() : data;
        viewPager.setAdapter(new BannerPageAdapter());
        // Example: looping with 5 items, the first item is pager position 150 * 5 + 0 = 750, the
        // start of the middle copy.
        viewPager.setCurrentItem(toPagerPosition(0), false);
        if (indicatorIds != null) {
            // Dots are rebuilt for the new data size only when an indicator was set earlier.
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    /**
     * @param indicatorIds drawables of an unselected and of the selected page's dot
     */
    public ConvenientBanner<T> setPageIndicator(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        indicatorLayout.removeAllViews();
        indicatorViews.clear();
        // Read before the loop, so the highlighted dot matches the page already showing.
        int current = getCurrentItem();
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            dot.setImageResource(indicatorIds[i == current ? 1 : 0]);
            indicatorViews.add(dot);
            indicatorLayout.addView(dot);
        }
        return this;
    }

    /** Turns to the next page every millis milliseconds until stopTurning. */
    public ConvenientBanner<T> startTurning(long millis) {
        // Clears any pending tick, so repeated calls never run two chains of the task.
        stopTurning();
        turning = true;
        turningMillis = millis;
        handler.postDelayed(turningTask, millis);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turningTask);
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> setPageTransformer(ViewPager.PageTransformer transformer) {
        // true makes the pager draw its pages in reverse order, as the ViewPager API defines.
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Goes through LoopViewPager's override, so the listener receives data indices.
        viewPager.addOnPageChangeListener(listener);
        return this;
    }

    public LoopViewPager getViewPager() {
        return viewPager;
    }

    /** Set before setPages. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setPageMargin(int pageMargin) {
        viewPager.setPageMargin(pageMargin);
    }

    /**
     * @param pagerWidth the pages' width as a fraction of the banner's width
     */
    public void setPagerWidth(float pagerWidth) {
        this.pagerWidth = pagerWidth;
        // The fraction is applied in onMeasure, so a new layout pass is needed.
        requestLayout();
    }

    public void setCurrentItem(int index) {
        // Example: looping with 4 items, index 2 maps to 150 * 4 + 2 = 602 in the middle copy.
        viewPager.setCurrentItem(toPagerPosition(index));
    }

    public int getCurrentItem() {
        // Example: pager position 602 with 4 items gives 602 % 4 = 2.
        return viewPager.getAdapter() == null ? 0 : toIndex(viewPager.getCurrentItem());
    }

    private boolean isLooping() {
        // A single item never loops, so it cannot be swiped past itself.
        return canLoop && data.size() > 1;
    }

    private int toPagerPosition(int index) {
        return isLooping() ? LOOP_COPIES / 2 * data.size() + index : index;
    }

    private int toIndex(int pagerPosition) {
        // Empty data maps to 0, avoiding a modulo by zero.
        return data.isEmpty() ? 0 : pagerPosition % data.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pagerWidth > 0) {
            // Example: a 1080 px banner with fraction 0.8 gives 864 px pages, centred by the
            // CENTER_HORIZONTAL rule; zero or less leaves the width unchanged.
            viewPager.getLayoutParams().width = (int) (MeasureSpec.getSize(widthMeasureSpec) * pagerWidth);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch holds the turning; it goes on when the finger is lifted.
        if (turning) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(turningTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // The next turn comes a full interval after the lift.
                startTurning(turningMillis);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task; the turning flag is left as it was.
        handler.removeCallbacks(turningTask);
        super.onDetachedFromWindow();
    }

    /**
     * The banner's pager. Its page listeners are told data-list positions.
     */
    public class LoopViewPager extends ViewPager {

        LoopViewPager(Context context) {
            super(context);
        }

        @Override
        public BannerPageAdapter getAdapter() {
            // The narrowed return type lets callers reach getHolders without a cast.
            return (BannerPageAdapter) super.getAdapter();
        }

        @Override
        public void addOnPageChangeListener(final OnPageChangeListener listener) {
            // Each listener is wrapped so its positions pass through toIndex; the scroll state
            // passes unchanged.
            super.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    listener.onPageScrolled(toIndex(position), positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    listener.onPageSelected(toIndex(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    listener.onPageScrollStateChanged(state);
                }
            });
        }
    }

    /**
     * Builds each page with a new holder; getHolders keeps, per data position, the holder of the
     * page built last for it.
     */
    public class BannerPageAdapter extends PagerAdapter {

        private final List<Object> holders = new ArrayList<Object>();

        BannerPageAdapter() {
            for (int i = 0; i < data.size(); i++) {
                // Pre-filled with nulls to the data size so instantiateItem can set by index.
                holders.add(null);
            }
        }

        public List<Object> getHolders() {
            return holders;
        }

        @Override
        public int getCount() {
            // Example: 3 items gives 900 pages when looping, otherwise 3.
            return isLooping() ? data.size() * LOOP_COPIES : data.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // Example: with 3 items, pager position 452 builds the page for item 452 % 3 = 2.
            final int index = toIndex(position);
            BannerViewHolder<T> holder = (BannerViewHolder<T>) holderFactory.createHolder();
            View view = holder.createView(getContext());
            holder.bindView(getContext(), index, data.get(index));
            // Each copy gets a new holder, so this slot keeps only the one built last for the
            // item.
            holders.set(index, holder);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the captured data index, not the pager position.
                        onItemClickListener.onItemClick(index);
                    }
                }
            });
            container.addView(view);
            // The view itself is the page key that isViewFromObject and destroyItem rely on.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
