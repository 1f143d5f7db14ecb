/*
 * Shows the user's investment records as six swipeable tabs, one per record state. onCreate binds
 * the back layout, tab strip and pager, then gives the pager a RecordPagerAdapter and links the
 * strip to it. The adapter holds one fragment instance per tab and maps each tab index to its
 * fragment, with titles supplying both the labels and the tab count.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.daltabex.activity.BaseActivity;
import com.daltabex.cafragment.CanTansferFragment;
import com.daltabex.cafragment.InvestRecordOne;
import com.daltabex.cafragment.InvestRecordThree;
import com.daltabex.cafragment.InvestRecordTransfered;
import com.daltabex.cafragment.InvestRecordTransfering;
import com.daltabex.cafragment.InvestRecordTwo;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;

/**
 * 我的投资ACtivity
 *
 */
public class MyInvestActivity extends BaseActivity implements View.OnClickListener {


    LinearLayout backLayout ;
    PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RQTApplication.getInstance().registerActivity(this);
        setContentView(R.layout.ca);
        initViews();


        viewPager.setAdapter(new RecordPagerAdapter(getSupportFragmentManager()));
        // Linked after setAdapter, since the strip reads the tab count and titles from the pager's
        // adapter.
        tabStrip.setViewPager(viewPager);


    }

    private void initViews() {
        backLayout = (LinearLayout) this.findViewById(R.id.ca_back);
        backLayout.setOnClickListener(this);
        tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.tabs);
        viewPager = (ViewPager) this.findViewById(R.id.viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ca_back:
                // Closes this screen and returns to the previous one.
                this.finish();
                break;
        }
    }

    /**
     * Tab order is fixed by titles. getItem(position) must return the fragment for the same index, so
     * reorder both together.
     */
    class RecordPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        String[] titles = {"回款中", "可转让", "投标中", "已结清", "转让中", "转让完成"};
        /**
         * Each fragment is created once with the adapter; FragmentPagerAdapter calls getItem only
         * for positions it has not yet added, so these instances are handed over on first display.
         */
        InvestRecordOne oneFragment = new InvestRecordOne(); // 回款中
        InvestRecordTwo twoFragment = new InvestRecordTwo();// 投标中
        InvestRecordThree threeFragment = new InvestRecordThree();// 已结清
        /**
         * The field names do not follow tab order: sixthFragment is returned for position 4 and
         * fifthFragment for position 5.
         */
        InvestRecordTransfering sixthFragment = new InvestRecordTransfering();// 转让中
        InvestRecordTransfered fifthFragment = new InvestRecordTransfered();// 转让完成

        CanTansferFragment canTansferFragment = new CanTansferFragment();// 可转让


        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 5 match no case and return null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = oneFragment;
                    break;
                case 1:
                    fragment = canTansferFragment;
                    break;
                case 2:
                    fragment = twoFragment;
                    break;
                case 3:
                    fragment = threeFragment;
                    break;
                case 4:
                    fragment = sixthFragment;
                    break;
                case 5:
                    fragment = fifthFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must be below titles.length, or the array access throws.
            return titles[position];
        }

        @Override
        public int getCount() {
            // The tab count comes from titles, so it must stay equal to the cases handled in
            // getItem(position).
            return titles.length;
        }

    }

}
