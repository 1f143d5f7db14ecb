/*
 * Displays a list of image URL strings, one image per row: fillData loads the string at the given
 * position into the row's image view with Glide, showing a placeholder drawable until it loads.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.daltabex.register.R;
import com.daltabex.widget.view.CommonViewHolder;

import java.util.List;

public class ProofAdapter extends CommonAdapter<String> {

	public ProofAdapter(Context context, List<String> dataList) {
		super(context, dataList, R.layout.item_proof);
	}

	@Override
	public void fillData(CommonViewHolder holder, int position) {
		ImageView imgProof = (ImageView) holder.getView(R.id.img_proof);
		com.bumptech.glide.Glide.with(context).load(dataList.get(position)).placeholder(R.drawable.proof_defalut).into(imgProof);
	}

}
