/*
 * Robolectric tests for the launcher's first page: the idiom quiz card, the idiom-matching game,
 * the situation question and the idiom relay card, plus one test of the stored level they share.
 * Helpers open a tab and return its column, find a card in the column by type, and force a
 * RecyclerView to lay out so its rows can be clicked. The matching test rebuilds the first level's
 * data from inline JSON to learn which explanation and picture go with the idiom shown first.
 * Cards that start an activity are checked through the Intent the launcher's shadow records.
 */
package com.torrerix.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrerix.component.activity.ComponentTabActivity;
import com.torrerix.component.dialog.OneButtonDialog;
import com.torrerix.education.activity.IdiomRelayActivity;
import com.torrerix.education.activity.XiangZhiIdiomActivity;
import com.torrerix.education.data.MachIdiomData;
import com.torrerix.education.data.SituationIdiomData;
import com.torrerix.education.data.SituationIdiomOptionsData;
import com.torrerix.education.dialog.SituationIdiomSubmitDialog;
import com.torrerix.education.view.IdiomRelayView;
import com.torrerix.education.view.MatchIdiomView;
import com.torrerix.education.view.SituationIdiomView;
import com.torrerix.education.view.XiangZhiIdiomView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The launcher's pages and the screens a user reaches from them. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    /**
     * Reassigned by the last test, which rebuilds the launcher so the pages reread stored values.
     */
    private ComponentTabActivity launcher;

    @Before
    public void start() {
        launcher = Robolectric.buildActivity(ComponentTabActivity.class).setup().get();
    }

    /**
     * Clicks the tab at the given index, idles so the fragment change commits, and returns the
     * column inside the page's ScrollView.
     */
    private ViewGroup openTab(int tab) {
        ViewGroup tabs = launcher.findViewById(com.torrerix.component.R.id.tab_bar);
        tabs.getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
        Fragment page = launcher.getSupportFragmentManager().findFragmentById(com.torrerix.component.R.id.container);
        return (ViewGroup) ((ScrollView) page.getView()).getChildAt(0);
    }

    /**
     * Returns the first child of the given type, so the tests do not depend on card order; it
     * fails with the type's name if no child matches.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T child(ViewGroup column, Class<T> type) {
        for (int i = 0; i < column.getChildCount(); i++) {
            if (type.isInstance(column.getChildAt(i))) return (T) column.getChildAt(i);
        }
        throw new AssertionError(type.getSimpleName() + " is not on the page");
    }

    /**
     * A RecyclerView in a test is never laid out by a window, so it has no view holders until it
     * is measured and laid out here.
     */
    private void clickItem(View parent, int recyclerId, int position) {
        RecyclerView recycler = parent.findViewById(recyclerId);
        // The width is fixed at 1080 and the height is unspecified, so every row gets laid out;
        // findViewHolderForAdapterPosition returns null for a row that was not.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void idiomQuizCardOpensTheQuizButItsExtrasShareOneBlankKey() {
        XiangZhiIdiomView card = child(openTab(0), XiangZhiIdiomView.class);
        // A fresh install shows level 1 on the quiz card.
        assertEquals("1", ((TextView) card.findViewById(R.id.level2)).getText().toString());
        card.findViewById(R.id.go).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(XiangZhiIdiomActivity.class.getName(), next.getComponent().getClassName());
        // the level (1) lands on the view data's key: both names are hidden and blank
        assertEquals(1, next.getExtras().get(""));
        // The test asserts that setting up the quiz activity from this Intent throws
        // ClassCastException.
        assertThrows(ClassCastException.class,
                () -> Robolectric.buildActivity(XiangZhiIdiomActivity.class, next).setup());
    }

    @Test
    public void matchingTheRightTripleGoesToTheNextLevel() {
        MatchIdiomView view = child(openTab(0), MatchIdiomView.class);
        RecyclerView idioms = view.findViewById(R.id.idiom);
        // Reads the idiom the game shows first rather than assuming the order in which it lists
        // the idioms.
        String idiom = ((com.torrerix.education.adapter.MatchIdiomExpAdapter) idioms.getAdapter()).getData().get(0);
        MachIdiomData triple = null;
        // Finds the triple with the same idiom; if none matches, triple stays null and the next
        // lines throw NullPointerException.
        for (MachIdiomData d : firstLevel(view)) if (d.getIdiom().equals(idiom)) triple = d;
        clickItem(view, R.id.idiom, 0);
        // The explanation and the picture are located by value, because their lists may be in a
        // different order from the idioms.
        clickItem(view, R.id.exp, position(view, R.id.exp, triple.getExp()));
        clickItem(view, R.id.situation, position(view, R.id.situation, triple.getSituationImg()));
        view.findViewById(R.id.submit).performClick();
        // A right answer shows a result dialog; its button advances the level from 1 to 2.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn).performClick();
        assertEquals("2", ((TextView) view.findViewById(R.id.level)).getText().toString());
    }

    /**
     * The first level's three triples, parsed with Gson into an array and wrapped as a fixed-size
     * list; the test only works while this copy matches the level the app shows.
     */
    private List<MachIdiomData> firstLevel(MatchIdiomView view) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return java.util.Arrays.asList(gson.fromJson(
                "[{\"idiom\":\"画蛇添足\",\"exp\":\"Adding legs to a drawn snake: spoiling a thing by overdoing it\",\"situationImg\":\"file:///android_asset/img/placeholder.png\"},"
                        + "{\"idiom\":\"守株待兔\",\"exp\":\"Waiting by a stump for hares: hoping for luck instead of working\",\"situationImg\":\"file:///android_asset/img/puzzle.png\"},"
                        + "{\"idiom\":\"对牛弹琴\",\"exp\":\"Playing the lute to a cow: talking to the wrong listener\",\"situationImg\":\"file:///android_asset/img/placeholder.png\"}]",
                MachIdiomData[].class));
    }

    @SuppressWarnings("unchecked")
    private int position(View parent, int recyclerId, String item) {
        RecyclerView recycler = parent.findViewById(recyclerId);
        // indexOf gives -1 for an item the adapter does not hold, and clicking position -1 then
        // fails on a null view holder.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<String, ?>) recycler.getAdapter()).getData().indexOf(item);
    }

    @Test
    public void situationQuestionRightAnswerShowsTheNextQuestion() {
        SituationIdiomView view = child(openTab(0), SituationIdiomView.class);
        RecyclerView options = view.findViewById(R.id.options);
        List<SituationIdiomOptionsData> shown =
                ((com.torrerix.education.adapter.SituationIdiomOptionAdapter) options.getAdapter()).getData();
        // The first question is expected while no progress is stored.
        String question = ((TextView) view.findViewById(R.id.question)).getText().toString();
        assertTrue(question.startsWith("He kept checking"));
        // Both matching options are clicked, whatever positions the adapter gives them.
        for (int i = 0; i < shown.size(); i++) {
            String option = shown.get(i).getOption();
            if (option.equals("守株待兔") || option.equals("坐享其成")) clickItem(view, R.id.options, i);
        }
        // The tip link opens a one-button dialog with the question's hint.
        view.findViewById(R.id.tipText).performClick();
        OneButtonDialog tip = (OneButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("Both idioms are about waiting for gain without effort.", tip.getBinding().content.getText().toString());
        tip.getBinding().btn.performClick();
        // Its single button closes the tip.
        assertFalse(tip.isShowing());
        view.findViewById(R.id.submit).performClick();
        SituationIdiomSubmitDialog outcome = (SituationIdiomSubmitDialog) ShadowDialog.getLatestDialog();
        // Submitting the right answers shows an outcome dialog whose second button is hidden.
        assertEquals(View.GONE, outcome.getBinding().btn21.getVisibility());
        // Its first button moves on to the next question, which starts with "She had planned".
        outcome.getBinding().btn11.performClick();
        assertTrue(((TextView) view.findViewById(R.id.question)).getText().toString().startsWith("She had planned"));
    }

    @Test
    public void idiomRelayCardOpensTheRelayButItsExtrasShareOneBlankKey() {
        IdiomRelayView card = child(openTab(0), IdiomRelayView.class);
        // The card's first child starts the relay.
        card.getChildAt(0).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(IdiomRelayActivity.class.getName(), next.getComponent().getClassName());
        // the start idiom lands on the view data's key: both names are hidden and blank
        assertTrue(next.getExtras().get("") instanceof String);
        // The test asserts that setting up the relay activity from this Intent throws
        // ClassCastException.
        assertThrows(ClassCastException.class,
                () -> Robolectric.buildActivity(IdiomRelayActivity.class, next).setup());
    }

    @Test
    public void quizLevelMatchLevelAndSituationIndexShareOneBlankStoreKey() {
        // Saving through the quiz's view model writes the stored level under the launcher's
        // context.
        new com.torrerix.education.viewmodel.XiangZhiIdiomViewModel().saveLevel(launcher, 1);
        // A new launcher makes the pages read the stored values again when they are created.
        launcher = Robolectric.buildActivity(ComponentTabActivity.class).setup().get();
        ViewGroup page = openTab(0);
        // saving quiz level 1 also moves the matching game to its 2nd level and the situation game to its 2nd question
        assertEquals("2", ((TextView) child(page, MatchIdiomView.class).findViewById(R.id.level)).getText().toString());
        assertTrue(((TextView) child(page, SituationIdiomView.class).findViewById(R.id.question)).getText().toString()
                .startsWith("She had planned"));
    }
}
