/*
 * Generic factory interface returning a new holder of type PagerHolder.
 */
package com.umeng.fb.example.proguard;

public interface HolderFactory<PagerHolder> {
	PagerHolder createHolder();
}
