/*
 * Empty public class with no fields or methods.
 */
package com.umeng.fb.example.proguard;

public class PlaceholderStub {

}
