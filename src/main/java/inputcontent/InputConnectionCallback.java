package inputcontent;

import android.os.Bundle;

/**
 * Gets the content an input method commits through ContentInputConnection; true means it was taken.
 */
public interface InputConnectionCallback {
    /**
     * Called for each commit the input method makes through ContentInputConnection.
     */
    boolean performCommitContent(InputContent inputContent, int flags, Bundle opts);
}
