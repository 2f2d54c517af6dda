/*
 * Dialog button handler that sends the user to the store page for one package and then closes the
 * calling activity. It tries a market-scheme link first and falls back to the web store page when
 * no app can handle that link.
 */
package app.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public final class MarketRedirectListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final String packageName;

    public MarketRedirectListener(Activity activity,String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = activity;
        String packageName = this.packageName;
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        int flags;
        // From API 21 on, NEW_DOCUMENT with MULTIPLE_TASK opens the store in its own task; older
        // releases use NEW_TASK and CLEAR_TASK instead. NO_HISTORY keeps the store screen off the
        // back stack in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

        } else {
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        }
        intent.addFlags(flags);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "http://play.google.com/store/apps/details?id=" + packageName)));
        }
        // Runs after either launch and finishes this activity together with the activities below
        // it that share its affinity.
        activity.finishAffinity();
    }
}
