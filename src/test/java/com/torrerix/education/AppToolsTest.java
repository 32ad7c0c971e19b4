/*
 * Robolectric tests for the launcher's other tabs, for page routing by URL, for a game-tab
 * interface default and for three confirm dialogs. The helpers open a tab and return its fragment,
 * or return the column inside a fragment's ScrollView. The puzzle tests wait for the picture to be
 * cut into tiles and check tile size and posted work. The driver-score and mine views are built by
 * hand, because their pages drop them, and calling onCreate shows the exception each one throws.
 * The routing test opens a page URL both through ComponentApi and straight through the content
 * activity.
 */
package com.torrerix.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.branevan.game.business.fragment.IGameTabFragment;
import com.branevan.game.business.fragment.IGameTabFragmentCallback;
import com.torrerix.component.ComponentApi;
import com.torrerix.component.activity.ComponentTabActivity;
import com.torrerix.component.data.BaseJsonViewData;
import com.torrerix.component.dialog.AuthenticationResultDialog;
import com.torrerix.component.fragment.JsonPageFragment;
import com.torrerix.component.view.MineView;
import com.torrerix.component.view.PuzzleImgView;
import com.torrerix.education.activity.ZhengDaContentActivity;
import com.torrerix.education.dialog.EmotionTestDialog;
import com.torrerix.education.view.DriverScoreView;
import com.torrerix.education.view.YesOrNoDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The launcher's other pages, the routing, and the small dialogs. */
@RunWith(RobolectricTestRunner.class)
public class AppToolsTest {

    /**
     * A page URL that names the fragment class and the JSON page asset it loads; the tools page
     * puts the puzzle first.
     */
    private static final String TOOLS_URL = "page://com.torrerix.component.fragment.JsonPageFragment?=pages/tools.json";
    private ComponentTabActivity launcher;

    @Before
    public void start() {
        launcher = Robolectric.buildActivity(ComponentTabActivity.class).setup().get();
    }

    /**
     * Clicks the tab, idles so the fragment change commits, and returns the fragment now in the
     * container.
     */
    private Fragment openTab(int tab) {
        ViewGroup tabs = launcher.findViewById(com.torrerix.component.R.id.tab_bar);
        tabs.getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
        return launcher.getSupportFragmentManager().findFragmentById(com.torrerix.component.R.id.container);
    }

    private static ViewGroup column(Fragment page) {
        return (ViewGroup) ((ScrollView) page.getView()).getChildAt(0);
    }

    @Test
    public void puzzleCutsItsPictureIntoNineTiles() throws InterruptedException {
        // The puzzle is the first card on the third tab.
        PuzzleImgView puzzle = (PuzzleImgView) column(openTab(2)).getChildAt(0);
        // Waits up to about five seconds (100 rounds of 50 ms), sleeping between idles so work on
        // other threads can finish and post its tiles back.
        for (int i = 0; i < 100 && puzzle.getChildCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ViewGroup grid = (ViewGroup) puzzle.getChildAt(0);
        // The puzzle's first child is the grid, which holds nine tiles.
        assertEquals(9, grid.getChildCount());
        // Advancing the clock one second lets pending layout and posted work run before sizes are
        // read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // the page gives the puzzle a square as wide as itself, so each tile has a height to drag by
        assertEquals(puzzle.getWidth(), puzzle.getHeight());
        assertTrue(grid.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void puzzleLeavingThePageKeepsOtherViewsPostedWork() {
        // Removing the puzzle must not cancel a runnable that another view posted on the same
        // column.
        ViewGroup column = column(openTab(2));
        AtomicInteger ran = new AtomicInteger();
        column.postDelayed(ran::incrementAndGet, 100);
        column.removeView(column.getChildAt(0));
        // The runnable is due at 100 ms, so idling one second runs it once.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, ran.get());
    }

    @Test
    public void driverScoresStopAtTheirBlankColours() {
        // The second tab holds the driver-score page.
        Fragment page = openTab(1);
        // the page drops the view: its chart colours are blank literals
        assertEquals(0, column(page).getChildCount());
        // Built by hand and attached to the page as its host, since the page did not keep it.
        DriverScoreView view = new DriverScoreView(launcher);
        view.attachHost(page);
        view.setDataJson("{\"themeColor\":\"#3F7FFF\"}");
        // onCreate throws StringIndexOutOfBoundsException, even though the JSON supplies a theme
        // colour.
        assertThrows(StringIndexOutOfBoundsException.class, view::onCreate);
    }

    @Test
    public void minePageStopsAtItsBlankFragmentName() {
        // The fourth tab holds the mine page, which also ends up with an empty column.
        Fragment page = openTab(3);
        assertEquals(0, column(page).getChildCount());
        MineView view = new MineView(launcher);
        view.attachHost(page);
        view.setDataJson("{}");
        // With empty JSON, onCreate throws a RuntimeException.
        assertThrows(RuntimeException.class, view::onCreate);
    }

    @Test
    public void jumpToActivityOpensOnePageWithTheTabsHidden() {
        // jumpToActivity does not start the activity; it records an Intent on the launcher's
        // shadow, and the third argument is passed as null.
        ComponentApi.INSTANCE.jumpToActivity(launcher, TOOLS_URL, null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        ComponentTabActivity single = Robolectric.buildActivity(ComponentTabActivity.class, next).setup().get();
        // A launcher opened for one page hides its tab bar.
        assertEquals(View.GONE, single.findViewById(com.torrerix.component.R.id.tab_bar).getVisibility());
        Fragment page = single.getSupportFragmentManager().findFragmentById(com.torrerix.component.R.id.container);
        assertTrue(page instanceof JsonPageFragment);
        // The page builds from the tools asset, so the puzzle is its first card.
        assertTrue(column(page).getChildAt(0) instanceof PuzzleImgView);

        // The content activity reads the same URL from its extras and shows the page as its first
        // fragment.
        ZhengDaContentActivity content = Robolectric.buildActivity(ZhengDaContentActivity.class,
                new Intent(launcher, ZhengDaContentActivity.class).putExtra("", TOOLS_URL)).setup().get();
        assertTrue(content.getSupportFragmentManager().getFragments().get(0) instanceof JsonPageFragment);
    }

    @Test
    public void gameTabDataWithoutAnEventGivesABlankEvent() {
        // Only analysisDataEvent does anything here: it forwards to the interface's DefaultImpls,
        // where Kotlin places an interface method's default body.
        IGameTabFragment tab = new IGameTabFragment() {
            @Override public void onSetCallback(IGameTabFragmentCallback callback) { }
            @Override public void onSendData(JSONObject data) { }
            @Override public void reload() { }
            @Override public String getTabName() { return "Games"; }
            @Override public int getTabSelectIcon() { return 0; }
            @Override public int getTabUnSelectIcon() { return 0; }
            @Override public String analysisDataEvent(JSONObject data) { return DefaultImpls.analysisDataEvent(this, data); }
        };
        // A JSON object without an event gives an empty string.
        assertEquals("", tab.analysisDataEvent(new JSONObject()));
    }

    @Test
    public void confirmDialogsRunTheirActionOnYes() {
        // One default look object serves both dialogs that take one.
        BaseJsonViewData look = new BaseJsonViewData();
        AtomicInteger calls = new AtomicInteger();
        // The action is a Kotlin function, so the lambda returns Unit.INSTANCE.
        AuthenticationResultDialog result = new AuthenticationResultDialog(launcher, "Done", "Checked", "", "#FF6A4C",
                () -> { calls.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        result.show();
        result.getBinding().btnConfirm.performClick();
        // Confirming runs the action and closes the dialog.
        assertFalse(result.isShowing());
        YesOrNoDialog yesOrNo = new YesOrNoDialog(launcher, look, "Sure?", () -> { calls.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        yesOrNo.show();
        yesOrNo.getBinding().yes.performClick();
        EmotionTestDialog emotion = new EmotionTestDialog(launcher, look, () -> { calls.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        emotion.show();
        emotion.getBinding().yes.performClick();
        // Each dialog's yes button ran its action once, for three calls in all.
        assertEquals(3, calls.get());
    }
}
