/*
 * Walks one repair through its detail screen as two users take turns. The repairman books a date,
 * the shop confirms, the repairman records the work with a photo, and the shop accepts it; the
 * toolbar title is checked after each step. Other tests have the shop stop a booked repair with a
 * reason and send an overdue booking to another repairman. Each change of user goes through
 * detail, which opens a fresh activity, so every screen's state comes from the saved repair rather
 * than from the previous activity.
 */
package com.selravia.business_manager.ui.task_weixiu;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.task_weixiu.contacts.UserSelectActivity;
import com.selravia.data.user.UserManager;
import com.selravia.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.selravia.testing.Repairs.click;
import static com.selravia.testing.Repairs.forResult;
import static com.selravia.testing.Repairs.open;
import static com.selravia.testing.Repairs.photo;
import static com.selravia.testing.Repairs.signIn;
import static com.selravia.testing.Repairs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J8.4: a repair's workflow on its detail screen, by status and role. */
public class RepaireActivityTest extends AppTest {

    /** The detail as a list card opens it, for the user signed in. */
    private static RepaireActivity detail(String mobile, long id) {
        // Logging out before signing in lets a test switch users partway through one repair's
        // flow.
        UserManager.logout();
        signIn(mobile);
        // "param_id" carries the repair id, the same way a list card's intent does.
        return open(new Intent(RuntimeEnvironment.getApplication(), RepaireActivity.class).putExtra("param_id", id));
    }

    private static String title(RepaireActivity a) {
        // The toolbar title carries the repair's status, so the tests compare it with status
        // texts.
        return ((SelraviaToolBar) a.findViewById(R.id.mToolbar)).getTitle().toString();
    }

    @Test
    public void bookConfirmFinishAndAccept() throws Exception {
        RepaireActivity man = detail("13800000004", 901);
        assertEquals("待预约", title(man));
        click(man, "Expected repair date");
        Calendar later = Calendar.getInstance();
        // Two days ahead keeps the booking date in the future, whatever day the test runs.
        later.add(Calendar.DAY_OF_MONTH, 2);
        // The shadow returns the date dialog that the row just opened. Updating its date and
        // pressing the positive button hands the date back as a user's pick would.
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(man, "提交预约");
        assertEquals("待维修", title(man));

        RepaireActivity shop = detail("13800000003", 901);
        click(shop, "确定维修");
        // The second click confirms the dialog raised by the first, after which the screen
        // finishes itself.
        click(shop, "确认");
        assertTrue(shop.isFinishing());

        man = detail("13800000004", 901);
        assertEquals("维修中", title(man));
        ((TextView) man.findViewById(R.id.mDescription_weixiu)).setText("New door seal fitted.");
        photo(man, R.id.rv_grid_weixiu);
        click(man, "维修完成");
        assertEquals("待验收", title(man));

        shop = detail("13800000003", 901);
        click(shop, "Acceptance");
        click(shop, "Pass");
        click(shop, "完成");
        // The latest toast is used as the failure message, so a failed check shows what the screen
        // reported.
        assertEquals(ShadowToast.getTextOfLatestToast(), "已验收", title(shop));
        // The accepted repair shows the pass result, the repairman's notes and a "3".
        assertTrue(texts(shop).containsAll(java.util.Arrays.asList("合格", "New door seal fitted.", "3")));
    }

    @Test
    public void shopStopsABookedRepairWithAReason() {
        RepaireActivity shop = detail("13800000006", 902);
        // Cancel starts the reason screen. The toolbar's right text and then the confirm click
        // send the picked reason back, and the detail screen finishes.
        click(shop, "Cancel");
        StopRepairReasonActivity stop = open(nextStarted());
        click(stop, "Reported by mistake");
        ((SelraviaToolBar) stop.findViewById(R.id.toolbar)).mTvRight.performClick();
        click(stop, "确定");
        assertTrue(shop.isFinishing());
        // Reopened so the stopped status and the reason are read from the saved repair.
        shop = detail("13800000006", 902);
        assertEquals("维修中止", title(shop));
        assertTrue(texts(shop).toString(), texts(shop).contains("Reported by mistake"));
    }

    @Test
    public void shopSendsAnOverdueBookingToAnotherRepairman() throws Exception {
        RepaireActivity shop = detail("13800000008", 906);
        assertEquals("预约超时", title(shop));
        click(shop, "Repairman");
        forResult(shop, (UserSelectActivity people) -> {
            click(people, "Grace Hall");
            click(people, "确定");
        });
        // Reassigning hands the repair to Grace Hall, who then sees it waiting for a booking, with
        // the booking button.
        click(shop, "立即重派");
        assertEquals("维修人员已变更", ShadowToast.getTextOfLatestToast());
        RepaireActivity grace = detail("13800000007", 906);
        assertEquals("待预约", title(grace));
        assertTrue(texts(grace).contains("提交预约"));
    }
}
