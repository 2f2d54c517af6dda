/*
 * Sends the current video file and the share message straight to one messaging app's package
 * through ACTION_SEND.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.belrerix.likeevideodownloader.MyApplication;
import com.belrerix.likeevideodownloader.VideoDetailsActivity;

import java.io.File;

public class WhatsAppShareListener implements View.OnClickListener {

    public final VideoDetailsActivity activity;

    public WhatsAppShareListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context activity = this.activity.getActivity();
        // The file is exposed as a FileProvider content URI, so the receiving app can read it
        // without file-path access. The authority string must match the provider declared for this
        // app.
        Uri videoUri = FileProvider.getUriForFile(activity, "com.like.without.watermark.video.downloader.provider", new File(VideoDetailsActivity.getVideoModel(this.activity).path));
        Intent whatsappIntent = new Intent("android.intent.action.SEND");
        // Naming one package skips the chooser. If that app is not installed, startActivity throws
        // ActivityNotFoundException, which is caught and ignored, so the tap has no visible
        // effect.
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.setType("video/*");
        whatsappIntent.putExtra("android.intent.extra.SUBJECT", "Likee Video Downloader");
        whatsappIntent.putExtra("android.intent.extra.TEXT", MyApplication.shareMessage);
        whatsappIntent.putExtra("android.intent.extra.STREAM", videoUri);
        // setFlags replaces all flags, so it must come before addFlags. The other order would drop
        // the read permission.
        whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
