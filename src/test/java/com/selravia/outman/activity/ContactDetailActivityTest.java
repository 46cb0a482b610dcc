/*
 * Starts the contact card route with contact id 1006 and checks the person's shown details. It
 * then taps the call row and confirms, expecting a call intent for the shown number.
 */
package com.selravia.outman.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.App;
import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Contacts;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J9.3: the contact card route (nothing in the app builds it; started with the id it reads). */
public class ContactDetailActivityTest extends AppTest {

    @Test
    public void showsThePersonAndCallsThem() {
        login("13800000001", "demo1234");
        // CALL_PHONE is granted up front because the test expects an ACTION_CALL intent, which
        // needs that permission.
        Shadows.shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        ARouter.getInstance().build("/selravia/contact_detail").withLong("contact_id", 1006).navigation();
        Activity card = Contacts.open(nextStarted());
        assertTrue(visibleTexts(card).containsAll(Arrays.asList("Frank Wu", "Harbour Cafe", "Shop Manager", "13800000006", "frank@example.com")));
        // the row with the call icons
        ((View) card.findViewById(R.id.iv_call1).getParent()).performClick();
        settle();
        // The call starts only after the dialog's Confirm; the next started intent is then the
        // call.
        Contacts.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000006", call.getDataString());
    }
}
