/*
 * Makes a fresh RSA key pair and a self-signed certificate for the Maps host, and serves TLS with
 * them from a MockWebServer. It also writes the certificate into a temporary PKCS12 file that the
 * javax.net.ssl trust-store properties name. A default ProxySelector then routes only that host
 * through the server as an HTTP proxy: a CONNECT is answered by turning the socket into TLS, and
 * each request inside the tunnel gets the given body. The steps run in this order because the
 * proxy address exists only after the server starts. The returned server is never shut down here.
 */
package com.garvenex.v2;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.x500.X500Principal;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * Stand-in for the Maps geocoding web service (maps.googleapis.com, out of the tests' reach), which
 * the place form's address check calls over its own client: the JVM's proxy for that host is a
 * MockWebServer that ends the TLS tunnel with a certificate for the host, which the JVM's trust
 * store then holds. Every geocoding request is answered with the given results.
 */
@SuppressWarnings("deprecation")
public final class MapsStandIn {
    private static final String HOST = "maps.googleapis.com";

    public static MockWebServer install(String results) throws Exception {
        KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
        keys.initialize(2048);
        KeyPair pair = keys.generateKeyPair();
        X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
        generator.setSerialNumber(BigInteger.ONE);
        generator.setIssuerDN(new X500Principal("CN=" + HOST));
        generator.setSubjectDN(new X500Principal("CN=" + HOST));
        // Valid from one day before install to one day after, so the handshake fails for a run
        // that outlasts that window.
        generator.setNotBefore(new Date(System.currentTimeMillis() - 86_400_000L));
        generator.setNotAfter(new Date(System.currentTimeMillis() + 86_400_000L));
        generator.setPublicKey(pair.getPublic());
        generator.setSignatureAlgorithm("SHA256WithRSA");
        // Hostname verification matches the requested host against this DNS name; the CN alone is
        // not read by verifiers that check subject alternative names.
        generator.addExtension(Extension.subjectAlternativeName, false,
                new GeneralNames(new GeneralName(GeneralName.dNSName, HOST)));
        X509Certificate certificate = generator.generate(pair.getPrivate());

        KeyStore serverKeys = KeyStore.getInstance("PKCS12");
        serverKeys.load(null, null);
        serverKeys.setKeyEntry(HOST, pair.getPrivate(), new char[0], new Certificate[]{certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(serverKeys, new char[0]);
        SSLContext tls = SSLContext.getInstance("TLS");
        // The key manager presents the certificate above, while null trust managers and random
        // source take the JDK defaults.
        tls.init(keyManagers.getKeyManagers(), null, null);

        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        // Holds this one certificate only, so a default TLS context built from these properties
        // trusts nothing else.
        trusted.setCertificateEntry(HOST, certificate);
        File trustStore = File.createTempFile("maps", ".p12");
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            trusted.store(out, HOST.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        // Must match the password that the file was stored with, here the host string.
        System.setProperty("javax.net.ssl.trustStorePassword", HOST);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        MockWebServer maps = new MockWebServer();
        // With tunnelling on, the server first acts as a plain HTTP proxy and starts TLS only once
        // the CONNECT is answered.
        maps.useHttps(tls.getSocketFactory(), true);
        maps.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse peek() {
                // UPGRADE_TO_SSL_AT_END sends this response and then runs the TLS handshake on the
                // same socket.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any request other than CONNECT, whatever its path or query, gets the same body
                // with the default 200 status.
                return "CONNECT".equals(request.getMethod()) ? peek() : new MockResponse().setBody(results);
            }
        });
        maps.start();
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(maps.getHostName(), maps.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every other host goes direct, so the rest of the JVM's traffic bypasses the
                // mock.
                return Collections.singletonList(HOST.equals(uri.getHost()) ? proxy : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, java.io.IOException e) {
            }
        });
        return maps;
    }
}
