package unnamed;

/**
 * 用于报告任务进度并查询任务是否被取消的监视器。
 */
public interface TaskMonitor {

    /**
     * 默认状态值 0。
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * 设置总工作量。
     *
     * @param tot 总工作量
     */
    void setTotal(int tot);

    /**
     * 查询当前任务是否被取消。
     *
     * @return 任务被取消时返回 true。
     */
    boolean isCancelled();

    /**
     * 推进当前任务的进度。
     *
     * @param done 新完成的工作单元数量。
     */
    void update(int done);

    /**
     * 结束当前任务。
     */
    void finish();

    /**
     * 开始一个新任务。
     *
     * @param title     任务标题
     * @param totalWork 总工作量
     */
    void beginTask(String title, int totalWork);

}
