/*
 * Tests drive MyPresenter calls through to a JDK HttpServer on a free local port, then check both
 * what arrived on the wire and what came back through HttpCallback. startServer records every
 * exchange and body, answers with the current status and reply fields, and saves the server's base
 * URL under "ip" along with a token and member id. Each test sets reply or status, calls the
 * presenter, then awaitAnswer polls until one callback field is set. The last test checks that
 * SPUtils writes neither keys nor values in plain text.
 */
package com.dalsator.myokhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.bean.LoginBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.UserManager;
import com.dalsator.myokhttp.inter.HttpCallback;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/** The HTTP layer as the app joins it: MyPresenter → OkHttpEngine → a server on 127.0.0.1 → HttpCallback. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpEngineTest {

    private HttpServer server;
    /**
     * Filled on the server's handler thread under a lock on requests; index 0 is the first request
     * a test made.
     */
    private final List<HttpExchange> requests = new ArrayList<>();
    private final List<String> bodies = new ArrayList<>();
    /**
     * Read by the handler at each request, so a test must set these before calling the presenter.
     */
    private int status = 200;
    private String reply;

    /**
     * Null means no answer yet; awaitAnswer loops until successCode or errorCode is set.
     */
    private Integer successCode;
    private PublicBean successBean;
    private Integer errorCode;
    private Throwable error;

    /**
     * The call-tracking hooks do nothing here; only the outcome and its request code are kept for
     * assertions.
     */
    private final HttpCallback callback = new HttpCallback() {
        @Override public void addCall(Call call) { }
        @Override public void removeCall(Call call) { }
        @Override public void addRunnable(Runnable runnable) { }
        @Override public void netSuccess(int requestCode, PublicBean publicBean) {
            successCode = requestCode;
            successBean = publicBean;
        }
        @Override public void netError(int requestCode, Throwable throwable) {
            errorCode = requestCode;
            error = throwable;
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and backlog 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Drains the request body until read returns 0 or -1, so a GET yields an empty string.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            synchronized (requests) {
                requests.add(exchange);
                bodies.add(body.toString("UTF-8"));
            }
            // The declared length is the UTF-8 byte count, not the character count; each Chinese
            // character in a reply takes three bytes.
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // For the JDK server a length of 0 means a chunked body, which is how the empty reply
            // in the failure test is sent.
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        SPUtils.saveString("ip", "http://127.0.0.1:" + server.getAddress().getPort());
        UserManager.saveToken("token-7");
        UserManager.saveMemberId("7");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void awaitAnswer() throws InterruptedException {
        // Gives up after ten seconds; the assertions then fail on the null fields.
        long end = System.currentTimeMillis() + 10000;
        while (successCode == null && errorCode == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Sleeping lets the network thread run, and idling the paused Robolectric main looper
            // delivers any callback posted to it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void postSendsJsonAndSessionHeadersAndParsesTheReply() throws Exception {
        // The business code is the string "200" inside an HTTP 200 reply, and the test expects it
        // to be parsed into a LoginBean with success true.
        reply = "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"authorization\":\"new-token\",\"memberId\":\"7\"}}";
        new MyPresenter(callback).login("13800000001", "abc123", 1, LoginBean.class, 41);
        awaitAnswer();

        HttpExchange request = requests.get(0);
        assertEquals("POST", request.getRequestMethod());
        assertEquals("/app/member/login", request.getRequestURI().getPath());
        assertEquals("7", request.getRequestHeaders().getFirst("memberId"));
        assertEquals("token-7", request.getRequestHeaders().getFirst("authorization"));
        JSONObject sent = JSON.parseObject(bodies.get(0));
        assertEquals("13800000001", sent.getString("mobile"));
        assertEquals("abc123", sent.getString("password"));
        assertEquals(1, sent.getIntValue("loginType"));

        assertEquals(Integer.valueOf(41), successCode);
        assertTrue(successBean.success);
        assertEquals("new-token", ((LoginBean) successBean.bean).getData().getAuthorization());
    }

    @Test
    public void getCarriesParamsInTheQuery() throws Exception {
        // The HTTP status is still 200, so the call ends in netSuccess with success false and the
        // server's message carried through.
        reply = "{\"code\":\"500\",\"message\":\"发送过于频繁\"}";
        new MyPresenter(callback).getPhoneVerificationCode("13800000002", CommonBean.class, 42);
        awaitAnswer();

        HttpExchange request = requests.get(0);
        assertEquals("GET", request.getRequestMethod());
        assertEquals("/app/member/getPhoneVerificationCode", request.getRequestURI().getPath());
        assertEquals("phone=13800000002", request.getRequestURI().getQuery());
        assertEquals(Integer.valueOf(42), successCode);
        assertFalse(successBean.success);
        assertEquals("发送过于频繁", successBean.message);
    }

    @Test
    public void networkFailureStatusReachesNetError() throws Exception {
        // Here the engine's constant is used as the HTTP status itself, and an empty body goes
        // with it.
        status = OkHttpEngine.RequestFailure;
        reply = "";
        new MyPresenter(callback).login("13800000001", "abc123", 1, LoginBean.class, 43);
        awaitAnswer();
        assertEquals(Integer.valueOf(43), errorCode);
        assertEquals("网络错误", error.getMessage());

        status = OkHttpEngine.RequestAgain;   // the server renewed the token: the caller is told to try again
        // Cleared so awaitAnswer waits for the second call instead of returning at once on the
        // first answer.
        errorCode = null;
        new MyPresenter(callback).login("13800000001", "abc123", 1, LoginBean.class, 46);
        awaitAnswer();
        assertEquals(Integer.valueOf(46), errorCode);
        assertEquals("token已更新，请重试", error.getMessage());
    }

    @Test
    public void unreachableServerReachesNetError() throws Exception {
        // With the server stopped before the request, the connection fails and netError gets the
        // request code.
        server.stop(0);
        new MyPresenter(callback).login("13800000001", "abc123", 1, LoginBean.class, 44);
        awaitAnswer();
        assertEquals(Integer.valueOf(44), errorCode);
    }

    @Test
    public void sessionExpiryClearsTheStoredToken() throws Exception {
        // A business code "401" in a normal reply is expected to log the user out by clearing the
        // stored token.
        reply = "{\"code\":\"401\",\"message\":\"登录已过期\"}";
        assertTrue(UserManager.isUserLogin());
        new MyPresenter(callback).getPhoneVerificationCode("13800000003", CommonBean.class, 45);
        awaitAnswer();
        assertFalse(UserManager.isUserLogin());
    }

    @Test
    public void spUtilsStoresEncodedValuesAndReadsThemBack() {
        SPUtils.saveString("sp_proxy", "127.0.0.1-8888");
        assertEquals("127.0.0.1-8888", SPUtils.getString("sp_proxy", ""));
        // Dumps the raw "config" preferences file; finding neither the key nor the value in it
        // shows that SPUtils stores both in encoded form.
        String raw = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("config", 0).getAll().toString();
        assertFalse(raw.contains("sp_proxy"));
        assertFalse(raw.contains("127.0.0.1"));
    }
}
