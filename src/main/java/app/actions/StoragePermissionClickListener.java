/*
 * Dialog button handler that closes the dialog and then asks the system for write-external-storage
 * permission. The answer arrives in the activity's permission-result callback, tagged with the
 * request code stored here.
 */
package app.actions;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final int requestCode;

    public StoragePermissionClickListener(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, requestCode);
    }
}
