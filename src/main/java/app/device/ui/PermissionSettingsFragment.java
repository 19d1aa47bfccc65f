package app.device.ui;

import app.ui.NamedFragment;

/** The permission settings screen, which nothing opens; its back listener reaches it through this type. */
public class PermissionSettingsFragment extends NamedFragment {
}
