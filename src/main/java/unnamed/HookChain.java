/*
 * Merges several JGit PreUploadHook instances into one hook that passes each upload-pack callback
 * to them in list order. combine drops entries equal to PreUploadHook.NULL. It returns NULL when
 * none remain, the remaining hook itself when one remains, and a HookChain only for two or more.
 * Each callback hands its arguments unchanged to every hook, and a ServiceMayNotContinueException
 * from one hook propagates at once, so the hooks after it are not called.
 */
package unnamed;

import org.eclipse.jgit.transport.PreUploadHook;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public class HookChain implements PreUploadHook {

    private final List<PreUploadHook> hooks;

    private HookChain(List<PreUploadHook> hooks) {
        // Collectors.toList in combine builds a fresh list, so later changes to the caller's input
        // list do not reach the chain, and the read-only wrapper blocks changes through this
        // field.
        this.hooks = Collections.unmodifiableList(hooks);
    }

    public static PreUploadHook combine(List<PreUploadHook> chain) {
        List<PreUploadHook> filtered =
                chain.stream()
                        .filter(h -> !h.equals(PreUploadHook.NULL))
                        .collect(Collectors.toList());
        // Example: [NULL, a, NULL] filters to [a], so a is returned directly without a wrapper;
        // [NULL] or an empty list returns NULL.
        if (filtered.isEmpty()) {
            return PreUploadHook.NULL;
        } else if (filtered.size() == 1) {
            return filtered.get(0);
        }

        return new HookChain(filtered);
    }

    @Override
    public void onBeginNegotiateRound(
            UploadPack up, Collection<? extends ObjectId> haves, int advertised)
            throws ServiceMayNotContinueException {
        for (PreUploadHook hook : hooks) {
            hook.onBeginNegotiateRound(up, haves, advertised);
        }
    }

    @Override
    public void onSendPack(
            UploadPack up,
            Collection<? extends ObjectId> wants,
            Collection<? extends ObjectId> haves)
            throws ServiceMayNotContinueException {
        for (PreUploadHook hook : hooks) {
            hook.onSendPack(up, wants, haves);
        }
    }

    @Override
    public void onEndNegotiateRound(
            UploadPack up,
            Collection<? extends ObjectId> commands,
            int advertised,
            int wants,
            boolean convertedToPatches)
            throws ServiceMayNotContinueException {
        for (PreUploadHook hook : hooks) {
            hook.onEndNegotiateRound(up, commands, advertised, wants, convertedToPatches);
        }
    }
}
