/*
 * Holds the content URI, description and optional link URI of content committed by an input
 * method, behind an interface with two implementations. On API 25 and up the data lives in a
 * platform InputContentInfo, which can request a read grant and is exposed through getInfoObject.
 * Below API 25 a plain holder keeps the three values; its requestPermission does nothing and
 * getInfoObject returns null.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContent {

    /**
     * Fixed at construction; CallbackAdapter.performCommitContent reads all data through it.
     */
    public final InputContentInfoImpl impl;
      public InputContent(Uri contentUri, ClipDescription description,
                        Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            impl = new InputContentInfoApi25(contentUri, description, linkUri);
        } else {
            impl = new InputContentInfoBase(contentUri, description, linkUri);
        }
    }

      /**
       * Wraps an existing implementation, as ContentInputConnection does with a platform object it
       * receives.
       */
      public InputContent(InputContentInfoImpl platformImpl) {
        impl = platformImpl;
    }

    public interface InputContentInfoImpl {
        Uri getContentUri();
        ClipDescription getDescription();
        Uri getLinkUri();
        void requestPermission();
        Object getInfoObject();
    }

    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo info;

        public InputContentInfoApi25(Uri contentUri,
                                        ClipDescription description, Uri linkUri) {
            info = new InputContentInfo(contentUri, description, linkUri);
        }

        /**
         * Accepts Object and casts it, so anything other than an InputContentInfo throws
         * ClassCastException here.
         */
        public InputContentInfoApi25(Object inputContentInfo) {
            info = (InputContentInfo) inputContentInfo;
        }

        @Override
        public Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public ClipDescription getDescription() {
            return info.getDescription();
        }

        @Override
        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        public void requestPermission() {
            info.requestPermission();
        }

        @Override
        public Object getInfoObject() {
            return info;
        }
    }

    public static final class InputContentInfoBase implements InputContentInfoImpl {
        public final ClipDescription description;
        public final Uri contentUri;
        public final Uri linkUri;

        public InputContentInfoBase(Uri contentUri, ClipDescription description,
                             Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return contentUri;
        }

        @Override
        public ClipDescription getDescription() {
            return description;
        }

        @Override
        public Uri getLinkUri() {
            return linkUri;
        }

        /**
         * Nothing to grant before API 25, so this is a no-op.
         */
        @Override
        public void requestPermission() {
        }

        @Override
        public Object getInfoObject() {
            // Returns null; performCommitContent reads this only on API 25+, where the other
            // implementation is used.
            return null;
        }
    }
}
