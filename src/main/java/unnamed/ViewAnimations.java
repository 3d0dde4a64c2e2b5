/*
 * Static helpers that run view animations, either XML animations loaded with the application
 * context or property animations with a fixed length. The optional start and end callbacks are
 * checked for null before use. Rotation and margin animations last 400 ms and fades 200 ms.
 * startRotation and stopRepeat work as a pair: one starts an endless spin and the other lets it
 * finish.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.lang.ref.WeakReference;

public class ViewAnimations {

    /**
     * Called once the animation has ended; the helpers accept null and then skip the call.
     */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    public interface AnimationStartListener {
        void onStart();
    }

    public static void rotate180(View view, AnimationEndListener animationEndListener) {
        animateWithListener(view, R.anim.rotate_180_animation, animationEndListener);
    }

    public static void rotate360(View view, AnimationEndListener animationEndListener) {
        animateWithListener(view, R.anim.rotate_360_animation, animationEndListener);
    }

    /**
     * A null view is ignored. Example: alpha 0 fades the view out over 200 ms, but it stays laid
     * out and visible to touch.
     */
    public static void fadeTo(View view, float alpha) {
        if (view != null) {
            ViewPropertyObjectAnimator.animate(view).alpha(alpha).setDuration(200L).start();
        }
    }

    /**
     * As with fadeTo, but the listener runs at the end; it is not called when the view is null,
     * since nothing starts.
     */
    public static void fadeToWithEnd(View view, float alpha, final AnimationEndListener animationEndListener) {
        if (view != null) {
            ViewPropertyObjectAnimator.animate(view).alpha(alpha).addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    AnimationEndListener listener = animationEndListener;
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                }
            }).setDuration(200L).start();
        }
    }

    /**
     * Unlike the fades, this does not check for a null view.
     */
    public static void scaleLike(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(GarveNexApplication.getInstance().getApplicationContext(), R.anim.scale_like_animation));
    }

    /**
     * Animates rotation and bottom margin together in one 400 ms run, so both start and end at the
     * same moment.
     */
    public static void rotateWithMargin(View view, int rotationHour, int jobRoleMarginBottom, final AnimationStartListener animationStartListener, final AnimationEndListener animationEndListener) {
        ViewPropertyObjectAnimator.animate(view).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                AnimationEndListener listener = animationEndListener;
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                AnimationStartListener listener = animationStartListener;
                if (listener != null) {
                    listener.onStart();
                }
            }
        }).rotation(rotationHour).bottomMargin(jobRoleMarginBottom).setDuration(400L).start();
    }

    public static void rotateTo(View view, int rotation, final AnimationStartListener animationStartListener, final AnimationEndListener animationEndListener) {
        ViewPropertyObjectAnimator.animate(view).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                AnimationEndListener listener = animationEndListener;
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                AnimationStartListener listener = animationStartListener;
                if (listener != null) {
                    listener.onStart();
                }
            }
        }).rotation(rotation).setDuration(400L).start();
    }

    /**
     * Loads the XML animation each time, so every call gets its own Animation with its own
     * listener.
     */
    public static void animateWithListener(View view, int animationRes, final AnimationEndListener animationEndListener) {
        Animation loadAnimation = AnimationUtils.loadAnimation(GarveNexApplication.getInstance().getApplicationContext(), animationRes);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationEndListener listener = animationEndListener;
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        view.startAnimation(loadAnimation);
    }

    /**
     * A null listener leaves the animation without one instead of being set.
     */
    public static void startAnimation(View view, int animationRes, Animation.AnimationListener animationListener) {
        Animation loadAnimation = AnimationUtils.loadAnimation(GarveNexApplication.getInstance().getApplicationContext(), animationRes);
        if (animationListener != null) {
            loadAnimation.setAnimationListener(animationListener);
        }
        view.startAnimation(loadAnimation);
    }

    /**
     * Posts the start to the message queue of the calling thread's Looper, so it runs after the
     * current work on that thread; the thread must have a Looper. If the view has been collected
     * by then, nothing runs.
     */
    public static void startAnimationLater(final WeakReference<View> weakReference, int animationRes, Animation.AnimationListener animationListener) {
        final Animation loadAnimation = AnimationUtils.loadAnimation(GarveNexApplication.getInstance().getApplicationContext(), animationRes);
        loadAnimation.setAnimationListener(animationListener);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                View view = weakReference.get();
                if (view != null) {
                    view.startAnimation(loadAnimation);
                }
            }
        });
    }

    public static void startRotation(Context context, View view) {
        if (!(context == null || view == null)) {
            Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
            // A repeat count of -1 is Animation.INFINITE, so the view keeps spinning until
            // stopRepeat or another animation replaces it.
            loadAnimation.setRepeatCount(-1);
            view.startAnimation(loadAnimation);
        }
    }

    /**
     * Setting the repeat count to 0 lets the spin from startRotation end after its current turn
     * instead of going on; a view with no animation is left as it is.
     */
    public static void stopRepeat(View view) {
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().setRepeatCount(0);
        }
    }
}
