/*
 * Declares an optional callback interface for JGit protocol v2 requests and a server response.
 * Every method defaults to doing nothing, so implementers override only the hooks they need, and
 * EMPTY is a ready no-op instance.
 */
package unnamed;

import org.eclipse.jgit.transport.CapabilitiesV2Request;
import org.eclipse.jgit.transport.FetchV2Request;

import org.eclipse.jgit.transport.ServiceMayNotContinueException;

/**
 * 各方法均为空默认实现的回调接口
 */
public interface GitHookListener {
    GitHookListener EMPTY = new GitHookListener() {};

    default void onClientRequest(CapabilitiesV2Request clientRequest)
            throws ServiceMayNotContinueException {
        // 仅提供默认实现
    }

    default void onServerResponse(Sentinel rspHead)
            throws ServiceMayNotContinueException {
        // 仅提供默认实现
    }

    default void onPushEvent(FetchV2Request rspHead) throws ServiceMayNotContinueException{

    }
}
