// Stand-in for the phone's part of a run: starts activities as Android would, pumps the UI thread,
// finds views by their text, presses dialog buttons and draws the screen. Used by the launcher and the tests.
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class Phone {
    public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents started for other apps (store pages, browser), in order. */
    public final List<Intent> outside = new ArrayList<>();
    public boolean echo;
    /** What a person does while a modal dialog waits for an answer; by default, back. */
    public Runnable onModal = this::back;

    public Phone() {
        anywheresoftware.b4a.Msgbox.modalHook = () -> onModal.run();
    }

    public Phone start(Class<? extends Activity> launcherActivity) {
        Application app = RuntimeEnvironment.getApplication();
        newProcess(app);
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, launcherActivity);
        open(launcherActivity, i);
        pump(300);
        return this;
    }

    /**
     * A launch runs in a new process. Robolectric keeps the app's classes between tests, so the state that a new
     * process would not have is cleared: the activity and service modules' statics (their process globals run again),
     * the runtime's module table and the started starter.
     */
    private static void newProcess(Application app) {
        try {
            android.content.pm.PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_ACTIVITIES | android.content.pm.PackageManager.GET_SERVICES);
            List<String> modules = new ArrayList<>();
            for (android.content.pm.ActivityInfo a : pi.activities) modules.add(a.name);
            for (android.content.pm.ServiceInfo a : pi.services) modules.add(a.name);
            for (String m : modules) {
                for (java.lang.reflect.Field f : Class.forName(m).getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (!java.lang.reflect.Modifier.isStatic(mod) || java.lang.reflect.Modifier.isFinal(mod)) continue;
                    f.setAccessible(true);
                    if (f.getType() == boolean.class) f.setBoolean(null, f.getName().equals("isFirst"));
                    else if (!f.getType().isPrimitive()) f.set(null, null);
                }
            }
            anywheresoftware.b4a.BA.modules.clear();
            anywheresoftware.b4a.BA.pendingForModule.clear();
            java.lang.reflect.Field started = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class.getDeclaredField("started");
            started.setAccessible(true);
            started.setBoolean(null, false);
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void open(Class<? extends Activity> cls, Intent i) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, i);
        stack.push(c); // before setup: the screen is there while its create waits on a modal dialog
        c.setup();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Lets the UI thread run for ms of phone time (and as much real time, for the network threads). */
    public void pump(long ms) {
        long step = 25;
        for (long t = 0; t <= ms; t += step) {
            ShadowLooper.shadowMainLooper().idleFor(step, TimeUnit.MILLISECONDS);
            activities();
            if (ms > 0) try { Thread.sleep(step); } catch (InterruptedException e) { return; }
        }
    }

    @SuppressWarnings("unchecked")
    private void activities() {
        Application app = RuntimeEnvironment.getApplication();
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = null;
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) {
                try { cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName()); } catch (ClassNotFoundException e) { }
            }
            if (cls == null) {
                outside.add(i);
                if (echo) System.out.println("[phone] intent " + i.getAction() + " " + i.getDataString());
                continue;
            }
            ActivityController<? extends Activity> found = null;
            for (ActivityController<? extends Activity> c : stack) if (c.get().getClass() == cls && !c.get().isFinishing()) found = c;
            if (found != null) {
                while (stack.peek() != found) { stack.peek().get().finish(); closeFinished(); }
                found.pause().newIntent(i).resume();
            } else {
                if (!stack.isEmpty()) stack.peek().pause().stop();
                open(cls, i);
            }
            ShadowLooper.shadowMainLooper().idle();
        }
        closeFinished();
    }

    private void closeFinished() {
        boolean topClosed = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (!c.get().isFinishing()) continue;
            topClosed |= c == stack.peek();
            c.pause().stop().destroy();
            stack.remove(c);
        }
        if (topClosed && !stack.isEmpty()) stack.peek().restart().resume();
    }

    public List<Dialog> dialogs() {
        List<Dialog> l = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) l.add(d);
        return l;
    }

    private List<View> roots() {
        List<View> r = new ArrayList<>();
        if (top() != null) r.add(top().getWindow().getDecorView());
        for (Dialog d : dialogs()) r.add(d.getWindow().getDecorView());
        return r;
    }

    private static void walk(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * The texts of the visible views and dialogs, in order. A control that shows no text but icon glyphs (Unicode's
     * private use area, as the icon fonts have them) is listed by its content description, in brackets.
     */
    public List<String> screen() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            List<View> views = new ArrayList<>();
            walk(root, views);
            for (View v : views) {
                if (!(v instanceof TextView)) continue;
                String s = ((TextView) v).getText().toString();
                if (v.getContentDescription() != null && s.chars().allMatch(c -> c >= 0xE000 && c <= 0xF8FF)) s = "[" + v.getContentDescription() + "]";
                if (!s.isEmpty()) texts.add(s);
            }
        }
        return texts;
    }

    /**
     * The view that shows text: its text, or where no text matches, its content description. While a dialog shows,
     * only the top dialog is searched, as on a phone a modal dialog takes every touch.
     */
    public View find(String text) {
        List<View> roots = roots(), views = new ArrayList<>();
        if (roots.isEmpty()) throw new IllegalStateException("no screen");
        walk(roots.get(roots.size() - 1), views);
        for (boolean described : new boolean[] {false, true}) {
            View contains = null;
            for (View v : views) {
                CharSequence t = described ? v.getContentDescription() : v instanceof TextView ? ((TextView) v).getText() : null;
                if (t == null) continue;
                String s = t.toString().trim();
                if (s.equals(text)) return v;
                if (contains == null && s.contains(text)) contains = v;
            }
            if (contains != null) return contains;
        }
        throw new IllegalArgumentException("no view shows \"" + text + "\"" + (dialogs().isEmpty() ? "" : " in the open dialog"));
    }

    /** Taps the view that shows text (or is labelled so), or the nearest parent that takes the click. */
    public void tap(String text) {
        View v = find(text);
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton) && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        pump(100);
    }

    public void type(String text) {
        for (int r = roots().size() - 1; r >= 0; r--) {
            List<View> views = new ArrayList<>();
            walk(roots().get(r), views);
            View f = roots().get(r).findFocus();
            if (f instanceof EditText) { ((EditText) f).setText(text); return; }
            for (View v : views) if (v instanceof EditText) { ((EditText) v).setText(text); return; }
        }
        throw new IllegalStateException("no text field");
    }

    /** Presses the dialog button that shows text. */
    public void press(String text) {
        List<Dialog> ds = dialogs();
        for (int i = ds.size() - 1; i >= 0; i--) {
            if (!(ds.get(i) instanceof AlertDialog)) continue;
            for (int b : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button button = ((AlertDialog) ds.get(i)).getButton(b);
                if (button != null && button.getVisibility() == View.VISIBLE && button.getText().toString().equalsIgnoreCase(text)) {
                    button.performClick();
                    pump(100);
                    return;
                }
            }
        }
        tap(text);
    }

    public void back() {
        List<Dialog> ds = dialogs();
        if (!ds.isEmpty()) ds.get(ds.size() - 1).onBackPressed();
        else if (top() != null) {
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            pump(50);
            if (top() != null) top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        pump(100);
    }

    /** Saves a PNG of the screen: the activity with its dialogs drawn over it, centred. */
    public void png(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        root.draw(c);
        for (Dialog d : dialogs()) {
            View v = d.getWindow().getDecorView();
            c.save();
            c.translate((bmp.getWidth() - v.getWidth()) / 2f, (bmp.getHeight() - v.getHeight()) / 2f);
            v.draw(c);
            c.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}
