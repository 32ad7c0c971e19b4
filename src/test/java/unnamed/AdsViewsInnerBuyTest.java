package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ju.lang.ad.TorreRixAdSdk;
import com.ju.lang.ad.utils.TorreRixInnerBuyUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4: a purchase through the facade's TorreRixInnerBuyUtil reaches the purchase service the app's start registered
 * (TimedInnerBuyService over BuyManager); the pay server (its address is hidden) refuses the order, so the util
 * reports the error and nothing comes back paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsViewsInnerBuyTest {

    @Test
    public void orderThroughTheUtilEndsUnpaid() throws Exception {
        assertTrue(SdkCore.getInnerBuyFunction() instanceof TimedInnerBuyService);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> outcomes = new CopyOnWriteArrayList<>();

        TorreRixAdSdk.Companion.getInstance().innerBuy().orderWithCommodity(activity, 1,
                new TorreRixInnerBuyUtil.OrderConfig("vip_month", 1, null),
                result -> {
                    outcomes.add("paid " + result.getOrderId());
                    return kotlin.Unit.INSTANCE;
                },
                error -> {
                    outcomes.add("error");
                    return kotlin.Unit.INSTANCE;
                });
        for (int i = 0; i < 100 && outcomes.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[error]", outcomes.toString());
    }
}
