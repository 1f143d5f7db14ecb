package com.renrovel.apptrack;

/**
 * A misuse of the tracker (onResume and onPause not in pairs), reported through countError.
 */
public class SZ_AppTrackException extends Exception {

    public SZ_AppTrackException(String message) {
        super(message);
    }
}
