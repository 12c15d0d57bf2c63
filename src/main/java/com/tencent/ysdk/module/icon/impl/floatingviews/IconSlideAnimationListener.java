/*
 * Slide animations set and clear the same running flag as click animations.
 */
package com.tencent.ysdk.module.icon.impl.floatingviews;

class IconSlideAnimationListener extends IconClickAnimationListener {

    IconSlideAnimationListener(FloatingIconView view) {
        super(view);
    }
}
