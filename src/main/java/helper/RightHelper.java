package helper;

/**
 * The type TopbarBinding.getRightHelper() returns; it carries nothing.
 */
public class RightHelper {
}
