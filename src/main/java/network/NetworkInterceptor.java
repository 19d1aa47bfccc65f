package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** An interceptor the update client adds; the given code names it but not its work, so it passes the call on. */
public final class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Passes the request on unchanged and returns the response as it comes.
        return chain.proceed(chain.request());
    }
}
