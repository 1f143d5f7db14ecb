/*
 * Reloads FragmentXs from page 1 with load type refresh and then ends its refresh state.
 */
package com.daltabex.fragment;

class XsRefreshTask implements Runnable {
  	final FragmentXs fragment;

  	XsRefreshTask(FragmentXs xs){
		this.fragment = xs;
	}

	@Override
    public void run() {
      // 通知程序 数据更新 
    	fragment.currentPage = 1;
    	fragment.loadList("", "", 1, "refresh");
      this.fragment.finishRefresh();
    }
}
