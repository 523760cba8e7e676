package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A touch that ViewTouchMonitor recorded: where it was on the screen, and when by the wall clock
 * and by the time since boot; -1 throughout while there has been none.
 */
public final class DeviceInfo {
    private final int x;
    private final int y;
    private final long downTime;
    private final long upTime;

    public DeviceInfo(int x, int y, long downTime, long upTime) {
        this.x = x;
        this.y = y;
        this.downTime = downTime;
        this.upTime = upTime;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final long getDownTime() {
        return this.downTime;
    }

    public final long getUpTime() {
        return this.upTime;
    }
}
