package app.device.ui;

import app.ui.NamedFragment;

/** The About screen, which nothing opens; its listeners (privacy link, app settings) reach it through this type. */
public class AboutFragment extends NamedFragment {
}
