/*
 * Exercises the five-in-a-row screen and board under Robolectric: opening the screen from an
 * intent, its clock after destroy, and the board's reply, undo and win. Each test first builds a
 * plain host activity to make its intents and views from.
 */
package com.torrerix.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.torrerix.component.activity.StepFiveChessActivity;
import com.torrerix.component.data.StepFiveChessViewData;
import com.torrerix.component.view.ChessBoardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppGomokuTest {

    @Test
    public void gomokuScreenStopsAtItsBlankExtraKeys() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // mode, board size and look all go under the one blank (hidden) key: the look is lost
        Intent open = new Intent(host, StepFiveChessActivity.class)
                .putExtra("", new StepFiveChessViewData()).putExtra("", 1);
        // Both extras share one key, so the integer put last replaces the view data, and setup is
        // expected to end in ClassCastException.
        assertThrows(ClassCastException.class, () -> Robolectric.buildActivity(StepFiveChessActivity.class, open).setup());
    }

    @Test
    public void gomokuClockStopsTickingOnceTheScreenIsDestroyed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = new Intent(host, StepFiveChessActivity.class).putExtra("", new StepFiveChessViewData());
        ActivityController<StepFiveChessActivity> screen = Robolectric.buildActivity(StepFiveChessActivity.class, open).setup();
        // Three seconds of virtual looper time let the clock's posted ticks run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        int seconds = screen.get().getTimerSeconds();
        assertTrue(seconds > 0);
        screen.pause().stop().destroy();
        // After destroy, three more seconds must leave the count unchanged.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(seconds, screen.get().getTimerSeconds());
    }

    @Test
    public void computerAnswersUndoTakesBackAndFiveInARowEndsTheGame() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChessBoardView board = new ChessBoardView(host);
        board.setRows(10);
        board.setCols(10);
        board.setMode(true);
        // With setMode(true), one move is answered at once, so exactly one cell holds value 2
        // afterwards.
        assertTrue(board.play(5, 5));
        int white = 0;
        for (int r = 0; r < 10; r++) for (int c = 0; c < 10; c++) if (board.stoneAt(r, c) == 2) white++;
        // the computer answered the move
        assertEquals(1, white);
        // A move on an occupied cell is refused, and undo clears (5,5) back to 0.
        assertFalse(board.play(5, 5));
        board.undoLastMove();
        assertEquals(0, board.stoneAt(5, 5));

        ChessBoardView pvp = new ChessBoardView(host);
        pvp.setRows(10);
        pvp.setCols(10);
        // Turns alternate: row 0 gets columns 0 to 4 and row 9 gets columns 0 to 3, so the ninth
        // move completes five in a row.
        for (int c = 0; c < 5; c++) {
            pvp.play(0, c);
            if (c < 4) pvp.play(9, c);
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Once the win dialog shows, any further move is refused.
        assertFalse(pvp.play(8, 8));
    }
}
