/*
 * Runs the prepare step as two calls that share state: collectCandidates scans a pool of loaders
 * for the answered position and fills a candidate list, then applyCandidates consumes that list,
 * locks and flags the matched pooled loader and puts a newly made loader into the same pool. The
 * pool and the list are handed from the first call to the second, so the scan has to come first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * AdLoadHelper2's prepare step: a pooled loader of the position the server answered is found, locked
 * and marked (flag 16), and the loader made for the answer takes its place in that pool.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCorePrepareTest {

    /**
     * Builds a feed loader whose listener is a dynamic proxy that answers every call with null,
     * then sets the position id through a PositionConfigBean, because the scan matches loaders on
     * that id.
     */
    private static FeedAdLoader loader(String positionId) {
        AdListener listener = (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> null);
        FeedAdLoader loader = new FeedAdLoader(RuntimeEnvironment.getApplication(), new FallbackLoader("csj"),
                new PositionConfigBean.PositionConfigItem(), listener, new ViewParams(), "pos");
        PositionConfigBean bean = new PositionConfigBean();
        bean.setVAdPosId(positionId);
        loader.setPositionConfig(bean);
        return loader;
    }

    @Test
    public void pooledLoaderOfTheAnsweredPositionIsLockedAndReplaced() {
        FeedAdLoader pooled = loader("pos-1");
        FeedAdLoader other = loader("pos-2");
        // A TreeSet needs AdLoaderEntry to be comparable, or add throws.
        SortedSet<AdLoaderEntry> pool = new TreeSet<>();
        pool.add(AdLoaderEntry.createNow(pooled));
        pool.add(AdLoaderEntry.createNow(other));
        List<AdLoadHelper2.LoadCandidate> candidates = new ArrayList<>();

        // Only the entry built for pos-1 matches the answered position, so the scan reports
        // SCAN_FOUND with exactly one candidate.
        assertEquals(AdLoadHelper2.SCAN_FOUND, AdLoadHelper2.collectCandidates(Collections.singletonList(pool),
                "key", "pos-1", candidates, "pool", "log"));
        assertEquals(1, candidates.size());

        FeedAdLoader prepared = loader("pos-1");
        assertTrue(AdLoadHelper2.applyCandidates(candidates, prepared, false, "log"));
        assertTrue(pooled.isLocked() && pooled.hasFlag(16));
        assertFalse(other.isLocked());
        // Checks by identity that the new loader itself, not an equal copy, now sits in the pool.
        assertTrue(pool.stream().anyMatch(entry -> entry.loader == prepared));
        // applyCandidates empties the list it was given.
        assertTrue(candidates.isEmpty());
    }
}
