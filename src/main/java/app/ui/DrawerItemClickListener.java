/*
 * Handles taps on the main screen's navigation drawer by the label text of the tapped item, after
 * closing the drawer. A label selects one of five actions: share a text message through a chooser,
 * open the app's store listing, show the demo video, compose a suggestion mail, or open the
 * privacy policy screen. Any other label only closes the drawer.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.view.GravityCompat;

import app.util.AppUtils;
import app.util.text.TextHelper;
import app.video.model.LabeledOption;

import com.belrerix.likeevideodownloader.MainActivity;
import com.belrerix.likeevideodownloader.MyApplication;
import com.belrerix.likeevideodownloader.PrivacyPolicy;

public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        // The drawer is closed first, so it shuts even when the label matches no action.
        MainActivity.getDrawerLayout(this.activity).closeDrawer(GravityCompat.START);
        // Labels are matched as exact, case-sensitive strings, so renaming a drawer item without
        // changing these checks leaves that item with no action.
        String label = ((LabeledOption) MainActivity.getDrawerItems(this.activity).get(position)).label;
        if (label.equals("Share App")) {
            Context context = this.activity.getActivity();
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Likee Video Downloader");
                intent.putExtra("android.intent.extra.TEXT", MyApplication.shareMessage);
                context.startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (label.equals("Rate App")) {
            Context applicationContext = this.activity.getApplicationContext();
            // The market URI is built from the running package name, so it follows the application
            // ID.
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(TextHelper.newBuilderFrom("market://details?id=").append(applicationContext.getPackageName()).toString()));
            // The flag set depends on the API level. From Lollipop on, FLAG_ACTIVITY_NEW_DOCUMENT
            // is used, and older releases get FLAG_ACTIVITY_CLEAR_TASK. Both sets include
            // NEW_TASK, which Android requires when starting an activity from the application
            // context.
            intent2.addFlags(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    : Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            StringBuilder storeUrl = TextHelper.newBuilderFrom("http://play.google.com/store/apps/details?id=");
            storeUrl.append(applicationContext.getPackageName());

            // If no app handles the market: scheme, ActivityNotFoundException is caught and the
            // web listing opens instead, also with NEW_TASK for the same reason.
            try {
                applicationContext.startActivity(intent2);
            } catch (ActivityNotFoundException e) {
                applicationContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (label.equals("Demo Video")) {
            AppUtils.showDemoVideo(this.activity.getActivity());
        } else if (label.equals("Mail Suggestion")) {
            try {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:suggestions@mail.example?subject=Suggestion - Likee Downloader"));
                // If the mail chooser cannot be started, the exception is logged and a toast tells
                // the user.
                this.activity.startActivity(Intent.createChooser(intent, "Send mail using..."));
            } catch (Exception ex) {
                ex.printStackTrace();
                AppUtils.showToast(this.activity.getActivity(), "No Email app found");
            }
        } else if (label.equals("Privacy Policy")) {
            this.activity.startActivity(new Intent(this.activity.getActivity(), PrivacyPolicy.class));
        }
    }
}
