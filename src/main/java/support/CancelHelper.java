package support;

/**
 * The type TopbarBinding.getCancelHelper() returns; it carries nothing.
 */
public class CancelHelper {
}
