/*
 * Loads a paged list of transfer items by form POST, parses the JSON reply with Gson into a Licai
 * and shows its resultObject in an XListView with pull-to-refresh and load-more. getdata is the
 * single entry point. It requests the first page on creation once LoadStateUtil's network check
 * passes; refresh resets page counter i to 1, and load-more increments it and appends to listall.
 * A self-reposting runnable on handler calls notifyDataSetChanged every second; it is removed in
 * onPause and posted again in onResume and after each successful load.
 */
package com.daltabex.bean.financefragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.daltabex.adapter.TransferAdapter;
import com.daltabex.bean.licaimodle.Licai;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.umeng.fb.example.proguard.FormPost;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;
import com.way.util.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentTransfer extends Fragment implements View.OnClickListener{
	XListView mListView;
	TransferAdapter adapter;
	View v;
	RelativeLayout layout;
	/**
	 * Items of the most recently received page only.
	 */
	List list;
	/**
	 * All items shown so far; each adapter is built over this list.
	 */
	List listall = new ArrayList();
	/**
	 * Page number of the last load-more request, reset to 1 on refresh.
	 */
	int i = 1;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_finance_transfer, null);
		layout = (RelativeLayout) v.findViewById(R.id.layout);
		if(LoadStateUtil.checkNetwork(getActivity(), layout)){
			getdata("", "", 1, "");
		}
		return v;
	}
	/**
	 * index is the page number starting at 1, and size is fixed at 10. listviewType "loadmore"
	 * appends, while "refresh" or "" replaces. When no user is stored, loginName is sent empty.
	 */
	public void getdata(String order,String childType,final int index,final String listviewType){
		String loginName = PreferenceStore.getUser() != null ? PreferenceStore
				.getUser().getUsername() : "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("loginName", loginName);
		params.put("type", "1");
		params.put("order", ""+order);
		params.put("childType", ""+childType);
		params.put("status", "");
		params.put("orderType", "");
		params.put("index", ""+index);
		params.put("size", "10");
		FormPost.post(AppConfig.transferLoansUrl, params,
				new ResponseCallback() {

					@Override
					public void onStart() {
					}
					
					@Override
					public void onSuccess(String content) {
						Log.e("转让", content);
						final Licai licai = pull(content);
						if (licai == null) {
							LoadStateUtil.showLoadFailed(getActivity(), layout);
							return;
						}
						// An empty reply shows the empty state only for the first page; a later
						// empty page returns and keeps what is already listed.
						if (licai.getResultObject() == null || licai.getResultObject().size() == 0) {
							if(index<=1){
								LoadStateUtil.showEmpty(getActivity(), layout);
							}
							return;
						}
						
						list = licai.getResultObject();
						int a = 0;
						// a keeps the old count so setSelection scrolls to the first new row.
						// Example: with 10 rows shown and page 2 bringing 10 more, a is 10,
						// listall grows to 20 and row 10 is selected.
						if(listviewType.equals("loadmore")){
							a = listall.size();
							for(int i=0;i<list.size();i++){
								listall.add(list.get(i));
							}
						}else {
							if(listviewType.equals("refresh") || listviewType.equals("")){
								// On refresh, listall becomes the new page's list itself, which
								// drops earlier pages.
								listall = list;
							}
						}
						
						// The list view is looked up only after a successful non-empty load, so
						// mListView stays null until then, and setUserVisibleHint tests for that.
						mListView = (XListView) v.findViewById(R.id.transfer_lv);
						mListView.setPullLoadEnable(true);
						mListView.setXListViewListener(new XListView.IXListViewListener() {
							@Override
							public void onRefresh() {
								// 刷新
								onRefreshData();
							}

							@Override
							public void onLoadMore() {
								// A page shorter than 10 rows counts as the last one: show a toast
								// and end the load state instead of requesting more. The check
								// uses the page from the load that installed this listener.
								if(licai.getResultObject().size()<10)
								{
									Toast.makeText(getActivity(), "暂无更多项目", Toast.LENGTH_SHORT).show();
									onLoad();
								}else {
									onLoadMoreData();
								}
							}
						});
						
						// A new adapter is set on every successful load, replacing the previous
						// one.
						adapter = new TransferAdapter(getActivity(),listall);
						mListView.setAdapter(adapter);
						mListView.setSelection(a);
						handler.postDelayed(runnable, 1000);
					}

					@Override
					public void onFailure(Throwable error, String content) {
						LoadStateUtil.showLoadFailed(getActivity(), layout);
					}
				});
	}
	Handler handler = new Handler();
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			handler.postDelayed(this, 1000);
		}
	};
	/**
	 * Called right after a refresh or load-more request is sent, not when its reply arrives; it
	 * also sets the refresh time label.
	 */
	final void onLoad() {
		mListView.a();
		mListView.b();
		mListView.setRefreshTime("刚刚");
	}
	public void onRefreshData(){
		// After a 2-second delay, restarts paging from page 1 in refresh mode.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				i = 1;
				getdata("", "", 1, "refresh");
				onLoad();
			}
		}, 2000);
	}
	public void onLoadMoreData(){
		// After a 1-second delay, requests the next page in load-more mode.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				i++;
				getdata("", "", i, "loadmore");
				adapter.notifyDataSetChanged();
				onLoad();
			}
		}, 1000);
	}
	/**
	 * On the first back press (no key repeat) finishes the host activity, and always returns
	 * false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			getActivity().finish();
		}
		return false;
	}
	/**
	 * Returns null when the text is not valid JSON for Licai, which onSuccess shows as a failed
	 * load.
	 */
	final Licai pull(String s) {
		Gson gson = new Gson();
		try {
			return gson.fromJson(s, Licai.class);
		} catch (JsonParseException e) {
			return null;
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		handler.removeCallbacks(runnable);
	}
	@Override
	public void onResume() {
			super.onResume();
			handler.postDelayed(runnable, 1000);
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(mListView!=null){
			onRefreshData();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Retrying from the error view reloads page 1 in replace mode.
		case R.id.wifi_abnormol_click:
			getdata("", "", 1, "");
			break;
		default:
			break;
		}
	}
}
