/*
 * Opens shop ranking from the workbench tab and checks that one shop comes before the other in the
 * default best-first order. It then picks the second entry of the sort filter and checks that the
 * order is reversed.
 */
package com.selravia.business_manager.ui.personl_center_new;

import android.app.Activity;
import android.widget.ListView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** J2.10: the shop level ranking from the workbench, best first; the sort filter turns it round. */
@Config(qualifiers = "w411dp-h2000dp")
public class RankingListActivityTest extends AppTest {

    @Test
    public void shopsRankedAndSortedAsPicked() {
        Activity home = Home.home("13800000001", "/selravia/home");
        Home.tab(home, 1);
        Home.click(home, "Shop ranking");
        Activity ranking = Home.open(nextStarted());
        List<String> best = visibleTexts(ranking);
        assertTrue(best.indexOf("Riverside Kitchen") < best.indexOf("Hilltop Grill"));

        ranking.findViewById(R.id.tv_4).performClick();
        settle();
        // The filter's choices open in the topmost window, not in the ranking screen; position 1
        // is the second choice.
        ListView choices = Home.find(Home.topWindow(), ListView.class);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        settle();
        List<String> worst = visibleTexts(ranking);
        assertTrue(worst.indexOf("Riverside Kitchen") > worst.indexOf("Hilltop Grill"));
    }
}
