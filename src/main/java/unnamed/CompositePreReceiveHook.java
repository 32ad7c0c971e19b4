/*
 * Combines several JGit pre-receive hooks into one. The factory drops PreReceiveHook.NULL entries.
 * It then returns NULL, the single remaining hook, or a composite that calls each kept hook in
 * list order with the same ReceivePack and commands.
 */
package unnamed;

import org.eclipse.jgit.transport.ReceivePack;

import org.eclipse.jgit.transport.PreReceiveHook;

import java.util.Collection;
import java.util.List;

import org.eclipse.jgit.transport.ReceiveCommand;

/** 多钩子组装 */
public class CompositePreReceiveHook implements PreReceiveHook {
	/**
	 * The array may be longer than the number of kept hooks; slots from hookCount onward stay
	 * null.
	 */
	private final PreReceiveHook[] hooks;

	/**
	 * The number of leading slots in hooks that hold real hooks; onPreReceive stops here.
	 */
	private final int hookCount;

	private CompositePreReceiveHook(PreReceiveHook[] hooks, int hookCount) {
		this.hooks = hooks;
		this.hookCount = hookCount;
	}

	/**
	 * For example, [A, NULL, B] fills [A, B, null] with count 2 and returns a composite. [NULL]
	 * returns NULL, and [A] returns A unwrapped.
	 */
	public static PreReceiveHook of(List<? extends PreReceiveHook> hooks) {
		PreReceiveHook[] hookArray = new PreReceiveHook[hooks.size()];

		int count = 0;
		for (PreReceiveHook hook : hooks) {
			if (hook != PreReceiveHook.NULL) hookArray[count++] = hook;
		}

		if (count == 0) return PreReceiveHook.NULL;
		else if (count == 1) return hookArray[0];
		else return new CompositePreReceiveHook(hookArray, count);
	}

	@Override
	public void onPreReceive(ReceivePack uploadRequest, Collection<ReceiveCommand> commands) {
		// Order follows the input list. An exception from one hook stops the hooks after it.
		for (int i = 0; i < hookCount; i++) {
			hooks[i].onPreReceive(uploadRequest, commands);
		}
	}
}
