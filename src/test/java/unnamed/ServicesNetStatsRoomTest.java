package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Handler;
import android.os.Message;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Room stats chain. StatStorage opens StatDatabase (its _Impl makes the table that StatDao's
 * queries name); a record made by StatHelper goes to the DAO. RoomStatDao's own SQL is hidden (blank), so the
 * insert stops there; the table stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesNetStatsRoomTest {

    @Test
    public void recordReachesTheDaoWhoseHiddenSqlStopsIt() throws Exception {
        Stat stat = StatHelper.createStat("launch", new JSONObject().put("k", 1));
        assertNotNull(stat.sessionId);
        assertEquals("{\"k\":1}", stat.content);
        SupportSQLiteDatabase db = StatStorage.getDatabase().getOpenHelper().getWritableDatabase();
        Throwable thrown = null;
        try {
            StatStorage.getStatDao().insert(stat);
        } catch (RuntimeException e) {
            thrown = e;
        }
        assertNotNull("blank insert SQL", thrown);
        try (Cursor c = db.query("SELECT count(*) FROM table_stat_event WHERE is_upload = ?", new Object[]{0})) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
        }
    }

    /** A write that finds the database locked is put off twice (no transaction is open to end), then given up with the lock's exception. */
    @Test
    public void lockedWriteIsRetriedTwiceThenGivenUp() throws Exception {
        StatHandler statHandler = new StatHandler(null, null);
        Field handlerField = StatHandler.class.getDeclaredField("handler");
        handlerField.setAccessible(true);
        Handler handler = (Handler) handlerField.get(statHandler);
        Method retry = StatHandler.class.getDeclaredMethod("retryMessage", Message.class, SQLiteDatabaseLockedException.class);
        retry.setAccessible(true);
        SQLiteDatabaseLockedException locked = new SQLiteDatabaseLockedException("locked");
        Message first = Message.obtain(null, 104, StatHelper.createStat("launch", new JSONObject()));
        try {
            retry.invoke(statHandler, first, locked);
            retry.invoke(statHandler, Message.obtain(first), locked);
            Throwable thrown = null;
            try {
                retry.invoke(statHandler, Message.obtain(first), locked);
            } catch (InvocationTargetException e) {
                thrown = e.getCause();
            }
            assertSame(locked, thrown);
        } finally {
            handler.getLooper().quit();
        }
    }
}
