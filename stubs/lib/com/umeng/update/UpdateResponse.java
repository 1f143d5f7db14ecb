package com.umeng.update;

/**
 * Stand-in for the Umeng update service's answer.
 */
public class UpdateResponse {
}
