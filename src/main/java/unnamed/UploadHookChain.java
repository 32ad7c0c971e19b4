package unnamed;

import org.eclipse.jgit.storage.pack.PackStatistics;

import org.eclipse.jgit.transport.PostUploadHook;

import java.util.List;

import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public class UploadHookChain implements PostUploadHook {
    private final PostUploadHook[] handlers;
    private final int count;

    private UploadHookChain(PostUploadHook[] nodes, int cnt) {
        this.handlers = nodes;
        this.count = cnt;
    }

    public static PostUploadHook combine(List<? extends PostUploadHook> list) {
        PostUploadHook[] newList = new PostUploadHook[list.size()];

        int cnt = 0;
        for (PostUploadHook hook : list) {
            if (hook != PostUploadHook.NULL) {
                newList[cnt++] = hook;
            }
        }

        if (cnt != 0) {
            return (cnt != 1) ? new UploadHookChain(newList, cnt) : (PostUploadHook) newList[0];
        }
        return PostUploadHook.NULL;
    }

    @Override
    public void onPreUpload(UploadPack up) throws ServiceMayNotContinueException {
        for (int i = 0; i < this.count; ++i)
            this.handlers[i].onPreUpload(up);
    }

    @Override
    public void onPostUpload(PackStatistics stats) throws ServiceMayNotContinueException {
        for (int i = 0; i < this.count; ++i)
            this.handlers[i].onPostUpload(stats);
    }
}
