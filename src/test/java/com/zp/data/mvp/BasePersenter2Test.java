/*
 * Checks how BasePersenter2 reports a GET to IBaseView. A local HttpServer answers by path, the
 * recording View collects each call, and fetch waits until dismiss arrives. Paths beginning with
 * /e give their digits as HTTP status, all others 200, and bodies come from answer, so a test can
 * compare the body handed on with the exact string sent. Client.URL is pointed at the server's
 * port before each test.
 */
package com.zp.data.mvp;

import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.zp.data.MainActivity;
import com.zp.data.MyApplication;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBean;
import com.zp.data.ui.view.LoginActivity;
import com.zp.data.utils.MyConfig;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The presenter unwraps the envelope {"code","msg","data"} and reports load, result, dismiss in that order. */
@RunWith(RobolectricTestRunner.class)
public class BasePersenter2Test {

    private HttpServer server;

    /** Each path answers "STATUS BODY", e.g. path "/e400" with "400 {...}". */
    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back below for Client.URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // For example /e401 answers 401 and /e500 answers 500; /ok and /fail answer 200.
            int status = path.startsWith("/e") ? Integer.parseInt(path.substring(2)) : 200;
            byte[] body = answer(path).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, which is the case for paths answer
            // does not know.
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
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

    private static String answer(String path) {
        switch (path) {
            case "/ok": return "{\"code\":0,\"msg\":\"成功\",\"data\":{\"id\":5}}";
            case "/fail": return "{\"code\":1,\"msg\":\"姓名不能为空\",\"data\":null}";
            case "/e400": return "{\"code\":400,\"msg\":\"参数错误\"}";
            case "/e401": return "{\"code\":401,\"msg\":\"登录已过期\"}";
            // Unknown paths such as /e500 get an empty body.
            default: return "";
        }
    }

    /** Records what the presenter tells the view. */
    static class View implements IBaseView {
        /**
         * Calls in order, as load, success, dismiss or err: followed by the message.
         */
        final List<String> calls = new ArrayList<>();
        ClientSuccessResult success;
        ClientErrorResult error;

        public void showLoad() {
            calls.add("load");
        }

        public void showLoadDismiss() {
            calls.add("dismiss");
        }

        public void showSuccess(ClientSuccessResult result) {
            calls.add("success");
            success = result;
        }

        public void showErr(ClientErrorResult result) {
            // The message is folded into the call name so a whole sequence compares as one string.
            calls.add("err:" + result.result);
            error = result;
        }
    }

    private static View fetch(String path) {
        View view = new View();
        ClientBean bean = new ClientBean(path);
        bean.setHttpType(ClientBean.HttpType.GET);
        // Request code 7 must come back unchanged in both success and error results.
        new BasePersenter2<>(view).fectch(7, bean);
        // showLoad happens before the request leaves, so index 0 is checked before waiting.
        assertEquals("load", view.calls.get(0));
        waitFor(() -> view.calls.contains("dismiss"));
        return view;
    }

    @Test
    public void codeZeroGivesTheDataTheWholeBodyAndTheRequestCode() {
        View view = fetch("/ok");
        assertEquals("[load, success, dismiss]", view.calls.toString());
        // result holds only the data member, while resultAll is the whole body as sent.
        assertEquals("{\"id\":5}", view.success.result);
        assertEquals(answer("/ok"), view.success.resultAll);
        assertEquals(7, view.success.requestCode);
    }

    @Test
    public void otherCodesAndHttpErrorsShowTheServersMessage() {
        // A 200 answer whose code is not 0 is reported as an error with the server's msg.
        assertEquals("[load, err:姓名不能为空, dismiss]", fetch("/fail").calls.toString());
        View bad = fetch("/e400");
        assertEquals("[load, err:参数错误, dismiss]", bad.calls.toString());
        assertEquals(7, bad.error.requestCode);
        // With no body to read, the message falls back to MyConfig.REQUEST_ERROR.
        assertEquals("[load, err:" + MyConfig.REQUEST_ERROR + ", dismiss]", fetch("/e500").calls.toString());
    }

    @Test
    public void expiredLoginShowsTheMessageAndGoesBackToLogin() {
        // A token is set first so that clearing it can be seen.
        MyApplication.getInstance().setToken("bearer t");
        assertEquals("[load, err:登录已过期, dismiss]", fetch("/e401").calls.toString());
        // A 401 clears MainActivity.token, resets the stored token to default and starts
        // LoginActivity.
        assertNull(MainActivity.token);
        assertEquals("default", MyApplication.getInstance().getToken());
        nextStarted(LoginActivity.class);
    }
}
