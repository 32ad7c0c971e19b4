package unnamed;

/**
 * 任务进度回调接口 TaskProgress 描述了任务进度的回调结构。
 **/
public interface TaskProgress {
    /**
     * 任务完成的回调方法，用于通知客户端任务已经完成。
     */
    void complete();

    /**
     * 任务完成的回调方法，用于通知客户端任务已经完成，并且提供任务相关的信息。
     */
    void complete(String message);


    /**
     * 当前进度数据，用于通知客户端任务当前的进展。
     */
    void setProgressData(String progressData);

}
