package app.device.ui;

/** device.WebPageFragment under the name the About screen's privacy link uses (WebPageLauncher.open). */
public class WebPageLauncher extends device.WebPageFragment {
}
