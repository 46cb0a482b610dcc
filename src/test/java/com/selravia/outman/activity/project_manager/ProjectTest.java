/*
 * Robolectric tests for projects, reached from the workbench. They cover the project list and its
 * creator and status filters, creating a project from a site and a template, and the project
 * detail. The detail test covers event remarks, editing events, adding a category and discarding
 * the project. The last test adds and removes collaborators. The helpers reach dialogs and
 * drop-downs through the latest dialog or the last window. The tests pass each picker's result
 * back with the Intent that started it. After an edit or a discard, they check the list that is
 * still open beneath.
 */
package com.selravia.outman.activity.project_manager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Contacts;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J11: projects from the workbench: list and filters, create, detail, collaborators. */
public class ProjectTest extends AppTest {

    /**
     * Returns the decor view of the dialog Robolectric saw shown last, so clicks reach that
     * dialog's views; if no dialog was shown, getLatestDialog gives null and this call throws.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Picks an entry of a list filter's drop-down. */
    private static void filter(Activity list, int filter, String entry) {
        // The drop-down only appears once the click is processed, so settle runs before the entry
        // is clicked in the last window.
        list.findViewById(filter).performClick();
        settle();
        Contacts.click(Contacts.lastWindow(), entry);
    }

    @Test
    public void listFilteredByCreatorAndStatus() {
        login("13800000001", "demo1234");
        Activity list = Contacts.workbench("Projects");
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("Projects", "Open Parkside Bakery", "Harbour Cafe kitchen refit")));
        filter(list, R.id.stv_creator, "Others");
        assertFalse(visibleTexts(list).contains("Open Parkside Bakery"));
        // The creator filter is set back to All first, so the status check is not narrowed by the
        // earlier "Others" pick.
        filter(list, R.id.stv_creator, "All");
        filter(list, R.id.stv_status, "Processing");
        assertTrue(visibleTexts(list).contains("Open Parkside Bakery"));
        assertFalse(visibleTexts(list).contains("Harbour Cafe kitchen refit"));
    }

    @Test
    public void createsAProjectForASiteFromATemplate() {
        login("13800000001", "demo1234");
        Activity list = Contacts.workbench("Projects");
        Contacts.click(list, "Add");
        Activity add = Contacts.open(nextStarted());
        Contacts.find(add.getWindow().getDecorView(), EditText.class, false).setText("Hilltop refit");
        Contacts.click(add, "Associated site or department");
        // The site comes from a dialog offering a site or a department; picking "Select a site"
        // starts the site picker.
        Contacts.click(dialog(), "Select a site");
        Intent pick = nextStarted();
        Activity sites = Contacts.open(pick);
        Contacts.tick(sites, "Hilltop Grill");
        sites.findViewById(R.id.tv_right).performClick();
        // Gives the site picker's result back to the add screen under the Intent that started the
        // picker.
        Contacts.giveBack(add, sites, pick);
        Contacts.click(add, "Choose a template");
        // The same variable is reused for the template picker's request Intent, which giveBack
        // needs in the same way.
        pick = nextStarted();
        Activity templates = Contacts.open(pick);
        assertTrue(visibleTexts(templates).containsAll(Arrays.asList("Nothing", "New shop opening", "Kitchen refit")));
        Contacts.tick(templates, "Kitchen refit");
        templates.findViewById(R.id.tv_right).performClick();
        Contacts.giveBack(add, templates, pick);
        // Confirming the add screen opens a content screen that lists the chosen template's works.
        add.findViewById(R.id.tv_right).performClick();

        Activity content = Contacts.open(nextStarted());
        assertTrue(visibleTexts(content).containsAll(Arrays.asList("Works", "Remove old equipment", "Install new hoods")));
        content.findViewById(R.id.tv_right).performClick();
        settle();
        // Confirming the content finishes both the content screen and the add screen, which leaves
        // the list.
        assertTrue(content.isFinishing() && add.isFinishing());
        List<String> shown = visibleTexts(list);
        // In the list, the new project's site appears right after its name.
        assertEquals("Hilltop Grill", shown.get(shown.indexOf("Hilltop refit") + 1));
    }

    @Test
    public void detailEventsRemarksEditAndDiscard() {
        login("13800000001", "demo1234");
        Activity list = Contacts.workbench("Projects");
        Contacts.click(list, "Open Parkside Bakery");
        Activity detail = Contacts.open(nextStarted());
        // Ticking the event's check box completes it, and the progress line becomes completed over
        // total, 2/2.
        tap(Contacts.row(detail.getWindow().getDecorView(), "Fire safety check").findViewById(R.id.iv_check_box));
        assertTrue(visibleTexts(detail).contains("Progress: 2/2"));

        // an event's remark and logs (popup)
        Contacts.click(detail, "Plan：" + planOf(detail, "Hire the shop manager"));
        assertTrue(visibleTexts(Contacts.lastWindow()).containsAll(Arrays.asList("Two candidates shortlisted.", "Create")));
        Contacts.find(Contacts.lastWindow(), EditText.class, false).setText("Interviews on Friday");
        // OK saves the remark that was typed into the popup.
        Contacts.click(Contacts.lastWindow(), "OK");
        // Opened again, the popup shows the saved remark, and "Add notes" where "Create" was.
        Contacts.click(detail, "Plan：" + planOf(detail, "Hire the shop manager"));
        assertTrue(visibleTexts(Contacts.lastWindow()).containsAll(Arrays.asList("Interviews on Friday", "Add notes")));
        Contacts.click(Contacts.lastWindow(), "OK");

        // The title's right button opens a menu with Edit and Discard.
        detail.findViewById(R.id.iv_title_right).performClick();
        settle();
        Contacts.click(dialog(), "Edit");
        Activity edit = Contacts.open(nextStarted());
        Contacts.text(edit.getWindow().getDecorView(), "Food safety training").setText("Hygiene training");
        // a new category's event is a new event, not one of the project's
        Contacts.click(edit, "Add category");
        Contacts.find(Contacts.lastWindow(), EditText.class, false).setText("Fit-out");
        Contacts.click(Contacts.lastWindow(), "OK");
        // The new event's name is typed into the field inside the Fit-out category's row.
        Contacts.find(Contacts.row(edit.getWindow().getDecorView(), "Fit-out"), EditText.class, false).setText("Order ovens");
        edit.findViewById(R.id.tv_right).performClick();
        settle();
        assertTrue(visibleTexts(detail).contains("Hygiene training"));
        Contacts.click(detail, "Plan：" + planOf(detail, "Order ovens"));
        // The new event's popup must not show the remark saved on another event.
        assertFalse(visibleTexts(Contacts.lastWindow()).contains("Interviews on Friday"));
        Contacts.click(Contacts.lastWindow(), "OK");

        detail.findViewById(R.id.iv_title_right).performClick();
        settle();
        // The first Discard picks the menu item; the second confirms it in the dialog that
        // follows.
        Contacts.click(dialog(), "Discard");
        Contacts.click(dialog(), "Discard");
        assertTrue(detail.isFinishing());
        List<String> shown = visibleTexts(list);
        // In the list, a project's status appears just before its name; after the discard it reads
        // Obsolete.
        assertEquals("Obsolete", shown.get(shown.indexOf("Open Parkside Bakery") - 1));
    }

    /** The planned date shown for an event. */
    private static String planOf(Activity detail, String event) {
        List<String> shown = visibleTexts(detail);
        // Takes the text shown right after the event's name and drops the "Plan：" prefix. If the
        // event is not shown, indexOf gives -1 and the first visible text is read.
        return shown.get(shown.indexOf(event) + 1).substring("Plan：".length());
    }

    @Test
    public void collaboratorsAddedFromContactsAndRemoved() {
        login("13800000001", "demo1234");
        Activity list = Contacts.workbench("Projects");
        // the row's collaborators entry
        Contacts.click(Contacts.row(list.getWindow().getDecorView(), "Open Parkside Bakery"), "All");
        Activity people = Contacts.open(nextStarted());
        Contacts.click(people, "Add");
        Intent pick = nextStarted();
        Activity contacts = Contacts.open(pick);
        Contacts.tick(contacts, "Brian Lee");
        contacts.findViewById(R.id.tv_right).performClick();
        Contacts.giveBack(people, contacts, pick);
        assertTrue(visibleTexts(people).containsAll(Arrays.asList("Grace Hall", "Brian Lee")));

        // "Remove" switches the screen so that a click selects a person; tv_submit then removes
        // the selected people.
        Contacts.click(people, "Remove");
        Contacts.click(people, "Grace Hall");
        people.findViewById(R.id.tv_submit).performClick();
        settle();
        assertFalse(visibleTexts(people).contains("Grace Hall"));
        // The list row, still open below, now names only the remaining collaborator.
        assertTrue(visibleTexts(list).contains("Collaborators: Brian Lee"));
    }
}
