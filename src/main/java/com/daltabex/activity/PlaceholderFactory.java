/*
 * Supplies project banner holders for HomePageActivity. Each createHolder call returns a new
 * ProjectBannerHolder built with its no-argument constructor. The activity field is not read.
 */
package com.daltabex.activity;

import com.umeng.fb.example.proguard.HolderFactory;
import com.umeng.fb.example.proguard.ProjectBannerHolder;

class PlaceholderFactory implements HolderFactory<ProjectBannerHolder> {
    final HomePageActivity activity;

    PlaceholderFactory(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public ProjectBannerHolder createHolder() {
        return createPlaceholder();
    }

    public ProjectBannerHolder createPlaceholder() {
        return new ProjectBannerHolder();
    }
}
