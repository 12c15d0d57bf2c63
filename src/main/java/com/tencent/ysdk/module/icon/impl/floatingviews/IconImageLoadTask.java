/*
 * Blocking Runnable meant for a worker thread. It opens path as a URL and decodes the stream, then
 * posts the bitmap back so that both the cached field and the ImageView change on the view's
 * thread.
 */
package com.tencent.ysdk.module.icon.impl.floatingviews;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.ysdk.libware.file.YsdkLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches the icon image, then shows it on the view's thread.
 */
class IconImageLoadTask implements Runnable {

    private final FloatingIconView iconView;

    private final String path;

    IconImageLoadTask(FloatingIconView view, String path) {
        iconView = view;
        this.path = path;
    }

    @Override
    public void run() {
        // try-with-resources closes the stream. A malformed path throws MalformedURLException,
        // which is an IOException, so it is logged the same way as a failed read.
        try (InputStream in = new URL(path).openStream()) {
            final Bitmap bitmap = BitmapFactory.decodeStream(in);
            iconView.post(new Runnable() {
                @Override
                public void run() {
                    iconView.iconBitmap = bitmap;
                    iconView.iconView.setImageBitmap(bitmap);
                }
            });
        } catch (IOException e) {
            YsdkLog.log("YSDK_ICON_VIEW", "Icon load failed: " + e);
        }
    }
}
