package common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.actions.CancelClickListener;
import app.actions.DismissClickListener;
import app.actions.StoragePermissionClickListener;

import com.google.android.gms.ads.AdRequest;

/**
 * Dialogs of the main screen and the ad request.
 */
public class AppUtils {

    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", new DismissClickListener()).show();
    }

    /**
     * True when storage permission is held. Otherwise a dialog offers to ask for it with
     * requestCode, and false is returned.
     */
    public static boolean checkPermission(Activity activity, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Permission needed")
                .setMessage("Storage permission is needed to list and save videos.")
                .setPositiveButton("OK", new StoragePermissionClickListener(activity, requestCode))
                .setNegativeButton("Cancel", new CancelClickListener())
                .show();
        return false;
    }

    public static AdRequest createAdRequest() {
        return new AdRequest();
    }
}
