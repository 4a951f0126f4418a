/*
 * Downloads one fixed APK and hands it to the system installer. The constructor shows a
 * confirmation dialog at once; accepting it opens a progress dialog and starts a DownloadThread
 * that streams the file into a folder on external storage. The download thread and the main thread
 * share progress, the size strings, saveDir and fileName through plain fields. The thread reports
 * to the Handler with what-codes 1 (progress), 2 (finished) and 3 (error), and code 2 runs
 * installApk, which launches the installer and then ends this app's process. The RequestCallback
 * methods only show toasts, and only when showToast is true.
 */
package com.evdalor.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.evdalor.app.R;
import com.evdalor.app.presenter.RequestCallback;
import com.evdalor.app.model.entity.mainpage.AppVersionBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * APP下载工具类
 */
public class AppDownloader implements RequestCallback {

    /**
     * Context for the dialogs, toasts, package lookup, FileProvider and install intent; it is held
     * for this object's whole life.
     */
    private Activity activity;

    //是否提示已经是最新版本
    private boolean showToast;

    private String title;
    //下载连接
    private String downloadUrl;

    //进度条
    private NumberProgressBar progressBar;
    //下载包保存路径
    private String saveDir;
    /**
     * Bare file name under saveDir; written by the download thread and read by installApk to
     * rebuild the same path.
     */
    private String fileName;

    //进度值
    private int progress;

    //终止标志
    private boolean cancelled = false;

    //返回的安装包文件大小
    private String fileSize;

    /**
     * Bytes received so far, formatted like fileSize as megabytes with two decimals and refreshed
     * on every loop pass.
     */
    private String downloadedSize;

    //上次更新界面的时间
    private long lastUpdateTime = 0;

    /**
     * Built by the field initializer with the no-argument constructor, so it binds to the Looper
     * of the thread creating this object, and creating it on a thread without a Looper throws.
     * Every message is handled on that thread, which is why the download thread posts here instead
     * of touching views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The what-codes come only from DownloadThread: 1 after each read, 2 once at end of
            // stream, 3 from its catch-all block.
            switch (msg.what) {
                // 正在下载
                case 1:
                    // Redraws at most once per 100 ms, and lastUpdateTime starts at 0, so the
                    // first message draws. With messages at 0, 40 and 130 ms after a redraw, only
                    // the one at 130 ms redraws, showing whatever progress holds at that moment.
                    if (System.currentTimeMillis()-lastUpdateTime>100){
                        // progressBar is assigned in showProgressDialog before the thread starts,
                        // so it is set when code 1 arrives.
                        progressBar.setProgress(progress);
                        lastUpdateTime = System.currentTimeMillis();
                    }
                    break;
                // 下载完毕
                case 2:
                    // Messages leave the queue in the order sent, so the last progress update is
                    // handled before this reads the saveDir and fileName the thread wrote.
                    installApk();
                    break;
                // 下载失败
                case 3:
                    // Shown for every failure cause, network errors included.
                    Toast.makeText(activity, "请检查你的内存卡是否挂载", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    int requestCode = 102;

    /**
     * The Handler field is created before this body runs and the dialog is shown immediately, so
     * this must be called on a thread with a Looper, normally the main thread.
     */
    public AppDownloader(Activity activity, boolean showToast) {
        this.activity = activity;
        this.showToast = showToast;
        title="下载示例快送";
        downloadUrl="https://downloads.example/apk/SampleEP.apk";
        showDownloadDialog();
    }

    @Override
    public void onSuccess(int flag, Message message) {
        // Only flag 200 is handled, with message.obj cast to AppVersionBean. The remote version
        // must equal the local versionName as a string, so 1.2 and 1.2.0 count as different; a
        // match shows the up-to-date toast if showToast is set, anything else does nothing here.
        if (flag == 200) {
            final AppVersionBean bean = (AppVersionBean) message.obj;
            if (bean != null && bean.getDATA() != null) {
                if (bean.getDATA().getVersion().equals(getLocalVersionName())) {
                    if (showToast) Toast.makeText(activity, "当前为最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onFailure(int flag, String msg) {
        // The failure text is shown exactly as received.
        if (showToast) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取当前版本号
     * @return 当前版本号
     */
    private String getLocalVersionName() {
        // Stays at this default if getPackageInfo throws, so the caller gets a non-null string.
        String name = "";
        PackageManager manager = activity.getPackageManager();
        try {
            name = manager.getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * 显示下载进度框
     */
    @SuppressLint("InflateParams")
    private void showProgressDialog() {
        try {
            // Inflated with a null root because the view is handed to the dialog as its custom
            // view; the bar inside is kept in a field for the Handler.
            View view = LayoutInflater.from(activity).inflate(R.layout.update, null);
            progressBar = (NumberProgressBar) view.findViewById(R.id.update_progress);
            // Neither back nor an outside touch closes this dialog. The negative button has no
            // callback, and closing the dialog does not stop the thread, so the download carries
            // on in the background.
            new MaterialDialog.Builder(activity)
                    .title("正在下载")
                    .customView(view, false)
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .negativeText("后台下载")
                    .show();
            // Started only after progressBar is assigned; an exception above skips the download
            // entirely.
            startDownload();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //下载
    private void startDownload() {
        // Each call starts a separate thread that writes the same fields and the same file.
        new DownloadThread().start();
    }

    /**
     * Does the blocking HTTP read off the main thread and reports only through handler messages,
     * never touching views directly.
     */
    private class DownloadThread extends Thread {

        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // 判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // 获得存储卡的路径
                    saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dbx/";
                    File file = new File(saveDir);
                    if (!file.exists()) {
                        // The result of mkdirs is not checked; if the folder still does not exist,
                        // opening the output stream throws and code 3 is sent.
                        file.mkdirs();
                    }
                }
                // If storage was not mounted, saveDir keeps its earlier value, null on a first
                // run, and new File(null, fileName) then names a bare relative path.
                fileName = "Briy.apk";
                conn = (HttpURLConnection) (new URL(downloadUrl).openConnection());
                conn.connect();
                // HttpURLConnection returns -1 when no usable length is sent; progress then stays
                // 0 for the whole download.
                int length = conn.getContentLength();//文件的总长度
                is = conn.getInputStream();//输入流进行读取
                // Two decimals: 5,242,880 bytes become 5,242,880 / 1024 / 1024 = 5.00MB.
                DecimalFormat df = new DecimalFormat("0.00");
                /*计算总长度*/
                fileSize = df.format((float)length / 1024 / 1024) + "MB";
                File ApkFile = new File(saveDir, fileName);
                // FileOutputStream truncates an earlier file of the same name, so each download
                // starts from an empty file.
                fos = new FileOutputStream(ApkFile);
                int count = 0;
                // 1 KB chunks, and each chunk produces one progress message.
                byte buf[] = new byte[1024];
                do {
                    // read returns -1 at end of stream and, with this non-empty buffer, never 0,
                    // so numread <= 0 means the body is complete.
                    int numread = is.read(buf);
                    if (numread > 0) count += numread;
                    // Both values come from the running count; progress uses float division, so
                    // 2,621,440 of 5,242,880 bytes gives 0.5 * 100 = 50, and the int cast
                    // truncates, reaching 100 only once count equals length.
                    downloadedSize = df.format((float)count / 1024 / 1024) + "MB";
                    // 更新进度
                    progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
                    // Sent on every pass, the final one included, leaving it to the Handler's 100
                    // ms throttle what is drawn.
                    handler.sendEmptyMessage(1);
                    // Checked after the progress post so the final count is reported before code
                    // 2.
                    if (numread <= 0) {
                        // 通知handler下载完毕
                        handler.sendEmptyMessage(2);
                        break;
                    }
                    // Writes only the bytes actually read, since the last chunk is usually shorter
                    // than the buffer.
                    fos.write(buf, 0, numread);
                } while (!cancelled);//循环读取文件
                fos.close();
                is.close();
            } catch (Exception e) {
                // Any exception from the URL, connection, stream or file ends up here.
                handler.sendEmptyMessage(3);
                Log.i("TAG", "run: " + e.getMessage());
                e.printStackTrace();
            } finally {
                // Runs after success and failure alike; conn is still null if the URL or
                // openConnection threw first.
                FileUtil.closeQuietly(fos);
                FileUtil.closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    //跳到系统安装界面
    private void installApk() {
        // Rebuilt from the fields the download thread set; if no file is there the method returns
        // without feedback.
        final File file = new File(saveDir, fileName);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        /*版本在7.0以上是不能直接通过uri访问的*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(activity, "com.evdalor.app.fileproviders", file);
            // Also registers the file's path in the MediaStore files table; a failure there is
            // caught so the installer still launches.
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
            try {
                activity.getContentResolver().insert(MediaStore.Files.getContentUri("external"), contentValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            Log.e("更新", "私有文件");
        } else {
            // Below 7.0 a plain file URI is accepted.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            Log.e("更新", "测试");
        }
        // The install screen belongs to the system installer, and this process is killed right
        // after launching it, so the app exits while the installer stays open.
        activity.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    //显示下载对话框
    private void showDownloadDialog() {
        try {
            // Cannot be dismissed by back or an outside touch; the positive button opens the
            // progress dialog and starts the download, while the negative callback is empty, so
            // that button does nothing beyond the dialog's own dismissal.
            new MaterialDialog.Builder(activity)
                    .title("示例快送下载")
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .positiveText("立即下载")
                    .negativeText("取消")
                    .content("示例快送app下载")
                    .onPositive((dialog, which) -> showProgressDialog())
                    .onNegative((dialog, which) -> {})
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
