package app.stack;

/**
 * Stands for Kotlin's CoroutineStackFrame: getParent is its callerFrame, null at the top.
 */
public interface ParentAware {
    ParentAware getParent();
}
