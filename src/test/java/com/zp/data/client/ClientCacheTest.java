package com.zp.data.client;

import static com.zp.data.TestSupport.settle;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zp.data.utils.MyConfig;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ClientBean.isCache: a cached request first hands the body stored under its key (path + params),
 * then the network body; "page" decides instead of the flag (only the first page is cached).
 */
@RunWith(RobolectricTestRunner.class)
public class ClientCacheTest {

    private HttpServer server;
    private final AtomicInteger served = new AtomicInteger();
    /** Unique per test: the stand-in's cache lives as long as the JVM. */
    private final String path = "/c" + System.nanoTime();

    /** Every answer is "netN", N counting the requests. */
    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ("net" + served.incrementAndGet()).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        Client.URL = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ClientBean bean(ClientBean.HttpType type, boolean cache, String key, Object value) {
        ClientBean bean = new ClientBean(path);
        bean.setHttpType(type);
        bean.setCache(cache);
        bean.put(key, value);
        return bean;
    }

    /** The bodies the listener received once the network answered (and nothing more came). */
    private List<String> send(ClientBean bean) {
        final List<String> got = new ArrayList<>();
        final int before = served.get();
        ClientListener listener = new ClientListener() {
            public void onSuccess(String response) {
                got.add(response);
            }

            public void onFailure(String response) {
                got.add("failure");
            }
        };
        if (bean.getHttpType() == ClientBean.HttpType.GET) {
            Client.get(bean, listener);
        } else {
            Client.post(bean, listener);
        }
        waitFor(() -> got.contains("net" + (before + 1)));
        settle();
        return got;
    }

    @Test
    public void sameKeyGetsTheCachedBodyThenTheNetworkBody() {
        ClientBean.HttpType get = ClientBean.HttpType.GET;
        assertEquals("[net1]", send(bean(get, true, "name", "a")).toString());
        assertEquals("[net1, net2]", send(bean(get, true, "name", "a")).toString());
        assertEquals("[net3]", send(bean(get, true, "name", "b")).toString());

        ClientBean.HttpType post = ClientBean.HttpType.POST;
        assertEquals("[net4]", send(bean(post, true, "name", "c")).toString());
        assertEquals("[net4, net5]", send(bean(post, true, "name", "c")).toString());
        // The first page is cached whatever the flag says.
        assertEquals("[net6]", send(bean(get, false, "page", MyConfig.START_SIZE)).toString());
        assertEquals("[net6, net7]", send(bean(get, false, "page", MyConfig.START_SIZE)).toString());
    }

    @Test
    public void uncachedRequestsGetOnlyTheNetworkBody() {
        ClientBean.HttpType get = ClientBean.HttpType.GET;
        assertEquals("[net1]", send(bean(get, false, "name", "a")).toString());
        assertEquals("[net2]", send(bean(get, false, "name", "a")).toString());
        // Later pages are never cached, whatever the flag says.
        assertEquals("[net3]", send(bean(get, true, "page", MyConfig.START_SIZE + 1)).toString());
        assertEquals("[net4]", send(bean(get, true, "page", MyConfig.START_SIZE + 1)).toString());
    }
}
