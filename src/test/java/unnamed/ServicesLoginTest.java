package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the tourist-mode dialog shows over the top activity and hands the choice to its listener. */
@RunWith(RobolectricTestRunner.class)
public class ServicesLoginTest {

    @Test
    public void touristDialogHandsChoiceToListener() {
        Robolectric.buildActivity(Activity.class).setup();
        List<String> events = new ArrayList<>();
        TouristModeDialog dialog = TouristModeDialog.create(new TouristModeDialog.TouristModeListener() {
            @Override
            public void onTouristMode() {
                events.add("tourist");
            }

            @Override
            public void onGoLogin() {
                events.add("login");
            }
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.dialog.findViewById(com.talratra.guang.antiaddictionsdk.R.id.btn_tourist_mode).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("tourist"), events);
    }
}
