/*
 * Drives WearablePlugin through its public fields and through a UnitySessionCompletionListener
 * bound to the same plugin. It advances Robolectric's main looper clock so that scheduled scan and
 * session work runs. Tests cover scanning, stopping, timeout, connect and close, cancellation, the
 * state each callback sets, and that callbacks are ignored after a cancel.
 */
package unity.bose.com.wearableplugin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unity.bose.com.wearableplugin.internal.WearableSessionStatus.*;
import static unity.bose.com.wearableplugin.unity.ConnectionStatus.*;

import com.bose.blecore.DeviceException;
import com.bose.wearable.firmwareupgrade.FirmwareUpgradeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unity.bose.com.wearableplugin.bridging.WearableSession;
import unity.bose.com.wearableplugin.simulation.SimulatedDeviceWearable;
import unity.bose.com.wearableplugin.unity.UnitySessionCompletionListener;

@RunWith(RobolectricTestRunner.class)
public class WearablePluginTest {
    private final WearablePlugin plugin = new WearablePlugin();
    private final UnitySessionCompletionListener listener = new UnitySessionCompletionListener(plugin);
    /**
     * A no-op session written as a lambda, since close is the interface's only method; used where
     * a test calls listener callbacks directly.
     */
    private final WearableSession session = () -> { };

    /**
     * Advances the main looper's clock by the given seconds, running the tasks due in that span.
     */
    private static void pass(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void connect() {
        // Adds a device directly, so index 0 exists without waiting for a scan.
        plugin.devices.add(new SimulatedDeviceWearable());
        plugin.connectToDevice(0);
    }

    @Test
    public void scanFindsDevices() {
        plugin.startSearch(100000);
        pass(100);
        assertFalse(plugin.devices.isEmpty());
    }

    @Test
    public void stopScanFreezesDevices() {
        plugin.startSearch(100000);
        pass(10);
        plugin.stopSearch();
        // A zero-timeout scan followed by 100 idle seconds must leave the list equal to the
        // snapshot taken just after it.
        plugin.startSearch(0);
        pass(0);
        Object[] found = plugin.devices.toArray();
        pass(100);
        assertArrayEquals(found, plugin.devices.toArray());
    }

    @Test
    public void connectThenClose() {
        connect();
        pass(1);
        assertEquals(Connected, plugin.connectionStatus);
        assertEquals(OPEN, plugin.status);
        plugin.session.close();
        assertEquals(Disconnected, plugin.connectionStatus);
        assertEquals(CLOSED, plugin.status);
        assertNull(plugin.session);
    }

    @Test
    public void cancelThenReconnect() {
        connect();
        // Cancelling before any time passes means the pending connection must never report
        // Connected or attach a session.
        plugin.cancelDeviceConnection();
        pass(1);
        assertEquals(Cancelled, plugin.connectionStatus);
        assertNull(plugin.session);
        plugin.connectToDevice(0);
        pass(1);
        assertEquals(Connected, plugin.connectionStatus);
    }

    @Test
    public void sessionEventsSetState() {
        FirmwareUpgradeResult result = new FirmwareUpgradeResult();
        listener.onSecurePairingRequired(session);
        assertEquals(SecurePairingRequired, plugin.connectionStatus);
        assertSame(session, plugin.session);
        listener.onFirmwareUpdateAvailable(session, result);
        assertEquals(FirmwareUpdateAvailable, plugin.connectionStatus);
        assertSame(result, plugin.firmwareUpgradeResult);
        listener.onFirmwareUpdateRequired(session, result);
        assertEquals(FirmwareUpdateRequired, plugin.connectionStatus);
        // An error must mark Failed and drop the session; a null exception must still leave a
        // non-null statusError.
        listener.onError(new DeviceException());
        assertEquals(Failed, plugin.connectionStatus);
        assertNull(plugin.session);
        listener.onError(null);
        assertNotNull(plugin.statusError);
    }

    @Test
    public void scanEndsAtTimeout() {
        plugin.startSearch(3500);
        pass(4);
        // Four seconds passes the 3500 ms timeout, and the assertion expects nothing left
        // scheduled on the looper.
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void callbacksIgnoredOnceCancelled() {
        // Setting the field directly stands for a cancel with no pending connection; every
        // callback after it, even with null firmware results, must leave Cancelled in place.
        plugin.connectionStatus = Cancelled;
        listener.onConnected(session);
        listener.onSecurePairingRequired(session);
        listener.onFirmwareUpdateAvailable(session, null);
        listener.onFirmwareUpdateRequired(session, null);
        listener.onClosed(session);
        listener.onError(new DeviceException());
        assertEquals(Cancelled, plugin.connectionStatus);
    }
}
