/*
 * Drives rating a handled report end to end: report R0005 is opened through
 * AccidentReportActivityTest.openFiled, its "Rate" button starts the rating screen, and that
 * screen must offer the satisfaction choices. A submit with no comment has to be refused with a
 * toast. A submit with text must finish the rating screen and change the report screen beneath it.
 */
package com.selravia.outman.activity;

import android.widget.EditText;
import android.widget.RatingBar;

import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Reporting;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J5.6: the reporter rates a processed report from its "Rate" button. */
@Config(qualifiers = "h2000dp")
public class DeclarationEvaluateActivityTest extends AppTest {

    @Test
    public void processedReportIsRated() {
        // The report opened here has to show a button whose text is "Rate", because the next line
        // finds the button by that text.
        AccidentReportActivity report = AccidentReportActivityTest.openFiled(2, "R0005");
        Reporting.click(report.getWindow().getDecorView(), "Rate");
        DeclarationEvaluateActivity eval = Reporting.open(nextStarted());
        assertTrue(visibleTexts(eval).containsAll(Arrays.asList("Satisfaction rating", "Quick", "Helpful", "Slow")));

        Reporting.click(eval.getWindow().getDecorView(), "Helpful");
        ((RatingBar) eval.findViewById(R.id.rb3)).setRating(4f);
        // The rating bar set to 4f must read back as "4.0 points", a float shown with one decimal.
        assertTrue(visibleTexts(eval).contains("4.0 points"));
        eval.findViewById(R.id.tv_submit).performClick();
        // This submit comes before any comment is typed, so it must be refused; if it came after
        // the text was set, the screen would finish instead.
        assertEquals("Comment can not be empty", ShadowToast.getTextOfLatestToast());
        ((EditText) eval.findViewById(R.id.et_eval_content)).setText("Sorted within a day.");
        eval.findViewById(R.id.tv_submit).performClick();
        settle();

        // The report screen is still open under the rating screen, so its texts are read straight
        // from it.
        assertTrue(eval.isFinishing());
        List<String> texts = visibleTexts(report);
        assertTrue(texts.contains("Sorted within a day."));
        // After rating, the report no longer offers "Rate".
        assertFalse(texts.contains("Rate"));
    }
}
