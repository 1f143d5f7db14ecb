/*
 * Checks the device's active network through ConnectivityManager. It answers either as a yes/no
 * that also shows a toast when offline, or as a small integer code for the connection type.
 */
package com.daltabex.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.daltabex.register.R;

/**
 * 网络检测相关工具类，检测设备上的网络连接状态是否可用
 * 
 */
public class NetworkUtil {

		/**
		 * 判断网络是否可用，不可用时弹出提示
		 * 
		 * @param context
		 * @return
		 */
		public static boolean isNetworkAvailable(Context context) {
			NetworkInfo activeNetInfo = ((ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			if (activeNetInfo != null && activeNetInfo.isAvailable()) {
				return true;				
			}else{
				// The toast is a side effect of a failed check, so callers must invoke this on a
				// thread with a Looper, usually the main thread.
				Toast.makeText(context, R.string.failed_network,
						Toast.LENGTH_SHORT).show();
			}
			return false;
		}
		/**
		 * 获得当前连接网络是wif还是2g/3g或在未连接时返回-1
		 * 
		 * @param context
		 *            传入上下文
		 * @return 如果当前是wifi连接，则返回1，如果当前是使用2g/3g连接，则返回0，其他网络返回2，未连接则返回-1
		 */
		public static int getNetworkType(Context context) {
			int netType = -1;
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null) {
				NetworkInfo info = connectivityManager.getActiveNetworkInfo();
				// Requires isConnected as well as isAvailable, so a network that is available but
				// still connecting gives -1 here while isNetworkAvailable returns true.
				if (info != null && info.isConnected() && info.isAvailable()) {
					if (info.getType() == ConnectivityManager.TYPE_WIFI) {
						netType = 1;
					} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
						netType = 0;
					} else {
						netType = 2;// 其他网络
					}
				} else {
					netType = -1;// 网络不通
				}
			} else {
				netType = -1;// 获取不到网络管理器，则默认未连接
			}
			return netType;
		}
	}
