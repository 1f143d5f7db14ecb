/*
 * Keeps FragmentYb's list redrawing on the fragment's handler, skipping the redraw while no
 * adapter exists, until the task is removed from the handler.
 */
package com.daltabex.fragment;

class LicaiPeriodicTask   implements Runnable {  
	final FragmentYb fragment;

	LicaiPeriodicTask(FragmentYb yb){
		this.fragment = yb;
	}
    
    // 每秒刷新一次列表，并重新排定自身
    @Override
    public void run() {  
    	if(fragment.adapter != null){
    		fragment.adapter.notifyDataSetChanged();
    	}
        fragment.handler.postDelayed(this, 1000);  
    }  
}
