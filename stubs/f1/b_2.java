// Stands for androidx.sqlite.db.SupportSQLiteDatabase (the tree's R8 name): the database handle the
// open-helper callbacks receive; g1.a_2 is the one implementation.
package f1;

public interface b_2 {
}
