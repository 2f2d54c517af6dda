/*
 * Click handler that passes the host activity's current video model to AppUtils.copyLink, using
 * the activity from getActivity as the context.
 */
package app.ui;

import android.view.View;

import app.util.AppUtils;

import com.belrerix.likeevideodownloader.VideoDetailsActivity;

public class CopyLinkListener implements View.OnClickListener {

    public final VideoDetailsActivity activity;

    public CopyLinkListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.copyLink(this.activity.getActivity(), VideoDetailsActivity.getVideoModel(this.activity));
    }
}
