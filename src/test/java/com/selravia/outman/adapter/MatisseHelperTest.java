/*
 * Follows a picture from the album into a comment. The test logs in, opens a task's processing
 * screen by its route, then opens that task's comments and the add-comment dialog. It feeds a file
 * back as if the album had returned it. An empty file fails to upload, so the picture leaves the
 * dialog. The same file refilled with eight bytes uploads and gains a url, and it is sent with the
 * comment text. The comment's first picture then opens a preview whose url serves exactly those
 * bytes. pick drives the "+" cell, the "Album" choice and the returned result.
 */
package com.selravia.outman.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDeletActivity;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.comment.CommentDialog;
import com.selravia.business_manager.ui.comment.CommentHomeActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Training;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J12.8: a picture picked from the album for a comment is uploaded (or dropped when that fails), sent with it and previewed. */
@Config(qualifiers = "h2000dp")
public class MatisseHelperTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void albumPictureUploadedWithACommentAndPreviewed() throws Exception {
        login("13800000003", "demo1234");
        // Opens the processing screen for task item 803 by its route. The next started screen is
        // then opened and its "Comments (1)" entry clicked.
        ARouter.getInstance().build("/selravia/task_process_activity").withLong("work_task_item_id", 803L).navigation();
        Training.click(Training.open(nextStarted()), "Comments (1)");
        CommentHomeActivity comments = Training.open(nextStarted());
        comments.findViewById(R.id.mBtnAdd).performClick();
        settle();
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.mGridImage);
        File file = new File(comments.getCacheDir(), "floor.jpg");
        // an empty file fails to upload: the picture leaves the dialog, to be picked again
        Files.write(file.toPath(), new byte[0]);
        pick(comments, grid, file);
        // Waiting for an empty list shows that the failed upload removed the picture, rather than
        // keeping it without a url.
        Training.until(() -> dialog.getSelImageList().isEmpty());
        byte[] photo = {9, 8, 7, 6, 5, 4, 3, 2};
        Files.write(file.toPath(), photo);
        Thread.sleep(1000); // the album opens at most once in 800 ms
        pick(comments, grid, file);
        // A picture can be in the list before its upload finishes, so the test also waits for its
        // url to be set.
        Training.until(() -> dialog.getSelImageList().size() == 1 && dialog.getSelImageList().get(0).url != null);

        ((EditText) dialog.findViewById(R.id.mCommentContent)).setText("The floor after cleaning");
        dialog.findViewById(R.id.mBtnOk).performClick();
        settle();
        RecyclerView pictures = Training.row(comments.findViewById(R.id.mList), "The floor after cleaning").findViewById(R.id.mImageGrid);
        pictures.getChildAt(0).performClick();
        Intent preview = nextStarted();
        assertEquals(ImagePreviewDeletActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the comment's pictures as an ImageItem list, and the first item's
        // path is the uploaded url rather than the local file.
        String url = ((ArrayList<ImageItem>) preview.getSerializableExtra("extra_image_items")).get(0).path;
        try (InputStream in = new URL(url).openStream()) {
            // Matching the bytes served at that url against those written shows the upload arrived
            // unchanged.
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    /** The "+" cell, "Album", and the album (PictureSelector) handing back one picture. */
    private static void pick(Activity comments, RecyclerView grid, File file) {
        // The last child of the grid is the "+" cell, which sits after any pictures already
        // chosen.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        settle();
        // The "Album" text sits directly inside the choice list, so its parent is the ListView.
        ListView choices = (ListView) Training.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Album").getParent();
        // Position 1 of that list is the "Album" entry.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        settle();
        Intent album = nextStarted();
        // resolveActivityInfo returns null when no activity handles the intent, so the test stops
        // here instead of delivering a result to nowhere.
        assertNotNull("album screen not declared", album.resolveActivityInfo(comments.getPackageManager(), 0));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressed(true);
        // Marking the picture compressed, with the same file as its compress path, means either
        // path the dialog reads points at the test file.
        media.setCompressPath(file.getPath());
        // Hands the picker's result to the comments screen as the reply to the album intent,
        // carrying one picture.
        Shadows.shadowOf(comments).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }
}
