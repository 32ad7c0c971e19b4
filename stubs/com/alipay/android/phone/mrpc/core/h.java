// Stand-in for the Alipay mobile RPC client (the SDK is not on the registry). There is no network here:
// every call of a service it makes throws.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public class h implements w {
    public h(Context context) {
    }

    @Override
    public <T> T a(Class<T> service, aa options) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : service.getName();
                    }
                    throw new IllegalStateException("RPC not available");
                }));
    }
}
