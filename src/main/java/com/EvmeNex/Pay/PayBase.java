/*
 * Base for pay back ends. Lifecycle hooks do nothing by default, Exit finishes the Activity, and
 * results go through a static listener shared by every instance. A subclass's pay must store the
 * listener in iPayListener before PayResult runs, or PayResult dereferences null.
 */
package com.EvmeNex.Pay;

import android.app.Activity;

/**
 * 计费基类
 *         封装了基本的方法
 */
public abstract class PayBase {

    public static final String CANCEL_FLAG = "cancel";
    private static final String TAG = "PayBase";
    public int isMusicEnable;
    public Activity gContext;



    public PayBase(Activity context) {

        this.gContext = context;
        isMusicEnable = 1;

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onDestroy() {

    }

    public void More() {


    }

    public void Exit() {
        gContext.finish();
    }

    public int isMusicEnabled() {

        return isMusicEnable;
    }

    /**
     * 支付入口（每个接口都必须实现接口）
     *
     * @param iPayListener
     */
    public abstract void pay(IPayListener iPayListener);

    protected void PayResult(boolean isSuccess, int payIndex) {
        // Passes the number on as decimal text, e.g. 3 becomes "3".
        PayResult(isSuccess, String.valueOf(payIndex));
    }
    protected void PayResult(boolean isSuccess, String payIndex) {
        iPayListener.onPayResult(isSuccess, payIndex);
    }
    /**
     * Static, so the listener from the most recent pay call receives every later result, whichever
     * instance reports it.
     */
    public static IPayListener iPayListener;
    /**
     * 用户ID
     */
    public static String userId = "11111111111";
}
