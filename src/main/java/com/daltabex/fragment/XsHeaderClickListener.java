/*
 * Each click starts BaseWebViewActivity from the fragment's activity, passing a fixed title under
 * the extra "biaoti" and a relative page path under "url".
 */
package com.daltabex.fragment;

import android.content.Intent;
import android.view.View;

import com.daltabex.NewsActivities.BaseWebViewActivity;

/**
 * The newbie list's header image opens the newbie page.
 */
class XsHeaderClickListener implements View.OnClickListener {
    final FragmentXs fragment;

    XsHeaderClickListener(FragmentXs fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), BaseWebViewActivity.class);
        intent.putExtra("biaoti", "新手专享");
        intent.putExtra("url", "/new_hand.jsp");
        fragment.startActivity(intent);
    }
}
