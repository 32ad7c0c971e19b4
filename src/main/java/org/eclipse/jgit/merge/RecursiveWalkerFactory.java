package org.eclipse.jgit.merge;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;

public class RecursiveWalkerFactory extends ThreeWayMergeStrategy {
	
	@Override
	public ThreeWayMerger newMerger(ObjectInserter objectInserter, Config configSource) {
		return new RecursiveMerger(objectInserter, configSource);
	}
	
	@Override
	public ThreeWayMerger newMerger(Repository repository, boolean active) {
		return new RecursiveMerger(repository, active);
	}
	
	@Override
	public ThreeWayMerger newMerger(Repository repository) {
		return new RecursiveMerger(repository, false);
	}
	
	@Override
	public String getName() {
		return "recursive";
	}
}
