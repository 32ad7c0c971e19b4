package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * In-app purchase through the registered service (TimedInnerBuyService, then BuyManager): nothing comes back paid.
 * Pending until RegistryInit, TimedInnerBuyService and BuyManager are in the build (with the start line).
 */
@RunWith(RobolectricTestRunner.class)
public class SvcLoginPurchaseTest {

    private static void waitFor(List<?> results) throws InterruptedException {
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A WeChat order goes to the pay server (its address is hidden), which refuses it: the error callback, no payment. */
    @Test
    public void purchaseComesBackUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InnerBuyService buy = ModuleRegistry.getInstance(InnerBuyService.class);
        FunctionInnerBuy.PayParams params = new FunctionInnerBuy.PayParams();
        params.setProductId("vip_month");
        params.setAmount(1);
        List<String> outcomes = new CopyOnWriteArrayList<>();
        buy.pay(activity, 1, params, result -> outcomes.add("paid"), error -> outcomes.add("error"));
        waitFor(outcomes);
        assertEquals(1, outcomes.size());
        assertEquals("error", outcomes.get(0));
    }

    /** A pay type the service does not know is refused at once, with code -1, before any order is made. */
    @Test
    public void unknownPayTypeIsRefused() {
        List<Integer> codes = new CopyOnWriteArrayList<>();
        ModuleRegistry.getInstance(InnerBuyService.class).pay(null, 3, new FunctionInnerBuy.PayParams(),
                result -> codes.add(0), error -> codes.add(error.getCode()));
        assertEquals(1, codes.size());
        assertEquals(-1, (int) codes.get(0));
    }

    /** Without an answer from the VIP server the user is not VIP: expiry 0, no activation code. */
    @Test
    public void vipQueryAnswersNotVip() throws Exception {
        List<FunctionInnerBuy.VipInfo> infos = new CopyOnWriteArrayList<>();
        ModuleRegistry.getInstance(InnerBuyService.class).queryVipInfo(infos::add);
        waitFor(infos);
        assertEquals(1, infos.size());
        assertEquals(0L, infos.get(0).getExpireTime());
        assertTrue(infos.get(0).getActivationCode().isEmpty());
    }
}
