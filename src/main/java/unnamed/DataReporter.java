package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * 数据上报接口
 */
public interface DataReporter {
    /**
     * 判断当前接口是否可服务
     * @param bizId 业务ID
     * @return 如果不可服务返回false
     */
    boolean accepts(String bizId);

    /**
     * 执行数据上报
     * @param request 数据上报请求
     * @return 数据上报结果
     */
    DataReportResult reportData(DataReportRequest request) throws InterruptedException;
}
