package unnamed;

public class CallbackHolder {
    private static Callback2 callback;

    public static Callback2 getCallback() {
        return callback;
    }

    public static void clearCallback() {
        callback = null;
    }

    public static void setCallback(Callback2 callback) {
        CallbackHolder.callback = callback;
    }

    public static boolean hasCallback() {
        return getCallback() != null;
    }

    public interface Callback2 {
        void onStop(DownloadTask2 task);
        void onError(int error, boolean cancel, AnimatableValueKey entry);
        void onResume(DownloadTask2 task);
        void onPause(DownloadTask2 task);
        void onStart(DownloadTask2 task);
    }
}
