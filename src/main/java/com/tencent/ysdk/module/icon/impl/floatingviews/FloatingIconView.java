/*
 * Shows a draggable floating icon in its own window through WindowManager. The constructor
 * inflates the layout and stores the icon size in static fields. The owner must call
 * setWindowLayoutParams before touches arrive or snapToEdge runs, because those paths use
 * layoutParams without a null check. onInterceptTouchEvent drives dragging: a press starts a spin
 * and cancels queued hides, a move past 12 px drags the window and highlights the listener's drop
 * area, and a release saves y for the user, snaps the window left and queues hide messages.
 * Delayed work goes to IconHandler as message codes 1 and -1.
 */
package com.tencent.ysdk.module.icon.impl.floatingviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.ysdk.framework.YsdkContext;
import com.tencent.ysdk.framework.config.Config;
import com.tencent.ysdk.framework.hotfix.impl.Fix;
import com.tencent.ysdk.libware.file.YsdkLog;
import com.tencent.ysdk.libware.ui.ScreenUtil;
import com.tencent.ysdk.libware.ui.res.ResourceIds;
import com.tencent.ysdk.libware.util.UrlUtil;
import com.tencent.ysdk.module.icon.IconApi;
import com.tencent.ysdk.module.icon.impl.IconConfigManager;
import com.tencent.ysdk.module.icon.impl.IconConstants;
import com.tencent.ysdk.module.icon.impl.IconReporter;
import com.tencent.ysdk.module.icon.impl.request.IconRequestManager;
import com.tencent.ysdk.module.msgbox.impl.MsgBoxStore;
import com.tencent.ysdk.module.user.UserApi;

public class FloatingIconView extends LinearLayout
        implements View.OnClickListener {

    /**
     * Static, so the most recently constructed view sets them and other code can read them without
     * an instance.
     */
    public static int iconWidth, iconHeight;

    private WindowManager windowManager;

    private View iconLayout;

    public ImageView iconView;

    private ImageView redLeft;

    private ImageView redRight;

    /**
     * Static cache, where 0 means not yet resolved or not found, so getStatusBarHeight retries the
     * lookup while it stays 0.
     */
    private static int statusBarHeight;

    /**
     * Finger position inside the view at ACTION_DOWN, kept as a grab offset so the window follows
     * the finger instead of jumping its corner to it.
     */
    private float downX;

    private float downY;

    /**
     * Screen position at ACTION_DOWN with the status bar removed, compared by hasMoved against
     * rawX/rawY.
     */
    private float downRawX;

    private float downRawY;

    /**
     * Latest screen position of any intercepted event, shifted by the status bar height so it
     * matches window coordinates.
     */
    private float rawX;

    private float rawY;

    /**
     * Stays null until setWindowLayoutParams; getIconX and getIconY handle null, the drag and snap
     * paths do not.
     */
    private WindowManager.LayoutParams layoutParams = null;

    /**
     * When set, loadIconImage shows this bitmap and starts no download, even if the path differs.
     */
    Bitmap iconBitmap;

    public volatile boolean running = false;

    private Animation rotateAnimation;

    /**
     * Checked while dragging at a screen edge; stopIconAnimation is the only place here that
     * resets it.
     */
    private boolean pendingHide;
    /**
     * scheduleHide posts -1 and scheduleAutoHide posts 1, and ACTION_DOWN removes both so nothing
     * queued fires while the icon is held.
     */
    Handler handler = new IconHandler(this, YsdkContext.getInstance().getLooper(0));

    /**
     * Optional drop target; when present, its bounds decide whether a release hides the icon.
     */
    private IconTouchListener touchListener;

    /**
     * Resource ids are looked up by name at runtime, and the icon size is read from the inflated
     * layout's params.
     */
    public FloatingIconView(Context context) {
        super(context);
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(
                ResourceIds.getLayoutId("com_tencent_ysdk_icon_icon_view"), this);
        iconLayout = findViewById(ResourceIds
                .getViewId("com_tencent_ysdk_icon_icon_layout"));
        iconView = findViewById(ResourceIds
                .getViewId("com_tencent_ysdk_icon_icon"));
        redLeft = findViewById(ResourceIds
                .getViewId("com_tencent_ysdk_icon_icon_redl"));
        redRight = findViewById(ResourceIds
                .getViewId("com_tencent_ysdk_icon_icon_redr"));
        iconView.setOnClickListener(this);
        iconWidth = iconLayout.getLayoutParams().width;
        iconHeight = iconLayout.getLayoutParams().height;
        initRotateAnimation();
        Class<Fix> fixClass = Fix.class;
    }

    /**
     * Built once and reused on every ACTION_DOWN.
     */
    private void initRotateAnimation() {
        if (rotateAnimation == null) {
            // Turns from 359 to 0 degrees around the centre at 800 ms per turn, spinning until it
            // is cleared.
            rotateAnimation = new RotateAnimation(359, 0, Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(800L);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
        }
    }

    /**
     * Only the right dot is toggled, and INVISIBLE keeps its space so the layout does not shift.
     */
    public void updateRedPoint() {
        boolean hasRedPoint = RedPointManager.getInstance().hasRedPoint();
        Log.d(IconConstants.TAG, "Icon updateViewRed point " + hasRedPoint);
        if (hasRedPoint) {
            redRight.setVisibility(View.VISIBLE);
        } else {
            redRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Delay is in milliseconds, and zero or negative posts the hide at once.
     */
    public void scheduleHide(int delay) {
        if (delay > 0) {
            handler.sendEmptyMessageDelayed(-1, delay);
        } else {
            handler.sendEmptyMessage(-1);
        }
    }

    public void setWindowLayoutParams(WindowManager.LayoutParams params) {
        layoutParams = params;
    }

    /**
     * A null argument is ignored, so an earlier listener stays in place.
     */
    public void setTouchListener(IconTouchListener iconTouchListener) {
        if (iconTouchListener != null) {
            touchListener = iconTouchListener;
        }
    }

    /**
     * Checks run in order: an empty path logs and stops, a cached bitmap wins, an invalid URL is
     * silently dropped, and only then does a background thread fetch the image.
     */
    public void loadIconImage(String path) {
        if (TextUtils.isEmpty(path)) {
            YsdkLog.log("YSDK_ICON_VIEW", "Icon URL is Empty can`t update");
            return;
        }
        if (iconBitmap != null) {
            iconView.setImageBitmap(iconBitmap);
            return;
        }
        if (UrlUtil.isInvalid(path)) {
            return;
        }
        new Thread(new IconImageLoadTask(this, path)).start();
    }

    private void applyLayoutParams(WindowManager.LayoutParams params) {
    }

    /**
     * Also brings back the full opacity that slideToEdge lowers, using setAlpha only on API 11 and
     * above where it exists.
     */
    public void snapToEdge(boolean onLeft) {
        final int screenWidth = IconConfigManager.getInstance().getScreenWidth();
        if (onLeft) {
            layoutParams.x = 0;
        } else {
            layoutParams.x = screenWidth;
        }
        windowManager.updateViewLayout(this, layoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            iconView.setAlpha(1.0F);
    }

    /**
     * Returns 0 before the window has params.
     */
    public int getIconX() {
        return layoutParams == null ? 0 : layoutParams.x;
    }

    /**
     * Before the window is positioned, this falls back to the saved or configured height.
     */
    public int getIconY() {
        int y = 92;
        if (layoutParams != null) {
            YsdkLog.debug("y:" + layoutParams.y);
            y = layoutParams.y;
        } else {
            y = loadSavedY();
        }
        return y;
    }

    /**
     * Prefers the pixel y saved per open_id on ACTION_UP. Otherwise it reads YSDK_ICON_LOCATION,
     * default 92, and converts it with ScreenUtil.dpToPx.
     */
    private int loadSavedY() {
        int y = 92;
        Object lastY = MsgBoxStore.get("YSDK_ICON_VIEW" + UserApi.getInstance().getLoginRecord().open_id);
        if (lastY != null) {
            y = (Integer) lastY;
        } else {
            int heightReal = Config.readConfig("YSDK_ICON_LOCATION", 92);
            y = ScreenUtil.dpToPx(YsdkContext.getInstance().getContext(), heightReal);

            YsdkLog.debug("height:" + y);
        }

        return y;
    }

    /**
     * Clears whatever animation is on iconView, including the drag spin, click spin and dim.
     */
    public void stopIconAnimation() {
        iconView.clearAnimation();
        pendingHide = false;
    }

    /**
     * Cancels a running slide so a touched icon is handled at its real position.
     */
    public void clearIconLayoutAnimation() {
        if (iconLayout.getAnimation() != null) {
            iconLayout.clearAnimation();
        }
    }

    /**
     * Posts code 1 after 3000 ms.
     */
    public void scheduleAutoHide() {
        Message msg = Message.obtain();
        msg.what = 1;
        handler.sendMessageDelayed(msg, 3*1000);
    }

    /**
     * Sees every touch before the child ImageView, so drags work even though the icon has a click
     * listener. The initial true is only returned on the early ACTION_UP path, and every other
     * path returns super's result.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = true;
        clearIconLayoutAnimation();
        rawX = event.getRawX();
        rawY = event.getRawY() - getStatusBarHeight();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                iconView.startAnimation(rotateAnimation);
                downX = event.getX();
                downY = event.getY();

                downRawX = event.getRawX();
                downRawY = event.getRawY() - getStatusBarHeight();
                // Tells the config manager a drag is in progress, so the listener can react.
                if (touchListener != null)
                    IconConfigManager.getInstance().setDragging(touchListener, true);
                handler.removeMessages(1);
                handler.removeMessages(-1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    iconView.setAlpha(1.0F);
                break;
            // Release sequence: stop the spin, queue auto-hide, hide and send a request if the
            // release lands inside the drop bounds, save y for the user, then snap to the left
            // edge. The bounds test uses raw coordinates, without removing the status bar.
            case MotionEvent.ACTION_UP:
                stopIconAnimation();
                scheduleAutoHide();
                if (touchListener != null) {
                    IconConfigManager.getInstance().setDragging(touchListener, false);
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    Rect rect = touchListener.getBounds();
                    if (rect.contains(x, y)) {
                        hideAndRequest();
                    }
                }
                MsgBoxStore.put("YSDK_ICON_VIEW" + UserApi.getInstance().getLoginRecord().open_id, layoutParams.y);

                snapToEdge(true);
                // rawX minus the grab offset is the window x the finger implies, for example 30 -
                // 40 = -10. A negative value posts the hide at once and returns true, and anything
                // else hides after 10 s.
                if (rawX - downX < 0.0F) {
                    scheduleHide(0);
                    return result;
                }
                scheduleHide(10000);
                break;
            // Drags only once the threshold is passed, and marks the drop target active while the
            // finger is inside its bounds.
            case MotionEvent.ACTION_MOVE:
                if (hasMoved()) {
                    updateIconPosition();
                    if (touchListener != null) {
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        Rect rect = touchListener.getBounds();
                        if (rect.contains(x, y))
                            touchListener.setActive(true);
                        else
                            touchListener.setActive(false);
                    }
                }
                break;
            default:
                break;
        }
        result = super.onInterceptTouchEvent(event);
        return result;
    }

    /**
     * The check is against the down point, not a latch. A press at (100,200) that reaches
     * (110,213) counts as moved (dy 13), and returning within 12 px counts as still again.
     */
    private boolean hasMoved() {
        return ((Math.abs(rawX - downRawX) > 12.0F) || (Math
                .abs(rawY - downRawY) > 12.0F));
    }

    /**
     * Window corner equals finger minus grab offset, raised 60 px. For example rawX 300 and downX
     * 20 give x 280, and rawY 500 and downY 30 give y 410. An x at or below 0, or within 90 px of
     * the right edge, stops the animation when a hide is pending.
     */
    private void updateIconPosition() {
        layoutParams.x = ((int) (rawX - downX));
        layoutParams.y = ((int) (rawY - downY));
        layoutParams.y -= 60;
        final int screenWidth = IconConfigManager.getInstance().getScreenWidth();
        if ((layoutParams.x <= 0)
                || (layoutParams.x >= screenWidth - 90)) {
            if (pendingHide) {
                stopIconAnimation();
            }
        }
        applyLayoutParams(layoutParams);
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * Clears the red-point flag but does not call updateRedPoint, so the dot's visibility is not
     * refreshed here.
     */
    @Override
    public void onClick(View view) {
        RedPointManager.getInstance().setRedPoint(false);
        playClickAnimation();
        IconReporter.report("YSDK_Icon_CLICK_ICON", 0, "onClick", null);
    }

    /**
     * One 300 ms turn held at its end by fillAfter, with IconClickAnimationListener receiving its
     * callbacks.
     */
    private void playClickAnimation() {
        RotateAnimation animation = new RotateAnimation(359f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setRepeatCount(0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setAnimationListener(new IconClickAnimationListener(this));
        iconView.setAnimation(animation);
        iconView.startAnimation(animation);
    }
    /**
     * Reads the platform dimen status_bar_height; if it is absent the cache stays 0 and
     * coordinates go unshifted.
     */
    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            int rid = getResources().
                    getIdentifier("status_bar_height", "dimen", "android");
            if (rid > 0) {
                statusBarHeight = getResources().
                        getDimensionPixelSize(rid);
            }

        }
        return statusBarHeight;
    }

    /**
     * Fades to half over 300 ms and holds it through fillAfter, as an animation rather than a
     * change to the view's alpha.
     */
    final void dimIcon() {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.5F);
        animation.setDuration(300);
        animation.setFillAfter(true);
        iconView.startAnimation(animation);
    }

    /**
     * Slides the layout 60% of its own width toward the nearer edge. On a 1080 px screen the
     * halfway point is 540, so x 200 slides left and x 540 slides right.
     */
    final void slideToEdge() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            iconView.setAlpha(0.5F);
        }
        int x = getIconX();
        int halfScreen = IconConfigManager.getInstance().getScreenWidth() / 2;
        boolean slideLeft = x < halfScreen;
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0F,
                Animation.RELATIVE_TO_SELF,
                slideLeft ? -0.6F : 0.6F,
                Animation.RELATIVE_TO_SELF,
                0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setAnimationListener(new IconSlideAnimationListener(this));
        iconLayout.startAnimation(animation);
    }

    /**
     * Hides through IconApi first, then sends the hide request with a callback that holds this
     * view.
     */
    private void hideAndRequest() {
        IconApi.getInstance().hideIcon();
        IconHideRequestCallback callback = new IconHideRequestCallback(this);
        IconRequestManager.getInstance().sendHideRequest(callback);
    }
}
