/*
 * Tests the pieces on the launcher's Tools page: the planner list and its icon picker, the music
 * list's play and pause, the week strip, and the image grid, strip and banner. Before each test,
 * start opens the Tools tab and installs a media info provider. find picks a page piece by its
 * type, and row lays a list out so that a holder exists for a given position.
 */
package com.torrerix.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.component.activity.ComponentTabActivity;
import com.torrerix.component.view.BannerTurnView;
import com.torrerix.component.view.GridImgView;
import com.torrerix.component.view.HorizontalImgStyle1View;
import com.torrerix.education.data.TaskData;
import com.torrerix.education.dialog.ZhiZhiImgDialog;
import com.torrerix.education.view.ZhiZhiDateView;
import com.torrerix.education.view.ZhiZhiMusicView;
import com.torrerix.education.view.ZhiZhiPlanningView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGradientDrawable;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.ZhiZhiMusicItemAdapter;

/** The planner pieces and the image lists, on the launcher's tools page. */
@RunWith(RobolectricTestRunner.class)
public class AppPlannerTest {

    /**
     * Set by start for every test: the launcher, the Tools fragment, and the scroll view's content
     * that holds the page's pieces.
     */
    private ComponentTabActivity launcher;
    private Fragment page;
    private ViewGroup tools;

    @Before
    public void start() {
        launcher = Robolectric.buildActivity(ComponentTabActivity.class).setup().get();
        ((ViewGroup) launcher.findViewById(com.torrerix.component.R.id.tab_bar)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        page = launcher.getSupportFragmentManager().findFragmentById(com.torrerix.component.R.id.container);
        tools = (ViewGroup) ((ScrollView) page.getView()).getChildAt(0);
        // the shadow player opens any piece, as the device opens the shipped ones
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(Class<T> type) {
        for (int i = 0; i < tools.getChildCount(); i++) {
            if (type.isInstance(tools.getChildAt(i))) return (T) tools.getChildAt(i);
        }
        return null;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measuring at 1080 px wide and at most 2000 px tall, then laying out, makes the
        // RecyclerView bind holders for the rows that fit; a position beyond them gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void plannerTasksTakeAnIconAMarkAndADelete() {
        ZhiZhiPlanningView planner = find(ZhiZhiPlanningView.class);
        ViewGroup column = (ViewGroup) planner.getChildAt(0);
        RecyclerView list = (RecyclerView) column.getChildAt(1);
        assertEquals(3, planner.adapter.getItemCount());
        View task = row(list, 1).itemView;
        task.findViewById(R.id.img).performClick();
        ZhiZhiImgDialog dialog = (ZhiZhiImgDialog) ShadowDialog.getLatestDialog();
        // Confirming before any icon is picked leaves the dialog open; after icon 4 is picked, it
        // closes and the task holds icon id 4.
        dialog.getBinding().yes.performClick();
        assertTrue(dialog.isShowing());
        row(dialog.getBinding().recycler, 4).itemView.performClick();
        dialog.getBinding().yes.performClick();
        assertFalse(dialog.isShowing());
        TaskData read = planner.adapter.getItem(1);
        assertEquals(4, read.getIconId());
        // The check box marks the same TaskData object read above as finished.
        row(list, 1).itemView.findViewById(R.id.checkBox).performClick();
        assertTrue(read.isFinished());
        // Clicking the column's first child makes each row's delete button visible.
        column.getChildAt(0).performClick();
        View del = row(list, 1).itemView.findViewById(R.id.del);
        assertEquals(View.VISIBLE, del.getVisibility());
        del.performClick();
        assertEquals(2, planner.adapter.getItemCount());
        // After position 1 is deleted, the task that was at position 2 moves up to 1.
        assertEquals("Plan tomorrow", planner.adapter.getItem(1).getName());
    }

    @Test
    public void iconPickerOutlinesOnlyTheLastPickedIcon() {
        ZhiZhiPlanningView planner = find(ZhiZhiPlanningView.class);
        RecyclerView list = (RecyclerView) ((ViewGroup) planner.getChildAt(0)).getChildAt(1);
        row(list, 1).itemView.findViewById(R.id.img).performClick();
        RecyclerView icons = ((ZhiZhiImgDialog) ShadowDialog.getLatestDialog()).getBinding().recycler;
        // Icon 12 is picked and then icon 3, with a second of looper time after each, so the
        // earlier pick must lose its outline.
        row(icons, 12).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row(icons, 3).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Outlines are compared by stroke colour: every other icon, including 12, must differ from
        // icon 3's.
        int picked = outline(row(icons, 3));
        for (int i = 0; i < icons.getAdapter().getItemCount(); i++) {
            if (i != 3) assertNotEquals(picked, outline(row(icons, i)));
        }
    }

    private static int outline(RecyclerView.ViewHolder row) {
        // The GradientDrawable shadow records the stroke colour that was set on the row's
        // background.
        ShadowGradientDrawable outline = Shadow.extract(row.itemView.findViewById(R.id.container).getBackground());
        return outline.getStrokeColor();
    }

    @Test
    public void musicPlaysAndPausesButTheWeekStripStopsAtItsBlankColours() throws Exception {
        ZhiZhiMusicView music = find(ZhiZhiMusicView.class);
        // A ViewPager2's first child is its internal RecyclerView, and page 0 of it holds the list
        // of pieces.
        RecyclerView pages = (RecyclerView) ((ViewPager2) music.getChildAt(0)).getChildAt(0);
        RecyclerView pieces = row(pages, 0).itemView.findViewById(R.id.recycler);
        ZhiZhiMusicItemAdapter items = (ZhiZhiMusicItemAdapter) pieces.getAdapter();
        row(pieces, 1).itemView.findViewById(R.id.btn).performClick();
        // One click on a piece's button starts it and records its url as playing; a second click
        // on the same button stops it and clears the url.
        assertEquals("android.resource://com.obraren.game.commongamenew/raw/brook", items.getCurrentPlayingUrl());
        // the piece the list names is shipped, where the player opens it
        assertTrue(launcher.getContentResolver().openAssetFileDescriptor(
                android.net.Uri.parse(items.getCurrentPlayingUrl()), "r").getLength() > 0);
        row(pieces, 1).itemView.findViewById(R.id.btn).performClick();
        assertNull(items.getCurrentPlayingUrl());

        // the page drops the week strip: the colours of the days not selected are blank literals
        assertNull(find(ZhiZhiDateView.class));
        // The strip is not on the page, so it is built here, attached to the fragment and given a
        // theme colour before onCreate.
        ZhiZhiDateView week = new ZhiZhiDateView(launcher);
        week.attachHost(page);
        week.setDataJson("{\"themeColor\":\"#00897B\"}");
        assertThrows(RuntimeException.class, week::onCreate);
    }

    @Test
    public void musicThatCannotOpenOrFailsWhilePreparingIsNotLeftMarkedPlaying() {
        ZhiZhiMusicView music = find(ZhiZhiMusicView.class);
        RecyclerView pages = (RecyclerView) ((ViewPager2) music.getChildAt(0)).getChildAt(0);
        RecyclerView pieces = row(pages, 0).itemView.findViewById(R.id.recycler);
        ZhiZhiMusicItemAdapter items = (ZhiZhiMusicItemAdapter) pieces.getAdapter();
        // addException makes the shadow player throw on setting piece 1's url as its source, so
        // that piece never opens.
        ShadowMediaPlayer.addException(DataSource.toDataSource(launcher, Uri.parse(items.getItem(1).getUrl())),
                new IOException("unreachable"));
        row(pieces, 1).itemView.findViewById(R.id.btn).performClick();
        assertNull(items.getCurrentPlayingUrl());

        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // The create listener keeps the shadow of the next player made, so an error can be raised
        // on it while it prepares.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
        row(pieces, 0).itemView.findViewById(R.id.btn).performClick();
        assertEquals(items.getItem(0).getUrl(), items.getCurrentPlayingUrl());
        // An error reported by the player must clear the playing url too.
        player[0].invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertNull(items.getCurrentPlayingUrl());
    }

    @Test
    public void weekStripStartsOnTheFirstDayOfThisWeek() {
        // Locale and zone defaults are global to the JVM, so they are saved here and restored in
        // finally.
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        // weeks start on Saturday and today is not one, so today's DAY_OF_WEEK is below the first day's
        Locale.setDefault(Locale.forLanguageTag("en-US-u-fw-sat"));
        // Etc/GMT+12 is twelve hours behind UTC, because the sign is inverted in Etc names. If it
        // is Saturday there, Etc/GMT-14 is 26 hours ahead of it and lands on a later day.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
        if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
        }
        try {
            Calendar first = Calendar.getInstance();
            while (first.get(Calendar.DAY_OF_WEEK) != first.getFirstDayOfWeek()) first.add(Calendar.DAY_OF_MONTH, -1);
            ZhiZhiDateView week = new ZhiZhiDateView(launcher);
            week.attachHost(page);
            week.setDataJson("{\"themeColor\":\"#00897B\"}");
            // binding stops at the blank colours, after the first day's number is shown
            assertThrows(RuntimeException.class, week::onCreate);
            // The day cell of the strip's first entry must show that date's day of month.
            TextView day = ((ViewGroup) week.getChildAt(0)).getChildAt(0).findViewById(R.id.day);
            assertEquals(String.valueOf(first.get(Calendar.DAY_OF_MONTH)), day.getText().toString());
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void imageListsShowTheirPicturesAndTheBannerLinkStopsAtItsBlankScheme() throws InterruptedException {
        RecyclerView grid = (RecyclerView) find(GridImgView.class).getChildAt(0);
        assertEquals(4, grid.getAdapter().getItemCount());
        View cell = row(grid, 0).itemView.findViewById(com.torrerix.component.R.id.iv);
        // Grid cells are 102 dp wide, converted to pixels by the display density and truncated to
        // an int.
        assertEquals((int) (102 * launcher.getResources().getDisplayMetrics().density), cell.getLayoutParams().width);
        RecyclerView strip = (RecyclerView) find(HorizontalImgStyle1View.class).getChildAt(0);
        assertEquals(3, strip.getAdapter().getItemCount());
        android.widget.ImageView first = row(strip, 0).itemView.findViewById(com.torrerix.component.R.id.iv);
        // Waits up to 100 times 50 ms, idling the main looper each time, for the first picture to
        // be set.
        for (int i = 0; i < 100 && first.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(first.getDrawable() != null);

        BannerTurnView banner = find(BannerTurnView.class);
        ViewPager2 pager = (ViewPager2) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        RecyclerView pictures = (RecyclerView) pager.getChildAt(0);
        // Clicks the picture on the banner's current page, after which no activity may have
        // started.
        row(pictures, pager.getCurrentItem()).itemView.findViewById(com.torrerix.component.R.id.middleIv).performClick();
        ShadowLooper.idleMainLooper();
        // jumpToPage takes every url for its blank prefix and reflects on a blank class name
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
