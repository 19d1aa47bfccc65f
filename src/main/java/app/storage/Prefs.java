package app.storage;

/** The settings store under the name the unbind handler uses. */
public class Prefs extends util.AppSettings {
}
