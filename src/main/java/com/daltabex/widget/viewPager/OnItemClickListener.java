package com.daltabex.widget.viewPager;

/**
 * Tap on a banner page; index is the position in the banner's data list.
 */
public interface OnItemClickListener {
    void onItemClick(int index);
}
