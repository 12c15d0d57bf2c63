/*
 * Writes the shared running field of the FloatingIconView it was built with;
 * IconSlideAnimationListener reuses it unchanged.
 */
package com.tencent.ysdk.module.icon.impl.floatingviews;

import android.view.animation.Animation;

/**
 * Marks the icon as running while its animation plays.
 */
class IconClickAnimationListener implements Animation.AnimationListener {

    private final FloatingIconView iconView;

    IconClickAnimationListener(FloatingIconView view) {
        iconView = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        iconView.running = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        iconView.running = false;
    }

    /**
     * Repeats leave the flag as it is, so it stays true until the final end.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
