/*
 * Declares callbacks for creation, timed ticks, attach, actions, changes and detach, plus a
 * progress getter.
 */
package com.umeng.fb.example.proguard;

import android.view.View;

public interface ViewCallback {
	 void onCreated();

	 void onTick(long tickTimeMillis);

	 void onAttach(View v);

	 void onAction(ActionArgs args);

	 void onChange(ChangeArgs args);

	 void onDetach();

	 float getProgress();
}
