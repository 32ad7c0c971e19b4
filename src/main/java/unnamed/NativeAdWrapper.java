/*
 * Wraps an existing NativeAdLayout so that its root view sits inside a NativeAdContainer, which is
 * spliced into the view tree where the delegate's container used to be. Every interface method
 * except getContainer forwards to the delegate, while getContainer returns the wrapping container.
 * Each method reads the clock before its work and passes that reading to dumpDuration, which
 * reports only calls that run longer than its fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdWrapper implements NativeAdLayout {
	
	public final NativeAdLayout delegate;
	/**
	 * Created with the delegate container's Context; after construction it is the parent of the
	 * delegate's container.
	 */
	public final NativeAdContainer container;
	
	
	public NativeAdWrapper(NativeAdLayout delegate) {
		this.delegate = delegate;
		
		ViewGroup delegateContainer = delegate.getContainer();
		container = new NativeAdContainer(delegateContainer.getContext());
		
		// Put the ad container in the delegate's place and move the delegate's view into it
		if (delegateContainer.getParent() != null) {
			ViewGroup parent = (ViewGroup) delegateContainer.getParent();
			// The index and layout params are read before removeView so the container can take the
			// same slot and sizing. With siblings A, D, B, D is at index 1, and after removal
			// addView(container, 1, params) gives A, container, B.
			int index = parent.indexOfChild(delegateContainer);
			ViewGroup.LayoutParams params = delegateContainer.getLayoutParams();
			parent.removeView(delegateContainer);
			parent.addView(container, index, params);
			// The container now holds the old place and sizing, so the delegate's view just fills it
			delegateContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		
		
		// Android allows a view only one parent, so this must come after the removal above. When
		// the delegate's container had no parent, it keeps its own layout params and the new
		// container is left unattached.
		container.addView(delegateContainer);
	}
	
	@Override
	public void setVisible(boolean visible) {
        long before = System.currentTimeMillis();
		delegate.setVisible(visible);
		dumpDuration(before);
	}
	
	// Prints the time elapsed since before when it exceeds the threshold
	private static void dumpDuration(long before) {
		long after = System.currentTimeMillis();
		// With before = 1000 and after = 1012 the duration is 12. Nothing prints unless the
		// difference is greater than the constant, and a clock set backwards gives a negative
		// difference that never prints.
		long duration = after - before;
		if (duration > 1766719887881L) {
			System.out.println(duration + "ms)");
		}
	}
	
	@Override
	public View getAdChoiceView() {
        long before = System.currentTimeMillis();
        View adChoiceView = delegate.getAdChoiceView();
        dumpDuration(before);
        return adChoiceView;
	}
	
	@Override
	public TextView getDescriptionView() {
        long before = System.currentTimeMillis();
		TextView descriptionView = delegate.getDescriptionView();
        dumpDuration(before);
        return descriptionView;
	}
	
	@Override
	public TextView getTitleView() {
        long before = System.currentTimeMillis();
		TextView titleView = delegate.getTitleView();
        dumpDuration(before);
        return titleView;
	}
	
	@Override
	public ImageView getIconView() {
        long before = System.currentTimeMillis();
		ImageView iconView = delegate.getIconView();
        dumpDuration(before);
        return iconView;
	}
	
	@Override
	public ViewGroup getBannerContainer() {
        long before = System.currentTimeMillis();
		ViewGroup bannerContainer = delegate.getBannerContainer();
        dumpDuration(before);
        return bannerContainer;
	}
	
	@Override
	public Context getContext() {
        long before = System.currentTimeMillis();
		Context context = delegate.getContext();
        dumpDuration(before);
        return context;
	}
	
	@Override
	public void setClickable(boolean clickable) {
        long before = System.currentTimeMillis();
		delegate.setClickable(clickable);
        dumpDuration(before);
	}
	
	@Override
	public void setNativeDate(BaseAdView<?> baseAdView) {
        long before = System.currentTimeMillis();
        delegate.setNativeDate(baseAdView);
        dumpDuration(before);
	}
	
	/**
	 * The unchecked cast means the caller's T must be a type NativeAdContainer can be cast to;
	 * otherwise a ClassCastException appears where the result is assigned. The timed span here
	 * covers only a field read.
	 */
	@Override
	public <T extends ViewGroup> T getContainer() {
        long before = System.currentTimeMillis();
		NativeAdContainer container_tmp = container;
        dumpDuration(before);
        return (T) container_tmp;
	}
	
	@Override
	public ImageView getImageView() {
        long before = System.currentTimeMillis();
		ImageView imageView = delegate.getImageView();
        dumpDuration(before);
        return imageView;
	}
	
	@NonNull
	@Override
	public View getAdView() {
        long before = System.currentTimeMillis();
		View adView = delegate.getAdView();
        dumpDuration(before);
        return adView;
	}
	
	@Override
	public TextView getCallToActionView() {
        long before = System.currentTimeMillis();
		TextView callToActionView = delegate.getCallToActionView();
        dumpDuration(before);
        return callToActionView;
	}
	
	@Override
	public void setLogoVisible(boolean visible) {
        long before = System.currentTimeMillis();
		delegate.setLogoVisible(visible);
        dumpDuration(before);
	}
	
	@Override
	public ImageView getTagImageView() {
        long before = System.currentTimeMillis();
		ImageView tagImageView = delegate.getTagImageView();
        dumpDuration(before);
        return tagImageView;
	}
	
	@Override
	public int getLayoutId() {
        long before = System.currentTimeMillis();
		int layoutId = delegate.getLayoutId();
        dumpDuration(before);
        return layoutId;
	}
}
