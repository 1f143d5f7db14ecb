/*
 * Banner page that shows one image loaded with Glide from a string URL or path, using a
 * placeholder resource and a scale type fixed at construction. createView stores the image view
 * that bindView loads into, so it must be called first.
 */
package com.umeng.fb.example.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltabex.register.R;

public class SimpleBannerHolder implements BannerViewHolder<String> {
    private ImageView imageView;
    private int placeholderResId;
    private ImageView.ScaleType scaleType;
    
    public SimpleBannerHolder(int resId, ImageView.ScaleType type){
        this.placeholderResId = resId;
        this.scaleType = type;
    }

 	@Override
 	public View createView(Context context) {
 	    ViewGroup parentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_banner_layout, null);
		imageView = (ImageView) parentView.findViewById(R.id.img_banner);
		imageView.setScaleType(scaleType);

 		return parentView;
 	}

 	@Override
 	public void bindView(Context context, int position, String type) {
 	    // The placeholder shows until the load finishes; each call replaces the image in the same
 	    // view.
 	    Glide.with(context).load(type).placeholder(placeholderResId).into(imageView);
 	}
 }
