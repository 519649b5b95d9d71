/*
 * Simulates device discovery and connection on an Android Handler, with no real Bluetooth. While a
 * scan runs, a repeating one-second task randomly reports a new simulated device to the scan
 * listener or removes the last one. The cancel flag and stop counter are static, so they are
 * shared by every instance.
 */
package unity.bose.com.wearableplugin.simulation;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.bose.wearable.sensordata.GestureIntent;
import com.bose.wearable.sensordata.SensorIntent;

import java.util.Random;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;
import unity.bose.com.wearableplugin.bridging.WearableBluetoothManager;
import unity.bose.com.wearableplugin.listeners.SessionCompletionListener;
import unity.bose.com.wearableplugin.listeners.WearableScanListener;

public class SimulatedBluetoothManager implements WearableBluetoothManager {

    private static boolean cancel;
    private static int stopCount;
    private DeviceWearable lastDevice;
    private WearableScanListener listener;

    private Random random = new Random();
    private final Handler handler = new Handler();

    @Override
    public void startScanning(final long timeout, final SensorIntent sensorIntent, final GestureIntent gestureIntent, final WearableScanListener listener) {

        this.listener = listener;
        // Each scan loop remembers the stop count it started with. A later startScanning resets
        // the shared cancel flag to false, but a loop from an earlier scan still ends once
        // stopScanning has bumped the counter.
        final int stopCountAtStart = stopCount;
        cancel = false;

        //this is just for looping, so you can see the devices appear and disappear
        handler.post(new Runnable() {
            private long totalMillis = 0;

            @Override
            public void run() {

                // The checks run before update, so the first tick after a stop reports nothing.
                if (cancel || stopCount != stopCountAtStart) return;
                update();
                totalMillis += 1000;


                // With a timeout of 3000, the loop ticks at 1000, 2000 and 3000 and then stops,
                // giving three updates. A timeout of zero still gives one update, because update
                // runs before this check.
                if (!cancel && totalMillis < timeout) {
                    handler.postDelayed(this, 1000);
                }
            }
        });

    }

    @Override
    public void reconnectToLastDevice(SensorIntent sensorIntent, GestureIntent gestureIntent, SessionCompletionListener sessionCompletionListener) {

    }

    @Override
    public void stopScanning() {
        cancel = true;
        stopCount++;
    }

    @Override
    public void session(@NonNull final DeviceWearable device, @NonNull final SessionCompletionListener listener) {

        //simulate some time passing while the connection is occurring
        Runnable connectRunnable = new Runnable() {
            @Override
            public void run() {
                listener.onConnected(new SimulatedSession(device, listener));
            }
        };

        // The listener receives a SimulatedSession one second later, through the same handler that
        // drives scanning.
        handler.postDelayed(connectRunnable, 1000);
    }

    @Override
    public void cancelSession(DeviceWearable device) {
    }

    private void update() {

        // Rolls of 0 or 1 (half the time) report a new device and replace lastDevice. A roll of 2
        // removes lastDevice if there is one. A roll of 3 does nothing.
        int dice = random.nextInt(4);

        if (dice < 2) {

            lastDevice = new SimulatedDeviceWearable();

            listener.onDiscovery(lastDevice);
        } else if (lastDevice != null && dice == 2) {
            listener.onRemove(lastDevice);
            lastDevice = null;
        }
    }
}
