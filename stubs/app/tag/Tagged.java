package app.tag;

/**
 * Stands for Gson's ObjectConstructor as app.pinyin.ViewFinder implements it: createMap makes the
 * map a sorted-map field is read into.
 */
public interface Tagged {
    Object createMap();
}
