package com.umeng.fb.example.proguard;

/**
 * What ViewCallback.onChange is told about a change of the view (nothing reads it yet).
 */
public class ChangeArgs {
}
