/*
 * Builds a float property animator without starting it; property names a setter on target, such as
 * alpha.
 */
package raltara.background.wallpaper.hd.wallpaper4k.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public class AnimatorFactory {

    public static Animator ofFloat(Object target, String property, float... values) {
        return ObjectAnimator.ofFloat(target, property, values);
    }
}
