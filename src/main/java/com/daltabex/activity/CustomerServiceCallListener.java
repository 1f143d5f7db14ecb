/*
 * A dialog button on the news screen starts a phone call to a fixed customer-service number.
 */
package com.daltabex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CustomerServiceCallListener implements DialogInterface.OnClickListener{
    final NewsActivity activity;

    CustomerServiceCallListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission, unlike ACTION_DIAL.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:4000000000"));
        activity.startActivity(intent);
    }
}
