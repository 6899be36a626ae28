/*
 * Starts PopupPushActivity with a notification's extra JSON, which makes it start
 * MessageDetailActivity; that screen is then followed and checked against the backend's message
 * record. The time is compared with the stored createdTime as given. The read flag is checked on
 * the opened message and on another left at 0, so only the shown message is marked.
 */
package com.alnoto.message;

import android.content.Intent;

import com.alnoto.AppTestCase;
import com.alnoto.R;
import com.alnoto.push.PopupPushActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A message opened from its notification is shown and marked read. */
public class MessageDetailTest extends AppTestCase {

    @Test
    public void pushedMessageIsShownAndMarkedRead() {
        // A jumpPath of 0 with a message id is what leads to the message detail screen followed
        // below.
        launch(PopupPushActivity.class, new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("extraMap", "{\"jumpPath\":\"0\",\"id\":\"MSG002\"}"));
        MessageDetailActivity page = follow(MessageDetailActivity.class);

        assertEquals("消息详情", text(page, R.id.tv_title));
        assertEquals("装修审批提醒", text(page, R.id.tv_message_title));
        assertEquals("装修申请 ZX3001 待审批", text(page, R.id.tv_message_content));
        assertEquals(server.message("MSG002").get("createdTime").getAsString(), text(page, R.id.tv_message_time));
        assertEquals(1, server.message("MSG002").get("isRead").getAsInt());
        assertEquals(0, server.message("MSG001").get("isRead").getAsInt());
    }
}
