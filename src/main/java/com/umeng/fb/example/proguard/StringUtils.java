/*
 * Small text helpers: conversion between fullwidth and ASCII forms, colored spans, BigDecimal
 * parsing that treats empty text as zero, and a positive-integer check.
 */
package com.umeng.fb.example.proguard;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as not empty.
        return (str == null || "".equals(str));
    }

    /**
     * 将字符串转为半角
     *
     * @param input 输入字符串
     */
    public static String toHalfWidth(String input) {
        if(!isEmpty(input)) {
            char c[] = input.toCharArray();
            for(int i = 0; i < c.length; i++) {
                // Fullwidth forms U+FF01 to U+FF5E sit 0xFEE0 above ASCII 0x21 to 0x7E, so U+FF21
                // becomes 0x41, the letter A. The ideographic space U+3000 becomes a plain space.
                if(c[i] >= 0xFF01 && c[i] <= 0xFF5E) {
                    c[i] -= 0xFEE0;
                } else if(c[i] == 0x3000) {
                    c[i] = 0x0020;
                }
            }
            return new String(c);
        }
        return input;
    }

    /**
     * 将输入字符串转为为全角
     *
     * @param input 输入字符串
     */
    public static String toFullWidth(String input) {
        if(!isEmpty(input)) {
            char c[] = input.toCharArray();
            for(int i = 0; i < c.length; i++) {
                if(c[i] == 0x20) {
                    c[i] = (char) 0x3000;
                } else if(c[i] > 0x20 && c[i] < 127) {
                    c[i] += 65248;
                }
            }
            return new String(c);
        }
        return input;
    }
    
    public static SpannableStringBuilder colorText(String content, int color, int start, int end) {
		SpannableStringBuilder builder = new SpannableStringBuilder(content);
		ForegroundColorSpan span = new ForegroundColorSpan(color);
		// With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at end extends the color and text inserted
		// at start does not. start and end must lie within content.
		builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return builder;
	}
    
    public static BigDecimal toBigDecimal(String src) throws NumberFormatException{
    	if(TextUtils.isEmpty(src)){
    		// null or empty gives zero; any other non-numeric text throws NumberFormatException.
    		return new BigDecimal(0.0);
    	}
    	return new BigDecimal(src);
    }

    public static BigDecimal toScaledBigDecimal(String src, int scale, int roundingMode) throws NumberFormatException{
        if(TextUtils.isEmpty(src)){
            // roundingMode is one of the BigDecimal.ROUND_ ints: "1.235" with scale 2 and
            // ROUND_HALF_UP gives 1.24.
            return new BigDecimal(0).setScale(scale, roundingMode);
        }
        return new BigDecimal(src).setScale(scale, roundingMode);
    }

    public static boolean isPositiveInteger(CharSequence input){
        // Digits only, with a nonzero first digit: "12" passes, while "0", "012", "+5" and ""
        // fail.
        Pattern pattern = Pattern.compile("^[1-9]\\d*$");
        Matcher matcher =  pattern.matcher(input);
        if(matcher.matches()){
            return true;
        }
        return false;
    }

}
