/*
 * Handles one list response for FragmentYb: it parses the text, then shows a failed or empty
 * state, or merges the items into the fragment's list and binds a new adapter. The load type and
 * page given at construction decide whether items are appended or replace the list.
 */
package com.daltabex.fragment;

import android.util.Log;

import com.daltabex.adapter.LicaiAdapter;
import com.daltabex.bean.licaimodle.Licai;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

class LicaiLoadCallback implements ResponseCallback {
	final FragmentYb fragment;
	/**
	 * Expected values are loadmore, refresh or the empty string.
	 */
	final String loadType;
	final int page;

	LicaiLoadCallback(FragmentYb yb,String type,int page){
		this.fragment = yb;
		this.loadType = type;
		this.page = page;
	}
	
	@Override
  public void onStart() {
  }

  @Override
  public void onSuccess(final String result) {  
      Log.e("项目", result);

      // A null parse result counts as an unreadable response and shows the load-failed state.
      final Licai entity = fragment.parseLicai(result);
      if (entity == null) {
    	  LoadStateUtil.showLoadFailed(fragment.getActivity(), fragment.layout);
    	  return;
      }
      if (entity.getResultObject() == null || entity.getResultObject().size() == 0 ) {
          // An empty later page leaves the current rows in place; only page 1 or below shows the
          // empty state.
          if (page <= 1) {
        	  LoadStateUtil.showEmpty(fragment.getActivity(), fragment.layout);
          }
      } else {
    	  fragment.licaiList = entity.getResultObject();
    	  int i = 0;
    	  
    	  if(loadType.equals("loadmore")){
    		  int size = fragment.dataList.size();
    		  for(i = 0;i < fragment.licaiList.size();i++){
    			  fragment.dataList.add(fragment.licaiList.get(i));
    		  }
    		  // Selection jumps to the first appended row; with 10 rows shown and 10 received,
    		  // index 10 is selected.
    		  i = size;
    	  }else if(loadType.equals("refresh") || loadType.equals("")){
    		  // Refresh swaps in the received page, and i stays 0 so the list scrolls to the top.
    		  fragment.dataList = fragment.licaiList;
    	  }

    	  fragment.adapter = new LicaiAdapter(fragment.getActivity(), fragment.dataList, "5");
    	  fragment.listView.setAdapter(fragment.adapter);
    	  fragment.listView.setSelection(i);
    	  
    	  // Each success posts the fragment's once-a-second redraw task to start after one second.
    	  fragment.handler.postDelayed(fragment.periodicTask, 1000);  
      }
  }

  @Override
  public void onFailure(Throwable ex, String strMsg) {
      // 没网的时候，就在这里处理...
	  LoadStateUtil.showLoadFailed(fragment.getActivity(), fragment.layout);
	  // The failed page is asked for again by the next load-more.
	  if (loadType.equals("loadmore") && fragment.currentPage == page) {
		  fragment.currentPage--;
	  }
  }
}
