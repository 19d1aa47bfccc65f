package listener;

/**
 * The owner of an SPP write; spp.ResultNotifyTask reports the write's result on the main thread for it.
 */
public interface WriteResultListener {
}
