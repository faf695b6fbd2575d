/* Stand-in for Flutter's NavigationChannel (the Flutter engine is served by no registry): keeps the initial route so it can be read back. */
package io.flutter.embedding.engine.systemchannels;

public class NavigationChannel {

    private String initialRoute;

    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
    }

    public String getInitialRoute() {
        return initialRoute;
    }
}
