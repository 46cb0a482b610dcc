package com.selravia.outman.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selravia.business_manager.databinding.AbstractAppTypeNewsBinding;
import com.selravia.testing.AppTest;
import com.selravia.testing.Tasks;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The "look" list: news to read from the home tab's news counter; an item opens its page. */
@Config(qualifiers = "h2000dp")
public class LookDetailedListActivityTest extends AppTest {

    @Test
    public void newsCounterListsTheNewsAndOpensOne() {
        Activity home = Tasks.home("13800000003");
        Tasks.click(home, "News today: 0");
        LookDetailedListActivity list = Tasks.open(nextStarted());
        assertTrue(list.findViewById(com.selravia.business_manager.food_safty.R.id.toolbar).isShown());
        View award = Tasks.text(list.getWindow().getDecorView(), "Riverside Kitchen wins the monthly award");
        titleBesidePicture(award, DataBindingUtil.<AbstractAppTypeNewsBinding>findBinding(award).icon);
        Tasks.click(list, "How to store raw meat");
        Intent page = nextStarted();
        assertEquals("How to store raw meat", page.getStringExtra("web_title"));
        assertTrue(page.getStringExtra("load_url"), page.getStringExtra("load_url").endsWith("/h5/1508"));
        // Looked at: it moves behind the items not looked at yet.
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.indexOf("How to store raw meat") > texts.indexOf("Supplies portal"));
    }

    /** Copies sent to me, with none there: the list's own empty text. */
    @Test
    public void nothingCopiedShowsNoData() {
        Tasks.click(Tasks.home("13800000001"), "Copied to me");
        assertTrue(visibleTexts(Tasks.open(nextStarted())).contains("No data"));
    }
}
