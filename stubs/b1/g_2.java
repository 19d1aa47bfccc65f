// Stands for androidx.room.EntityInsertionAdapter and EntityDeletionOrUpdateAdapter, which R8 merged
// into one name: e binds an entity to the statement c() gives.
package b1;

import java.util.List;

public abstract class g_2 extends v_2 {
    public g_2(r_2 database) {
        super(database);
    }

    /** bind */
    public abstract void e(f1.f_2 statement, Object entity);

    /** insert(entity) */
    public void h(Object entity) {
        f1.f_2 statement = a();
        try {
            e(statement, entity);
            statement.executeInsert();
        } finally {
            d(statement);
        }
    }

    /** insert(entities) */
    public void g(List<?> entities) {
        f1.f_2 statement = a();
        try {
            for (Object entity : entities) {
                e(statement, entity);
                statement.executeInsert();
            }
        } finally {
            d(statement);
        }
    }

    /** handle: delete or update one entity */
    public int f(Object entity) {
        f1.f_2 statement = a();
        try {
            e(statement, entity);
            return statement.E();
        } finally {
            d(statement);
        }
    }
}
