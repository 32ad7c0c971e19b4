/*
 * Keeps one process-wide registry of ad providers, built from an AdConfig5 when
 * getInstance(config) first runs. The constructor calls initProviders, which creates a provider
 * for each built-in source whose config values are all present, may preload some of them, then
 * adds sources announced by AdSourceProviderRegistry. Providers live in the providers map, and the
 * upper-cased names of registered sources live in loadedNames, which later calls check to avoid
 * registering a source twice. Callers reach providers by name through getProvider, loadSource and
 * loadAdWithCallback. Most methods also time themselves and print the elapsed milliseconds only
 * past a fixed constant, which leaves results unchanged.
 */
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

    /**
     * Set once by getInstance(config); requireInstance throws while this is still null.
     */
    private static AdConfigRegistry instance;

    /**
     * Source name to provider class; instantiateProvider creates providers reflectively from these
     * classes, and registerConfiguredSources checks this map to pick that path over
     * registerIfEnabled.
     */
    private final static Map<String, Class<? extends AdProvider>> providerClasses;

    /**
     * Shared across instances and filled only through registerSourceItem, keyed by display name; a
     * later item with the same name replaces the earlier one.
     */
    private final static Map<String, ReflectionInfo> adSourceItems;

    static {
        providerClasses = new HashMap<>();
        adSourceItems = new HashMap<>();
    }

    /**
     * Read only during construction, by initProviders, to decide which built-in sources have the
     * values they need.
     */
    private AdConfig5 config;
    /**
     * Keyed by the source name in registerProvider, but by the provider's own placement id in
     * instantiateProvider, so getProvider must be asked with whichever key was used.
     */
    private Map<String, AdProvider> providers;

    // 需要预加载的广告源
    private final String[] preloadNames = {
            StringCipher.encrypt("")
    };
    /**
     * Set after the first preloadAll pass so later calls return at once; it is never reset.
     */
    private boolean preloadDone;

    /**
     * Holds source names in upper case only, so lookups must upper-case the name first to match.
     */
    private Set<String> loadedNames;

    /**
     * Static entry that lets the anonymous load callback in loadAdWithCallback reach the private
     * dispatchResult.
     */
    public static void notifyResult(AdConfigRegistry registry, ResultCallback7 callback, boolean success, String message) {
        long startTime = System.currentTimeMillis();
        registry.dispatchResult(callback, success, message);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
    }

    public static void registerSourceItem(ReflectionInfo reflectionInfo) {
        long startTime = System.currentTimeMillis();
        // Items without a display name cannot be keyed and are dropped without any log.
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

    /**
     * createProvider never returns null, so the map always gets an entry under displayName, even a
     * FallbackLoader placeholder; only the return value tells a real provider from the
     * placeholder.
     */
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

    /**
     * Throws instead of creating the registry, because creation needs an AdConfig5;
     * getInstance(config) must run first.
     */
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
    public static ReflectionInfo getSourceItem(String displayName) {
        long startTime = System.currentTimeMillis();
        // Returns null for a name that was never registered or whose item had no display name.
        ReflectionInfo result = adSourceItems.get(displayName);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Adds providers announced by AdSourceProviderRegistry after the built-in ones, so a built-in
     * source with the same placement id wins and the announced one is only logged.
     */
    private void checkProviderNames() {
        long startTime = System.currentTimeMillis();
        List<AdSourceProvider> allProviders = AdSourceProviderRegistry.getAllProviders();
        for (AdSourceProvider adSourceProvider : allProviders) {
            String type = adSourceProvider.getPlacementId();
            if (!TextUtils.isEmpty(type)) {
                // Upper-casing matches how loadedNames stores names; for example a placement id
                // "abc" is skipped when "ABC" was already added.
                if (loadedNames.contains(type.toUpperCase())) {
                    LogUtils.warn(StringCipher.encrypt(""), "");
                } else {
                    // The constant passed here is the single value hasBlank checks, so whether
                    // this registration proceeds depends on that value.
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
        // Reusing and clearing the map keeps one map object for the registry's lifetime.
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
        // Preloading runs before checkProviderNames, so providers added there are not preloaded
        // here, and since preloadDone is then set, a later initialize() call does not reach them
        // either.
        if (canPreload()) {
            preloadAll();
        }
        checkProviderNames();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * A null callback is allowed and simply gets no result.
     */
    private void dispatchResult(ResultCallback7 callback, boolean success, String message) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            return;
        }
        callback.onResult(success, message);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
    }

    private boolean canPreload() {
        long startTime = System.currentTimeMillis();
        // Preloading needs the SDK config to exist and the attribution state not to be overridden;
        // either failing skips preloading entirely.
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
    public static AdConfigRegistry forConfig(AdConfig5 config) {
        return getInstance(config);
    }

    /**
     * Delegates to preloadAll, which does nothing once preloadDone is set, as it is when the
     * constructor already preloaded.
     */
    public void initialize() {
        preloadAll();
    }

    /**
     * Double-checked creation: only the first call's config is used, and later calls return the
     * same instance whatever config they pass.
     */
    public static AdConfigRegistry getInstance(AdConfig5 config) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdConfigRegistry.class) {
                if (instance == null) {
                    instance = new AdConfigRegistry(config);
                }
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return instance;
    }

    private AdConfigRegistry(AdConfig5 config) {
        this.config = config;
        // loadedNames must exist before initProviders, because every successful registration adds
        // to it.
        this.loadedNames = new HashSet<>();
        initProviders();
    }

    /**
     * Unlike registerIfEnabled, this builds the provider from a registered class with a
     * no-argument constructor and stores it under its placement id rather than under sourceName.
     */
    private void instantiateProvider(String sourceName, String... params) {
        long startTime = System.currentTimeMillis();
        Class<? extends AdProvider> adProviderCls = providerClasses.get(sourceName);
        // A name with no registered class is a caller error and throws instead of falling back to
        // a placeholder.
        if (adProviderCls == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringCipher.encrypt(""));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            throw exception;
        }
        // A blank parameter skips creation with a warning; nothing is added to providers or
        // loadedNames.
        if (hasBlank(params)) {
            LogUtils.warn(null, StringCipher.encrypt("") + adProviderCls.getSimpleName() + StringCipher.encrypt(""));
        } else {
            AdProvider provider;
            try {
                // Class.newInstance needs an accessible no-argument constructor; any failure is
                // printed and logged, and the source is left unregistered.
                provider = adProviderCls.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.warn(null, adProviderCls.getSimpleName() + StringCipher.encrypt(""));
                provider = null;
            }
            if (provider != null) {
                providers.put(provider.getPlacementId(), provider);
                loadedNames.add(sourceName.toUpperCase());
                LogUtils.infoAtLevel(null, StringCipher.encrypt("") + provider.getClass().getSimpleName(), 2);
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Same reflective creation as instantiateProvider, but with no parameter check and no log when
     * creation fails.
     */
    private void registerProviderInstance(String sourceName, Class<? extends AdProvider> adProviderCls) {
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
            loadedNames.add(sourceName.toUpperCase());
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Returns true when a real provider was created, even though the map also receives a
     * FallbackLoader placeholder when it was not.
     */
    private boolean registerIfEnabled(String sourceName, Object... values) {
        long startTime = System.currentTimeMillis();
        if (hasBlank(values)) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            return false;
        }
        boolean registered = registerProvider(sourceName);
        // checkVersion either returns true or throws, so a registered source always reaches the
        // loadedNames step unless the debug check throws first.
        if (!registered || !checkVersion(sourceName)) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            return registered;
        }
        // Only real providers are recorded here, so a FallbackLoader placeholder does not block a
        // later registration of the same name in checkProviderNames.
        loadedNames.add(sourceName.toUpperCase());
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return registered;
    }

    /**
     * No values at all counts as nothing blank, so registerIfEnabled(name) with no values still
     * registers.
     */
    private boolean hasBlank(Object... values) {
        long startTime = System.currentTimeMillis();
        if (values == null || values.length == 0) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
            return false;
        }
        boolean blank = false;
        int length = values.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            } else if (isEmptyValue(values[index])) {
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
        // A number, including 0, is neither text, a collection nor an array, so it counts as
        // present unless null.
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

    /**
     * Outside debug mode this always passes; in debug mode it compares the local and remote
     * version data for the source.
     */
    private boolean checkVersion(String sourceName) {
        long startTime = System.currentTimeMillis();
        if (SdkCore.isDebug()) {
            ResultBundle.ResultData ownVersion = ResultBundle.getLocal(sourceName);
            ResultBundle.ResultData showVersion = ResultBundle.getRemote(sourceName);
            // A missing local entry passes; a local version lower than the remote one throws with
            // the remote label, stopping construction or registration.
            if (ownVersion != null && ownVersion.getVersion() < showVersion.getVersion()) {
                RuntimeException exception = new RuntimeException(StringCipher.encrypt("") + sourceName + StringCipher.encrypt("") + showVersion.getLabel());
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

    /**
     * Returns null for unknown names; keys are source names or placement ids depending on how the
     * provider was added.
     */
    public AdProvider getProvider(String sourceName) {
        long startTime = System.currentTimeMillis();
        AdProvider result = providers.get(sourceName);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Intended to run after construction to add sources from AdSourceConfigRepo that were not
     * already registered.
     */
    public void registerConfiguredSources() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigRepo.getInstance().getConfigMap();
        for (String platform : configMap.keySet()) {
            AdSourceIDConfig config = configMap.get(platform);
            // The map key is compared as it is, while loadedNames holds upper-case names, so a
            // match needs the key to be upper case already.
            if (loadedNames.contains(platform) || config == null) {
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + platform + StringCipher.encrypt(""));
            } else {
                // Only non-empty credentials are kept, in the order appId, appKey, appSecret; for
                // example appId "a", appKey "" and appSecret "s" give params ["a", "s"].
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
                // Because empty fields were dropped and an empty array is not blank, hasBlank
                // never rejects these params, even when all three fields are empty.
                String[] params = list.toArray(new String[0]);
                if (SdkCore.isDebug()) {
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + platform + " " + config.toString());
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + platform + " " + params.length);
                }
                // The check uses the map key, but registration uses config.platform, so both are
                // expected to name the same source.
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

    /**
     * Starts loading only a provider that exists and is not loaded; the call returns without
     * reporting any result.
     */
    public void loadSource(String sourceName) {
        long startTime = System.currentTimeMillis();
        AdProvider provider = getProvider(sourceName);
        if (provider == null || provider.isLoaded()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1766719888947L) {
                System.out.println(executionTime + "");
            }
        } else {
            // The lock is the String object passed in, so two threads exclude each other only when
            // they pass the same instance, as with equal literals, which Java interns.
            synchronized (sourceName) {
                // Rechecked inside the lock because another thread may have finished loading while
                // this one waited.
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

    /**
     * Reports exactly once per call: failure for an unknown name, immediate success when already
     * loaded, otherwise the provider's own result when its load completes.
     */
    public void loadAdWithCallback(String sourceName, final ResultCallback7 resultCallback) {
        long startTime = System.currentTimeMillis();
        AdProvider provider = getProvider(sourceName);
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
            synchronized (sourceName) {
                if (!provider.isLoaded()) {
                    // The result arrives through the provider's callback, possibly after this
                    // method returns.
                    provider.load(SdkCore.getApplication(), SdkCore.getConfig(), new AdProvider.Callback2() {
                        @Override
                        public void onResult(boolean success, String message) {
                            long startTime = System.currentTimeMillis();
                            notifyResult(AdConfigRegistry.this, resultCallback, success, message);
                            long executionTime = System.currentTimeMillis() - startTime;
                            if (executionTime > 1766719888946L) {
                                System.out.println(executionTime + "");
                            }
                        }
                    });
                } else {
                    // Another thread finished loading between the first check and taking the lock,
                    // so success is reported without loading again.
                    dispatchResult(resultCallback, true, "");
                }
            }
            long executionTime3 = System.currentTimeMillis() - startTime;
            if (executionTime3 > 1766719888947L) {
                System.out.println(executionTime3 + "");
            }
        }
    }

    /**
     * Passes the flag to every stored provider, FallbackLoader placeholders included.
     */
    public void setReportEnabled(boolean enabled) {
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
            adProvider.reportEvent(enabled);
        }
        long executionTime2 = System.currentTimeMillis() - startTime;
        if (executionTime2 > 1766719888947L) {
            System.out.println(executionTime2 + "");
        }
    }

    /**
     * Returns a new list, so changes to it do not touch the registry, though the providers in it
     * are shared.
     */
    public List<AdProvider> getProviders() {
        long startTime = System.currentTimeMillis();
        ArrayList result = new ArrayList(providers.values());
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Runs at most once per registry; the flag is set after the loop even when no provider in
     * preloadNames was found.
     */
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
        for (String sourceName : preloadNames) {
            AdProvider provider = getProvider(sourceName);
            // Names without a registered provider are skipped silently.
            if (provider != null && !provider.isLoaded()) {
                synchronized (sourceName) {
                    // Loads only when the provider reports not loaded and canLoad returns false,
                    // checked again inside the per-name lock.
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

    /**
     * Tries three sources in order: a provider from AdLoaderCreator, then an AdSourceProvider
     * wrapped in PendingCallbackLoader, and finally a FallbackLoader for the name, so the result
     * is never null.
     */
    public AdProvider createProvider(String sourceName) {
        long startTime = System.currentTimeMillis();
        AdProvider provider = AdLoaderCreator.findSourceConfig(sourceName);
        if (provider != null) {
            LogUtils.infoAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + sourceName, 2);
        } else {
            AdSourceProvider sourceProvider = AdSourceProviderRegistry.findByName(sourceName);
            if (sourceProvider != null) {
                LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + sourceName);
                provider = new PendingCallbackLoader(sourceProvider);
            } else {
                LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt("") + sourceName + StringCipher.encrypt("") + sourceName + StringCipher.encrypt(""));
                provider = new FallbackLoader(sourceName);
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1766719888947L) {
            System.out.println(executionTime + "");
        }
        return provider;
    }
}
