package app.load;

import android.view.View;

/**
 * Callback that app.pinyin.ViewFinder answers with no-op bodies (library origin not identified).
 */
public interface LoadCallback {
    void onViewAttached(View v);

    void onReset();
}
