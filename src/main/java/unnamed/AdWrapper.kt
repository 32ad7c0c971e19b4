/*
 * Wraps an AdLoadController so callers have one object for loading, showing and querying an ad
 * placement, and every controller event is logged and then passed on to a replaceable AdApi
 * listener. The property initializers first build the preference store and the ShakeDetector,
 * which gets this object as its callback, and only then is the controller built with an inner
 * listener, so those fields exist before any event arrives. For reward videos, a show registers
 * the detector on the gyroscope and counts the show in preferences, a shake sets a boolean
 * preference, and a close unregisters the sensor and reports a stored boolean together with device
 * info. A per-placement show cap read from preferences can refuse load requests; the listener then
 * gets a failure and an event record is uploaded. Most other methods forward to one controller
 * call and return false, zero or null when the controller is absent.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.global.AdSourceType
import org.json.JSONException
import org.json.JSONObject

class AdWrapper @JvmOverloads constructor(
    @JvmField val context: Context,
    adConfig: AdConfig4,
    viewParams: ViewParams? = null,
    listener: AdApi? = null
) : AdController {

    /**
     * The init block assigns this once to a freshly constructed controller and nothing reassigns
     * it. Every forwarding method still checks it for null and falls back to a default answer.
     */
    @JvmField
    val delegate: AdLoadController?

    // the controller, for its own listener's callbacks (they run after the constructor)
    private fun currentDelegate(): AdLoadController? = delegate
    /**
     * Copied from the config's positionKey at construction. requestAd and retryRequest use it for
     * the whitelist lookup and in their log lines.
     */
    @JvmField
    val positionId: String = adConfig.positionKey
    /**
     * One store, opened at construction and shared by the inner listener and onShake. The close
     * handler reads a boolean from it, and the load and shake handlers write booleans to it. Show
     * counts and cap settings are read from other stores that are opened on demand.
     */
    @JvmField
    val prefs: PreferenceStore = PreferenceStore(context, StringCipher.encrypt(""))
    /**
     * Built by ShakeDetector.getInstance with this wrapper as callback, so onShake below receives
     * its readings. The !! makes construction throw NullPointerException if getInstance returns
     * null. The detector is registered with a SensorManager only while a reward video is on
     * screen.
     */
    @JvmField
    val sensorListener: ShakeDetector = ShakeDetector.getInstance(context, this)!!
    /**
     * Read afresh at each callback and copied into a local first, so a replacement made through
     * setListener or this public field applies from the next event on.
     */
    @JvmField
    var listener: AdApi? = listener

    /**
     * Creates the controller with an anonymous AdListenerAdapter. Each override logs its event and
     * then calls the same method on the listener if one is set. onAdShowed and onAdClosed first do
     * reward-video sensor work, and onAdLoaded first resets a preference.
     */
    init {
        this.delegate = AdLoadController(context, adConfig, viewParams, object : AdListenerAdapter() {
            override fun onAdClicked() {
                // Every method in this class records its start time and, just before returning,
                // prints the elapsed milliseconds to standard output only if they exceed a fixed
                // threshold. This check never changes a result or the control flow.
                val startTime = System.currentTimeMillis()
                LogUtils.info(
                    StringCipher.encrypt(""),
                    StringCipher.encrypt("")
                )

                val currentListener: AdApi? = this@AdWrapper.listener
                if (currentListener != null) {
                    currentListener.onAdClicked()
                }

                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed > 1766719887824L) {
                    System.out.println("$elapsed" + "")
                }
            }

            // The reward-video teardown runs before the listener is told, so the listener's
            // onAdClosed sees the sensor already unregistered. Teardown is skipped when the
            // controller is absent or AppBootstrap.isEnabled() is false, and each of these two
            // cases writes its own log line. It is skipped silently when getLoaderInfo() returns
            // null or the source is not REWARD_VIDEO.
            override fun onAdClosed() {
                val startTime = System.currentTimeMillis()
                LogUtils.info(
                    StringCipher.encrypt(""),
                    StringCipher.encrypt("")
                )

                val delegate = currentDelegate()
                if (delegate != null) {
                    if (!AppBootstrap.isEnabled()) {
                        LogUtils.info(
                            StringCipher.encrypt(""),
                            StringCipher.encrypt("")
                        )
                    } else {
                        val info: AdInfo2? = delegate.getLoaderInfo()
                        if (info != null) {
                            if (info.adSourceType == AdSourceType.REWARD_VIDEO) {
                                // stop listening to the sensor while no reward video is shown
                                val detector = sensorListener
                                // Unregistering and setting sensorManager to null go together, so
                                // the next onAdShowed fetches the manager again. If the manager is
                                // already null, the detector was never registered by onAdShowed
                                // and nothing is unregistered.
                                val manager = detector.sensorManager
                                if (manager != null) {
                                    manager.unregisterListener(detector)
                                    detector.sensorManager = null
                                }
                                // Defaults to false when no value is stored. It is read after the
                                // detector is unregistered, so the report below carries the value
                                // as it stood when the sensor stopped.
                                val triggered = prefs.getBooleanOr(StringCipher.encrypt(""), false)
                                LogUtils.info(
                                    StringCipher.encrypt(""),
                                    StringCipher.encrypt("") + triggered
                                )
                                // A new ReportSender is created on each close. triggered is the
                                // only argument that varies; all the others are fixed.
                                val reporter = ReportSender(context)
                                reporter.reportDeviceInfo(false, null, false, triggered, false, true, null, null)
                            }
                        }
                    }
                } else {
                    LogUtils.info(
                        StringCipher.encrypt(""),
                        StringCipher.encrypt("")
                    )
                }

                val currentListener: AdApi? = this@AdWrapper.listener
                if (currentListener != null) {
                    currentListener.onAdClosed()
                }

                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed > 1766719887824L) {
                    System.out.println("$elapsed" + "")
                }
            }

            // The message is appended to the log text as given, and a null msg appears as "null"
            // through string concatenation. It is forwarded to the listener unchanged, null
            // included.
            override fun onAdFailed(msg: String?) {
                val startTime = System.currentTimeMillis()
                LogUtils.info(
                    StringCipher.encrypt(""),
                    StringCipher.encrypt("") + msg
                )

                val currentListener: AdApi? = this@AdWrapper.listener
                if (currentListener != null) {
                    currentListener.onAdFailed(msg)
                }

                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed > 1766719887824L) {
                    System.out.println("$elapsed" + "")
                }
            }

            override fun onAdLoaded() {
                val startTime = System.currentTimeMillis()
                LogUtils.info(
                    StringCipher.encrypt(""),
                    StringCipher.encrypt("")
                )
                // Each successful load resets this boolean preference to false before the listener
                // hears of the load.
                prefs.putBoolean(StringCipher.encrypt(""), false)

                val currentListener: AdApi? = this@AdWrapper.listener
                if (currentListener != null) {
                    currentListener.onAdLoaded()
                }

                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed > 1766719887824L) {
                    System.out.println("$elapsed" + "")
                }
            }

            // This is the variant without arguments. The overload taking an AdError2 is handled
            // separately further down.
            override fun onAdShowFailed() {
                val startTime = System.currentTimeMillis()
                LogUtils.info(
                    StringCipher.encrypt(""),
                    StringCipher.encrypt("")
                )

                val currentListener: AdApi? = this@AdWrapper.listener
                if (currentListener != null) {
                    currentListener.onAdShowFailed()
                }

                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed > 1766719887824L) {
                    System.out.println("$elapsed" + "")
                }
            }

            // The reward-video setup runs before the listener's onAdShowed. It is skipped when the
            // controller is absent, when AppBootstrap is disabled, when getLoaderInfo() returns
            // null, or when the source is not REWARD_VIDEO, and each of these skips writes a log
            // line.
            override fun onAdShowed() {
                val startTime = System.currentTimeMillis()
                LogUtils.info(
                    StringCipher.encrypt(""),
                    StringCipher.encrypt("")
                )
                val delegate = currentDelegate()
                if (delegate == null) {
                    val tag = StringCipher.encrypt("")
                    val message = StringCipher.encrypt("")
                    LogUtils.info(tag, message)
                } else {
                    if (!AppBootstrap.isEnabled()) {
                        val tag = StringCipher.encrypt("")
                        val message = StringCipher.encrypt("")
                        LogUtils.info(tag, message)
                    } else {
                        val info: AdInfo2? = delegate.getLoaderInfo()
                        if (info != null) {
                            if (info.adSourceType == AdSourceType.REWARD_VIDEO) {
                                // listen to the sensor while the reward video is shown
                                val detector = sensorListener
                                val contextRef = detector.contextRef
                                // Registration needs the detector's context reference to still
                                // resolve. If that context is gone, registration is skipped, but
                                // the risk query and the show counting below still run.
                                if (contextRef != null && contextRef.get() != null) {
                                    // The manager is fetched once and kept on the detector.
                                    // onAdClosed clears it again, so each reward video after a
                                    // close fetches a new one.
                                    if (detector.sensorManager == null) {
                                        val service = contextRef.get()!!.getSystemService(StringCipher.encrypt(""))
                                        // When getSystemService returns null, the handler throws
                                        // NullPointerException after its timing check. The risk
                                        // query, the show count and the forwarding to the listener
                                        // are then all skipped for this show.
                                        if (service == null) {
                                            val error = NullPointerException(StringCipher.encrypt(""))
                                            val elapsed = System.currentTimeMillis() - startTime
                                            if (elapsed > 1766719887824L) {
                                                System.out.println("$elapsed" + "")
                                            }
                                            throw error
                                        }
                                        // The cast throws ClassCastException if the returned
                                        // service is not a SensorManager.
                                        detector.sensorManager = service as SensorManager
                                    }
                                    val manager = detector.sensorManager!!
                                    // sensor type 4 is the gyroscope, delay 3 the normal rate
                                    manager.registerListener(detector, manager.getDefaultSensor(4), 3)
                                }
                                // Runs on every reward-video show, whether or not the sensor was
                                // registered.
                                IndicatorRequester(context).queryUserRiskInfo(false)
                                // The show count lives in a separate store, keyed by the value of
                                // AppBootstrap.getTimestamp(). checkCanShow and saveAdRecord read
                                // their show count with that same key. For example, a stored 2 is
                                // rewritten as 3, and 3 is what gets logged.
                                val store = PreferenceStore(context, StringCipher.encrypt(""))
                                val shownCount = store.getInt(AppBootstrap.getTimestamp())
                                store.putInt(AppBootstrap.getTimestamp(), shownCount + 1)
                                val tag = StringCipher.encrypt("")
                                val message = StringCipher.encrypt("") + (shownCount + 1)
                                LogUtils.info(tag, message)
                            } else {
                                // Only a log line is written for sources that are not reward
                                // video: no sensor, no risk query and no count.
                                val tag = StringCipher.encrypt("")
                                val message = StringCipher.encrypt("")
                                LogUtils.info(tag, message)
                            }
                        } else {
                            val tag = StringCipher.encrypt("")
                            val message = StringCipher.encrypt("")
                            LogUtils.info(tag, message)
                        }
                    }
                }

                val currentListener: AdApi? = this@AdWrapper.listener
                if (currentListener != null) {
                    currentListener.onAdShowed()
                }

                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed > 1766719887824L) {
                    System.out.println("$elapsed" + "")
                }
            }

            // The remaining overrides up to onVideoFinish only log and forward, with no other side
            // effects.
            override fun onRewardFinish() {
                val startTime = System.currentTimeMillis()
                LogUtils.info(
                    StringCipher.encrypt(""),
                    StringCipher.encrypt("")
                )

                val currentListener: AdApi? = this@AdWrapper.listener
                if (currentListener != null) {
                    currentListener.onRewardFinish()
                }

                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed > 1766719887824L) {
                    System.out.println("$elapsed" + "")
                }
            }

            override fun onSkippedVideo() {
                val startTime = System.currentTimeMillis()
                LogUtils.info(
                    StringCipher.encrypt(""),
                    StringCipher.encrypt("")
                )

                val currentListener: AdApi? = this@AdWrapper.listener
                if (currentListener != null) {
                    currentListener.onSkippedVideo()
                }

                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed > 1766719887824L) {
                    System.out.println("$elapsed" + "")
                }
            }

            override fun onStimulateSuccess() {
                val startTime = System.currentTimeMillis()
                LogUtils.info(
                    StringCipher.encrypt(""),
                    StringCipher.encrypt("")
                )

                val currentListener: AdApi? = this@AdWrapper.listener
                if (currentListener != null) {
                    currentListener.onStimulateSuccess()
                }

                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed > 1766719887824L) {
                    System.out.println("$elapsed" + "")
                }
            }

            override fun onVideoFinish() {
                val startTime = System.currentTimeMillis()
                LogUtils.info(
                    StringCipher.encrypt(""),
                    StringCipher.encrypt("")
                )

                val currentListener: AdApi? = this@AdWrapper.listener
                if (currentListener != null) {
                    currentListener.onVideoFinish()
                }

                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed > 1766719887824L) {
                    System.out.println("$elapsed" + "")
                }
            }

            // The log line includes error.message only when an error object is present. A null
            // error is still forwarded to the listener as null.
            override fun onAdShowFailed(error: AdError2?) {
                val startTime = System.currentTimeMillis()
                val tag: String
                val message: String
                if (error != null) {
                    tag = StringCipher.encrypt("")
                    message = StringCipher.encrypt("") + error.message
                } else {
                    tag = StringCipher.encrypt("")
                    message = StringCipher.encrypt("")
                }
                LogUtils.info(tag, message)

                val currentListener: AdApi? = this@AdWrapper.listener
                if (currentListener != null) {
                    currentListener.onAdShowFailed(error)
                }

                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed > 1766719887824L) {
                    System.out.println("$elapsed" + "")
                }
            }

        })
    }

    /**
     * Calls showDebugToast on the controller. Without a controller it does nothing.
     */
    fun pauseAd() {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            delegate.showDebugToast()
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887826L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Returns the controller's isBidding() result, or false without a controller.
     */
    fun isLoaded(): Boolean {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            val result = delegate.isBidding()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return false
        }
    }

    /**
     * Calls reloadCurrentLoader on the controller. Without a controller it does nothing.
     */
    fun play() {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            delegate.reloadCurrentLoader()
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887826L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Passing null stops forwarding from the next event on. A callback already running keeps the
     * listener it copied when it began.
     */
    fun setListener(listener: AdApi?) {
        val startTime = System.currentTimeMillis()
        this.listener = listener
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Called by the ShakeDetector registered in onAdShowed. It formats the three axis values into
     * a log line and sets a boolean preference in prefs to true. Nothing is forwarded to the
     * listener.
     */
    override fun onShake(x: Int, y: Int, z: Int) {
        val startTime = System.currentTimeMillis()
        val message: String = String.format(StringCipher.encrypt(""), x, y, z)
        LogUtils.info(StringCipher.encrypt(""), message)
        prefs.putBoolean(StringCipher.encrypt(""), true)
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Returns the controller's getChainLength(), or 0 without a controller.
     */
    fun getAdCount(): Int {
        val startTime = System.currentTimeMillis()
        var result: Int = 0
        if (delegate != null) {
            result = delegate.getChainLength()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Calls closeAd on the controller, so it does not start a load itself. Without a controller it
     * does nothing.
     */
    fun loadAd() {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            delegate.closeAd()
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887826L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Calls releaseCompact on the controller. Without a controller it does nothing.
     */
    fun preload() {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            delegate.releaseCompact()
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Returns getLoadCount(adId) from the controller, or 0 without a controller. setUserId calls
     * incrementLoadCount with the same kind of argument.
     */
    fun getAdPriority(adId: String?): Int {
        val startTime = System.currentTimeMillis()
        var result: Int = 0
        if (delegate != null) {
            result = delegate.getLoadCount(adId)
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Returns the controller's getSlotId(), or null without a controller.
     */
    fun getAdSourceId(): String? {
        val startTime = System.currentTimeMillis()
        var result: String? = null
        if (delegate != null) {
            result = delegate.getSlotId()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Returns the controller's hasReadyLoader(), or false without a controller.
     */
    fun isClosed(): Boolean {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            val result = delegate.hasReadyLoader()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887826L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887826L) {
                System.out.println("$elapsed" + "")
            }
            return false
        }
    }

    /**
     * Passes key to getRequestName on the controller and returns its result, or null without a
     * controller.
     */
    fun getExtraValue(key: String?): String? {
        val startTime = System.currentTimeMillis()
        var result: String? = null
        if (delegate != null) {
            result = delegate.getRequestName(key)
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Returns the controller's AdProvider, or null without a controller.
     */
    fun getAdInfo(): AdProvider? {
        val startTime = System.currentTimeMillis()
        var result: AdProvider? = null
        if (delegate != null) {
            result = delegate.getAdInfo()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Returns getPositionKey() from the controller, the same value getToken returns, or null
     * without a controller.
     */
    fun getAdId(): String? {
        val startTime = System.currentTimeMillis()
        var result: String? = null
        if (delegate != null) {
            result = delegate.getPositionKey()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Returns the controller's hasHighEcpmItem(), or false without a controller.
     */
    fun isExpired(): Boolean {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            val result = delegate.hasHighEcpmItem()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return false
        }
    }

    /**
     * Returns the controller's getAdTypeName(), or null without a controller.
     */
    fun getAdType(): String? {
        val startTime = System.currentTimeMillis()
        var result: String? = null
        if (delegate != null) {
            result = delegate.getAdTypeName()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Returns the controller's isInitialized(), or false without a controller. isLoaded is the
     * method that calls the controller's isBidding().
     */
    fun isBidding(): Boolean {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            val result = delegate.isInitialized()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return false
        }
    }

    /**
     * Returns the controller's getStateBinary(), or null without a controller.
     */
    fun getPlacement(): String? {
        val startTime = System.currentTimeMillis()
        var result: String? = null
        if (delegate != null) {
            result = delegate.getStateBinary()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Returns the controller's getLog(), or null without a controller.
     */
    fun getTitle(): String? {
        val startTime = System.currentTimeMillis()
        var result: String? = null
        if (delegate != null) {
            result = delegate.getLog()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Calls releaseTemp on the controller. Without a controller it does nothing.
     */
    fun recycle() {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            delegate.releaseTemp()
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    fun getToken(): String? {
        val startTime = System.currentTimeMillis()
        var result: String? = null
        if (delegate != null) {
            result = delegate.getPositionKey()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Returns the controller's isCached2(), or false without a controller. isShowing calls
     * isCached instead.
     */
    fun hasCache(): Boolean {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            val result = delegate.isCached2()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return false
        }
    }

    /**
     * Returns the controller's getRetryCount(), or 0 without a controller.
     */
    fun getMaxCount(): Int {
        val startTime = System.currentTimeMillis()
        var result: Int = 0
        if (delegate != null) {
            result = delegate.getRetryCount()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Returns whatever obtainLoader() gives, or null without a controller. setLoader is the way to
     * store a loader.
     */
    fun getLoader(): AdLoader? {
        val startTime = System.currentTimeMillis()
        var result: AdLoader? = null
        if (delegate != null) {
            result = delegate.obtainLoader()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Starts a load through reloadAd2, but when AppBootstrap is enabled it first applies the show
     * cap for whitelisted placements. retryRequest uses the same gate around resetAndRefresh.
     */
    fun requestAd() {
        val startTime = System.currentTimeMillis()
        // Returns without requesting anything when the controller is absent.
        if (context == null || delegate == null) {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return
        }
        // When AppBootstrap is disabled, the cap is skipped and the controller reloads at once.
        if (!AppBootstrap.isEnabled()) {
            delegate.reloadAd2()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return
        }
        // checkCanShow is evaluated even for placements that are not whitelisted, because its
        // result is logged below in every case.
        val canShow = checkCanShow()
        LogUtils.info(
            StringCipher.encrypt(""),
            StringCipher.encrypt("") + AppBootstrap.isInWhitelist(positionId)
        )
        LogUtils.info(
            StringCipher.encrypt(""),
            StringCipher.encrypt("") + canShow
        )
        LogUtils.info(
            StringCipher.encrypt(""),
            StringCipher.encrypt("") + positionId
        )
        // Example: a whitelisted placement with a stored limit of 3, a show count of 3 and neither
        // override flag set gives checkCanShow false. The listener then gets onAdFailed,
        // saveAdRecord uploads a record, and no reload happens. If no listener is set, neither the
        // callback nor the upload happens, and there is still no reload.
        if (AppBootstrap.isInWhitelist(positionId) && !canShow) {
            val currentListener = listener
            if (currentListener != null) {
                currentListener.onAdFailed(StringCipher.encrypt(""))
                saveAdRecord()
            }
        } else {
            delegate.reloadAd2()
        }

        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Passes the loader, which may be null, to setCachedLoader on the controller. Without a
     * controller it does nothing.
     */
    fun setLoader(loader: AdLoader?) {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            delegate.setCachedLoader(loader)
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Reads loadInfo from the controller's current loader. It returns null when either the
     * controller or the loader is missing, or when loadInfo itself is null.
     */
    fun getAdSource(): AdInfo2? {
        val startTime = System.currentTimeMillis()
        var result: AdInfo2? = null
        if (delegate != null && delegate.obtainLoader() != null) {
            result = delegate.obtainLoader()!!.loadInfo
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887826L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887826L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Returns the controller's isAdReady(), or false without a controller.
     */
    fun isAvailable(): Boolean {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            val result = delegate.isAdReady()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return false
        }
    }

    /**
     * Returns the controller's isFailed(), or false without a controller.
     */
    fun isLoading(): Boolean {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            val result = delegate.isFailed()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return false
        }
    }

    /**
     * Applies the same gate as requestAd, but refreshes through resetAndRefresh. The whitelist is
     * looked up once and the result reused for logging and the decision.
     */
    fun retryRequest() {
        val startTime = System.currentTimeMillis()
        if (context == null || delegate == null) {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return
        }
        if (!AppBootstrap.isEnabled()) {
            delegate.resetAndRefresh()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return
        }
        val canShow = checkCanShow()
        val inWhitelist = AppBootstrap.isInWhitelist(positionId)
        LogUtils.info(
            StringCipher.encrypt(""),
            StringCipher.encrypt("") + inWhitelist
        )
        LogUtils.info(
            StringCipher.encrypt(""),
            StringCipher.encrypt("") + canShow
        )
        LogUtils.info(
            StringCipher.encrypt(""),
            StringCipher.encrypt("") + positionId
        )
        if (inWhitelist && !canShow) {
            val currentListener = listener
            if (currentListener != null) {
                currentListener.onAdFailed(StringCipher.encrypt(""))
                saveAdRecord()
            }
        } else {
            delegate.resetAndRefresh()
        }

        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Passes the item, which may be null, and both numbers to the controller unchanged. Without a
     * controller it does nothing.
     */
    fun applyHighEcpmConfig(
        item: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem?,
        basePrice: Long,
        bufferTime: Long
    ) {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            delegate.setHighEcpmConfig(item, basePrice, bufferTime)
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Calls reloadAd, not the reloadAd2 that requestAd uses. Without a controller it does nothing.
     */
    fun resume() {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            delegate.reloadAd()
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Returns 0.0 without a controller. With one, it returns the controller's value, which may be
     * null.
     */
    fun getEcpm(): Double? {
        val startTime = System.currentTimeMillis()
        var result: Double? = 0.0
        if (delegate != null) {
            result = delegate.getEcpm()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Returns the controller's isPaused(), or false without a controller.
     */
    fun isRewarded(): Boolean {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            val result = delegate.isPaused()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return false
        }
    }

    /**
     * Returns getPositionId() from the controller, which may differ from the positionId field.
     * Returns null without a controller.
     */
    fun getAdName(): String? {
        val startTime = System.currentTimeMillis()
        var result: String? = null
        if (delegate != null) {
            result = delegate.getPositionId()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Passes userId to incrementLoadCount on the controller. Without a controller it does nothing.
     */
    fun setUserId(userId: String?) {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            delegate.incrementLoadCount(userId)
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Returns the controller's isCached(), or false without a controller.
     */
    fun isShowing(): Boolean {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            val result = delegate.isCached()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return false
        }
    }

    /**
     * Calls postDestroy on the controller. Without a controller it does nothing.
     */
    fun clearCache() {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            delegate.postDestroy()
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Passes data to incrementCount on the controller. Without a controller it does nothing.
     */
    fun setCustomData(data: String?) {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            delegate.incrementCount(data)
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Builds a record from six fields of the stored JSON text plus the current show count, then
     * uploads it through SdkCore.uploadEvent. A JSONException while parsing or filling the record
     * is caught and printed, and the upload and log are then skipped.
     */
    fun saveAdRecord() {
        val startTime = System.currentTimeMillis()
        try {
            val store = PreferenceStore(context, StringCipher.encrypt(""))
            val storedJson = AppBootstrap.readStoredId(context)
            // The stored text must parse as a JSON object, otherwise the constructor throws
            // JSONException and nothing is sent.
            val stored = JSONObject(storedJson)
            // Each opt call supplies a default, so a missing field becomes "", 0 or false instead
            // of stopping the record.
            val firstString = stored.optString(StringCipher.encrypt(""), "")
            val secondString = stored.optString(StringCipher.encrypt(""), "")
            val firstInt = stored.optInt(StringCipher.encrypt(""), 0)
            val firstFlag = stored.optBoolean(StringCipher.encrypt(""), false)
            val secondFlag = stored.optBoolean(StringCipher.encrypt(""), false)
            val secondInt = stored.optInt(StringCipher.encrypt(""), 0)
            // This count is read with the same key that onAdShowed increments.
            val shownCount = store.getInt(AppBootstrap.getTimestamp())
            val record = JSONObject()
            record.put(StringCipher.encrypt(""), firstString)
            record.put(StringCipher.encrypt(""), secondString)
            record.put(StringCipher.encrypt(""), firstInt)
            record.put(StringCipher.encrypt(""), firstFlag)
            record.put(StringCipher.encrypt(""), secondFlag)
            record.put(StringCipher.encrypt(""), secondInt)
            record.put(StringCipher.encrypt(""), shownCount)
            SdkCore.uploadEvent(StringCipher.encrypt(""), record)
            LogUtils.info(
                StringCipher.encrypt(""),
                StringCipher.encrypt("") + record
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Returns the controller's isLoadFinished(), or false without a controller. This differs from
     * checkCanShow, which applies the preference-based cap.
     */
    fun canShow(): Boolean {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            val result = delegate.isLoadFinished()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return false
        }
    }

    /**
     * Shows through showAd with -1 as the id argument.
     */
    fun show(activity: Activity?) {
        val startTime = System.currentTimeMillis()
        showAd(activity, -1)
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Returns the controller's isAllReady(). Unlike the other boolean getters, it answers true
     * when there is no controller.
     */
    fun isAllowed(): Boolean {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            val result = delegate.isAllReady()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return true
        }
    }

    /**
     * Returns the controller's isLoading(), or false without a controller.
     */
    fun isPreloaded(): Boolean {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            val result = delegate.isLoading()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return false
        }
    }

    /**
     * Returns the ViewParams that the controller's getListener() gives back, or null without a
     * controller.
     */
    fun getConfig(): ViewParams? {
        val startTime = System.currentTimeMillis()
        var result: ViewParams? = null
        if (delegate != null) {
            result = delegate.getListener()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Passes key to appendLog on the controller and returns its result, or null without a
     * controller.
     */
    fun getRawValue(key: String?): String? {
        val startTime = System.currentTimeMillis()
        var result: String? = null
        if (delegate != null) {
            result = delegate.appendLog(key)
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return result
        }
    }

    /**
     * Decides whether the cap allows another load, testing in a fixed order. The blocked flag wins
     * and returns false. Next, the unlimited flag returns true. A limit of zero or less means no
     * cap and returns true. Otherwise the call is allowed only while the show count is below the
     * limit. Each outcome writes its own log line.
     */
    fun checkCanShow(): Boolean {
        val startTime = System.currentTimeMillis()
        val store = PreferenceStore(context, StringCipher.encrypt(""))
        val limit = store.getInt(StringCipher.encrypt(""))
        val shownCount = store.getInt(AppBootstrap.getTimestamp())
        val blocked = store.getBoolean(StringCipher.encrypt(""))
        val unlimited = store.getBoolean(StringCipher.encrypt(""))
        if (blocked) {
            LogUtils.info(
                StringCipher.encrypt(""),
                StringCipher.encrypt("")
            )
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return false
        } else if (unlimited) {
            LogUtils.info(
                StringCipher.encrypt(""),
                StringCipher.encrypt("")
            )
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return true
        } else if (limit <= 0) {
            LogUtils.info(
                StringCipher.encrypt(""),
                StringCipher.encrypt("")
            )
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return true
        } else if (shownCount < limit) {
            LogUtils.info(
                StringCipher.encrypt(""),
                StringCipher.encrypt("")
            )
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return true
        } else {
            LogUtils.info(
                StringCipher.encrypt(""),
                StringCipher.encrypt("")
            )
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1766719887825L) {
                System.out.println("$elapsed" + "")
            }
            return false
        }
    }

    /**
     * Passes key to loadAd on the controller, so this is where a load with a key starts. Without a
     * controller it does nothing.
     */
    fun setExtra(key: String?) {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            delegate.loadAd(key)
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Passes the activity, which may be null, and id straight to loadAdWithRequest. Without a
     * controller it does nothing.
     */
    fun showAd(activity: Activity?, id: Int) {
        val startTime = System.currentTimeMillis()
        if (delegate != null) {
            delegate.loadAdWithRequest(activity, id)
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
    }

    /**
     * Returns the listener currently set, which may be null.
     */
    fun getListener(): AdApi? {
        val startTime = System.currentTimeMillis()
        val result: AdApi? = listener
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1766719887825L) {
            System.out.println("$elapsed" + "")
        }
        return result
    }
}
