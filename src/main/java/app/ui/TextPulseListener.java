/*
 * Second step of a label pulse: when the first animation ends, the text scales back to 1.0 over 60
 * ms, and TextClearListener clears the view when that finishes.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.belrerix.likeevideodownloader.MainActivity;

public class TextPulseListener extends AnimatorListenerAdapter {
    public final TextView text;

    public TextPulseListener(MainActivity activity, TextView text) {
        this.text = text;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.text.animate().setDuration(60).scaleX(1.0f).scaleY(1.0f).setListener(new TextClearListener(this)).start();
    }
}
