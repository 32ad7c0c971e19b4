/*
 * Shared base for ad loaders that take part in a Baidu SDK bidding round. It keeps a per-loader
 * price, adds earlier bid records to request parameters, and reports a win or loss back to the SDK
 * ad object. A subclass exposes that SDK object by overriding fetchBiddingObject. getBiddingAd
 * wraps it for onWinBid and onLoseBid, which send it a map built from this loader's price and the
 * competing loader's eCPM. The price field is written only by parsePrice, which updatePrice calls
 * after an optional decryption with a key from the SdkCore config. getPriceLabel reads that field,
 * and readBiddingInfo copies reflected fields of the SDK object into AdExtraInfo.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 竞价广告加载器的抽象基类。
 */
public abstract class BaseBiddingLoader extends AdLoader {
    /**
     * Holds the price after division by 100. It starts at MIN_VALUE_SENTINEL, becomes UNSET_PRICE
     * for an empty price string, and becomes PARSE_FAILED_PRICE when parsing throws.
     */
    private double price; // 竞价价格
    // 未设置价格或解析失败时的特殊值，避免与有效价格冲突
    private static final double UNSET_PRICE = -1.0;
    /**
     * Written only by parsePrice. getPriceLabel has no branch of its own for it, so it falls
     * through to the final label together with real prices.
     */
    private static final double PARSE_FAILED_PRICE = -2.0;
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one. price keeps
     * this value until updatePrice runs for a bidding source, and getPriceLabel treats it as never
     * priced.
     */
    private static final double MIN_VALUE_SENTINEL = Double.MIN_VALUE; // 哨兵值，标识未初始化

    public BaseBiddingLoader(Context context, AdProvider config, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewParams params, String extraData) {
        super(context, config, item, listener, params, extraData);
        // Starting at the sentinel lets getPriceLabel tell apart loaders whose price was never
        // set, which includes every non-bidding source because updatePrice skips them.
        this.price = MIN_VALUE_SENTINEL;
    }

    /**
     * 抽象方法，由子类实现，用于获取竞价对象。
     */
    public Object getBiddingAd() {
        // Delegates to fetchBiddingObject and turns any Throwable, Errors included, into null.
        // onWinBid and onLoseBid then return without reporting anything.
        try {
            return fetchBiddingObject();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * 根据加载器的广告源返回对应的代码。
     */
    private int getLoaderStatusCode(AdLoader loader) {
        // Produces the status code stored in both report maps. It compares the provider's source
        // name with StringCipher strings in a fixed order and returns the code of the first one
        // that is equal. An unmatched name or a null loader yields 10.
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            AdProvider config = loader.getAdProvider();
            // A null provider returned by getAdProvider would throw a NullPointerException here,
            // because the null check only covers the loader.
            String provider = config.getSourceName();
            if (StringCipher.encrypt("").equals(provider)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1766719886297L) {
                    System.out.println(duration + "");
                }
                return 1;
            }
            if (StringCipher.encrypt("").equals(provider)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1766719886297L) {
                    System.out.println(duration + "");
                }
                return 2;
            }
            if (StringCipher.encrypt("").equals(provider)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1766719886297L) {
                    System.out.println(duration + "");
                }
                return 3;
            }
            if (StringCipher.encrypt("").equals(provider)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1766719886297L) {
                    System.out.println(duration + "");
                }
                return 4;
            }
            if (StringCipher.encrypt("").equals(provider)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1766719886297L) {
                    System.out.println(duration + "");
                }
                return 5;
            }
            if (StringCipher.encrypt("").equals(provider)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1766719886297L) {
                    System.out.println(duration + "");
                }
                return 9;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1766719886297L) {
                System.out.println(duration + "");
            }
            return 10;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
        return 10;
    }

    /**
     * 竞价成功回调处理。
     */
    private void onBiddingSuccessCallback(boolean success, String message, HashMap trackMap) {
        // Passed to the SDK as a BiddingListener through a method reference in onWinBid, so its
        // (boolean, String, HashMap) signature must keep matching that callback. It only logs in
        // test mode and ignores trackMap.
        long startTime = System.currentTimeMillis();
        if (SdkCore.isTestMode()) {
            LogUtils.debug(TAG
                    , StringCipher.encrypt("") + getAdProvider().getSourceName() + StringCipher.encrypt("") + positionId + StringCipher.encrypt("") + success + StringCipher.encrypt("") + message);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886298L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 竞价失败回调处理。
     */
    private void onBiddingFailCallback(boolean success, String message, HashMap trackMap) {
        // The loss counterpart of onBiddingSuccessCallback, bound in onLoseBid. It has the same
        // signature constraint and also only logs in test mode.
        long startTime = System.currentTimeMillis();
        if (SdkCore.isTestMode()) {
            LogUtils.debug(TAG
                    , StringCipher.encrypt("") + getAdProvider().getSourceName() + StringCipher.encrypt("") + positionId + StringCipher.encrypt("") + success + StringCipher.encrypt("") + message);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886298L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 通知广告展示失败。
     */
    public void notifyAdShowFailed(int errorCode, String errorMessage) {
        // A listener that implements AdShowListener receives the code and message wrapped in
        // AdError2. Any other listener gets the parameterless onAdShowFailed, which drops both
        // values. A null listener does nothing.
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdShowListener) {
                ((AdShowListener) adListener).onAdShowFailed(new AdError2(errorCode, errorMessage));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取价格标签，用于上报。
     */
    public final String getPriceLabel() {
        long startTime = System.currentTimeMillis();
        String label;
        // Exact double comparison is reliable here because price holds these constants only when
        // they are assigned directly, not when they are computed.
        if (price == UNSET_PRICE) {
            label = StringCipher.encrypt("");
        } else if (price == MIN_VALUE_SENTINEL) {
            // The never-priced case splits on isBiddingSource. PARSE_FAILED_PRICE and every parsed
            // price fall to the else branch. The label becomes the first entry of buildFailParams.
            label = isBiddingSource() ? StringCipher.encrypt("") : StringCipher.encrypt("");
        } else {
            label = StringCipher.encrypt("");
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
        return label;
    }

    /**
     * 判断当前加载器是否为竞价来源。
     */
    public final boolean isBiddingSource() {
        long startTime = System.currentTimeMillis();
        // Ad type 5 marks a bidding source. This flag gates updatePrice and selects which records
        // BidRecordManager returns in buildRequestParameters.
        boolean result = getAdType() == 5;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 是否支持竞价，始终为 true。
     */
    public boolean supportsBidding() {
        // Not final, so a subclass can override it. As written it has no condition and returns
        // true.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
        return true;
    }

    /**
     * 构建请求参数。
     */
    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder b = new RequestParameters.Builder();
        // Bid records are looked up by position type and bidding flag. A null result means the
        // builder gets no custom extensions and AdExtraInfo keeps whatever bid info it held
        // before.
        ArrayMap<String, String> bidInfoMap = BidRecordManager.getInstance().getBidInfo(getAdPositionType(), isBiddingSource());
        LogUtils.verbose(TAG
                , StringCipher.encrypt("") + adCodeId + StringCipher.encrypt("") + isBiddingSource() + StringCipher.encrypt("") + positionId + StringCipher.encrypt("") + (bidInfoMap != null ? bidInfoMap.toString() : ""));
        if (bidInfoMap != null) {
            // Copies four values into the builder as custom extensions. ArrayMap.get returns null
            // for a missing key, and that null is passed on as the extension value.
            b.addCustExt(StringCipher.encrypt(""), bidInfoMap.get(StringCipher.encrypt("")))
                    .addCustExt(StringCipher.encrypt(""), bidInfoMap.get(StringCipher.encrypt("")))
                    .addCustExt(StringCipher.encrypt(""), bidInfoMap.get(StringCipher.encrypt("")))
                    .addCustExt(StringCipher.encrypt(""), bidInfoMap.get(StringCipher.encrypt("")));
            // Stores the map's toString form, the same text that the verbose log above prints.
            AdExtraInfo.setBidInfo(bidInfoMap.toString());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
        return b;
    }

    /**
     * 更新竞价价格（仅对竞价来源生效），解密失败时使用原始价格。
     */
    public final void updatePrice(String encryptedPrice, String rawPrice) {
        long startTime = System.currentTimeMillis();
        // Non-bidding sources return here, leaving price at MIN_VALUE_SENTINEL.
        if (isBiddingSource()) {
            String decrypted = decryptPayload(encryptedPrice);
            // The decrypted text is preferred. When decryptPayload returns null or empty (no
            // payload, no key, API below 26, or a decryption failure), the raw price string is
            // parsed instead.
            double priceValue = parsePrice(TextUtils.isEmpty(decrypted) ? rawPrice : decrypted);
            // parsePrice has already stored the value in this class's price field. This call
            // passes the same value on to the inherited setter.
            setPrice(priceValue);
            if (SdkCore.isTestMode()) {
                LogUtils.debug(TAG
                        , StringCipher.encrypt("") + getAdProvider().getSourceName() + StringCipher.encrypt("") + positionId + StringCipher.encrypt("") + rawPrice + StringCipher.encrypt("") + encryptedPrice + StringCipher.encrypt("") + decrypted + StringCipher.encrypt("") + priceValue);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 解析价格并除以 100。
     */
    private double parsePrice(@Nullable String priceStr) {
        long startTime = System.currentTimeMillis();
        // Null or empty input stores and returns UNSET_PRICE without attempting to parse.
        if (priceStr == null || priceStr.isEmpty()) {
            price = UNSET_PRICE;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1766719886297L) {
                System.out.println(duration + "");
            }
            return UNSET_PRICE;
        }
        try {
            double parsed = Double.parseDouble(priceStr);
            // Divides by 100, so "1234" becomes 12.34. Negative or fractional strings parse as
            // well, for example "-50" becomes -0.5.
            price = parsed / 100d;
        } catch (Exception e) {
            // A malformed string such as "abc" throws NumberFormatException, which yields -2.0.
            // The field and the return value always agree.
            price = PARSE_FAILED_PRICE;
        }
        double result = price;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 解密价格数据：前 16 字节为 IV，其余为密文。
     */
    private String decryptPayload(String encryptedText) {
        long startTime = System.currentTimeMillis();
        // An empty payload returns null, which makes updatePrice fall back to the raw price.
        if (TextUtils.isEmpty(encryptedText)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1766719886298L) {
                System.out.println(duration + "");
            }
            return null;
        }
        // The key comes from the SdkCore config. A missing config or an empty key returns null.
        String secretKey = SdkCore.getConfig() != null ? SdkCore.getConfig().getPriceKey() : null;
        if (TextUtils.isEmpty(secretKey)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1766719886298L) {
                System.out.println(duration + "");
            }
            return null;
        }
        // java.util.Base64 is only available from API 26 (Android O). On older devices the method
        // skips decryption and returns null.
        if (secretKey != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (SdkCore.isTestMode()) {
                LogUtils.debug(TAG
                        , StringCipher.encrypt("") + getAdProvider().getSourceName() + StringCipher.encrypt("") + positionId + StringCipher.encrypt("") + encryptedText);
            }
            try {
                // Uses the URL-safe Base64 alphabet. The decoded bytes are split into a 16-byte IV
                // followed by the ciphertext.
                byte[] data = Base64.getUrlDecoder().decode(encryptedText);
                byte[] iv = Arrays.copyOfRange(data, 0, 16);
                // When fewer than 16 bytes are decoded, copyOfRange throws
                // IllegalArgumentException because from exceeds to. The catch below turns that
                // into null.
                byte[] encrypted = Arrays.copyOfRange(data, 16, data.length);
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                // The key bytes come from the key string in the charset named by StringCipher. A
                // length the cipher does not accept makes init throw, which is also caught.
                SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(StringCipher.encrypt("")), StringCipher.encrypt(""));
                Cipher cipher = Cipher.getInstance(StringCipher.encrypt(""));
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                byte[] decrypted = cipher.doFinal(encrypted);
                // Decodes the plaintext with the platform default charset, which is UTF-8 on
                // Android.
                String result = new String(decrypted);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1766719886298L) {
                    System.out.println(duration + "");
                }
                return result;
            } catch (Exception e) {
                // Any decode, key or padding failure is printed and ends in the null return below.
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886298L) {
            System.out.println(duration + "");
        }
        return null;
    }

    /**
     * 获取动态计算的竞价价格（乘以 100 取整）。
     */
    public int getPriceInCents(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        double currentPrice = Math.max(getEcpm(), 0D);
        int result;
        if (loader != null) {
            BigDecimal first = BigDecimal.valueOf(currentPrice);
            BigDecimal second = BigDecimal.valueOf(loader.getEcpm()).add(BigDecimal.valueOf(1));
            // The reported price is min(own, competitor + 1) times 100, truncated by intValue.
            // With own 5.0 and competitor 3.2 the result is min(5.0, 4.2) = 4.2, giving 420. With
            // own 3.0 the result is 300. BigDecimal.valueOf goes through Double.toString, so 4.2
            // stays exactly 4.2 and does not drop to 419.
            result = BigDecimal.valueOf(Math.min(first.doubleValue(), second.doubleValue())).multiply(BigDecimal.valueOf(100)).intValue();
            LogUtils.debug(TAG
                    , StringCipher.encrypt("") + getAdProvider().getSourceName() + StringCipher.encrypt("") + positionId + StringCipher.encrypt("") + result + StringCipher.encrypt("") + loader.getEcpm());
        } else {
            // Without a competitor the result is simply the clamped own eCPM times 100, so 2.567
            // gives 256 after truncation.
            result = BigDecimal.valueOf(currentPrice).multiply(BigDecimal.valueOf(100)).intValue();
            LogUtils.debug(TAG
                    , StringCipher.encrypt("") + getAdProvider().getSourceName() + StringCipher.encrypt("") + positionId + StringCipher.encrypt("") + result + StringCipher.encrypt(""));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 获取用于反射读取竞价信息的对象，默认返回 null。
     */
    public Object fetchBiddingObject() throws Throwable {
        // The default returns null. Loaders that do not override it skip win and loss reporting,
        // and readBiddingInfo stores nulls for them.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
        return null;
    }

    /**
     * 构建竞价失败上报参数。
     */
    public LinkedHashMap<String, Object> buildFailParams(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // LinkedHashMap keeps insertion order, so the SDK and the log see keys in the order of the
        // put calls below.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put(StringCipher.encrypt(""), getPriceLabel());
        if (loader != null) {
            // The competitor's eCPM times 100 is added only when a competing loader exists.
            params.put(StringCipher.encrypt(""), BigDecimal.valueOf(loader.getEcpm()).multiply(BigDecimal.valueOf(100)).intValue());
        }
        params.put(StringCipher.encrypt(""), getLoaderStatusCode(loader));
        // Current time in seconds since the epoch, narrowed to int.
        params.put(StringCipher.encrypt(""), (int) (System.currentTimeMillis() / 1000));
        // Auction mode is 4 with no competitor, 3 when the competitor is itself a bidding ad, and
        // 1 otherwise. buildSuccessParams repeats the same rule.
        int aucMode = 4;
        if (loader != null) {
            aucMode = loader.isBiddingAd() ? 3 : 1;
        }
        params.put(StringCipher.encrypt(""), aucMode);
        params.put(StringCipher.encrypt(""), 2);
        params.put(StringCipher.encrypt(""), 2);
        // Called even for a null loader. The entry is added only when the resolver returns a
        // non-null tag.
        String tag = LoaderTagResolver.encrypt(loader);
        if (tag != null) {
            params.put(StringCipher.encrypt(""), tag);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
        return params;
    }

    /**
     * 构建竞价成功上报参数。
     */
    public LinkedHashMap<String, Object> buildSuccessParams(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Same structure as buildFailParams, but it leads with getPriceInCents. It omits the
        // competitor price, the two constant entries and the tag.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put(StringCipher.encrypt(""), getPriceInCents(loader));
        params.put(StringCipher.encrypt(""), getLoaderStatusCode(loader));
        params.put(StringCipher.encrypt(""), (int) (System.currentTimeMillis() / 1000));
        int aucMode = 4;
        if (loader != null) {
            aucMode = loader.isBiddingAd() ? 3 : 1;
        }
        params.put(StringCipher.encrypt(""), aucMode);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
        return params;
    }

    /**
     * 上报竞价失败信息到广告源。
     */
    @Override
    public void onLoseBid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The superclass handler runs first. Reporting to the SDK happens only when a bidding
        // object is available.
        super.onLoseBid(loader);
        Object bidding = getBiddingAd();
        if (bidding == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1766719886297L) {
                System.out.println(duration + "");
            }
            return;
        }
        LinkedHashMap<String, Object> map = buildFailParams(loader);
        if (SdkCore.isTestMode()) {
            LogUtils.debug(TAG
                    , StringCipher.encrypt("") + getAdProvider().getSourceName() + StringCipher.encrypt("") + positionId + StringCipher.encrypt("") + map.toString());
        }
        if (map.get(StringCipher.encrypt("")) != null) {
            map.get(StringCipher.encrypt("")).toString();
        }
        // Binding the method reference makes the SDK call onBiddingFailCallback with its result.
        BiddingListener listener = this::onBiddingFailCallback;
        try {
            // Dispatches on the six SDK ad types that accept biddingFail. Any other object is only
            // logged as an error, and exceptions thrown by the SDK call are swallowed.
            if (bidding instanceof SplashAd) {
                ((SplashAd) (bidding)).biddingFail(map, listener);
            } else if (bidding instanceof NativeResponse) {
                ((NativeResponse) (bidding)).biddingFail(map, listener);
            } else if (bidding instanceof ExpressResponse) {
                ((ExpressResponse) (bidding)).biddingFail(map, listener);
            } else if (bidding instanceof RewardVideoAd) {
                ((RewardVideoAd) (bidding)).biddingFail(map, listener);
            } else if (bidding instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd) (bidding)).biddingFail(map, listener);
            } else if (bidding instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd) (bidding)).biddingFail(map, listener);
            } else {
                LogUtils.error(TAG
                        , StringCipher.encrypt("") + bidding);
            }
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报竞价成功信息到广告源。
     */
    @Override
    public void onWinBid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Mirrors onLoseBid: the superclass runs first, then the success map is sent through
        // biddingSuccess with onBiddingSuccessCallback as the listener.
        super.onWinBid(loader);
        Object bidding = getBiddingAd();
        if (bidding == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1766719886297L) {
                System.out.println(duration + "");
            }
            return;
        }
        LinkedHashMap<String, Object> map = buildSuccessParams(loader);
        if (SdkCore.isTestMode()) {
            LogUtils.debug(TAG
                    , StringCipher.encrypt("") + getAdProvider().getSourceName() + StringCipher.encrypt("") + positionId + StringCipher.encrypt("") + map.toString());
        }
        if (map.get(StringCipher.encrypt("")) != null) {
            map.get(StringCipher.encrypt("")).toString();
        }
        BiddingListener biddingListener = this::onBiddingSuccessCallback;
        try {
            // Uses the same six-type dispatch as onLoseBid. Unknown types are logged, and SDK
            // exceptions are swallowed.
            if (bidding instanceof SplashAd) {
                ((SplashAd) (bidding)).biddingSuccess(map, biddingListener);
            } else if (bidding instanceof NativeResponse) {
                ((NativeResponse) (bidding)).biddingSuccess(map, biddingListener);
            } else if (bidding instanceof ExpressResponse) {
                ((ExpressResponse) (bidding)).biddingSuccess(map, biddingListener);
            } else if (bidding instanceof RewardVideoAd) {
                ((RewardVideoAd) (bidding)).biddingSuccess(map, biddingListener);
            } else if (bidding instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd) (bidding)).biddingSuccess(map, biddingListener);
            } else if (bidding instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd) (bidding)).biddingSuccess(map, biddingListener);
            } else {
                LogUtils.error(TAG
                        , StringCipher.encrypt("") + bidding);
            }
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 从广告对象中反射读取竞价信息并存入 AdExtraInfo。
     */
    public void readBiddingInfo() {
        long startTime = System.currentTimeMillis();
        // All five values start as null and stay null unless every reflective read below succeeds.
        String firstField = null, secondField = null, thirdField = null, fourthField = null, fifthField = null;
        try {
            Object bidding = fetchBiddingObject();
            if (bidding != null) {
                // Field names come from StringCipher. A field missing from the SDK object makes
                // ReflectUtils throw, and the catch handles it.
                ReflectUtils reflect = ReflectUtils.reflect(bidding);
                Object firstFieldObj = reflect.field(StringCipher.encrypt("")).get();
                Object secondFieldObj = reflect.field(StringCipher.encrypt("")).get();
                Object thirdFieldObj = reflect.field(StringCipher.encrypt("")).get();
                Object fourthFieldObj = reflect.field(StringCipher.encrypt("")).get();
                Object fifthFieldObj = reflect.field(StringCipher.encrypt("")).get();
                Object sixthFieldObj = reflect.field(StringCipher.encrypt("")).get();
                reflect.field(StringCipher.encrypt("")).get();
                // Only String values are kept. Any other type, or a null value, becomes null. The
                // sixth value is only logged.
                firstField = firstFieldObj instanceof String ? (String) firstFieldObj : null;
                secondField = secondFieldObj instanceof String ? (String) secondFieldObj : null;
                thirdField = thirdFieldObj instanceof String ? (String) thirdFieldObj : null;
                fourthField = fourthFieldObj instanceof String ? (String) fourthFieldObj : null;
                fifthField = fifthFieldObj instanceof String ? (String) fifthFieldObj : null;
                LogUtils.debug(TAG
                        , StringCipher.encrypt("") + firstField + StringCipher.encrypt("") + secondField + StringCipher.encrypt("") + thirdField + StringCipher.encrypt("") + fourthField + StringCipher.encrypt("") + fifthField + StringCipher.encrypt("") + sixthFieldObj);
            }
        } catch (Throwable t) {
            // Because the assignments follow all of the reads, a failed read leaves all five
            // values null.
            LogUtils.debug(TAG
                    , StringCipher.encrypt(""));
        }
        // The setters are always called, so a missing bidding object or a failed read replaces any
        // earlier values with null.
        AdExtraInfo.setThirdField(thirdField);
        AdExtraInfo.setFifthField(fifthField);
        AdExtraInfo.setFourthField(fourthField);
        AdExtraInfo.setSecondField(secondField);
        AdExtraInfo.setFirstField(firstField);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 调试辅助：通过反射把对象字段拼接为字符串。
     */
    public String dumpFields(Object target) {
        long startTime = System.currentTimeMillis();
        // A null target throws a NullPointerException here.
        Class<?> targetClass = target.getClass();
        StringBuilder builder = new StringBuilder();
        // The system property named by StringCipher serves as the separator after the class name
        // and after each value. When the property is unset, the text "null" is appended.
        String propertyValue = System.getProperty(StringCipher.encrypt(""));
        builder.append(targetClass.getName()).append(StringCipher.encrypt("")).append(propertyValue);
        // getDeclaredFields covers only the target's own class, static fields included, and not
        // its superclasses. The order of the fields is unspecified.
        for (Field field : targetClass.getDeclaredFields()) {
            // setAccessible allows private fields to be read. A value that still cannot be read is
            // shown as null.
            field.setAccessible(true);
            builder.append("  ").append(field.getName()).append(StringCipher.encrypt(""));
            Object value = null;
            try {
                value = field.get(target);
            } catch (IllegalAccessException ignored) {
            }
            builder.append(value).append(propertyValue);
        }
        String result = builder.append(StringCipher.encrypt("")).toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719886297L) {
            System.out.println(duration + "");
        }
        return result;
    }

}
