// Stands for androidx.viewbinding.ViewBinding under a renamed R8 package (m1; not served here): the type
// HealthDataFragment's createBinding returns. The same interface as viewbinding.ViewBinding.
package m1;

public interface ViewBinding extends viewbinding.ViewBinding {
}
