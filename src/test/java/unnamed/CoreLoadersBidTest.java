package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Network loaders' pieces in the build: the CSJ and GDT server-to-server bids (their backend addresses are hidden,
 * blank strings, so the bids end in their failure paths), the price a lost bid reports, and the Baidu feed material's
 * picture list.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreLoadersBidTest {

    @Test
    public void csjBidFailsWhenTheBackendAddressIsBlank() {
        AtomicBoolean failed = new AtomicBoolean();
        AtomicBoolean succeeded = new AtomicBoolean();
        BiddingManager.getInstance().requestBid("token", "pos", "code", 1000L, null, 0L, new BidCallback<Object>() {
            @Override
            public void onSuccess(Object bestBid) {
                succeeded.set(true);
            }

            @Override
            public void onFail(String reason) {
                failed.set(true);
            }
        });
        assertTrue(failed.get());
        assertFalse(succeeded.get());
    }

    @Test
    public void gdtBidGetsABuyerIdAndFailsAtItsBlankBackendAddress() throws InterruptedException {
        RewardVideoAdapter gdt = new RewardVideoAdapter(RuntimeEnvironment.getApplication(), new AdSdkInitializer2(),
                new PositionConfigBean.PositionConfigItem(), null, new ViewParams(), "pos-gdt");
        gdt.setBidding(true);
        gdt.startBidding();
        for (int i = 0; i < 100 && gdt.getErrorInfo().getMessage() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // past the buyer-id check, the bid request goes to an address built of hidden strings and fails (510)
        assertTrue(gdt.getErrorInfo().getMessage(), gdt.getErrorInfo().getMessage().startsWith("510"));
    }

    @Test
    public void lostBidReportsTheWinnersPriceWithItsCents() {
        RewardVideoAdapter gdt = new RewardVideoAdapter(RuntimeEnvironment.getApplication(), new AdSdkInitializer2(),
                new PositionConfigBean.PositionConfigItem(), null, new ViewParams(), "pos-lost");
        gdt.setBidding(true);
        RewardVideoAdapter winner = new RewardVideoAdapter(RuntimeEnvironment.getApplication(), new AdSdkInitializer2(),
                new PositionConfigBean.PositionConfigItem(), null, new ViewParams(), "pos-won");
        winner.setEcpm(3.75);
        gdt.onLoseBid(winner);
        // the winner's 3.75 plus the price floor (1 while no config gives one), in cents
        assertEquals(475, gdt.lossPrice);
    }

    @Test
    public void bidWithoutASessionIdIsRecordedOverAnEarlierOne() {
        BidRecordManager bids = BidRecordManager.getInstance();
        long now = System.currentTimeMillis();
        bids.recordBid(true, null, "source-1", "type", "unit-1", 9026, 1.0, null, false, now);
        // a second bid for the position while the first is fresh, again with no session id
        bids.recordBid(true, null, "source-2", "type", "unit-2", 9026, 2.0, null, false, now);
        assertNotNull(bids.getBidInfo(9026, false));
    }

    @Test
    public void baiduFeedPicturesPreferTheSingleImage() {
        assertEquals(Collections.singletonList("one"),
                new FeedAd(response("one", Arrays.asList("a", "b")), null).getKeywords());
        assertEquals(Arrays.asList("a", "b"), new FeedAd(response("", Arrays.asList("a", "b")), null).getKeywords());
    }

    private static NativeResponse response(String imageUrl, List<String> multiPics) {
        return (NativeResponse) Proxy.newProxyInstance(NativeResponse.class.getClassLoader(),
                new Class<?>[]{NativeResponse.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getImageUrl":
                            return imageUrl;
                        case "getMultiPicUrls":
                            return multiPics;
                        default:
                            return null;
                    }
                });
    }
}
