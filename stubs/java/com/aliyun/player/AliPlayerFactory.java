/* Stand-in for the Aliyun VOD player SDK, which no registry serves: hands out the stand-in
 * AliPlayer. */
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
