/*
 * Persists small pieces of app state in SharedPreferences obtained from the RQTApplication
 * singleton, keeping each kind of value in its own preferences file. Writers use commit, which
 * writes synchronously and whose result is ignored. Readers supply defaults ("0", false, 0 or an
 * empty string) for values never saved. DeviceUtil reads and writes the uuid file through this
 * class.
 */
package com.daltabex.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltabex.bean.model.User;
import com.daltabex.bean.model.UserYueBiao;
import com.daltabex.rqt.application.RQTApplication;

/**
 * 本地偏好设置存储
 * 
 */
public class PreferenceStore {

    /**
     * 保存用户信息
     * 
     * @param username
     * @param password
     * @param mobile
     * @param userId
     */
    public static void saveUser(String username, String password, String mobile, String userId) {
        // Passing null for a value removes that key, so a later getUser reads the empty default
        // for it.
        final SharedPreferences.Editor editor = RQTApplication.getInstance()
                .getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("username", username);
        editor.putString("password", password);
        editor.putString("mobile", mobile);
        editor.putString("userId", userId);
        editor.commit();
    }

    /**
     * 获取用户信息
     * 
     * @return User，用户名或密码为空时返回null
     */
    public static User getUser() {
        // Mode 0 is the same as MODE_PRIVATE. Only username and password must be non-empty; mobile
        // and userId may come back empty. The User constructor takes mobile first, unlike
        // saveUser's parameter order.
        SharedPreferences sharedPreferences = RQTApplication.getInstance().getSharedPreferences(
                "user", 0);
        String username = sharedPreferences.getString("username", "");
        String password = sharedPreferences.getString("password", "");
        String mobile = sharedPreferences.getString("mobile", "");
        String userId = sharedPreferences.getString("userId", "");
        if (!"".equals(username) && !"".equals(password)) {
            return new User(mobile, username, password, userId);
        } else {
            return null;
        }
    }

    /**
     * 清除保存的用户信息
     */
    public static void clearUser() {
        // Clears only the user file; sign, uuid, init and the other files keep their values.
        RQTApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .clear().commit();
    }


    /**
     * 保存是否已签到
     * 
     * @param sign
     */
    public static void setSign(Boolean sign) {
        // The Boolean is unboxed by putBoolean, so passing null throws NullPointerException.
        final SharedPreferences.Editor editor = RQTApplication.getInstance()
                .getSharedPreferences("sign", Context.MODE_PRIVATE).edit();
        editor.putBoolean("sign", sign);
        editor.commit();
    }

    public static Boolean isSigned() {
        return RQTApplication.getInstance()
                .getSharedPreferences("sign", Context.MODE_PRIVATE)
                .getBoolean("sign", false);
    }

    public static void saveVersion(String version) {
        final SharedPreferences.Editor editor = RQTApplication.getInstance()
                .getSharedPreferences("version", Context.MODE_PRIVATE).edit();
        editor.putString("version", version);
        editor.commit();
    }

    /**
     * Returns "0" when no version was ever saved.
     */
    public static String getVersion() {
        return RQTApplication.getInstance()
                .getSharedPreferences("version", Context.MODE_PRIVATE)
                .getString("version", "0");
    }
    public static void saveUuid(String uuid) {
        final SharedPreferences.Editor editor = RQTApplication.getInstance()
                .getSharedPreferences("uuid", Context.MODE_PRIVATE).edit();
        editor.putString("uuid", uuid);
        editor.commit();
    }
    /**
     * The "0" default is the marker that DeviceUtil.getOrCreateUuid treats as no stored UUID.
     */
    public static String getUuid() {
        return RQTApplication.getInstance()
                .getSharedPreferences("uuid", Context.MODE_PRIVATE)
                .getString("uuid", "0");
    }
    public static void setInit(boolean init) {
        final SharedPreferences.Editor editor = RQTApplication.getInstance()
                .getSharedPreferences("init", Context.MODE_PRIVATE).edit();
        editor.putBoolean("init", init);
        editor.commit();
    }
    public static boolean isInit() {
        return RQTApplication.getInstance()
                .getSharedPreferences("init", Context.MODE_PRIVATE)
                .getBoolean("init", false);
    }
    /**
     * 保存用户约标信息
     * 
     * @param userId
     * @param projectId
     */
    public static void saveUserProject(String userId, String projectId) {
        // The preferences file is named by the project id itself, so each project gets its own
        // file and saving again for the same project replaces its userId. For example,
        // saveUserProject("u1", "p9") followed by getUserProject("p9") returns a UserYueBiao for
        // u1 and p9.
        final SharedPreferences.Editor editor = RQTApplication.getInstance()
                .getSharedPreferences(projectId, Context.MODE_PRIVATE).edit();
        editor.putString("userId", userId);
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static UserYueBiao getUserProject(String prefName) {
        SharedPreferences sharedPreferences = RQTApplication.getInstance().getSharedPreferences(
                prefName, 0);
        String userId = sharedPreferences.getString("userId", "");
        String projectId = sharedPreferences.getString("projectId", "");
        // Returns null unless both ids are present, which includes any prefName never passed to
        // saveUserProject.
        if (!"".equals(userId) && !"".equals(projectId)) {
            return new UserYueBiao(userId, projectId);
        } else {
            return null;
        }
    }
    
    /**
     * The Long is unboxed for putLong, so null throws; getCurrentTime returns 0 when nothing was
     * stored.
     */
    public static void setCurrentTime(Long currentTime) {
        final SharedPreferences.Editor editor = RQTApplication.getInstance()
                .getSharedPreferences("currenttime", Context.MODE_PRIVATE).edit();
        editor.putLong("currenttime", currentTime);
        editor.commit();
    }

    public static Long getCurrentTime() {
        return RQTApplication.getInstance()
                .getSharedPreferences("currenttime", Context.MODE_PRIVATE)
                .getLong("currenttime", 0);
    }
}
