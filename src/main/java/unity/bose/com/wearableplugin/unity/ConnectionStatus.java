/*
 * Connection states a caller reads from WearablePlugin.connectionStatus.
 */
package unity.bose.com.wearableplugin.unity;

public enum ConnectionStatus
{
    Disconnected,
    Connecting,
    Connected,
    Failed,
    Cancelled,
    SecurePairingRequired,
    FirmwareUpdateAvailable,
    FirmwareUpdateRequired
}
