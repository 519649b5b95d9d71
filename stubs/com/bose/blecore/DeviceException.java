// Stand-in for the wearable SDK, which no registry serves.
package com.bose.blecore;

public class DeviceException extends Exception {
}
