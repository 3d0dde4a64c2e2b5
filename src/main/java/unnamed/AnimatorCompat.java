/*
 * Exposes ObjectAnimator.setAutoCancel as a static helper that passes the flag through unchanged.
 */
package unnamed;

import android.animation.ObjectAnimator;

public class AnimatorCompat {

    public static void setAutoCancel(ObjectAnimator animator, boolean cancel) {
        animator.setAutoCancel(cancel);
    }
}
