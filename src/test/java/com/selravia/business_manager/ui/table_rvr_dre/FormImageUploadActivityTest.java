/*
 * Covers photos that are stored on a form only as a local file path and must be uploaded before
 * the form can be submitted. Two tests seed that state in the server draft, one for a score table
 * and one for an option table's sub-item. A third test picks a photo from the album in a kind's
 * detail. Each test submits, then proves the upload by fetching the stored image URL and comparing
 * its bytes with those written to the cache file.
 */
package com.selravia.business_manager.ui.table_rvr_dre;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selravia.App;
import com.selravia.business_manager.models.FormType;
import com.selravia.business_manager.ui.table_xuanxiang.SelectItemMainActivity;
import com.selravia.business_manager.ui.task_changgui.ExecuteImg;
import com.selravia.outman.models.SaveData;
import com.selravia.outman.models.SubProblemItem;
import com.selravia.outman.net.ApiService;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Forms;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** J4.6: a photo of the form that is not uploaded yet is uploaded (Qiniu, to the upload host) before submitting. */
@Config(qualifiers = "w360dp-h1500dp")
public class FormImageUploadActivityTest extends AppTest {

    @Test
    public void uploadsPendingPhotoThenSubmits() throws Exception {
        login("13800000002", "demo1234");
        // A few distinct bytes are enough, since the fetched image must match them exactly.
        byte[] photo = {1, 2, 3, 4, 5, 6, 7, 8};
        File file = new File(App.getInstance().getCacheDir(), "fridge.jpg");
        Files.write(file.toPath(), photo);
        // the server draft of an earlier session: a photo taken but not uploaded
        ApiService api = RetrofitClient.getApi();
        Map<String, String> ids = new HashMap<>();
        ids.put("patrolShopArrangeID", "602");
        ids.put("shopID", "102");
        ids.put("checklistID", "401");
        ids.put("parentFormID", "");
        // Starts from the server's current form, so the saved draft keeps every other answer as it
        // was.
        TableModel draft = api.checkoutFormInfo(ids).blockingFirst();
        // The image holds only the local file's path, with its other three fields empty, which
        // marks it as still to be uploaded.
        draft.getKindArray().get(0).getProblemArray().get(0).getDescImgArr().add(new ExecuteImg("", "", "", file.getPath()));
        api.saveData(new SaveData(draft, "401", "", "602", 2)).blockingFirst();

        TableMainActivity main = Forms.openForm(FormType.RVR_TYPE, "602", "102", "401", null);
        uploadAndSubmit(main);
        // After submitting, the first problem's first image carries the URL it was uploaded to;
        // reading that URL back must give the same bytes.
        String url = main.getTableMode().getKindArray().get(0).getProblemArray().get(0).getDescImgArr().get(0).getImgUrl();
        try (InputStream in = new URL(url).openStream()) {
            // readAllBytes reads the whole response, so a truncated upload fails too.
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    /** An option table's photo of a failed sub-item is uploaded; the report's problem list holds the sub-item with its address and reason. */
    @Test
    public void optionTablePhotoIsSubmittedWithItsSubItem() throws Exception {
        login("13800000002", "demo1234");
        byte[] photo = {9, 8, 7};
        File file = new File(App.getInstance().getCacheDir(), "floor.jpg");
        Files.write(file.toPath(), photo);
        // the server draft of an earlier session: "Dining area floor" answered No, with a reason and a photo not uploaded
        Map<String, String> ids = new HashMap<>();
        ids.put("patrolShopArrangeID", "605");
        ids.put("shopID", "103");
        ids.put("checklistID", "402");
        // The option form is edited as JSON, so the draft can be changed without its model's
        // setters.
        JsonObject draft = new Gson().toJsonTree(RetrofitClient.getApi().getOptionFormInfo(ids).blockingFirst()).getAsJsonObject();
        // Takes the second sub-item of the first problem in the first kind.
        JsonObject sub = draft.getAsJsonArray("kindArray").get(0).getAsJsonObject().getAsJsonArray("problemArray").get(0).getAsJsonObject()
                .getAsJsonArray("subProblemArray").get(1).getAsJsonObject();
        // Marking the second option as picked is the No answer that the problem list later
        // reports.
        sub.getAsJsonArray("optionArray").get(1).getAsJsonObject().addProperty("isPick", true);
        sub.addProperty("problemDescription", "Mud by the door");
        sub.getAsJsonArray("descImgArr").add(new Gson().toJsonTree(new ExecuteImg("", "", "", file.getPath())));
        RetrofitClient.getApi().saveData(new SaveData(draft, "402", "", "605", 2)).blockingFirst();

        SelectItemMainActivity main = Forms.openForm(FormType.XUAN_XIANG_TYPE, "605", "103", "402", null);
        uploadAndSubmit(main);
        // The report id comes from the preview and is then used to ask for the report's problem
        // list; that list's first problem's first sub-item must be the one failed here.
        long result = FormType.XUAN_XIANG_TYPE.previewReport("605", "103", "402", null).blockingFirst().getResultId();
        SubProblemItem failed = RetrofitClient.getApi().findProblemListOfReport(Collections.singletonMap("reportId", result))
                .blockingFirst().getProblemList().get(0).getSubProblemArray().get(0);
        assertEquals("Mud by the door", failed.getProblemDescription());
        try (InputStream in = new URL(failed.getDescImgArr().get(0).getImgUrl()).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    /** A photo picked from the album on an item ("Photo", then "Album") is kept with the kind, uploaded and submitted. */
    @Test
    public void photoPickedOnAnItemIsSubmitted() throws Exception {
        login("13800000002", "demo1234");
        TableMainActivity main = Forms.openForm(FormType.RVR_TYPE, "602", "102", "401", null);
        Forms.tap(main, "Storage");
        Activity detail = Forms.open(nextStarted());
        Forms.tap(detail, "Photo");
        // The chooser dialog's list is reached through the parent of its Album text; position 1 is
        // the Album entry.
        ListView choices = (ListView) Forms.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Album").get(0).getParent();
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        byte[] photo = {4, 3, 2, 1};
        File file = new File(App.getInstance().getCacheDir(), "shelf.jpg");
        Files.write(file.toPath(), photo);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The album picker never runs; its result, a list holding the one media file, is built
        // with PictureSelector and delivered as OK.
        Shadows.shadowOf(detail).receiveResult(nextStarted(), Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        settle();
        detail.onBackPressed();
        // Confirms saving the kind, then leaves through the second dialog.
        Forms.tapDialog("Save");
        Forms.tapDialog("Back");

        Forms.resume(main);
        Forms.tap(main, "Result");
        assertEquals(TableReportActivity.class.getName(), nextStarted().getComponent().getClassName());
        String url = main.getTableMode().getKindArray().get(0).getProblemArray().get(0).getDescImgArr().get(0).getImgUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    /** "Result", then "Upload now": the upload screen finishes and hands its result back, and the form goes on to its report. */
    private static void uploadAndSubmit(Activity main) {
        Forms.tap(main, "Result");
        Forms.tapDialog("Upload now");
        Intent upload = nextStarted();
        FormImageUploadActivity uploader = Forms.open(upload);
        // Waits until the uploader shows the given text before leaving it.
        Forms.await(uploader, "上传成功");
        uploader.onBackPressed();
        // The uploader's result is handed to the form by hand, since Robolectric does not deliver
        // it; the form then opens its report.
        Shadows.shadowOf(main).receiveResult(upload, Shadows.shadowOf(uploader).getResultCode(), Shadows.shadowOf(uploader).getResultIntent());
        settle();
        assertEquals(TableReportActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
