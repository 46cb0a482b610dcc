/*
 * Checks a repairman's pending list and its filter. Signed in as the repairman, the list shows
 * three repairs and leaves out "Leaking". The toolbar's right text opens the filter form, which
 * already counts one person. Choosing the first status and confirming starts a result screen that
 * keeps "Not cooling" and drops "Does not heat up".
 */
package com.selravia.business_manager.ui.task_weixiu;

import android.content.Intent;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.task_weixiu.filter.FilterActivity;
import com.selravia.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.selravia.testing.Repairs.choose;
import static com.selravia.testing.Repairs.click;
import static com.selravia.testing.Repairs.open;
import static com.selravia.testing.Repairs.signIn;
import static com.selravia.testing.Repairs.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8.6: the repairman's pending repairs, and the filter preset to him. */
public class RepairTaskActivityTest extends AppTest {

    @Test
    public void listsPendingRepairsAndFiltersThem() {
        signIn("13800000004");
        RepairTaskActivity pending = open(new Intent(RuntimeEnvironment.getApplication(), RepairTaskActivity.class));
        assertTrue(texts(pending).toString(), texts(pending).containsAll(Arrays.asList("Not cooling", "Does not heat up", "Light out")));
        assertFalse(texts(pending).contains("Leaking"));

        SelraviaToolBar bar = pending.findViewById(R.id.mToolbar);
        bar.mTvRight.performClick();
        FilterActivity filter = open(nextStarted());
        // "(1人)" is the people row's count, so the filter opens already holding one person.
        assertTrue(texts(filter).toString(), texts(filter).contains("(1人)"));
        click(filter, "维修状态");
        // choose takes the option at index 0 from the list that the status row opened.
        choose(0);
        filter.findViewById(R.id.mBtn).performClick();
        settle();
        // The filter does not reload this list; it starts a separate result screen, opened here
        // from the next started intent.
        RepairTaskFilterActivity result = open(nextStarted());
        assertTrue(texts(result).toString(), texts(result).contains("Not cooling"));
        assertFalse(texts(result).contains("Does not heat up"));
    }
}
