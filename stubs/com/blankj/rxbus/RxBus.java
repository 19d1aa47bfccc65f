// Stands for Blankj's RxBus (com.blankj:rxbus, not served here): a tag-and-type event bus with sticky
// events, written from the app's calls. Events reach the callbacks on the main Looper.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final List<Object[]> subscriptions = new ArrayList<>(); // {subscriber, tag, callback}
    private final List<Object[]> stickies = new ArrayList<>();      // {event, tag}
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);

        /** The event type from the callback's type argument; null (every event) for a raw callback. */
        Class<?> eventType() {
            Type t = getClass().getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                if (arg instanceof Class) return (Class<?>) arg;
            }
            return null;
        }
    }

    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        synchronized (this) {
            subscriptions.add(new Object[]{subscriber, tag, callback});
        }
    }

    public <T> void subscribeSticky(Object subscriber, String tag, Callback<T> callback) {
        subscribe(subscriber, tag, callback);
        List<Object[]> sticky;
        synchronized (this) {
            sticky = new ArrayList<>(stickies);
        }
        for (Object[] s : sticky) {
            if (s[1].equals(tag)) deliver(callback, s[0]);
        }
    }

    public void post(Object event, String tag) {
        if (event == null || tag == null) throw new NullPointerException("event or tag is null");
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (Object[] s : subscriptions) {
                if (s[1].equals(tag)) targets.add(s);
            }
        }
        for (Object[] s : targets) deliver((Callback<?>) s[2], event);
    }

    /** Posts the event and keeps it (the last one per tag and event type) for later sticky subscribers. */
    public void postSticky(Object event, String tag) {
        if (event == null || tag == null) throw new NullPointerException("event or tag is null");
        synchronized (this) {
            stickies.removeIf(s -> s[1].equals(tag) && s[0].getClass() == event.getClass());
            stickies.add(new Object[]{event, tag});
        }
        post(event, tag);
    }

    public void unregister(Object subscriber) {
        synchronized (this) {
            subscriptions.removeIf(s -> s[0] == subscriber);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(Callback callback, Object event) {
        Class<?> type = callback.eventType();
        if (type != null && !type.isInstance(event)) return;
        // On the main Looper this stub delivers at once, inside post; RxBus on RxAndroid's
        // main-thread scheduler delivers on a later loop turn.
        if (Looper.myLooper() == Looper.getMainLooper()) callback.onEvent(event);
        else main.post(() -> callback.onEvent(event));
    }
}
