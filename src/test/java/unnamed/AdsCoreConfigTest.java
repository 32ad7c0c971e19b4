/*
 * Robolectric tests that turn backend replies and local beans into the ad configs the loader uses.
 * A position reply is serialized and parsed again before ConfigConverter maps it, so the test
 * covers the same bytes the backend sends. A global reply with a non-numeric ad type must throw. A
 * preload bean, once set and applied, still maps each position id to its virtual id. The app-key
 * test swaps the ad source repository's map for a single network entry and restores the saved map
 * in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1, configs load: the backend's protobuf replies become the position and global configs; a preload config still
 * names its positions once they are loaded, and a network's own ids stand in for the config's app key.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreConfigTest {

    @Test
    public void positionReplyBecomesPositionConfig() throws Exception {
        // Serializing and parsing again means only fields that survive the protobuf wire format
        // reach the converter.
        byte[] wire = AdConfigProto.AdConfigResp.newBuilder()
                .setVrAdPosId("9001").setAdPositionType(3).setModuleId(0).setFillAdTargetNum(0)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("code-1").setAdPlatform("CSJ").setAdType(5).setOutSort(2).setInSort(7).setEcpm(12.5))
                .build().toByteArray();
        // The converter maps the reply's fields onto the bean checked below; module id 0 comes out
        // as null and a fill target of 0 as 1.
        PositionConfigBean bean = ConfigConverter.toPositionConfig(AdConfigProto.AdConfigResp.parseFrom(wire));
        assertEquals("9001", bean.getVAdPosId());
        assertEquals(3, bean.getAdPositionType());
        assertNull("a module id of 0 is absent", bean.getModuleId());
        assertEquals("the fill target is at least one", 1, bean.getFillAdTargetNum());
        PositionConfigBean.PositionConfigItem item = bean.getAdConfig().get(0);
        assertEquals("code-1", item.getAdId());
        assertEquals(5, item.getAdType());
        // outSort becomes the priority and inSort becomes the weight, so 2 and 7 land on different
        // getters.
        assertEquals(2, item.getPriorityS());
        assertEquals(7, item.getWeightL());
        // A delta of 0 requires exactly 12.5.
        assertEquals(12.5, item.getThirdEcpm(), 0);
    }

    @Test(expected = RuntimeException.class)
    public void globalReplyWithNonNumericAdTypeIsRefused() {
        // The ad type "abc" cannot be read as a number, so the conversion throws and the test
        // expects a RuntimeException.
        ConfigConverter.toGlobalConfig(GlobalConfigBeanPb.Resp.newBuilder()
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder().setAdType("abc"))
                .build());
    }

    @Test
    public void preloadConfigStillNamesItsPositionsAfterTheyAreLoaded() {
        PreLoadBean.AdConfigBean position = new PreLoadBean.AdConfigBean();
        position.adPosId = "pos-p";
        position.vAdPosId = "vpos-p";
        PreLoadBean bean = new PreLoadBean();
        bean.adLoadQueueSize = 3;
        bean.positionList = new ArrayList<>(Collections.singletonList(position));
        PreLoadManager manager = new PreLoadManager();
        // The bean is set first and then applied with false; the lookup below reads the state both
        // calls leave.
        PreLoadManager.setPreLoadBean(manager, bean);
        PreLoadManager.applyBean(manager, bean, false);
        // The position id "pos-p" maps to its virtual id "vpos-p".
        assertEquals("vpos-p", manager.getVAdPosId("pos-p"));
    }

    @Test
    public void appKeyComesFromTheNetworksIdsAsItsAppKey() {
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.appId = "net-app-id";
        ids.appKey = "net-app-key";
        // A copy of the repository's map, so the finally block can restore it for other tests.
        Map<String, AdSourceIDConfig> held = new HashMap<>(AdSourceConfigRepo.getInstance().getConfigMap());
        // The network the getter looks up is a hidden name (blank).
        AdSourceConfigRepo.reload(Collections.singletonMap(StringDecoder.decode("").toUpperCase(), ids));
        try {
            // The builder is given "app-key", but the getter returns the network's own app key
            // instead.
            assertEquals("net-app-key", AdConfig5.builder().appKey("app-key").build().getAppKey());
        } finally {
            AdSourceConfigRepo.reload(held);
        }
    }
}
