/*
 * Runs one pass by hand. It scans for thirty simulated seconds, connects to the first device
 * found, then closes its session, printing the device list and the status along the way.
 */
package unity.bose.com.wearableplugin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        WearablePlugin plugin = new WearablePlugin();
        plugin.startSearch(30000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        System.out.println("Found: " + plugin.devices);
        // Throws if the scan found no device, since index 0 must exist.
        plugin.connectToDevice(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println(plugin.connectionStatus);
        plugin.session.close();
        System.out.println(plugin.connectionStatus);
    }
}
