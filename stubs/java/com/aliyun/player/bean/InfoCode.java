/* Stand-in for the Aliyun VOD player SDK, which no registry serves: the kinds of info the
 * player reports. */
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition, BufferedPosition
}
