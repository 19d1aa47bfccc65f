/*
 * Holds the SppManager that the auth-thread clear tasks reach by casting an AuthThread's callback
 * to this type.
 */
package spp;

public final class ManagerCallback implements AuthThread.Callback {
    public final SppManager manager;

    public ManagerCallback(SppManager sppManager) {
        this.manager = sppManager;
    }
}
