/* Stand-in for the CC (bokecc) video SDK's local DRM server, which no registry serves. The
 * stand-in players read no encrypted stream, so it opens no socket and serves nothing; its port
 * is 0. */
package com.bokecc.sdk.mobile.drm;

public class DRMServer {

    public void start() {
    }

    public int getPort() {
        return 0;
    }

    public void reset() {
    }

    public void disconnectCurrentStream() {
    }
}
