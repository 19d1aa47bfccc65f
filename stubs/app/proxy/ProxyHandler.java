package app.proxy;

import java.lang.reflect.Method;

/**
 * Handles the calls made on a proxy from app.pinyin.ViewFinder.createProxy (library origin not
 * identified): it gets the delegate, the method and its arguments.
 */
public interface ProxyHandler {
    Object invoke(Object delegate, Method method, Object[] args) throws Throwable;
}
