/*
 * Shows the signed-in user's transferable investment records in a list. onCreateView inflates the
 * layout and finds the list and state container. If the network check passes, it posts the user id
 * to the transfer-list address. InvestListCallback receives the reply, runs parseInvest, and
 * either fills listView or shows the empty or failed state inside layout. The callback reads these
 * views straight off the fragment, so they must be set before the request is sent.
 */
package com.daltabex.cafragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltabex.bean.myinvestrecord.MyInvest;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;
import com.way.util.LoadStateUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 可转让页面，获取可转让的投资记录
 */
public class CanTansferFragment extends Fragment {
	/**
	 * Argument keys shared by newInstance and onCreate; both sides must use the same strings.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	/**
	 * Copied from the arguments in onCreate; they stay null when none were set.
	 */
	private String param1;
	private String param2;

	/**
	 * Cleared in onDetach, so notifyListener becomes a no-op after the fragment detaches.
	 */
	private TransferListener listener;
	/**
	 * Set in onCreateView and read later by InvestListCallback when the reply arrives.
	 */
	View rootView;
	ListView listView;
	RelativeLayout layout;

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment CanTansferFragment.
	 */
	public static CanTansferFragment newInstance(String param1, String param2) {
		// Storing the values in the arguments Bundle lets the system restore them when it
		// recreates the fragment through the empty constructor.
		CanTansferFragment fragment = new CanTansferFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public CanTansferFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are absent when the fragment was built without newInstance.
		if (getArguments() != null) {
			param1 = getArguments().getString(ARG_PARAM1);
			param2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_can_tansfer, container,
				false);
		listView = (ListView) rootView.findViewById(R.id.lv_can_transfer);
		layout = (RelativeLayout) rootView.findViewById(R.id.rl);
		// The request is sent only when checkNetwork returns true; otherwise the list stays
		// unfilled.
		if (LoadStateUtil.checkNetwork(getActivity(), layout)) {
			try {
				loadTransferList();
			} catch (Exception e) {

			}
		}

		return rootView;
	}

	public void loadTransferList() {
		// The user id is read from the stored user, so a signed-in user must exist before this
		// runs.
		String uid = PreferenceStore.getUser().getUserId();

		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", uid);

		// The post returns before the reply arrives; the result is handled later by
		// InvestListCallback, which keeps a reference to this fragment.
		FormPost.post(AppConfig.transferListUrl, params,
				new InvestListCallback(this));
	}

	public interface TransferListener {
		public void onSelected(Uri uri);
	}

	/**
	 * Does nothing when no listener is attached, including after onDetach.
	 */
	public void notifyListener(Uri uri) {
		if (listener != null) {
			listener.onSelected(uri);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	/**
	 * Builds a new Moshi instance on each call and maps the reply text to MyInvest. An IOException
	 * while reading is printed and turned into null, and callers treat null as no data.
	 */
	public MyInvest parseInvest(String value) {
		Moshi moshi = new Moshi.Builder().build();
		JsonAdapter<MyInvest> jsonAdapter = moshi.adapter(MyInvest.class);
		try {
			MyInvest investRecord = jsonAdapter.fromJson(value);
			return investRecord;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
