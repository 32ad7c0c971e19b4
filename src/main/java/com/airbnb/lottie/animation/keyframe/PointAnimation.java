/*
 * Combines two float animations into one point animation: setting progress drives both, copies
 * their values into one reused PointF, then notifies listeners.
 */
package com.airbnb.lottie.animation.keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;
import java.util.Collections;

public class PointAnimation extends BaseKeyframeAnimation<PointF, PointF> {
	private final PointF point = new PointF();
	private final BaseKeyframeAnimation<Float, Float> xAnimation;
	private final BaseKeyframeAnimation<Float, Float> yAnimation;

	public PointAnimation(BaseKeyframeAnimation<Float, Float> xAnimation, BaseKeyframeAnimation<Float, Float> yAnimation) {
		super(Collections.emptyList());
		this.xAnimation = xAnimation;
		this.yAnimation = yAnimation;

		// Runs setProgress once so the point holds the current x and y values before any caller
		// reads it.
		setProgress(getProgress());
	}

	@Override
	public PointF getValue(Keyframe<PointF> keyframe, float progress) {
		// Ignores both arguments and returns the same mutable PointF every time, so callers see it
		// change after the next setProgress.
		return point;
	}

	@Override
	public PointF getValue() {
		return getValue(null, 0f);
	}

	@Override
	public void setProgress(float progress) {
		xAnimation.setProgress(progress);
		yAnimation.setProgress(progress);
		point.set(xAnimation.getValue(), yAnimation.getValue());
		//noinspection ForLoopReplaceableByForEach
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).onValueChanged();
		}
	}
}
