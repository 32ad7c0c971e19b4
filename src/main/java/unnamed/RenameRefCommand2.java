package unnamed;

import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

public class RenameRefCommand2 extends RenameRefCommand {
	private final Repository repository;

	public RenameRefCommand2(Repository repo, RefUpdate src, RefUpdate dst) {
		super(src, dst);
		this.repository = repo;
	}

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
		try (ObjectReader2 reader = new ObjectReader2(
				repository.getObjectDatabase())) {
			RefWriter refWriter = new RefWriter(repository);
			refWriter.setIdent(getIdent());
			refWriter.setRefLogMessage(getMessage(), false);
			refWriter.setReader(reader);
			Ref head = refWriter.readRef(reader.getRefDatabase(),
					"HEAD");
			Ref src = refWriter.readRef(reader.getRefDatabase(),
					fromUpdate.getName());

			if (src == null) {
				return RefUpdate.Result.REJECTED;
			}

			Ref dst = toRenamedRef(src);
			final List<RefUpdate2> updates = new ArrayList<>(3);
			updates.add(new RefUpdate2(src, null));
			updates.add(new RefUpdate2(null, dst));
			// keep HEAD pointing at the renamed ref
			if (head != null && head.isSymbolic() && head.getTarget().getName()
					.equals(src.getName())) {
				updates.add(new RefUpdate2(head,
						new SymbolicRef(head.getName(), dst)));
			}
			refWriter.applyUpdates(reader, updates);
			return ResultMapper.mapResult(updates.get(1).getResult(),
					RefUpdate.Result.RENAMED);
		}
	}
}
