/*
 * Shows message as a short Toast on the adapter's context each time run is called, with both
 * values captured at construction.
 */
package com.daltabex.adapter;

import android.widget.Toast;

class ToastRunnable implements Runnable {

    final CommonAdapter adapter;
    final String message;

    ToastRunnable(CommonAdapter adapter,String message){
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(adapter.context,message,Toast.LENGTH_SHORT).show();
    }
}
