package unnamed;

/** AdLoaderPipeline's count of loaded banner ads, reported under source type 3. */
public class BannerLoader extends AdKindCounter {
    public BannerLoader() {
        super("banner_count");
    }

    @Override
    public int getSourceType() {
        return 3;
    }

    @Override
    protected boolean isOfKind(int adType) {
        return adType == 3;
    }
}
