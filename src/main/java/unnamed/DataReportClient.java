/*
 * Keeps one shared client whose constructor assigns both a BugTrackMessageService and a
 * DataReportService from rpcClient.a, using one options object built from env. accepts sends
 * encoded text through logCollect and reads a success flag from the JSON reply. reportData runs a
 * DataReportTask on a new thread and polls the static lastResult until it becomes non-null or
 * about five minutes pass.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONObject;

public class DataReportClient implements DataReporter {
    private com.alipay.android.phone.mrpc.core.w rpcClient = null;

    private DataReportService dataReportService = null;

    private BugTrackMessageService bugTrackService = null;

    private static DataReportClient instance = null;

    private static volatile DataReportResult lastResult = null;


    private  DataReportClient(Context context, String env){
        com.alipay.android.phone.mrpc.core.aa options = new com.alipay.android.phone.mrpc.core.aa();
        options.a(env);
        rpcClient = new com.alipay.android.phone.mrpc.core.h(context);
        bugTrackService = rpcClient.a(BugTrackMessageService.class, options);
        dataReportService = rpcClient.a(DataReportService.class, options);
    }

    /**
     * Synchronized so only one instance is built; the context and env of the first call are kept,
     * and later arguments are ignored.
     */
    public static synchronized DataReportClient getInstance(Context context, String env){
        if(instance == null){
            instance = new DataReportClient(context, env);
        }
        return instance;
    }

    public static DataReportService getDataReportService(DataReportClient client){
        return client.dataReportService;
    }

    @Override
    public boolean accepts(String rawData){
        if(StringUtils2.isEmpty(rawData)){
            return false;
        }
        boolean result = false;
        String logResult = null;
        if(bugTrackService != null){
            try{
                logResult = bugTrackService.logCollect(StringUtils2.encode(rawData));
            }catch (Throwable e){
                // ignored
            }
            // A reply without a success key also leaves false, because get throws JSONException.
            if(!StringUtils2.isEmpty(logResult))
                try{ result = (boolean)new JSONObject(logResult).get("success"); }catch (org.json.JSONException e){ /* a reply that is not JSON leaves false */ }
        }
        return result;
    }

    @Override
    public synchronized DataReportResult reportData(DataReportRequest request) throws InterruptedException {
        if(request == null)
            return null;
        if(dataReportService != null){
            lastResult = null;
            new Thread(new DataReportTask(this, request)).start();
            // Budget in milliseconds, spent in 50 ms sleeps. The loop exits once the budget drops
            // below zero, after 6001 sleeps, and returns null if nothing arrived.
            int timeout = 300000;
            while(lastResult == null){
                if(timeout < 0)
                    break;
                Thread.sleep(50);
                timeout -= 50;
            }
        }
        return lastResult;
    }

    public static DataReportResult getLastResult(){
        return lastResult;
    }

    /**
     * Storing a non-null value here ends the wait loop in reportData.
     */
    public static DataReportResult setLastResult(DataReportResult result){
        lastResult = result;
        return lastResult;
    }
}
