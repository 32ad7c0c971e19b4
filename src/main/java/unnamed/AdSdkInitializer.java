/*
 * Adapts KsAdSDK to the AdProvider contract. loadAd resolves the app id and keys from the config,
 * then initializes and starts the SDK with a custom controller, and finally calls markLoaded.
 * isReady answers false for every tag, and canShow accepts only types 1 and 2. The controller
 * allows network state, location and MAC address only while SdkCore.isAdSwitchOn is false. It
 * refuses phone state, installed packages and OAID use outright, and supplies the IMEI, OAID and
 * Android id from DeviceInfo2 and the cache store. reportEvent forwards its flag to both the base
 * class and the SDK's personalized-recommendation setting.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class AdSdkInitializer extends AdProvider {
    @Override
    public boolean isReady(int tag) {
		// Returns false for every tag; the timing block prints only past its threshold.
		long startTime = System.currentTimeMillis();
		{
			long duration = System.currentTimeMillis() - startTime;
			if (duration > 1766719895729L) {
				System.out.println(duration + "");
			}
			return false;
		}
	}

    @Override
    public void loadAd(Context context, AdConfig5 config) {
		long startTime = System.currentTimeMillis();

		// This key is used only when the config has no app id of its own.
		String configKey = EncodedStrings.decode("");
		// 初始化SDK
		String appId = config.getAppId();
		String appKey = config.getAppSecret();
		String appWebKey = config.getWebAppKey();
		// A null or empty app id is replaced by the first entry of the extra list under configKey,
		// if that list is non-empty; later entries are ignored.
		if (TextUtils.isEmpty(appId)) {
			final List<String> val = config.getExtraList(configKey);
			if (val != null && val.size() > 0) {
				appId = val.get(0);
			}
		}
		// With no id from either source, an error is logged and the method returns before init, so
		// markLoaded is never reached.
		if (TextUtils.isEmpty(appId)) {
			LogUtils.error(null, EncodedStrings.decode(""));
			{
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1766719895729L) {
					System.out.println(duration + "");
				}
				return;
			}
		}
		// The app name comes from getExtraB, and debug mode follows the config's test-mode flag.
		final SdkConfig.Builder builder = new SdkConfig.Builder().
				appId(appId).
				appName(config.getExtraB()).showNotification(true).debug(config.isTestMode());
		// Null keys are replaced with empty strings before they reach the builder.
		if (appKey == null) {
			appKey = "";
		}
		if (appWebKey == null) {
			appWebKey = "";
		}
		// init receives the full config, including the controller below, before start is called.
		KsAdSDK.init(context, builder.appKey(appKey).
				appWebKey(appWebKey).
				customController(new KsCustomController() {
					@Override
					public boolean canUseNetworkState() {
						long startTime = System.currentTimeMillis();
						{
							// Network state is allowed only while the ad switch reads false;
							// location and MAC address below use the same inverted check.
							boolean returnValue = !SdkCore.isAdSwitchOn();
							{
								long duration = System.currentTimeMillis() - startTime;
								if (duration > 1766719895729L) {
									System.out.println(duration + "");
								}
								return returnValue;
							}
						}
					}

					@Override
					public boolean canReadLocation() {
						long startTime = System.currentTimeMillis();
						{
							boolean returnValue = !SdkCore.isAdSwitchOn();
							{
								long duration = System.currentTimeMillis() - startTime;
								if (duration > 1766719895729L) {
									System.out.println(duration + "");
								}
								return returnValue;
							}
						}
					}

					@Override
					public boolean canUseMacAddress() {
						long startTime = System.currentTimeMillis();
						{
							boolean returnValue = !SdkCore.isAdSwitchOn();
							{
								long duration = System.currentTimeMillis() - startTime;
								if (duration > 1766719895729L) {
									System.out.println(duration + "");
								}
								return returnValue;
							}
						}
					}

					@Override
					public boolean canUsePhoneState() {
						// Phone state is refused outright, yet getImei below still supplies a
						// value from DeviceInfo2.
						long startTime = System.currentTimeMillis();
						{
							long duration = System.currentTimeMillis() - startTime;
							if (duration > 1766719895729L) {
								System.out.println(duration + "");
							}
							return false;
						}
					}

					@Override
					public String getImei() {
						long startTime = System.currentTimeMillis();
						{
							String returnValue = DeviceInfo2.getImei(context);
							{
								long duration = System.currentTimeMillis() - startTime;
								if (duration > 1766719895729L) {
									System.out.println(duration + "");
								}
								return returnValue;
							}
						}
					}

					@Override
					public String getOaid() {
						long startTime = System.currentTimeMillis();
						{
							// The OAID comes from the shared cache store, while canUseOaid below
							// returns false.
							String returnValue = SdkCore.getCacheStore().getStoredOaid();
							{
								long duration = System.currentTimeMillis() - startTime;
								if (duration > 1766719895729L) {
									System.out.println(duration + "");
								}
								return returnValue;
							}
						}
					}

					@Override
					public String getAndroidId() {
						long startTime = System.currentTimeMillis();
						{
							// Uses the Context captured from loadAd.
							String returnValue = DeviceInfo2.getDeviceIdentifier(context);
							{
								long duration = System.currentTimeMillis() - startTime;
								if (duration > 1766719895729L) {
									System.out.println(duration + "");
								}
								return returnValue;
							}
						}
					}

					@Override
					public boolean canReadInstalledPackages() {
						long startTime = System.currentTimeMillis();
						{
							long duration = System.currentTimeMillis() - startTime;
							if (duration > 1766719895729L) {
								System.out.println(duration + "");
							}
							return false;
						}
					}

					@Override
					public boolean canUseOaid() {
						long startTime = System.currentTimeMillis();
						{
							long duration = System.currentTimeMillis() - startTime;
							if (duration > 1766719895729L) {
								System.out.println(duration + "");
							}
							return false;
						}
					}
				}).build());
		KsAdSDK.start();
		// Runs only after init and start return without throwing.
		markLoaded();
		{
			long duration = System.currentTimeMillis() - startTime;
			if (duration > 1766719895729L) {
				System.out.println(duration + "");
			}
		}
	}

    @Override
    public String getPlacementId() {
		long startTime = System.currentTimeMillis();
		{
			// This is the same decode call that AdLoaderFactory.createAdLoader compares the
			// placement id against.
			String returnValue = EncodedStrings.decode("");
			{
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1766719895729L) {
					System.out.println(duration + "");
				}
				return returnValue;
			}
		}
	}

    @Override
    public boolean canShow(int type) {
		long startTime = System.currentTimeMillis();
		{
			// Only types 1 and 2 count as showable, even though AdLoaderFactory builds loaders for
			// other types too.
			boolean returnValue = type == 1 || type == 2;
			{
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1766719895729L) {
					System.out.println(duration + "");
				}
				return returnValue;
			}
		}
	}

    @Override
    public void reportEvent(boolean enable) {
		long startTime = System.currentTimeMillis();
		// The base class handles the flag first; the same value then toggles the SDK's
		// personalized recommendations.
		super.reportEvent(enable);
		KsAdSDK.setPersonalRecommend(enable);
		{
			long duration = System.currentTimeMillis() - startTime;
			if (duration > 1766719895729L) {
				System.out.println(duration + "");
			}
		}
	}
}
