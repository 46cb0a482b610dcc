/*
 * Starts the category task list directly with the unionCategoryId and title extras it reads, then
 * checks the count header and the rows of the list's page.
 */
package com.selravia.outman.activity;

import android.content.Intent;

import com.selravia.testing.AppTest;
import com.selravia.testing.Tasks;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** J7.6: my tasks of one category by kind (nothing in the code opens it: started with the extras it reads). */
@Config(qualifiers = "h2000dp")
public class WorkDetailedListActivityTest extends AppTest {

    @Test
    public void aCategorysTasksReportsAndReminders() {
        login("13800000003", "demo1234");
        // Category 1 under the title Cleaning is the data the assertions below expect.
        WorkDetailedListActivity list = Tasks.open(new Intent(RuntimeEnvironment.getApplication(), WorkDetailedListActivity.class)
                .putExtra("unionCategoryId", 1L).putExtra("title", "Cleaning"));
        // The header counts three tasks in this category for the logged-in executor.
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("Tasks 3"));
        // The range hood task belongs to this category and the fridge check does not, so the list
        // is filtered by category.
        List<String> texts = visibleTexts(Tasks.page(list));
        assertTrue(texts.toString(), texts.contains("Clean the range hood filters") && !texts.contains("Check fridge temperatures"));
    }
}
