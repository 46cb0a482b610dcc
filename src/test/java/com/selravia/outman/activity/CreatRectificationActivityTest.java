/*
 * Exercises corrective-action forms made from a patrol report opened by a copied reader. It covers
 * a new form with an item fixed on site, a form with a defined work item, an existing form and its
 * work, and the checks on a work item. Screens that return results run as separate activities, and
 * their results are handed back by hand through Robolectric shadows, so each picker must be saved
 * before giveBack is called. Row lookup climbs from a shown text to the RecyclerView row that
 * holds it.
 */
package com.selravia.outman.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.databinding.ProblemListItemBinding;
import com.selravia.outman.models.RectWorkModel;
import com.selravia.testing.AppTest;
import com.selravia.testing.Reporting;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6.1, J6.2: a corrective-action form made from a patrol report, with an item fixed on site; a made one viewed. */
@Config(qualifiers = "h2000dp")
public class CreatRectificationActivityTest extends AppTest {

    /** Report 701 as a copied reader opens it from "Reports copied to me". */
    static Activity report() {
        // Logs in as the reader copied on report 701, opens the copied-reports screen by route and
        // taps its Riverside Kitchen card.
        login("13800000001", "demo1234");
        ARouter.getInstance().build("/selravia/CC_PSR_ACT").navigation();
        Activity cc = Reporting.open(nextStarted());
        Reporting.click(cc.getWindow().getDecorView(), "Riverside Kitchen");
        Activity report = Reporting.open(nextStarted());
        // Waits until the loaded report shows its store line, which uses a full-width colon.
        Reporting.until(() -> visibleTexts(report).contains("Store：Riverside Kitchen"));
        return report;
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void giveBack(Activity caller, Intent started, Activity done) {
        // Robolectric does not pass a finished screen's result to its caller by itself, so the
        // result code and intent are delivered through the caller's shadow, then settled.
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }

    static void save(Activity screen) {
        ((SelraviaToolBar) screen.findViewById(R.id.toolbar)).mTvRight.performClick();
        settle();
    }

    /** The executor row opens the contacts picker (module 3); its answer comes back as its result. */
    static void pickExecutor(RectificationActivity work) {
        work.findViewById(R.id.rl_exer).performClick();
        Intent contacts = nextStarted();
        // The picker is started with module 3. The test then answers as that picker would: one
        // user built from JSON under selected_list, with result code 6666.
        assertEquals(3, contacts.getIntExtra("module", 0));
        java.util.ArrayList<com.selravia.outman.models.UserDetailOutsItem> chosen = new java.util.ArrayList<>();
        chosen.add(new com.google.gson.Gson().fromJson("{\"id\":1003,\"realName\":\"Carol Chen\",\"dptId\":101}",
                com.selravia.outman.models.UserDetailOutsItem.class));
        shadowOf(work).receiveResult(contacts, 6666, new Intent().putExtra("selected_list", chosen));
        settle();
    }

    /** Taps the button that opens the non-compliant items, picks "Raw and cooked food kept apart" and hands it back. */
    static void pickRawAndCookedItem(Activity host, String button) {
        Reporting.click(host.getWindow().getDecorView(), button);
        Intent pick = nextStarted();
        Activity issues = Reporting.open(pick);
        // the card's fold button: one image unfolded, another once a tap folds the card
        ImageView fold = row(issues, "Raw and cooked food kept apart").findViewById(R.id.iv_exp);
        // getCurrent() gives the drawable the state list shows now, so comparing it after a tap
        // shows that the selected state changed the image.
        android.graphics.drawable.Drawable unfolded = fold.getDrawable().getCurrent();
        fold.performClick();
        assertTrue(fold.isSelected() && fold.getDrawable().getCurrent() != unfolded);
        // The second click unfolds the card again before its item is tapped.
        fold.performClick();
        Reporting.click(issues.getWindow().getDecorView(), "Raw and cooked food kept apart");
        // The pick is saved on the issues screen first, so its result is set before it is handed
        // back.
        save(issues);
        giveBack(host, pick, issues);
    }

    /** The list row that shows this text. */
    static View row(Activity screen, String text) {
        View v = Reporting.text(screen.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static EditText firstField(View v) {
        // Casts the shared field search, so a view with no visible EditText gives null.
        return (EditText) AccidentReportActivityTest.field(v);
    }

    @Test
    public void formIsCreatedWithAnItemFixedOnSite() {
        Activity report = report();
        Reporting.click(report.getWindow().getDecorView(), "Create +");
        CreatRectificationActivity create = Reporting.open(nextStarted());
        assertTrue(visibleTexts(create).contains(create.getString(R.string.Create_a_corrective)));
        firstField(create.getWindow().getDecorView()).setText("Clean the hand basin");

        pickRawAndCookedItem(create, "Add");
        // The picked item comes back shown with Storage before its name.
        assertTrue(visibleTexts(create).contains("Storage Raw and cooked food kept apart"));

        save(create);
        assertEquals("Create successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        // The new form's title is then listed on the report screen that created it.
        assertTrue(visibleTexts(report).contains("Clean the hand basin"));
    }

    /** J6.3: a corrective work item defined (title, executor, operation item) goes onto the form. */
    @Test
    public void workItemIsDefinedAndSavedWithTheForm() {
        Activity report = report();
        Reporting.click(report.getWindow().getDecorView(), "Create +");
        CreatRectificationActivity create = Reporting.open(nextStarted());
        firstField(create.getWindow().getDecorView()).setText("Fridge order");
        // This entry starts the work-item screen, which returns the item as its result.
        Reporting.click(create.getWindow().getDecorView(), "Corrective action form");
        Intent define = nextStarted();
        RectificationActivity work = Reporting.open(define);

        firstField(work.getWindow().getDecorView()).setText("Shelve raw meat low");
        pickExecutor(work);
        // Row 1 is the first operation item, and its field takes the operation name.
        firstField(row(work, "1")).setText("Photo of the shelves");
        pickRawAndCookedItem(work, "Related non-compliant items");
        Reporting.click(work.getWindow().getDecorView(), "Create now");
        // The work item comes back in the result intent as a RectWorkModel under recity_work, with
        // the operation name as entered.
        RectWorkModel made = (RectWorkModel) shadowOf(work).getResultIntent().getSerializableExtra("recity_work");
        assertEquals("Photo of the shelves", made.getOperateDataList().get(0).getOperateName());
        giveBack(create, define, work);
        assertTrue(visibleTexts(create).contains("Shelve raw meat low"));
        save(create);
        assertTrue(visibleTexts(report).contains("Fridge order"));

        // the executor's task shows the related item with its reason, score and picture grid
        Reporting.click(report.getWindow().getDecorView(), "Fridge order");
        Reporting.click(Reporting.open(nextStarted()).getWindow().getDecorView(), "Shelve raw meat low");
        Activity task = Reporting.open(nextStarted());
        List<String> shown = visibleTexts(task);
        // The executor's task shows the linked item with 0 points and its reason text.
        assertTrue(shown.containsAll(Arrays.asList("Raw and cooked food kept apart", "0 points")));
        assertTrue(shown.stream().anyMatch(t -> t.contains("Raw meat stored above cooked food")));
        ProblemListItemBinding card = DataBindingUtil.findBinding(row(task, "Raw and cooked food kept apart"));
        assertTrue(card.rvGrid.isShown());
    }

    @Test
    public void madeFormShowsItsItemsAndOpensItsWork() {
        Activity report = report();
        Reporting.click(report.getWindow().getDecorView(), "Fix storage and hygiene");
        CreatRectificationActivity made = Reporting.open(nextStarted());
        assertTrue(visibleTexts(made).containsAll(Arrays.asList("Hand-washing station stocked", "Reorganise the walk-in fridge")));
        Reporting.click(made.getWindow().getDecorView(), "Reorganise the walk-in fridge");
        // Tapping a work item starts its task screen with the item's id 805 as a long extra.
        assertEquals(805L, nextStarted().getLongExtra("work_task_item_id", 0));
    }

    /** A work item needs a title and an executor; a "Choice" operation item needs options, which AddOptionActivity gives. */
    @Test
    public void workItemChecksTitleExecutorAndChoiceOptions() {
        Activity report = report();
        Reporting.click(report.getWindow().getDecorView(), "Create +");
        CreatRectificationActivity create = Reporting.open(nextStarted());
        Reporting.click(create.getWindow().getDecorView(), "Corrective action form");
        RectificationActivity work = Reporting.open(nextStarted());
        View root = work.getWindow().getDecorView();

        // Checks run in the order title, executor, operation options, and each toast names only
        // the first check that fails.
        Reporting.click(root, "Create now");
        assertEquals("Input task title", ShadowToast.getTextOfLatestToast());
        firstField(root).setText("Label the shelves");
        Reporting.click(root, "Create now");
        assertEquals("Please select the executor", ShadowToast.getTextOfLatestToast());
        pickExecutor(work);
        firstField(row(work, "1")).setText("Which shelf?");
        // Switching item 1 to Choice makes it need options, so the next Create now is refused.
        Reporting.click(row(work, "1"), "Choice");
        Reporting.click(root, "Create now");
        assertEquals("Please add options to item 1", ShadowToast.getTextOfLatestToast());

        Reporting.click(row(work, "1"), "Edit");
        Intent add = nextStarted();
        AddOptionActivity options = Reporting.open(add);
        // bt_add adds an empty option row; settling lays it out before its field is filled.
        options.findViewById(R.id.bt_add).performClick();
        settle();
        firstField(options.getWindow().getDecorView()).setText("Top shelf");
        save(options);
        giveBack(work, add, options);
        assertTrue(visibleTexts(work).contains("Top shelf"));
        Reporting.click(root, "Create now");
        // With a title, an executor and an option, the work item is accepted and the screen
        // finishes.
        assertTrue(work.isFinishing());
    }
}
