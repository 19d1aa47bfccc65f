// Stands for androidx.sqlite.db.SupportSQLiteOpenHelper and its Callback (the tree's R8 names).
package f1;

public interface c {
    g1.a_2 getWritableDatabase();

    /** The open callback: b onConfigure, c onCreate, d onDowngrade, e onOpen, f onUpgrade. */
    abstract class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void b();

        public abstract void c(b_2 db);

        public abstract void d(b_2 db, int oldVersion, int newVersion);

        public abstract void e(b_2 db);

        public abstract void f(b_2 db, int oldVersion, int newVersion);
    }
}
