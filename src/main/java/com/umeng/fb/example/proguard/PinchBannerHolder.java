/*
 * Banner page showing a zoomable image loaded with Glide from a string URL or path, using a
 * placeholder resource and a chosen scale type. Tapping the image finishes the activity.
 * createView must run before bindView, because bindView loads into the image view that createView
 * stores. resetZoom restores the image's zoom.
 */
package com.umeng.fb.example.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltabex.register.R;
import com.daltabex.widget.view.PinchImageView;

public class PinchBannerHolder implements BannerViewHolder<String> {
    private PinchImageView imageView;
    private int placeholderResId;
    private ImageView.ScaleType scaleType;
    
    public PinchBannerHolder(int resId, ImageView.ScaleType type){
        this.placeholderResId = resId;
        this.scaleType = type;
    }

 	@Override
 	public View createView(Context context) {
 	    ViewGroup parentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.img_loop_layout, null);
        imageView = (PinchImageView) parentView.findViewById(R.id.img_view);
        imageView.setScaleType(scaleType);
        imageView.setOnClickListener(new FinishClickListener(this, context));

 		return parentView;
 	}

 	@Override
 	public void bindView(Context context, int position, String type) {
 	    Glide.with(context).load(type).placeholder(placeholderResId).into(imageView);
 	}
    
    public void resetZoom(){
        // Before createView the image view is null and nothing happens.
        if(imageView != null){
            imageView.reset();
        }
    }
 }
