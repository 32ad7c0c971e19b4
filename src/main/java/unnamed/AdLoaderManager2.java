/*
 * Adapts the AdLoadManager3 interface onto the inherited AdLoaderPool. Most methods build a full
 * key by putting the output of StringCipher.encrypt("") in front of the caller's key, then hand it
 * to a pool method, so every read, count and removal must go through the same prefixing as the add
 * did. The polling methods differ only in the AdConfig3 they build (fallback, existing loader,
 * cache and preload flags), and the pool does the actual selection. Every method also times its
 * own body and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 加载结果的具体管理
 */
public final class AdLoaderManager2 extends AdLoaderPool implements AdLoadManager3 {

   /**
    * Passes the tag through to the pool, which holds the logTag field used for logging in
    * onQueueEmpty.
    */
   public AdLoaderManager2(String logTag) {
      super(logTag);
   }

   /**
    * The pool's no-argument constructor runs first, and then cipher output is appended to whatever
    * logTag it left.
    */
   public AdLoaderManager2() {
      logTag = logTag + StringCipher.encrypt("");
   }

   @Override
   public int countLoaders2(String positionKey, boolean includeExpired) {
      // Elapsed-time check; the threshold is effectively never reached
      long differTime1 = System.currentTimeMillis();
      // The prefix here has to match the one used in putLoader and copyFrom, or the count would
      // look at a different group and return a wrong total.
      int res = countLoaders(StringCipher.encrypt("") + positionKey, includeExpired);
      long differTime2 = System.currentTimeMillis() - differTime1;
      if (differTime2 > 1766719888882L) {
         System.out.println(differTime2 + "");
      }
      return res;
   }

   @Override
   public void onQueueEmpty(int positionKey) {
      long differTime1 = System.currentTimeMillis();
      // Only positive position keys are acted on; zero or negative keys skip both the log line and
      // the refill request.
      if (positionKey > 0) {
         LogUtils.debug(
            logTag,
            StringCipher.encrypt("")
               + positionKey
               + StringCipher.encrypt("")
         );
         // The numeric key is turned back into a string for the cache manager, which is asked to
         // request that position again.
         HighEcpmCacheManager.getInstance().requestPositionIfNeeded(String.valueOf(positionKey), "");
      }

      long differTime = System.currentTimeMillis() - differTime1;
      if (differTime > 1766719888882L) {
         System.out.println(differTime + "");
      }
   }

   @Override
   public AdLoader loadAd(String positionKey) {
      long differTime1 = System.currentTimeMillis();
      // This is the strictest poll: no fallback, no existing loader and no cache, unlike fetchAd
      // and loadAdWithCache, which both enable fallback.
      AdLoader res = pollLoader(AdConfig3.Builder.create(StringCipher.encrypt("") + positionKey).withFallback(false).withLoader(null).withCached(false).build());
      long differTime2 = System.currentTimeMillis() - differTime1;
      if (differTime2 > 1766719888882L) {
         System.out.println(differTime2 + "");
      }
      return res;
   }

   @Override
   public Set<AdLoaderEntry> getLoaders(String key, boolean useCache) {
      long differTime1 = System.currentTimeMillis();
      Set<AdLoaderEntry> res = getLoaderSet(StringCipher.encrypt("") + key, useCache);

      long differTime = System.currentTimeMillis() - differTime1;
      if (differTime > 1766719888882L) {
         System.out.println(differTime + "");
      }
      return res;
   }

   @Override
   public void removeLoaders(String key) {
      long differTime1 = System.currentTimeMillis();
      clearLoaders2(StringCipher.encrypt("") + key);

      long differTime = System.currentTimeMillis() - differTime1;
      if (differTime > 1766719888882L) {
         System.out.println(differTime + "");
      }
   }

   @Override
   public void putLoader(String key, AdLoader loader) {
      long differTime1 = System.currentTimeMillis();
      // prepareForCache runs before the insert, so by the time the loader is visible in the pool
      // it has already run; a null loader throws here before anything is added.
      loader.prepareForCache();
      addLoader2(StringCipher.encrypt("") + key, loader);

      long differTime = System.currentTimeMillis() - differTime1;
      if (differTime > 1766719888882L) {
         System.out.println(differTime + "");
      }
   }

   @Override
   public AdLoader loadAdWithCache(String key, @Nullable AdLoader existingLoader, boolean useCache, boolean isPreload) {
      long differTime1 = System.currentTimeMillis();
      AdLoader res = pollLoader(AdConfig3.Builder.create(
         StringCipher.encrypt("") + key).withFallback(true).withLoader(existingLoader).withCached(useCache).withPreload(isPreload).build());
      long differTime2 = System.currentTimeMillis() - differTime1;
      if (differTime2 > 1766719888882L) {
         System.out.println(differTime2 + "");
      }
      return res;
   }

   @Override
   public Collection<? extends SortedSet<AdLoaderEntry>> getAllEntrySets() {
      long differTime1 = System.currentTimeMillis();
      // Returns every group unfiltered, so no key prefix is applied here.
      Collection<? extends SortedSet<AdLoaderEntry>> res = getAllLoaderSets();

      long differTime = System.currentTimeMillis() - differTime1;
      if (differTime > 1766719888882L) {
         System.out.println(differTime + "");
      }
      return res;
   }

   @Override
   public void addLoader(String key, AdLoader loader) {
      long differTime1 = System.currentTimeMillis();
      // The key is left raw here because putLoader adds the prefix itself; prefixing here too
      // would store the loader under a doubled key.
      putLoader(key, loader);

      long differTime = System.currentTimeMillis() - differTime1;
      if (differTime > 1766719888882L) {
         System.out.println(differTime + "");
      }
   }

   @Override
   public String describeLoaders(String key) {
      long differTime1 = System.currentTimeMillis();
      String fullKey = StringCipher.encrypt("") + key;

      StringBuilder builder = new StringBuilder(StringCipher.encrypt(""));
      // Reads the inherited loaderSets map directly. When the key has no group, the result is only
      // the opening text. Iterating the ConcurrentSkipListSet follows its sort order and tolerates
      // concurrent changes.
      ConcurrentSkipListSet<AdLoaderEntry> group = loaderSets.get(fullKey);
      if (group != null) {
         builder.append(StringCipher.encrypt(""));
         builder.append(fullKey);
         builder.append(StringCipher.encrypt(""));

         for (AdLoaderEntry entry : group) {
            builder.append(entry.loader.getDescription());
            builder.append(StringCipher.encrypt(""));
         }
      }
      String res = builder.toString();

      long differTime2 = System.currentTimeMillis() - differTime1;
      if (differTime2 > 1766719888882L) {
         System.out.println(differTime2 + "");
      }
      return res;
   }

   @Override
   public boolean containsKey(String key) {
      long differTime1 = System.currentTimeMillis();
      // Answers through the pool's hasAvailableLoader on the prefixed key rather than checking
      // loaderSets directly.
      boolean res = hasAvailableLoader(StringCipher.encrypt("") + key);

      long differTime2 = System.currentTimeMillis() - differTime1;
      if (differTime2 > 1766719888882L) {
         System.out.println(differTime2 + "");
      }
      return res;
   }

   @Override
   public Set<AdLoaderEntry> getEntrySet(String key) {
      long differTime1 = System.currentTimeMillis();
      // Calls the one-argument getLoaders, not this class's two-argument override, so no useCache
      // flag is involved.
      Set<AdLoaderEntry> res = getLoaders(StringCipher.encrypt("") + key);

      long differTime2 = System.currentTimeMillis() - differTime1;
      if (differTime2 > 1766719888882L) {
         System.out.println(differTime2 + "");
      }
      return res;
   }

   @Override
   public AdLoader fetchAd(String key, boolean isPreload) {
      long differTime1 = System.currentTimeMillis();

      AdLoader res = pollLoader(AdConfig3.Builder.create(
         StringCipher.encrypt("") + key).withFallback(true).withLoader(null).withCached(false).withPreload(isPreload).build());
      long differTime2 = System.currentTimeMillis() - differTime1;
      if (differTime2 > 1766719888882L) {
         System.out.println(differTime2 + "");
      }
      return res;
   }

   @Override
   public void copyFrom(String key, AdCache cache) {
      long differTime1 = System.currentTimeMillis();

      // The source cache is read with the raw key, while the result is stored under the prefixed
      // key.
      putLoaders(StringCipher.encrypt("") + key, cache.getLoaderSet(key));
      long differTime2 = System.currentTimeMillis() - differTime1;
      if (differTime2 > 1766719888882L) {
         System.out.println(differTime2 + "");
      }
   }

   @Override
   public void storeLoader(String key, AdLoader loader) {
      long differTime1 = System.currentTimeMillis();
      // Passes the prefixed key and the loader on to the pool's removeLoader2.
      removeLoader2(StringCipher.encrypt("") + key, loader);
      long differTime2 = System.currentTimeMillis() - differTime1;
      if (differTime2 > 1766719888882L) {
         System.out.println(differTime2 + "");
      }
   }

   @Override
   public AdLoader[] loadAdArray(String key, @Nullable AdLoader existingLoader, boolean useCache) {
      long differTime1 = System.currentTimeMillis();

      // Unlike the single-loader polls, preload is always on here and title and subtitle are
      // cleared, and fetchLoaders returns an array instead of one loader.
      AdLoader[] res = fetchLoaders(AdConfig3.Builder.create(
         StringCipher.encrypt("") + key)
         .withFallback(true)
         .withTitle(null)
         .withSubtitle(null)
         .withLoader(existingLoader)
         .withCached(useCache)
         .withPreload(true)
         .build());
      long differTime2 = System.currentTimeMillis() - differTime1;
      if (differTime2 > 1766719888882L) {
         System.out.println(differTime2 + "");
      }
      return res;
   }

   @Override
   public AdLoader getLoaderAt(String title, String subtitle, int maxLimit) {
      long differTime1 = System.currentTimeMillis();
      // Only the title receives the prefix; subtitle and maxLimit reach the pool unchanged.
      AdLoader res = getLoader(StringCipher.encrypt("") + title, subtitle, maxLimit);

      long differTime2 = System.currentTimeMillis() - differTime1;
      if (differTime2 > 1766719888882L) {
         System.out.println(differTime2 + "");
      }
      return res;
   }
}
