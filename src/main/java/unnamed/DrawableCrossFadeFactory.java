package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class DrawableCrossFadeFactory implements ResourceFetcher<Drawable> {
    private final int duration;
    private final boolean isCrossFadeEnabled;
    private CrossFadeTransition resource;

    public DrawableCrossFadeFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    private Resource<Drawable> getCrossFadeTransition() {
        if (resource == null) {
            resource = new CrossFadeTransition(duration, isCrossFadeEnabled);
        }
        return resource;
    }

    @Override
    public Resource<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        return dataSource == DataSource.MEMORY_CACHE ? EmptyResource.getInstance() : getCrossFadeTransition();
    }

    public static class CrossFadeFactoryBuilder {
        private static final int DEFAULT_DURATION_MS = 300;
        private final int duration;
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
