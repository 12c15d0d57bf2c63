/*
 * Robolectric tests for PushRelaxUtils and ConnectNetMessage. They cover the shared-preferences
 * store, channel values read from config, carrier mapping from the SIM's IMSI, MD5, a form POST to
 * a local HTTP server, and the network report string. Each test starts from fresh singletons with
 * the phone-state permission granted.
 */
package com.EvmeNex.Log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.EvmeNex.Log.ConnectNetTask.ConnectNetMessage;
import com.EvmeNex.Pay.Singletons;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushRelaxUtilsTest {

    private Application app;
    private PushRelaxUtils utils;

    @Before
    public void setUp() throws Exception {
        // Clears cached singletons first so that getInstance builds a new one bound to this test's
        // application.
        Singletons.reset();
        app = RuntimeEnvironment.getApplication();
        // Granted so that reading the subscriber ID for the carrier tests is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        utils = PushRelaxUtils.getInstance(app);
    }

    private void setImsi(String imsi) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
    }

    /**
     * commit writes to the default push file until initSp names another one. getPGPayInfo reads a
     * whole file back as strings, so the int 3 comes back as "3" and the pay file holds only paid.
     */
    @Test
    public void settingsStore() {
        utils.commit("08:30", "morning");
        utils.commit("count", 3);
        assertEquals("morning", utils.getStringValueFromSp("08:30", null));
        utils.removeSpValueByKey("08:30");
        assertNull(utils.getStringValueFromSp("08:30", null));
        utils.initSp("pay_file");
        utils.commit("paid", true);
        assertEquals("{paid=true}", utils.getPGPayInfo("pay_file").toString());
        assertEquals("3", utils.getPGPayInfo(PushConstant.PUSH_SHARED_FILE).get("count"));
    }

    @Test
    public void channelsFromPgconfig() {
        assertEquals("TestChannel", utils.getChannel());
        assertEquals("uu_default", utils.getUUChannel());
        assertEquals("td_default", utils.GetTDAppChannel());
        assertEquals("config_default", utils.getConfigChannel());
        assertNull(utils.getConfigChannel("missing"));
    }

    @Test
    public void carrierFromImsi() {
        // Expected pairs: an IMSI starting 46007 gives YD, 46001 gives LT, 46003 gives DX, and
        // 31026 gives an empty string. The IMSI is passed as the assertion message so a failure
        // names its case.
        String[][] cases = {{"460071234567890", "YD"}, {"460011234567890", "LT"},
                {"460031234567890", "DX"}, {"310260000000000", ""}};
        for (String[] c : cases) {
            setImsi(c[0]);
            assertEquals(c[0], c[1], utils.getPhoneUseMobileType());
        }
    }

    @Test
    public void md5OfKnownString() {
        // Expects lowercase 32-digit hex, the standard MD5 of "hello".
        assertEquals("5d41402abc4b2a76b9719d911017c592", utils.md5("hello"));
    }

    @Test
    public void postReachesServerAndReturnsBody() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress before
        // building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A one-element array, because the handler lambda can only capture effectively final
        // variables.
        final String[] seen = new String[1];
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                seen[0] = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            byte[] body = "ok:received".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String answer = utils.sendMessageToServerByPostFun(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/pay",
                    Arrays.asList(new BasicNameValuePair("user", "玩家"), new BasicNameValuePair("price", "2")));
            assertEquals("ok:received", answer);
            // The body must be URL-encoded form data in UTF-8: the Chinese user name becomes
            // percent-escaped bytes, and the pairs keep their list order.
            assertEquals("user=%E7%8E%A9%E5%AE%B6&price=2", seen[0]);
        } finally {
            // Stopped in finally so that a failed assertion still frees the port.
            server.stop(0);
        }
    }

    @Test
    public void connectNetMessageReport() {
        // A 46000 prefix is also expected to map to YD.
        setImsi("460001234567890");
        ConnectNetMessage message = ConnectNetMessage.getInstance(app);
        assertEquals("YD", message.getMobileType());
        assertEquals("TuTuRun", message.getAppName());
        assertEquals("TestChannel", message.getChannel());
        assertEquals("td_default", message.getPayInfo().get("td_channel"));
        String report = message.toString();
        // The report is expected as &-joined key=value pairs, starting with the version and
        // package fields.
        assertTrue(report, report.startsWith("VersionName=1.0&VersionCode=1&PackageName=com.EvmeNex.TuTuRun.egame.qq&"));
        assertTrue(report, report.contains("&Imsi=460001234567890&"));
        assertTrue(report, report.contains("&AppName=TuTuRun&Channel=TestChannel&"));
    }
}
