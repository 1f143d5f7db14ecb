package com.umeng.fb.example.proguard;

/**
 * What ViewCallback.onAction is told about an action on the view (nothing reads it yet).
 */
public class ActionArgs {
}
