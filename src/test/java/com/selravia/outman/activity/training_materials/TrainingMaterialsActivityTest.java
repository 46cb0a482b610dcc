/*
 * Drives the training-material screens end to end. The workbench opens the root list, a folder
 * opens its own list, tapping a file downloads it and a second tap opens the viewer that suits its
 * type. The first test covers the saved file's size, the item handed to the reader and deletion
 * through the row's delete button. The second test covers the document reader with its share
 * action, the audio player and the video player. A fake media decoder is installed before each
 * test, and downloads are stopped after each one.
 */
package com.selravia.outman.activity.training_materials;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.FileFolderArrayItem;
import com.selravia.outman.view.FileReaderView;
import com.selravia.testing.AppTest;
import com.selravia.testing.Training;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J12.1, J12.2: the training-material folders, downloads, and the file viewers they open. */
@Config(qualifiers = "h2000dp")
public class TrainingMaterialsActivityTest extends AppTest {

    /**
     * Every media source reports 2000 ms, so the audio screen shows "00:02" and its seek bar's
     * maximum is 2000.
     */
    @Before
    public void decoder() {
        // the device's media decoder: every source plays for two seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void stopDownloads() {
        // JUnit runs this after every test, even a failed one, so a transfer left running cannot
        // write into the next test's files.
        Training.stopDownloads();
    }

    /** The "Food safety basics" folder, as a user opens it from the workbench. */
    private static Activity folder() {
        Activity top = Training.workbench("13800000001", "Training materials");
        Training.downloadService();
        // The root list shows folders and loose files together, and each file is listed with its
        // byte size.
        assertTrue(visibleTexts(top).containsAll(java.util.Arrays.asList("Equipment guides", "Welcome to the team.txt", "209B")));
        Training.click(top, "Food safety basics");
        return Training.open(nextStarted());
    }

    /** Taps the file's row and waits until it shows as downloaded. */
    private static View download(Activity list, String name) {
        View row = row(list, name);
        Training.click(row, name);
        // Polls until the row shows "Downloaded". The row is looked up again on each poll because
        // a RecyclerView may bind a different view to the same item.
        Training.until(() -> visibleTexts(row(list, name)).contains("Downloaded"));
        // Looks the row up again for the same reason, rather than returning the view found before
        // the download.
        return row(list, name);
    }

    private static View row(Activity list, String name) {
        // Starts from the text view matching name and climbs its parents until it reaches the
        // direct child of the RecyclerView, which is the whole row. The loop has no other exit, so
        // a text outside the list ends in an exception rather than a result.
        View v = Training.text(list.findViewById(R.id.rlv_work_list), name);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void foldersDownloadOpenAndDelete() {
        Activity folder = folder();
        assertEquals("Food safety basics", ((SelraviaToolBar) folder.findViewById(R.id.toolbar)).mTvTitleContent.getText().toString());
        assertTrue(visibleTexts(folder).containsAll(java.util.Arrays.asList("Hand washing steps.pdf", "950B")));

        View row = download(folder, "Hand washing steps.pdf");
        // The file is saved in the app's external Downloads directory under a name different from
        // the one the list shows.
        File saved = new File(folder.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "hand-washing.pdf");
        // 950 bytes matches the "950B" size the folder lists for this file.
        assertEquals(950, saved.length());
        Training.click(row, "Hand washing steps.pdf");
        Intent open = nextStarted();
        assertEquals(TrainingMaterialsFileReaderActivity.class.getName(), open.getComponent().getClassName());
        // The reader receives the saved file's local path inside the CATALOG item, so it opens the
        // download rather than fetching the file again.
        assertEquals(saved.getPath(), ((FileFolderArrayItem) open.getSerializableExtra("CATALOG")).getFilePath());

        // a downloaded row slides open on its delete button
        row.findViewById(R.id.bt_sweep_del).performClick();
        // Confirms the delete dialog, and settle lets the deletion and the list refresh complete
        // before the file is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(saved.exists());
        // After deletion the row shows its size again instead of "Downloaded".
        assertTrue(visibleTexts(row(folder, "Hand washing steps.pdf")).contains("950B"));
    }

    @Test
    public void viewersShowDocumentsPlayAudioAndVideo() throws java.io.IOException {
        Activity folder = folder();
        // download returns the row once the file is local, so this second click opens the viewer
        // instead of starting another download.
        Training.click(download(folder, "Hand washing steps.pdf"), "Hand washing steps.pdf");
        TrainingMaterialsFileReaderActivity reader = Training.open(nextStarted());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.documentReaderView).getVisibility());
        assertTrue(reader.findViewById(R.id.documentReaderView) instanceof FileReaderView);
        // For a PDF the document view is shown and the image view stays gone.
        assertEquals(View.GONE, reader.findViewById(R.id.iv).getVisibility());
        // shared as a content uri that the receiving app can read
        ((SelraviaToolBar) reader.findViewById(R.id.toolbar)).mIvTitleRight.performClick();
        // The toolbar's right icon starts a chooser. The actual share intent sits inside its
        // EXTRA_INTENT and carries the file as EXTRA_STREAM.
        android.net.Uri shared = nextStarted().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        try (java.io.InputStream in = reader.getContentResolver().openInputStream(shared)) {
            // A readable stream of 950 bytes shows that the content uri resolves to the whole
            // downloaded file.
            assertEquals(950, in.available());
        }

        Training.click(download(folder, "Safety briefing.mp3"), "Safety briefing.mp3");
        AudioPlayerActivity audio = Training.open(nextStarted());
        assertTrue(visibleTexts(audio).containsAll(java.util.Arrays.asList("Safety briefing.mp3", "00:02")));
        ImageView play = audio.findViewById(R.id.iv_play);
        // The play icon is activated when the screen opens, and a tap clears that state.
        assertTrue(play.isActivated());
        assertEquals(2000, ((SeekBar) audio.findViewById(R.id.skb_progress)).getMax());
        tap(play);
        assertFalse(play.isActivated());

        Training.click(download(folder, "Changing gloves.mp4"), "Changing gloves.mp4");
        VideoPlayerActivity video = Training.open(nextStarted());
        StandardGSYVideoPlayer player = video.findViewById(R.id.detail_player);
        assertTrue(visibleTexts(video).contains("Changing gloves.mp4"));
        // With the fake decoder, playback reaches the playing state once the pending work is
        // settled.
        player.startPlayLogic();
        settle();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }
}
