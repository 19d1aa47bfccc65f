/*
 * Sends events to a list of SppListener objects on the main looper thread. Each Event subclass
 * picks the listener method it calls. dispatch wraps the event in a DispatchTask, which runs
 * inline if the caller is already on the main thread and is otherwise posted to a main-looper
 * Handler.
 */
package spp;

import android.os.Handler;
import android.os.Looper;

import listener.SppListener;

import java.util.ArrayList;

public final class EventDispatcher {
    /**
     * This class does no locking; DispatchTask reads the list on the main thread.
     */
    public final ArrayList<SppListener> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public abstract static class Event {
        public abstract void deliver(SppListener listener);
    }

    public final class DispatchTask implements Runnable {
        public final Event event;

        public DispatchTask(Event event) {
            this.event = event;
        }

        @Override
        public final void run() {
            if (!EventDispatcher.this.listeners.isEmpty() && this.event != null) {
                // Iterating over a copy lets a listener add or remove listeners during delivery
                // without a ConcurrentModificationException; such changes apply from the next
                // event.
                for (SppListener listener : new ArrayList<>(EventDispatcher.this.listeners)) {
                    if (listener != null) {
                        this.event.deliver(listener);
                    }
                }
            }
        }
    }

    // Delivers directly on the main thread, otherwise posts to it.
    public final void dispatch(final Event event) {
        Runnable task = new DispatchTask(event);
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            task.run();
        } else {
            this.handler.post(task);
        }
    }

    /**
     * Anonymous event that calls onStatusChanged, which is a different callback from the
     * onEnabledChanged used by EnabledChangedEvent.
     */
    public final void notifyEnabled(final boolean enabled) {
        dispatch(new Event() {
            @Override
            public final void deliver(SppListener listener) {
                listener.onStatusChanged(enabled);
            }
        });
    }
}
