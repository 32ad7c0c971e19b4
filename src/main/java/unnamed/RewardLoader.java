package unnamed;

/** AdLoaderPipeline's count of loaded reward-video ads, reported under source type 1. */
public class RewardLoader extends AdKindCounter {
    public RewardLoader() {
        super("reward_count");
    }

    @Override
    public int getSourceType() {
        return 1;
    }

    @Override
    protected boolean isOfKind(int adType) {
        return adType == 1;
    }
}
