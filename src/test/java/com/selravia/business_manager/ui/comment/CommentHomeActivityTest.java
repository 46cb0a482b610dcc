/*
 * Tests a task's comment screen. After login it opens the task by route, follows the comments link
 * and checks that another user's row has no delete icon. It then adds a comment through the
 * dialog, deletes it again, and checks that one row remains. row and write are also used by
 * CommentReplyActivityTest.
 */
package com.selravia.business_manager.ui.comment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Training;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J13.1: a task's comment count, its comment list, adding a comment and deleting one's own. */
@Config(qualifiers = "h2000dp")
public class CommentHomeActivityTest extends AppTest {

    /** The list row showing this text. */
    static View row(Activity list, String text) {
        // Starts from the view showing the text and climbs its parents until the parent is the
        // RecyclerView, which yields the whole row. If no ancestor is a RecyclerView, the loop
        // fails with an exception.
        View v = Training.text(list.findViewById(R.id.mList), text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Writes the text in the comment dialog the app just showed and sends it. */
    static void write(String text) {
        // Takes the latest dialog, so write must come right after the click that opens the comment
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mCommentContent)).setText(text);
        dialog.findViewById(R.id.mBtnOk).performClick();
        settle();
    }

    @Test
    public void countListAddAndDeleteOwnComment() {
        login("13800000003", "demo1234");
        // Routes by path with the task id as a long extra. The Intent this starts is then opened
        // as the task screen.
        ARouter.getInstance().build("/selravia/task_process_activity").withLong("work_task_item_id", 803L).navigation();
        Activity task = Training.open(nextStarted());
        Training.click(task, "Comments (1)");
        CommentHomeActivity comments = Training.open(nextStarted());
        View brian = row(comments, "Use the new degreaser.");
        assertTrue(visibleTexts(brian).contains("Brian Lee"));
        // GONE rather than INVISIBLE: a comment by another user has no delete control at all.
        assertEquals(View.GONE, brian.findViewById(R.id.mDeleteImage).getVisibility());

        comments.findViewById(R.id.mBtnAdd).performClick();
        settle();
        write("Done, the floor is spotless.");
        assertEquals("Comment added", ShadowToast.getTextOfLatestToast());
        View mine = row(comments, "Done, the floor is spotless.");
        assertTrue(visibleTexts(mine).contains("Carol Chen"));

        tap(mine.findViewById(R.id.mDeleteImage));
        // Confirms the deletion by clicking the "Delete" text in the latest dialog.
        Training.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        assertEquals("Comment deleted successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(visibleTexts(comments).contains("Done, the floor is spotless."));
        // Only the comment that was there before remains, so the list has one child row.
        assertEquals(1, ((ViewGroup) comments.findViewById(R.id.mList)).getChildCount());
    }
}
