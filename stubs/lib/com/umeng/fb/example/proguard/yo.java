package com.umeng.fb.example.proguard;

/**
 * Stand-in for the Umeng feedback service's reply.
 */
public class yo {
}
