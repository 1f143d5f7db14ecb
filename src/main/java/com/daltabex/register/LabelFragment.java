/*
 * One page of the paged guide. The page index comes in through the constructor and is kept in the
 * arguments. That index picks which of four layouts is inflated and which text views get this
 * fragment as their click listener. getInstance caches one fragment per index in a static array
 * shared by all callers, so an index keeps getting the same object for the life of the process.
 * Clicks either move on to MainActivity or, on page 3, open login after clearing any stored user.
 */
package com.daltabex.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltabex.common.util.PreferenceStore;
import com.daltabex.fragment.BaseFragment;
import com.daltabex.rqt.childactivity.UserLoginActivity;

@SuppressLint("ValidFragment")
public final class LabelFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Holds one fragment for each index 0 to 3; any other index given to getInstance throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Fragment[] fragments = new Fragment[4];

	private int pageIndex = 0;

	private View rootView;
	
	private TextView skipView;
	
	TextView registerView;
	TextView trialView;

	public LabelFragment() {
	}

	public LabelFragment(int index) {
		pageIndex = index;
		// Kept in the arguments, which the framework hands back when it rebuilds the page.
		Bundle args = new Bundle();
		args.putInt("index", index);
		setArguments(args);
	}

	public static Fragment getInstance(int index) {
		Fragment fragment = fragments[index];
		if (null == fragment) {
			fragment = new LabelFragment(index);
			fragments[index] = fragment;
		}
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The arguments win over the field, so a page rebuilt through the empty constructor still
		// gets its index back; without arguments it falls back to index 0.
		if (getArguments() != null) {
			pageIndex = getArguments().getInt("index");
		}
		switch (pageIndex) {
		case 1:
			rootView = inflater.inflate(R.layout.fragment1, null);
			skipView = (TextView) rootView.findViewById(R.id.txt_label_skip);
			skipView.setOnClickListener(this);
			break;
		case 2:
			rootView = inflater.inflate(R.layout.fragment2, null);
			skipView = (TextView) rootView.findViewById(R.id.txt_label_skip);
			skipView.setOnClickListener(this);
			break;
		// Only page 3 wires the register and trial views; on the other pages those fields stay
		// null.
		case 3:
			rootView = inflater.inflate(R.layout.fragment3, null);
			skipView = (TextView) rootView.findViewById(R.id.txt_label_skip);
			skipView.setOnClickListener(this);
			
			registerView = (TextView) rootView.findViewById(R.id.zhuce);
			trialView = (TextView) rootView.findViewById(R.id.tiyan);
			registerView.setOnClickListener(this);
			trialView.setOnClickListener(this);
			break;
		// Index 0 and any value outside 1 to 3 both land here and show fragment0.
		default:
			rootView = inflater.inflate(R.layout.fragment0, null);
			skipView = (TextView) rootView.findViewById(R.id.txt_label_skip);
			skipView.setOnClickListener(this);
			break;
		}
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_label_skip:
			// Skip replaces the host: MainActivity opens and the guide activity finishes, so Back
			// does not return to it.
			startActivity(new Intent(getActivity(), MainActivity.class));
			getActivity().finish();
			break;
		case R.id.zhuce:
			// Any stored user is cleared before login opens, and the host stays open behind it,
			// unlike skip.
			if (PreferenceStore.getUser() != null) {
				PreferenceStore.clearUser();
			}
			startActivity(new Intent(getActivity(), UserLoginActivity.class));
			break;
		case R.id.tiyan:
			// Trial opens MainActivity without finishing the host, so Back comes back to the
			// guide.
			startActivity(new Intent(getActivity(), MainActivity.class));
			break;
		}
	}

}
