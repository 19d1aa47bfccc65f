package m1;

import viewbinding.ViewBinding;

/**
 * The obfuscated name of ViewBinding that the tab and contacts screens give as the return type of
 * createBinding; the bindings those screens build implement it.
 */
public interface a_2 extends ViewBinding {
}
