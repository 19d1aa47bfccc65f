package callbacks;

/** A callback role inputcontent.CallbackAdapter takes in the original; nothing calls any of its members. */
public final class ResultDispatcher {
    /**
     * An empty marker interface that declares no methods.
     */
    public interface ResultConsumer {
    }
}
