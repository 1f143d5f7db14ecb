/*
 * A RelativeLayout that fills itself with the empty_view layout and offers setters for its image,
 * its error text and a retry button. The constructor adds the layout before findViews looks up the
 * children, so every setter works as soon as the view is constructed.
 */
package com.daltabex.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.register.R;

public class EmptyView extends RelativeLayout {

    ImageView imageView;
    private TextView errorDescView;
    private TextView retryView;
    OnClickListener retryListener;
    private Context context;

    public EmptyView(Context context) {
        super(context);
        this.context = context;
        // Inflated with no parent, which drops the root's XML layout parameters, so MATCH_PARENT
        // is set here to make the content fill this view.
        View view = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
        findViews();
    }

    private void findViews() {
        if (imageView == null) {
            imageView = (ImageView) findViewById(R.id.img_error);
        }
        if (errorDescView == null) {
            errorDescView = (TextView) findViewById(R.id.tv_error_desc);
        }
        if (retryView == null) {
            retryView = (TextView) findViewById(R.id.tv_retry);
            // The click reads retryListener only when it happens, so setRetryListener can be
            // called at any time; a click with no listener set does nothing.
            retryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onClick(v);
                    }
                }
            });
        }
    }

    public void setErrMsg(String msg) {
        errorDescView.setText(msg);
    }

    public void setRetryListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    public void showRetry() {
        retryView.setVisibility(VISIBLE);
    }

    public void hideRetry() {
            retryView.setVisibility(GONE);
    }
    
    public void setErrImgSrc(int replaceResId) {
        imageView.setImageResource(replaceResId);
    }
}
