/*
 * Callbacks a scan uses to add and remove discovered devices.
 */
package unity.bose.com.wearableplugin.listeners;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;

public interface WearableScanListener {
    void onDiscovery(DeviceWearable device);
    void onRemove(DeviceWearable device);
}
