package app.context;

/**
 * Stands for Kotlin's Continuation, the node app.pinyin.ViewFinder.findAncestorHost starts from.
 */
public interface Node {
}
