package mapping;

/** androidx.arch.core.util.Function under the name inputcontent.CallbackAdapter implements (Room's transaction lambda). */
public interface ResultMapper extends androidx.arch.core.util.Function {
}
