// Stands for androidx.room.migration.AutoMigrationSpec (the tree's R8 name).
package c1;

public interface a_2 {
}
