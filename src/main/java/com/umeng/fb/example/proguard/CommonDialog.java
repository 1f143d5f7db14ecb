/*
 * Builds the app's standard dialogs in two forms chosen by the Builder. One is a spinning loading
 * indicator with optional tip text; the other is a message box with a title, a text and either two
 * buttons or one. create() inflates a single layout, toggles which sections are visible and
 * attaches CancelClickListener, ConfirmClickListener or SingleClickListener. Those keep the
 * builder, read its OnButtonClickListener fields when clicked, and dismiss when none is set. The
 * dialog keeps the spinner's animation so that dismiss() can stop it.
 */
package com.umeng.fb.example.proguard;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltabex.register.R;
import com.way.util.ScreenUtils;

public class CommonDialog extends Dialog {

    private RotateAnimation spinAnimation;

    public CommonDialog(Context context) {
        this(context, R.style.RqbDialogTheme);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        // Touches outside the window do not cancel it; the back key still can.
        setCanceledOnTouchOutside(false);
    }
    
    public void applyWindowSize() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 75% of the screen width, truncated: a 1080-pixel-wide screen gives 810. Height
        // wraps the content.
        lp.width = (int) ((double) ScreenUtils.getScreenWidth(getContext()) * 0.75d);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }
    
    /**
     * The caller's params replace the current ones, including any size set by applyWindowSize.
     */
    public void applyWindowParams(final WindowManager.LayoutParams params){
    	getWindow().setAttributes(params);
    }
    
    public void setSpinAnimation(RotateAnimation anim){
    	spinAnimation = anim;
    }
    
    /* (non-Javadoc)
     * @see android.app.Dialog#dismiss()
     */
    @Override
    public void dismiss() {
    	// Stops the endlessly repeating spin before closing; the field is null in message mode,
    	// where no animation is set.
    	if(spinAnimation != null){
    		spinAnimation.cancel();
    	}
    	super.dismiss();
    }

    public static interface OnButtonClickListener {
        public void onClick(CommonDialog dialog);
    }

    public static class Builder {
    	private Context context;
    	/**
    	 * Zero keeps message mode; any positive value switches create() to the progress layout.
    	 * Only the (Context, int) constructor sets it.
    	 */
    	private int style = 0;
        private CharSequence titleText;
        private CharSequence messageText;
        private CharSequence tipText;
        private CharSequence confirmText;
        private CharSequence cancelText;
        private CharSequence singleText;
        /**
         * Shows one separate button instead of the cancel/confirm pair in message mode.
         */
        private boolean singleButton;
        /**
         * Package-private so the click listener classes can read them when a button is pressed;
         * null means that button just dismisses.
         */
        OnButtonClickListener confirmListener;
        OnButtonClickListener cancelListener;
        OnButtonClickListener singleListener;

        /**
         * The style value is only tested for being positive; the progress dialog always uses the
         * RqbProgressDialog theme.
         */
        public Builder(Context context, int style) {
        	this.context = context;
        	this.style = style;
        }
        
        
        public Builder(Context context,boolean singleBtn){
        	this.context = context;
        	this.singleButton = singleBtn;
        }
        
        public Builder(Context context) {
            this(context,false);
        }

        public Builder setTitle(CharSequence title) {
            this.titleText = title;
            return this;
        }

        public Builder setMessage(CharSequence msg) {
            this.messageText = msg;
            return this;
        }

        public Builder setTip(CharSequence tip){
            this.tipText = tip;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }
        
        public Builder setSingleText(CharSequence singleText){
        	this.singleText = singleText;
        	return this;
        }

        public Builder setOnConfirmListener(OnButtonClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setOnCancelListener(OnButtonClickListener listener) {
            this.cancelListener = listener;
            return this;
        }
        
        public Builder setOnSingleListener(OnButtonClickListener listener){
        	this.singleListener = listener;
        	return this;
        }

        public CommonDialog create() {
            View contentView = LayoutInflater.from(context).inflate(
                    R.layout.dialog_content_view, null);
            CommonDialog dialog = null;
            // Progress mode hides the message section, shows the spinner, and ignores the title,
            // message and button settings.
            if(style > 0){
            	dialog = new CommonDialog(context, R.style.RqbProgressDialog);
	            contentView.setBackgroundResource(R.color.transparency);
	            contentView.findViewById(R.id.ll_common_dialog).setVisibility(View.GONE);
	            contentView.findViewById(R.id.ll_progress).setVisibility(View.VISIBLE);
	            ImageView img = (ImageView) contentView.findViewById(R.id.img_loading);
	            // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the image turns about its own
	            // center. A repeat count of -1 is Animation.INFINITE, with one turn every 1200 ms.
	            RotateAnimation spinAnim = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
	            spinAnim.setRepeatCount(-1);
	            spinAnim.setDuration(1200L);
	            img.setAnimation(spinAnim);
	            spinAnim.startNow();
	            // Kept on the dialog so that dismiss() can cancel it.
	            dialog.setSpinAnimation(spinAnim);
	            if(!TextUtils.isEmpty(tipText)){
	            	TextView tipTv = (TextView) contentView.findViewById(R.id.tv_tip);
	            	tipTv.setText(tipText);
	            }
	            dialog.setContentView(contentView);
            }else{
            	dialog = new CommonDialog(context);
            	dialog.setContentView(contentView);
                if(!TextUtils.isEmpty(titleText)) {
                    TextView title = (TextView) contentView.findViewById(R.id.tv_title);
                    title.setText(titleText);
                }
                if(!TextUtils.isEmpty((messageText))){
                    TextView msg = (TextView) contentView.findViewById(R.id.tv_msg);
                    msg.setText(messageText);
                }
                if(!singleButton){
	                TextView cancelBtn = (TextView) contentView.findViewById(R.id.tv_cancel);
	                // Empty or null texts leave the layout's default label in place.
	                if(!TextUtils.isEmpty(cancelText)){
	                	cancelBtn.setText(cancelText);
	                }
	                // The listener holds this builder rather than its current listener, so a
	                // setter called after create() still changes what a click does.
	                cancelBtn.setOnClickListener(new CancelClickListener(this, dialog));


	                TextView confirmBtn = (TextView) contentView.findViewById(R.id.tv_confirm);
	                if(!TextUtils.isEmpty(confirmText)){
	                	confirmBtn.setText(confirmText);
	                }
	                confirmBtn.setOnClickListener(new ConfirmClickListener(this, dialog));
                }else{
                	// Single-button mode hides the two-button row and shows the separate single
                	// button instead.
                	contentView.findViewById(R.id.ll_button).setVisibility(View.GONE);
                	TextView singleButton = (TextView) contentView.findViewById(R.id.tv_confirm_single);
                	singleButton.setVisibility(View.VISIBLE);
                	if(!TextUtils.isEmpty(singleText)){
	                	singleButton.setText(singleText);
                	}
                	singleButton.setVisibility(View.VISIBLE);
                	singleButton.setOnClickListener(new SingleClickListener(this,dialog));
                }
                // Only message mode is sized to 75% width; the progress dialog keeps its theme's
                // size.
                dialog.applyWindowSize();
            }

            return dialog;
        }
    }
}
