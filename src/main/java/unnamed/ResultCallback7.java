package unnamed;

/**
 * 通用结果回调：
 * success     是否成功
 */
public interface ResultCallback7 {

    void onResult(boolean success, String description);
}
