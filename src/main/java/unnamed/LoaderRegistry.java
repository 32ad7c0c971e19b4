/*
 * Maps the AdLoaderManager3 calls onto the storage inherited from AdLoaderPool. Most methods
 * prepend the string from StringCipher.encrypt to the caller's key and then delegate to an
 * inherited method, so stored keys carry that prefix while callers pass bare keys. Lookups that
 * pick a loader first build an AdConfig3 that bundles the prefixed key with channel filters and
 * fallback, cache and preload flags, then poll or fetch with it. describeLoaders and isLoading
 * read the inherited loaderSets map directly. isLoading relates loaders stored under a request id
 * to a bare position id.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderRegistry extends AdLoaderPool implements AdLoaderManager3 {
    public LoaderRegistry() {
        // Extends the inherited logTag once at construction; isLoading uses it when it logs in
        // test mode.
        this.logTag = this.logTag + StringCipher.encrypt("");
    }

    @Override
    public Set<AdLoaderEntry> getEntries(String positionKey, boolean countHit) {
        long startTime= System.currentTimeMillis();
        // The prefix must match the one addLoader stores under, otherwise a lookup for a bare
        // position key would use a different key; countHit is passed through unchanged.
        Set<AdLoaderEntry> loaderEntries = this.getLoaderSet(StringCipher.encrypt("") + positionKey, countHit);
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888877L){
            System.out.println(elapsed+"");
        }
        return loaderEntries;
    }

    @Override
    public void addLoader(String positionKey, AdLoader adLoader) {
        long startTime= System.currentTimeMillis();
        // Marked as cached before it is stored, so every loader that enters through addLoader or
        // addLoader3 carries that mark.
        adLoader.markCached();
        this.addLoader2(StringCipher.encrypt("") + positionKey, adLoader);
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888876L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllEntries() {
        long startTime= System.currentTimeMillis();
        // Returns the inherited per-key sets as they are, with no key prefixing, since it spans
        // all keys.
        Collection<? extends SortedSet<AdLoaderEntry>> concurrentSkipListSets = this.getAllLoaderSets();
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888877L){
            System.out.println(elapsed+"");
        }
        return concurrentSkipListSets;
    }

    @Override
    public void addLoader3(String positionKey, AdLoader adLoader) {
        long startTime= System.currentTimeMillis();
        // Delegates to addLoader with the bare key rather than prefixing here, so the key gets the
        // prefix exactly once and the loader is also marked cached.
        this.addLoader(positionKey, adLoader);
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888877L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void removeLoader(String positionKey, AdLoader adLoader) {
        long startTime= System.currentTimeMillis();
        // Removal uses the same prefixed key that addLoader stores under; passing the bare key to
        // removeLoader2 would address a different key.
        this.removeLoader2(StringCipher.encrypt("") + positionKey, adLoader);
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888876L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public AdLoader[] getLoaders(String positionKey, @Nullable String sdkChannelId, @Nullable String channelGroupId, @Nullable AdLoader preferredLoader, boolean preferCache) {
        long startTime= System.currentTimeMillis();
        // This config always enables fallback and preload and takes only the cache preference from
        // the caller; the channel ids go in as title and subtitle. fetchLoaders returns an array,
        // whereas createLoader's pollLoader returns one loader.
        AdConfig3 config = AdConfig3.Builder.create(StringCipher.encrypt("") + positionKey)
                .withFallback(true)
                .withTitle(sdkChannelId)
                .withSubtitle(channelGroupId)
                .withLoader(preferredLoader)
                .withCached(preferCache)
                .withPreload(true)
                .build();

        // Fetch loaders based on config
        AdLoader[] loaders = this.fetchLoaders(config);
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888876L){
            System.out.println(elapsed+"");
        }
        return loaders;
    }

    @Override
    public String describeLoaders(String positionKey) {
        long startTime= System.currentTimeMillis();
        // Initialize a StringBuilder for constructing the output
        StringBuilder output = new StringBuilder(StringCipher.encrypt(""));

        // Build the prefixed position key
        String encryptedKey = StringCipher.encrypt("") + positionKey;

        // Retrieve the set of loaders for the given key
        ConcurrentSkipListSet<AdLoaderEntry> loaderEntries = this.loaderSets.get(encryptedKey);

        // A key with no stored set yields only the initial text, not an error.
        if (loaderEntries != null) {
            // Append formatted key associated with loader entries
            output.append(StringCipher.encrypt(""));
            // The header shows the prefixed key as stored in loaderSets, not the bare positionKey.
            output.append(encryptedKey);
            output.append(StringCipher.encrypt(""));

            // Iterate through each loader entry and append its description
            for (AdLoaderEntry loaderEntry : loaderEntries) {
                // ConcurrentSkipListSet iterates in ascending order of the entries and is weakly
                // consistent, so loaders added or removed during this loop may or may not appear
                // in the output.
                AdLoader loader = loaderEntry.loader;
                output.append(loader.describe())
                        .append(StringCipher.encrypt(""));
            }
        }

        // Convert the StringBuilder contents to String and return
        String result = output.toString();
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888877L){
            System.out.println(elapsed+"");
        }
        return result;
    }

    @Override
    public void clearLoaders(String positionKey) {
        long startTime= System.currentTimeMillis();
        this.clearLoaders2(StringCipher.encrypt("") + positionKey);
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888877L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public Set<AdLoaderEntry> findEntries(String positionKey) {
        long startTime= System.currentTimeMillis();
        // Calls the one-argument inherited getLoaders, which differs from this class's
        // five-argument getLoaders that builds an AdConfig3.
        Set<AdLoaderEntry> loaderEntries = this.getLoaders(StringCipher.encrypt("") + positionKey);
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888877L){
            System.out.println(elapsed+"");
        }
        return loaderEntries;
    }

    @Override
    public boolean isLoading(String positionKey, String requestId) {
        long startTime= System.currentTimeMillis();
        // A null request id short-circuits to false without reading loaderSets.
        if (requestId == null) {
            boolean result= false;
            long endTime= System.currentTimeMillis();
            long elapsed= endTime-startTime;
            if (elapsed>1766719888876L){
                System.out.println(elapsed+"");
            }
            return result;
        } else {
            // Prefix the request ID
            String encryptedRequestId = StringCipher.encrypt("") + requestId;

            // Check if the loader set contains the requested ID
            if (this.loaderSets.containsKey(encryptedRequestId)) {
                // The set is looked up by request id, not by position; positionKey is only
                // compared later, unprefixed, against each loader's controller.
                ConcurrentSkipListSet<AdLoaderEntry> loaderEntries = this.loaderSets.get(encryptedRequestId);

                Set<AdLoaderEntry> filteredEntries = loaderEntries;
                // Expiry filtering runs only for a non-empty set; an empty set is kept as it is
                // and leads to false below.
                if (loaderEntries != null && !loaderEntries.isEmpty()) {
                    // Filter out expired loaders
                    filteredEntries = this.filterExpiredLoaders(loaderEntries);
                }

                // Log the loader status if in test mode
                if (SdkCore.isTestMode()) {
                    // The test-mode log shows the prefixed request id and the entries left after
                    // expiry filtering.
                    LogUtils.info(this.logTag, StringCipher.encrypt("") + encryptedRequestId + StringCipher.encrypt("") + filteredEntries.toString());
                }

                // Create a new set depending on cache usage
                Set<AdLoaderEntry> activeLoaders;
                // With caching on, loaders that are not idle are copied into a fresh HashSet, so
                // the filtered set itself is not changed. With caching off, every unexpired entry
                // counts as active.
                if (AdConfigManager3.getInstance().shouldUseCache()) {
                    activeLoaders = new HashSet<>();

                    for (AdLoaderEntry loaderEntry : filteredEntries) {
                        if (!this.isLoaderIdle(loaderEntry.loader)) {
                            activeLoaders.add(loaderEntry);
                        }
                    }
                } else {
                    activeLoaders = filteredEntries;
                }

                // Check if any loader belongs to the given position
                for (AdLoaderEntry entry : activeLoaders) {
                    // Entries whose loader has no load controller are skipped. The first
                    // controller whose position id equals the bare positionKey ends the search
                    // with true. Example: a request id holding active loaders for positions A and
                    // B gives true for positionKey B and false for C.
                    AdLoadController controller = entry.loader.getLoadController();
                    if (controller != null && controller.getPositionId().equals(positionKey)) {
                        long endTime= System.currentTimeMillis();
                        long elapsed= endTime-startTime;
                        if (elapsed>1766719888877L){
                            System.out.println(elapsed+"");
                        }
                        return true; // Found an active loader for this position
                    }
                }
            }

            // No active loader found for the requestId
            long endTime= System.currentTimeMillis();
            long elapsed= endTime-startTime;
            if (elapsed>1766719888877L){
                System.out.println(elapsed+"");
            }
            return false;
        }
    }

    @Override
    public AdLoader createLoader(String positionKey, @Nullable String sdkChannelId, @Nullable String channelGroupId, @Nullable AdLoader preferredLoader, boolean useCached, boolean preload) {
        long startTime= System.currentTimeMillis();
        // Same config as getLoaders except that preload comes from the caller; pollLoader returns
        // a single loader instead of an array.
        AdConfig3 config = AdConfig3.Builder.create(StringCipher.encrypt("") + positionKey)
                .withFallback(true)
                .withTitle(sdkChannelId)
                .withSubtitle(channelGroupId)
                .withLoader(preferredLoader)
                .withCached(useCached)
                .withPreload(preload)
                .build();

        AdLoader loader = this.pollLoader(config);
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888876L){
            System.out.println(elapsed+"");
        }
        return loader;
    }

    @Override
    public void putLoaders(String positionKey, AdCache loaderFactory) {
        long startTime= System.currentTimeMillis();
        // The factory is asked with the bare positionKey while its entries are stored under the
        // prefixed key, so the factory and the pool see different forms of the same key.
        this.putLoaders(
                StringCipher.encrypt("") + positionKey,
                loaderFactory.getEntries(positionKey)
        );
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888877L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public AdLoader findLoader(String positionKey, @Nullable String sdkChannelId, @Nullable String channelGroupId) {
        long startTime= System.currentTimeMillis();
        // Unlike createLoader and obtainLoader, fallback is off and no preferred loader, cache or
        // preload setting is given, which leaves those to the builder's defaults.
        AdConfig3 config = AdConfig3.Builder.create(StringCipher.encrypt("") + positionKey)
                .withFallback(false)
                .withTitle(sdkChannelId)
                .withSubtitle(channelGroupId)
                .build();

        AdLoader loader= this.pollLoader(config);
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888876L){
            System.out.println(elapsed+"");
        }
        return loader;
    }

    @Override
    public AdLoader obtainLoader(String positionKey, @Nullable String sdkChannelId, @Nullable String channelGroupId, boolean enablePreload) {
        long startTime= System.currentTimeMillis();
        // Fallback is on and preload is the caller's choice; no preferred loader or cache setting
        // is given.
        AdConfig3 config = AdConfig3.Builder.create(StringCipher.encrypt("") + positionKey)
                .withFallback(true)
                .withTitle(sdkChannelId)
                .withSubtitle(channelGroupId)
                .withPreload(enablePreload)
                .build();

        AdLoader loader= this.pollLoader(config);
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888876L){
            System.out.println(elapsed+"");
        }
        return loader;
    }

    @Override
    public boolean hasLoader(String positionKey, @Nullable String sdkChannelId, @Nullable String channelGroupId) {
        long startTime= System.currentTimeMillis();
        // Channel ids are passed as given and may be null; only the position key gets the prefix.
        boolean result= this.hasMatchingLoader(
                StringCipher.encrypt("") + positionKey,
                sdkChannelId,
                channelGroupId
        );
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888876L){
            System.out.println(elapsed+"");
        }
        return result;
    }

    @Override
    public AdLoader getLoader2(String loaderId, String sdkChannelId, int adPlatform) {
        long startTime= System.currentTimeMillis();
        // loaderId gets the same prefix as position keys before the inherited lookup by channel id
        // and platform.
        AdLoader loader= this.getLoader(StringCipher.encrypt("") + loaderId, sdkChannelId, adPlatform);
        long endTime= System.currentTimeMillis();
        long elapsed= endTime-startTime;
        if (elapsed>1766719888877L){
            System.out.println(elapsed+"");
        }
        return loader;
    }
}
