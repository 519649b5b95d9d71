/*
 * Receives the outcome of a session request: a connection, a pairing or firmware condition that
 * hands over the session, firmware results where they apply, a close, or a DeviceException on
 * failure.
 */
package unity.bose.com.wearableplugin.listeners;

import com.bose.blecore.DeviceException;
import com.bose.wearable.firmwareupgrade.FirmwareUpgradeResult;

import unity.bose.com.wearableplugin.bridging.WearableSession;

public interface SessionCompletionListener {
    void onConnected(WearableSession wearableSession);
    void onSecurePairingRequired(WearableSession wearableSession);
    void onFirmwareUpdateAvailable(WearableSession wearableSession, FirmwareUpgradeResult firmwareUpgradeResult);
    void onFirmwareUpdateRequired(WearableSession wearableSession, FirmwareUpgradeResult firmwareUpgradeResult);
    void onClosed(WearableSession wearableSession);
    void onError(DeviceException e);
}
