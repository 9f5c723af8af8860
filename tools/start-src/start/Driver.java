// The host's part of tools/start: runs the app under Robolectric as a device would, from its launcher
// activity, and carries out a user's steps (tap, type, back, wait, dump, shot, seek), printing what each did
// and the resumed activity. Robolectric has made the manifest's Application (App) before this runs.
// Activities the app starts are created and driven here; finished ones are stopped and destroyed. Services
// the app starts are created and given each start command; one that stops itself is destroyed.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public final class Driver {
    private static final int STEP_MS = 20;
    /** How long (app time) a tap or type waits for its view while the app's background work brings it. */
    private static final long AWAIT_MS = 30_000;

    private final PrintStream out;
    private final Application app = RuntimeEnvironment.getApplication();
    /** The task's activities, bottom first, with whether each is stopped. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Boolean> stopped = new ArrayList<>();
    /** The running services by class name. */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int startId;

    public Driver(PrintStream out) {
        this.out = out;
    }

    /** Starts the activity that the launcher intent resolves to, as the home screen would. */
    public void launch() {
        onWifi();
        // Robolectric's MediaPlayer decodes nothing: every source it is given counts as a minute of media
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 100));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        ActivityInfo info = found.get(0).activityInfo;
        start(new Intent(launcher).setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        report("launch " + info.name);
    }

    /** The device is on Wi-Fi with internet (Robolectric's default network is a mobile one). */
    private void onWifi() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Carries out one script line; throws when the step can't be done. */
    public void step(String line) throws IOException {
        String[] words = line.trim().split("\\s+", 3);
        if (words[0].isEmpty() || words[0].startsWith("#")) return;
        switch (words[0]) {
            case "wait": pass(Long.parseLong(arg(words, 1))); report("waited " + words[1] + " ms"); break;
            case "tap": tap(line.trim().substring(4).trim()); break;
            case "touch": touchAt(Float.parseFloat(arg(words, 1)), Float.parseFloat(arg(words, 2))); break;
            case "type": type(arg(words, 1), words.length > 2 ? words[2] : ""); break;
            case "back": screenActivity().onBackPressed(); settle(); report("back"); break;
            case "dump": dump(); break;
            case "shot": shot(line.trim().substring(5).trim()); break;
            case "seek": seek(Float.parseFloat(arg(words, 1)), words.length > 2 ? words[2] : null); break;
            case "swipe": swipe(words.length > 1 ? Integer.parseInt(words[1]) : 0); break;
            case "launch": launch(); break;
            case "background": background(Long.parseLong(arg(words, 1))); break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** The resumed activity: the top of the task. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private Activity screenActivity() {
        Activity activity = current();
        if (activity == null) throw new IllegalStateException("no activity on the screen");
        return activity;
    }

    /** Runs the main looper [ms] of app time, with as much real time for the background work. */
    public void pass(long ms) {
        for (long t = 0; t < ms; t += STEP_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            drive();
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        settle();
    }

    /** The visible views of the current screen, each "id-name<TAB>text" (views with neither left out). */
    public List<String> screen() {
        List<String> lines = new ArrayList<>();
        Activity activity = current();
        if (activity != null) collect(activity.getWindow().getDecorView(), lines, null);
        return lines;
    }

    private static String arg(String[] words, int i) {
        if (words.length <= i) throw new IllegalArgumentException(words[0] + ": missing argument");
        return words[i];
    }

    private void report(String what) {
        Activity activity = current();
        out.println(what + "  [" + (activity == null ? "no activity" : activity.getClass().getName()
                + (activity.isInPictureInPictureMode() ? ", picture-in-picture" : "")) + "]");
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        drive();
    }

    /** Starts the activities the app asked for and ends the finished ones, until nothing changes. */
    private void drive() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
                changed = true;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                startService(service);
                changed = true;
            }
            for (ServiceController<? extends Service> s : new ArrayList<>(services.values())) {
                if (!shadowOf(s.get()).isStoppedBySelf()) continue;
                s.destroy();
                services.remove(s.get().getClass().getName());
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (!c.get().isFinishing()) continue;
                boolean top = i == stack.size() - 1;
                if (top) c.pause();
                if (!stopped.get(i)) c.stop();
                c.destroy();
                stack.remove(i);
                stopped.remove(i);
                if (top && !stack.isEmpty()) {
                    int t = stack.size() - 1;
                    if (stopped.get(t)) stack.get(t).restart();
                    stack.get(t).resume().topActivityResumed(true);
                    stopped.set(t, false);
                }
                changed = true;
            }
            if (changed) shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | NullPointerException e) {
            out.println("can't start " + intent + ": " + e);
            return;
        }
        int below = stack.size() - 1;
        if (below >= 0) stack.get(below).pause();
        try {
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (RuntimeException crash) { // the activity crashed in its start: the one below comes back
            if (below >= 0) stack.get(below).resume();
            throw crash;
        }
        stopped.add(false);
        if (below >= 0 && !stack.get(below).get().isFinishing()) {
            stack.get(below).stop();
            stopped.set(below, true);
        }
    }

    /**
     * The home key, then back to the app [ms] later: the resumed activity is paused and stopped (its state saved),
     * [ms] pass as in `wait` (SystemClock, and as much real time: the app's System.currentTimeMillis() is the real
     * clock, Robolectric shadows it in the framework only), then the activity is restarted and resumed. An activity
     * the app opens as it comes back is started on top, and the step ends there, before the main looper runs on.
     */
    private void background(long ms) {
        int top = stack.size() - 1;
        ActivityController<? extends Activity> c = stack.get(top);
        c.userLeaving().pause().topActivityResumed(false).stop().saveInstanceState(new android.os.Bundle());
        stopped.set(top, true);
        pass(ms);
        int now = stack.indexOf(c);
        if (now >= 0 && now == stack.size() - 1 && stopped.get(now)) {
            c.restart().resume().topActivityResumed(true);
            stopped.set(now, false);
        }
        Intent opened = shadowOf(app).getNextStartedActivity();
        if (opened != null) start(opened);
        report("back after " + ms + " ms in the background");
    }

    /** Creates the service on its first start, then hands it the start command, as the system does. */
    private void startService(Intent intent) {
        String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            try {
                controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException | RuntimeException e) {
                out.println("can't start " + intent + ": " + e);
                return;
            }
            services.put(name, controller);
        }
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    private void collect(View view, List<String> lines, List<View> views) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (views != null) views.add(view);
        String id = idName(view);
        String text = textOf(view).replace('\n', ' ');
        if (lines != null && (!id.isEmpty() || !text.isEmpty())) lines.add((id.isEmpty() ? "-" : id) + "\t" + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), lines, views);
        }
    }

    /** What the view shows as text: a TextView's text, else its content description (a drawn label's). */
    private static String textOf(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        return text == null ? "" : text.toString();
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return "";
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The visible view with id name [what], else the last one (topmost) whose text (or an empty field's hint) is [what], else null. */
    private View find(String what) {
        List<View> views = new ArrayList<>();
        collect(screenActivity().getWindow().getDecorView(), null, views);
        View byText = null;
        for (View v : views) {
            if (idName(v).equals(what)) return v;
            if (textOf(v).trim().equals(what) || (v instanceof TextView && String.valueOf(((TextView) v).getHint()).equals(what))) byText = v;
        }
        return byText;
    }

    private static IllegalArgumentException none(String what) {
        return new IllegalArgumentException("no visible view with id or text '" + what + "'");
    }

    /**
     * A finger's tap at the middle of the view (else on the words in a text): down and up through the window, as the
     * screen sends them. While neither shows yet, app time passes, AWAIT_MS at most (the app's work brings them).
     */
    private void tap(String what) {
        for (long waited = 0; ; waited += 100) {
            View view = find(what);
            if (view != null) {
                Rect seen = new Rect(); // the part of the view on the screen (a list clips a row at its edge)
                view.getGlobalVisibleRect(seen);
                String found = describe(view); // as it was found: a list may rebind the row on the tap
                touch(seen.exactCenterX(), seen.exactCenterY());
                report("tapped " + found);
                return;
            }
            if (tapWords(what)) return;
            if (waited >= AWAIT_MS) throw none(what);
            pass(100);
        }
    }

    /** A finger's tap at [x] and [y] percent of the screen's width and height (a drawn page's side). */
    private void touchAt(float x, float y) {
        View decor = screenActivity().getWindow().getDecorView();
        touch(decor.getWidth() * x / 100f, decor.getHeight() * y / 100f);
        report("touched the screen at " + x + "%, " + y + "%");
    }

    /** A tap on the words [what] inside a visible text (a link in a sentence); false when no text holds them. */
    private boolean tapWords(String what) {
        List<View> views = new ArrayList<>();
        collect(screenActivity().getWindow().getDecorView(), null, views);
        for (int i = views.size() - 1; i >= 0; i--) {
            if (!(views.get(i) instanceof TextView)) continue;
            TextView text = (TextView) views.get(i);
            int at = textOf(text).indexOf(what);
            if (at < 0 || text.getLayout() == null) continue;
            int middle = at + what.length() / 2, line = text.getLayout().getLineForOffset(middle);
            int[] origin = new int[2];
            text.getLocationInWindow(origin);
            String found = describe(text);
            touch(origin[0] + text.getTotalPaddingLeft() + text.getLayout().getPrimaryHorizontal(middle),
                    origin[1] + text.getTotalPaddingTop() + (text.getLayout().getLineTop(line) + text.getLayout().getLineBottom(line)) / 2f);
            report("tapped '" + what + "' in " + found);
            return true;
        }
        return false;
    }

    /** A finger down and up at (x, y) of the window, as the screen sends them. */
    private void touch(float x, float y) {
        View decor = current().getWindow().getDecorView();
        frame(decor); // the screen shows the current frame before the finger lands (scrolls settle as they draw)
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        decor.dispatchTouchEvent(press);
        press.recycle();
        // the finger lifts 50 ms later with the looper not run meanwhile: Robolectric moves the clock a frame on at
        // each frame an animation asks for, so a running one (a ripple first drawn by the frame above) would hold
        // the finger past the long-press timeout, and the tap would be a long press
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        decor.dispatchTouchEvent(release);
        release.recycle();
        settle();
    }

    /**
     * A finger drags up the middle of the screen from 3/4 to 1/4 of its height (the content scrolls up); with
     * [percent] (1..75), from 3/4 up by that part of the height, holding still before it lifts (no fling).
     */
    private void swipe(int percent) {
        View decor = current().getWindow().getDecorView();
        frame(decor);
        float x = decor.getWidth() / 2f, from = decor.getHeight() * 0.75f;
        float to = percent > 0 ? from - decor.getHeight() * Math.min(percent, 75) / 100f : decor.getHeight() * 0.25f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int rest = i == 9 && percent > 0 ? 500 : 30; // the finger rests before it lifts: no fling
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, from + (to - from) * Math.min(i, 9) / 9f, 0);
            decor.dispatchTouchEvent(e);
            e.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 9 ? rest : 30));
        }
        settle();
        report("swiped up");
    }

    /** A finger puts the visible seek bar with id name [id] (null: the topmost one) at [percent] of its length. */
    private void seek(float percent, String id) {
        List<View> views = new ArrayList<>();
        collect(screenActivity().getWindow().getDecorView(), null, views);
        SeekBar bar = null;
        for (View v : views) if (v instanceof SeekBar && (id == null || idName(v).equals(id))) bar = (SeekBar) v;
        if (bar == null) throw new IllegalArgumentException("no visible seek bar");
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        touch(at[0] + bar.getPaddingLeft() + track * percent / 100f, at[1] + bar.getHeight() / 2f);
        report("put the seek bar at " + percent + "% (" + bar.getProgress() + " of " + bar.getMax() + ")");
    }

    /** Types into the field [what], waiting for it as tap does. */
    private void type(String what, String text) {
        View view = find(what);
        for (long waited = 0; view == null && waited < AWAIT_MS; waited += 100) {
            pass(100);
            view = find(what);
        }
        if (view == null) throw none(what);
        if (!(view instanceof TextView)) throw new IllegalArgumentException(what + " takes no text");
        view.requestFocus();
        ((TextView) view).setText(text);
        settle();
        report("typed '" + text + "' into " + describe(view));
    }

    private static String describe(View view) {
        String id = idName(view);
        String text = textOf(view).isEmpty() ? "" : " '" + textOf(view) + "'";
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + text;
    }

    private void dump() {
        report("dump");
        for (String line : screen()) out.println("  " + line);
        for (String line : notifications()) out.println("  " + line);
        if (ShadowToast.shownToastCount() > 0) out.println("  toast\t" + ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /** The status bar's notifications, each "notification<TAB>" and the texts (and bars' progress) of its view. */
    public List<String> notifications() {
        List<String> lines = new ArrayList<>();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            List<String> texts = new ArrayList<>();
            if (n.contentView != null) texts(n.contentView.apply(app, new FrameLayout(app)), texts);
            else texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
            lines.add("notification\t" + String.join(" | ", texts));
        }
        return lines;
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ProgressBar && !(view instanceof SeekBar)) texts.add(((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Draws the window as the screen would, into a bitmap. */
    private static Bitmap frame(View decor) {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void shot(String path) throws IOException {
        Bitmap bitmap = frame(screenActivity().getWindow().getDecorView());
        File file = new File(path);
        if (!file.isAbsolute()) file = new File(System.getProperty("start.cwd", "."), path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        report("shot " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
