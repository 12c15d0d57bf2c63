// Stand-in for the game SDK's screen helper.
package com.tencent.ysdk.libware.ui;

import android.content.Context;

public class ScreenUtil {
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
