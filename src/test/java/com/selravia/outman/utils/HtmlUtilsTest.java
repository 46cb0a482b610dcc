/*
 * Opens a task screen by its route and finds the description TextView by its opening words. It
 * then fires the clickable span of each link in turn, checking which activity the link starts and
 * what extras it passes. The file link goes through the download screen, which the test runs until
 * that screen finishes and hands the saved file to the reader. A second tap on the same link then
 * goes straight to the reader. Training.stopDownloads runs after every test, pass or fail.
 */
package com.selravia.outman.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDeletActivity;
import com.selravia.outman.activity.training_materials.TrainFileDownloadActivity;
import com.selravia.outman.activity.training_materials.TrainingMaterialsFileReaderActivity;
import com.selravia.outman.activity.training_materials.VideoPlayerActivity;
import com.selravia.outman.models.FileFolderArrayItem;
import com.selravia.testing.AppTest;
import com.selravia.testing.Training;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J12.3: the picture, video and file links in a task's description open where their type says. */
public class HtmlUtilsTest extends AppTest {

    @After
    public void stopDownloads() {
        Training.stopDownloads();
    }

    /**
     * Depth-first search for the first TextView whose text starts with the description's opening
     * words. Returns null when none matches, which makes the later tap fail.
     */
    private static TextView description(View root) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith("Soak the filters")) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = description(((ViewGroup) root).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the link showing this text; the screen it asks for. */
    private static Intent tap(TextView text, String link) {
        // The cast requires the description to be rendered as a Spanned; plain text would throw
        // ClassCastException here.
        Spanned s = (Spanned) text.getText();
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
            // A link is matched only by its exact full label. If several spans share a label, each
            // is clicked, and nextStarted returns only the first intent queued.
            if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().equals(link)) span.onClick(text);
        }
        // When no span matched, this is null and the caller's getComponent call fails.
        return nextStarted();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void linksOpenPictureVideoAndDownloadedFile() {
        Training.home("13800000003");
        Training.downloadService();
        // The task id goes into the route's extras, and the navigation queues an intent that
        // nextStarted then picks up.
        ARouter.getInstance().build("/selravia/task_process_activity").withLong("work_task_item_id", 801L).navigation();
        Activity task = Training.open(nextStarted());
        TextView text = description(task.getWindow().getDecorView());
        // Expected link targets are built from the server's base URL, so relative paths in the
        // description must resolve against the configured server.
        String host = server().baseUrl();

        Intent picture = tap(text, "Clean filter.png");
        assertEquals(ImagePreviewDeletActivity.class.getName(), picture.getComponent().getClassName());
        // Unchecked cast: the preview receives a serialized ArrayList of ImageItem, and only the
        // first item's url is compared.
        ImageItem image = ((ArrayList<ImageItem>) picture.getSerializableExtra("extra_image_items")).get(0);
        assertEquals(host + "pic/clean-filter.png", image.url);

        Intent video = tap(text, "Changing gloves.mp4");
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(host + "files/training/glove-change.mp4", ((FileFolderArrayItem) video.getSerializableExtra("CATALOG")).getFileUrl());

        Intent file = tap(text, "Fryer cleaning.pdf");
        assertEquals(TrainFileDownloadActivity.class.getName(), file.getComponent().getClassName());
        // The download screen is opened as a live activity so its download runs. The test then
        // polls until the screen finishes, after which the reader's intent is queued.
        TrainFileDownloadActivity download = Training.open(file);
        assertTrue(visibleTexts(download).contains("Fryer cleaning"));
        Training.until(download::isFinishing);
        Intent reader = nextStarted();
        assertEquals(TrainingMaterialsFileReaderActivity.class.getName(), reader.getComponent().getClassName());
        File saved = new File(((FileFolderArrayItem) reader.getSerializableExtra("CATALOG")).getFilePath());
        // The saved file's length must match an exact byte count, so a truncated or partial save
        // fails here.
        assertEquals(971, saved.length());

        // a file already downloaded opens at once
        assertEquals(TrainingMaterialsFileReaderActivity.class.getName(), tap(text, "Fryer cleaning.pdf").getComponent().getClassName());
    }
}
