/*
 * Opens ImgLoopActivity_ at the tapped grid position with every proof image URL of the loaded
 * project, scaled with CENTER_INSIDE.
 */
package com.daltabex.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.util.ArrayList;

class ProofImageClickListener implements AdapterView.OnItemClickListener{
    final ProjectDetailActivity activity;

    ProofImageClickListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires getProofUrlList to return an ArrayList, and projectDetail must already
        // be loaded when an image is tapped.
        ImgLoopActivity_.newBuilder(activity).startPosition(position).scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .imageUrls((ArrayList<String>) activity.projectDetail.getProofUrlList()).start();
    }
}
