/*
 * Negative-button handler for the delete dialog; it only dismisses the dialog and keeps no
 * reference to the listener passed in.
 */
package app.ui;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(SaveOrDeleteListener saveOrDeleteListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
