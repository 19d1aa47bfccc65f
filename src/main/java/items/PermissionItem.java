package items;

/** One row of the background-run guide: its texts, read fresh by loadText, and its action. */
public abstract class PermissionItem {
    public String title;
    public String description;
    public String operateText;

    /**
     * Fills title, description and operateText.
     */
    public abstract void loadText();

    public abstract void onOperate();
}
