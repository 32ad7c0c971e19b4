package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdConfigRegistry {

    private static AdConfigRegistry instance;

    private final static Map<String, Class<? extends AdProvider>> providerClasses;

    private final static Map<String, ReflectionInfo> adSourceItems;

    static {
        providerClasses = new HashMap<>();
        adSourceItems = new HashMap<>();
    }

    private AdConfig5 config;
    private Map<String, AdProvider> providers;

    // 需要预加载的广告源
    private final String[] preloadNames = {
            StringCipher.encrypt("")
    };
    private boolean preloadDone;

    private Set<String> loadedNames;

    public static void notifyResult(AdConfigRegistry adConfigRegistry, ResultCallback7 resultCallback7, boolean flag, String message) {
        long startTime = System.currentTimeMillis();
        adConfigRegistry.dispatchResult(resultCallback7, flag, message);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
    }

    public static void registerSourceItem(ReflectionInfo reflectionInfo) {
        long startTime = System.currentTimeMillis();
        if (reflectionInfo == null || TextUtils.isEmpty(reflectionInfo.displayName)) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            return;
        }
        adSourceItems.put(reflectionInfo.displayName, reflectionInfo);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
    }

    private boolean registerProvider(String displayName) {
        long startTime = System.currentTimeMillis();
        AdProvider provider = createProvider(displayName);
        providers.put(displayName, provider);
        boolean result = !(provider instanceof FallbackLoader);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    public static AdConfigRegistry requireInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            RuntimeException exception = new RuntimeException(StringCipher.encrypt(""));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            throw exception;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return instance;
    }

    // the registry once made (AdLoaderFactory3 reads it under this name)
    public static AdConfigRegistry getInstance() {
        return requireInstance();
    }

    @Nullable
    public static ReflectionInfo getSourceItem(String str) {
        long startTime = System.currentTimeMillis();
        ReflectionInfo result = adSourceItems.get(str);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    private void checkProviderNames() {
        long startTime = System.currentTimeMillis();
        List<AdSourceProvider> allProviders = AdSourceProviderRegistry.getAllProviders();
        for (AdSourceProvider adSourceProvider : allProviders) {
            String type = adSourceProvider.getPlacementId();
            if (!TextUtils.isEmpty(type)) {
                if (loadedNames.contains(type.toUpperCase())) {
                    LogUtils.warn(StringCipher.encrypt(""), "");
                } else {
                    registerIfEnabled(type, StringCipher.encrypt(""));
                }
            } else {
                LogUtils.warn(StringCipher.encrypt(""), StringCipher.encrypt("") + adSourceProvider.getClass().getCanonicalName() + StringCipher.encrypt(""));
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
    }

    private void initProviders() {
        long startTime = System.currentTimeMillis();
        if (providers == null) {
            providers = new HashMap<>();
        } else {
            providers.clear();
        }
        // 逐个注册内置的广告源，配置参数缺失的会被跳过
        registerIfEnabled(StringCipher.encrypt(""), config.getAdInfoName());
        registerIfEnabled(StringCipher.encrypt(""), config.getFeedbackUrl());
        registerIfEnabled(StringCipher.encrypt(""), config.getRetryCount());

        registerIfEnabled(StringCipher.encrypt(""), config.getShowSplashAlt(), config.getShowInterstitialAlt());
        registerIfEnabled(StringCipher.encrypt(""), config.getLogConfigs());
        registerIfEnabled(StringCipher.encrypt(""), config.getSdkConfigName(), config.getCallbackName());
        registerIfEnabled(StringCipher.encrypt(""), config.getExtraG());
        registerIfEnabled(StringCipher.encrypt(""), config.getSdkConfig());
        registerIfEnabled(StringCipher.encrypt(""), config.getAgreementUrl());
        registerIfEnabled(StringCipher.encrypt(""), config.getTitleKey(), config.getDescKey());
        registerIfEnabled(StringCipher.encrypt(""), config.getAppName());
        registerIfEnabled(StringCipher.encrypt(""), config.getTitleText());
        registerIfEnabled(StringCipher.encrypt(""), StringCipher.encrypt(""));
        registerIfEnabled(StringCipher.encrypt(""), config.getContactInfo());
        registerIfEnabled(StringCipher.encrypt(""), config.getFeedbackPriority());

        registerIfEnabled(StringCipher.encrypt(""), config.getEventTag(), config.getEventPayload());
        registerIfEnabled(StringCipher.encrypt(""), config.getShowPreload());

        registerIfEnabled(StringCipher.encrypt(""), config.getAdSourceList());
        registerIfEnabled(StringCipher.encrypt(""), config.getAdCallback(), config.getLaunchActivity());
        if (canPreload()) {
            preloadAll();
        }
        checkProviderNames();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
    }

    private void dispatchResult(ResultCallback7 resultCallback7, boolean flag, String message) {
        long startTime = System.currentTimeMillis();
        if (resultCallback7 == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            return;
        }
        resultCallback7.onResult(flag, message);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
    }

    private boolean canPreload() {
        long startTime = System.currentTimeMillis();
        if (SdkCore.getConfig() != null && !AttributionManager.getInstance().isOverridden()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            return true;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return false;
    }

    // AttributionManager's names: the registry for the init params, and its start (preloadAll)
    public static AdConfigRegistry forConfig(AdConfig5 adConfig5) {
        return getInstance(adConfig5);
    }

    public void initialize() {
        preloadAll();
    }

    public static AdConfigRegistry getInstance(AdConfig5 adConfig5) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdConfigRegistry.class) {
                if (instance == null) {
                    instance = new AdConfigRegistry(adConfig5);
                }
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return instance;
    }

    private AdConfigRegistry(AdConfig5 adConfig5) {
        this.config = adConfig5;
        this.loadedNames = new HashSet<>();
        initProviders();
    }

    private void instantiateProvider(String str, String... strArr) {
        long startTime = System.currentTimeMillis();
        Class<? extends AdProvider> adProviderCls = providerClasses.get(str);
        if (adProviderCls == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringCipher.encrypt(""));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            throw illegalArgumentException;
        }
        if (hasBlank(strArr)) {
            LogUtils.warn(null, StringCipher.encrypt("") + adProviderCls.getSimpleName() + StringCipher.encrypt(""));
        } else {
            AdProvider provider;
            try {
                provider = adProviderCls.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.warn(null, adProviderCls.getSimpleName() + StringCipher.encrypt(""));
                provider = null;
            }
            if (provider != null) {
                providers.put(provider.getPlacementId(), provider);
                loadedNames.add(str.toUpperCase());
                LogUtils.infoAtLevel(null, StringCipher.encrypt("") + provider.getClass().getSimpleName(), 2);
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
    }

    private void registerProviderInstance(String str, Class<? extends AdProvider> adProviderCls) {
        long startTime = System.currentTimeMillis();
        AdProvider provider;
        try {
            provider = adProviderCls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            provider = null;
        }
        if (provider != null) {
            providers.put(provider.getPlacementId(), provider);
            loadedNames.add(str.toUpperCase());
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
    }

    private boolean registerIfEnabled(String str, Object... strArr) {
        long startTime = System.currentTimeMillis();
        if (hasBlank(strArr)) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            return false;
        }
        boolean registered = registerProvider(str);
        if (!registered || !checkVersion(str)) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            return registered;
        }
        loadedNames.add(str.toUpperCase());
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return registered;
    }

    private boolean hasBlank(Object... strArr) {
        long startTime = System.currentTimeMillis();
        if (strArr == null || strArr.length == 0) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            return false;
        }
        boolean blank = false;
        int length = strArr.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            } else if (isEmptyValue(strArr[index])) {
                blank = true;
                break;
            } else {
                index++;
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return blank;
    }

    // the config's values come as text, numbers, arrays and lists: a value is blank when it is null or empty
    private static boolean isEmptyValue(Object value) {
        if (value instanceof CharSequence) {
            return TextUtils.isEmpty((CharSequence) value);
        }
        if (value instanceof java.util.Collection) {
            return ((java.util.Collection<?>) value).isEmpty();
        }
        if (value instanceof Object[]) {
            return ((Object[]) value).length == 0;
        }
        return value == null;
    }

    private boolean checkVersion(String str) {
        long startTime = System.currentTimeMillis();
        if (SdkCore.isDebug()) {
            ResultBundle.ResultData ownVersion = ResultBundle.getLocal(str);
            ResultBundle.ResultData showVersion = ResultBundle.getRemote(str);
            if (ownVersion != null && ownVersion.getVersion() < showVersion.getVersion()) {
                RuntimeException exception = new RuntimeException(StringCipher.encrypt("") + str + StringCipher.encrypt("") + showVersion.getLabel());
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1766719888947L) {
                    System.out.println(executionTime + "");
                }
                throw exception;
            }
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            return true;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return true;
    }

    public AdProvider getProvider(String str) {
        long startTime = System.currentTimeMillis();
        AdProvider result = providers.get(str);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    public void registerConfiguredSources() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigRepo.getInstance().getConfigMap();
        for (String platform : configMap.keySet()) {
            AdSourceIDConfig config = configMap.get(platform);
            if (loadedNames.contains(platform) || config == null) {
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + platform + StringCipher.encrypt(""));
            } else {
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(config.appId)) {
                    list.add(config.appId);
                }
                if (!TextUtils.isEmpty(config.appKey)) {
                    list.add(config.appKey);
                }
                if (!TextUtils.isEmpty(config.appSecret)) {
                    list.add(config.appSecret);
                }
                String[] params = list.toArray(new String[0]);
                if (SdkCore.isDebug()) {
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + platform + " " + config.toString());
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + platform + " " + params.length);
                }
                if (providerClasses.containsKey(platform)) {
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt(""));
                    instantiateProvider(config.platform, params);
                } else {
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt(""));
                    registerIfEnabled(config.platform, params);
                }
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
    }

    public Set<String> getLoadedNames() {
        long startTime = System.currentTimeMillis();
        Set<String> result = Collections.unmodifiableSet(loadedNames);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    public void loadSource(String str) {
        long startTime = System.currentTimeMillis();
        AdProvider provider = getProvider(str);
        if (provider == null || provider.isLoaded()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
        } else {
            synchronized (str) {
                if (!provider.isLoaded()) {
                    provider.loadAd(SdkCore.getApplication(), SdkCore.getConfig());
                }
            }
            long executionTime2 = System.currentTimeMillis() - startTime;
            if (executionTime2 > 1766719888947L) {
                System.out.println(executionTime2 + "");
            }
        }
    }

    public void loadAdWithCallback(String str, final ResultCallback7 resultCallback) {
        long startTime = System.currentTimeMillis();
        AdProvider provider = getProvider(str);
        if (provider == null) {
            dispatchResult(resultCallback, false, StringCipher.encrypt(""));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
        } else if (provider.isLoaded()) {
            dispatchResult(resultCallback, true, "");
            long executionTime2 = System.currentTimeMillis() - startTime;
            if (executionTime2 > 1766719888947L) {
                System.out.println(executionTime2 + "");
            }
        } else {
            synchronized (str) {
                if (!provider.isLoaded()) {
                    provider.load(SdkCore.getApplication(), SdkCore.getConfig(), new AdProvider.Callback2() {
                        @Override
                        public void onResult(boolean z, String str2) {
                            long startTime = System.currentTimeMillis();
                            notifyResult(AdConfigRegistry.this, resultCallback, z, str2);
                            long executionTime = System.currentTimeMillis() - startTime;
                            if (executionTime > 1766719888946L) {
                                System.out.println(executionTime + "");
                            }
                        }
                    });
                } else {
                    dispatchResult(resultCallback, true, "");
                }
            }
            long executionTime3 = System.currentTimeMillis() - startTime;
            if (executionTime3 > 1766719888947L) {
                System.out.println(executionTime3 + "");
            }
        }
    }

    public void setReportEnabled(boolean z) {
        long startTime = System.currentTimeMillis();
        if (providers == null) {
            LogUtils.warn(null, StringCipher.encrypt(""));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
                return;
            }
            return;
        }
        for (AdProvider adProvider : providers.values()) {
            adProvider.reportEvent(z);
        }
        long executionTime2 = System.currentTimeMillis() - startTime;
        if (executionTime2 > 1766719888947L) {
            System.out.println(executionTime2 + "");
        }
    }

    public List<AdProvider> getProviders() {
        long startTime = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList(providers.values());
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return arrayList;
    }

    public void preloadAll() {
        long startTime = System.currentTimeMillis();
        if (preloadDone) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
                return;
            }
            return;
        }
        String[] strArr = preloadNames;
        for (String str : strArr) {
            AdProvider provider = getProvider(str);
            if (provider != null && !provider.isLoaded()) {
                synchronized (str) {
                    if (!provider.isLoaded() && !provider.canLoad()) {
                        provider.loadAd(SdkCore.getApplication(), SdkCore.getConfig());
                    }
                }
            }
        }
        preloadDone = true;
        long executionTime2 = System.currentTimeMillis() - startTime;
        if (executionTime2 > 1766719888947L) {
            System.out.println(executionTime2 + "");
        }
    }

    public AdProvider createProvider(String str) {
        long startTime = System.currentTimeMillis();
        AdProvider findSourceConfig = AdLoaderCreator.findSourceConfig(str);
        if (findSourceConfig != null) {
            LogUtils.infoAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + str, 2);
        } else {
            AdSourceProvider findByName = AdSourceProviderRegistry.findByName(str);
            if (findByName != null) {
                LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + str);
                findSourceConfig = new PendingCallbackLoader(findByName);
            } else {
                LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt("") + str + StringCipher.encrypt("") + str + StringCipher.encrypt(""));
                findSourceConfig = new FallbackLoader(str);
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return findSourceConfig;
    }
}
