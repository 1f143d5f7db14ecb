/*
 * Advances FragmentYb's page counter, requests that page as a load-more, redraws any existing
 * adapter and ends the list's refresh state.
 */
package com.daltabex.fragment;

class LicaiLoadMoreTask implements Runnable {
  	final FragmentYb fragment;

  	LicaiLoadMoreTask(FragmentYb yb){
		this.fragment = yb;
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
