/*
 * Bound service that owns the notification for an app update download. Its ServiceBinder hands
 * this instance to the caller, which sets progress and calls updateProgressNotification during the
 * download, then showInstallNotification at the end. initNotification must run first, because it
 * creates the manager and the remote view the other two use. Every call posts under id 0, so each
 * one replaces the single notification.
 */
package com.daltabex.checkversion;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.daltabex.register.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpGradeService extends Service {
    private NotificationManager notificationManager;

    private RemoteViews remoteViews;

    private PendingIntent installPendingIntent;

    private Intent installIntent;

    private TextView progressText;

    private int progress;

    /**
     * This first instance has no content view; initNotification replaces it before contentView is
     * used.
     */
    private Notification notification = new Notification();

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int pos) {
        this.progress = pos;
    }

    public class ServiceBinder extends Binder {
        public UpGradeService getService() {
            return UpGradeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return new ServiceBinder();
    }

    /**
     * Runs only for startService calls. A bind alone never reaches here, so bound callers rely on
     * the connection calling initNotification.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    public void updateProgressNotification() {
        notification.contentView.setProgressBar(R.id.pb_upgrade_remote, 100,
                progress, false);
        // For example, progress 42 sets the bar to 42 of 100 and ends the text with "42%".
        notification.contentView.setTextViewText(R.id.txt_upgrade_remote,
                "已下载：" + progress + "%");
        notificationManager.notify(0, notification);
    }

    /**
     * The completed text is always set on the view. It is only posted, with a tap-to-install
     * intent, when the file exists and passes the signature check; otherwise nothing is posted
     * here.
     */
    public void showInstallNotification() {
        notification.contentView.setTextViewText(R.id.txt_upgrade_remote,
                "已完成,点击安装");
        // This is the same path that VersionChecker.downloadApk writes when it is given the
        // external storage root.
        File file = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "rqbDownload");
        if (file.exists() && hasInstalledSignature(file)) {
            installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setDataAndType(Uri.parse("file://" + file.toString()),
                    "application/vnd.android.package-archive");
            installPendingIntent = PendingIntent.getActivity(this, 0,
                    installIntent, 0);
            notification.contentIntent = installPendingIntent;
            notificationManager.notify(0, notification);
        }
    }

    /**
     * True only if the archive is package com.daltabex.rqt and its signer set equals the installed
     * one. Order is ignored. An unreadable archive or a missing installed package gives false.
     */
    private boolean hasInstalledSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
                PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null
                || !"com.daltabex.rqt".equals(archive.packageName)) {
            return false;
        }
        try {
            Signature[] installed = pm.getPackageInfo("com.daltabex.rqt",
                    PackageManager.GET_SIGNATURES).signatures;
            // Comparing sets makes order irrelevant: installed {A,B} matches archive {B,A}, but
            // {A} does not match {A,B}. An empty installed array is refused.
            return installed != null && installed.length > 0
                    && new HashSet<Signature>(Arrays.asList(installed))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds a new Notification on each call, dropping the earlier progress view. It is called
     * from onStartCommand and from the service connection.
     */
    public void initNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notification = new Notification(R.drawable.icon, "下载",
                System.currentTimeMillis());
        remoteViews = new RemoteViews("com.daltabex.rqt", R.layout.upgrade_remote);
        notification.contentView = remoteViews;
        notification.icon = R.drawable.icon;
        notificationManager.notify(0, notification);
    }

    @Override
    public void onDestroy() {
        // Removes every notification this app posted, not only id 0.
        notificationManager.cancelAll();
        super.onDestroy();
    }
}
