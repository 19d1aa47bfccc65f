/*
 * Loads a classpath properties resource into the public Properties table when constructed, and
 * InstanceHolder creates one shared instance the first time it is used. Load errors are only
 * printed, which leaves the table empty or partly filled.
 */
package app.pinyin;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public final class PinyinTable {
    public Properties table = null;

    public PinyinTable() {

        table = new Properties();
        try (BufferedInputStream in = new BufferedInputStream(ViewFinder.class.getResourceAsStream("/pinyindb/unicode_to_hanyu_pinyin.txt"))) {
            table.load(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the shared table, created when the holder is first used.
     */
    public static final class InstanceHolder {
        public static final PinyinTable INSTANCE = new PinyinTable();
    }

}
