/*
 * Exercises the shortcut editor reached through the workbench tab's "Edit shortcuts" entry.
 * Choosing a menu and pressing the accomplish button finishes the editor and stores the list on
 * the server, and the home tab then shows the new shortcut. The stored list is read back through
 * the API, not through the screen. The second test starts from the four saved shortcuts and adds
 * three to reach seven. An eighth is then refused with a toast and is never saved.
 */
package com.selravia.outman.activity.work_bench;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.MenuItem;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J2.3: the shortcut editor from the workbench: add a shortcut, save it, the home tab shows it; seven at most. */
@Config(qualifiers = "w411dp-h2000dp")
public class EditWorkBenchActivityTest extends AppTest {

    /**
     * Kept in a field so the first test can return to the home screen after the editor closes.
     */
    private Activity home;

    private Activity editor() {
        home = Home.home("13800000001", "/selravia/home");
        // Tab 1 is the workbench, where the "Edit shortcuts" entry lives.
        Home.tab(home, 1);
        Home.click(home, "Edit shortcuts");
        Activity edit = Home.open(nextStarted());
        assertEquals(EditWorkBenchActivity.class, edit.getClass());
        return edit;
    }

    @Test
    public void addedShortcutIsSavedAndShownOnTheHomeTab() {
        Activity edit = editor();
        assertTrue(((RecyclerView) edit.findViewById(R.id.rlv_grid)).getLayoutManager() instanceof GridLayoutManager);
        Home.click(edit, "Shops");
        Home.click(edit, edit.getString(R.string.accomplish));
        assertTrue(edit.isFinishing());
        // The stored order is the four existing shortcuts with the newly chosen one appended at
        // the end.
        assertEquals(Arrays.asList("Patrol plans", "Incident reports", "My tasks", "Repairs", "Shops"), savedShortcuts());

        Home.back();
        Home.tab(home, 0);
        List<String> texts = visibleTexts(home);
        // On the home tab the new shortcut appears right after "Repairs", the last of the old
        // ones.
        assertEquals("Shops", texts.get(texts.indexOf("Repairs") + 1));
    }

    @Test
    public void anEighthShortcutIsRefused() {
        Activity edit = editor();
        // The four saved shortcuts plus these three make seven, the limit.
        for (String menu : new String[]{"Shops", "Contacts", "Certificates"}) Home.click(edit, menu);
        Home.click(edit, "Projects");
        assertEquals("You can choose at most 7 shortcuts.", ShadowToast.getTextOfLatestToast());
        Home.click(edit, edit.getString(R.string.accomplish));
        assertEquals(7, savedShortcuts().size());
        assertFalse(savedShortcuts().contains("Projects"));
    }

    private static List<String> savedShortcuts() {
        List<String> names = new ArrayList<>();
        // Reads the stored list from the server with a blocking call, so the check does not depend
        // on what any screen cached.
        for (MenuItem m : RetrofitClient.getApi().menulist().blockingFirst().getAppFastMenuOut()) names.add(m.getMenuName());
        return names;
    }
}
