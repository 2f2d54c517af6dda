package common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.video.model.VideoItem;

import com.belrerix.likeevideodownloader.MyApplication;

import java.io.File;

/**
 * The save folder and what is done with the videos in it.
 */
public class Tools {

    public static void toast(Context context, String message) {
        CoreUtils.showToast(context, message);
    }

    /** Tells the media scanner that the file was added or removed. */
    public static void scanMedia(File file) {
        MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[] { file.getAbsolutePath() }, null, null);
    }

    /** Where saved videos go, as NAME.mp4; the saved tab lists it. */
    public static File getSaveFolder() {
        return new File(Environment.getExternalStorageDirectory(), "VideoDownloader");
    }

    public static void shareVideo(Activity activity, VideoItem video) {
        Uri uri = FileProvider.getUriForFile(activity, "com.like.without.watermark.video.downloader.provider", new File(video.path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, MyApplication.shareMessage);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share video"));
    }

    public static boolean isAlreadySaved(VideoItem video) {
        return new File(getSaveFolder(), new File(video.path).getName() + ".mp4").exists();
    }
}
