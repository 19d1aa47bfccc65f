package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Sends each call on the proxy to the handler together with the delegate.
 */
public final class InvocationProxy implements InvocationHandler {
    public final Object delegate;
    public final ProxyHandler handler;

    public InvocationProxy(Object delegate, ProxyHandler handler) {
        this.delegate = delegate;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return handler.invoke(delegate, method, args);
    }
}
