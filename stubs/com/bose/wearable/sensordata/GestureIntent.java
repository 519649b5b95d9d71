// Stand-in for the wearable SDK, which no registry serves.
package com.bose.wearable.sensordata;

public class GestureIntent {
}
