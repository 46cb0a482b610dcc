/*
 * Walks the certificate screens as a user reaches them from the workbench: types with counts,
 * lists by type, upload, detail with history, re-upload, delete and advanced search.
 * `certificates` logs in, opens the types screen and then one type's list, and keeps the types
 * activity in a field so later assertions can check that its counts change. Pickers and forms run
 * as separate activities; `Contacts.giveBack` returns their result to the screen that started
 * them. Most actions end in a dialog read through `dialog()`, so each click that opens one has to
 * come before the matching `dialog()` call.
 */
package com.selravia.outman.activity.certification_manager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.selravia.business_manager.databinding.HistoryVoItemBinding;
import com.selravia.business_manager.databinding.UserCertItemBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Contacts;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J10: certificate types and lists, upload, detail (history, re-upload, delete), advanced search. */
public class CertificateTest extends AppTest {
    /**
     * Set by each call to certificates and read after uploads and deletes, to check that the type
     * counts on that screen follow the changes.
     */
    private Activity types;

    /** The certificates of a type, from the workbench cell as the user reaches them. */
    private Activity certificates(String user, String type) {
        // Every certificate test logs in here, so the user decides which certificates and menu
        // actions appear.
        login(user, "demo1234");
        types = Contacts.workbench("Certificates");
        Contacts.click(types, type);
        return Contacts.open(nextStarted());
    }

    /** Opens the toolbar's menu of a certificate. */
    private static void menu(Activity detail) {
        // The title bar's right icon opens the detail menu; settle lets the dialog show before
        // dialog() reads it.
        detail.findViewById(R.id.iv_title_right).performClick();
        settle();
    }

    /**
     * Reads the newest dialog only, so it must be called after the click that opens the wanted
     * dialog.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void typesThenAllAndMyCertificatesOfAType() {
        Activity list = certificates("13800000003", "Health Certificate");
        // Health Certificate counts 3 and Business Licence counts 1 before any change.
        assertTrue(visibleTexts(types).containsAll(List.of("Certificates", "Health Certificate", "3", "Business Licence", "1")));
        assertTrue(visibleTexts(list).containsAll(List.of("Holder name：Emma Stone", "Holder name：Carol Chen", "Holder name：Frank Wu")));
        Contacts.click(list, "My records");
        // The second fragment is the "My records" page; the assertions rely on that order of
        // fragments.
        View mine = ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(visibleTexts(mine).contains("Holder name：Carol Chen"));
        assertFalse(visibleTexts(mine).contains("Holder name：Frank Wu"));
    }

    @Test
    public void uploadsACertificateForThePickedSite() {
        Activity list = certificates("13800000002", "Business Licence");
        // For this user, Input starts a site picker before the form, because the licence must be
        // tied to a site.
        Contacts.click(list, "Input");
        // Brian sees his region and its shops, so he picks where the licence belongs
        Intent pick = nextStarted();
        Activity picker = Contacts.open(pick);
        Contacts.tick(picker, "Harbour");
        // The title bar's right text confirms the ticked site and sets the picker's result.
        picker.findViewById(R.id.tv_right).performClick();
        Contacts.giveBack(list, picker, pick);

        Activity form = Contacts.open(nextStarted());
        // The first EditText on the form is the licence number.
        Contacts.find(form.getWindow().getDecorView(), EditText.class, false).setText("BL-7788");
        Contacts.rowBelow(form, "Valid until").performClick();
        // Confirms the date picker that the Valid until row opened.
        Contacts.click(dialog(), "确定");
        Contacts.click(form, "Submit");
        Contacts.click(dialog(), "Confirm");
        assertTrue(form.isFinishing());
        List<String> shown = visibleTexts(list);
        // On a card, the site name sits three texts after the licence number, so Harbour Cafe must
        // be found at that offset.
        assertEquals("Harbour Cafe", shown.get(shown.indexOf("Licence number：BL-7788") + 3));
        // Business Licence's count on the types screen rises from 1 to 2.
        assertTrue(visibleTexts(types).contains("2"));
    }

    @Test
    public void detailHistoryNewVersionReUploadAndDelete() {
        Activity list = certificates("13800000003", "Health Certificate");
        TextView emma = Contacts.text(list.getWindow().getDecorView(), "Holder name：Emma Stone");
        titleBesidePicture(emma, DataBindingUtil.<UserCertItemBinding>findBinding(emma).imageView);
        Contacts.click(list, "Holder name：Emma Stone");
        Activity detail = Contacts.open(nextStarted());
        assertTrue(visibleTexts(detail).containsAll(List.of("Holder name：Emma Stone", "Category：Food handler")));
        menu(detail);
        Contacts.click(dialog(), "Historical record");
        Activity history = Contacts.open(nextStarted());
        assertTrue(visibleTexts(history).containsAll(List.of("Current certificate", "ID numberHC-2024-0287", "Historical certificate")));
        TextView current = Contacts.text(history.getWindow().getDecorView(), "ID numberHC-2024-0287");
        titleBesidePicture(current, DataBindingUtil.<HistoryVoItemBinding>findBinding(current).ivHistoryIcon);
        // an earlier version opens with its own contents
        androidx.recyclerview.widget.RecyclerView rows = history.findViewById(R.id.rlv_work_list);
        // The last history row is an older version; it opens with its own number, HC-2023-0287,
        // and not the current one.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        assertTrue(visibleTexts(Contacts.open(nextStarted())).contains("Certificate number：HC-2023-0287"));
        // a new version from the history: its type's blank form
        Contacts.click(history, "Input");
        assertTrue(visibleTexts(Contacts.open(nextStarted())).containsAll(List.of("Holder name", "Expires on", "Submit")));

        // re-upload under another site: the filled form, sent as an update
        menu(detail);
        Contacts.click(dialog(), "Refresh");
        Intent pick = nextStarted();
        Activity picker = Contacts.open(pick);
        // The re-upload picker shows its confirm text with a count of 1, so the current site
        // appears ticked.
        assertTrue(visibleTexts(picker).contains("1 Accomplish"));
        Contacts.tick(picker, "Station");
        picker.findViewById(R.id.tv_right).performClick();
        Contacts.giveBack(detail, picker, pick);
        Intent re = nextStarted();
        Activity form = Contacts.open(re);
        // The form arrives filled with the current number, which is edited here so the update can
        // be seen afterwards.
        Contacts.text(form.getWindow().getDecorView(), "HC-2024-0287").setText("HC-2025-0287");
        Contacts.click(form, "Refresh");
        Contacts.click(dialog(), "Confirm");
        assertEquals("Update successful", ShadowToast.getTextOfLatestToast());
        // The form's result goes back to the detail screen, which then closes.
        Contacts.giveBack(detail, form, re);
        assertTrue(detail.isFinishing());
        List<String> shown = visibleTexts(list);
        // The card now names Station Deli three texts after the holder, and the new number shows
        // when the card is reopened.
        assertEquals("Station Deli", shown.get(shown.indexOf("Holder name：Emma Stone") + 3));
        Contacts.click(list, "Holder name：Emma Stone");
        assertTrue(visibleTexts(Contacts.open(nextStarted())).contains("Certificate number: HC-2025-0287"));

        Contacts.click(list, "Holder name：Carol Chen");
        Activity own = Contacts.open(nextStarted());
        // Carol's own certificate offers Delete in its menu.
        menu(own);
        Contacts.click(dialog(), "Delete");
        Contacts.click(dialog(), "Confirm");
        assertTrue(own.isFinishing());
        assertFalse(visibleTexts(list).contains("Holder name：Carol Chen"));
        // Health Certificate's count falls from 3 to 2 after the delete.
        assertTrue(visibleTexts(types).contains("2"));
    }

    @Test
    public void advancedSearchByEntryPersonFieldValueAndStatus() {
        Activity list = certificates("13800000003", "Health Certificate");
        // In the list, the same title bar icon opens advanced search instead of a menu.
        list.findViewById(R.id.iv_title_right).performClick();
        Activity search = Contacts.open(nextStarted());
        // entered by Carol (the entry-person picker)
        Contacts.click(search, "Recorder");
        // The Recorder dialog offers Choice, which starts a people picker, and All, which clears
        // the filter.
        Contacts.click(dialog(), "Choice");
        Intent pick = nextStarted();
        Activity people = Contacts.open(pick);
        Contacts.tick(people, "Carol Chen");
        people.findViewById(R.id.tv_right).performClick();
        Contacts.giveBack(search, people, pick);
        // Filtering by recorder Carol finds Emma's and Carol's certificates but not Frank's.
        search.findViewById(R.id.tv_submit).performClick();
        settle();
        assertTrue(visibleTexts(search).containsAll(List.of("Holder name：Emma Stone", "Holder name：Carol Chen")));
        assertFalse(visibleTexts(search).contains("Holder name：Frank Wu"));
        // Back returns from the results to the search form, which keeps its filters until they are
        // changed.
        search.onBackPressed();
        Contacts.click(search, "Recorder");
        Contacts.click(dialog(), "All");

        // Opens the advanced field rows; field 1 is then set to Holder name and its value typed as
        // Frank.
        search.findViewById(R.id.off_advanced_search).performClick();
        search.findViewById(R.id.kvl_field_1).performClick();
        settle();
        Contacts.click(dialog(), "Holder name");
        ((EditText) search.findViewById(R.id.kvl_value_1).findViewById(R.id.edit_content)).setText("Frank");
        search.findViewById(R.id.tv_submit).performClick();
        settle();
        assertTrue(visibleTexts(search).contains(search.getString(R.string.no_certificate)));
        // Frank's certificate has expired: only the terminated ones find it
        search.onBackPressed();
        // Switches the status filter to terminated with the Frank value still set, so only Frank's
        // certificate is found.
        search.findViewById(R.id.tv_terminated).performClick();
        search.findViewById(R.id.tv_submit).performClick();
        settle();
        assertTrue(visibleTexts(search).contains("Holder name：Frank Wu"));
        assertFalse(visibleTexts(search).contains("Holder name：Emma Stone"));
        // an option field matches by the option picked
        search.onBackPressed();
        // Field 1 becomes Category, whose value comes from a dialog of options rather than from
        // typing.
        search.findViewById(R.id.kvl_field_1).performClick();
        settle();
        Contacts.click(dialog(), "Category");
        search.findViewById(R.id.kvl_value_1).performClick();
        settle();
        Contacts.click(dialog(), "Food handler");
        search.findViewById(R.id.tv_submit).performClick();
        settle();
        assertTrue(visibleTexts(search).contains("Holder name：Emma Stone"));
        assertFalse(visibleTexts(search).contains("Holder name：Frank Wu"));
    }
}
