// Stands for androidx.viewbinding.ViewBinding under its R8 name (package m1; not served here): the
// type some screens' createBinding returns. The same interface as viewbinding.ViewBinding.
package m1;

public interface a_2 extends viewbinding.ViewBinding {
}
