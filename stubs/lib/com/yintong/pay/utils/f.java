/*
 * One shared instance holds no state, and a missing MD5 or UTF-8 support surfaces as
 * IllegalStateException.
 */
package com.yintong.pay.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stands in for the LianLian Pay demo's MD5 signer: lower-case hex MD5 of content + "&key=" + key.
 */
public class f {

    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    public String a(String content, String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((content + "&key=" + key).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte d : digest) {
                sb.append(String.format("%02x", d & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
