/*
 * Load-more step for FragmentXs: bumps its page counter, loads that page as loadmore, redraws the
 * adapter if present and finishes refreshing.
 */
package com.daltabex.fragment;

class XsLoadMoreTask implements Runnable {
  	final FragmentXs fragment;

  	XsLoadMoreTask(FragmentXs xs){
		this.fragment = xs;
	}

	@Override
    public void run() {
    	    fragment.currentPage++;
    	    fragment.loadList("", "", fragment.currentPage, "loadmore");
    		if(fragment.adapter != null){
		      fragment.adapter.notifyDataSetChanged();
    		}
		      this.fragment.finishRefresh();
    }
}
