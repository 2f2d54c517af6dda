package app.video.fragments;

import android.view.View;

import common.util.CoreUtils;

/**
 * Opens the tutorial video from the fragment's activity, read at click time rather than when the
 * listener is built.
 */
public class WatchVideoClickListener implements View.OnClickListener {
    public final HowToUseFragment fragment;

    public WatchVideoClickListener(HowToUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CoreUtils.openTutorialVideo(fragment.getActivity());
    }
}
