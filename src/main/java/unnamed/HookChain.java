package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public class HookChain implements UploadHook2 {

    private final List<UploadHook2> hooks;

    private HookChain(List<UploadHook2> hooks) {
        this.hooks = Collections.unmodifiableList(hooks);
    }

    public static UploadHook2 combine(List<UploadHook2> chain) {
        List<UploadHook2> filtered =
                chain.stream()
                        .filter(h -> !h.equals(UploadHook2.NOOP))
                        .collect(Collectors.toList());
        if (filtered.isEmpty()) {
            return UploadHook2.NOOP;
        } else if (filtered.size() == 1) {
            return filtered.get(0);
        }

        return new HookChain(filtered);
    }

    @Override
    public void onAdvertise(
            UploadPack up, Collection<? extends ObjectId> haves, int advertised)
            throws ServiceMayNotContinueException {
        for (UploadHook2 hook : hooks) {
            hook.onAdvertise(up, haves, advertised);
        }
    }

    @Override
    public void onNegotiate(
            UploadPack up,
            Collection<? extends ObjectId> wants,
            Collection<? extends ObjectId> haves)
            throws ServiceMayNotContinueException {
        for (UploadHook2 hook : hooks) {
            hook.onNegotiate(up, wants, haves);
        }
    }

    @Override
    public void onSend(
            UploadPack up,
            Collection<? extends ObjectId> commands,
            int advertised,
            int wants,
            boolean convertedToPatches)
            throws ServiceMayNotContinueException {
        for (UploadHook2 hook : hooks) {
            hook.onSend(up, commands, advertised, wants, convertedToPatches);
        }
    }
}
