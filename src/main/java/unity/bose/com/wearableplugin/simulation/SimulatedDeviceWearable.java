/*
 * Empty device type; instances differ only by object identity.
 */
package unity.bose.com.wearableplugin.simulation;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;

public class SimulatedDeviceWearable implements DeviceWearable {
}
