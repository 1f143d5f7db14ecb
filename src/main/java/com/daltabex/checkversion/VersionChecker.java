/*
 * Drives the in-app update flow. checkVersion posts to AppConfig.versionUrl, and
 * VersionCheckCallback fills newVersion and downloadUrl and may call showUpdateDialog. The
 * dialog's update button goes through UpdateDialogClickListener to downloadApk, which binds
 * UpGradeService for progress and downloads into a fixed file. DownloadCallback then calls
 * installApk. The package-private fields are the state these helper classes share with this class.
 */
package com.daltabex.checkversion;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltabex.bean.checkversionmodle.ModleVersion;
import com.daltabex.common.util.AppConfig;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class VersionChecker implements View.OnClickListener {
    /**
     * Used for package lookups, dialogs, toasts, starting the installer and binding the service.
     */
    Context context;
    final RQTApplication app = RQTApplication.getInstance();
    private AlertDialog updateDialog;
    private ImageView cancelButton;
    /**
     * Null until UpGradeServiceConnection receives the bound service.
     */
    UpGradeService upgradeService;
    ServiceConnection serviceConnection = new UpGradeServiceConnection(this);
    /**
     * Set by downloadApk and read by installApk, so installApk needs downloadApk to have run
     * first.
     */
    private String apkPath;
    /**
     * Both are written by VersionCheckCallback even when the version is not newer.
     * showUpdateDialog reads newVersion, and downloadApk reads downloadUrl.
     */
    String newVersion;
    String downloadUrl;

    public VersionChecker(Context context) {
        this.context = context;
    }

    public void onCheckComplete() {
    }

    /**
     * Returns "" when com.daltabex.rqt is not found.
     */
    public String getCurrentVersion() {
        String version = "";
        try {
            version = context.getPackageManager()
                    .getPackageInfo("com.daltabex.rqt", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Sends a POST with no parameters; the reply arrives asynchronously in VersionCheckCallback.
     */
    public void checkVersion() {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, AppConfig.versionUrl, params,
                new VersionCheckCallback(this));
    }

    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(
                R.layout.check_update_dialog, null);
        cancelButton = (ImageView) view.findViewById(R.id.ib_cancel_update);
        TextView versionText = (TextView) view
                .findViewById(R.id.txt_update_version);
        // The cancel image routes to onClick, which dismisses this dialog.
        cancelButton.setOnClickListener(this);
        versionText.setText("发现瑞钱宝新版本" + newVersion + ",请更新");
        builder.setView(view);
        builder.setPositiveButton("立即更新", new UpdateDialogClickListener(this));
        updateDialog = builder.create();
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }

    public boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns "" when storage is not mounted, and downloadApk would then target "" + "/" +
     * "rqbDownload", which is "/rqbDownload".
     */
    public String getSdCardPath() {
        String path = "";
        if (isSdCardMounted()) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return path;
    }

    public void downloadApk(String path) {
        Intent updateServiceIntent = new Intent(context, UpGradeService.class);
        // Binds through the application context, and BIND_AUTO_CREATE creates the service if
        // needed. The bind completes asynchronously, so the download below can start before
        // upgradeService is set.
        context.getApplicationContext().bindService(updateServiceIntent,
                serviceConnection, Context.BIND_AUTO_CREATE);
        HttpUtils httpUtils = new HttpUtils();
        // With path "/storage/emulated/0", the target is "/storage/emulated/0/rqbDownload", the
        // same file that UpGradeService.showInstallNotification checks.
        apkPath = path + File.separator + "rqbDownload";
        File apk = new File(apkPath);
        // Removes an earlier download before a new one is written under the same name.
        if (apk.exists()) {
            apk.delete();
        }
        httpUtils.download(downloadUrl, apkPath, true, true,
                new DownloadCallback(this));
    }

    final void installApk() {
        File apk = new File(apkPath);
        // If the file is missing or fails the signature check, nothing is launched and no message
        // is shown.
        if (apk.exists() && hasInstalledSignature(apk)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apk.toString()),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * True only if the archive is com.daltabex.rqt and its signer set equals the installed app's.
     * Order is ignored, and any lookup failure gives false.
     */
    private boolean hasInstalledSignature(File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
                PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null
                || !"com.daltabex.rqt".equals(archive.packageName)) {
            return false;
        }
        try {
            Signature[] installed = pm.getPackageInfo("com.daltabex.rqt",
                    PackageManager.GET_SIGNATURES).signatures;
            // Installed {A} against archive {A} matches; installed {A} against archive {A,B} does
            // not, since the two sets must be equal.
            return installed != null && installed.length > 0
                    && new HashSet<Signature>(Arrays.asList(installed))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Gson returns null for an empty body and throws JsonSyntaxException, a RuntimeException, for
     * malformed JSON. VersionCheckCallback handles both cases.
     */
    final ModleVersion parseVersion(String content) {
        Gson gson = new Gson();
        return gson.fromJson(content, ModleVersion.class);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel image is handled; clicks from any other id do nothing.
        switch (v.getId()) {
            case R.id.ib_cancel_update:
                updateDialog.dismiss();
                break;
        }
    }
}
