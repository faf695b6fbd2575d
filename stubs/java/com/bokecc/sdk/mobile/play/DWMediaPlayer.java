/* Stand-in for the CC (bokecc) video SDK, which no registry serves: the definition constants. */
package com.bokecc.sdk.mobile.play;

public class DWMediaPlayer {
    public static final int NORMAL_DEFINITION = 10;
    public static final int HIGH_DEFINITION = 20;
}
