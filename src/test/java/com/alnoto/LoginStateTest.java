/*
 * Checks App's stored-login handling through the raise-order form. A user is saved and then a null
 * save follows; the form is checked to prefill name and phone from the kept user. After
 * clearLoginData a newly opened form starts empty. Finally a truncated JSON string written
 * straight into preferences must make getLoginBean return null.
 */
package com.alnoto;

import com.alnoto.http.utils.PrefUtils;
import com.alnoto.login.entity.User;
import com.alnoto.work.ui.repair.InitiateOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The stored user, kept over a null one, unreadable when garbled, gone after clearing. */
public class LoginStateTest extends AppTestCase {

    @Test
    public void storedUserFillsTheFormUntilCleared() {
        User user = new User();
        user.name = "李娜";
        user.phone = "13700000002";
        App.setLoginBean(user);
        App.setLoginBean(null);
        assertTrue(App.isLogin());
        MainActivity home = launch(MainActivity.class);
        click(home, R.id.tv_repair);
        InitiateOrderActivity form = follow(InitiateOrderActivity.class);
        assertEquals("李娜", text(form, R.id.et_name));
        assertEquals("13700000002", text(form, R.id.et_phone));

        App.clearLoginData();
        assertFalse(App.isLogin());
        // The same home activity is reused; each click starts a new form, which follow takes in
        // order.
        click(home, R.id.tv_repair);
        form = follow(InitiateOrderActivity.class);
        assertEquals("", text(form, R.id.et_name));
        assertEquals("", text(form, R.id.et_phone));

        // Writes under the key App reads, bypassing setLoginBean, so reading back goes through the
        // parse-failure path.
        PrefUtils.putString(App.appContext, Constant.LOGIN_USER, "{\"name\":[");
        assertNull(App.getLoginBean());
    }
}
