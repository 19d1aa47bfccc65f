package inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {

    public final InputConnectionCallback handler;

    public ContentInputConnection(InputConnection target, InputConnectionCallback handler) {
        // Not mutable, so the wrapped target cannot be replaced later.
        super(target, false);
        this.handler = handler;
    }

    /**
     * The handler gets the first try; the wrapped connection is used only when it returns false.
     * Content is wrapped only on API 25 and up with non-null info.
     */
    @Override
    public final boolean commitContent(final InputContentInfo inputContentInfo, final int flag,
                                       final Bundle opts) {
        return handler.performCommitContent(
                (inputContentInfo == null || Build.VERSION.SDK_INT < 25 ? null : new InputContent(new InputContent.InputContentInfoApi25(inputContentInfo))),
                flag, opts) || super.commitContent(inputContentInfo, flag, opts);
    }
}
