package network;

import java.io.IOException;

import logging.AppLog;
import okhttp3.Interceptor;
import okhttp3.Response;

/** Logs each answer's status. */
public final class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        AppLog.log("http", response.code() + " " + chain.request().url());
        return response;
    }
}
