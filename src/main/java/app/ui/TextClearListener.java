/*
 * Ends a label pulse: after the text scales back to normal size, it clears any view animation
 * still attached to the TextPulseListener's text view.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class TextClearListener extends AnimatorListenerAdapter {
    public final TextPulseListener owner;

    public TextClearListener(TextPulseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.owner.text.clearAnimation();
    }
}
