package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

/** Runs one report call of a {@link DataReportClient} and hands its result to the waiting reportData. */
public class DataReportTask implements Runnable {
    private final DataReportClient client;
    private final DataReportRequest request;

    public DataReportTask(DataReportClient client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            DataReportClient.setLastResult(DataReportClient.getDataReportService(client).reportData(request));
        } catch (Throwable e) {
            Logger4.logException(e);
        }
    }
}
