package unnamed;

// 进度回调接口。
public interface ProgressListener {

    // 进度回调方法
    void onProgress(double progress);

    // 消息回调方法
    void onMessage(int progress, String message);
}
