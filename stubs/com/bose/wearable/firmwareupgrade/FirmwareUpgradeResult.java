// Stand-in for the wearable SDK, which no registry serves.
package com.bose.wearable.firmwareupgrade;

public class FirmwareUpgradeResult {
}
