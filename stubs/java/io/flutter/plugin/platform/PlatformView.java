/* Stand-in for Flutter's PlatformView (the Flutter engine is served by no registry). */
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
