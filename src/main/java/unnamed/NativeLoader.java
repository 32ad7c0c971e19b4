package unnamed;

/** AdLoaderPipeline's count of loaded feed (native) ads, reported under source type 4. */
public class NativeLoader extends AdKindCounter {
    public NativeLoader() {
        super("native_count");
    }

    @Override
    public int getSourceType() {
        return 4;
    }

    @Override
    protected boolean isOfKind(int adType) {
        return adType > 3 && adType != 7 && adType != 10;
    }
}
