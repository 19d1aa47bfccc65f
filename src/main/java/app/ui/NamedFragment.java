package app.ui;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens: a Fragment that knows its simple name.
 */
public class NamedFragment extends Fragment {
    /**
     * Uses the runtime class, so each subclass gets its own name.
     */
    public final String simpleName = getClass().getSimpleName();
}
