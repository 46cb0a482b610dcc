/*
 * Checks the enterprise tab of the home screen. Notices and opinions are listed, and an opinion's
 * title sits beside its avatar. Tapping an opinion opens a web page for that opinion, and
 * scrolling to the end of the feed loads the next page. The first test reaches the row through its
 * data binding. The second finds the enterprise fragment's own view and list, so both the
 * scrolling and the text search stay within that feed.
 */
package com.selravia.outman.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.databinding.OpinionListItemBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.webview.WebActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J2.4: the enterprise tab lists notices and opinions, a page of 30 then the next at the end; an opinion opens its web page. */
@Config(qualifiers = "w411dp-h2000dp")
public class EnterpriseFragmentTest extends AppTest {

    @Test
    public void opinionOpensItsPage() {
        Activity home = Home.home("13800000002", "/selravia/home");
        // Tab 2 is the enterprise tab.
        Home.tab(home, 2);
        assertTrue(visibleTexts(home).contains("Allergen labels change on the 1st"));
        View opinion = Home.text(home.getWindow().getDecorView(), "Customers like the faster service");
        OpinionListItemBinding row = DataBindingUtil.findBinding(opinion);
        // The view found by its text must be the binding's title view itself, not another view
        // showing the same words.
        assertSame(row.titleText, opinion);
        titleBesidePicture(opinion, row.avatarImage);

        Home.click(home, "Customers like the faster service");
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page url is the server base plus "h5/" and the opinion's id, 1505, which is also
        // passed on as news_id. web_type travels as the string "3".
        assertEquals(server().baseUrl() + "h5/1505", page.getStringExtra("load_url"));
        assertEquals("3", page.getStringExtra("web_type"));
        assertEquals(1505L, page.getLongExtra("news_id", 0));
    }

    @Test
    public void theEndOfTheFeedLoadsTheNextPage() {
        Activity home = Home.home("13800000002", "/selravia/home");
        Home.tab(home, 2);
        // Takes the view of the EnterpriseFragment, so text searches cover only this feed.
        View feed = ((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EnterpriseFragment).findFirst().get().getView();
        RecyclerView list = feed.findViewById(R.id.rlv_list);
        // The 31st opinion, the oldest, is on page 2.
        assertFalse(visibleTexts(feed).contains("Delivery drivers were on time"));
        // Scrolls to the last loaded item. The one-pixel scroll then fires a scroll event at the
        // end of the list, which loads page 2. The final scroll brings the newly appended last
        // item into view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        list.smoothScrollBy(0, 1);
        settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertTrue(visibleTexts(feed).contains("Delivery drivers were on time"));
    }
}
