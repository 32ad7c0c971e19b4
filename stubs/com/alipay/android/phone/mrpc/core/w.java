// Stand-in for the Alipay mobile RPC client type (the SDK is not on the registry): makes service proxies.
package com.alipay.android.phone.mrpc.core;

public interface w {
    <T> T a(Class<T> service, aa options);
}
