/*
 * Filter-and-sort panel. init binds fourteen text views from the inflated layout, registers this
 * fragment as their click handler and groups them into four lists whose order matches the indexes
 * that onClick passes on. In the type, child and status groups the clicked item gets the selected
 * style and the rest get the unselected one. In the sort group the clicked tab also toggles its
 * arrow between ascending and descending, tracked by STATUS and lastPaixu. The two bottom buttons
 * only show a toast, and the host activity must implement OnFragmentInteractionListener, which
 * onAttach checks.
 */
package com.daltabex.bean.financefragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.register.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link BlankFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link BlankFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BlankFragment extends Fragment implements View.OnClickListener{
	/**
	 * Host activity, cast in onAttach and cleared in onDetach, so it is non-null only while the
	 * fragment is attached.
	 */
	private OnFragmentInteractionListener mListener;
	View view;
	TextView newest, progress, balance, txt_type1, txt_type2, txt_child1,
			txt_child2, txt_child3, txt_status1, txt_status2, txt_status3,
			txt_status4, ignore, enter;
	/**
	 * Set to "youPlan" when the first type is picked; picking the second type leaves it as it was.
	 */
	String type;	//类型	
	/**
	 * Hidden when the first type is picked and shown when the second one is.
	 */
	TableLayout tl;
	/**
	 * Each list holds its views in the order onClick indexes them; for example list_paixu is
	 * newest, progress, balance at 0, 1, 2.
	 */
	List<TextView> list_type, list_child, list_status, list_paixu;
	// 默认倒序
	int STATUS = 0;
	// Index of the sort tab clicked last, -1 before any click.
	private int lastPaixu = -1;
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private String mParam1;
	private String mParam2;
	public BlankFragment() {
	}
	/**
	 * Storing the values in the arguments Bundle lets them survive when the system recreates the
	 * fragment; onCreate reads them back.
	 */
	public static BlankFragment newInstance(String param1, String param2) {
		BlankFragment fragment = new BlankFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are absent when the fragment was built with the no-argument constructor
		// instead of newInstance, and then both params stay null.
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.fragment_blank, container, false);
		// init must run here, after inflation, because every lookup goes through view.
		init();
		return view;
	}
	/**
	 * Must be called after view is inflated; an id missing from the layout leaves its field null,
	 * and the matching setOnClickListener call then fails.
	 */
	public void init() {
		list_type = new ArrayList<TextView>();
		list_child = new ArrayList<TextView>();
		list_status = new ArrayList<TextView>();
		list_paixu = new ArrayList<TextView>();
		// 标题栏
		tl = (TableLayout) view.findViewById(R.id.tl);
		// 底部按钮
		ignore = (TextView) view.findViewById(R.id.ignor);
		enter = (TextView) view.findViewById(R.id.enter);
		// 排序
		newest = (TextView) view.findViewById(R.id.newest);
		progress = (TextView) view.findViewById(R.id.progress);
		balance = (TextView) view.findViewById(R.id.balance);
		// 项目类别
		txt_type1 = (TextView) view.findViewById(R.id.txt_type1);
		txt_type2 = (TextView) view.findViewById(R.id.txt_type2);
		// 子类别
		txt_child1 = (TextView) view.findViewById(R.id.txt_child1);
		txt_child2 = (TextView) view.findViewById(R.id.txt_child2);
		txt_child3 = (TextView) view.findViewById(R.id.txt_child3);
		// 状态
		txt_status1 = (TextView) view.findViewById(R.id.txt_status1);
		txt_status2 = (TextView) view.findViewById(R.id.txt_status2);
		txt_status3 = (TextView) view.findViewById(R.id.txt_status3);
		txt_status4 = (TextView) view.findViewById(R.id.txt_status4);

		ignore.setOnClickListener(this);
		enter.setOnClickListener(this);
		newest.setOnClickListener(this);
		progress.setOnClickListener(this);
		balance.setOnClickListener(this);
		txt_type1.setOnClickListener(this);
		txt_type2.setOnClickListener(this);
		txt_child1.setOnClickListener(this);
		txt_child2.setOnClickListener(this);
		txt_child3.setOnClickListener(this);
		txt_status1.setOnClickListener(this);
		txt_status2.setOnClickListener(this);
		txt_status3.setOnClickListener(this);
		txt_status4.setOnClickListener(this);
		// The add order here fixes each view's index in its group and must match the positions
		// passed in onClick.
		list_paixu.add(newest);
		list_paixu.add(progress);
		list_paixu.add(balance);

		list_type.add(txt_type1);
		list_type.add(txt_type2);

		list_child.add(txt_child1);
		list_child.add(txt_child2);
		list_child.add(txt_child3);

		list_status.add(txt_status1);
		list_status.add(txt_status2);
		list_status.add(txt_status3);
		list_status.add(txt_status4);

	}
	/**
	 * Forwards uri to the host only while attached; before onAttach or after onDetach the call
	 * does nothing.
	 */
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Rethrowing with the activity's name makes a host without the interface fail at attach
		// time with a readable message.
		try {
			mListener = (OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}
	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}
	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated to
	 * the activity and potentially other fragments contained in that activity.
	 */
	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}
	@Override
	public void onClick(View v) {
		// Each id maps to a fixed position in its group's list, and the sort tabs go through
		// clearScreen_paixu, which also flips the arrow when the same tab is clicked again.
		switch (v.getId()) {
		case R.id.ignor:
			Toast.makeText(getActivity(), "取消", Toast.LENGTH_SHORT).show();
			break;
		case R.id.enter:
			Toast.makeText(getActivity(), "确定", Toast.LENGTH_SHORT).show();
			break;
		case R.id.newest:
			clearScreen_paixu(0);
			break;
		case R.id.progress:
			clearScreen_paixu(1);
			break;
		case R.id.balance:
			clearScreen_paixu(2);
			break;
		case R.id.txt_type1:
			tl.setVisibility(View.GONE);
			clearScreen_type(0);
			type = "youPlan";
			break;
		case R.id.txt_type2:
			tl.setVisibility(View.VISIBLE);
			clearScreen_type(1);
			break;
		case R.id.txt_child1:
			clearScreen_child(0);
			break;
		case R.id.txt_child2:
			clearScreen_child(1);
			break;
		case R.id.txt_child3:
			clearScreen_child(2);
			break;
		case R.id.txt_status1:
			clearScreen_status(0);
			break;
		case R.id.txt_status2:
			clearScreen_status(1);
			break;
		case R.id.txt_status3:
			clearScreen_status(2);
			break;
		case R.id.txt_status4:
			clearScreen_status(3);
			break;

		default:
			break;
		}
	}
	/**
	 * 项目类型
	 * @param pos
	 */
	public void clearScreen_type(int pos) {
		// Styles the view at pos as selected (white text on shape) and every other view as
		// unselected (black text on black_strok); a pos outside 0..size-1 leaves all views
		// unselected without error.
		for (int i = 0; i < list_type.size(); i++) {
			if (i == pos) {
				list_type.get(i).setTextColor(Color.WHITE);
				list_type.get(i).setBackgroundResource(R.drawable.shape);
			} else {
				list_type.get(i).setTextColor(Color.BLACK);
				list_type.get(i).setBackgroundResource(R.drawable.black_strok);
			}
		}
	}
	/**
	 * 项目子类别
	 * @param pos
	 */
	public void clearScreen_child(int pos) {
		// Same styling rule as clearScreen_type, applied to the three child views.
		for (int i = 0; i < list_child.size(); i++) {
			if (i == pos) {
				list_child.get(i).setTextColor(Color.WHITE);
				list_child.get(i).setBackgroundResource(R.drawable.shape);
			} else {
				list_child.get(i).setTextColor(Color.BLACK);
				list_child.get(i).setBackgroundResource(R.drawable.black_strok);
			}
		}
	}
	/**
	 * 项目状态
	 * @param pos
	 */
	public void clearScreen_status(int pos) {
		// Same styling rule as clearScreen_type, applied to the four status views.
		for (int i = 0; i < list_status.size(); i++) {
			if (i == pos) {
				list_status.get(i).setTextColor(Color.WHITE);
				list_status.get(i).setBackgroundResource(R.drawable.shape);
			} else {
				list_status.get(i).setTextColor(Color.BLACK);
				list_status.get(i).setBackgroundResource(R.drawable.black_strok);
			}
		}
	}
	/**
	 * 项目排序
	 * @param pos
	 */
	public void clearScreen_paixu(int pos) {
		// The three drawables are loaded anew on every call.
		Drawable top = getResources().getDrawable(R.drawable.sort_top);// 正序
		Drawable bottom = getResources().getDrawable(R.drawable.sort_bottom);// 倒序
		Drawable dawable2 = getResources().getDrawable(R.drawable.sort_normal);// 正常
		// Switching tabs resets STATUS. Example: the first click on newest (pos 0 vs -1) sets
		// STATUS 0 and lastPaixu 0, shows sort_top and leaves STATUS at 1. A second click on
		// newest shows sort_bottom and sets STATUS back to 0, and a later click on balance resets
		// STATUS and shows sort_top.
		if (pos != lastPaixu) {
			STATUS = 0;
			lastPaixu = pos;
		}
		for (int i = 0; i < list_paixu.size(); i++) {
			if (i == pos) {
				list_paixu.get(i).setTextColor(Color.RED);
				// STATUS flips on each click of the same sort tab. Switching to a different tab
				// starts again at ascending.
				if (STATUS == 0) {
					list_paixu.get(i).setCompoundDrawablesWithIntrinsicBounds(
							null, null, top, null);
					STATUS = 1;
				} else {
					list_paixu.get(i).setCompoundDrawablesWithIntrinsicBounds(
							null, null, bottom, null);
					STATUS = 0;
				}
			} else {
				// Every other tab goes back to black text and the neutral sort_normal arrow, so
				// only one tab shows a direction at a time.
				list_paixu.get(i).setTextColor(Color.BLACK);
				list_paixu.get(i).setCompoundDrawablesWithIntrinsicBounds(null,
						null, dawable2, null);
			}
		}
	}
}
