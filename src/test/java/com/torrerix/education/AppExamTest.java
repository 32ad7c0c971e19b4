/*
 * Runs exam practice through the launcher. The Tools tab's practice view shows its bank and
 * counts, and an exam activity is built from the intent its start button fires. Right answers are
 * then left out of the next exam and listed on the killed screen. A second test opens the exam
 * database and checks how a DAO query fails.
 */
package com.torrerix.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrerix.component.activity.ComponentTabActivity;
import com.torrerix.education.activity.ExamActivity;
import com.torrerix.education.activity.ZhengFengKillActivity;
import com.torrerix.education.data.Exam;
import com.torrerix.education.data.ExamAction;
import com.torrerix.education.data.ExamType;
import com.torrerix.education.db.exam.ExamDao;
import com.torrerix.education.db.exam.ExamDatabase;
import com.torrerix.education.view.ZhengFengExmView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Exam practice: from the launcher's Tools page through one exam, and the exam store. */
@RunWith(RobolectricTestRunner.class)
public class AppExamTest {


    @Test
    public void practiceRunKillsRightAnswersAndLeavesThemOutNextTime() {
        ComponentTabActivity launcher = Robolectric.buildActivity(ComponentTabActivity.class).setup().get();
        ((ViewGroup) launcher.findViewById(com.torrerix.component.R.id.tab_bar)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        Fragment page = launcher.getSupportFragmentManager().findFragmentById(com.torrerix.component.R.id.container);
        // The practice view is found as the fourth child of the scroll view's content, so any
        // change in the page's order breaks this lookup.
        ZhengFengExmView view = (ZhengFengExmView) ((ViewGroup) ((ScrollView) page.getView()).getChildAt(0)).getChildAt(3);
        ShadowLooper.idleMainLooper();
        assertEquals("Arithmetic", ((TextView) view.findViewById(R.id.bank)).getText().toString());
        assertEquals("Colours", ((TextView) view.findViewById(R.id.smoke)).getText().toString());
        assertEquals("0/3", ((TextView) view.findViewById(R.id.size)).getText().toString());

        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, startExamIntent(launcher, view)).setup().get();
        ViewGroup options = exam.findViewById(R.id.options);
        // The three questions are answered with options 1, 0 and 3, pressing next after each, and
        // the summary must count all three as right.
        for (int right : new int[] {1, 0, 3}) {
            options.getChildAt(right).performClick();
            exam.findViewById(R.id.next).performClick();
        }
        assertEquals("3 / 3 right", ((TextView) exam.findViewById(R.id.question)).getText().toString());

        // Pressing start again builds the next exam, which has no questions left once every
        // question was answered right.
        Exam next = (Exam) startExamIntent(launcher, view).getSerializableExtra("exam");
        assertEquals(ExamType.TIKU1, next.getType());
        assertTrue(next.getQuestions().isEmpty());

        // the killed list: its two extras share one blank key, so the bank index is what arrives
        view.findViewById(R.id.kill).performClick();
        // The killed screen is built from the intent the kill button started; clicking the first
        // of its three rows removes that row from the list.
        ZhengFengKillActivity kill = Robolectric.buildActivity(ZhengFengKillActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ViewGroup killed = kill.findViewById(R.id.list);
        assertEquals(3, killed.getChildCount());
        killed.getChildAt(0).performClick();
        assertEquals(2, killed.getChildCount());
    }

    /**
     * Clicks the view's start button and returns the intent it started; Robolectric only records
     * the start, so the caller builds the activity.
     */
    private static Intent startExamIntent(ComponentTabActivity launcher, ZhengFengExmView view) {
        view.findViewById(R.id.go).performClick();
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void examStoreOpensButItsQueriesAreBlank() {
        ExamDao dao = ExamDatabase.Companion.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).dao();
        // the DAO's SQL is hidden; the blank statement stops every read and write
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.exists(ExamType.TIKU1, ExamAction.Star, "2 + 3 = ?", c)));
        // The message must mention 0 parameters, which places the failure in the statement rather
        // than in opening the database.
        assertTrue(e.getMessage().contains("0 parameters"));
    }
}
