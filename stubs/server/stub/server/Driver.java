package stub.server;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Editable;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import static org.robolectric.Shadows.shadowOf;

/**
 * Acts on the screen as a person would, and runs the activity stack, started services and enqueued jobs the way
 * Android does (Robolectric runs only what a test drives). Views are named by their id name (R.id).
 */
public class Driver {
    private static final int RESUMED = 2, PAUSED = 1, STOPPED = 0;
    private final Host host;
    private final Application app;
    private final List<Entry> stack = new ArrayList<>();
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    /** Simple names of the activities created so far, in order. */
    public final List<String> started = new ArrayList<>();
    private int toastsDumped, startId;

    /** An activity of the task (or an outside app, when outside != null) and what it owes its caller. */
    private static class Entry {
        ActivityController<? extends Activity> c;
        Activity a;
        Intent outside;
        Entry caller;
        int request, state;
        final List<Object[]> results = new ArrayList<>();
    }

    Driver(Host host) {
        this.host = host;
        this.app = host.app;
        // A new process: JobIntentService's static cache of work enqueuers (bound to the last test's JobScheduler) starts empty.
        try {
            Field f = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            f.setAccessible(true);
            ((Map<?, ?>) f.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the activity stack ----

    @SuppressWarnings("unchecked")
    void startActivity(Intent intent, int request) {
        int f = intent.getFlags();
        if ((f & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (f & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) remove(top(), false);
        }
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && ri.activityInfo != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        boolean ours = cn != null && cn.getPackageName().equals(app.getPackageName());
        if (ours && (f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).a != null && stack.get(i).a.getClass().getName().equals(cn.getClassName())) {
                    while (stack.size() > i) remove(top(), false);
                    break;
                }
            }
        }
        Entry caller = top();
        Entry e = new Entry();
        e.caller = caller;
        e.request = request;
        if (ours) {
            try {
                e.c = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(cn.getClassName()), intent.setComponent(cn));
            } catch (ClassNotFoundException ex) {
                throw new IllegalStateException("no activity class " + cn.getClassName(), ex);
            }
            e.a = e.c.get();
            started.add(e.a.getClass().getSimpleName());
            shadowOf(e.a).setIsTaskRoot(stack.isEmpty());
            if (caller != null && caller.a != null && request >= 0) shadowOf(e.a).setCallingActivity(caller.a.getComponentName());
        } else {
            e.outside = intent;
        }
        if (caller != null && caller.a != null && caller.state == RESUMED) {
            caller.c.windowFocusChanged(false).pause();
            caller.state = PAUSED;
        }
        stack.add(e);
        if (e.c != null) {
            e.c.setup();
            e.state = RESUMED;
            if (!e.a.isFinishing()) e.c.windowFocusChanged(true); // its window shows and takes focus, as on Android
        }
        if (caller != null && caller.a != null && caller.state == PAUSED && !caller.a.isFinishing()) {
            caller.c.stop();
            caller.state = STOPPED;
        }
    }

    /** Takes an entry off the stack: destroys it and passes its result to its caller. */
    private void remove(Entry e, boolean result) {
        boolean wasTop = e == top();
        if (e.c != null) {
            if (e.state == RESUMED) e.c.pause();
            if (e.state >= PAUSED) e.c.stop();
            e.c.destroy();
        }
        stack.remove(e);
        if (result && e.caller != null && e.request >= 0 && stack.contains(e.caller) && e.caller.a != null) {
            ShadowActivity s = e.a != null ? shadowOf(e.a) : null;
            e.caller.results.add(new Object[]{e.request, s != null ? s.getResultCode() : Activity.RESULT_CANCELED, s != null ? s.getResultIntent() : null});
        }
        if (wasTop && result) resumeTop();
    }

    private void resumeTop() {
        Entry t = top();
        if (t == null || t.a == null || t.state == RESUMED || t.a.isFinishing()) return;
        if (t.state == STOPPED) t.c.restart();
        for (Object[] r : t.results) shadowOf(t.a).internalCallDispatchActivityResult(null, (Integer) r[0], (Integer) r[1], (Intent) r[2]);
        t.results.clear();
        t.c.resume().topActivityResumed(true).windowFocusChanged(true);
        t.state = RESUMED;
    }

    void finishAll() {
        try {
            waitMs(300); // lets device set-up posted from worker threads land first
        } catch (RuntimeException e) {
            System.out.println("while closing the app: " + e);
        }
        while (!stack.isEmpty()) {
            try {
                remove(top(), false);
            } catch (RuntimeException e) {
                stack.remove(top());
                System.out.println("while closing the app: " + e);
            }
        }
        for (ServiceController<?> s : services.values()) s.destroy();
        services.clear();
        idle();
    }

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Runs the main looper's due work, then does what Android would for the activities and services the app started or finished. */
    public Driver settle() {
        for (int round = 0; round < 100; round++) {
            idle();
            boolean acted = false;
            ShadowActivity.IntentForResult r;
            while ((r = shadowOf(app).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity();
                startActivity(r.intent, r.requestCode);
                acted = true;
            }
            for (Entry e : new ArrayList<>(stack)) {
                if (e.a != null && e.a.isFinishing()) {
                    remove(e, true);
                    acted = true;
                }
            }
            acted |= runServices();
            host.pollUsb();
            if (!acted) break;
        }
        report();
        return this;
    }

    /** ActivityManager tells the app of its own task (top activity) and running services, as Android does. */
    private void report() {
        ActivityManager am = app.getSystemService(ActivityManager.class);
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        for (int i = stack.size() - 1; i >= 0 && tasks.isEmpty(); i--) {
            if (stack.get(i).a == null) continue;
            ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
            t.topActivity = stack.get(i).a.getComponentName();
            tasks.add(t);
        }
        shadowOf(am).setTasks(tasks);
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo r = new ActivityManager.RunningServiceInfo();
            r.service = new ComponentName(app, name);
            running.add(r);
        }
        shadowOf(am).setServices(running);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean runServices() {
        boolean acted = false;
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = ourService(i.getComponent());
            if (cls == null) continue; // another app's service: the code binds it (see Host)
            ServiceController<?> sc = services.get(cls.getName());
            if (sc == null) services.put(cls.getName(), sc = Robolectric.buildService(cls, i).create());
            sc.withIntent(i).startCommand(0, ++startId);
            acted = true;
        }
        while ((i = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<?> sc = i.getComponent() == null ? null : services.remove(i.getComponent().getClassName());
            if (sc != null) sc.destroy();
            acted = true;
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) services.remove(name).destroy();
        }
        // JobIntentService.enqueueWork schedules a job; Android then runs onHandleWork on a worker thread.
        JobScheduler js = app.getSystemService(JobScheduler.class);
        for (JobInfo job : js.getAllPendingJobs()) {
            Class<? extends Service> cls = ourService(job.getService());
            if (cls == null || !JobIntentService.class.isAssignableFrom(cls)) continue;
            js.cancel(job.getId());
            ServiceController<?> sc = Robolectric.buildService(cls).create();
            Handler main = new Handler(Looper.getMainLooper());
            Host.daemon(() -> {
                try {
                    Method m = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                    m.setAccessible(true);
                    m.invoke(sc.get(), new Intent().setComponent(job.getService()));
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
                main.post(sc::destroy);
            });
            acted = true;
        }
        return acted;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Service> ourService(ComponentName cn) {
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) return null;
        try {
            return (Class<? extends Service>) Class.forName(cn.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // ---- time ----

    /** Lets ms pass, in real time (network, threads) and on the main looper's clock (animations, delayed posts). */
    public Driver waitMs(long ms) {
        waitFor(() -> false, ms);
        return this;
    }

    /** The device clock jumps ahead by ms at once (alarms due by then fire, delayed posts run), then settles; the back office's with it. */
    public Driver later(long ms) {
        host.server.later(ms);
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
        return settle();
    }

    /** Lets time pass until the condition holds; false if it still doesn't after timeoutMs. */
    public boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs, sim = 0;
        settle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end && sim >= timeoutMs) return false;
            if (sim < timeoutMs) {
                shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
                sim += 10;
            }
            settle();
            Host.sleep(5);
        }
        return true;
    }

    // ---- what is on the screen ----

    /** The activity in front (null while an outside app is). */
    public Activity current() {
        Entry t = top();
        return t == null ? null : t.a;
    }

    /** The windows of the front activity, bottom to top: its own, its dialogs and popups; those of other displays last. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>(), own = new ArrayList<>(), other = new ArrayList<>();
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            View root = g.getRootView(name);
            if (root != null && root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()) roots.add(root);
        }
        Activity cur = current();
        IBinder token = cur == null ? null : cur.getWindow().getAttributes().token;
        for (View root : roots) {
            if (!onMainDisplay(root)) other.add(root);
            else if (token != null && appToken(root, roots) == token) own.add(root == cur.getWindow().getDecorView() ? 0 : own.size(), root);
        }
        own.addAll(other);
        return own;
    }

    // The activity token a window belongs to: its own for activity windows and dialogs, its parent's for popups.
    private static IBinder appToken(View root, List<View> roots) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        if (lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && lp.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
            for (View r : roots) {
                if (r != root && r.getWindowToken() == lp.token) return appToken(r, roots);
            }
            return null;
        }
        return lp.token;
    }

    private static boolean onMainDisplay(View root) {
        return root.getDisplay() == null || root.getDisplay().getDisplayId() == Display.DEFAULT_DISPLAY;
    }

    /** The visible view with this id name, searched from the top window down (dialogs and popups are windows). */
    public View view(String idName) {
        return view(idName, false);
    }

    // finger: as a finger reaches it, so nothing under an open dialog (modal) on the main display
    private View view(String idName, boolean finger) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= (finger ? modal(ws) : 0); i--) {
            if (!onMainDisplay(ws.get(i))) continue;
            View v = find(ws.get(i), id);
            if (v != null) return v;
        }
        for (View w : ws) {
            View v = onMainDisplay(w) ? null : find(w, id);
            if (v != null) return v;
        }
        return null;
    }

    private static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = find(g.getChildAt(i), id);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The index of the topmost dialog window of the main display (it takes every touch), else 0. */
    private static int modal(List<View> ws) {
        for (int i = ws.size() - 1; i > 0; i--) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) ws.get(i).getLayoutParams();
            if (onMainDisplay(ws.get(i)) && lp.type < WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && (lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) return i;
        }
        return 0;
    }

    /** The view a finger reaches (find(true)); one under a dialog that is about to close (a loading dialog waiting for its reply): a person waits for it to go. */
    private View reached(Function<Boolean, View> find) {
        if (find.apply(true) == null && find.apply(false) != null) waitFor(() -> find.apply(true) != null, 5000);
        return find.apply(true);
    }

    private View need(String idName) {
        View v = reached(finger -> view(idName, finger));
        if (v == null) throw new IllegalStateException("no visible view " + idName + " on " + name(current()) + (view(idName) != null ? " outside the open dialog" : ""));
        return v;
    }

    public String text(String idName) {
        View v = view(idName);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The text of the view with this id on the customer display (the windows of other displays, top first), or null. */
    public String displayText(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            View v = onMainDisplay(ws.get(i)) ? null : find(ws.get(i), id);
            if (v instanceof TextView) return ((TextView) v).getText().toString();
        }
        return null;
    }

    /** The text of the latest toast (custom toast views: their texts). */
    public String latestToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        StringBuilder sb = new StringBuilder();
        texts(t.getView(), sb);
        return sb.toString().trim();
    }

    /** The texts of all toasts shown so far, oldest first. */
    public List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(app).getShownToasts()) {
            StringBuilder sb = new StringBuilder();
            if (t.getView() != null) texts(t.getView(), sb);
            out.add(t.getView() != null ? sb.toString().trim() : String.valueOf((Object) ReflectionHelpers.getField(shadowOf(t), "text")));
        }
        return out;
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The screen as text: the activity stack, toasts since the last dump, and every visible view of each window. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(name(current())).append("   stack:");
        for (Entry e : stack) sb.append(' ').append(e.a != null ? name(e.a) : "outside " + e.outside);
        sb.append('\n');
        List<String> toasts = toasts();
        for (int i = toastsDumped; i < toasts.size(); i++) sb.append("toast: ").append(toasts.get(i)).append('\n');
        toastsDumped = toasts.size();
        if (top() != null && top().outside != null) sb.append("outside app in front, waiting for an answer: ").append(top().outside).append('\n');
        for (View w : windows()) {
            Activity cur = current();
            String kind = cur != null && w == cur.getWindow().getDecorView() ? "activity" : !onMainDisplay(w) ? "display " + w.getDisplay().getDisplayId()
                    : w.getLayoutParams() instanceof WindowManager.LayoutParams && ((WindowManager.LayoutParams) w.getLayoutParams()).type
                    == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL ? "popup" : "dialog";
            sb.append("-- window: ").append(kind).append(' ').append(((WindowManager.LayoutParams) w.getLayoutParams()).getTitle()).append('\n');
            dump(w, 1, -1, sb);
        }
        return sb.toString();
    }

    private void dump(View v, int depth, int row, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        boolean list = v instanceof AdapterView || v instanceof RecyclerView;
        boolean show = row >= 0 || list || v.getId() != View.NO_ID || v instanceof Checkable
                || (v instanceof TextView && (((TextView) v).length() > 0 || v instanceof EditText));
        if (show) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            if (row >= 0) sb.append('#').append(row).append(' ');
            sb.append(idName(v)).append(' ').append(v.getClass().getSimpleName());
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                sb.append(" \"").append(t.getText()).append('"');
                if (t.length() == 0 && t.getHint() != null) sb.append(" hint=\"").append(t.getHint()).append('"');
                if (t.getError() != null) sb.append(" error=\"").append(t.getError()).append('"');
            }
            if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
            if (v instanceof WebView) sb.append(" url=").append(((WebView) v).getUrl());
            if (!v.isEnabled()) sb.append(" [disabled]");
            if (v.isFocused()) sb.append(" [focused]");
            if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) sb.append(" items=").append(((AdapterView<?>) v).getCount());
            if (v instanceof AdapterView && ((AdapterView<?>) v).getSelectedItemPosition() >= 0) sb.append(" selected=").append(((AdapterView<?>) v).getSelectedItemPosition());
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) sb.append(" items=").append(((RecyclerView) v).getAdapter().getItemCount());
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                int r = v instanceof AdapterView ? ((AdapterView<?>) v).getPositionForView(c)
                        : v instanceof RecyclerView ? ((RecyclerView) v).getChildAdapterPosition(c) : -1;
                dump(c, show ? depth + 1 : depth, r, sb);
            }
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return "-";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "#" + Integer.toHexString(v.getId());
        }
    }

    private static String name(Activity a) {
        return a == null ? "-" : a.getClass().getSimpleName();
    }

    /** A PNG of the main display: the front activity's window with its dialogs and popups drawn where they sit. */
    public File shot(File file) throws IOException {
        return shot(file, Display.DEFAULT_DISPLAY);
    }

    /** A PNG of a display: the main one (0) as shot(file) takes it, another (1: the customer display) with its windows. */
    public File shot(File file, int display) throws IOException {
        List<View> ws = new ArrayList<>();
        for (View root : windows()) if ((onMainDisplay(root) ? Display.DEFAULT_DISPLAY : root.getDisplay().getDisplayId()) == display) ws.add(root);
        if (ws.isEmpty()) throw new IllegalStateException("no window on display " + display);
        View base = display == Display.DEFAULT_DISPLAY && current() != null ? current().getWindow().getDecorView() : ws.get(0);
        int w = Math.max(1, base.getWidth()), h = Math.max(1, base.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        for (View root : ws) {
            Rect at = new Rect(0, 0, root.getWidth(), root.getHeight());
            if (root != base && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, w, h), lp.x, lp.y, at);
            }
            c.save();
            c.translate(at.left, at.top);
            root.draw(c);
            c.restore();
        }
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---- acting as a person ----

    /** Taps the view as a finger does: pressed while it clicks; a disabled or unclickable view takes no tap. */
    public Driver click(String idName) {
        return tap(need(idName), idName);
    }

    private Driver tap(View v, String idName) {
        if (!v.isEnabled() || !v.isClickable()) throw new IllegalStateException(idName + " takes no tap (disabled or not clickable)");
        press(v);
        return settle();
    }

    /** Taps the nth (from 0) visible view with this id name in dump order, e.g. the second of two tabs with one id. */
    public Driver click(String idName, int n) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> ws = windows(), found = new ArrayList<>();
        for (int i = modal(ws); i < ws.size(); i++) collect(ws.get(i), id, found);
        if (n >= found.size()) throw new IllegalStateException("no visible view " + idName + " " + n + " on " + name(current()));
        return tap(found.get(n), idName);
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
    }

    /** A finger on the view: pressed while it clicks. */
    public static void press(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }

    /** Switches or boxes: pressed as a finger does (settings pages act only when isPressed()). */
    public Driver check(String idName) {
        press(need(idName));
        return settle();
    }

    /** Focuses the field and types the text over what it held, one character at a time as a keyboard commits it. */
    public Driver type(String idName, String text) {
        TextView t = (TextView) need(idName);
        t.requestFocus();
        Editable e = t.getEditableText();
        if (e == null) {
            t.setText(text);
        } else {
            e.clear();
            for (char ch : text.toCharArray()) e.append(ch);
        }
        return settle();
    }

    /** Taps row n of a list (adapter position). */
    public Driver row(String idName, int n) {
        View v = need(idName), item = rowView(v, n);
        if (v instanceof AdapterView) {
            ((AdapterView<?>) v).performItemClick(item, n, ((AdapterView<?>) v).getItemIdAtPosition(n));
        } else {
            if (item == null) throw new IllegalStateException("no row " + n + " in " + idName);
            View tapped = clickable(item);
            press(tapped != null ? tapped : item);
        }
        return settle();
    }

    /** Row n of the list, scrolled into view first when it isn't laid out (null if there is none). */
    private View rowView(View list, int n) {
        if (list instanceof AdapterView) {
            AdapterView<?> l = (AdapterView<?>) list;
            if (l.getChildAt(n - l.getFirstVisiblePosition()) == null) {
                l.setSelection(n);
                settle();
            }
            return l.getChildAt(n - l.getFirstVisiblePosition());
        }
        if (!(list instanceof RecyclerView)) throw new IllegalStateException(idName(list) + " is not a list");
        RecyclerView r = (RecyclerView) list;
        if (r.findViewHolderForAdapterPosition(n) == null) {
            r.scrollToPosition(n);
            waitFor(() -> r.findViewHolderForAdapterPosition(n) != null, 2000); // laid out on the next frame
        }
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(n);
        return h == null ? null : h.itemView;
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    /** The visible text view whose text is this, searched from the top window down. */
    public View viewWithText(String text) {
        return viewWithText(text, false);
    }

    private View viewWithText(String text, boolean finger) {
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= (finger ? modal(ws) : 0); i--) {
            View v = onMainDisplay(ws.get(i)) ? withText(ws.get(i), text) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the visible view whose text is this, e.g. an item of a picker or menu (a list row: as its row). */
    public Driver pick(String text) {
        View v = reached(finger -> viewWithText(text, finger));
        if (v == null) throw new IllegalStateException("no visible \"" + text + "\" on " + name(current()));
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof AdapterView)) c = (View) c.getParent();
        if (c.getParent() instanceof AdapterView) {
            AdapterView<?> l = (AdapterView<?>) c.getParent();
            int n = l.getPositionForView(c);
            l.performItemClick(c, n, l.getItemIdAtPosition(n));
        } else {
            press(c.isClickable() ? c : v);
        }
        return settle();
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = withText(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /** How many visible views of all windows have this id name (e.g. rows, or popups stacked up). */
    public int count(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        int n = 0;
        for (View w : windows()) n += count(w, id);
        return n;
    }

    private static int count(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return 0;
        int n = v.getId() == id ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), id);
        return n;
    }

    /** Recreates the front activity as Android does on a configuration change (saved state kept). */
    public Driver recreate() {
        Entry t = top();
        t.c.recreate();
        t.a = t.c.get();
        return settle();
    }

    /** Picks item n of a spinner (its listener hears it once, at the next layout, as from the dropdown). */
    public Driver select(String idName, int n) {
        View v = need(idName);
        if (v instanceof android.widget.AbsSpinner) ((android.widget.AbsSpinner) v).setSelection(n, false); // setSelection(n) is heard twice under Robolectric
        else ((AdapterView<?>) v).setSelection(n);
        return settle();
    }

    /** Picks an item of the activity's options menu. */
    public Driver menu(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        shadowOf(current()).clickMenuItem(id);
        return settle();
    }

    /** Picks the options-menu item the code added with this title (items without a resource id). */
    public Driver menuTitled(String title) {
        android.view.Menu m = new org.robolectric.fakes.RoboMenu(current());
        current().onCreateOptionsMenu(m);
        for (int i = 0; m != null && i < m.size(); i++) {
            if (title.contentEquals(m.getItem(i).getTitle())) return menuId(m.getItem(i).getItemId());
        }
        throw new IllegalStateException("no menu item " + title + " on " + name(current()));
    }

    private Driver menuId(int id) {
        shadowOf(current()).clickMenuItem(id);
        return settle();
    }

    /** Scrolls the list to its last row, as a finger swiping up does (lists then load their next page). */
    public Driver scrollToEnd(String idName) {
        View v = need(idName);
        if (v instanceof RecyclerView) ((RecyclerView) v).scrollToPosition(items(idName) - 1);
        else ((AdapterView<?>) v).setSelection(items(idName) - 1);
        return settle();
    }

    /** How many items the list's adapter holds (rows off screen too); -1 while no such list is visible. */
    public int items(String idName) {
        View v = view(idName);
        if (v == null) return -1;
        if (v instanceof RecyclerView) return ((RecyclerView) v).getAdapter() == null ? 0 : ((RecyclerView) v).getAdapter().getItemCount();
        return ((AdapterView<?>) v).getAdapter() == null ? 0 : ((AdapterView<?>) v).getAdapter().getCount();
    }

    /** The Back key (to an outside app in front: it goes back without a result). */
    public Driver back() {
        if (top() != null && top().outside != null) return answer(Activity.RESULT_CANCELED);
        key(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        key(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return settle();
    }

    /** A keyboard-wedge scanner reads the code: its key events, then Enter, to the focused window. */
    public Driver scan(String code) {
        for (KeyEvent k : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(code.toCharArray())) key(k);
        key(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        key(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        return settle();
    }

    /** The soft keyboard's Enter on the field: while that keyboard is up its keys reach the focused field, not the scanner. */
    public Driver enter(String idName) {
        View v = need(idName);
        v.requestFocus();
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        return settle();
    }

    /** A keyboard types the text into the focused field of the top window: its key events only, no Enter. */
    public Driver keys(String text) {
        for (KeyEvent k : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) key(k);
        return settle();
    }

    private void key(KeyEvent k) {
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            View w = ws.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (onMainDisplay(w) && (lp.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                w.dispatchKeyEvent(k);
                return;
            }
        }
    }

    /** Puts a load on the scale. */
    public Driver weight(int grams) {
        host.weigh(grams);
        return settle();
    }

    /** Taps an IC card with this UID (hex) on the reader. */
    public Driver card(String uid) {
        com.renlanex.stub.device.Devices.setCard(uid);
        return settle();
    }

    /** The customer at the back office's payment channel pays the newest trade waiting for them, or refuses it. */
    public Driver customer(boolean pays) {
        PayApi.customer(host.server, pays);
        return settle();
    }

    /** The outside app in front (e.g. a bank payment app) returns: result code and String extras "key=value". */
    public Driver answer(int resultCode, String... extras) {
        Entry t = top();
        if (t == null || t.outside == null) throw new IllegalStateException("no outside app in front");
        // As on Android, a result set without extras (or Back) arrives with no data Intent.
        Intent data = extras.length == 0 ? null : new Intent();
        for (String kv : extras) {
            int i = kv.indexOf('=');
            data.putExtra(kv.substring(0, i), kv.substring(i + 1));
        }
        Terminals.answered(t.outside, resultCode, data); // a bank terminal writes its slip
        stack.remove(t);
        if (t.caller != null && t.request >= 0 && stack.contains(t.caller)) t.caller.results.add(new Object[]{t.request, resultCode, data});
        resumeTop();
        return settle();
    }

    /** The outside app in front (e.g. the system image chooser) returns this Uri as its result data. */
    public Driver answer(int resultCode, android.net.Uri data) {
        Entry t = top();
        if (t == null || t.outside == null) throw new IllegalStateException("no outside app in front");
        stack.remove(t);
        if (t.caller != null && t.request >= 0 && stack.contains(t.caller)) t.caller.results.add(new Object[]{t.request, resultCode, new Intent().setData(data)});
        resumeTop();
        return settle();
    }

    /** Signs in through the real screens: launcher, splash, login with the seed account, synchronization, main screen. */
    public Driver signIn() {
        return signIn("13800000000", "123456");
    }

    public Driver signIn(String phone, String password) {
        if (!waitFor(() -> is("LoginActivity"), 20000)) throw new IllegalStateException("no login screen: " + dump());
        type("nameEdit", phone);
        type("passwordEdit", password);
        click("loginBtn");
        if (!waitFor(() -> is("MainActivity"), 60000)) throw new IllegalStateException("no main screen: " + dump());
        return this;
    }

    /** What the app last said through its speech engine (SystemTts), or null. */
    public String spoken() {
        try {
            java.lang.reflect.Field f = com.renlanex.pos.utils.SystemTts.class.getDeclaredField("mTextToSpeech");
            f.setAccessible(true);
            return shadowOf((android.speech.tts.TextToSpeech) f.get(com.renlanex.pos.utils.SystemTts.getInstance(app))).getLastSpokenText();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Taps the view with this id inside row n of a list (e.g. a row's + or delete button, a category tree node's name). */
    public Driver rowClick(String listIdName, int n, String idName) {
        View item = rowView(need(listIdName), n);
        View v = item == null ? null : find(item, app.getResources().getIdentifier(idName, "id", app.getPackageName()));
        if (v == null) throw new IllegalStateException("no " + idName + " in row " + n + " of " + listIdName);
        press(v);
        return settle();
    }

    public boolean is(String activitySimpleName) {
        return current() != null && current().getClass().getSimpleName().equals(activitySimpleName);
    }

    /** On the cashier tab: scans each barcode into the cart, waiting until the cart shows it (it is worked out off the main thread). */
    public Driver cart(String... barcodes) {
        for (String b : barcodes) {
            int before = cartCount();
            scan(b);
            if (!waitFor(() -> cartCount() > before, 20000)) throw new IllegalStateException("not in cart: " + b + "\n" + dump());
        }
        return this;
    }

    /** The cart's count of goods ("共N件" on the cashier screen); 0 while it still shows a finished sale. */
    private int cartCount() {
        View root = current() == null ? null : current().getWindow().getDecorView();
        if (root == null || find(root, app.getResources().getIdentifier("settlementImage", "id", app.getPackageName())) != null) return 0;
        View total = find(root, app.getResources().getIdentifier("totalLayout", "id", app.getPackageName()));
        View q = total == null ? null : find(total, app.getResources().getIdentifier("quantityText", "id", app.getPackageName()));
        String n = q instanceof TextView ? ((TextView) q).getText().toString().replaceAll("\\D", "") : "";
        return n.isEmpty() ? 0 : Integer.parseInt(n);
    }

    /** Taps the cashier's settle button (it takes one tap per 4 s) and waits for the screen it opens. */
    public Driver checkout() {
        waitMs(Math.max(0, 4100 - (System.currentTimeMillis() - settleTap)));
        settleTap = System.currentTimeMillis();
        Activity main = current();
        click("settlementBtn");
        if (!waitFor(() -> current() != main, 20000)) throw new IllegalStateException("nothing opened: " + dump());
        return this;
    }

    private long settleTap;

    /** A cash sale of the barcodes through the cashier and settlement screens; back on Main. */
    public Driver cashSale(String... barcodes) {
        String id = cart(barcodes).checkout().current().getIntent().getStringExtra("orderId");
        click("cashPayBtn").click("submitBtn");
        if (!waitFor(() -> is("MainActivity"), 20000)) throw new IllegalStateException("sale not finished: " + dump());
        // the till uploads the sale in the background; the back office lists it once it has it
        if (!waitFor(() -> host.server.store.find("order", "orderGid", id) != null, 20000)) throw new IllegalStateException("sale not uploaded: " + id);
        return this;
    }

    /** Refunds the newest order from the Order tab by the refund screen's way button (cashBtn / originalBtn); back on Main. */
    public Driver refundOrder(String wayBtn) {
        click("orderLayout");
        if (!waitFor(() -> viewWithText("状态：支付成功") != null, 20000)) throw new IllegalStateException("no paid order shown: " + dump());
        waitMs(1100); // the refund buttons take one tap a second
        click("refundBtn").click("submitBtn");
        if (!waitFor(() -> is("OrderRefundActivity"), 20000)) throw new IllegalStateException("no refund screen: " + dump());
        waitMs(1100);
        click(wayBtn).click("submitBtn");
        if (!waitFor(() -> is("MainActivity"), 20000)) throw new IllegalStateException("refund not finished: " + dump());
        return this;
    }

    /** The Intent that started the outside app in front, or null. */
    public Intent outside() {
        Entry t = top();
        return t == null ? null : t.outside;
    }
}
