/*
 * Asks for runtime permissions and routes each result to the callback for that request.
 * requestPermissions checks each permission and calls back at once when all are already granted.
 * Otherwise it stores the callback in a static SparseArray keyed by request code, then asks the
 * system for only the missing permissions. The activity must forward its
 * onRequestPermissionsResult here, where the callback is looked up, removed and invoked. The
 * remaining methods are aliases, plus a dialog and an intent that lead to the app's settings when
 * permissions are denied.
 */
package com.evdalor.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请
 * 申请时记下回调，页面的onRequestPermissionsResult把结果转给onRequestPermissionsResult，再按请求码回调
 */
public class PermissionUtil {
    /**
     * Static and shared by all activities: a second request with the same code replaces the
     * earlier callback, and each entry stays until its result arrives.
     */
    private static SparseArray<PermissionCallback> callbacks = new SparseArray<>();

    public interface PermissionCallback {
        /** 全部权限已授予 */
        void onGranted();

        /** 有权限被拒绝 */
        void onDenied();
    }

    /**
     * 申请权限，已全部授予时直接回调onGranted
     *
     * @param activity    页面
     * @param requestCode 请求码
     * @param permissions 权限
     * @param callback    回调
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // Only missing permissions are requested, so the result arrays cover just those, not
            // the full input list.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        // An empty permissions array also ends up here and reports granted.
        if (deniedPermissions.isEmpty()) {
            callback.onGranted();
            return;
        }
        // Stored before asking, because the answer only comes back later through
        // onRequestPermissionsResult.
        callbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[0]), requestCode);
    }

    public static void requestPermission(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        requestPermissions(activity, requestCode, permissions, callback);
    }

    public static void request(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        requestPermissions(activity, requestCode, permissions, callback);
    }

    /**
     * 处理申请结果，在页面的onRequestPermissionsResult中调用
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = callbacks.get(requestCode);
        // Unknown codes, such as results for requests made some other way, are ignored.
        if (callback == null) {
            return;
        }
        // Removed before it is invoked, so each stored callback fires at most once.
        callbacks.remove(requestCode);
        // An empty grantResults, which the system delivers when the request is interrupted, counts
        // as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public static void onResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 权限被拒绝时提示，可去设置中打开
     */
    public static void showPermissionDeniedDialog(final Activity activity) {
        // Tapping "去设置" opens the app's system settings page; the cancel button just closes the
        // dialog.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("缺少必要的权限，请在设置中打开")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings(activity);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static void showPermissionSettings(Activity activity) {
        showPermissionDeniedDialog(activity);
    }

    public static void onPermissionDenied(Activity activity) {
        showPermissionDeniedDialog(activity);
    }

    public static void handlePermissionDenied(Activity activity) {
        showPermissionDeniedDialog(activity);
    }

    /**
     * 打开应用的设置页
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI carrying this app's package name points the settings screen at this app's
        // own details.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void openSettings(Activity activity) {
        openAppSettings(activity);
    }
}
