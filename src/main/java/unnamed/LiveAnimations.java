/*
 * Builds a new slide animation for the live room's panel on each call, lasting DURATION
 * milliseconds and moving only vertically, by fractions of the view's own height.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations of the live room's panel: out downwards and in upwards by its own height.
 */
public class LiveAnimations {

    private static final long DURATION = 300L;

    public static Animation hideAnimation() {
        // Y goes from 0 to 1 of the view's height, so a 200-pixel panel ends 200 pixels lower;
        // without setFillAfter the view returns to its place when the animation ends.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(DURATION);
        return animation;
    }

    public static Animation showAnimation() {
        // Y goes from 1 to 0: the panel starts one height below and ends in place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
