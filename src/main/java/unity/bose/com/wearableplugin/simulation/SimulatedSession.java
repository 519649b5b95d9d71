/*
 * A session that reports its closing, once, to the listener passed at construction.
 */
package unity.bose.com.wearableplugin.simulation;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;
import unity.bose.com.wearableplugin.bridging.WearableSession;
import unity.bose.com.wearableplugin.listeners.SessionCompletionListener;

public class SimulatedSession implements WearableSession {

    private final SessionCompletionListener listener;
    private boolean closed;

    public SimulatedSession(DeviceWearable device, SessionCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public void close() {
        // onClosed may close this session again: report once.
        if (closed) return;
        // Set before the listener is called, so that a nested close made inside onClosed already
        // sees true and returns without reporting a second time.
        closed = true;
        listener.onClosed(this);
    }
}
