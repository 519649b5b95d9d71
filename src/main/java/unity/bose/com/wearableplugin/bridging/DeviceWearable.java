/*
 * Marker type for a discoverable device; it declares no methods.
 */
package unity.bose.com.wearableplugin.bridging;

public interface DeviceWearable {
}
