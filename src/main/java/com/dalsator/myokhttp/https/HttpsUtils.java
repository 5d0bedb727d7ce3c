/*
 * Builds OkHttp's TLS settings: server certificates given as X.509 streams become the only trusted
 * roots (system roots when none are given), and an optional BKS keystore supplies a client key for
 * mutual authentication. getSslSocketFactory joins both into a TLS SSLContext and returns its
 * socket factory together with the X509TrustManager, the pair
 * OkHttpClient.Builder.sslSocketFactory takes.
 */
package com.dalsator.myokhttp.https;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https 证书处理: 信任给定的服务器证书, 可选 bks 客户端证书(双向认证)
 */
public class HttpsUtils {

    /**
     * Keep these two together: the trust manager must be the one the factory was built with.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * @param certificates 信任的服务器证书(X.509), 为空时使用系统信任的证书
     * @param bksFile      客户端证书(bks), 可为空
     * @param password     客户端证书密码
     * @return 都为空时返回 null, 即使用 OkHttp 默认的 https 设置
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        // Certificates empty but a BKS file given still builds a context: system roots plus the
        // client key.
        if ((certificates == null || certificates.length == 0) && bksFile == null) {
            return null;
        }
        try {
            X509TrustManager trustManager = chooseTrustManager(prepareTrustManager(certificates));
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate; a null SecureRandom picks the default
            // source.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            SSLParams sslParams = new SSLParams();
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (Exception e) {
            // Bad certificate data or a wrong keystore password surface as this unchecked
            // exception, not as null.
            throw new IllegalStateException("https 证书设置失败", e);
        }
    }

    private static TrustManager[] prepareTrustManager(InputStream[] certificates) throws Exception {
        KeyStore keyStore = null;
        if (certificates != null && certificates.length > 0) {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) creates an empty store to add the certificates to.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                Certificate cert = certificateFactory.generateCertificate(certificate);
                // Aliases just need to be distinct, so the stream index is used: "0", "1", and so
                // on.
                keyStore.setCertificateEntry(Integer.toString(index++), cert);
                close(certificate);
            }
        }
        // keyStore 为 null 时即系统默认信任的证书
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        return factory.getTrustManagers();
    }

    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) throws Exception {
        if (bksFile == null) {
            return null;
        }
        // A null password becomes an empty one, used both to open the store and to unlock its
        // keys.
        char[] pwd = password == null ? new char[0] : password.toCharArray();
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        clientKeyStore.load(bksFile, pwd);
        close(bksFile);
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(clientKeyStore, pwd);
        return factory.getKeyManagers();
    }

    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new IllegalStateException("没有可用的 X509TrustManager");
    }

    private static void close(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
