/*
 * Draws a vertical timeline of ProjectStatusItemInfo entries, one month and status per row,
 * through the CommonAdapter fillData hook.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltabex.http.result.info.ProjectStatusItemInfo;
import com.daltabex.register.R;
import com.daltabex.widget.view.CommonViewHolder;

import java.util.List;

public class TimeAxisAdapter extends CommonAdapter {

	public TimeAxisAdapter(Context context, List dataList) {
		super(context, dataList, R.layout.time_axis);
	}

	@Override
	protected void fillData(CommonViewHolder holder, int position) {
		// The adapter uses the raw CommonAdapter type, so each element is cast here and must be a
		// ProjectStatusItemInfo.
		ProjectStatusItemInfo item = (ProjectStatusItemInfo) dataList.get(position);
		TextView axisLine = (TextView) holder.getView(R.id.axis_line);
		TextView txtMonth = (TextView) holder.getView(R.id.txt_month);
		TextView txtProjectStatus = (TextView) holder.getView(R.id.txt_project_status);
		
		// the first entry has no connecting line above it
		if(position == 0){
			axisLine.setVisibility(View.GONE);
		}else {
			// Visibility is restored because a view that once showed position 0 can be reused for
			// a later position.
			axisLine.setVisibility(View.VISIBLE);
		}
		txtMonth.setText(item.getMonth());
		txtProjectStatus.setText(item.getProjectStatus());
	}

}
