/*
 * Covers the workbench address book: three tab pages of people, tab titles that may wrap to two
 * lines, and a search box that filters every page. The page helper reads the texts of the i-th
 * fragment in the support fragment manager, so page indexes follow the order the fragments were
 * added in.
 */
package com.selravia.outman.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Contacts;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J9.1: the address book (the workbench's contacts cell): department, store and area pages, search. */
public class ContactsListActivityTest extends AppTest {

    private static List<String> page(Activity contacts, int i) {
        View v = ((FragmentActivity) contacts).getSupportFragmentManager().getFragments().get(i).getView();
        return visibleTexts(v);
    }

    @Test
    @Config(qualifiers = "w320dp")
    public void pagesOfPeopleAndSearch() throws Exception {
        login("13800000001", "demo1234");
        Activity contacts = Contacts.workbench("Contacts");
        assertTrue(visibleTexts(contacts).containsAll(Arrays.asList("Department", "Store", "Regional store manager")));
        // a tab's title may take a second line, then ends in an ellipsis
        android.widget.TextView tab = Contacts.text(contacts.findViewById(R.id.xTablayout), "Regional store manager");
        // The test checks both the two-line limit and the end ellipsis on the longest title.
        assertTrue(tab.getMaxLines() == 2 && tab.getEllipsize() == android.text.TextUtils.TruncateAt.END);
        tabTitlesWhole(contacts.findViewById(R.id.xTablayout));  // at 320 dp
        assertTrue(page(contacts, 0).containsAll(Arrays.asList("Head Office", "Alice Morgan", "East Region", "Brian Lee")));
        assertTrue(page(contacts, 1).containsAll(Arrays.asList("Harbour Cafe", "Frank Wu", "Ivy Green")));
        assertTrue(page(contacts, 2).containsAll(Arrays.asList("South Area", "Henry Ford")));

        ((EditText) contacts.findViewById(R.id.et_search)).setText("wu");
        settle();
        assertEquals(Arrays.asList("No contacts"), page(contacts, 0));
        assertEquals(Arrays.asList("Harbour Cafe", "Frank Wu", "13800000006"), page(contacts, 1));
    }

    @Test
    public void aSearchedStoreFoldsAllItsMatches() {
        login("13800000001", "demo1234");
        Activity contacts = Contacts.workbench("Contacts");
        ((EditText) contacts.findViewById(R.id.et_search)).setText("o");
        settle();
        View stores = ((FragmentActivity) contacts).getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(page(contacts, 1).containsAll(Arrays.asList("Riverside Kitchen", "Carol Chen", "Emma Stone", "Henry Ford")));
        // Tapping one store's fold box hides only that store's people; people under other stores
        // stay listed.
        tap(Contacts.row(stores, "Riverside Kitchen").findViewById(R.id.cb_contacts_ext));
        List<String> folded = page(contacts, 1);
        assertTrue(folded.toString(), folded.contains("Henry Ford") && !folded.contains("Carol Chen") && !folded.contains("Emma Stone"));
    }
}
