package com.hj.jinkao.security;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.AccountApi;
import io.flutter.plugin.common.MethodChannel;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the backend stand-in, launches the manifest's launcher activity in its
 * host (Robolectric) with the real Myapplication, plays the Dart side and the user by the steps
 * given on the command line, and prints which screen each step opened and the texts it shows.
 *
 * <pre>
 * mvn -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dcalls='STEP;STEP;...'
 *     [-Dlogin=PHONE:PASSWORD] [-Ddata=FILE] [-Dfirst=true] [-Dumeng.oauth.qq=ID] [-Dumeng.oauth.weixin=ID]
 * </pre>
 * Steps: {@code method} or {@code method{json arguments}} delivers a call on the channel
 * HomePageMethodChannelPlugin; {@code click:ID_OR_TEXT}, {@code type:ID=TEXT}, {@code back};
 * {@code captcha:ID} types the picture captcha the backend handed out last, {@code sms:ID=PHONE}
 * the SMS code it sent to PHONE; {@code slide} drags the slider of the shown slider check;
 * {@code wait:SECONDS} lets the app's own threads (a download) go on; {@code elsewhere:PHONE:PASSWORD}
 * logs the account in again on another device.
 * login stores the credentials so that SplashActivity logs in by itself; first=true starts as a
 * fresh install (the first-run guide). Without calls (or -Dstart) this test does nothing.
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp extends AppTest {

    @Override
    protected String data() {
        String path = System.getProperty("data");
        try {
            return path == null ? null : new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        String calls = System.getProperty("calls");
        if (calls == null && System.getProperty("start") == null) {
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        if (!"true".equals(System.getProperty("first"))) {
            SharePreferencesUtil.saveData(app, "first_open", false);
        }
        String login = System.getProperty("login");
        if (login != null && login.contains(":")) {
            SharePreferencesUtil.saveData(app, "siginId", login.substring(0, login.indexOf(':')));
            SharePreferencesUtil.saveData(app, "password", login.substring(login.indexOf(':') + 1));
        }
        MethodChannel.setDartListener((channel, method, arguments, reply) ->
                System.out.println("  Dart <- " + channel + "." + method + " " + arguments));
        Host host = new Host();
        try {
            System.out.println("> launch (backend " + backend.base() + ")");
            host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            report(host.settle(30), host);
            for (String step : split(calls == null ? "" : calls)) {
                System.out.println("> " + step);
                int launched = host.launched;
                try {
                    play(step, host);
                    Activity after = host.settle();
                    if (host.launched > launched && after != null) {
                        System.out.println("  opened: " + after.getClass().getName());
                    }
                    report(after, host);
                } catch (RuntimeException e) {
                    System.out.println("  failed: " + e);
                }
            }
        } finally {
            MethodChannel.setDartListener(null);
        }
    }

    private void play(String step, Host host) {
        Activity top = host.top();
        if (step.startsWith("click:")) {
            host.click(step.substring(6));
        } else if (step.startsWith("type:") || step.startsWith("sms:")) {
            String[] kv = step.substring(step.indexOf(':') + 1).split("=", 2);
            String text = step.startsWith("sms:") ? AccountApi.smsCode(backend, kv[1]) : kv[1];
            ((EditText) host.find(kv[0])).setText(text);
        } else if (step.startsWith("captcha:")) {
            ((EditText) host.find(step.substring(8))).setText(AccountApi.lastCaptcha(backend));
        } else if (step.startsWith("elsewhere:")) {
            // the account logs in again on another device
            String[] account = step.substring(10).split(":", 2);
            AccountApi.login(backend, account[0], account[1]);
        } else if (step.equals("slide")) {
            host.slide();
        } else if (step.startsWith("wait:")) {
            // lets work on the app's own threads (a download, say) go on for that many seconds
            long end = System.currentTimeMillis() + 1000L * Integer.parseInt(step.substring(5));
            while (System.currentTimeMillis() < end) {
                host.settle(1);
            }
        } else if (step.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dispatchKeyEvent(key);
                } else {
                    top.dispatchKeyEvent(key);
                }
            }
        } else {
            int brace = step.indexOf('{');
            String method = brace < 0 ? step : step.substring(0, brace);
            Object args = brace < 0 ? null : new Gson().fromJson(step.substring(brace), Map.class);
            MethodChannel.deliver("HomePageMethodChannelPlugin", method, args);
        }
    }

    private int toasts;

    private void report(Activity top, Host host) {
        System.out.println("  screen: " + (top == null ? "(none: the app has exited)" : top.getClass().getName()));
        if (top != null) {
            System.out.println("  texts: " + texts(top.getWindow().getDecorView()));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Intent outside : host.outside) {
            System.out.println("  outside the app: " + outside.getAction() + " " + outside.getDataString());
        }
        host.outside.clear();
    }

    /** Splits the steps at the semicolons that are outside braces and quotes. */
    private static List<String> split(String calls) {
        List<String> out = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        StringBuilder cur = new StringBuilder();
        for (char c : calls.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && c == '{') {
                depth++;
            } else if (!quoted && c == '}') {
                depth--;
            } else if (!quoted && depth == 0 && c == ';') {
                if (cur.toString().trim().length() > 0) {
                    out.add(cur.toString().trim());
                }
                cur.setLength(0);
                continue;
            }
            cur.append(c);
        }
        if (cur.toString().trim().length() > 0) {
            out.add(cur.toString().trim());
        }
        return out;
    }

    /**
     * The app's host: opens each activity the app starts (as the system would; an open singleTask
     * one is brought to the front), destroys those that finish and resumes the one below. Intents
     * for other apps are kept in outside.
     */
    public static class Host {
        private final List<Activity> open = new ArrayList<>();
        private final java.util.Set<Activity> stopped = new java.util.HashSet<>();
        public final List<Intent> outside = new ArrayList<>();
        /** The manifest's services, created as the system would, by class name. */
        private final Map<String, android.app.Service> services = new java.util.HashMap<>();
        /** How many activities have been opened. */
        public int launched;

        @SuppressWarnings("unchecked")
        public Host() {
            // The permissions the manifest asks for are granted, as a user would.
            Application app = RuntimeEnvironment.getApplication();
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                        PackageManager.GET_PERMISSIONS | PackageManager.GET_SERVICES);
                if (info.requestedPermissions != null) {
                    shadowOf(app).grantPermissions(info.requestedPermissions);
                }
                // Each service runs once it is created; a screen that binds to it gets its binder.
                for (android.content.pm.ServiceInfo si : info.services) {
                    android.app.Service service = org.robolectric.Robolectric.buildService(
                            (Class<? extends android.app.Service>) Class.forName(si.name)).create().get();
                    services.put(si.name, service);
                    android.content.ComponentName name = new android.content.ComponentName(app, si.name);
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                            new Intent().setComponent(name), name, service.onBind(null));
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @SuppressWarnings("unchecked")
        public Activity launch(Intent intent) {
            Activity below = top();
            Class<? extends Activity> cls;
            try {
                cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            launched++;
            Activity a = singleTask(cls);
            if (a != null) {
                // as the system does: the open instance comes to the front with the new intent,
                // and the screens above it finish (follow() then resumes it)
                for (Activity above : open.subList(open.indexOf(a) + 1, open.size())) {
                    above.finish();
                }
                controller(a).newIntent(intent);
                return a;
            }
            a = open(cls, intent).get();
            open.add(a);
            if (below != null && !below.isFinishing()) {
                controller(below).pause().stop();
                stopped.add(below);
            }
            return a;
        }

        /** The open instance of a screen that the manifest makes singleTask, or null. */
        private Activity singleTask(Class<? extends Activity> cls) {
            Application app = RuntimeEnvironment.getApplication();
            try {
                if (app.getPackageManager().getActivityInfo(new android.content.ComponentName(app, cls), 0).launchMode
                        != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                    return null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
            for (Activity a : open) {
                if (a.getClass() == cls && !a.isFinishing()) {
                    return a;
                }
            }
            return null;
        }

        /** The open activity on top, or null when every one has finished. */
        public Activity top() {
            for (int i = open.size() - 1; i >= 0; i--) {
                Activity a = open.get(i);
                if (!a.isFinishing() && !a.isDestroyed()) {
                    return a;
                }
            }
            return null;
        }

        /**
         * Opens the started activities, destroys the finished ones and resumes the one left on top.
         * Returns whether anything changed.
         */
        public boolean follow() {
            boolean changed = false;
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                android.app.Service service = services.get(intent.getComponent().getClassName());
                // a binding is listed among the started services too; it has no extras
                if (service != null && intent.getExtras() != null) {
                    service.onStartCommand(intent, 0, 1);
                }
            }
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() == null) {
                    outside.add(intent);
                } else {
                    launch(intent);
                }
                changed = true;
            }
            for (Activity a : new ArrayList<>(open)) {
                if (a.isFinishing()) {
                    stopped.remove(a);
                    close(a);
                    open.remove(a);
                    changed = true;
                }
            }
            Activity top = top();
            if (top != null && stopped.remove(top)) {
                controller(top).restart().resume();
                changed = true;
            }
            return changed;
        }

        /**
         * Taps a view found by find(), as a finger would: the tap goes to the view itself or to the
         * nearest enclosing view that listens for taps; a row of a list is tapped as the list's item.
         */
        public void click(String idOrText) {
            View v = find(idOrText);
            if (v == null) {
                throw new IllegalArgumentException("no view " + idOrText);
            }
            for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.hasOnClickListeners()) {
                    row.performClick();
                    return;
                }
                if (row.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                    int position = list.getPositionForView(row);
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
            v.performClick();
        }

        /** Drags the slider of the shown slider check from its left end to its right end. */
        public void slide() {
            SeekBar bar = (SeekBar) find("sb_verrification");
            SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
            bar.setProgress(0);
            l.onStartTrackingTouch(bar);
            bar.setProgress(bar.getMax());
            l.onStopTrackingTouch(bar);
        }

        /** Finds a view by id name, else by its text: in the shown dialog first, then on top. */
        public View find(String idOrText) {
            Application app = RuntimeEnvironment.getApplication();
            int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
            List<View> roots = new ArrayList<>();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
            if (top() != null) {
                roots.add(top().getWindow().getDecorView());
            }
            for (View root : roots) {
                View v = id != 0 ? root.findViewById(id) : null;
                if (v == null) {
                    v = byText(root, idOrText);
                }
                if (v != null) {
                    return v;
                }
            }
            return null;
        }

        private static View byText(View v, String text) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View f = byText(((ViewGroup) v).getChildAt(i), text);
                    if (f != null) {
                        return f;
                    }
                }
            }
            return null;
        }

        /**
         * Lets the app run until it is quiet: while a request is on its way the app's clock waits
         * for the answer, else it moves on in steps of 100 ms, until neither the screen, its texts,
         * the dialog nor the toasts have changed for quietSteps steps (half a second by default).
         * Returns the activity on top.
         */
        public Activity settle() {
            return settle(5);
        }

        public Activity settle(int quietSteps) {
            int quiet = 0;
            Object last = null;
            while (quiet < quietSteps) {
                if (requesting()) {
                    // the app's clock waits for the answer
                    shadowOf(Looper.getMainLooper()).idle();
                    quiet = 0;
                } else {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    quiet++;
                }
                boolean changed = follow();
                Activity top = top();
                Object now = java.util.Arrays.asList(top, ShadowToast.shownToastCount(), ShadowDialog.getLatestDialog(),
                        top == null ? null : texts(top.getWindow().getDecorView()));
                if (changed || !now.equals(last)) {
                    quiet = 0;
                    last = now;
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return top();
        }
    }
}
