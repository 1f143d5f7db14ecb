/*
 * Toggles a row's check box on click, but only while the adapter's mCallback.canSelectMore()
 * returns true; otherwise the click changes nothing, not even unchecking an already checked box.
 */
package com.daltabex.adapter;

import android.view.View;
import android.widget.CheckBox;

class DaijinClickListener implements View.OnClickListener{

    final DaijinAdapter adapter;
    final CheckBox checkBox;

    DaijinClickListener(DaijinAdapter adapter,CheckBox checkBox){
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {

        if (adapter.mCallback.canSelectMore()) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
        }
    }
}
