/*
 * Tests three base pieces. A service whose creation throws has the error logged instead of
 * crashing, BaseMessageHandler forwards posted messages, and a.encryptWithKey output decrypts with
 * AES keyed by the key's MD5.
 */
package com.lorridex.yvmz.barfuq.ro.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import oicq.wlogin_sdk.a.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

    /**
     * handleCreate throws so the test can check that BaseService catches the error and logs it at
     * ERROR under the ErrorLogger tag.
     */
    public static class FailingService extends BaseService {
        @Override
        protected void handleCreate() {
            throw new IllegalStateException("create failed");
        }
    }

    @Test
    public void serviceErrorIsLoggedNotThrown() {
        Robolectric.buildService(FailingService.class).create();
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ErrorLogger").get(0);
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.msg.contains("create failed"));
    }

    @Test
    public void messageHandlerHandsOnMessages() {
        final List<Integer> seen = new ArrayList<Integer>();
        BaseMessageHandler handler = new BaseMessageHandler(new BaseMessageHandler.IMessageHandler() {
            @Override
            public void handleMessage(Message msg) {
                seen.add(msg.what);
            }
        });
        // Delivered only when the main looper is idled, since Robolectric keeps it paused.
        handler.sendEmptyMessage(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[7]", seen.toString());
    }

    @Test
    public void encryptWithKeyPrefixesLengthAndUsesMd5Key() throws Exception {
        byte[] key = "secret".getBytes("UTF-8");
        byte[] data = {1, 2, 3};
        byte[] encrypted = new a().encryptWithKey(data, key);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // MD5 yields 16 bytes, so the decryption uses AES-128. The expected plaintext is a length
        // byte, 3, followed by the three data bytes.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key), "AES"));
        assertArrayEquals(new byte[] {3, 1, 2, 3}, cipher.doFinal(encrypted));
        // The caller's key array must come back unchanged.
        assertArrayEquals("secret".getBytes("UTF-8"), key);
    }
}
