/*
 * Whether the plugin currently holds an open session.
 */
package unity.bose.com.wearableplugin.internal;

public enum WearableSessionStatus {
    OPEN,
    CLOSED
}
