/*
 * A LinearLayout that works as a radio group even when its RadioButtons sit inside nested layouts,
 * keeping at most one checked and reporting the checked id to a GroupCheckListener. addView and
 * the internal HierarchyListener both walk each added child's subtree: addView tracks buttons and
 * picks up checked ones, and the listener gives buttons without an id an id and attaches the
 * shared CheckedChangeListener. Every programmatic check is wrapped in updatingChecked so that
 * listener ignores the events it causes.
 */
package com.daltabex.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.daltabex.register.R;
import com.umeng.fb.example.proguard.afo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 自适应 CustomRadioGroup
 */
public class CustomRadioGroup extends LinearLayout
{

	private afo autoLayoutHelper = new afo(this);

	public interface GroupCheckListener {
		/**
		 * Receives the group and the new checked id, which is View.NO_ID after clearCheck.
		 */
		public void onCheckedChanged2(CustomRadioGroup group, int checkedId);
	}
	// holds the checked id; the selection is empty by default
	private int checkedId = View.NO_ID;
	// tracks children radio buttons checked state
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;
	// when true, checkedChangeListener discards events
	private boolean updatingChecked = false;
	// the callback when the selection changed
	private GroupCheckListener checkListener;
	// 自定义 radioButton 指定默认选中
	private List<RadioButton> radioButtons;
	// hierarchy change listener
	private HierarchyListener hierarchyListener;
	/**
	 * Built without attributes, the group is vertical and starts with nothing checked.
	 */
	public CustomRadioGroup(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		init();
	}
	
	public CustomRadioGroup(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		// The id at index 1 becomes the initial checked id, applied in onFinishInflate once the
		// children exist; the int at index 0 sets orientation, with 0 for horizontal and anything
		// else, including the default 1, for vertical.
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomRadioGroup);
		int checkedButton = attributes.getResourceId(1, View.NO_ID);
		if (checkedButton != View.NO_ID) {
			checkedId = checkedButton;
		}
		final int index = attributes.getInt(0, 1);
		if (index == 0) {
			setOrientation(HORIZONTAL);
		} else {
			setOrientation(VERTICAL);
		}
		
		attributes.recycle();
		
		// init runs before the inflater adds any XML children, so the hierarchy listener is
		// already in place for them.
		init();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (!isInEditMode())
			autoLayoutHelper.a();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	private void init() {
		radioButtons = new ArrayList<RadioButton>();
		checkedChangeListener = new CheckedChangeListener();
		hierarchyListener = new HierarchyListener();
		// Calls super directly because the override below only stores a delegate and never
		// replaces this listener.
		super.setOnHierarchyChangeListener(hierarchyListener);
	}
	
	@Override
	public void setOnHierarchyChangeListener(
			ViewGroup.OnHierarchyChangeListener listener) {
		// Keeps the caller's listener as a delegate, so button tracking keeps working and the
		// caller still gets every add and remove event afterwards.
		hierarchyListener.delegate = listener;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// checks the appropriate radio button as requested in the XML file
		if (checkedId != View.NO_ID) {
			// The flag makes CheckedChangeListener ignore this check, and updateCheckedId then
			// notifies once; if no view has that id, nothing is checked but the id is still
			// recorded.
			updatingChecked = true;
			setButtonChecked(checkedId, true);
			updatingChecked = false;
			
			updateCheckedId(checkedId);
		}
	}
	
	@Override
	public void addView(View child, int index,
			android.view.ViewGroup.LayoutParams params) {
		// A checked RadioButton takes over the selection: the earlier one is unchecked under the
		// flag and the new id is reported. Example: with 5 checked, adding a checked button 7
		// unchecks 5 and fires onCheckedChanged2 with 7.
		if (child instanceof RadioButton) {
			RadioButton button = ((RadioButton)child);
			radioButtons.add(((RadioButton)child));
			if(button.isChecked() ) {
				updatingChecked = true;
				if (checkedId != View.NO_ID) {
					setButtonChecked(checkedId, false);
				}
				updatingChecked = false;
				updateCheckedId(button.getId());
			}
		} else if (child instanceof ViewGroup) {
			addRadioButtons((ViewGroup) child);
		}
		// super.addView triggers HierarchyListener.onChildViewAdded, which assigns missing ids and
		// attaches the listener after the bookkeeping above.
		super.addView(child, index, params);
	}

	/**
	 * Applies the addView rule to every RadioButton in the subtree in child order, so when several
	 * are checked the last one found stays checked.
	 */
	private void addRadioButtons(ViewGroup group) {
		int count = group.getChildCount();
		for (int i = 0; i < count; i++) {
			if (group.getChildAt(i) instanceof RadioButton) {
				RadioButton button = ((RadioButton)group.getChildAt(i));
				radioButtons.add(((RadioButton)group.getChildAt(i)));
				if (button.isChecked()) {
					updatingChecked = true;
					if (checkedId != View.NO_ID) {
						setButtonChecked(checkedId, false);
					}
					updatingChecked = false;
					updateCheckedId(button.getId());
				}
			} else if(group.getChildAt(i) instanceof ViewGroup) {
				addRadioButtons((ViewGroup) group.getChildAt(i));
			}
		}
	}
	
	public void setCheckedId(int id) {
		// Runs when id is View.NO_ID, so clearCheck always unchecks and notifies, or when id
		// differs from the current one; repeating the checked id does nothing. Example: with 5
		// checked, setCheckedId(7) unchecks 5, checks 7 and reports 7 once.
		if (id == View.NO_ID || id != checkedId) {
			updatingChecked = true;
			if (checkedId != View.NO_ID) {
				setButtonChecked(checkedId, false);
			}
			if (id != View.NO_ID) {
				setButtonChecked(id, true);
			}
			updatingChecked = false;
			// 更新
			updateCheckedId(id);
		}
	}
	
	/**
	 * The only caller of onCheckedChanged2, and it stores the id first, so the callback sees the
	 * new value.
	 */
	private void updateCheckedId(int id) {
		this.checkedId = id;
		if (checkListener != null) {
			checkListener.onCheckedChanged2(this, this.checkedId);
		}
	}
	
	private void setButtonChecked(int id, boolean checked) {
		// findViewById searches the whole subtree, so nested buttons are found; a missing id or a
		// view that is not a RadioButton is ignored.
		View child = findViewById(id);
		if (child != null && child instanceof RadioButton) {
			((RadioButton)child).setChecked(checked);
		}
	}
	
	public int getCheckedId() {
		return checkedId;
	}
	
	public void clearCheck() {
		setCheckedId(View.NO_ID);
	}
	
	/**
	 * <p>Sets the event listener to be called when the radio button
     * selection has changed.</p>
	 * @param listener the event listener
	 */
	public void setOnCheckedChangeListener(GroupCheckListener listener) {
		checkListener = listener;
	}
	
	@Override
	public CustomRadioGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet)
	{
		return new CustomRadioGroup.LayoutParams(getContext(),attributeSet);
	}

	@Override
	protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
		return p instanceof CustomRadioGroup.LayoutParams;
	}
	
	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() 
	{
		// Children added without parameters get WRAP_CONTENT both ways; LayoutParams here means
		// the nested class.
		return new CustomRadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * <p>This set of layout parameters defaults the width and the height of
	 * the children to {@link #WRAP_CONTENT} when they are not specified in the
	 * XML file. Otherwise, this class uses the value read from the XML file.</p>
	 */
	public static class LayoutParams extends LinearLayout.LayoutParams implements afo.a
{

		/**
		 * Only the attribute constructor sets this; with the other constructors a() returns null.
		 */
		private com.zhy.autolayout.a autoLayoutInfo;
		public LayoutParams(Context c, AttributeSet attrs)
		{
			super(c, attrs);

			autoLayoutInfo = afo.a(c, attrs);
		}

		@Override
		public com.zhy.autolayout.a a()
		{
			return autoLayoutInfo;
		}

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(int w, int h, float initWeight) {
            super(w, h, initWeight);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        @Override
        protected void setBaseAttributes(TypedArray a,
                int widthAttr, int heightAttr) {

            // getLayoutDimension with a name throws when the attribute is absent, so hasValue is
            // checked first and a missing size falls back to WRAP_CONTENT.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }
	
    /**
     * <p>Hooks radio buttons up to this group when children are added to or
     * removed from it, then forwards the event to the delegate listener.</p>
     */
    private class HierarchyListener implements
    	ViewGroup.OnHierarchyChangeListener {
    	// delegate listener
    	private ViewGroup.OnHierarchyChangeListener delegate;

    	@Override
    	public void onChildViewAdded(View parent, View child) {
    		// A direct RadioButton without an id gets its hashCode as its id, so findViewById and
    		// checkedId can refer to it.
    		if (parent == CustomRadioGroup.this && child instanceof RadioButton) {
    			if (child.getId() == View.NO_ID) {
    				child.setId(child.hashCode());
    			}
    			((RadioButton)child).setOnCheckedChangeListener(
    					checkedChangeListener);
    		} else if (child instanceof ViewGroup) {
    			// For a layout child the whole subtree is searched, so buttons at any depth are
    			// hooked up; this branch does not check the parent.
    			List<RadioButton> buttons = new ArrayList<RadioButton>();
    			collectRadioButtons((ViewGroup)child, buttons);
    			if (buttons.size() > 0) {
    				for (RadioButton button : buttons) {
    					if (button.getId() == View.NO_ID) {
    						button.setId(button.hashCode());
    					}
    					button.setOnCheckedChangeListener(checkedChangeListener);
    				}
    			}
    		}
    		
    		// The delegate runs after the group's own handling, and only if one was set.
    		if (delegate != null) {
    			delegate.onChildViewAdded(parent, child);
    		}
    	}
    	
    	@Override
    	public void onChildViewRemoved(View parent, View child) {
    		// Removed buttons lose the listener and leave radioButtons, so setCheckedButton no
    		// longer finds them; checkedId is kept even if the removed button was checked.
    		if (parent == CustomRadioGroup.this && child instanceof RadioButton) {
    			((RadioButton)child).setOnCheckedChangeListener(null);
    			radioButtons.remove(((RadioButton)child));
    		} else if (child instanceof ViewGroup) {
    			List<RadioButton> buttons = new ArrayList<RadioButton>();
    			collectRadioButtons((ViewGroup)child, buttons);
    			if (buttons.size() > 0) {
    				radioButtons.removeAll(buttons);
    				for (RadioButton button : buttons) {
    					button.setOnCheckedChangeListener(null);
    				}
    			}
    		}
    		
    		if (delegate != null) {
    			delegate.onChildViewRemoved(parent, child);
    		}
    	}
    	
    }
    
	/**
	 * <p>Unchecks the previously checked radio button and records the newly
	 * checked one when a radio button in this group changes.</p>
	 */
	private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Only a button becoming checked outside a programmatic update counts, so unchecked
			// events are ignored. Example: with 3 checked, a tap on 8 unchecks 3 under the flag
			// and reports 8.
			if (!updatingChecked && isChecked) {
				updatingChecked = true;
				if (checkedId != View.NO_ID) {
					setButtonChecked(checkedId, false);
				}
				updatingChecked = false;
				int id = buttonView.getId();
				updateCheckedId(id);
			}
		}
	}
	
	/**
	 * Depth-first search that appends every RadioButton below group to buttons in child order.
	 */
	public void collectRadioButtons(ViewGroup group, List<RadioButton> buttons) {
		int count = group.getChildCount();
		for (int i = 0; i < count; i++) {
			if (group.getChildAt(i) instanceof RadioButton) {
				buttons.add(((RadioButton)group.getChildAt(i)));
			} else if (group.getChildAt(i) instanceof ViewGroup) {
				collectRadioButtons((ViewGroup)group.getChildAt(i), buttons);
			}
		}
	}
	/**
	 * 设置默认选中项
	 * @param checkedId
	 */
	public void setCheckedButton(int checkedId) {
		// Returns at once when no buttons are tracked. Checking the first matching button fires
		// its listener, which unchecks the old one and reports the new id, just as a tap would.
		if (radioButtons==null || radioButtons.size()<=0)return;
		for(RadioButton btn:radioButtons){
			if(btn.getId()==checkedId){
				btn.setChecked(true);
				break;
			}
		}
	}
}
