/*
 * Toggles one row's check box when the row is clicked, keeping the adapter's selection rules. A
 * checked box is simply unchecked. Before a box is checked, choosing row 0 clears every box, while
 * any other row first unchecks row 0.
 */
package com.daltabex.adapter;

import android.view.View;
import android.widget.CheckBox;

class AutoBidTypeClickListener implements View.OnClickListener {

    final AutoBidTypeAdapter adapter;
    final CheckBox checkBox;
    final int position;

    AutoBidTypeClickListener(AutoBidTypeAdapter adapter,CheckBox checkBox,int position){
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            //选择第一项时清除其他选择
            if(position == 0) {
                adapter.clearCheckBoxList();
            }else{
                adapter.checkBoxList.get(0).setChecked(false);

                // When from is 1 or 3, all boxes are cleared before this one is checked, so only
                // one row stays checked.
                if(adapter.from==1||adapter.from==3) {
                    adapter.clearCheckBoxList();
                }
            }

            checkBox.setChecked(true);
        }
    }

}
