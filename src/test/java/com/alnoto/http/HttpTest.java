/*
 * Exercises the app's http layer directly against the test backend. Routing and headers are read
 * back from 404 answers: each call aims at a path the backend does not serve, and sent recovers
 * the request from the resulting error. The other tests check that WorkBiz unwraps the payload for
 * onNext and turns an error code into a toast, and that CommonBiz uploads a file to a url under
 * the backend's files/ path or calls fail when the file is missing.
 */
package com.alnoto.http;

import com.alnoto.App;
import com.alnoto.AppTestCase;
import com.alnoto.Constant;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.entity.UploadLoadResult;
import com.alnoto.http.utils.PrefUtils;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.OrderDetail;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The http layer under every screen: where requests go, what they carry, how answers come back. */
public class HttpTest extends AppTestCase {

    @Test
    public void everyHostGoesToTheStandInKeepingPathQueryAndToken() {
        HttpUrl standIn = HttpUrl.get(server.url());
        Request report = sent(App.api.getMattersList(new HashMap<>()).test());
        // Only host and port are compared, because the path must come through unchanged and is
        // checked on its own.
        assertEquals(standIn.host() + ":" + standIn.port(), report.url().host() + ":" + report.url().port());
        // The expected path keeps its doubled leading slash; encodedPath is compared exactly.
        assertEquals("//todolist-app/listPaged", report.url().encodedPath());

        // Before any token is stored the header is absent, not empty.
        assertNull(sent(App.api.serviceTicket("BX1001").test()).header("token"));
        PrefUtils.putString(App.appContext, Constant.TOKEN, "T-42");
        Request marked = sent(App.api.serviceTicket("BX1001").test());
        assertEquals("/repair/serviceTicket", marked.url().encodedPath());
        assertEquals("BX1001", marked.url().queryParameter("ticketId"));
        // No urlname header reaches the backend.
        assertNull(marked.header("urlname"));
        assertEquals("T-42", marked.header("token"));
        App.clearLoginData();
        // After clearLoginData the header is gone again, which shows the token is read per request
        // rather than fixed once.
        assertNull(sent(App.api.serviceTicket("BX1001").test()).header("token"));
    }

    @Test
    public void payloadIsUnwrappedAndAnotherCodeBecomesTheToast() {
        List<OrderDetail> details = new ArrayList<>();
        WorkBiz.getTicketById("BX1001").subscribe(new ObserverAdapter<OrderDetail>() {
            @Override
            public void onNext(OrderDetail detail) {
                details.add(detail);
            }
        });
        // idle delivers the answer to onNext before details is read.
        idle();
        assertEquals("13900001001", details.get(0).ticketDetail.contactMobile);

        // The adapter overrides nothing, so the toast asserted next comes from ObserverAdapter's
        // own handling of the error answer.
        WorkBiz.getTicketById("BX9999").subscribe(new ObserverAdapter<>());
        idle();
        assertEquals("工单不存在", toast());
    }

    @Test
    public void uploadAnswersAUrlOrFails() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        // A few bytes are written so the file exists and is not empty.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7});
        List<String> answers = new ArrayList<>();
        CommonBiz.CallBack callBack = new CommonBiz.CallBack() {
            @Override
            public void success(UploadLoadResult result) {
                answers.add(result.url);
            }

            @Override
            public void fail(String message) {
                answers.add("fail");
            }
        };
        CommonBiz.doUploadImage(photo.getPath(), callBack);
        idle();
        assertTrue(answers.get(0), answers.get(0).startsWith(server.url() + "files/"));

        // A file in the same folder that was never created makes the upload end in fail.
        CommonBiz.doUploadImage(new File(photo.getParent(), "missing.jpg").getPath(), callBack);
        idle();
        assertEquals("fail", answers.get(1));
    }

    /** The request as it left the app, read from the stand-in's answer to a path it does not serve. */
    private static Request sent(io.reactivex.observers.TestObserver<?> call) {
        // The call must have ended in an HttpException, and the 404 check then confirms the
        // request reached the backend.
        call.assertError(HttpException.class);
        HttpException e = (HttpException) call.errors().get(0);
        assertEquals(404, e.code());
        // The response's raw request is the one OkHttp recorded for the final answer, so any
        // rewriting the client applied shows in it.
        return e.response().raw().request();
    }
}
