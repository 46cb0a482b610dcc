/*
 * Tests the reply thread reached from a patrol report. It opens TableReportActivity directly with
 * the report id and form type extras, then follows the comments link. Tapping a comment row opens
 * CommentReplyActivity, where the comment, its reply and the reply count are checked. It then
 * posts a reply with the shared write helper and checks that the count rises from 1 to 2.
 */
package com.selravia.business_manager.ui.comment;

import android.app.Activity;
import android.content.Intent;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.table_rvr_dre.TableReportActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Training;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13.2: the reply thread of a comment on a patrol report, and a new reply. */
@Config(qualifiers = "h2000dp")
public class CommentReplyActivityTest extends AppTest {

    @Test
    public void replyThreadOfAReportComment() {
        login("13800000003", "demo1234");
        // the report as the report lists open it
        Activity report = Training.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TableReportActivity.class)
                .putExtra("TableReportActivity_report_id", "701").putExtra("TableReportActivity_form_type", "1"));
        // The link text includes the count, so this click also requires the report to have exactly
        // one comment.
        Training.click(report, "Comments (1)");
        CommentHomeActivity comments = Training.open(nextStarted());
        CommentHomeActivityTest.row(comments, "Please send me the photos of the fridge.").performClick();
        settle();
        CommentReplyActivity thread = Training.open(nextStarted());
        assertTrue(visibleTexts(thread).containsAll(java.util.Arrays.asList("Please send me the photos of the fridge.",
                "Uploaded them to the task.", "1 replies to this comment")));

        thread.findViewById(R.id.mBtnAdd).performClick();
        settle();
        // write uses the latest dialog, which the add button has just opened.
        CommentHomeActivityTest.write("Thanks, received.");
        assertEquals("Reply published", ShadowToast.getTextOfLatestToast());
        // The new reply and the updated count must both appear on the same screen without
        // reopening it.
        assertTrue(visibleTexts(thread).containsAll(java.util.Arrays.asList("Thanks, received.", "2 replies to this comment")));
    }
}
