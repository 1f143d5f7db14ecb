package com.renrovel.apptrack;

import java.security.MessageDigest;

/**
 * MD5 of the device id for the tracker.
 */
class Hasher {

    /** Lower-case hex MD5 of the UTF-8 text, or "" when it cannot be computed. */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            AppTracker.log("e", e.getMessage());
            return "";
        }
    }
}
