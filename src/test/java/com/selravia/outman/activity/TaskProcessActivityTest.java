/*
 * Drives the task page through its whole life on a 2000dp-tall screen and checks the server's copy
 * after each step. Pages open through the same route the task list cards use, with only the task
 * id. After a step, `detail` reads the task back from the API, so the assertions check what was
 * saved rather than what the screen shows. `pick` plays the contacts picker the page starts and
 * hands its result back by hand, because the picker runs as a separate activity under Robolectric.
 * Each test logs in first, since the role (executor or auditor) decides which buttons the page
 * shows.
 */
package com.selravia.outman.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.business_manager.databinding.OperatorDataListItemBinding;
import com.selravia.business_manager.databinding.WorkTaskItemBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.report_form_list.CommonFormItem;
import com.selravia.outman.models.OperatorDataListItem;
import com.selravia.outman.models.TaskProcessDetailData;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.outman.view.RuleIntroduceDialog;
import com.selravia.outman.view.SampleImageDialog;
import com.selravia.testing.AppTest;
import com.selravia.testing.Contacts;
import com.selravia.testing.Tasks;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J7.1: the task page, as the task cards open it; submit, audit, pickers, operation items, dialogs. */
@Config(qualifiers = "h2000dp")
public class TaskProcessActivityTest extends AppTest {

    /** Opens a task as the list cards do (route with work_task_item_id). */
    private static TaskProcessActivity open(long id) {
        // The route carries only the id, so the page must load every other value itself, just as
        // it does from a card.
        ARouter.getInstance().build("/selravia/task_process_activity").withLong("work_task_item_id", id).navigation();
        return Tasks.open(nextStarted());
    }

    /**
     * Reads the saved task through the same API client the app uses, blocking until the first
     * result, so the assertions see the stored state after each action.
     */
    private static TaskProcessDetailData detail(long id) {
        return RetrofitClient.getApiService().exeDetail(Collections.singletonMap("id", String.valueOf(id))).blockingFirst();
    }

    /** Runs the contacts picker the page started, picks one person and hands its result back. */
    private static void pick(TaskProcessActivity task, String name) {
        // Takes the intent the task page started for the picker; it is later passed to
        // receiveResult so the page can match the result to its own request.
        Intent sent = nextStarted();
        Activity picker = Tasks.open(sent);
        Contacts.tick(picker, name);
        Tasks.click(picker, "1 Accomplish");
        // The picker's result code and intent are passed back by hand, as if the picker had
        // finished and the system returned its result to the task page.
        Shadows.shadowOf(task).receiveResult(sent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        settle();
    }

    @Test
    public void executorFillsAndSubmitsTheTask() {
        // The executor account sees Submit; with the Notes field empty, submitting is refused and
        // the status stays "1".
        login("13800000008", "demo1234");
        TaskProcessActivity task = open(808);
        Tasks.click(task, "Submit");
        assertEquals("Please fill in the work content of Notes", Tasks.toast());
        assertEquals("1", detail(808).getWorkStatus());

        // The page has one EditText, the Notes item, so the first one found is the field the
        // earlier toast asked for.
        Tasks.find(task.getWindow().getDecorView(), EditText.class).setText("Seal replaced");
        Tasks.pause(); // the submit button ignores taps within a second of the last
        Tasks.click(task, "Submit");
        // Submitting asks for confirmation first; only the positive answer sends the task, moves
        // its status from "1" to "2" and closes the page.
        Tasks.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("The task has been submitted", Tasks.toast());
        assertTrue(task.isFinishing());
        TaskProcessDetailData done = detail(808);
        assertEquals("2", done.getWorkStatus());
        assertEquals("Seal replaced", done.getOperatorDataList().get(0).getOperateItemValue());
    }

    @Test
    public void auditorMarksTheTaskNonConforming() {
        login("13800000002", "demo1234");
        TaskProcessActivity task = open(802);
        // The auditor picks a result before submitting; Disqualification is saved as work result
        // "2" with status "4".
        Tasks.click(task, "Disqualification");
        Tasks.click(task, "Submit");
        Tasks.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Review submitted", Tasks.toast());
        assertTrue(task.isFinishing());
        TaskProcessDetailData done = detail(802);
        assertEquals("4", done.getWorkStatus());
        assertEquals("2", done.getWorkResult());
    }

    @Test
    public void executorPicksTheAuditorAndHandsTheTaskToAnAgent() {
        login("13800000003", "demo1234");
        TaskProcessActivity task = open(811);
        Tasks.click(task, "Submit");
        // Without an auditor the submit is refused, so the auditor must be chosen before anything
        // is sent.
        assertEquals("Select audit", Tasks.toast());
        // The picker opens from the image in the "Auditor:" row, not from the label itself.
        Tasks.clickInRow(task, "Auditor:", ImageView.class);
        pick(task, "Grace Hall");
        assertTrue(visibleTexts(task).contains("Auditor: Grace Hall"));
        // Picking Grace Hall saves her at once as auditor user 1007, before any submit.
        assertEquals("1007", detail(811).getAuditUserId());

        Tasks.click(task, "Agent");
        pick(task, "Frank Wu");
        assertEquals("Agent request sent to Frank Wu", Tasks.toast());
        List<String> texts = visibleTexts(task);
        // After the agent request, the row shows the agent's name, a "1" appears and the bare
        // Agent button is gone.
        assertTrue(texts.toString(), texts.contains("Agent: Frank Wu") && texts.contains("1") && !texts.contains("Agent"));
    }

    @Test
    public void executorAddsFormsDeletesThemAndCompletesOne() {
        login("13800000003", "demo1234");
        TaskProcessActivity task = open(810);
        // Add new saves a new operation item at once, so the server list grows to 3.
        Tasks.click(task, "Add new");
        assertEquals(3, detail(810).getOperatorDataList().size());
        // An added item can be deleted after a confirmation; the list drops back to 2 and its row
        // leaves the screen.
        tap(Contacts.row(task.getWindow().getDecorView(), "Operation item 2").findViewById(R.id.iv_delete));
        Tasks.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, detail(810).getOperatorDataList().size());
        assertFalse(visibleTexts(task).contains("Operation item 2"));
        // Deleting the Temperature log row is refused with a toast, and no confirmation is
        // answered.
        tap(Contacts.row(task.getWindow().getDecorView(), "Temperature log").findViewById(R.id.iv_delete));
        assertEquals("Keep at least one operation item", Tasks.toast());

        // Opening a form item starts the common form screen with the item's form data as an extra;
        // its form main id is 405.
        Tasks.click(task, "Temperature Log");
        CommonFormItem form = (CommonFormItem) nextStarted().getSerializableExtra("CommonFormData");
        assertEquals(405L, form.getFormMainId());
        EventBus.getDefault().post(new LongPair(9001L, form.getUnionId())); // what the saved common form posts
        settle();
        // Once the saved-form event arrives, the item shows Complete without the page being
        // reopened.
        assertTrue(visibleTexts(task).contains("Complete"));
        Tasks.click(task, "Submit");
        Tasks.answer(DialogInterface.BUTTON_POSITIVE);
        // After the submit, the second operation item holds report id 9001, the first number of
        // the posted pair.
        OperatorDataListItem done = detail(810).getOperatorDataList().get(1);
        assertEquals(9001L, done.getReportId());
    }

    @Test
    public void deadlinesAndNoticesRuleTheSubmit() {
        login("13800000009", "demo1234");
        // When a task is past its deadline and late submission is off, the submit button shows a
        // refusal text and is disabled.
        TaskProcessActivity late = open(807); // past its deadline, late submission not allowed
        assertTrue(visibleTexts(late).contains("Submitting is not allowed"));
        assertFalse(Tasks.text(late.getWindow().getDecorView(), "Submitting is not allowed").isEnabled());

        TaskProcessActivity notice = open(806);
        Tasks.click(notice, "Submit");
        assertEquals("Please complete the selection of Single choiceI have read it", Tasks.toast());
        Tasks.click(notice, "Confirmed");
        Tasks.pause(); // the submit button ignores taps within a second of the last
        Tasks.click(notice, "Submit");
        Tasks.answer(DialogInterface.BUTTON_POSITIVE);
        TaskProcessDetailData done = detail(806);
        assertEquals("2", done.getWorkStatus());
        // Confirming is saved as the first option of the first item being selected.
        assertTrue(done.getOperatorDataList().get(0).getDataOptionInList().get(0).getSelected());
        // Reopening the same task shows no Submit, so after submission the page offers no actions
        // on a notice.
        assertFalse(visibleTexts(open(806)).contains("Submit")); // a submitted notice has no buttons
    }

    @Test
    public void aLateSubmissionIsAuditedNonConformingWhenOvertimeAuditsAreOff() {
        login("13800000007", "demo1234");
        TaskProcessActivity task = open(812);
        // On a late submission with overtime audits off, Qualified is refused with a toast.
        Tasks.click(task, "Qualified");
        assertEquals("Late submission is not allowed", Tasks.toast());
        Tasks.click(task, "Submit");
        Tasks.answer(DialogInterface.BUTTON_POSITIVE);
        // The saved result is "2", the same value Disqualification gives in the auditor test
        // above.
        assertEquals("2", detail(812).getWorkResult());
    }

    @Test
    public void headerOpensTheRulesAndTheSampleImages() {
        login("13800000003", "demo1234");
        TaskProcessActivity task = open(810);
        RecyclerView list = task.findViewById(com.selravia.business_manager.food_safty.R.id.list);
        WorkTaskItemBinding header = null;
        // Scans the rows that are laid out for the one whose binding is the task header; the loop
        // stops at the first match.
        for (int i = 0; i < list.getChildCount() && header == null; i++) {
            if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof WorkTaskItemBinding) header = DataBindingUtil.getBinding(list.getChildAt(i));
        }
        // The header's second icon opens the rules dialog, which lists the task's executor.
        tap(header.iconTwo);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof RuleIntroduceDialog);
        assertTrue(visibleTexts(rules.getWindow().getDecorView()).contains("Executor:Carol Chen"));
        // The third icon opens the sample images dialog.
        tap(header.iconThree);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SampleImageDialog);
    }

    @Test
    public void backOnAnOpenTaskAsksToSave() {
        login("13800000003", "demo1234");
        TaskProcessActivity task = open(801);
        // the photo item shows its grid, with the cell that takes the photo
        RecyclerView list = task.findViewById(com.selravia.business_manager.food_safty.R.id.list);
        // ORs over every operation item row, so the assertion holds if any row shows a grid that
        // has at least one cell.
        boolean grid = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row instanceof OperatorDataListItemBinding) grid |= ((OperatorDataListItemBinding) row).rvGrid.isShown() && ((OperatorDataListItemBinding) row).rvGrid.getChildCount() > 0;
        }
        assertTrue(grid);
        // Back on a task that is still open asks whether to save, and settle lets that dialog
        // appear before it is answered.
        task.onBackPressed();
        settle();
        Tasks.answer(DialogInterface.BUTTON_POSITIVE); // give up
        assertTrue(task.isFinishing());
    }
}
