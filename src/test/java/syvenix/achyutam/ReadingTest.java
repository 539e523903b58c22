/*
 * Robolectric tests of the home list and of DetailsActivity, the reading screen. They cover
 * opening a page from a row, moving between pages, sharing, changing font size and showing the
 * banner. Expected titles and texts are read from the string-array resources, so the tests follow
 * the arrays' contents. They also rely on index i of the pages array matching index i of the
 * sunderkand array.
 */
package syvenix.achyutam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * Read once per test instance, from the same resources the app uses.
     */
    private final String[] titles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.pages);
    private final String[] texts = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.sunderkand);

    /** ButterKnife's click debouncing is reset by the main looper. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Opens the page at row as the home screen's list does. */
    private ActivityController<DetailsActivity> openPage(int row) {
        HomeActivity home = home();
        // Goes through the list's item-click listener, so the intent carries the real
        // "clickPosition" extra.
        shadowOf((ListView) home.findViewById(R.id.list_pages)).performItemClick(row);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup();
    }

    private void click(DetailsActivity details, int id) {
        details.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title(DetailsActivity details) {
        return ((TextView) details.findViewById(R.id.tv_title)).getText().toString();
    }

    private float sp(DetailsActivity details, int id) {
        // getTextSize returns pixels; dividing by scaledDensity turns it back into sp, for
        // comparison with the values the screen sets.
        return ((TextView) details.findViewById(id)).getTextSize() / details.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void homeListsEveryPageAndOpensThePlayer() {
        HomeActivity home = home();
        ListView list = home.findViewById(R.id.list_pages);
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], list.getAdapter().getItem(i));
        }

        home.findViewById(R.id.btn_player).performClick();
        assertEquals(PlayerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageShowsTitleAndTextOfTheTappedRowEachTimeItResumes() {
        ActivityController<DetailsActivity> controller = openPage(2);
        DetailsActivity details = controller.get();
        TextView tv_detail = details.findViewById(R.id.tv_detail);
        // The text is cleared and the screen paused and resumed, so the test passes only if the
        // page text is set again on resume, not only on create.
        tv_detail.setText("");
        controller.pause().resume();

        assertEquals(titles[2], title(details));
        assertEquals(texts[2], tv_detail.getText().toString());
        // Default sizes are 29 sp for the title and 24 sp for the text.
        assertEquals(29f, sp(details, R.id.tv_title), 0.01);
        assertEquals(24f, sp(details, R.id.tv_detail), 0.01);
    }

    @Test
    public void nextAndPrevMoveOnePageAndScrollToTop() {
        DetailsActivity details = openPage(1).get();
        ScrollView scroll = details.findViewById(R.id.scroll_view_main);
        TextView tv_detail = details.findViewById(R.id.tv_detail);
        // 300 "\0" characters each become "line\n", giving 300 lines, enough content for the
        // scroll view to scroll; the idle lets layout run first.
        tv_detail.setText(new String(new char[300]).replace("\0", "line\n"));
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, 500);
        assertTrue(scroll.getScrollY() > 0);

        details.findViewById(R.id.btn_next).performClick();
        // Checked before idling: the jump back to the top happens within the click itself, while
        // the new page text is checked after the looper runs.
        assertEquals(0, scroll.getScrollY());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(titles[2], title(details));
        assertEquals(texts[2], tv_detail.getText().toString());

        // Two taps from page 2 land on page 0; each click idles, so the second tap isn't dropped
        // by debouncing.
        click(details, R.id.btn_prev);
        click(details, R.id.btn_prev);
        assertEquals(titles[0], title(details));
    }

    @Test
    public void nextStopsAtTheLastPageAndPrevAtTheFirst() {
        // On the last row, next leaves the page unchanged; on the first row, prev does the same.
        DetailsActivity last = openPage(titles.length - 1).get();
        click(last, R.id.btn_next);
        assertEquals(titles[titles.length - 1], title(last));

        DetailsActivity first = openPage(0).get();
        click(first, R.id.btn_prev);
        assertEquals(titles[0], title(first));
    }

    @Test
    public void shareSendsTitleAndTextWithTheStoreLink() {
        DetailsActivity details = openPage(1).get();
        click(details, R.id.btn_share);

        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The subject is the app name, " : " and the page title. The text is the page text, the
        // store link and the package name, joined with no separator.
        assertEquals(details.getString(R.string.app_name) + " : " + titles[1], send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(texts[1] + details.getString(R.string.play_store_link) + "syvenix.achyutam",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuChangesBothFontSizesAndUpCloses() {
        DetailsActivity details = openPage(0).get();
        Menu menu = shadowOf(details).getOptionsMenu();
        assertTrue(menu.performIdentifierAction(R.id.menu_item_font_increase, 0));
        // Each menu step changes both sizes by 0.5 sp: one increase then two decreases leaves both
        // 0.5 sp below the defaults.
        assertEquals(29.5f, sp(details, R.id.tv_title), 0.01);
        assertEquals(24.5f, sp(details, R.id.tv_detail), 0.01);

        menu.performIdentifierAction(R.id.menu_item_font_decrease, 0);
        menu.performIdentifierAction(R.id.menu_item_font_decrease, 0);
        assertEquals(28.5f, sp(details, R.id.tv_title), 0.01);
        assertEquals(23.5f, sp(details, R.id.tv_detail), 0.01);

        // Up from the menu finishes the page.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    @Test
    public void bannerShowsOnceTheAdLoads() {
        // Visibility is checked right after setup, with no extra idling of the main looper.
        assertEquals(View.VISIBLE, openPage(0).get().findViewById(R.id.adView).getVisibility());
    }
}
