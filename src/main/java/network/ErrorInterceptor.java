package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Turns an HTTP error status into a failed call. */
public final class ErrorInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        return response;
    }
}
