/*
 * Loads one native ad through the TTAdSdk bidding flow. getRequestId asks the ad manager for a
 * bidding token built from an ad slot, and onBidFinished then loads the ad with a freshly built
 * slot. On success the first ad is stored, its media extra info is applied, it is wrapped in a
 * CsjNativeAd and the listener is told the ad loaded. An error or an empty result clears the load
 * state and reports an error. getAdData pulls a JSON object out of the loaded ad by reflection,
 * the static helpers read and write the loader's fields for the anonymous listener, and destroy
 * releases the ad before the base class cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtNativeAdLoader extends BaseAdLoader {
	/**
	 * Null until a load succeeds; destroy checks for that, while getMediaExtraInfo3 reads it
	 * unchecked.
	 */
	private TTNativeAd nativeAd;
	/**
	 * Built on load from the ad, the loader's adListener and the loader itself.
	 */
	private BaseAdView adWrapper;
	
	public TtNativeAdLoader(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewParams viewParams, String sceneId) {
		super(context, provider, positionConfigItem, listener, viewParams, sceneId);
	}
	
	/**
	 * Builds the slot from the base class's codeId, a 600 by 257 image size and an ad count of
	 * one, then lets applyBuilderSettings add the base class's options before build.
	 */
	private AdSlot buildAdSlot6() {
	    // Each method here times itself and prints the elapsed milliseconds only when they exceed
	    // a fixed threshold.
	    long _startTime = System.currentTimeMillis();
	    
		AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(2).setAdCount(1);
		// TextUtils.isEmpty counts both null and "" as absent, so withBid is added only when adm
		// holds a value.
		if (!TextUtils.isEmpty(adm)) {
			builder.withBid(adm);
		}
		applyBuilderSettings(builder);
		AdSlot adSlot = builder.build();
		
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	    return adSlot;
	}
	
	@Override
	public String getRequestId() {
	    long _startTime = System.currentTimeMillis();
	    
		// A slot is built just for the token request; onBidFinished builds another, so each
		// reflects codeId and adm as they are at that call.
		String ret = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), false, 2);
		
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	    return ret;
	}
	
	@Override
	public void onBidFinished() {
	    long _startTime = System.currentTimeMillis();
	    
		// The outcome comes back through the listener: onError for a failure, onNativeAdLoad for a
		// result list.
		getAdNative().loadNativeAd(buildAdSlot6(), new TTAdNative.NativeAdListener() {
			@Override
			public void onError(int errorCode, String message) {
			    long _startTime = System.currentTimeMillis();
			    
				// State is reset before the error is reported; the message joins the error code
				// and SDK message with a fixed string between them.
				resetAdState(TtNativeAdLoader.this);
				reportLoadError(TtNativeAdLoader.this, errorCode + StringCipher.encrypt("") + message);
				
			    long _endTime = System.currentTimeMillis();
			    {
			      long _duration = _endTime - _startTime;
			      if (_duration > 1766719891112L)
			        System.out.println(_duration + "");
			    }
			}
			
			@Override
			public void onNativeAdLoad(List<TTNativeAd> list) {
			    long _startTime = System.currentTimeMillis();
			    
				// A null or empty list is treated as a failure, like onError.
				if (list == null || list.isEmpty()) {
					resetAdStateQuietly(TtNativeAdLoader.this);
					reportLoadErrorWrapped(TtNativeAdLoader.this, StringCipher.encrypt(""));
					
				    long _endTime = System.currentTimeMillis();
				    {
				      long _duration = _endTime - _startTime;
				      if (_duration > 1766719891112L)
				        System.out.println(_duration + "");
				    }
					return;
				}
				// Only the first ad is used, in line with setAdCount(1); the field must be set
				// here because the next lines read nativeAd directly.
				setNativeAd(TtNativeAdLoader.this, list.get(0));
				applyExtras(nativeAd.getMediaExtraInfo());
				setAdWrapper(TtNativeAdLoader.this, new CsjNativeAd(nativeAd, getBiddingListener(TtNativeAdLoader.this), TtNativeAdLoader.this));
				LogUtils.info(getSlotId(TtNativeAdLoader.this), StringCipher.encrypt(""));
				// The check goes through getLoadListener and the call through getAdListener; both
				// return the same adListener field.
				if (getLoadListener(TtNativeAdLoader.this) != null) {
					getAdListener(TtNativeAdLoader.this).onAdLoaded();
				}
				
			    long _endTime = System.currentTimeMillis();
			    {
			      long _duration = _endTime - _startTime;
			      if (_duration > 1766719891112L)
			        System.out.println(_duration + "");
			    }
			}
		});
		
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	}
	
	@Override
	public void destroy() {
	    long _startTime = System.currentTimeMillis();
	    
		// nativeAd stays null if no load succeeded, so only a loaded ad is destroyed; the base
		// class cleanup runs either way.
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		super.destroy();
		
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	}
	
	@Override
	public void initActivity(Activity activity) {
	    long _startTime = System.currentTimeMillis();
	    
		super.initActivity(activity);
		
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	}
	
	@Override
	public Object getAdData() throws Throwable {
	    long _startTime = System.currentTimeMillis();
	    
		JSONObject ret = getMediaExtraInfo3();
		
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	    return ret;
	}
	
	/**
	 * Follows two field reads and one no-argument method call on the loaded ad through
	 * ReflectUtils, each member named by a StringCipher result; the method result is taken as a
	 * JSONObject.
	 */
	public JSONObject getMediaExtraInfo3() throws Throwable {
	    long _startTime = System.currentTimeMillis();
	    
		Object fieldValue = ReflectUtils.reflect(nativeAd).field(StringCipher.encrypt("")).get();
		Object nestedFieldValue = ReflectUtils.reflect(fieldValue).field(StringCipher.encrypt("")).get();
		JSONObject ret = ReflectUtils.reflect(nestedFieldValue).method(StringCipher.encrypt("")).get();
		
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	    return ret;
	}
	
	/**
	 * getBiddingListener and getLoadListener read the same adListener field as this helper.
	 */
	public static AdListener getAdListener(TtNativeAdLoader loader) {
	    long _startTime = System.currentTimeMillis();
	    
	    AdListener ret = loader.adListener;
	    
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	    return ret;
	}
	
	/**
	 * resetAdState does the same; the empty-list path calls this one and onError the other.
	 */
	public static void resetAdStateQuietly(TtNativeAdLoader loader) {
	    long _startTime = System.currentTimeMillis();
	    
	    loader.clearLoadState();
	    
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	}
	
	/**
	 * reportLoadError does the same; both pass the message to reportError unchanged.
	 */
	public static void reportLoadErrorWrapped(TtNativeAdLoader loader, java.lang.String message) {
	    long _startTime = System.currentTimeMillis();
	    
	    loader.reportError(message);
	    
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	}
	
	public static void reportLoadError(TtNativeAdLoader loader, java.lang.String message) {
	    long _startTime = System.currentTimeMillis();
	    
	    loader.reportError(message);
	    
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	}
	
	/**
	 * The chained assignment returns the stored ad, so callers may use either the return value or
	 * the field.
	 */
	public static TTNativeAd setNativeAd(TtNativeAdLoader loader, TTNativeAd nativeAd) {
	    long _startTime = System.currentTimeMillis();
	    
	    TTNativeAd ret = loader.nativeAd = nativeAd;
	    
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	    return ret;
	}
	
	public static void resetAdState(TtNativeAdLoader loader) {
	    long _startTime = System.currentTimeMillis();
	    
	    loader.clearLoadState();
	    
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	}
	
	public static AdListener getBiddingListener(TtNativeAdLoader loader) {
	    long _startTime = System.currentTimeMillis();
	    
	    AdListener ret = loader.adListener;
	    
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	    return ret;
	}
	
	public static AdListener getLoadListener(TtNativeAdLoader loader) {
	    long _startTime = System.currentTimeMillis();
	    
	    AdListener ret = loader.adListener;
	    
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	    return ret;
	}
	
	public static TTNativeAd getNativeAdOf(TtNativeAdLoader loader) {
	    long _startTime = System.currentTimeMillis();
	    
	    TTNativeAd ret = loader.nativeAd;
	    
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	    return ret;
	}
	
	/**
	 * Reads the base class's slotId, passed as the first argument to LogUtils.info when an ad
	 * loads.
	 */
	public static java.lang.String getSlotId(TtNativeAdLoader loader) {
	    long _startTime = System.currentTimeMillis();
	    
	    java.lang.String ret = loader.slotId;
	    
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	    return ret;
	}
	
	/**
	 * The chained assignment stores the wrapper and returns it.
	 */
	public static BaseAdView setAdWrapper(TtNativeAdLoader loader, BaseAdView adWrapper) {
	    long _startTime = System.currentTimeMillis();
	    
	    BaseAdView ret = loader.adWrapper = adWrapper;
	    
	    long _endTime = System.currentTimeMillis();
	    {
	      long _duration = _endTime - _startTime;
	      if (_duration > 1766719891113L)
	        System.out.println(_duration + "");
	    }
	    return ret;
	}
	
}
