/*
 * Keeps, for each string key, a sorted concurrent set of AdLoaderEntry objects that wrap ad
 * loaders, and answers lookups against those sets. Loaders come in through addLoader2,
 * mergeLoaders or putLoaders. Each of these inserts entries and, where it calls trimLoaders, caps
 * the set at the configured max retry count, keeping higher ecpm where it has to choose. Most read
 * paths (fetchLoaders, pollLoader, checkLoaderFor, countLoaders, hasLoadedLoader, getLoaderSet)
 * first run filterExpiredLoaders. That purge removes expired, flagged or released entries in
 * place, reports each removal, dispatches replacements and starts reloads, so these reads change
 * the pool they read. selectBestLoader then reorders equal-price candidates by title and subtitle
 * match, and the nested ServiceLocator holds four static services handed out by the static
 * getters.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Every instance method reads or changes loaderSets, so all callers of one pool share the same set
 * objects; the concurrent map and skip-list sets let entries be removed while another loop
 * iterates them.
 */
public abstract class AdLoaderPool {
    /**
     * Used as the tag for most instance logging; the keyed constructor extends it so log lines
     * from pools built for different keys can be told apart.
     */
    public String logTag;
    /**
     * When true, trimLoaders returns at once and sets grow past the retry cap; in this class only
     * the constructor writes it, so it changes only through the public field.
     */
    public boolean paused;
    /**
     * A key can stay mapped to an empty set (clearLoaders2 empties without removing the key),
     * which is why readers check both containsKey and emptiness before using a set.
     */
    public final Map<String, ConcurrentSkipListSet<AdLoaderEntry>> loaderSets;

    public AdLoaderPool() {
        this.logTag = StringDecoder.decode("");
        this.paused = false;
        this.loaderSets = new ConcurrentHashMap<>();
    }

    /**
     * Runs the no-argument constructor first so the map and flag exist, then appends a decoded
     * piece and the key to the default tag.
     */
    public AdLoaderPool(String sceneKey) {
        this();
        this.logTag = this.logTag + StringDecoder.decode("") + sceneKey;
    }

    /**
     * Returns the static cacheConfig instance held by ServiceLocator, so every call yields the
     * same object.
     */
    public static AdLoaderManager4 getCacheConfig() {
        long startMs = System.currentTimeMillis();
        AdLoaderManager4 cacheConfig = ServiceLocator.getCacheSettings();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return cacheConfig;
    }

    /**
     * Mode 1 asks whether the loader is busy (loading or showing); any other mode asks whether it
     * is neither. Example: a loader that is only showing gives true for mode 1 and false for mode
     * 0, and getLoader passes its mode straight through.
     */
    private boolean isLoaderAvailable(AdLoader loader, int mode) {
        long startMs = System.currentTimeMillis();
        boolean result;
        long elapsedMs;
        if (mode == 1) {
            result = loader.isLoading() || loader.isShowing();
            elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888878L) {
                System.out.println(elapsedMs + "");
            }
            return result;
        } else {
            result = !loader.isLoading() && !loader.isShowing();
            elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888878L) {
                System.out.println(elapsedMs + "");
            }
            return result;
        }
    }

    /**
     * Caps one set at AdConfigManager3's max retry count, acting only when the set is larger than
     * that count. Invalid loaders are kept, expired ones are removed and dispatched, loaders with
     * nothing available and not released compete as candidates, and all others are kept.
     * Candidates past the cap, ranked by ecpm, are removed only if no controller holds them and
     * they have no retries left. Example: cap 2 and candidates with ecpm 9, 7 and 5: 9 and 7 stay,
     * and 5 goes only if both controller checks fail and its remaining retries are at or below
     * zero.
     */
    private void trimLoaders(ConcurrentSkipListSet<AdLoaderEntry> loaders, AdLoader referenceLoader) {
        long startMs = System.currentTimeMillis();
        // A paused pool skips all trimming and returns with the set unchanged.
        if (this.paused) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        // A null or empty set needs no trimming and drops to the end of the method.
        if (loaders != null && loaders.size() >= 1) {
            // Without an explicit reference the set's first entry stands in; only this loader's
            // controller is consulted below when deciding whether a surplus candidate may be
            // removed.
            AdLoader referenceLoader2 = referenceLoader != null ? referenceLoader : loaders.first().loader;
            int maxRetry = AdConfigManager3.getInstance().getMaxRetry();
            if (loaders.size() > maxRetry) {
                // Survivors are gathered in a separate set while expired entries are removed from
                // the live set during the loop; skip-list set iterators are weakly consistent and
                // do not throw when the set changes under them.
                ConcurrentSkipListSet<AdLoaderEntry> retained = new ConcurrentSkipListSet<>();
                LogUtils.debug(StringDecoder.decode(""),
                        StringDecoder.decode("") + maxRetry + StringDecoder.decode("") + loaders.size());
                // Captured once before any removal, so every dispatch in this pass pairs the
                // dropped loader with the same winner, even if that first entry is itself removed
                // later in the loop.
                AdLoaderEntry top = loaders.first();
                List<AdLoaderEntry> candidates = new ArrayList<>();
                for (AdLoaderEntry entry : loaders) {
                    AdLoader loader = entry.loader;
                    // Invalid loaders are kept as they are: they are neither removed nor counted
                    // against the cap.
                    if (!loader.isValid()) {
                        retained.add(entry);
                        continue;
                    }
                    // Expired entries are removed straight away, without regard to the cap or
                    // their ecpm, and handed to dispatchLoaderResult with the top loader as
                    // winner.
                    if (entry.isExpired()) {
                        boolean removed = loaders.remove(entry);
                        LogUtils.debug(StringDecoder.decode(""),
                                StringDecoder.decode("") + loader.getTitle()
                                + StringDecoder.decode("") + loader.getName()
                                + StringDecoder.decode("") + loader.getPrice()
                                + StringDecoder.decode("") + removed
                                + StringDecoder.decode("") + Integer.toHexString(entry.hashCode()));
                        this.dispatchLoaderResult(loader, top.loader);
                    } else if (loader.getAvailableCount() == 0 && !loader.isReleased()) {
                        candidates.add(entry);
                    } else {
                        retained.add(entry);
                    }
                }

                // Highest ecpm first; equal ecpm puts the later start time first
                Collections.sort(candidates, (entryA, entryB) -> {
                    long compareStart = System.currentTimeMillis();
                    int result;
                    if (entryA.loader.getEcpm() > entryB.loader.getEcpm()) {
                        result = -1;
                    } else if (entryA.loader.getEcpm() < entryB.loader.getEcpm()) {
                        result = 1;
                    } else {
                        result = entryA.getStartTime() > entryB.getStartTime() ? -1 : 1;
                    }

                    long elapsedMs = System.currentTimeMillis() - compareStart;
                    if (elapsedMs > 1766719888879L) {
                        System.out.println(elapsedMs + "");
                    }
                    return result;
                });
                LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + candidates.size());
                // When the candidates fit within the cap none of them is dropped; every one goes
                // into retained unchanged.
                if (candidates.size() > maxRetry) {
                    int index = 0;
                    for (AdLoaderEntry entry : candidates) {
                        // The counter starts at 0 and is bumped before the test, so exactly the
                        // first maxRetry candidates in ranked order (the highest ecpm ones)
                        // survive unconditionally.
                        if (++index <= maxRetry) {
                            retained.add(entry);
                        } else {
                            AdLoader loader = entry.loader;
                            // A surplus candidate is spared if the reference loader's controller
                            // still contains it, if its own fallback controller contains it, or if
                            // it still has retries remaining; only a loader failing all three
                            // checks is removed and dispatched.
                            boolean inReference = referenceLoader2.getController() != null
                                    && referenceLoader2.getController().containsLoader(loader);
                            boolean inFallback = loader.getFallbackController() != null
                                    && loader.getFallbackController().containsLoader(loader);
                            if (!inReference && !inFallback && loader.getRemainingRetries() <= 0) {
                                boolean removed = loaders.remove(entry);
                                LogUtils.debug(StringDecoder.decode(""),
                                        StringDecoder.decode("") + loader.getTitle()
                                        + StringDecoder.decode("") + loader.getName()
                                        + StringDecoder.decode("") + loader.getPrice()
                                        + StringDecoder.decode("") + removed
                                        + StringDecoder.decode("") + Integer.toHexString(entry.hashCode()));
                                this.dispatchLoaderResult(loader, top.loader);
                            } else {
                                retained.add(entry);
                                LogUtils.debug(StringDecoder.decode(""),
                                        StringDecoder.decode("") + loader.getTitle()
                                        + StringDecoder.decode("") + loader.getName()
                                        + StringDecoder.decode("") + loader.getPrice()
                                        + StringDecoder.decode("") + Integer.toHexString(entry.hashCode()));
                            }
                        }
                    }
                } else {
                    retained.addAll(candidates);
                }

                if (retained.size() > 0 && retained.size() != loaders.size()) {
                    loaders.clear();
                    loaders.addAll(retained);
                }

                // In test mode each surviving entry is logged with its age in whole seconds:
                // elapsedRealtime minus the entry's start time, integer-divided by 1000, so 65,400
                // ms is logged as 65.
                if (SdkCore.isTestMode()) {
                    for (AdLoaderEntry entry : loaders) {
                        AdLoader loader = entry.loader;
                        LogUtils.debug(StringDecoder.decode(""), new StringBuilder()
                                .append(StringDecoder.decode("")).append(loader.getTitle())
                                .append(StringDecoder.decode("")).append(loader.getName())
                                .append(StringDecoder.decode("")).append(Integer.toHexString(entry.hashCode()))
                                .append(StringDecoder.decode("")).append(loader.getAvailableCount() == 0)
                                .append(StringDecoder.decode(""))
                                .append((SystemClock.elapsedRealtime() - entry.getStartTime()) / 1000L)
                                .append(StringDecoder.decode("")).append(loader.getEcpm()).toString());
                    }
                }
            }
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Builds a new TimedAdCache on every call, named by a decoded prefix plus the key; unlike
     * getIdFactory it does not return the shared instance.
     */
    public static AdLoaderCache3 createAdStrategy(String sceneKey) {
        long startMs = System.currentTimeMillis();
        TimedAdCache strategyFetcher = new TimedAdCache(StringDecoder.decode("") + sceneKey);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return strategyFetcher;
    }

    /**
     * Sends a load-result event for a loader that is leaving the pool. For reason 3 the keyword
     * follows the flag: flags 4 and 8 share one keyword, flags 2 and 16 each get their own, and
     * any other flag leaves it null. Every other reason sends a null keyword. A null loader sends
     * nothing at all.
     */
    private void reportLoaderEvent(AdLoader eventLoader, int reason, int flag) {
        long startMs = System.currentTimeMillis();
        if (eventLoader == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888878L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        BookInfo reportInfo = eventLoader.getReportInfo();
        AdLoadController controller = eventLoader.getController();
        String keyword = null;
        String sceneKey = controller != null ? eventLoader.getController().getSceneKey() : null;
        // When the loader's controller gives a non-empty scene key, the loader's report info is
        // changed in place: its language field receives describeLoaders of that key, the names
        // still pooled there.
        if (!TextUtils.isEmpty(sceneKey)) {
            reportInfo.setLanguage(this.describeLoaders(sceneKey));
        }

        if (reason == 3) {
            if (flag != 4 && flag != 8) {
                if (flag == 2) {
                    keyword = StringDecoder.decode("");
                } else if (flag == 16) {
                    keyword = StringDecoder.decode("");
                }
            } else {
                keyword = StringDecoder.decode("");
            }
        }

        EventReporter5.reportLoadResult(reportInfo, sceneKey, reason, eventLoader.getName(), keyword);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Looks for a replacement for a loader being dropped. It checks the sets whose key equals one
     * of three keys built from the reference loader's controller, takes the first entry of each
     * non-empty one and keeps the highest ecpm. The result is the reference loader when that best
     * has lower ecpm, the best otherwise, and null when no set matched. Example: reference ecpm
     * 10, best 8 gives the reference; best 12 gives the best.
     */
    private AdLoader findFallbackLoader(AdLoader referenceLoader) {
        long startMs = System.currentTimeMillis();
        AdLoadController controller = referenceLoader.getController();
        String positionKey = "";
        // Without a controller all three keys are empty strings, so only a set stored under the
        // empty key could match.
        String fallbackKey = controller != null
                ? StringDecoder.decode("") + referenceLoader.getController().getCountText() : "";
        String loadCountKey = referenceLoader.getController() != null
                ? StringDecoder.decode("") + referenceLoader.getController().getLoadCount() : "";
        if (referenceLoader.getController() != null) {
            positionKey = referenceLoader.getController().getPositionId();
        }
        AdLoaderEntry bestEntry = null;

        // first() throws NoSuchElementException on a set emptied between the size check and the
        // call; the catch ends the whole scan and keeps whatever best was found up to that point.
        try {
            Iterator<String> keys = this.loaderSets.keySet().iterator();
            bestEntry = null;
            while (keys.hasNext()) {
                String key = keys.next();
                if (!key.equals(fallbackKey) && !key.equals(loadCountKey) && !key.equals(positionKey)) {
                    continue;
                }
                ConcurrentSkipListSet<AdLoaderEntry> entries = this.loaderSets.get(key);
                if (entries != null && entries.size() != 0) {
                    if (bestEntry == null) {
                        bestEntry = entries.first();
                        continue;
                    }
                    if (bestEntry.loader.getEcpm() < entries.first().loader.getEcpm()) {
                        bestEntry = entries.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }

        AdLoader loader = referenceLoader;
        // Only a found best with lower ecpm leaves the reference in place; a null best makes the
        // method return null rather than the reference.
        if (bestEntry == null || !(bestEntry.loader.getEcpm() < referenceLoader.getEcpm())) {
            loader = bestEntry != null ? bestEntry.loader : null;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return loader;
    }

    /**
     * Drops every entry whose loader matches any listed loader by position key and name, not by
     * identity, so a different loader object for the same slot and name is dropped as well. The
     * set passed in is cleared and refilled in place and then returned. A null or empty list
     * returns the set untouched, and a null set with a non-empty list returns null.
     */
    private ConcurrentSkipListSet<AdLoaderEntry> removeMatchingLoaders(ConcurrentSkipListSet<AdLoaderEntry> allEntries, List<AdLoader> loaders) {
        long startMs = System.currentTimeMillis();
        if (loaders != null && loaders.size() != 0) {
            if (allEntries == null) {
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1766719888878L) {
                    System.out.println(elapsedMs + "");
                }
                return null;
            }
            if (allEntries.size() == 0) {
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1766719888878L) {
                    System.out.println(elapsedMs + "");
                }
                return allEntries;
            }
            // Survivors are collected in a list first and written back after the loop, so the set
            // is not modified while the nested scan is still reading it.
            List<AdLoaderEntry> retained = new ArrayList<>();
            for (AdLoaderEntry entry : allEntries) {
                boolean matched = false;
                for (AdLoader loader : loaders) {
                    if (entry.loader.getPositionKey().equals(loader.getPositionKey())
                            && entry.loader.getName().equals(loader.getName())) {
                        matched = true;
                        LogUtils.warn(this.logTag, StringDecoder.decode("") + loader.getName());
                        break;
                    }
                }
                if (!matched) {
                    retained.add(entry);
                }
            }
            allEntries.clear();
            allEntries.addAll(retained);
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return allEntries;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return allEntries;
    }

    /**
     * Numbers loaders in the set's iteration order starting at offset, so offset 1 over three
     * entries sets indexes 1, 2 and 3; a null set is left alone.
     */
    private void assignPositions(ConcurrentSkipListSet<AdLoaderEntry> entries, int offset) {
        long startMs = System.currentTimeMillis();
        if (entries == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        for (AdLoaderEntry entry : entries) {
            entry.loader.setIndex(offset);
            offset++;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * A null side yields the other side, and two nulls yield null. Otherwise the higher ecpm wins
     * and ties go to the first argument, so 3.0 against 3.0 returns first.
     */
    private AdLoader pickHigherPriority(AdLoader first, AdLoader second) {
        long startMs = System.currentTimeMillis();
        if (first == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return second;
        }
        if (second == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return first;
        }
        AdLoader result = first.getEcpm() >= second.getEcpm() ? first : second;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    /**
     * Builds a new AdLoaderManager2 named by a decoded prefix plus the key on every call;
     * getSettings is the accessor that returns the shared instance.
     */
    public static AdLoadManager3 createSettings(String sceneKey) {
        long startMs = System.currentTimeMillis();
        AdLoaderManager2 statsReporter = new AdLoaderManager2(StringDecoder.decode("") + sceneKey);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return statsReporter;
    }

    /**
     * True when the key's set, after filterExpiredLoaders has purged it, still holds a loader with
     * available count above zero. The purge changes the stored set and may start reloads, so this
     * check has side effects. A null or unknown key gives false.
     */
    private boolean hasLoadedLoader(String sceneKey) {
        long startMs = System.currentTimeMillis();
        if (sceneKey == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return false;
        }
        if (this.loaderSets.containsKey(sceneKey)) {
            ConcurrentSkipListSet<AdLoaderEntry> entries = this.loaderSets.get(sceneKey);
            if (entries != null && !entries.isEmpty()) {
                entries = this.filterExpiredLoaders(entries);
            }
            List<AdLoaderEntry> loaded = new ArrayList<>();
            if (entries != null) {
                for (AdLoaderEntry entry : entries) {
                    AdLoader loader = entry.loader;
                    if (loader != null && loader.getAvailableCount() > 0) {
                        loaded.add(entry);
                    }
                }
            }
            boolean result = !loaded.isEmpty();
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return result;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return false;
    }

    /**
     * Decides what follows the removal of a loader from the pool. With caching off it only logs.
     * With caching on, a loser that has nothing available goes to AdLoadHelper.loadAd along with
     * the winner when it has a controller, and a warning is logged when it has none. A loser that
     * still has stock is only logged. The winner may be null when findFallbackLoader found no
     * matching set.
     */
    private void dispatchLoaderResult(AdLoader loser, AdLoader winner) {
        long startMs = System.currentTimeMillis();
        if (!AdConfigManager3.getInstance().shouldUseCache()) {
            LogUtils.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + loser.getSourceInfo().getSourceName()
                    + StringDecoder.decode("") + loser.getTitle() + " "
                    + loser.getName() + " " + loser.getPrice()
                    + StringDecoder.decode(""));
            LogUtils.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + loser.getTitle() + " "
                    + loser.getName()
                    + StringDecoder.decode(""));
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (loser != null && loser.getAvailableCount() == 0) {
            LogUtils.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + loser.getSourceInfo().getSourceName()
                    + StringDecoder.decode("") + loser.getTitle() + " "
                    + loser.getName() + " " + loser.getPrice()
                    + StringDecoder.decode(""));
            if (loser.getController() != null) {
                AdLoadHelper.loadAd(loser, winner);
            } else {
                LogUtils.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            LogUtils.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + loser.getSourceInfo().getSourceName()
                    + StringDecoder.decode("") + loser.getTitle() + " "
                    + loser.getName() + " " + loser.getPrice()
                    + StringDecoder.decode(""));
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        LogUtils.debug(StringDecoder.decode(""),
                StringDecoder.decode("") + loser.getSourceInfo().getSourceName()
                + StringDecoder.decode("") + loser.getTitle() + " "
                + loser.getName() + " " + loser.getPrice()
                + StringDecoder.decode(""));
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Writes one info line with the scene id, title and subtitle, then each entry's title,
     * subtitle, name, source name, ecpm and start time, in the order selectBestLoader just sorted
     * them into.
     */
    private void logLoaderList(List<AdLoaderEntry> entries, String sceneId, String sceneTitle, String sceneSubtitle) {
        long startMs = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(sceneId);
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(sceneTitle);
        builder.append(StringDecoder.decode(""));
        builder.append(sceneSubtitle);
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        for (AdLoaderEntry entry : entries) {
            builder.append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode(""));
            builder.append(entry.loader.getTitle());
            builder.append(StringDecoder.decode(""));
            builder.append(entry.loader.getSubtitle());
            builder.append(StringDecoder.decode(""));
            builder.append(entry.loader.getName());
            builder.append(StringDecoder.decode(""));
            builder.append(entry.loader.getSourceInfo().getSourceName());
            builder.append(StringDecoder.decode(""));
            builder.append(entry.loader.getEcpm());
            builder.append(StringDecoder.decode(""));
            builder.append(entry.getStartTime());
            builder.append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode(""));
        }
        StringBuilder message = builder.append(StringDecoder.decode(""));
        LogUtils.info(this.logTag, message.toString());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Builds a new AdLoaderManager2 named by the raw key, with no decoded prefix, unlike
     * createSettings; it is returned through the AdLoaderManager4 interface.
     */
    public static AdLoaderManager4 createCacheConfig(String sceneKey) {
        long startMs = System.currentTimeMillis();
        AdLoaderManager2 reportDispatcher = new AdLoaderManager2(sceneKey);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return reportDispatcher;
    }

    /** The pool of every position's cached loaders (the cache pool). */
    public static AdLoaderPool getInstance() {
        return (AdLoaderPool) ServiceLocator.getCacheSettings();
    }

    /** The usable cached loaders of the position and ad type: loaded, not shown, not expired. */
    public List<AdLoader> findCaches(String positionId, int adType) {
        List<AdLoader> result = new ArrayList<>();
        // Scans the set of every key rather than one key, so a loader pooled under two keys
        // appears twice in the result.
        for (ConcurrentSkipListSet<AdLoaderEntry> entries : loaderSets.values()) {
            for (AdLoaderEntry entry : entries) {
                AdLoader loader = entry.loader;
                // This only filters; it never calls filterExpiredLoaders, so expired entries are
                // skipped here but not removed or reported.
                if (loader != null && !entry.isExpired() && loader.isReady() && !loader.isShowing()
                        && TextUtils.equals(positionId, loader.getPositionId()) && loader.getAdType() == adType) {
                    result.add(loader);
                }
            }
        }
        return result;
    }

    /**
     * Returns the static LoaderRegistry held by ServiceLocator through the AdLoaderManager3
     * interface.
     */
    public static AdLoaderManager3 getStatistics() {
        long startMs = System.currentTimeMillis();
        AdLoaderManager3 statistics = ServiceLocator.getStatistics();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return statistics;
    }

    /**
     * Fallback used by removeLoader2 when removal through the set failed. It copies the set, drops
     * the first copied entry whose loader is the very same object as the one given, and stores a
     * new set built from the copy under the key. The old set object is not modified; only the map
     * now points to the replacement.
     */
    private void removeFromSet(String sceneKey, ConcurrentSkipListSet<AdLoaderEntry> entries, AdLoaderEntry entryToRemove) {
        long startMs = System.currentTimeMillis();
        if (entryToRemove == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        LogUtils.warn(this.logTag, StringDecoder.decode("") + entryToRemove.loader.getName());
        List<AdLoaderEntry> snapshot = new ArrayList<>(entries);
        AdLoaderEntry target = null;
        for (AdLoaderEntry candidate : snapshot) {
            if (candidate.loader == entryToRemove.loader) {
                target = candidate;
                break;
            }
        }
        if (target != null) {
            snapshot.remove(target);
        }
        this.loaderSets.put(sceneKey, new ConcurrentSkipListSet<>(snapshot));
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
    }

    public static AdLoadManager3 getSettings() {
        long startMs = System.currentTimeMillis();
        AdLoadManager3 settings = ServiceLocator.getSettings();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return settings;
    }

    /**
     * Refines a chosen entry using the request's title and subtitle; when both are empty the
     * primary comes back unchanged. Otherwise other live entries with the primary's price are
     * gathered in set order, and the first entry with a different price stops the scan. For
     * non-preload requests with caching on, idle loaders are skipped, and for cached requests
     * blocked ones are skipped too. If any peer qualifies, the primary joins the list, the list is
     * sorted and its head is returned.
     */
    private AdLoaderEntry selectBestLoader(AdConfig3 request, AdLoaderEntry primarySelection, ConcurrentSkipListSet<AdLoaderEntry> candidateEntries) {
        AdLoaderEntry selectedEntry = primarySelection;
        long startMs = System.currentTimeMillis();
        String title = request.getAdSlotName();
        String sceneTitle = request.getTitle();
        String sceneSubtitle = request.getSubtitle();
        boolean canUseDifferentRequest = request.isPreload();
        boolean useCacheOnly = request.isCached();
        if (!TextUtils.isEmpty(sceneTitle) || !TextUtils.isEmpty(sceneSubtitle)) {
            List<AdLoaderEntry> filteredEntries = new ArrayList<>();
            // Compared with getPrice, not getEcpm, despite the variable's name; entries are
            // grouped by equal price only.
            double baseEcpm = primarySelection.loader.getPrice();
            for (AdLoaderEntry entry : candidateEntries) {
                AdLoader candidateLoader = entry.loader;
                // Expired, released or null loaders and the primary itself are passed over without
                // ending the scan.
                if (candidateLoader == null || entry.isExpired() || candidateLoader.isReleased()
                        || entry == primarySelection) {
                    continue;
                }
                // Checked before the price test, so an idle or blocked loader with a different
                // price is skipped rather than ending the scan.
                if (!canUseDifferentRequest && this.isCacheEnabled() && this.isLoaderIdle(candidateLoader)) {
                    LogUtils.info(this.logTag, new StringBuilder()
                            .append(StringDecoder.decode(""))
                            .append(title)
                            .append(StringDecoder.decode(""))
                            .append(candidateLoader.getName())
                            .append(StringDecoder.decode(""))
                            .append(candidateLoader.getController() == null ? "" : candidateLoader.getController().getPositionId())
                            .append(StringDecoder.decode(""))
                            .toString());
                    continue;
                }
                if (useCacheOnly && LoaderFilter.isBlocked(candidateLoader)) {
                    continue;
                }
                // Only entries with the same price as the primary one compete; the first other price ends the scan
                if (baseEcpm != candidateLoader.getPrice()) {
                    break;
                }
                // The primary is added only when the first peer qualifies, so it appears in the
                // list only when it has competition; a lone primary reaches the else branch and is
                // returned as is.
                if (filteredEntries.size() == 0) {
                    filteredEntries.add(primarySelection);
                }
                filteredEntries.add(entry);
            }
            if (filteredEntries.size() > 0) {
                // Title match first, then subtitle match, then earlier start time
                Collections.sort(filteredEntries, (leftEntry, rightEntry) -> {
                    long compareStart = System.currentTimeMillis();
                    boolean leftTitleMatch = leftEntry.loader.getTitle().equals(sceneTitle);
                    boolean rightTitleMatch = rightEntry.loader.getTitle().equals(sceneTitle);
                    boolean leftSubtitleMatch = leftEntry.loader.getSubtitle() != null
                            && leftEntry.loader.getSubtitle().equals(sceneSubtitle);
                    boolean rightSubtitleMatch = rightEntry.loader.getSubtitle() != null
                            && rightEntry.loader.getSubtitle().equals(sceneSubtitle);
                    int result;
                    // Example with scene title A: entries (A, start 5), (B, start 1) and (A, start
                    // 3) sort as A@3, A@5, B@1, because title matches come first and ties go to
                    // the earlier start.
                    if (leftTitleMatch && rightTitleMatch) {
                        result = leftEntry.getStartTime() < rightEntry.getStartTime() ? -1 : 1;
                    } else if (leftTitleMatch) {
                        result = -1;
                    } else if (rightTitleMatch) {
                        result = 1;
                    } else if (leftSubtitleMatch && rightSubtitleMatch) {
                        result = leftEntry.getStartTime() < rightEntry.getStartTime() ? -1 : 1;
                    } else if (leftSubtitleMatch) {
                        result = -1;
                    } else if (rightSubtitleMatch) {
                        result = 1;
                    } else {
                        result = leftEntry.getStartTime() < rightEntry.getStartTime() ? -1 : 1;
                    }

                    long elapsedMs = System.currentTimeMillis() - compareStart;
                    if (elapsedMs > 1766719888879L) {
                        System.out.println(elapsedMs + "");
                    }
                    return result;
                });
                // Logged after sorting, so the list in the log shows the final order and its first
                // line is the entry that gets returned.
                this.logLoaderList(filteredEntries, title, sceneTitle, sceneSubtitle);
                selectedEntry = filteredEntries.get(0);
                LogUtils.info(this.logTag,
                        StringDecoder.decode("") + title
                        + StringDecoder.decode("") + selectedEntry.loader.getTitle()
                        + StringDecoder.decode("") + selectedEntry.loader.getName());
            } else {
                LogUtils.info(this.logTag,
                        StringDecoder.decode("") + title
                        + StringDecoder.decode("") + primarySelection.loader.getName());
            }
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return selectedEntry;
    }

    /**
     * Returns the static TimedAdCache held by ServiceLocator, the same object on every call.
     */
    public static AdLoaderCache3 getIdFactory() {
        long startMs = System.currentTimeMillis();
        AdLoaderCache3 idFactory = ServiceLocator.getIdFactory();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return idFactory;
    }

    /**
     * Counts the key's entries after a purge. With countPurchasedOnly every non-null loader
     * counts; without it, idle loaders (nothing available and not occupied) are left out. Example:
     * three entries, one of them idle: true gives 3, false gives 2. A null or unknown key gives 0.
     */
    public int countLoaders(String sceneKey, boolean countPurchasedOnly) {
        long startMs = System.currentTimeMillis();
        if (sceneKey == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return 0;
        }
        if (this.loaderSets.containsKey(sceneKey)) {
            ConcurrentSkipListSet<AdLoaderEntry> entries = this.loaderSets.get(sceneKey);
            if (entries != null && !entries.isEmpty()) {
                entries = this.filterExpiredLoaders(entries);
            }
            List<AdLoaderEntry> filtered = new ArrayList<>();
            if (entries != null) {
                for (AdLoaderEntry entry : entries) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        if (countPurchasedOnly) {
                            filtered.add(entry);
                        } else if (!this.isLoaderIdle(loader)) {
                            filtered.add(entry);
                        }
                    }
                }
            }
            int count = filtered.size();
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return count;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return 0;
    }

    /**
     * Returns the map's live values view, not a copy: it reflects later puts and removals, and
     * sets reached through it are the pool's own sets.
     */
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllLoaderSets() {
        long startMs = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<AdLoaderEntry>> values = this.loaderSets.values();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return values;
    }

    /**
     * Idle means nothing available and not occupied; a null loader is never idle. Example:
     * available 0 and occupied gives false, available 0 and not occupied gives true.
     */
    public boolean isLoaderIdle(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        boolean idle = loader != null && loader.getAvailableCount() == 0 && !loader.isOccupied();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return idle;
    }

    /**
     * Returns the first loader in the key's set that is not expired or released, whose instance id
     * equals the argument and that passes isLoaderAvailable for the mode. Nothing is purged here,
     * so expired entries are skipped but stay in the set. A null id or unknown key gives null.
     */
    public AdLoader getLoader(String sceneKey, String instanceId, int mode) {
        long startMs = System.currentTimeMillis();
        if (instanceId == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888878L) {
                System.out.println(elapsedMs + "");
            }
            return null;
        }
        if (!this.loaderSets.containsKey(sceneKey)) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888878L) {
                System.out.println(elapsedMs + "");
            }
            return null;
        }
        ConcurrentSkipListSet<AdLoaderEntry> candidates = this.loaderSets.get(sceneKey);
        if (candidates == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888878L) {
                System.out.println(elapsedMs + "");
            }
            return null;
        }
        for (AdLoaderEntry entry : candidates) {
            if (!entry.isExpired()) {
                AdLoader loader = entry.loader;
                if (loader != null && !loader.isReleased() && instanceId.equals(loader.getInstanceId())
                        && this.isLoaderAvailable(loader, mode)) {
                    long elapsedMs = System.currentTimeMillis() - startMs;
                    if (elapsedMs > 1766719888878L) {
                        System.out.println(elapsedMs + "");
                    }
                    return loader;
                }
            }
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return null;
    }

    /**
     * Picks up to two loaders for a request. After a purge it walks the key's set in order. In
     * subtitle mode entries must match the title or subtitle, and for cached requests blocked
     * loaders are skipped and reported unless they are the request's own loader. An entry is taken
     * unless AdLoadManager2.isSameTypePair pairs it with the first pick. When a title or subtitle
     * is given, selectBestLoader may then swap in a better equal-price loader, and without
     * fallback the picks are started.
     */
    public AdLoader[] fetchLoaders(AdConfig3 request) {
        long startMs = System.currentTimeMillis();
        String sceneId = request.getAdSlotName();
        boolean allowFallback = request.isFallback();
        String sceneTitle = request.getTitle();
        String sceneSubtitle = request.getSubtitle();
        AdLoader targetLoader = request.getLoader();
        boolean cacheOnly = request.isCached();
        // Always two slots; unused ones stay null. An unknown key or a set that is empty after
        // purging returns this same all-null pair.
        AdLoader[] selectedLoaders = new AdLoader[2];
        if (!this.loaderSets.containsKey(sceneId)) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888878L) {
                System.out.println(elapsedMs + "");
            }
            return selectedLoaders;
        }
        ConcurrentSkipListSet<AdLoaderEntry> entries = this.loaderSets.get(sceneId);
        AdLoaderEntry selectedEntry = null;
        int selectedCount;
        if (entries != null && !entries.isEmpty()) {
            entries = this.filterExpiredLoaders(entries);
            if (entries.isEmpty()) {
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1766719888878L) {
                    System.out.println(elapsedMs + "");
                }
                return selectedLoaders;
            }
            Iterator<AdLoaderEntry> iterator = entries.iterator();
            LogUtils.info(this.logTag, StringDecoder.decode(""));
            // Title and subtitle matching applies only to keys with a decoded prefix whose title
            // is listed in AdConfigManager3; for every other key all entries are eligible.
            boolean matchBySubtitle = sceneId.startsWith(StringDecoder.decode(""))
                    && AdConfigManager3.getInstance().isKeyInList(sceneTitle);
            int slot = 0;
            selectedCount = 0;
            // slot moves only on a pick, so skipped or rejected entries do not use a slot; the
            // loop stops after two picks or at the end of the set.
            while (iterator.hasNext() && slot < 2) {
                LogUtils.info(this.logTag, StringDecoder.decode("") + slot);
                AdLoaderEntry entry = iterator.next();
                AdLoader loader = entry.loader;
                if (!matchBySubtitle
                        || !TextUtils.isEmpty(loader.getTitle()) && loader.getTitle().equals(sceneTitle)
                        || !TextUtils.isEmpty(loader.getSubtitle()) && loader.getSubtitle().equals(sceneSubtitle)) {
                    if (cacheOnly && LoaderFilter.isBlocked(loader)) {
                        LogUtils.debug(this.logTag,
                                StringDecoder.decode("") + sceneId
                                + StringDecoder.decode("")
                                + loader.getName()
                                + StringDecoder.decode("")
                                + loader.getIndex() + StringDecoder.decode("")
                                + loader.getInstanceId()
                                + StringDecoder.decode(""));
                        // The request's own loader is not reported as skipped here; any other
                        // blocked loader is reported with reason 1.
                        if (targetLoader != null && loader == targetLoader) {
                            LogUtils.debug(StringDecoder.decode(""),
                                    StringDecoder.decode("")
                                    + loader.getTitle()
                                    + StringDecoder.decode("")
                                    + loader.getName()
                                    + StringDecoder.decode(""));
                        } else {
                            EventReporter5.reportSkipped(loader.getReportInfo(), 1);
                        }
                    } else {
                        if (SdkCore.isTestMode()) {
                            String positionId = "";
                            if (allowFallback) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(""))
                                        .append(sceneId)
                                        .append(StringDecoder.decode(""))
                                        .append(loader.getName())
                                        .append(StringDecoder.decode(""));
                                if (loader.getController() != null) {
                                    positionId = loader.getController().getPositionId();
                                }
                                LogUtils.info(this.logTag,
                                        builder.append(positionId).append(StringDecoder.decode("")).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(""))
                                        .append(sceneId)
                                        .append(StringDecoder.decode(""))
                                        .append(loader.getName())
                                        .append(StringDecoder.decode(""));
                                if (loader.getController() != null) {
                                    positionId = loader.getController().getPositionId();
                                }
                                LogUtils.info(this.logTag,
                                        builder.append(positionId).append(StringDecoder.decode("")).toString());
                            }
                        }
                        if (SdkCore.isTestMode()) {
                            LogUtils.info(this.logTag,
                                    StringDecoder.decode("") + sceneId
                                    + StringDecoder.decode("") + entries.toString());
                        }
                        // For the first candidate slot 0 is still null, so the check is against an
                        // empty pair; after that each candidate is compared with the first pick.
                        if (!AdLoadManager2.isSameTypePair(this.logTag, selectedLoaders[0], loader)) {
                            loader.getReportInfo().setDistance(-1.0);
                            selectedCount = slot + 1;
                            selectedLoaders[slot] = loader;
                            slot = selectedCount;
                            // Tracks the last entry picked, which becomes selectBestLoader's
                            // primary; with two picks that is the second one, not the first.
                            selectedEntry = entry;
                        }
                    }
                }
            }
        } else {
            selectedCount = 0;
            selectedEntry = null;
        }

        // Reordering runs only if something was picked and a title or subtitle was given;
        // otherwise the picks stay in set order.
        if (selectedCount > 0 && (!TextUtils.isEmpty(sceneTitle) || !TextUtils.isEmpty(sceneSubtitle))) {
            AdLoader bestLoader = this.selectBestLoader(request, selectedEntry, entries).loader;
            // With two picks and a best that is neither of them, the best goes first and the old
            // first moves down when the two picks share a price; otherwise the best replaces the
            // second. If the best is the second pick and the prices match, the two swap. Example:
            // P1 and P2 both priced 5 with a new best B gives B, P1.
            if (selectedCount == 2) {
                AdLoader firstLoader = selectedLoaders[0];
                AdLoader secondLoader = selectedLoaders[1];
                if (bestLoader != firstLoader && bestLoader != secondLoader) {
                    if (firstLoader.getPrice() == secondLoader.getPrice()) {
                        selectedLoaders[0] = bestLoader;
                        selectedLoaders[1] = firstLoader;
                    } else {
                        selectedLoaders[1] = bestLoader;
                    }
                } else if (firstLoader.getPrice() == secondLoader.getPrice() && secondLoader == bestLoader) {
                    AdLoader temp = selectedLoaders[0];
                    selectedLoaders[0] = selectedLoaders[1];
                    selectedLoaders[1] = temp;
                }
            } else {
                // With one pick, the best loader replaces it even when it is a different loader of
                // the same price.
                selectedLoaders[0] = bestLoader;
            }
        }

        // Loading starts here for each non-null pick only when the request does not allow
        // fallback.
        if (!allowFallback) {
            for (int index = 0; index < 2; index++) {
                AdLoader item = selectedLoaders[index];
                if (item != null) {
                    item.startLoad();
                }
            }
        }

        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return selectedLoaders;
    }

    /**
     * Called by filterExpiredLoaders, with the index of the last loader scanned, when a purge
     * leaves the set empty; it is public and not final, so a subclass can override it to react.
     */
    public void onQueueEmpty(int index) {
        long startMs = System.currentTimeMillis();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Dumps each set whose key starts with a decoded prefix, as key, separator and the set's
     * toString followed by a blank line; dumpOtherLoaders applies the opposite test and skips keys
     * with its prefix.
     */
    public String dumpActiveLoaders() {
        long startMs = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(""));
        for (String key : this.loaderSets.keySet()) {
            if (key.startsWith(StringDecoder.decode(""))) {
                ConcurrentSkipListSet<AdLoaderEntry> set = this.loaderSets.get(key);
                if (set != null) {
                    buffer.append(key);
                    buffer.append(StringDecoder.decode(""));
                    buffer.append(set.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String result = buffer.toString();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    /**
     * Merges a batch of entries into a key's set. Entries with a released loader are added to
     * loadersToRemove first; every batch entry not in that set is added and the rest are only
     * logged. The set is then trimmed against the batch's first loader, the caller's batch is
     * cleared and AdLoadManager2.loadAds runs on the set. loadersToRemove must not be null if any
     * batch entry is released, since entries are added to it unchecked.
     */
    public void mergeLoaders(String sceneKey, Set<AdLoaderEntry> newLoaders, Set<AdLoaderEntry> loadersToRemove) {
        long startMs = System.currentTimeMillis();
        LogUtils.info(this.logTag,
                StringDecoder.decode("") + sceneKey
                + StringDecoder.decode(""));
        if (newLoaders != null && !newLoaders.isEmpty()) {
            for (AdLoaderEntry entry : newLoaders) {
                if (entry != null && entry.loader.isReleased()) {
                    loadersToRemove.add(entry);
                }
            }
            LogUtils.info(this.logTag,
                    StringDecoder.decode("") + sceneKey
                    + StringDecoder.decode("") + newLoaders.toString());
            ConcurrentSkipListSet<AdLoaderEntry> retained = this.loaderSets.get(sceneKey);
            // A missing key gets a new empty set stored before merging, so the key ends up mapped
            // even if every batch entry is rejected.
            if (retained == null) {
                retained = new ConcurrentSkipListSet<>();
                this.loaderSets.put(sceneKey, retained);
            }
            if (loadersToRemove != null && loadersToRemove.size() != 0) {
                for (AdLoaderEntry entry : newLoaders) {
                    if (!loadersToRemove.contains(entry)) {
                        retained.add(entry);
                        continue;
                    }
                    LogUtils.warn(this.logTag,
                            StringDecoder.decode("") + sceneKey
                            + StringDecoder.decode("")
                            + entry.loader.getName()
                            + StringDecoder.decode(""));
                }
            } else {
                retained.addAll(newLoaders);
            }
            // Must run before the batch is cleared below; the batch is known to be non-empty here,
            // so next() has an element to return.
            this.trimLoaders(retained, newLoaders.iterator().next().loader);
            if (LogUtils.isEnabled()) {
                LogUtils.info(this.logTag,
                        StringDecoder.decode("") + sceneKey
                        + StringDecoder.decode("") + retained.toString());
            }
            // Clearing consumes the caller's set, so a caller that reuses it afterwards sees it
            // empty.
            newLoaders.clear();
            if (LogUtils.isEnabled()) {
                LogUtils.info(this.logTag,
                        StringDecoder.decode("") + sceneKey
                        + StringDecoder.decode("") + newLoaders.toString());
            }
            // Reloads run on the merged and trimmed set, with true as the second argument, unlike
            // the false passed after a purge or a removal.
            AdLoadManager2.loadAds(retained, true);
        } else {
            // An empty or null batch only logs; no set is created and nothing is trimmed or
            // loaded.
            LogUtils.infoAtLevel(this.logTag,
                    StringDecoder.decode("") + sceneKey
                    + StringDecoder.decode(""),
                    2);
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * checkLoaderFor with no title or subtitle; countPurchasedOnly is the inverse of the cache
     * switch, so when caching is off, any remaining entry of a key outside subtitle mode is
     * enough.
     */
    public boolean hasAvailableLoader(String sceneKey) {
        long startMs = System.currentTimeMillis();
        boolean result = this.checkLoaderFor(sceneKey, null, null, !this.isCacheEnabled());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    /**
     * Pools one loader under a key. Loaders not started or already released are ignored and only
     * logged in test mode. The first controller condition that holds applies: while bidding or
     * paused the load is cancelled and the loader is still pooled; with a high-ecpm item it is
     * reset; with flag 1024 it is prepared for cache only. The last two skip trimming. Positions
     * are then renumbered and the set is stored.
     */
    public void addLoader2(String sceneKey, AdLoader loader) {
        long startMs = System.currentTimeMillis();
        if (loader == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        boolean started = loader.isStarted();
        String empty = "";
        if (!started) {
            if (SdkCore.isTestMode()) {
                LogUtils.info(this.logTag, new StringBuilder()
                        .append(StringDecoder.decode("")).append(sceneKey)
                        .append(StringDecoder.decode(""))
                        .append(loader.getName())
                        .append(StringDecoder.decode(""))
                        .append(loader.getController() != null ? loader.getController().getPositionId() : empty)
                        .append(StringDecoder.decode("")).toString());
            }
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        if (loader.isReleased()) {
            if (SdkCore.isTestMode()) {
                LogUtils.info(this.logTag, new StringBuilder()
                        .append(StringDecoder.decode("")).append(sceneKey)
                        .append(StringDecoder.decode(""))
                        .append(loader.getName())
                        .append(StringDecoder.decode(""))
                        .append(loader.getController() != null ? loader.getController().getPositionId() : empty)
                        .append(StringDecoder.decode("")).toString());
            }
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        boolean shouldTrim = true;
        AdLoadController controller = loader.getController();
        if (controller != null) {
            if (controller.isBidding() || controller.isPaused()) {
                loader.cancelLoad();
            } else if (controller.hasHighEcpmItem()) {
                loader.resetHighEcpm();
                shouldTrim = false;
            } else if (controller.hasFlag1024()) {
                loader.prepareCacheOnly();
                shouldTrim = false;
            }
        }

        // The new entry wraps the inner loader, while trimming below uses the outer loader as its
        // reference.
        AdLoader delegate = loader.getInnerLoader();
        ConcurrentSkipListSet<AdLoaderEntry> set;
        // A new key gets its set stored at once; the put further down also stores the set created
        // when get returned null.
        if (this.loaderSets.containsKey(sceneKey)) {
            set = this.loaderSets.get(sceneKey);
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
            }
        } else {
            set = new ConcurrentSkipListSet<>();
            this.loaderSets.put(sceneKey, set);
        }

        set.add(AdLoaderEntry.createNow(delegate));
        if (SdkCore.isTestMode()) {
            LogUtils.infoAtLevel(this.logTag, new StringBuilder()
                    .append(StringDecoder.decode("")).append(sceneKey)
                    .append(StringDecoder.decode(""))
                    .append(delegate.getName()).append(StringDecoder.decode(""))
                    .append(delegate.getPrice())
                    .append(StringDecoder.decode(""))
                    .append(delegate.getController() != null ? delegate.getController().getPositionId() : empty)
                    .append(StringDecoder.decode("")).toString(), 2);
        }

        if (shouldTrim) {
            this.trimLoaders(set, loader);
        }

        // Offset 1 when the controller is initialized and the loader has extra info, else 0; three
        // entries with offset 1 are numbered 1, 2 and 3.
        this.assignPositions(set, controller != null && controller.isInitialized() && loader.getExtraInfo() != null ? 1 : 0);
        this.loaderSets.put(sceneKey, set);
        if (SdkCore.isTestMode()) {
            LogUtils.infoAtLevel(this.logTag,
                    StringDecoder.decode("") + sceneKey
                    + StringDecoder.decode("") + set.toString(), 2);
        }

        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Reads AdConfigManager3's cache switch on every call, so a change there takes effect on the
     * next lookup.
     */
    public boolean isCacheEnabled() {
        long startMs = System.currentTimeMillis();
        boolean result = AdConfigManager3.getInstance().shouldUseCache();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    /**
     * Counterpart of dumpActiveLoaders: it dumps every set whose key lacks a decoded prefix, in
     * the same key, separator and contents format.
     */
    public String dumpOtherLoaders() {
        long startMs = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(""));
        for (String key : this.loaderSets.keySet()) {
            if (key.startsWith(StringDecoder.decode(""))) {
                continue;
            }
            ConcurrentSkipListSet<AdLoaderEntry> entries = this.loaderSets.get(key);
            if (entries != null) {
                buffer.append(key);
                buffer.append(StringDecoder.decode(""));
                buffer.append(entries.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        String result = buffer.toString();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    /**
     * Returns one loader for a request, or null. After a purge it walks the entries in order; in
     * subtitle mode non-matching entries are passed over, as are idle loaders for non-preload
     * requests when caching is on. Otherwise selectBestLoader may replace the entry with an
     * equal-price better match. That loader is returned if the request is not cached or the loader
     * is not blocked, after being started unless fallback is allowed. A blocked pick is reported
     * as skipped and the walk goes on.
     */
    public AdLoader pollLoader(AdConfig3 request) {
        long startMs = System.currentTimeMillis();
        String sceneId = request.getAdSlotName();
        boolean canLoadOnMiss = request.isFallback();
        String sceneTitle = request.getTitle();
        String sceneSubtitle = request.getSubtitle();
        AdLoader targetLoader = request.getLoader();
        boolean mustBeCacheHit = request.isCached();
        boolean recycleLoader = request.isPreload();
        if (!this.loaderSets.containsKey(sceneId)) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888878L) {
                System.out.println(elapsedMs + "");
            }
            return null;
        }
        ConcurrentSkipListSet<AdLoaderEntry> candidateSet = this.loaderSets.get(sceneId);
        if (candidateSet != null && !candidateSet.isEmpty()) {
            ConcurrentSkipListSet<AdLoaderEntry> validEntries = this.filterExpiredLoaders(candidateSet);
            if (validEntries.isEmpty()) {
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1766719888878L) {
                    System.out.println(elapsedMs + "");
                }
                return null;
            }
            boolean matchBySubtitle = sceneId.startsWith(StringDecoder.decode(""))
                    && AdConfigManager3.getInstance().isKeyInList(sceneTitle);
            // Set when the request's own loader turns out to be blocked; its skip is reported only
            // once a different loader is actually returned, and never if the walk ends with null.
            boolean hasSkippedTarget = false;
            for (AdLoaderEntry entry : validEntries) {
                AdLoader loader = entry.loader;
                int index = loader.getIndex();
                if (matchBySubtitle) {
                    boolean matches = !TextUtils.isEmpty(loader.getTitle()) && loader.getTitle().equals(sceneTitle)
                            || !TextUtils.isEmpty(loader.getSubtitle()) && loader.getSubtitle().equals(sceneSubtitle);
                    if (!matches) {
                        continue;
                    }
                }
                LogUtils.infoAtLevel(this.logTag,
                        StringDecoder.decode("") + sceneTitle
                        + StringDecoder.decode("") + sceneSubtitle, 2);
                if (!recycleLoader && this.isCacheEnabled() && this.isLoaderIdle(loader)) {
                    LogUtils.info(this.logTag, new StringBuilder()
                            .append(StringDecoder.decode(""))
                            .append(sceneId)
                            .append(StringDecoder.decode(""))
                            .append(loader.getName())
                            .append(StringDecoder.decode("")).append(loader.getPrice())
                            .append(StringDecoder.decode(""))
                            .append(loader.getController() == null ? "" : loader.getController().getPositionId())
                            .append(StringDecoder.decode(""))
                            .toString());
                } else {
                    AdLoader selectedLoader = this.selectBestLoader(request, entry, validEntries).loader;
                    if (!mustBeCacheHit || !LoaderFilter.isBlocked(selectedLoader)) {
                        // hasSkippedTarget is only set when targetLoader is non-null, so reading
                        // its report info here cannot hit a null.
                        if (hasSkippedTarget && selectedLoader != targetLoader) {
                            EventReporter5.reportSkipped(targetLoader.getReportInfo(), 1);
                        }
                        if (SdkCore.isTestMode()) {
                            if (canLoadOnMiss) {
                                LogUtils.info(this.logTag, new StringBuilder()
                                        .append(StringDecoder.decode(""))
                                        .append(sceneId)
                                        .append(StringDecoder.decode(""))
                                        .append(selectedLoader.getName())
                                        .append(StringDecoder.decode(""))
                                        .append(selectedLoader.getController() == null ? ""
                                                : selectedLoader.getController().getPositionId())
                                        .append(StringDecoder.decode("")).toString());
                            } else {
                                LogUtils.info(this.logTag, new StringBuilder()
                                        .append(StringDecoder.decode(""))
                                        .append(sceneId)
                                        .append(StringDecoder.decode(""))
                                        .append(selectedLoader.getName())
                                        .append(StringDecoder.decode(""))
                                        .append(selectedLoader.getController() == null ? ""
                                                : selectedLoader.getController().getPositionId())
                                        .append(StringDecoder.decode("")).toString());
                            }
                        }
                        if (SdkCore.isTestMode()) {
                            LogUtils.info(this.logTag,
                                    StringDecoder.decode("") + sceneId
                                    + StringDecoder.decode("") + validEntries.toString());
                        }
                        // As in fetchLoaders, loading starts here only when the request does not
                        // allow fallback.
                        if (!canLoadOnMiss) {
                            selectedLoader.startLoad();
                        }
                        selectedLoader.getReportInfo().setDistance(-1.0);
                        long elapsedMs = System.currentTimeMillis() - startMs;
                        if (elapsedMs > 1766719888878L) {
                            System.out.println(elapsedMs + "");
                        }
                        return selectedLoader;
                    }
                    LogUtils.debug(this.logTag,
                            StringDecoder.decode("") + sceneId
                            + StringDecoder.decode("") + selectedLoader.getName()
                            + StringDecoder.decode("") + index
                            + StringDecoder.decode("")
                            + selectedLoader.getInstanceId()
                            + StringDecoder.decode(""));
                    if (targetLoader != null && selectedLoader == targetLoader) {
                        hasSkippedTarget = true;
                        continue;
                    }
                    EventReporter5.reportSkipped(selectedLoader.getReportInfo(), 1);
                }
            }
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return null;
    }

    /**
     * Delegates to mergeLoaders with a fresh empty removal set, so only batch entries whose loader
     * is already released are left out.
     */
    public void putLoaders(String sceneKey, Set<AdLoaderEntry> entries) {
        long startMs = System.currentTimeMillis();
        this.mergeLoaders(sceneKey, entries, new HashSet<>());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Lists the names in the key's set after a decoded opening, each followed by a decoded
     * separator; an unknown key yields only the opening. reportLoaderEvent stores this text in
     * report info.
     */
    public String describeLoaders(String sceneKey) {
        long startMs = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        ConcurrentSkipListSet<AdLoaderEntry> entries = this.loaderSets.get(sceneKey);
        if (entries != null) {
            builder.append(StringDecoder.decode(""));
            builder.append(sceneKey);
            builder.append(StringDecoder.decode(""));
            for (AdLoaderEntry entry : entries) {
                builder.append(entry.loader.getName());
                builder.append(StringDecoder.decode(""));
            }
        }
        String result = builder.toString();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    /**
     * Purges a set in place and returns it. The first check that holds decides: expired reports
     * reason 1, flags 4, 8, 2 and 16 report reason 3 with that flag, released reports reason 2,
     * and in each case the entry is removed. A removed loader with nothing available, and not
     * released, gets a replacement from findFallbackLoader, and both go to dispatchLoaderResult.
     * After any removal AdLoadManager2.loadAds runs on the result.
     */
    public ConcurrentSkipListSet<AdLoaderEntry> filterExpiredLoaders(ConcurrentSkipListSet<AdLoaderEntry> entries) {
        ConcurrentSkipListSet<AdLoaderEntry> result = entries;
        long startMs = System.currentTimeMillis();
        if (entries == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888878L) {
                System.out.println(elapsedMs + "");
            }
            return null;
        }
        // Holds the index of the last loader scanned, kept or removed, and that is what
        // onQueueEmpty receives.
        int index = -1;
        List<AdLoader> retryLoaders = new ArrayList<>();
        // Once set, stays set for the rest of the scan
        boolean retryNeeded = false;
        for (AdLoaderEntry entry : entries) {
            AdLoader loader = entry.loader;
            // Read before any removal; only loaders with nothing available get a replacement
            // dispatched, and the released branch clears it so released loaders never do.
            boolean shouldRetry = loader.getAvailableCount() == 0;
            index = loader.getIndex();
            boolean destroyed;
            if (entry.isExpired()) {
                this.reportLoaderEvent(loader, 1, 0);
                destroyed = entries.remove(entry);
                LogUtils.debug(StringDecoder.decode(""),
                        StringDecoder.decode("") + loader.getTitle()
                        + StringDecoder.decode("") + loader.getName()
                        + StringDecoder.decode("") + loader.getPrice()
                        + StringDecoder.decode("") + destroyed);
                retryNeeded = true;
            } else if (loader.hasFlag(4)) {
                this.reportLoaderEvent(loader, 3, 4);
                destroyed = entries.remove(entry);
                LogUtils.debug(StringDecoder.decode(""),
                        StringDecoder.decode("") + loader.getTitle()
                        + StringDecoder.decode("") + loader.getName()
                        + StringDecoder.decode("") + loader.getPrice()
                        + StringDecoder.decode(""));
                retryNeeded = true;
            } else if (loader.hasFlag(8)) {
                this.reportLoaderEvent(loader, 3, 8);
                destroyed = entries.remove(entry);
                LogUtils.debug(StringDecoder.decode(""),
                        StringDecoder.decode("") + loader.getTitle()
                        + StringDecoder.decode("") + loader.getName()
                        + StringDecoder.decode("") + loader.getPrice()
                        + StringDecoder.decode(""));
                retryNeeded = true;
            } else if (loader.hasFlag(2)) {
                this.reportLoaderEvent(loader, 3, 2);
                destroyed = entries.remove(entry);
                LogUtils.debug(StringDecoder.decode(""),
                        StringDecoder.decode("") + loader.getTitle()
                        + StringDecoder.decode("") + loader.getName()
                        + StringDecoder.decode("") + loader.getPrice()
                        + StringDecoder.decode(""));
                retryNeeded = true;
            } else if (loader.hasFlag(16)) {
                this.reportLoaderEvent(loader, 3, 16);
                // Unlike the other branches, the result of remove is not kept; destroyed is forced
                // to false, so every flag-16 loader is also collected for the second removal pass.
                entries.remove(entry);
                LogUtils.debug(StringDecoder.decode(""),
                        StringDecoder.decode("") + loader.getTitle()
                        + StringDecoder.decode("") + loader.getName()
                        + StringDecoder.decode("") + loader.getPrice()
                        + StringDecoder.decode(""));
                retryNeeded = true;
                destroyed = false;
            } else if (loader.isReleased()) {
                this.reportLoaderEvent(loader, 2, 0);
                destroyed = entries.remove(entry);
                LogUtils.debug(StringDecoder.decode(""),
                        StringDecoder.decode("") + loader.getTitle()
                        + StringDecoder.decode("") + loader.getName()
                        + StringDecoder.decode("") + loader.getPrice()
                        + StringDecoder.decode(""));
                retryNeeded = true;
                shouldRetry = false;
            } else {
                destroyed = false;
                continue;
            }

            if (retryNeeded && shouldRetry) {
                AdLoader replacement = this.findFallbackLoader(loader);
                this.dispatchLoaderResult(entry.loader, replacement);
            }

            // Loaders whose remove call returned false, plus every flag-16 loader, are collected
            // for a second pass that removes by position key and name instead of by entry.
            if (retryNeeded && !destroyed) {
                retryLoaders.add(loader);
            }
        }

        // That pass also drops any other entry that shares a position key and name with a
        // collected loader, even if that entry passed every check.
        if (retryLoaders.size() != 0) {
            result = this.removeMatchingLoaders(entries, retryLoaders);
            retryLoaders.clear();
        }

        // Reloads run only when something was removed; when the set is null or empty afterwards,
        // onQueueEmpty is called first.
        if (retryNeeded) {
            if (result == null || result.size() == 0) {
                this.onQueueEmpty(index);
            }
            AdLoadManager2.loadAds(result, false);
        }

        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    /**
     * Empties the key's set but leaves the key mapped, so containsKey stays true and later adds
     * reuse the same set object. No reports, dispatches or reloads are triggered.
     */
    public void clearLoaders2(String sceneKey) {
        long startMs = System.currentTimeMillis();
        if (sceneKey == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        LogUtils.info(this.logTag,
                StringDecoder.decode("") + sceneKey
                + StringDecoder.decode(""));
        if (this.loaderSets.containsKey(sceneKey)) {
            ConcurrentSkipListSet<AdLoaderEntry> set = this.loaderSets.get(sceneKey);
            if (set != null) {
                set.clear();
                if (SdkCore.isTestMode()) {
                    LogUtils.info(this.logTag,
                            StringDecoder.decode("") + sceneKey
                            + StringDecoder.decode("") + set.toString());
                }
            }
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Like hasAvailableLoader but passes the title and subtitle, so keys in subtitle mode require
     * a matching entry.
     */
    public boolean hasMatchingLoader(String sceneKey, String sceneTitle, String sceneSubtitle) {
        long startMs = System.currentTimeMillis();
        boolean result = this.checkLoaderFor(sceneKey, sceneTitle, sceneSubtitle, !this.isCacheEnabled());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    /**
     * Removes one loader from a key's set, first through set.remove with a new entry built around
     * the loader; the skip-list set finds entries by comparison, so this works only if
     * AdLoaderEntry compares that entry equal to the stored one. On failure removeFromSet searches
     * by identity and replaces the map's set. In both cases loadAds then runs on the set object
     * fetched at the start.
     */
    public void removeLoader2(String sceneKey, AdLoader loader) {
        long startMs = System.currentTimeMillis();
        LogUtils.infoAtLevel(this.logTag, StringDecoder.decode("") + sceneKey, 2);
        if (sceneKey == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888878L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        if (this.loaderSets.containsKey(sceneKey)) {
            ConcurrentSkipListSet<AdLoaderEntry> set = this.loaderSets.get(sceneKey);
            if (SdkCore.isTestMode()) {
                LogUtils.infoAtLevel(this.logTag,
                        StringDecoder.decode("") + sceneKey
                        + StringDecoder.decode("") + set.toString(), 2);
            }
            // An empty set skips both the removal and the reload.
            if (!set.isEmpty()) {
                AdLoaderEntry entry = AdLoaderEntry.createNow(loader);
                boolean removed = set.remove(entry);
                LogUtils.infoAtLevel(this.logTag, StringDecoder.decode("") + removed, 2);
                if (removed) {
                    LogUtils.info(this.logTag, new StringBuilder()
                            .append(StringDecoder.decode(""))
                            .append(sceneKey)
                            .append(StringDecoder.decode(""))
                            .append(loader.getName())
                            .append(StringDecoder.decode(""))
                            .append(loader.getController() == null ? "" : loader.getController().getPositionId())
                            .append(StringDecoder.decode("")).toString());
                    if (SdkCore.isTestMode()) {
                        LogUtils.infoAtLevel(this.logTag,
                                StringDecoder.decode("")
                                + sceneKey + StringDecoder.decode("") + set.toString(), 2);
                    }
                } else {
                    this.removeFromSet(sceneKey, set, entry);
                    if (SdkCore.isTestMode()) {
                        LogUtils.infoAtLevel(this.logTag,
                                StringDecoder.decode("")
                                + sceneKey + StringDecoder.decode("") + this.loaderSets.get(sceneKey).toString(),
                                2);
                    }
                }
                AdLoadManager2.loadAds(set, false);
            }
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888878L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Returns the stored set object without purging, or null for a null or unknown key; changes
     * made through it change the pool.
     */
    public Set<AdLoaderEntry> getLoaders(String sceneKey) {
        long startMs = System.currentTimeMillis();
        Set<AdLoaderEntry> entries = this.getLoaderSet(sceneKey, false);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return entries;
    }

    /**
     * Tells whether a key can serve after a purge. In subtitle mode an entry must match the title
     * or subtitle, and when countPurchasedOnly is false it must also not be idle. Otherwise
     * countPurchasedOnly true accepts any remaining entry, and false needs one with available
     * count above zero. Example: two entries with no stock give true and false respectively. A
     * null key, an unknown key or a set empty after the purge gives false.
     */
    public boolean checkLoaderFor(String sceneKey, String sceneTitle, String sceneSubtitle, boolean countPurchasedOnly) {
        long startMs = System.currentTimeMillis();
        if (sceneKey == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return false;
        }
        if (this.loaderSets.containsKey(sceneKey)) {
            ConcurrentSkipListSet<AdLoaderEntry> entries = this.loaderSets.get(sceneKey);
            if (entries != null && !entries.isEmpty()) {
                entries = this.filterExpiredLoaders(entries);
            }
            if (entries != null && !entries.isEmpty()) {
                boolean isSubtitleScene = sceneKey.startsWith(StringDecoder.decode(""))
                        && AdConfigManager3.getInstance().isKeyInList(sceneTitle);
                if (isSubtitleScene) {
                    for (AdLoaderEntry entry : entries) {
                        AdLoader loader = entry.loader;
                        boolean matches = !TextUtils.isEmpty(loader.getTitle()) && loader.getTitle().equals(sceneTitle)
                                || !TextUtils.isEmpty(loader.getSubtitle()) && loader.getSubtitle().equals(sceneSubtitle);
                        if (!countPurchasedOnly && this.isLoaderIdle(loader) || !matches) {
                            continue;
                        }
                        long elapsedMs = System.currentTimeMillis() - startMs;
                        if (elapsedMs > 1766719888879L) {
                            System.out.println(elapsedMs + "");
                        }
                        return true;
                    }
                } else {
                    if (countPurchasedOnly) {
                        long elapsedMs = System.currentTimeMillis() - startMs;
                        if (elapsedMs > 1766719888879L) {
                            System.out.println(elapsedMs + "");
                        }
                        return true;
                    }
                    for (AdLoaderEntry entry : entries) {
                        if (entry.loader.getAvailableCount() > 0) {
                            long elapsedMs = System.currentTimeMillis() - startMs;
                            if (elapsedMs > 1766719888879L) {
                                System.out.println(elapsedMs + "");
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return false;
    }

    /**
     * checkLoaderFor with no title or subtitle and the caller's flag passed through as
     * countPurchasedOnly.
     */
    public boolean hasLoaderFor(String sceneKey, boolean includeAll) {
        long startMs = System.currentTimeMillis();
        boolean result = this.checkLoaderFor(sceneKey, null, null, includeAll);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return result;
    }

    /**
     * Null for a null or unknown key; otherwise the stored set, purged first only when
     * filterExpired is set and the set is non-empty. The purge changes and returns that same
     * object.
     */
    public Set<AdLoaderEntry> getLoaderSet(String sceneKey, boolean filterExpired) {
        long startMs = System.currentTimeMillis();
        if (sceneKey == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return null;
        }
        if (!this.loaderSets.containsKey(sceneKey)) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888879L) {
                System.out.println(elapsedMs + "");
            }
            return null;
        }
        ConcurrentSkipListSet<AdLoaderEntry> entries = this.loaderSets.get(sceneKey);
        if (filterExpired && entries != null && entries.size() > 0) {
            entries = this.filterExpiredLoaders(entries);
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1766719888879L) {
            System.out.println(elapsedMs + "");
        }
        return entries;
    }

    /**
     * Holds four static services built when the class is first initialized; each getter returns
     * the same object on every call. settings and cacheConfig are two separate AdLoaderManager2
     * instances exposed under different interfaces.
     */
    public static class ServiceLocator {
        private static final AdLoadManager3 settings = new AdLoaderManager2();
        private static final AdLoaderManager4 cacheConfig = new AdLoaderManager2();
        private static final AdLoaderManager3 statistics = new LoaderRegistry();
        private static final AdLoaderCache3 idFactory = new TimedAdCache();

        /**
         * Private so the holder cannot be instantiated; it is reached only through its static
         * getters.
         */
        private ServiceLocator() {
        }

        public static AdLoaderManager4 getCacheSettings() {
            long startMs = System.currentTimeMillis();
            AdLoaderManager4 config = cacheConfig;
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888877L) {
                System.out.println(elapsedMs + "");
            }
            return config;
        }

        public static AdLoaderManager3 getStatistics() {
            long startMs = System.currentTimeMillis();
            AdLoaderManager3 manager = statistics;
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888877L) {
                System.out.println(elapsedMs + "");
            }
            return manager;
        }

        public static AdLoadManager3 getSettings() {
            long startMs = System.currentTimeMillis();
            AdLoadManager3 manager = settings;
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888877L) {
                System.out.println(elapsedMs + "");
            }
            return manager;
        }

        public static AdLoaderCache3 getIdFactory() {
            long startMs = System.currentTimeMillis();
            AdLoaderCache3 factory = idFactory;
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1766719888877L) {
                System.out.println(elapsedMs + "");
            }
            return factory;
        }
    }
}
