package network;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the phone's language to every request, as the app's web pages take it (lang=zh or en). */
public final class ParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String language = Locale.getDefault().getLanguage().toLowerCase();
        return chain.proceed(request.newBuilder().url(request.url().newBuilder()
                .addQueryParameter("lang", language.equals("zh") ? language : "en").build()).build());
    }
}
