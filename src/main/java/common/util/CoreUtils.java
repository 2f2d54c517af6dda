package common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.like.without.watermark.video.downloader.R;

import java.io.File;

/**
 * Toasts, the media folders that the video app leaves its videos in, and the tutorial video.
 */
public class CoreUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void notifyFileDeleted(File file) {
        Tools.scanMedia(file);
    }

    /** The video app's folder on external storage. */
    public static File getMediaDir() {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/video.like/files/videos");
    }

    /** The lite video app's folder on external storage. */
    public static File getExtraMediaDir() {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/video.like.lite/files/videos");
    }

    public static File getVideoDir() {
        return Tools.getSaveFolder();
    }

    public static void openTutorialVideo(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.tutorial_video_url))));
    }

    public static void logError(String message, Throwable throwable) {
        Log.e("CoreUtils", message, throwable);
    }
}
