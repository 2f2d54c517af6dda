/*
 * Plays one video passed in the launching Intent and offers save or delete, copy-link and WhatsApp
 * buttons, each handled by a listener class that reads the player, model and source value through
 * the static accessors. The from value picks between download mode (1012, sharing buttons hidden)
 * and delete mode. Lifecycle callbacks forward to JZVideoPlayer's static controls so playback
 * follows the screen.
 */
package com.belrerix.likeevideodownloader;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ui.CopyLinkListener;
import app.ui.DownloadButtonListener;
import app.ui.SaveOrDeleteListener;
import app.ui.ToolbarActivity;
import app.ui.WhatsAppShareListener;
import app.video.model.VideoItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.like.without.watermark.video.downloader.R;

import common.util.AppUtils;

public class VideoDetailsActivity extends ToolbarActivity {

    public JZVideoPlayerStandard videoPlayer;

    public ImageView saveDeleteButton;
    public ImageView shareButton;
    public ImageView shareWhatsAppButton;

    /**
     * Read from the "extra_model" and "extra_from" Intent extras; from defaults to -1 when the
     * extra is absent.
     */
    public VideoItem videoModel;
    public int from;

    public InterstitialAd interstitialAd;

    /**
     * Each call replaces the previous ad with a new one that starts loading; showInterstitialAd
     * shows it only once loaded and otherwise starts another load.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        AdRequest adRequest = AppUtils.createAdRequest();
        interstitialAd.loadAd(adRequest);
    }

    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        videoModel = (VideoItem) getIntent().getSerializableExtra("extra_model");
        from = getIntent().getIntExtra("extra_from", -1);

        // Both early exits return before setContentView, so videoPlayer stays null; the null check
        // in onResume depends on this.
        if (videoModel == null) {
            finish();
        } else if (from == -1) {
            finish();
        } else {
            setContentView(R.layout.activity_video_details);
            setupToolbar("");
            showBackButton();
            loadInterstitialAd();

            videoPlayer = findView(R.id.jzVideoPlayer);

            saveDeleteButton = findView(R.id.imgBtnSaveAndDeleteDetails);
            shareButton = findView(R.id.imgBtnShareVideoDetails);
            shareWhatsAppButton = findView(R.id.imgBtnShareVideoWhatsAppDetails);

            // The same path is the playback source and, through Glide, the thumbnail image;
            // playback starts at once.
            videoPlayer.setUp(videoModel.path, 0, "");
            Glide.with(getActivity()).load(videoModel.path).apply(new RequestOptions().centerCrop()).into(videoPlayer.thumbImageView);
            videoPlayer.startVideo();

            // Clicks on the layoutPlayPauseVideo area go to DownloadButtonListener.
            findView(R.id.layoutPlayPauseVideo).setOnClickListener(new DownloadButtonListener(this));

            shareButton.setOnClickListener(new CopyLinkListener(this));
            shareWhatsAppButton.setOnClickListener(new WhatsAppShareListener(this));

            // 1012 matches the value MainActivity's first tab hands to its list; any other value
            // except -1 takes the delete branch and keeps both share buttons visible.
            if (from == 1012) {
                saveDeleteButton.setImageResource(R.drawable.ic_downlaod);
                shareButton.setVisibility(View.GONE);
                shareWhatsAppButton.setVisibility(View.GONE);
            } else {
                saveDeleteButton.setImageResource(R.drawable.ic_delete);
            }
            // One listener serves both modes and can read the mode through getFrom.
            saveDeleteButton.setOnClickListener(new SaveOrDeleteListener(this));
        }
    }

    // Static accessors used by the button listeners.
    public static JZVideoPlayerStandard getVideoPlayer(VideoDetailsActivity activity) {
        return activity.videoPlayer;
    }

    public static VideoItem getVideoModel(VideoDetailsActivity activity) {
        return activity.videoModel;
    }

    public static int getFrom(VideoDetailsActivity activity) {
        return activity.from;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (videoPlayer != null) {
            // A player still in its initial state is started; other states are handed to the
            // library's static pause or resume helpers.
            if (videoPlayer.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL) {
                videoPlayer.startVideo();
            } else if (videoPlayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                JZVideoPlayer.goOnPlayOnPause();
            } else {
                JZVideoPlayer.goOnPlayOnResume();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is static and releases every player the library tracks, not only this
        // one.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
    }
}
