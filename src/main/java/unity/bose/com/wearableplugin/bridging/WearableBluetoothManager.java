/*
 * Separates the device side from the plugin. Scanning reports devices to a WearableScanListener,
 * while session and reconnectToLastDevice report outcomes to a SessionCompletionListener.
 * cancelSession takes a device, as session does.
 */
package unity.bose.com.wearableplugin.bridging;

import com.bose.wearable.sensordata.GestureIntent;
import com.bose.wearable.sensordata.SensorIntent;

import unity.bose.com.wearableplugin.listeners.SessionCompletionListener;
import unity.bose.com.wearableplugin.listeners.WearableScanListener;

public interface WearableBluetoothManager {
    void startScanning(long timeout, SensorIntent sensorIntent, GestureIntent gestureIntent, WearableScanListener listener);
    void reconnectToLastDevice(SensorIntent sensorIntent, GestureIntent gestureIntent, SessionCompletionListener sessionCompletionListener);
    void stopScanning();
    void session(DeviceWearable device, SessionCompletionListener listener);
    void cancelSession(DeviceWearable device);
}
