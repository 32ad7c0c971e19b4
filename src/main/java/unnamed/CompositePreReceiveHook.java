package unnamed;

import java.util.Collection;
import java.util.List;

import org.eclipse.jgit.transport.ReceiveCommand;

/** 多钩子组装 */
public class CompositePreReceiveHook implements uj0 {
	private final uj0[] hooks;

	private final int hookCount;

	private CompositePreReceiveHook(uj0[] hooks, int hookCount) {
		this.hooks = hooks;
		this.hookCount = hookCount;
	}

	public static uj0 of(List<? extends uj0> hooks) {
		uj0[] hookArray = new uj0[hooks.size()];

		int count = 0;
		for (uj0 hook : hooks) {
			if (hook != O8〇oO8〇88bxxtc) hookArray[count++] = hook;
		}

		if (count == 0) return O8〇oO8〇88bxxtc;
		else if (count == 1) return hookArray[0];
		else return new CompositePreReceiveHook(hookArray, count);
	}

	@Override
	public void 〇Ooobxxtc(UploadRequest uploadRequest, Collection<ReceiveCommand> commands) {
		for (int i = 0; i < hookCount; i++) {
			hooks[i].〇Ooobxxtc(uploadRequest, commands);
		}
	}
}
