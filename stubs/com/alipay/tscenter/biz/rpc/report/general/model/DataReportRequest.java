// Stand-in for the Alipay security SDK's DataReportRequest (the SDK is not on the registry); DataReporter only names the type.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
