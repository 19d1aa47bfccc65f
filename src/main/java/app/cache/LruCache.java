package app.cache;

import com.clj.fastble.bluetooth.BleBluetooth;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Access-ordered map holding at most seven entries; an evicted value is disconnected when it is {@link BleBluetooth}.
 */
public final class LruCache<K,V> extends LinkedHashMap<K,V>{

    public final int maxSize;

    public LruCache(){
        // Capacity ceil(7 / 0.75) + 1 = 11 holds seven entries without rehashing; true makes each
        // read move its entry to the youngest end.
        super((int) Math.ceil(7 / 0.75) + 1, 0.75F, true);
        maxSize = 7;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Called after each insert; the eldest value is disconnected before the map removes it.
        if(size() > maxSize){
            if(eldest.getValue() instanceof BleBluetooth){
                ((BleBluetooth) eldest.getValue()).disconnect();
            }
        }
        return size() > maxSize;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<K, V> sse: entrySet()) {
            sb.append(String.format("%s:%s ", sse.getKey(), sse.getValue()));
        }
        return sb.toString();
    }
}
