/*
 * Inflates the how-to-use screen, connects the watch-video card to WatchVideoClickListener and
 * asks the host to show its ad banner, which requires that host to be a MainActivity or the cast
 * throws.
 */
package app.video.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrerix.likeevideodownloader.MainActivity;
import com.like.without.watermark.video.downloader.R;

public class HowToUseFragment extends BaseFragment {

    public View watchVideoButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_how_to_use, container, false);

        watchVideoButton = view.findViewById(R.id.cardBtnWatchVideo);

        // The listener keeps this fragment so the click can read getActivity() later.
        watchVideoButton.setOnClickListener(new WatchVideoClickListener(this));

        ((MainActivity) getActivity()).showAdBanner();

        return view;
    }
}
