/*
 * Makes sure the splash page holds every permission in PERMISSIONS before it tells its
 * ReadyListener to go on. The activity must forward onRequestPermissionsResult and
 * onActivityResult here. applyPermissions starts a request; a full grant calls onReady, and
 * anything else calls showRationaleDialog, which offers either confirm to ask again or
 * jumpPermissionPage to open the settings page. Coming back from settings checks again and either
 * proceeds or asks again, so the cycle repeats until the permissions are granted or the negative
 * button is used. setOnApplyPermissionListener must run before any result arrives, because both
 * result methods call the listener without checking it.
 */
package com.dorronex.xblbook.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Permission gate of the splash page. The listener hears once every permission is held. A refusal
 * shows a dialog that asks again, opens the app's settings page, or leaves the app.
 */
public class DialogHelper {

    /**
     * Request code of the permission request.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Request code of the app's settings page.
     */
    static final int REQUEST_SETTINGS = 12345;

    /**
     * READ_PHONE_STATE gives the device id sent with every request.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    /**
     * Package-private so the static jumpPermissionPage can reach it through a helper; used for
     * every check, request and dialog.
     */
    final Activity activity;
    private ReadyListener listener;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void setOnApplyPermissionListener(ReadyListener listener) {
        this.listener = listener;
    }

    public boolean hasPermissions() {
        // The first missing permission returns false; with one entry this checks READ_PHONE_STATE
        // alone.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void applyPermissions() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_PERMISSIONS);
    }

    /**
     * Every permission granted starts the app. A refusal, or an interrupted request with no
     * results, shows the dialog.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are left to the activity's other code.
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // An empty array starts false, so an interrupted request counts as refused; {GRANTED}
        // gives true, and {GRANTED, DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onReady();
        } else {
            showRationaleDialog();
        }
    }

    /**
     * Back from the settings page: go on if the permissions are held now, otherwise ask again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings page started with REQUEST_SETTINGS is handled here.
        if (requestCode != REQUEST_SETTINGS) {
            return;
        }
        if (hasPermissions()) {
            listener.onReady();
        } else {
            // Asks again rather than showing the dialog directly; a refusal comes back through
            // onRequestPermissionsResult, which then shows it.
            applyPermissions();
        }
    }

    /**
     * Asks for the permissions again.
     */
    void confirm() {
        applyPermissions();
    }

    /**
     * Opens the app's settings page. Coming back reaches onActivityResult with requestCode.
     */
    static void jumpPermissionPage(DialogHelper helper, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the details screen at this app.
        intent.setData(Uri.fromParts("package", helper.activity.getPackageName(), null));
        helper.activity.startActivityForResult(intent, requestCode);
    }

    /**
     * While the system can still ask, the dialog offers to ask again. Once the user chose "don't
     * ask again", it offers the settings page instead.
     */
    private void showRationaleDialog() {
        boolean canAsk = false;
        for (String permission : PERMISSIONS) {
            // This returns false once the user chose not to be asked again, so canAsk stays false
            // and the settings button is offered; one askable permission is enough.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                canAsk = true;
            }
        }
        // setCancelable(false) means back or an outside tap cannot dismiss the dialog, so a button
        // must be chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("需要获取手机状态权限，用于识别设备，请允许后继续使用~")
                .setCancelable(false)
                .setNegativeButton("退出", new ExitDialogListener(this));
        if (canAsk) {
            builder.setPositiveButton("重试", new ConfirmDialogListener(this));
        } else {
            builder.setPositiveButton("去设置", new PermissionDialogListener(this));
        }
        builder.show();
    }

    /**
     * Implemented by the splash page; onReady runs each time a result or a return from settings
     * finds the permissions held.
     */
    public interface ReadyListener {
        void onReady();
    }
}
