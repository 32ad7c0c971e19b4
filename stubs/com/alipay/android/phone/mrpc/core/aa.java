// Stand-in for the Alipay mobile RPC options (the SDK is not on the registry): holds the gateway name.
package com.alipay.android.phone.mrpc.core;

public class aa {
    private String gateway;

    public void a(String gateway) {
        this.gateway = gateway;
    }
}
