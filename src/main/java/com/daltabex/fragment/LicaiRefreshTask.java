/*
 * Resets FragmentYb to page 1, requests it as a refresh so it replaces the list, then ends
 * refreshing.
 */
package com.daltabex.fragment;

class LicaiRefreshTask implements Runnable {
  	final FragmentYb fragment;

  	LicaiRefreshTask(FragmentYb yb){
		this.fragment = yb;
	}

	@Override
    public void run() {
      // 通知程序 数据更新 
    	fragment.currentPage = 1;
    	fragment.loadList("", "", 1, "refresh");
      this.fragment.finishRefresh();
    }
}
