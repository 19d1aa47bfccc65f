// Stands for MPAndroidChart's components.Description (R8 package z2; not served here). The app only
// switches it off, and it has no text here, so it draws nothing.
package z2;

public class Description extends ComponentBase {
}
