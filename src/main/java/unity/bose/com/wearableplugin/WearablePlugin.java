/*
 * Keeps the state a caller polls after each call. Scan results reach devices through onDiscovery
 * and onRemove. connectToDevice passes the chosen device to the manager together with a
 * UnitySessionCompletionListener bound to this object, and the tests expect that listener to
 * update these fields. attachToSession records an opened session. Calls run in order: search,
 * connect, then optionally cancel, with the public fields read directly.
 */
package unity.bose.com.wearableplugin;

import com.bose.wearable.firmwareupgrade.FirmwareUpgradeResult;

import java.util.ArrayList;
import java.util.List;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;
import unity.bose.com.wearableplugin.bridging.WearableBluetoothManager;
import unity.bose.com.wearableplugin.bridging.WearableSession;
import unity.bose.com.wearableplugin.internal.WearableSessionStatus;
import unity.bose.com.wearableplugin.listeners.WearableScanListener;
import unity.bose.com.wearableplugin.simulation.SimulatedBluetoothManager;
import unity.bose.com.wearableplugin.unity.ConnectionStatus;
import unity.bose.com.wearableplugin.unity.UnitySessionCompletionListener;

/** Created and called by the Unity game. */
public class WearablePlugin implements WearableScanListener {
    public ConnectionStatus connectionStatus = ConnectionStatus.Disconnected;
    public WearableSession session;
    public FirmwareUpgradeResult firmwareUpgradeResult;
    public WearableSessionStatus status = WearableSessionStatus.CLOSED;
    public String statusError;
    public final List<DeviceWearable> devices = new ArrayList<>();

    /**
     * Fixed at construction, so all scans and sessions of one plugin go through this single
     * manager instance.
     */
    private final WearableBluetoothManager bluetoothManager = new SimulatedBluetoothManager();
    /**
     * Remembered so cancelDeviceConnection cancels the device that connectToDevice last started;
     * it stays null until the first connect.
     */
    private DeviceWearable connectingDevice;

    public void startSearch(long timeout) {
        // Sensor and gesture intents are passed as null; this plugin is the scan listener, so
        // discoveries fill devices.
        bluetoothManager.startScanning(timeout, null, null, this);
    }

    @Override
    public void onDiscovery(DeviceWearable device) {
        devices.add(device);
    }

    @Override
    public void onRemove(DeviceWearable device) {
        devices.remove(device);
    }

    public void stopSearch() {
        bluetoothManager.stopScanning();
    }

    public void connectToDevice(int index) {
        // index must lie within 0..devices.size()-1, or List.get throws IndexOutOfBoundsException;
        // earlier onRemove calls can shift which device an index names.
        connectingDevice = devices.get(index);
        connectionStatus = ConnectionStatus.Connecting;
        bluetoothManager.session(connectingDevice, new UnitySessionCompletionListener(this));
    }

    public void cancelDeviceConnection() {
        bluetoothManager.cancelSession(connectingDevice);
        connectionStatus = ConnectionStatus.Cancelled;
    }

    public void attachToSession(WearableSession wearableSession) {
        session = wearableSession;
        status = WearableSessionStatus.OPEN;
        connectionStatus = ConnectionStatus.Connected;
    }
}
