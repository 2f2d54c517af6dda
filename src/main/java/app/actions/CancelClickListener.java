/*
 * Dialog button handler that cancels its dialog whichever button is pressed, so any cancel
 * listener runs.
 */
package app.actions;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
