// Stands for androidx.viewbinding.ViewBinding under another name (binding.LayoutBinding; not served
// here): the type some screens' createBinding returns. The same interface as viewbinding.ViewBinding.
package binding;

public interface LayoutBinding extends viewbinding.ViewBinding {
}
