/*
 * Returns the largest element of an int array by a linear scan.
 */
package com.umeng.fb.example.proguard;

public class IntArrayUtils {

    public static int max(int[] array) {
        // An empty array throws ArrayIndexOutOfBoundsException here, and null throws
        // NullPointerException.
        int maxValue = array[0];
        for(int i = 1; i < array.length; i++) {
            if(array[i] > maxValue) {
                maxValue = array[i];
            }
        }
        return maxValue;
    }
}
