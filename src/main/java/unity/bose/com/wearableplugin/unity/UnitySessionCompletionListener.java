/*
 * Turns session callbacks into state written straight onto the shared WearablePlugin: session,
 * status, connectionStatus, firmwareUpgradeResult and statusError. Once connectionStatus is
 * Cancelled, every callback returns early and leaves that state alone. On success the session goes
 * to attachToSession. Pairing and firmware callbacks store the session and record what is pending.
 * Close and error clear the session and set a final status.
 */
package unity.bose.com.wearableplugin.unity;

import com.bose.blecore.DeviceException;
import com.bose.wearable.firmwareupgrade.FirmwareUpgradeResult;

import unity.bose.com.wearableplugin.WearablePlugin;
import unity.bose.com.wearableplugin.bridging.WearableSession;
import unity.bose.com.wearableplugin.internal.WearableLog;
import unity.bose.com.wearableplugin.internal.WearableSessionStatus;
import unity.bose.com.wearableplugin.listeners.SessionCompletionListener;

public class UnitySessionCompletionListener implements SessionCompletionListener
{
    private WearablePlugin wearablePlugin;

    public UnitySessionCompletionListener(WearablePlugin wearable)
    {
        wearablePlugin = wearable;
    }

    @Override
    public void onConnected(WearableSession wearableSession)
    {
        // Every callback repeats this Cancelled check, so a connection finishing after
        // cancellation cannot overwrite the Cancelled status.
        if(wearablePlugin.connectionStatus == ConnectionStatus.Cancelled)
        {
            return;
        }
        WearableLog.d("Device connected to new session");
        wearablePlugin.attachToSession(wearableSession);
    }

    @Override
    public void onSecurePairingRequired(WearableSession wearableSession)
    {
        if(wearablePlugin.connectionStatus == ConnectionStatus.Cancelled)
        {
            return;
        }
        WearableLog.v("Secure pairing required.");
        // The session is stored before connectionStatus changes, so it is already in place when
        // the status says pairing is required.
        wearablePlugin.session = wearableSession;
        wearablePlugin.connectionStatus = ConnectionStatus.SecurePairingRequired;
    }

    @Override
    public void onFirmwareUpdateAvailable(WearableSession wearableSession, FirmwareUpgradeResult firmwareUpgradeResult)
    {
        if(wearablePlugin.connectionStatus == ConnectionStatus.Cancelled)
        {
            return;
        }
        WearableLog.v("Firmware update available.");
        wearablePlugin.session = wearableSession;
        // The firmware upgrade result is kept alongside the session so it can be read once
        // connectionStatus reports an available update. The required-update callback below does
        // the same.
        wearablePlugin.firmwareUpgradeResult = firmwareUpgradeResult;
        wearablePlugin.connectionStatus = ConnectionStatus.FirmwareUpdateAvailable;
    }

    @Override
    public void onFirmwareUpdateRequired(WearableSession wearableSession, FirmwareUpgradeResult firmwareUpgradeResult)
    {
        if(wearablePlugin.connectionStatus == ConnectionStatus.Cancelled)
        {
            return;
        }
        WearableLog.v("Firmware update required.");
        wearablePlugin.session = wearableSession;
        wearablePlugin.firmwareUpgradeResult = firmwareUpgradeResult;
        wearablePlugin.connectionStatus = ConnectionStatus.FirmwareUpdateRequired;
    }

    @Override
    public void onClosed(WearableSession wearableSession)
    {
        if(wearablePlugin.connectionStatus == ConnectionStatus.Cancelled)
        {
            return;
        }
        // Closes the session stored on the plugin, not necessarily the one passed in, before
        // clearing it. A null stored session is skipped.
        if (wearablePlugin.session != null)
        {
            wearablePlugin.session.close();
        }
        wearablePlugin.status = WearableSessionStatus.CLOSED;
        wearablePlugin.session = null;
        wearablePlugin.connectionStatus = ConnectionStatus.Disconnected;
    }

    @Override
    public void onError(DeviceException e)
    {
        if(wearablePlugin.connectionStatus == ConnectionStatus.Cancelled)
        {
            return;
        }
        // With a null exception, statusError keeps its previous value, but the session is still
        // cleared and the status still becomes Failed.
        if (e != null)
        {
            wearablePlugin.statusError = e.toString();
            WearableLog.e("Error connecting to device.", e);
        }
        wearablePlugin.status = WearableSessionStatus.CLOSED;
        wearablePlugin.session = null;

        wearablePlugin.connectionStatus = ConnectionStatus.Failed;
    }
}
