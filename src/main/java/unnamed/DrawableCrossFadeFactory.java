/*
 * Supplies Glide drawable transitions. Loads served from the memory cache get no animation, and
 * all other loads share one cross-fade transition built from the configured duration and flag. The
 * nested builder defaults the duration to 300 ms and leaves cross-fade off unless it is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;

public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    private final int duration;
    private final boolean isCrossFadeEnabled;
    private DrawableCrossFadeTransition resource;

    public DrawableCrossFadeFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    /**
     * Built on the first build call whose source is not the memory cache, then reused, so all
     * later animated loads share this one instance.
     */
    private Transition<Drawable> getCrossFadeTransition() {
        if (resource == null) {
            resource = new DrawableCrossFadeTransition(duration, isCrossFadeEnabled);
        }
        return resource;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // isFirstResource is ignored and only the data source decides: DataSource.MEMORY_CACHE
        // gives NoTransition, and any other source, such as REMOTE, gives the cross-fade.
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get() : getCrossFadeTransition();
    }

    public static class CrossFadeFactoryBuilder {
        private static final int DEFAULT_DURATION_MS = 300;
        private final int duration;
        /**
         * Stays false unless setCrossFadeEnabled is called, because boolean fields default to
         * false.
         */
        private boolean isCrossFadeEnabled;

        public CrossFadeFactoryBuilder() {
            this(DEFAULT_DURATION_MS);
        }

        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(duration, isCrossFadeEnabled);
        }

        public CrossFadeFactoryBuilder setCrossFadeEnabled(boolean isCrossFadeEnabled) {
            this.isCrossFadeEnabled = isCrossFadeEnabled;
            return this;
        }

        public CrossFadeFactoryBuilder(int duration) {
            this.duration = duration;
        }
    }
}
