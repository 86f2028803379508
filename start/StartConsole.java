package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * The start console: the host's part of running the app here. Robolectric creates the Application that the
 * manifest names and launches the launcher activity; this class then acts as the phone's screen and finger,
 * printing what the current screen shows and taking one command a line from standard input:
 * show | tap &lt;id&gt; [link or child n] | type &lt;id&gt; &lt;text&gt; | back | wait [seconds] | start &lt;activity class&gt; [key=value key:int=n key:bytes=text...] |
 * shot &lt;file.png&gt; | quit. It is not a test; main() runs it through JUnit only to get Robolectric's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a common phone's display (Robolectric's default is 320x470 dp)
public class StartConsole {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        server.StandInServer backend = server.StandInServer.start(0);
        System.setProperty("qygf.server", backend.baseUrl());
        System.out.println("stand-in server: " + backend.baseUrl());
        Result result = new JUnitCore().run(StartConsole.class);
        result.getFailures().forEach(f -> f.getException().printStackTrace());
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL).get(0);
        SensorManager sensors = app.getSystemService(SensorManager.class); // this host has an accelerometer and a gyroscope
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        HostDevice.setUp(app);
        android.content.ClipboardManager clipboard = app.getSystemService(android.content.ClipboardManager.class);
        clipboard.addPrimaryClipChangedListener(() -> System.out.println("[clipboard] " + clipboard.getPrimaryClip().getItemAt(0).getText()));
        launch(main.setClassName(app, launcher.activityInfo.name));
        settle(0);
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                if (!command(words)) break;
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
    }

    /** Runs one command; false ends the session. */
    private boolean command(String[] w) throws Exception {
        switch (w[0]) {
            case "quit": return false;
            case "show": break;
            case "wait": settle(w.length > 1 ? Integer.parseInt(w[1]) * 1000 : 1000); break;
            case "tap":
                if (w.length > 2) { // the last word is n when it is a number; else the rest is one text (tap 默认分组 (0/4))
                    String rest = w[1] + " " + w[2].trim();
                    w = rest.matches(".* [0-9]+") ? new String[] {w[0], rest.substring(0, rest.lastIndexOf(' ')), rest.substring(rest.lastIndexOf(' ') + 1)} : new String[] {w[0], rest};
                }
                View target = view(w[1]);
                if (w.length > 2 && target instanceof ViewGroup) { // tap <id> <n> on a group: its n-th child (a tab)
                    ViewGroup tabs = (ViewGroup) target; // a tab strip holds its tabs in its one inner row
                    while (tabs.getChildCount() == 1 && tabs.getChildAt(0) instanceof ViewGroup) tabs = (ViewGroup) tabs.getChildAt(0);
                    View tab = tabs.getChildAt(Integer.parseInt(w[2]) - 1);
                    if (tab == null) throw new IllegalArgumentException(w[1] + " has " + tabs.getChildCount() + " children");
                    press(tab);
                } else if (w.length > 2) { // a link in the text: tap <id> <n> clicks its n-th link
                    CharSequence text = ((TextView) target).getText();
                    ClickableSpan[] links = text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : new ClickableSpan[0];
                    int n = Integer.parseInt(w[2].trim());
                    if (n < 1 || n > links.length) throw new IllegalArgumentException(w[1] + " has " + links.length + " links");
                    links[n - 1].onClick(target);
                } else if (target instanceof Checkable && !(target instanceof android.widget.CompoundButton) && !target.hasOnClickListeners()) { // a switch that reads the finger itself (SwitchButton)
                    finger(target, target.getWidth() / 2f, target.getHeight() / 2f, android.view.MotionEvent.ACTION_UP);
                } else if (target.isClickable()) {
                    press(target);
                } else { // as a finger would: a touch on a view that takes no clicks reaches the one under it that does (a holder, or a view drawn below)
                    int[] at = new int[2];
                    target.getLocationInWindow(at);
                    if (!finger(target.getRootView(), at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f, android.view.MotionEvent.ACTION_UP)) System.out.println("(nothing there takes a touch: off the screen?)");
                }
                break;
            case "type": ((EditText) view(w[1])).setText(w.length > 2 ? w[2] : ""); break;
            case "enter": { // the keyboard's action key (search, done, ...) on that field
                EditText field = (EditText) view(w[1]);
                field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                break;
            }
            case "allow": case "deny": { // the user's answer to the latest permission prompt
                ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
                int[] results = new int[request.requestedPermissions.length];
                if (w[0].equals("allow")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                else java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                // A fragment's own request (its code, not the activity's result registry's) is answered to the
                // fragments, as the system hands the answer to the one that asked
                if (request.requestCode < 0x10000 && top() instanceof androidx.fragment.app.FragmentActivity) {
                    answerFragments(((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager(), request, results);
                }
                break;
            }
            case "set": System.setProperty(w[1], w.length > 2 ? w[2] : ""); break;
            case "install": { // another app on the phone (e.g. com.tencent.mm, WeChat, as the pay screen asks for it, or a downloaded game)
                android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
                info.packageName = w[1];
                info.applicationInfo = new android.content.pm.ApplicationInfo();
                info.applicationInfo.packageName = w[1];
                // Its own signing certificate (not the real app's): SDKs that check the app's signature read one.
                info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("3082")};
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
                ComponentName home = new ComponentName(w[1], w[1] + ".MainActivity"); // its launcher screen
                android.content.IntentFilter launcherFilter = new android.content.IntentFilter(Intent.ACTION_MAIN);
                launcherFilter.addCategory(Intent.CATEGORY_LAUNCHER);
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(home);
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(home, launcherFilter);
                // and the system tells the app's receivers of PACKAGE_ADDED, as after the package installer installed it
                // (Robolectric's own broadcast would not match their "package:" data)
                android.content.Intent added = new android.content.Intent(android.content.Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:" + w[1]));
                for (android.content.pm.ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(added, 0)) {
                    ((android.content.BroadcastReceiver) Class.forName(r.activityInfo.name).getDeclaredConstructor().newInstance())
                            .onReceive(RuntimeEnvironment.getApplication(), added);
                }
                break;
            }
            case "load": { // the page in the screen's WebView goes to a link (its WebViewClient may take it instead)
                android.webkit.WebView web = (android.webkit.WebView) findType(top().getWindow().getDecorView(), android.webkit.WebView.class);
                if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, w[1])) web.loadUrl(w[1]);
                System.out.println("[web page] " + shadowOf(web).getLastLoadedUrl());
                break;
            }
            case "js": { // the page's script calls the app's bridge: js <method> [argument], as window.<bridge>.<method>(argument)
                android.webkit.WebView web = (android.webkit.WebView) findType(top().getWindow().getDecorView(), android.webkit.WebView.class);
                Object bridge = shadowOf(web).getJavascriptInterface("WebToNativeInterface");
                if (bridge == null) throw new IllegalArgumentException("the page has no bridge");
                java.lang.reflect.Method method = null;
                for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
                    if (m.getName().equals(w[1]) && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) method = m;
                }
                if (method == null) throw new IllegalArgumentException("the bridge has no " + w[1]);
                // a missing argument arrives as JavaScript's undefined does: null
                Object[] args = method.getParameterCount() == 0 ? new Object[0] : new Object[] {w.length > 2 ? w[2] : null};
                java.lang.reflect.Method call = method;
                android.os.HandlerThread javaBridge = new android.os.HandlerThread("JavaBridge"); // the engine's own looper thread, as on a device
                javaBridge.start();
                java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
                new android.os.Handler(javaBridge.getLooper()).post(() -> {
                    try {
                        call.invoke(bridge, args);
                    } catch (ReflectiveOperationException e) {
                        System.out.println("error: " + e.getCause());
                    }
                    done.countDown();
                });
                done.await();
                javaBridge.quitSafely();
                break;
            }
            case "sensor": { // a reading of the host's sensor of that type: sensor <type> <x> <y> <z>
                SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
                Sensor sensor = sensors.getDefaultSensor(Integer.parseInt(w[1]));
                String[] v = w[2].trim().split("\\s+");
                float[] values = {Float.parseFloat(v[0]), Float.parseFloat(v[1]), Float.parseFloat(v[2])};
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).setTimestamp(System.nanoTime()).build(), sensor);
                break;
            }
            case "scroll": { // the first list of that id with an n-th item (a tab strip may share the list's id)
                if (w.length < 3) { // scroll <id>: the scroll views (and a collapsing app bar) that hold the view bring it into sight, as a swipe would
                    View shown = view(w[1]);
                    shown.requestRectangleOnScreen(new android.graphics.Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
                    break;
                }
                int n = Integer.parseInt(w[2].trim());
                accept = v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() >= n;
                try {
                    ((RecyclerView) view(w[1])).scrollToPosition(n - 1);
                } finally {
                    accept = v -> true;
                }
                break;
            }
            case "drag": { // drag <list id> <row> <to row>: a long press on the row, moved over the rows between, then let go
                RecyclerView list = (RecyclerView) view(w[1]);
                ItemTouchHelper helper = null;
                for (int i = 0; i < list.getItemDecorationCount(); i++) {
                    if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
                }
                if (helper == null) throw new IllegalArgumentException("the list takes no drag");
                java.lang.reflect.Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
                field.setAccessible(true);
                ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(helper);
                String[] rows = w[2].trim().split("\\s+");
                int from = Integer.parseInt(rows[0]) - 1, to = Integer.parseInt(rows[1]) - 1;
                RecyclerView.ViewHolder held = list.findViewHolderForAdapterPosition(from);
                if (!callback.isLongPressDragEnabled() || (callback.getMovementFlags(list, held) >> 16 & 0xff) == 0) {
                    throw new IllegalArgumentException("that row does not move");
                }
                callback.onSelectedChanged(held, ItemTouchHelper.ACTION_STATE_DRAG);
                for (int at = from; at != to; at += from < to ? 1 : -1) {
                    RecyclerView.ViewHolder over = list.findViewHolderForAdapterPosition(from < to ? at + 1 : at - 1);
                    if (!callback.canDropOver(list, held, over) || !callback.onMove(list, held, over)) break;
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the list lays the rows out again
                }
                callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
                callback.clearView(list, held);
                break;
            }
            case "swipe": { // the innermost pager of that id (one may hold another of the same id on its page)
                View pager = view(w[1]);
                finger(pager, pager.getWidth() / 2f, pager.getHeight() / 2f, android.view.MotionEvent.ACTION_CANCEL); // a finger's hold first (a banner's auto play waits again from its lift)
                for (View inner = pager; inner != null; inner = inner instanceof ViewGroup ? findIn((ViewGroup) inner, w[1]) : null) pager = inner;
                if (!(pager instanceof ViewPager2)) pager = findType(pager, ViewPager2.class); // a banner holds its pager inside
                ((ViewPager2) pager).setCurrentItem(Integer.parseInt(w[2].trim()) - 1);
                break;
            }
            case "turn": { // a wheel (NumberPicker) of that id turned to the value: it settles there and tells its listener, as after a swipe
                android.widget.NumberPicker wheel = (android.widget.NumberPicker) view(w[1]);
                java.lang.reflect.Method settle = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                settle.setAccessible(true);
                settle.invoke(wheel, Integer.parseInt(w[2].trim()), true);
                break;
            }
            case "back": { // the back key, down and up, to the showing dialog or else the screen (its onKeyDown sees it)
                PopupWindow popup = topPopup(); // a popup that takes the focus (a menu) takes the key first: it closes
                if (popup != null && popup.isFocusable()) { popup.dismiss(); break; }
                Dialog dialog = topDialog();
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (dialog != null) dialog.dispatchKeyEvent(key); else top().dispatchKeyEvent(key);
                }
                break;
            }
            case "start":
                Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), w[1]));
                if (w.length > 2) for (String pair : w[2].split("\\s+")) {
                    String[] kv = pair.split("=", 2);
                    String value = kv.length > 1 ? kv[1] : "";
                    // key:int=1 and key:bytes=text give an int or byte[] extra (as the WeChat app sends), else a string
                    if (kv[0].endsWith(":int")) intent.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(value));
                    else if (kv[0].endsWith(":bytes")) intent.putExtra(kv[0].substring(0, kv[0].length() - 6), value.getBytes());
                    else intent.putExtra(kv[0], value);
                }
                launch(intent);
                break;
            case "shot": { // the screen as the display shows it, then each of its windows (dialogs, popups) at its place, in order
                View screen = top().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                android.graphics.Rect display = new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), at = new android.graphics.Rect();
                List<View> windows = roots();
                windows.remove(screen);
                windows.add(0, screen); // a dialog shown while the screen was made was added first, and stays over it
                for (View root : windows) {
                    if (root != screen && (!root.isShown() || owner(root.getContext()) != top())) continue;
                    android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
                    if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor((int) (lp.dimAmount * 255) << 24);
                    android.view.Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), display, lp.x, lp.y, at);
                    int saved = canvas.save();
                    canvas.translate(at.left, at.top);
                    root.jumpDrawablesToCurrentState(); // each view in its current state (a CheckBox's tick is not half-way in its animation)
                    root.draw(canvas);
                    canvas.restoreToCount(saved); // also what a view left saved
                }
                try (FileOutputStream out = new FileOutputStream(w[1])) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
                System.out.println("saved " + w[1]);
                return true;
            }
            default: System.out.println("commands: show, tap <id>[#n-th such view] [n-th link or child], drag <list> <row> <to row>, type <id> <text>, enter <id>, back, wait [seconds], start <class> [k=v k:int=n k:bytes=text...], install <package>, load <url>, js <method> [argument], shot <file>, quit");
                return true;
        }
        settle(0);
        show();
        return true;
    }

    private void launch(Intent intent) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) { // the system's permission prompt
            System.out.println("[permission request] " + String.join(", ",
                    intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")) + ": allow or deny");
            return;
        }
        if (intent.getComponent() == null) { // meant for another app (settings, a browser, a dialler): not on this host
            System.out.println("[intent for another app] " + intent);
            return;
        }
        if (!intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("[app started] " + intent.getComponent().getPackageName()); // an installed app's own screen
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) { // the task's screens are finished first
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> old = stack.remove(stack.size() - 1);
                old.get().finish();
                if (stack.isEmpty()) old.pause().stop(); // only the top one is still running
                old.destroy();
            }
        }
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            System.out.println("no such activity: " + intent.getComponent().getClassName());
            return;
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop(); // the screen below stays created, as on a device
        stack.add(controller.setup());
    }

    /**
     * Runs the main looper, its clock going on with real time, and waits for background work until nothing more
     * happens (and at least minMillis have passed); starts the activities that the app started, as the system would.
     */
    private void settle(int minMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int quiet = 0, round = 0; (quiet < 5 || round * 60 < minMillis) && round < 100 + minMillis / 60; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            boolean changed = false;
            List<Intent> started = new ArrayList<>(); // Robolectric hands the newest first: opened in the order started
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) started.add(0, next);
            for (Intent next : started) launch(next);
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; changed = true) service(next, true);
            for (Intent next; (next = shadowOf(app).getNextStoppedService()) != null; changed = true) service(next, false);
            if (!stack.isEmpty() && pageLoaded()) changed = true;
            while (!stack.isEmpty() && top().isFinishing()) {
                Activity finished = top();
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) {
                    try { // hands the result back to the screen that started it for one, as the system would
                        shadowOf(top()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    } catch (RuntimeException notStartedForResult) {
                    }
                    stack.get(stack.size() - 1).restart().resume();
                }
                changed = true;
            }
            quiet = changed ? 0 : quiet + 1;
            Thread.sleep(60);
        }
    }

    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();

    /** A service the app started (created once, then each start is a command) or stopped (destroyed), as the system would. */
    private void service(Intent intent, boolean start) throws Exception {
        String name = intent.getComponent().getClassName();
        org.robolectric.android.controller.ServiceController<? extends android.app.Service> running = services.get(name);
        if (start) {
            if (running == null) {
                running = Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), intent).create();
                services.put(name, running);
            }
            running.withIntent(intent).startCommand(0, services.size());
            System.out.println("[service started] " + name);
        } else if (running != null) {
            services.remove(name).destroy();
            System.out.println("[service stopped] " + name);
        }
    }

    private final java.util.Map<android.webkit.WebView, String> pages = new java.util.WeakHashMap<>();
    private final java.util.Map<android.webkit.WebView, String> scripts = new java.util.WeakHashMap<>();

    /**
     * The web engine's part: each page the screen's WebView is sent to finishes loading (its clients hear
     * onPageStarted, the progress and onPageFinished), and the script the app then runs in it is printed. True when
     * something new happened.
     */
    private boolean pageLoaded() {
        android.webkit.WebView web = (android.webkit.WebView) findType(top().getWindow().getDecorView(), android.webkit.WebView.class);
        if (web == null || shadowOf(web).getLastLoadedUrl() == null) return false;
        String url = shadowOf(web).getLastLoadedUrl();
        if (!pages.containsKey(web)) { // the first page (sent before the host looked) finishes here; later ones finish by themselves
            shadowOf(web).performSuccessfulPageLoadClientCallbacks();
            android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
            if (client != null) {
                client.onPageStarted(web, url, null);
                client.onPageFinished(web, url);
            }
        }
        boolean changed = !url.equals(pages.put(web, url));
        if (changed) System.out.println("[web page loaded] " + url);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        if (script != null && !script.equals(scripts.put(web, script))) {
            System.out.println("[web page script] " + script);
            changed = true;
        }
        return changed;
    }

    private static View findType(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findType(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("the app has no screen open");
        return stack.get(stack.size() - 1).get();
    }

    /** The newest showing dialog of the current screen (dialogs of the screens below stay hidden, as on a device). */
    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !stack.isEmpty() && owner(shown.get(i).getContext()) == top()) return shown.get(i);
        }
        return null;
    }

    /** The newest showing popup window (a drop-down list, a menu), if any. */
    private static void answerFragments(androidx.fragment.app.FragmentManager fm, ShadowActivity.PermissionsRequest request, int[] results) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            f.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            answerFragments(f.getChildFragmentManager(), request, results);
        }
    }

    private static PopupWindow topPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** A finger's tap: the view is pressed while it clicks (listeners that check isPressed() see a user); a disabled view takes none. */
    private static void press(View v) {
        if (!v.isEnabled()) throw new IllegalArgumentException("the view is disabled");
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }

    /** A finger put down at (x, y) of the view and then lifted (ACTION_UP) or slid off as a swipe does (ACTION_CANCEL); true when a view took it. */
    private static boolean finger(View v, float x, float y, int end) {
        long t = android.os.SystemClock.uptimeMillis();
        boolean taken = false;
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, end}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, x, y, 0);
            taken |= v.dispatchTouchEvent(e);
            e.recycle();
        }
        return taken; // a view under the finger took it
    }

    /** Which of the views with the id a command takes (scroll: a list long enough). */
    private java.util.function.Predicate<View> accept = v -> true;

    private View view(String id) {
        if (id.matches(".+#[0-9]+")) { // id#n: the n-th visible view with that id or text (a row's button)
            int[] left = {Integer.parseInt(id.substring(id.lastIndexOf('#') + 1))};
            accept = v -> --left[0] == 0;
            try {
                return view(id.substring(0, id.lastIndexOf('#')));
            } finally {
                accept = v -> true;
            }
        }
        Dialog dialog = topDialog();
        View found = topPopup() != null ? find(topPopup().getContentView(), id) : null;
        if (found == null && dialog != null) found = find(dialog.getWindow().getDecorView(), id);
        if (found == null && dialog == null && !stack.isEmpty()) found = find(top().getWindow().getDecorView(), id); // a showing dialog covers the screen
        for (View window : windows()) if (found == null && dialog == null) found = find(window, id);
        if (found == null) throw new IllegalArgumentException("no visible view with id " + id + (dialog != null ? " in the dialog" : ""));
        return found;
    }

    /** Other windows the top screen added over itself (a floating button): neither dialog, popup nor screen. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        if (stack.isEmpty()) return out;
        Dialog dialog = topDialog();
        for (View root : roots()) {
            if (root == top().getWindow().getDecorView() || dialog != null && root == dialog.getWindow().getDecorView()
                    || topPopup() != null && root == topPopup().getContentView().getRootView()) continue;
            if (owner(root.getContext()) == top() && root.isShown()) out.add(root);
        }
        return out;
    }

    /** The root views of all windows, in the order they were added (the system's list). */
    private static List<View> roots() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
            field.setAccessible(true);
            return new ArrayList<>((List<View>) field.get(global));
        } catch (ReflectiveOperationException e) {
            System.out.println("(windows not readable: " + e + ")");
            return new ArrayList<>();
        }
    }

    /** The activity a window's context belongs to. */
    private static Context owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return context;
    }

    /** A visible view of that id below the group (not the group itself), or null. */
    private View findIn(ViewGroup group, String id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = find(group.getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private View find(View view, String id) {
        if (!view.isShown() || offPage(view)) return null;
        if ((id.equals(idName(view)) || view instanceof TextView && id.contentEquals(((TextView) view).getText())) && accept.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show() {
        if (stack.isEmpty()) { System.out.println("[no screen: the app has closed]"); return; }
        System.out.println("[screen " + top().getClass().getName() + "]");
        print(top().getWindow().getDecorView(), 0);
        Dialog dialog = topDialog();
        if (dialog != null) {
            System.out.println("[dialog " + dialog.getClass().getName() + "]");
            print(dialog.getWindow().getDecorView(), 0);
        }
        if (topPopup() != null) {
            System.out.println("[popup]");
            print(topPopup().getContentView(), 0);
        }
        for (View window : windows()) {
            System.out.println("[window]");
            print(window, 0);
        }
        int toasts = ShadowToast.shownToastCount();
        if (toasts > toastsSeen) System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        toastsSeen = toasts;
    }

    private int toastsSeen;

    private void print(View view, int depth) {
        if (!view.isShown() || offPage(view)) return;
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        boolean leaf = !(view instanceof ViewGroup);
        if (id != null || (text != null && text.length() > 0) || leaf && view.isClickable()) {
            StringBuilder line = new StringBuilder("  ".repeat(depth)).append(id == null ? "-" : id)
                    .append(' ').append(view.getClass().getSimpleName());
            if (text != null && text.length() > 0) line.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            if (view instanceof Checkable) line.append(((Checkable) view).isChecked() ? " [checked]" : " [unchecked]");
            if (!view.isEnabled()) line.append(" [disabled]");
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }

    /** A page of a ViewPager2 other than its current one: off the screen, as on a device. */
    private static boolean offPage(View view) {
        if (!(view.getParent() instanceof RecyclerView) || !(view.getParent().getParent() instanceof ViewPager2)) return false;
        RecyclerView pages = (RecyclerView) view.getParent();
        return pages.getChildAdapterPosition(view) != ((ViewPager2) pages.getParent()).getCurrentItem();
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
