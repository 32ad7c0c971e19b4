package org.eclipse.jgit.revplot;

import org.eclipse.jgit.revwalk.RevWalk;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;

import org.eclipse.jgit.revplot.PlotCommit;
import org.eclipse.jgit.revplot.PlotLane;
import unnamed.CommitList;
import unnamed.StringConstants3;

public class LaneLayout<L extends PlotLane> extends CommitList<PlotCommit<L>> {
	public static final int MAX_LANES = 25;

	private int nextFreeLane;

	private final TreeSet<Integer> freePositions = new TreeSet<>();

	private final HashSet<PlotLane> activeLanes = new HashSet<>(32);

	private final HashMap<PlotLane, Integer> laneUsage = new HashMap<>(32);

	private PlotLane createAndRegisterLane(BitSet inUse) {
		PlotLane lane = newLane();
		int position = allocatePosition(inUse);
		lane.position = position;
		activeLanes.add(lane);
		laneUsage.put(lane, Integer.valueOf(1));
		return lane;
	}

	// Reuses a freed position not marked in inUse, or takes the next unused one.
	private int allocatePosition(BitSet inUse) {
		if (freePositions.isEmpty())
			return nextFreeLane++;

		if (inUse != null) {
			for (Integer pos : freePositions) {
				if (!inUse.get(pos.intValue())) {
					freePositions.remove(pos);
					return pos;
				}
			}
			return nextFreeLane++;
		}

		Integer oTakeFirst = freePositions.first();
		freePositions.remove(oTakeFirst);
		return oTakeFirst;
	}

	private void addPassingLanes(PlotCommit<L> c) {
		for (PlotLane lane : activeLanes) {
			if (lane != c.lane)
				c.addPassingLane(lane);
		}
	}

	private void addPassingLaneBelow(int currCommitIdx, PlotCommit<?> child,
			PlotLane lane) {
		for (int i = currCommitIdx - 1; i >= 0; i--) {
			PlotCommit<?> commit = get(i);
			if (commit == child)
				break;
			if (commit != null)
				commit.addPassingLane(lane);
		}
	}

	private void assignForkingLanes(int currCommitIdx, PlotCommit<L> c,
			PlotCommit<L> eldestChild) {
		for (PlotCommit<?> child : c.children) {
			if (child == eldestChild)
				continue;
			boolean isMerge = child.getParent(0) != c;
			if (isMerge)
				child.addMergingLane(assignMergingLane(currCommitIdx, c, eldestChild,
						child, c.lane));
			else
				c.addForkingOffLane(child.lane);
		}
	}

	private void linkParents(PlotCommit<L> c) {
		for (int i = 0, np = c.getParentCount(); i < np; i++) {
			PlotCommit<?> p = (PlotCommit<?>) c.getParent(i);
			p.addChild(c);
		}
	}

	private void releaseLane(PlotLane lane) {
		if (activeLanes.remove(lane)) {
			onLaneRemoved((L) lane);
			laneUsage.remove(lane);
			freePositions.add(lane.getPosition());
		}
	}

	// Moves or replaces the lane when its position is already taken between the child and this commit.
	private PlotLane assignMergingLane(int currCommitIdx, PlotCommit<L> commit,
			PlotCommit<?> eldestChild, PlotCommit<?> child, PlotLane commitLane) {
		BitSet used = new BitSet();
		int childIdx = currCommitIdx;
		for (int i = currCommitIdx - 1; i >= 0; i--) {
			PlotCommit<?> c = get(i);
			if (c == child) {
				childIdx = i;
				break;
			}
			markUsedPositions(used, c);
		}
		if (used.get(commitLane.getPosition())) {
			boolean dup = false;
			if (eldestChild != null) {
				for (int i = currCommitIdx - 1; i > childIdx; i--) {
					if (get(i) == eldestChild) {
						dup = true;
						break;
					}
				}
			}
			if (dup) {
				commitLane = createAndRegisterLane(used);
				commit.addForkingOffLane(commitLane);
				releaseLane(commitLane);
			} else {
				int position = allocatePosition(used);
				freePositions.add(commitLane.getPosition());
				commitLane.position = position;
			}
		}
		addPassingLaneBelow(currCommitIdx, child, commitLane);
		return commitLane;
	}

	private PlotLane createNewLane() {
		return createAndRegisterLane(null);
	}

	private static void markUsedPositions(BitSet used, PlotCommit<?> c) {
		if (c != null) {
			PlotLane l = c.getLane();
			if (l != null)
				used.set(l.getPosition());
			for (PlotLane l2 : c.forkingOffLanes)
				used.set(l2.getPosition());
			for (PlotLane l2 : c.mergingLanes)
				used.set(l2.getPosition());
		}
	}

	@Override
	public void setSource(RevWalk reader) {
		if (!(reader instanceof PlotWalk))
			throw new ClassCastException(MessageFormat.format(
					StringConstants3.getInstance().invalidTypeMessage, PlotWalk.class.getName()
					));
		super.setSource(reader);
	}

	@Override
	public void clear() {
		super.clear();
		nextFreeLane = 0;
		freePositions.clear();
		activeLanes.clear();
		laneUsage.clear();
	}

	public void addPassingLanesTo(PlotCommit<L> currCommit, Collection<L> result) {
		for (PlotLane l : currCommit.passingLanes)
			result.add((L) l);
	}

	public L newLane() {
		return (L) new PlotLane();
	}

	@Override
	public void onAdded(int currCommitIdx, PlotCommit<L> c) {
		linkParents(c);

		PlotCommit<L> eldestChild = null;

		int nChildren = c.getChildCount();
		if (nChildren == 0) {
			c.lane = createNewLane();
		} else if (nChildren == 1 && c.children[0].getParentCount() < 2) {
			c.lane = c.children[0].lane;
			Integer u = laneUsage.get(c.lane);
			u = (u == null) ? 0 : u + 1;
			laneUsage.put(c.lane, u);
		} else {
			int longestBranch = -1;
			PlotLane longestLane = null;
			for (int i = 0; i < nChildren; i++) {
				PlotCommit<L> child = (PlotCommit<L>) c.children[i];
				if (child.getParent(0) == c) {
					Integer u = laneUsage.get(child.lane);
					if (u > longestBranch) {
						longestBranch = u.intValue();
						longestLane = child.lane;
						eldestChild = child;
					}
				}
			}
			if (longestLane != null) {
				c.lane = longestLane;
				laneUsage.put(longestLane, Integer.valueOf(longestBranch + 1));
				assignForkingLanes(currCommitIdx, c, eldestChild);
			} else {
				c.lane = createNewLane();
				assignForkingLanes(currCommitIdx, c, null);
			}
			for (int i = 0; i < nChildren; i++) {
				PlotCommit<L> child = (PlotCommit<L>) c.children[i];
				PlotLane pl = ((PlotCommit<L>) child.getParent(0)).lane;
				if (pl != null && pl != child.lane)
					releaseLane(child.lane);
			}
		}
		addPassingLanes(c);
		if (c.getParentCount() == 0)
			releaseLane(c.lane);
	}

	public void onLaneRemoved(L lane) {
	}
}
