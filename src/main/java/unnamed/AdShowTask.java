/*
 * Shows an ad from an ad chain and checks whether the chain can show one. loadAndShow takes the
 * chain's current loader, or picks and inserts one when there is none. If that loader is already
 * loaded or expired, it swaps in the best pending loader or a polled backup and runs showAd again.
 * Otherwise it may replace the loader with a cached or cheaper one, then forks the chosen loader
 * into the Activity or reports a show failure. isValid runs a similar check without showing, and a
 * chain with no loader defers to its parent. Both paths mutate the chain's loader list,
 * pendingLoaders, hasLoaded and debugLog.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdShowTask extends AdChainLoader {
   /**
    * 初始化广告展示任务，并拼接展示日志前缀。
    *
    * @param cacheState 广告展示请求对应的缓存状态信息
    */
   public AdShowTask(CacheState cacheState) {
      // The fields read on the next line (placementId, slotId) are only used after the superclass
      // constructor has run.
      super(cacheState);
      // The prefix joins the placement id, the cache state's label and the slot id, and is
      // prepended to every log line this chain writes.
      this.logPrefix = StringCipher.encrypt("") + this.placementId + StringCipher.encrypt("") + cacheState.getLabel() + StringCipher.encrypt("") + this.slotId + StringCipher.encrypt("");
   }

   /**
    * loadAndShow：取出当前加载器（没有时新建一个），按其状态切换到链中其他加载器或直接展示，无可用加载器时触发失败回调。
    *
    * @param loader      要展示广告的广告链
    * @param activity    承载广告展示的宿主 Activity
    * @param orientation 展示参数，原样传给后续的展示调用
    */
   public static void loadAndShow(AdChainLoader loader, Activity activity, int orientation) {
      long startTime = System.currentTimeMillis();
      LogUtils.info(loader.logTag, loader.logPrefix + StringCipher.encrypt(""));
      // The chain's current loader; null sends control to the picker below, and then to the parent
      // chain or a 500/509 failure.
      AdLoader adLoader = loader.findLoader(true);
      // The best pending loader is chosen before anything is removed, and becomes the first
      // replacement candidate when the current loader cannot be shown.
      AdLoader next = pickBestLoader(loader.pendingLoaders);
      if (loader.pendingLoaders.size() > 0) {
         // This event is reported whenever pendingLoaders is non-empty, whatever happens later in
         // the method.
         loader.getSlotConfig().reportEvent(loader.cacheKey);
      }
      if (adLoader == null) {
         // Only the first picked loader is used; an empty array leaves adLoader null, and the
         // chain then falls through to the parent or failure branch.
         AdLoader[] loaders = AdLoaderPicker.pickLoaders(loader.placementId, loader.getSlotConfig(), null, true,false);
         if (loaders.length > 0) {
            adLoader = loaders[0];
         }
         if (adLoader != null) {
            loader.hasLoaded = true;
            loader.insertLoader(adLoader);
         } else {
            LogUtils.info(loader.logTag, loader.logPrefix + StringCipher.encrypt(""));
         }
      }
      if (adLoader != null) {
         // Attaching the chain ties the loader to this chain before any replacement or show.
         adLoader.attachChain(loader);
         LogUtils.info(loader.logTag, loader.logPrefix + StringCipher.encrypt(""));
         boolean isLoaded = adLoader.isLoaded();
         boolean isLoaderExpired = AdLoaderEntry.isLoaderExpired(adLoader);
         // A loader that is neither loaded nor expired is still treated as loaded when
         // AdLoaderManager.check accepts its placement, ad type and zero-priority flag, and
         // verifyLoader also passes.
         if (!isLoaded && !isLoaderExpired && AdLoaderManager.check(adLoader.getSlot().getPlacementId(), adLoader.getAdType(), adLoader.getPriority() == 0) && loader.verifyLoader(adLoader)) {
            isLoaded = true;
         }
         // A loaded or expired loader is not shown directly; the error built from both flags is
         // kept in case no replacement exists.
         if (isLoaded || isLoaderExpired) {
            AdError2 createError = loader.createShowError(adLoader, isLoaded, isLoaderExpired);
            LogUtils.info(loader.logTag, loader.logPrefix + createError.getMessage() + StringCipher.encrypt("") + adLoader.getLoaderName());
            // The best pending loader wins and is taken out of pendingLoaders so it is not picked
            // again.
            if (next != null) {
               loader.pendingLoaders.remove(next);
               LogUtils.infoFlagged(loader.logTag, loader.logPrefix + StringCipher.encrypt("") + next.getLoaderName(), loader.enabled);
            } else {
               loader.detachLoader(adLoader);
               // Polling uses the current loader's fallback flag; getting the same loader back is
               // treated as having no replacement.
               next = loader.pollLoaderInternal(adLoader.isFallback(), true);
               if (next == adLoader) {
                  next = null;
               }
               if (next != null) {
                  LogUtils.infoFlagged(loader.logTag, loader.logPrefix + StringCipher.encrypt("") + next.getLoaderName(), loader.enabled);
               }
            }
            if (next != null) {
               LogUtils.info(loader.logTag, loader.logPrefix + StringCipher.encrypt("") + next.getLoaderName());
               loader.debugLog.append(StringCipher.encrypt(""));
               loader.removeLoader(adLoader, false);
               loader.insertLoader(next);
               // With the replacement installed, showAd runs the whole check again on the new
               // current loader.
               loader.showAd(activity, orientation);
            } else {
               LogUtils.info(loader.logTag, loader.logPrefix + StringCipher.encrypt(""));

               // The failure text is the error code and message joined; the loader is told first,
               // then the listener.
               String failInfo = createError.getCode() + StringCipher.encrypt("") + createError.getMessage();
               adLoader.notifyShowFailed(loader.getSlotConfig(), failInfo);
               if (loader.adListener != null) {
                  loader.adListener.onAdShowFailed(createError);
               }
            }
            // Elapsed time since entry is printed only when it exceeds the fixed threshold; every
            // return path ends with the same check.
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1766719888845L) {
               System.out.println(currentTimeMillis + "");
            }
            return;
         }
         LogUtils.debug(loader.logTag, loader.logPrefix + StringCipher.encrypt("") + adLoader.getLoaderName());
         // hasCache is computed once and passed to whichever replacement search runs below.
         boolean hasCache = AdLoaderCache.hasCache(adLoader);
         // With caching disabled, findLoader looks for one replacement; with it enabled,
         // getLoaderArray returns a show loader and a backup.
         if (!loader.cacheEnabled) {
            AdLoader replacement = loader.findLoader(adLoader, hasCache);
            if (replacement != null) {
               loader.debugLog.append(StringCipher.encrypt(""));
               loader.detachLoader(adLoader);
               loader.insertLoader(replacement);
               // Only non-reusable loaders are stored under cacheKey with an event; reusable ones
               // are just detached.
               if (!adLoader.isReusable()) {
                  loader.cacheLoader(loader.cacheKey, adLoader);
                  loader.getSlotConfig().reportEvent(loader.cacheKey);
               }
               LogUtils.debug(loader.logTag, loader.logPrefix + StringCipher.encrypt("") + replacement.getPrice() + StringCipher.encrypt("") + adLoader.getPrice() + StringCipher.encrypt(""));
               adLoader = replacement;
            } else {
               // With no replacement, a stale cache keeps the current loader for showing, while a
               // fresh one aborts the show with code -500.
               if (!AdLoaderCache.isCacheFresh(adLoader)) {
                  LogUtils.debug(loader.logTag, loader.logPrefix + StringCipher.encrypt(""));
               } else {
                  StringCipher.encrypt("");
                  LogUtils.warn(loader.logTag, loader.logPrefix + StringCipher.encrypt(""));
                  EventReporter5.reportCodeOnly(adLoader.getCacheState(), 1);
                  if (adLoader.isReusable()) {
                     LogUtils.debug(loader.logTag, loader.logPrefix + StringCipher.encrypt(""));
                     adLoader.release();
                  } else {
                     loader.debugLog.append(StringCipher.encrypt(""));
                     loader.detachLoader(adLoader);
                     loader.cacheLoader(loader.cacheKey, adLoader);
                     loader.getSlotConfig().reportEvent(loader.cacheKey);
                  }
                  // hasLoaded is cleared before the listener hears about the failure.
                  loader.hasLoaded = false;
                  if (loader.adListener != null) {
                     loader.adListener.onAdShowFailed(new AdError2(-500, StringCipher.encrypt("")));
                  }
                  long currentTimeMillis = System.currentTimeMillis() - startTime;
                  if (currentTimeMillis > 1766719888845L) {
                     System.out.println(currentTimeMillis + "");
                  }
                  return;
               }
            }
         } else {
            // The array must have at least two slots: index 0 is the loader to show and index 1
            // the backup passed to the fallback load.
            AdLoader[] cacheLoaders = loader.getLoaderArray(adLoader, hasCache);
            AdLoader showLoader = cacheLoaders[0];
            AdLoader backupLoader = cacheLoaders[1];
            if (showLoader != null) {
               // A reusable loader is released before being detached; a non-reusable one is cached
               // instead.
               if (adLoader.isReusable()) {
                  adLoader.release();
               }
               loader.debugLog.append(StringCipher.encrypt(""));
               loader.detachLoader(adLoader);
               loader.insertLoader(showLoader);
               if (!adLoader.isReusable()) {
                  loader.cacheLoader(loader.cacheKey, adLoader);
                  loader.getSlotConfig().reportEvent(loader.cacheKey);
               }
               // A fresh cache still reports its event even though a replacement was found.
               if (AdLoaderCache.isCacheFresh(adLoader)) {
                  EventReporter5.reportCodeOnly(adLoader.getCacheState(), 1);
               }
               LogUtils.debug(loader.logTag, loader.logPrefix + StringCipher.encrypt("") + showLoader.getPrice() + StringCipher.encrypt("") + adLoader.getPrice() + StringCipher.encrypt(""));
            } else {
               if (!AdLoaderCache.isCacheFresh(adLoader)) {
                  LogUtils.debug(loader.logTag, loader.logPrefix + StringCipher.encrypt(""));
                  // A stale cache means no swap: the current loader itself is shown.
                  showLoader = adLoader;
               } else {
                  StringCipher.encrypt("");
                  LogUtils.warn(loader.logTag, loader.logPrefix + StringCipher.encrypt(""));
                  EventReporter5.reportCodeOnly(adLoader.getCacheState(), 1);
                  if (adLoader.isReusable()) {
                     LogUtils.debug(loader.logTag, loader.logPrefix + StringCipher.encrypt(""));
                     adLoader.release();
                  } else {
                     loader.debugLog.append(StringCipher.encrypt(""));
                     loader.detachLoader(adLoader);
                     loader.cacheLoader(loader.cacheKey, adLoader);
                     loader.getSlotConfig().reportEvent(loader.cacheKey);
                  }
                  loader.hasLoaded = false;
                  if (loader.adListener != null) {
                     loader.adListener.onAdShowFailed(new AdError2(-500, StringCipher.encrypt("")));
                  }
                  long currentTimeMillis2 = System.currentTimeMillis() - startTime;
                  if (currentTimeMillis2 > 1766719888845L) {
                     System.out.println(currentTimeMillis2 + "");
                  }
                  return;
               }
            }
            // The fallback load only starts when a slot config exists and the show loader's eCPM
            // is not below its limit.
            if (loader.getSlotConfig() != null && !loader.getSlotConfig().isEcpmBelowLimit(null, showLoader)) {
               AdLoadHelper.loadAdWithFallback(showLoader, adLoader, backupLoader);
            }
            adLoader = showLoader;
         }
         // The same eCPM gate guards the final show; a null slot config or an eCPM under the limit
         // goes to reportShowFailed instead.
         if (loader.getSlotConfig() != null && !loader.getSlotConfig().isEcpmBelowLimit(null, adLoader)) {
            // A fork bound to the chain's context, slot config, bid params, slot id and listener
            // is what appears on screen, not adLoader itself.
            AdLoader showLoaderClone = adLoader.fork(loader.context, loader.getSlotConfig(), loader.bidParams, loader.slotId, loader.adListener);
            showLoaderClone.attachChain(loader);
            showLoaderClone.showInActivity(activity, orientation);
         } else {
            loader.reportShowFailed(adLoader);
         }
      } else if (loader.parent != null) {
         LogUtils.info(loader.logTag, loader.logPrefix + StringCipher.encrypt(""));
         loader.parent.showAd(activity, orientation);
      } else {
         LogUtils.info(loader.logTag, loader.logPrefix+ StringCipher.encrypt(""));
         loader.hasLoaded = false;
         int i;
         String errorMessage;
         // Code 509 is used when the slot config holds a cached ad for this slot, otherwise 500;
         // getSlotConfig() is dereferenced here without a null check.
         if (loader.getSlotConfig().hasCachedAd(loader.slotId)) {
            i = 509;
             errorMessage = StringCipher.encrypt("");
         } else {
            i = 500;
             errorMessage = StringCipher.encrypt("");
         }
         if (loader.adListener != null) {
            loader.adListener.onAdShowFailed(new AdError2(i, errorMessage));
         }
      }
      long currentTimeMillis3 = System.currentTimeMillis() - startTime;
      if (currentTimeMillis3 > 1766719888845L) {
         System.out.println(currentTimeMillis3 + "");
      }
   }

   /**
    * 从加载器列表中按价格、优先级、加载顺序依次比较，挑选最优的广告加载器。
    *
    * @param loaders 已加载的广告加载器列表
    * @return 按比较规则挑出的最优加载器；列表为空时返回 null
    */
   private static AdLoader pickBestLoader(List<AdLoader> loaders) {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader bestLoader = null;
      // 价格 > 优先级 > 加载顺序，各项都取值更大的一个
      for (AdLoader entry : loaders) {
         // Example: A(price 5, priority 1, order 2) and B(price 5, priority 1, order 3) tie on
         // price and priority, so B wins on order; C(price 6) then beats B on price alone.
         if (bestLoader == null) {
            bestLoader = entry;
         } else if (bestLoader.getPrice() == entry.getPrice()) {
            // The strict comparisons keep the earlier entry when all three keys are equal; an
            // empty list returns null.
            bestLoader = bestLoader.getPriority() == entry.getPriority() ? (bestLoader.getLoadOrder() < entry.getLoadOrder() ? entry : bestLoader) : bestLoader.getPriority() < entry.getPriority() ? entry : bestLoader;
         } else {
            bestLoader = bestLoader.getPrice() < entry.getPrice() ? entry : bestLoader;
         }
      }
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1766719888845L) {
         System.out.println(currentTimeMillis2 + "");
      }
      return bestLoader;
   }

   /**
    * 检查当前广告链的状态：最优加载器满足条件时直接返回 true，否则换用同组的备用加载器后重新检查；
    * 没有加载器时交给 queue 判断。
    *
    * @return 检查结果
    */
   @Override
   public boolean isValid() {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader winnerLoader = findLoader(true);
      if (winnerLoader != null) {
         // Because && binds tighter than ||, the check passes when the loader is neither reusable,
         // showing nor fallback, or when it is neither loaded nor expired; a loaded, reusable
         // loader fails both.
         if (!winnerLoader.isReusable() && !winnerLoader.isShowing() && !winnerLoader.isFallback() ||
                 !winnerLoader.isLoaded() && !AdLoaderEntry.isLoaderExpired(winnerLoader)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1766719888845L) {
               System.out.println(currentTimeMillis2 + "");
            }
            return true;
         }
         // On failure, a backup is polled using the winner's fallback flag, swapped in, and the
         // check recurses, one swap per level, until a loader passes or pollLoader returns null.
         AdLoader backup = pollLoader(winnerLoader.isFallback());
         if (backup != null) {
            LogUtils.infoFlagged(this.logTag, (this.logPrefix + StringCipher.encrypt("") + backup.getLoaderName()), this.enabled);
            this.debugLog.append(StringCipher.encrypt(""));
            detachLoader(winnerLoader);
            insertLoader(backup);
            boolean valid = isValid();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1766719888845L) {
               System.out.println(currentTimeMillis3 + "");
            }
            return valid;
         }
         long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
         if (currentTimeMillis4 > 1766719888845L) {
            System.out.println(currentTimeMillis4 + "");
         }
         return false;
      }else if (this.parent != null) {
         // With no loader in this chain, validity comes from the parent chain; without a parent
         // the result is false.
         boolean valid2 = this.parent.isValid();
         long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
         if (currentTimeMillis5 > 1766719888845L) {
            System.out.println(currentTimeMillis5 + "");
         }
         return valid2;
      } else {
         long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
         if (currentTimeMillis6 > 1766719888845L) {
            System.out.println(currentTimeMillis6 + "");
         }
         return false;
      }
   }

   /**
    * showAd is the entry point for display, running loadAndShow on this chain with the same
    * elapsed-time check.
    */
   @Override
   public void showAd(Activity activity, int orientation) {
      long currentTimeMillis = System.currentTimeMillis();
      loadAndShow(this, activity, orientation);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1766719888845L) {
         System.out.println(currentTimeMillis2 + "");
      }
   }
}
