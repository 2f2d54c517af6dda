/*
 * Static helpers that copy a video's path to the clipboard, open the tutorial video, show toasts,
 * check whether a video is already in the save folder, and turn the startup JSON answer into an
 * optional store dialog. Apart from copyLink and handleStartupResponse, each method only forwards
 * to CoreUtils or Tools.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.actions.DialogCancelListener;
import app.actions.MarketRedirectListener;
import app.video.model.VideoItem;

import common.util.CoreUtils;
import common.util.Tools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the details screen, the drawer and the startup request.
 */
public class AppUtils {

    public static void copyLink(Context context, VideoItem video) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts video.path on the clipboard as plain text labelled "link", then confirms with a
        // short toast through showToast.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", video.path));
        showToast(context, "Link Copied");
    }

    public static void showDemoVideo(Activity activity) {
        CoreUtils.openTutorialVideo(activity);
    }

    public static void showToast(Context context, String message) {
        CoreUtils.showToast(context, message);
    }

    /**
     * When the startup answer asks to move ("move" true with a "package"), offers the store page
     * of that package. Any other answer does nothing.
     */
    public static void handleStartupResponse(Activity activity, String response) throws JSONException {
        // Text that is not a JSON object throws JSONException here, before any dialog is built, so
        // the caller must handle it.
        JSONObject json = new JSONObject(response);
        // optString gives an empty string when "package" is absent, so the isEmpty test below
        // covers a missing key as well as an empty value.
        String packageName = json.optString("package");
        // Example: {"move": true, "package": "p"} shows the dialog; with "move" false or missing,
        // optBoolean gives false and nothing is shown.
        if (json.optBoolean("move") && !packageName.isEmpty()) {
            new AlertDialog.Builder(activity)
                    .setTitle(json.optString("title"))
                    .setMessage(json.optString("message"))
                    .setPositiveButton("Install", new MarketRedirectListener(activity, packageName))
                    .setNegativeButton("Later", new DialogCancelListener())
                    .show();
        }
    }

    /**
     * True when the save folder already holds a file named after the last segment of video.path
     * plus ".mp4", the same name a saved copy gets.
     */
    public static boolean isSaved(VideoItem video) {
        return Tools.isAlreadySaved(video);
    }
}
