/*
 * Checked IOException subtype built from either a message or a cause, passed straight to
 * IOException.
 */
package app.io.error;

import java.io.IOException;

/**
 * Wrapper class for IOExceptions.
 */
public final class WrappedIoException extends IOException {
    public WrappedIoException(String message) {
        super(message);
    }

    public WrappedIoException(Throwable cause) {
        super(cause);
    }
}
