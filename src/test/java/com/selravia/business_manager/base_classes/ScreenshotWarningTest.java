/*
 * Checks that a started screen shows a tip dialog when a screenshot appears. A ContentProvider
 * registered under the MediaStore authority answers every query with one row whose path is a
 * pending file under Screenshots. The test fires a change notification for an image URI, then
 * polls until the latest dialog is showing and contains the tip string.
 */
package com.selravia.business_manager.base_classes;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.selravia.App;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.personal_center.SettingActivity;
import com.selravia.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** A screenshot (a new ".pending" picture under Screenshots) taken while a screen is started raises the tip. */
public class ScreenshotWarningTest extends AppTest {

    /** The media store's answer: the newest picture's name and path. */
    public static class Pictures extends ContentProvider {
        /**
         * Static so the test can set the path after Robolectric creates the provider instance.
         * query reads it at call time.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Built from the caller's projection, so the row must match its column count and
            // order: file name first, path second. A projection with a different column count
            // makes addRow throw.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"shot.png", path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void screenshotRaisesTheTip() throws Exception {
        login("13800000001", "demo1234");
        // Granted on the application's shadow, so a permission check for reading external storage
        // succeeds.
        Shadows.shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registering under MediaStore.AUTHORITY routes content resolver queries for media URIs to
        // Pictures.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        Pictures.path = "/storage/emulated/0/Pictures/Screenshots/.pending-1700000000-Screenshot.png";
        Activity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();

        // Pictures ignores the URI it is queried with, so the appended id only needs to form an
        // image URI under the external content URI.
        screen.getContentResolver().notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), null);
        String tip = screen.getString(R.string.screenshots_tips);
        boolean shown = false;
        // Polls up to 50 rounds with a 100 ms sleep each, about 5 s. It stops as soon as the
        // latest dialog is showing and contains the tip.
        for (int i = 0; i < 50 && !shown; i++) {
            settle();
            Thread.sleep(100);
            Dialog d = ShadowDialog.getLatestDialog();
            shown = d != null && d.isShowing() && visibleTexts(d.getWindow().getDecorView()).contains(tip);
        }
        assertTrue(shown);
    }
}
