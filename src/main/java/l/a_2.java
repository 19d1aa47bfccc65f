package l;

/** androidx.arch.core.util.Function under its R8 name (app.room.DispatchAdapter implements it: Room's transaction lambda). */
public interface a_2 extends androidx.arch.core.util.Function {
}
