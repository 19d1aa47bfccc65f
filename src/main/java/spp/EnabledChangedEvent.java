/*
 * Event that passes a boolean to each listener's onEnabledChanged when it is dispatched.
 */
package spp;

import listener.SppListener;

public final class EnabledChangedEvent extends EventDispatcher.Event {
    public final boolean enabled;

    public EnabledChangedEvent(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public final void deliver(SppListener listener) {
        listener.onEnabledChanged(this.enabled);
    }
}
