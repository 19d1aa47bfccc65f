package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Lets the HTTP cache keep answers for a minute. */
public final class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request()).newBuilder().header("Cache-Control", "public, max-age=60")
                .removeHeader("Pragma").build();
    }
}
