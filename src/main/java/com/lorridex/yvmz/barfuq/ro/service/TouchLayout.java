/*
 * A RelativeLayout whose window-attachment, visibility, scroll and touch callbacks each call the
 * RelativeLayout implementation inside a try/catch that logs any Throwable through ErrorLogger.
 * All of them except dispatchTouchEvent are final, so subclasses can only customise touch dispatch
 * and must guard their own failures.
 */
package com.lorridex.yvmz.barfuq.ro.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchLayout extends RelativeLayout{

    public TouchLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TouchLayout(Context context) {
        super(context);
    }

    @Override
    public final void onAttachedToWindow() {
        try {
            super.onAttachedToWindow();
        } catch (final Throwable t) {
            ErrorLogger.logError(t);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (final  Throwable t) {
            ErrorLogger.logError(t);
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        try {
            super.onWindowVisibilityChanged(visibility);
        } catch (final Throwable t) {
            ErrorLogger.logError(t);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A failed dispatch reports the event as unhandled, so ancestor views may handle it
        // instead; an override that skips super bypasses this guard.
        boolean returnValue = false;
        try {
            returnValue = super.dispatchTouchEvent(ev);
        } catch(final Throwable t) {
            ErrorLogger.logError(t);
        }

        return returnValue;
    }

    @Override
    public final void computeScroll() {
        try {
            super.computeScroll();
        } catch (final  Throwable t) {
            ErrorLogger.logError(t);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // If this returns false for a failing ACTION_DOWN, the view receives none of that
        // gesture's later events.
        boolean returnValue = false;
        try {
            returnValue = super.onTouchEvent(event);
        } catch(final Throwable t) {
            ErrorLogger.logError(t);
        }

        return returnValue;
    }
}
