/*
 * When the image's scale-back animation ends, it clears any view animation left on the owner's
 * image, ending the pulse that ImagePulseListener continues.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ImageClearListener extends AnimatorListenerAdapter {
    public final ImagePulseListener owner;

    public ImageClearListener(ImagePulseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.owner.image.clearAnimation();
    }
}
