package binding;

import viewbinding.ViewBinding;

/**
 * The name HelpFragment, SportPermissionFragment and BleConnectFragment give ViewBinding as the
 * return type of createBinding; the bindings those screens build implement it.
 */
public interface LayoutBinding extends ViewBinding {
}
