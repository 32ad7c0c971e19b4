package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Network loaders' pieces in the build: the CSJ server-to-server bid (its backend address is a hidden,
 * blank string, so the bid ends in its failure path) and the Baidu feed material's picture list.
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
