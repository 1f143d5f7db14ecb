package com.daltabex.activity;

import com.umeng.fb.example.proguard.mi;
import com.umeng.fb.example.proguard.mo;

/**
 * Supplies placeholder instances.
 */
class PlaceholderFactory implements mi {
    final HomePageActivity activity;

    PlaceholderFactory(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object b() {
        return createPlaceholder();
    }

    public mo createPlaceholder() {
        // A new instance on every call; none is shared.
        return new mo();
    }
}
