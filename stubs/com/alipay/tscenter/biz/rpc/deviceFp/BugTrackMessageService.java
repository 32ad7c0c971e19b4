// Stand-in for the Alipay security SDK's log-collect RPC service (the SDK is not on the registry).
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String data);
}
