/*
 * Robolectric tests that launch VideoDetailsActivity with an intent and check what the user would
 * see. Each test builds the screen through details, which registers shadow media info for the
 * file's path and puts the VideoItem and an "extra_from" code into the intent. The tests then
 * click views and read back player state, toasts, files on disk, the clipboard, dialogs and
 * started intents. Code 1012 with a file in the media dir covers saving, and 1013 with a file in
 * the save folder covers deleting, copying and sharing.
 */
package com.belrerix.likeevideodownloader;

import static com.belrerix.likeevideodownloader.TestSupport.clickDialogButton;
import static com.belrerix.likeevideodownloader.TestSupport.file;
import static com.belrerix.likeevideodownloader.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.View;

import app.actions.Tracker;

import app.video.model.VideoItem;

import com.like.without.watermark.video.downloader.R;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZVideoPlayer;

import com.google.android.gms.ads.InterstitialAd;

import common.util.CoreUtils;
import common.util.Tools;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {

    /**
     * MediaInfo(10000, 0) gives the shadow player a 10000 ms duration and no preparation delay for
     * this exact path, because ShadowMediaPlayer has no data for a source that was never
     * registered. setup() runs the controller through create, start, resume and visible.
     */
    static ActivityController<VideoDetailsActivity> details(File video, int from) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class);
        intent.putExtra("extra_model", new VideoItem(video.getAbsolutePath(), 1));
        intent.putExtra("extra_from", from);
        return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup();
    }

    @Test
    public void missingExtrasCloseTheScreen() {
        // The first launch has no extras at all. The second reuses the same intent with a model
        // whose path does not exist, and the screen must finish without creating a player.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class);
        VideoDetailsActivity activity = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        intent.putExtra("extra_model", new VideoItem("/no/video", 1));
        activity = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(activity.videoPlayer);
    }

    @Test
    public void playsTheVideoWithPlayPauseAndTheActivity() throws Exception {
        File video = file(CoreUtils.getMediaDir(), "123");
        ActivityController<VideoDetailsActivity> controller = details(video, 1012);
        VideoDetailsActivity activity = controller.get();
        assertEquals(video.getAbsolutePath(), JZMediaManager.getCurrentDataSource());
        // Right after setup the player must already be preparing this path, before any surface
        // exists.
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, activity.videoPlayer.currentState);
        // The device's screen hands the player its surface.
        JZMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        // The pause and resume checks below need the shadow MediaPlayer to exist, so the test
        // waits until JZMediaSystem has created it.
        waitFor(() -> ((JZMediaSystem) JZMediaManager.instance().jzMediaInterface).mediaPlayer != null);

        // A lifecycle pause must pause playback, and each click on the play/pause layout toggles
        // between playing and paused. Resume is expected to play again even though the last click
        // left the player paused.
        controller.pause();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PAUSE, activity.videoPlayer.currentState);
        View playPause = activity.findViewById(R.id.layoutPlayPauseVideo);
        playPause.performClick();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, activity.videoPlayer.currentState);
        playPause.performClick();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PAUSE, activity.videoPlayer.currentState);
        controller.resume();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, activity.videoPlayer.currentState);

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        // The controller reaches destroy through pause and stop, in lifecycle order. After
        // teardown the player must be back in its NORMAL state.
        controller.pause().stop().destroy();
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, activity.videoPlayer.currentState);
    }

    @Test
    public void saveShowsTheLoadedInterstitialOrLoadsOne() throws Exception {
        File video = file(CoreUtils.getMediaDir(), "123");
        VideoDetailsActivity activity = details(video, 1012).get();
        // With code 1012 the share button is expected to be hidden.
        assertEquals(View.GONE, activity.shareButton.getVisibility());
        InterstitialAd ad = activity.interstitialAd;
        // The stub ad completes its load with a runnable posted to the main looper. That runnable
        // has run by the time setup returns, so the ad already reads as loaded.
        assertTrue(ad.isLoaded());

        // The first save must show the loaded ad exactly once. The copy is expected in the save
        // folder as "123.mp4", with ".mp4" added to the source name "123".
        activity.saveDeleteButton.performClick();
        assertEquals(1, ad.shows);
        File saved = new File(Tools.getSaveFolder(), "123.mp4");
        waitFor(() -> "Video Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.exists());
        // When the copy already exists, the "Already Saved" toast appears at once, with no
        // waiting.
        activity.saveDeleteButton.performClick();
        assertEquals("Already Saved", ShadowToast.getTextOfLatestToast());

        assertTrue(saved.delete());
        // After the copy is deleted, the old ad is no longer loaded because showing it cleared
        // that flag. The click must therefore start one load on a new InterstitialAd instead of
        // showing the old ad again, and the save still has to finish.
        activity.saveDeleteButton.performClick();
        assertNotSame(ad, activity.interstitialAd);
        assertEquals(1, activity.interstitialAd.loads);
        assertEquals(1, ad.shows);
        waitFor(() -> "Video Saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deleteAsksThenDeletesAndCloses() throws Exception {
        File video = file(Tools.getSaveFolder(), "123.mp4");
        VideoDetailsActivity activity = details(video, 1013).get();
        // The test records a baseline count because events from setup or other tests may already
        // be posted. Only the difference is checked.
        int events = Tracker.analytics.posted.size();
        activity.saveDeleteButton.performClick();
        // Cancelling must leave both the file and the screen in place. Confirming must delete the
        // file, post exactly one event and finish the screen.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(video.exists());
        assertFalse(activity.isFinishing());

        activity.saveDeleteButton.performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(video.exists());
        assertEquals(events + 1, Tracker.analytics.posted.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copyLinkPutsTheVideoOnTheClipboard() throws Exception {
        File video = file(Tools.getSaveFolder(), "123.mp4");
        VideoDetailsActivity activity = details(video, 1013).get();
        // With code 1013 the share button copies the file's absolute path as plain text.
        activity.shareButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(video.getAbsolutePath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesToWhatsAppThroughTheFileProvider() throws Exception {
        File video = file(Tools.getSaveFolder(), "123.mp4");
        VideoDetailsActivity activity = details(video, 1013).get();
        TestSupport.forgetFileProviderRoots();
        activity.shareWhatsAppButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", intent.getPackage());
        // Equality means the intent must carry exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI must come from the app's ".provider" authority and end in the VideoDownloader
        // save folder.
        assertEquals("com.like.without.watermark.video.downloader.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/VideoDownloader/123.mp4"));
    }
}
