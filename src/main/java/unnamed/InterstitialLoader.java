package unnamed;

/** AdLoaderPipeline's count of loaded interstitial ads, reported under source type 2. */
public class InterstitialLoader extends AdKindCounter {
    public InterstitialLoader() {
        super("interstitial_count");
    }

    @Override
    public int getSourceType() {
        return 2;
    }

    @Override
    protected boolean isOfKind(int adType) {
        return adType == 2;
    }
}
