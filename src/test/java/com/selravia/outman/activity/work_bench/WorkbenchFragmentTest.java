package com.selravia.outman.activity.work_bench;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.activity.AccidentReportListActivity;
import com.selravia.outman.activity.MyWorkingListActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J2.2: the workbench grid from the server's menus, with unhandled counts; a cell opens its route, handing on its menu. */
@Config(qualifiers = "w411dp-h2000dp")
public class WorkbenchFragmentTest extends AppTest {

    @Test
    public void cellsOpenTheirRoutesWithTheirMenu() {
        Activity home = Home.home("13800000001", "/selravia/home");
        Home.tab(home, 1);
        List<String> grid = visibleTexts(home);
        // Two reports wait for handling under the handling menu: its square cell shows the count and the whole title.
        View title = Home.text(home.getWindow().getDecorView(), "Reports to handle");
        View cell = title;
        while (!(cell.getParent() instanceof RecyclerView)) cell = (View) cell.getParent();
        View count = Home.text(cell, "2");
        assertNotNull(count);
        for (View v : new View[]{title, count}) {
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(v.getHeight() > 0 && v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight());
        }
        // the bar's title and the tab's
        assertEquals(2, java.util.Collections.frequency(grid, "Workbench"));

        Home.click(home, "My tasks");
        Intent working = nextStarted();
        assertEquals(MyWorkingListActivity.class.getName(), working.getComponent().getClassName());
        assertEquals(1, working.getIntExtra("list_type", 0));

        // The screen reads the menu the cell hands on: its title and its reporting forms.
        Home.click(home, "Incident reports");
        Activity reports = Home.open(nextStarted());
        assertEquals(AccidentReportListActivity.class, reports.getClass());
        assertTrue(visibleTexts(reports).contains("Incident reports"));
    }
}
