/*
 * Groups permission name strings; the nested class holds the custom permission used for push
 * messages.
 */
package com.daltabex.register;

/**
 * 权限常量
 * 
 */
public final class PermissionNames {
    /**
     * 推送权限
     *
     */
    public static final class PushPermission {
        public static final String messagePermission = "com.daltabex.rqt.permission.JPUSH_MESSAGE";
    }
}
