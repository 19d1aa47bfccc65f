package dialog;

/** The confirm popup under the name the settings tab uses (ConfirmPopup.create). */
public class ConfirmPopup extends ActionDialog {
}
