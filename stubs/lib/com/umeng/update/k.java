package com.umeng.update;

/**
 * Stand-in for the Umeng update service's result listener.
 */
public interface k {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
