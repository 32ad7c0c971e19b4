/*
 * Robolectric tests that start the launcher, switch to its third tab and drive two cards on that
 * page: the résumé goal editor and the game-score list. The setup step leaves that page's column
 * in tools, and each test clicks a card from it. Each test then takes the Intent the click
 * recorded on the launcher's shadow and builds the target activity from that Intent. Nothing
 * launches on its own, so every screen after the launcher is created by hand.
 */
package com.torrerix.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.torrerix.component.activity.ComponentTabActivity;
import com.torrerix.education.activity.HappyPlayRecordsActivity;
import com.torrerix.education.activity.JianLiActivity;
import com.torrerix.education.activity.JianLiGoalActivity;
import com.torrerix.education.dialog.JianLiSalaryDialog;
import com.torrerix.education.data.PersonData;
import com.torrerix.education.view.HappyPlayScoreView;
import com.torrerix.education.view.JianLiView;
import com.torrerix.education.viewmodel.JianLiViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The résumé builder and the game-score records, from the Tools page. */
@RunWith(RobolectricTestRunner.class)
public class AppRecordsTest {

    /**
     * Rebuilt before each test, so no test sees another test's activity.
     */
    private ComponentTabActivity launcher;
    /**
     * The page's column, whose children are the cards: index 1 is the résumé card and index 2 is
     * the score records.
     */
    private ViewGroup tools;

    @Before
    public void start() {
        // setup() drives create, start and resume, so the tab bar and its fragment container exist
        // before any click.
        launcher = Robolectric.buildActivity(ComponentTabActivity.class).setup().get();
        ((ViewGroup) launcher.findViewById(com.torrerix.component.R.id.tab_bar)).getChildAt(2).performClick();
        // The tab click commits a fragment change that runs on the main looper, so the container
        // is empty until the looper is idled.
        ShadowLooper.idleMainLooper();
        // The page's root is a ScrollView whose first child is the column of cards.
        tools = (ViewGroup) ((ScrollView) launcher.getSupportFragmentManager()
                .findFragmentById(com.torrerix.component.R.id.container).getView()).getChildAt(0);
    }

    @Test
    public void resumeGoalPicksASalaryButTheJobNameFilterDropsEveryCharacter() {
        ((JianLiView) tools.getChildAt(1)).getChildAt(0).performClick();
        // getNextStartedActivity pops the Intent the click recorded, so it must be read before any
        // other click records another Intent.
        Intent open = shadowOf(launcher).getNextStartedActivity();
        JianLiActivity resume = Robolectric.buildActivity(JianLiActivity.class, open).setup().get();
        resume.findViewById(R.id.goal).performClick();
        Intent goalIntent = shadowOf(resume).getNextStartedActivity();
        JianLiGoalActivity goal = Robolectric.buildActivity(JianLiGoalActivity.class, goalIntent).setup().get();
        ((android.widget.EditText) goal.findViewById(R.id.jobName)).setText("Teacher");
        ((android.widget.EditText) goal.findViewById(R.id.location)).setText("Hangzhou");
        // Clicking the container opens the salary dialog; confirming it without changes gives the
        // 5k to 10k range checked below.
        goal.findViewById(R.id.container).performClick();
        ((JianLiSalaryDialog) ShadowDialog.getLatestDialog()).getBinding().ok.performClick();
        // Idled so any work the dialog's confirm posted runs before the salary fields are read.
        ShadowLooper.idleMainLooper();
        assertEquals("5k", ((android.widget.TextView) goal.findViewById(R.id.lowSalary)).getText().toString());
        assertEquals("10k", ((android.widget.TextView) goal.findViewById(R.id.hiSalary)).getText().toString());
        // the job-name filter's pattern is hidden and blank: it keeps no character, so save refuses
        assertEquals("", ((android.widget.EditText) goal.findViewById(R.id.jobName)).getText().toString());
        goal.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
        // A fresh view model reads the person back, so the check goes through what was stored, not
        // through the screen.
        PersonData saved = new JianLiViewModel().getData(goal);
        assertEquals("", saved.getJob().getLowSalary());
    }

    @Test
    public void scoreRecordOpensButItsExtrasShareOneBlankKey() {
        HappyPlayScoreView records = (HappyPlayScoreView) tools.getChildAt(2);
        ViewGroup list = (ViewGroup) records.getChildAt(0);
        // The record list shows exactly two entries; the first is opened below.
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HappyPlayRecordsActivity.class.getName(), open.getComponent().getClassName());
        // The test asserts that setting up the records activity from this Intent throws
        // ClassCastException.
        assertThrows(ClassCastException.class,
                () -> Robolectric.buildActivity(HappyPlayRecordsActivity.class, open).setup());
    }
}
