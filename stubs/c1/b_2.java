// Stands for androidx.room.migration.Migration (the tree's R8 name); a() is migrate, whose database
// argument R8 dropped from the tree's call.
package c1;

public abstract class b_2 {
    public abstract void a();
}
