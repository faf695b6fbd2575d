/*
 * Stand-in for android.support.v7.app.NotificationCompat, which is in none of the served support
 * 27.x artifacts: as in appcompat-v7 26.x, a subclass of the v4 NotificationCompat whose Builder
 * is the v4 Builder.
 */
package android.support.v7.app;

import android.content.Context;

public class NotificationCompat extends android.support.v4.app.NotificationCompat {

    public static class Builder extends android.support.v4.app.NotificationCompat.Builder {
        @SuppressWarnings("deprecation")
        public Builder(Context context) {
            super(context);
        }
    }
}
