package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ju.lang.ad.utils.TorreRixCommonUtil;
import com.ju.lang.ad.utils.TorreRixConvert;
import com.ju.lang.ad.utils.TorreRixLaunch;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1 (the part in the build): once the SDK is started with the facade's settings, TorreRixLaunch opens the
 * user agreement in the SDK's web screen at the address it was started with; the Android ID the facade hands out
 * is blank once reading it is switched off; the signature check refuses a digest the app is not signed with.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsViewsFacadeLaunchTest {

    @Test
    public void launchOpensTheStartedAgreementAndDeviceIdsFollowTheSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        DebugConfig.startSdk(app, AdSourceSettings.newBuilder().channel("store")
                .agreementPageUrl("https://example.com/agreement").build());
        assertEquals("store", SdkCore.getChannel());

        TorreRixLaunch.INSTANCE.launchAgreementPage(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(YGSdkWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/agreement", intent.getStringExtra(StringCipher.encrypt("")));

        DebugConfig.initWithFlags(app, true);
        assertEquals("", TorreRixCommonUtil.INSTANCE.getAndroidId(app, "prd"));
        DebugConfig.initWithFlags(app, false);

        assertFalse(DebugConfig.isPackageInstalled(TorreRixConvert.INSTANCE.getMD5("not-this-app")));
    }
}
