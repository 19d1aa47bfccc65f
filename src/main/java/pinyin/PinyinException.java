/*
 * Checked exception with a fixed message about tone marks on v or u.
 */
package pinyin;

public final class PinyinException extends Exception {
    public PinyinException() {
        super("tone marks cannot be added to v or u:");
    }
}
