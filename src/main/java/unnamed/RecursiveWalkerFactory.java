package unnamed;

public class RecursiveWalkerFactory extends WalkerFactory {
	
	@Override
	public CommitTreeIterator createWalker(wa0 objectInserter, ConfigSource configSource) {
		return new FilteredWalker(objectInserter, configSource);
	}
	
	@Override
	public CommitTreeIterator createWalker(ib0 repository, boolean active) {
		return new FilteredWalker(repository, active);
	}
	
	@Override
	public CommitTreeIterator createWalker(ib0 repository) {
		return new FilteredWalker(repository, false);
	}
	
	@Override
	public String getName() {
		return "recursive";
	}
}
