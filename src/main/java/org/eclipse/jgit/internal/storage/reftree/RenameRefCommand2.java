/*
 * Renames a ref in a ref-tree database with one batch of commands. It reads HEAD and the source
 * ref through a RefTreeBatch, makes a copy of the source under the destination name, and then
 * queues three things: a delete of the old name, a create of the new name and, when HEAD is a
 * symbolic ref to the source, a retarget of HEAD. The status returned comes from the create
 * command.
 */
package org.eclipse.jgit.internal.storage.reftree;

import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.lib.RenameRefCommand;
import org.eclipse.jgit.revwalk.RevWalk;
import unnamed.BaseRef;
import unnamed.SymbolicRef;

public class RenameRefCommand2 extends RenameRefCommand {
	private final Repository repository;

	public RenameRefCommand2(Repository repo, RefUpdate src, RefUpdate dst) {
		super(src, dst);
		this.repository = repo;
	}

	/**
	 * Keeps the kind of the source ref under toUpdate's name. A symbolic ref keeps its target, a
	 * peeled ref keeps both object ids, and any other ref keeps its object id with no peeled
	 * value.
	 */
	private Ref toRenamedRef(Ref orig) {
		String name = toUpdate.getName();
		if (orig.isSymbolic())
			return new SymbolicRef(name, orig.getTarget());

		ObjectId peeled = orig.getPeeledObjectId();
		if (peeled != null)
			return new BaseRef.PeeledRef(orig.getStorage(), name,
					orig.getObjectId(), peeled);

		return new BaseRef.NullPeeledRef(orig.getStorage(), name,
				orig.getObjectId());
	}

	@Override
	public RefUpdate.Result doRename() throws IOException {
		try (RevWalk reader = new RevWalk(
				repository)) {
			// The cast requires the repository's ref database to be a RefTreeDatabase; any other
			// kind throws ClassCastException here.
			RefTreeBatch refWriter = new RefTreeBatch((RefTreeDatabase) repository.getRefDatabase());
			refWriter.setRefLogIdent(getIdent());
			refWriter.setRefLogMessage(getMessage(), false);
			refWriter.init(reader);
			Ref head = refWriter.exactRef(reader.getObjectReader(),
					"HEAD");
			Ref src = refWriter.exactRef(reader.getObjectReader(),
					fromUpdate.getName());

			// A missing source gives REJECTED before any command is built, so nothing is written.
			if (src == null) {
				return RefUpdate.Result.REJECTED;
			}

			Ref dst = toRenamedRef(src);
			// The order of the list matters: index 1 is always the create of the destination,
			// which the return value reads. A capacity of 3 leaves room for the optional HEAD
			// update.
			final List<Command> updates = new ArrayList<>(3);
			updates.add(new Command(src, null));
			updates.add(new Command(null, dst));
			// keep HEAD pointing at the renamed ref
			if (head != null && head.isSymbolic() && head.getTarget().getName()
					.equals(src.getName())) {
				updates.add(new Command(head,
						new SymbolicRef(head.getName(), dst)));
			}
			refWriter.execute(reader, updates);
			// The create command's result decides the status, with RENAMED passed to translate
			// alongside it.
			return RefTreeUpdate.translate(updates.get(1).getResult(),
					RefUpdate.Result.RENAMED);
		}
	}
}
