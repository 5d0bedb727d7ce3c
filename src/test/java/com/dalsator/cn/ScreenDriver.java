package com.dalsator.cn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsator.baseutils.SPUtils;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Drives a screen as a user would in the rule tests: the app's server setting points at a server on 127.0.0.1 that
 * records each request ("path body") and answers {"code":"200"}; clicks wait out NoDoubleClickListener's 200 ms;
 * lastToast() reads MyToast's text view, of toasts shown since the last click.
 */
public class ScreenDriver {

    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ScreenDriver() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            requests.add(exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
            byte[] out = "{\"code\":\"200\",\"message\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        SPUtils.saveString("ip", url);
        SPUtils.saveString("weexIp", url + "/weex");
    }

    public void stop() {
        server.stop(0);
    }

    /** Lets requests reach the server and their answers come back to the main thread. */
    public void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The requests made to path so far, after waiting up to 3 s for at least one. */
    public List<String> requestsTo(String path) throws InterruptedException {
        List<String> found = new CopyOnWriteArrayList<>();
        for (long waited = 0; found.isEmpty() && waited < 3000; waited += 20) {
            settle(20);
            for (String request : requests) {
                if (request.startsWith(path + " ")) found.add(request);
            }
        }
        return found;
    }

    public static void click(View view) throws InterruptedException {
        Thread.sleep(250);
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }
}
