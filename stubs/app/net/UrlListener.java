package app.net;

import java.util.List;

/**
 * Stands for OkHttp's CookieJar as app.pinyin.ViewFinder implements it (its NO_COOKIES jar):
 * onUrl = loadForRequest, onUrlList = saveFromResponse.
 */
public interface UrlListener {
    void onUrl(Url url);

    void onUrlList(Url url, List list);
}
