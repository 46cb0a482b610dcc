/*
 * Drives one contact flow from login through to a phone call. The user opens the certificate list
 * from the workbench and taps the recorder link on one holder's row. The test then answers the
 * CALL_PHONE request itself, because the shadow only records it. It grants the permission on the
 * application shadow and passes the recorded request back to the list activity's
 * onRequestPermissionsResult. The confirm dialog that follows must then start a direct call.
 */
package com.selravia.outman.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.selravia.App;
import com.selravia.testing.AppTest;
import com.selravia.testing.Contacts;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** J9.2: a person's name on a card: the app fetches the user, asks for the call permission, then offers the call. */
public class ContactDetailTest extends AppTest {

    @Test
    public void tappingTheRecorderOnACertificateCardCallsThem() {
        login("13800000003", "demo1234");
        Activity types = Contacts.workbench("Certificates");
        Contacts.click(types, "Health Certificate");
        // The list screen is whichever activity the certificate-type click queued, taken from the
        // application's queue of started intents.
        Activity list = Contacts.open(nextStarted());
        Contacts.tapLink(Contacts.row(list.getWindow().getDecorView(), "Holder name：Frank Wu"), "Recorder: Frank Wu");

        // Reads back the permission request the link tap made; only index 0 is checked, so the
        // call permission must be the first one asked for.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(list).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        Shadows.shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The request code and permission array are echoed from the recorded request so the
        // activity can match this answer to the request it made.
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        // The dialog's texts are gathered depth-first in view order, so the question must come
        // before both buttons, Cancel first.
        assertEquals("[Call 13800000006?, Cancel, Confirm]", visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString());
        Contacts.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");
        Intent call = nextStarted();
        // ACTION_CALL, not ACTION_DIAL, so confirming must place the call directly rather than
        // open the dialer.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000006", call.getDataString());
    }
}
