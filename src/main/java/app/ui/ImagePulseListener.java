/*
 * Finishes the first step of a tab icon pulse. When that animation ends, it may highlight the tab,
 * then scales the icon back to normal size over 60 ms. ImageClearListener handles the end of that
 * step.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrerix.likeevideodownloader.MainActivity;

public class ImagePulseListener extends AnimatorListenerAdapter {
    public final MainActivity activity;
    public final ImageView image;
    public final boolean shouldUpdate;
    public final TextView label;

    public ImagePulseListener(MainActivity activity, boolean shouldUpdate, ImageView image, TextView label) {
        this.activity = activity;
        this.shouldUpdate = shouldUpdate;
        this.image = image;
        this.label = label;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The tab's icon and label are highlighted only when shouldUpdate is set, and this happens
        // before the shrink starts.
        if (this.shouldUpdate) {
            MainActivity.highlightTab(this.activity, this.image, this.label);
        }
        this.image.animate().setDuration(60).scaleX(1.0f).scaleY(1.0f).setListener(new ImageClearListener(this)).start();
    }
}
