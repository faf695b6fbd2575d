/* Stand-in for OkGo 3.x's Progress (OkGo is served by no registry): sizes in bytes, fraction 0..1, speed in bytes per second. */
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
    public float fraction;
    public long speed;

    public Progress(long currentSize, long totalSize, long speed) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
        this.speed = speed;
    }
}
