/*
 * A session handle whose only operation is close.
 */
package unity.bose.com.wearableplugin.bridging;

public interface WearableSession {
    void close();
}
