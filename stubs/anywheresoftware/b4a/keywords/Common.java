// Stand-in for the B4A runtime's Common: the language's keywords (dialogs, CallSub, Wait For, conversions, ...).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final String TAB = "\t";
    public static final String QUOTE = "\"";
    public static float Density = metrics().density;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final DialogResponse DialogResponse = null;
    public static final DateTime DateTime = null;
    public static final Regex Regex = null;
    public static final Bit Bit = null;
    public static final B4AApplication Application = null;
    public static final File File = new File();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    private static final Random random = new Random();
    private static final HashSet<String> starting = new HashSet<>();
    private static ProgressDialog progressDialog;

    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String EventName);
        void DesignerCreateView(PanelWrapper base, LabelWrapper lbl, Map props);
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
        @Override
        public String toString() {
            return IsInitialized() ? getObject().toString() : "";
        }
    }

    private static DisplayMetrics metrics() {
        return (BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    // ---- logging
    public static void Log(String message) {
        BA.Log(message);
    }

    /**
     * Unlike B4A, where the color tints the line in the IDE's log, id and color are ignored here
     * and only the message is logged.
     */
    public static void LogImpl(String id, String message, int color) {
        BA.Log(message);
    }

    // ---- resumable subs
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        BA.waitFor(event, ba, rs, senderFilter);
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
        BA.sleep(ba, rs, milliseconds);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.returnFrom(rs, value);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static ExceptionWrapper LastException(BA ba) {
        ExceptionWrapper e = new ExceptionWrapper();
        e.setObject(BA.getLastException());
        return e;
    }

    // ---- CallSub and modules
    /** The module class of a component given as a module class, a module name or a class instance. */
    private static Class<?> moduleClass(Object component) {
        if (component instanceof Class) return (Class<?>) component;
        if (component instanceof String) {
            try {
                return Class.forName(BA.packageName + "." + ((String) component).toLowerCase(BA.cul));
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return component == null ? null : component.getClass();
    }

    /** The BA whose subs answer for the component, or null when it is not running. */
    private static BA targetBA(Object component) {
        if (component instanceof B4AClass) return ((B4AClass) component).getBA();
        Class<?> c = moduleClass(component);
        if (c == null || !(component instanceof Class || component instanceof String)) return null;
        try {
            return (BA) c.getField("processBA").get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** True while an instance of the activity module exists (in front, or paused behind another one). */
    private static boolean isRunningActivity(Class<?> c) {
        try {
            if (c.getField("mostCurrent").get(null) != null) return true;
            Object w = c.getField("previousOne").get(null);
            Activity a = w == null ? null : ((java.lang.ref.WeakReference<Activity>) w).get();
            return a != null && !a.isFinishing();
        } catch (Exception e) {
            return false;
        }
    }

    private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object... args) {
        BA.handler.post(new Runnable() {
            public void run() {
                Class<?> c = moduleClass(component);
                BA t = targetBA(component);
                if (c != null && Activity.class.isAssignableFrom(c) && (t == null || t.isActivityPaused())) {
                    if (!isRunningActivity(c) && starting.add(c.getName())) StartActivity(ba, c);
                    BA.pendingForModule.computeIfAbsent(c.getName(), k -> new java.util.ArrayList<>()).add(this);
                    return;
                }
                starting.remove(c == null ? "" : c.getName());
                if (t == null) {
                    BA.LogInfo("CallSubDelayed: " + component + " is not a running module or class, " + sub + " not called.");
                    return;
                }
                t.raiseEvent2(null, true, sub, false, args);
            }
        });
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, arg);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, arg1, arg2);
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        if (component instanceof B4AClass) {
            BA t = ((B4AClass) component).getBA();
            return t != null && t.subExists(sub);
        }
        if (!(component instanceof Class || component instanceof String)) return false;
        Class<?> c = moduleClass(component);
        if (c == null) return false;
        String name = "_" + sub.toLowerCase(BA.cul);
        for (Method m : c.getDeclaredMethods())
            if (m.getName().toLowerCase(BA.cul).equals(name)) return true;
        return false;
    }

    public static void StartActivity(BA ba, Object activity) {
        Context ctx = ba.context instanceof Activity ? ba.context : BA.applicationContext;
        Intent i;
        if (activity instanceof Intent) i = (Intent) activity;
        else {
            Class<?> c = moduleClass(activity);
            if (c == null) throw new RuntimeException("Activity not found: " + activity);
            i = new Intent(ctx, c);
        }
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    /** Finishes every running activity module; the process itself stays (no System.exit, so a test JVM survives). */
    public static void ExitApplication() {
        BA.LogInfo("ExitApplication");
        for (BA m : BA.modules.values()) {
            BA a = m.getActivityBA();
            if (a != null && a.activity != null) a.activity.finish();
        }
    }

    // ---- screen sizes
    public static int DipToCurrent(int length) {
        return Math.round(length * metrics().density);
    }

    private static Activity activityOf(BA ba) {
        BA a = ba == null ? null : ba.getActivityBA();
        return a != null && a.activity != null && !a.activity.isFinishing() ? a.activity : Msgbox.currentActivity(ba);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        BA a = ba == null ? null : ba.getActivityBA();
        int w = a != null && a.vg != null && a.vg.getWidth() > 0 ? a.vg.getWidth() : metrics().widthPixels;
        return (int) (percentage / 100 * w);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        BA a = ba == null ? null : ba.getActivityBA();
        int h = a != null && a.vg != null && a.vg.getHeight() > 0 ? a.vg.getHeight() : metrics().heightPixels;
        return (int) (percentage / 100 * h);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    // ---- bitmaps
    private static InputStream open(String dir, String name) throws IOException {
        return File.open(dir, name);
    }

    private static CanvasWrapper.BitmapWrapper decode(String dir, String name, BitmapFactory.Options o) throws IOException {
        Bitmap b;
        try (InputStream in = open(dir, name)) {
            b = BitmapFactory.decodeStream(in, null, o);
        }
        if (b == null) throw new IOException("Error loading bitmap: " + name);
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(b);
        return w;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        return decode(dir, fileName, null);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = open(dir, fileName)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        int s = 1;
        while (maxWidth > 0 && maxHeight > 0 && o.outWidth / (s * 2) >= maxWidth && o.outHeight / (s * 2) >= maxHeight) s *= 2;
        BitmapFactory.Options d = new BitmapFactory.Options();
        d.inSampleSize = s;
        return decode(dir, fileName, d);
    }

    // ---- dialogs
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                              Bitmap icon, BA ba) {
        final int[] result = {Msgbox.NONE};
        AlertDialog d = build(message, title, positive, cancel, negative, icon, ba, (x, v) -> result[0] = v);
        return Msgbox.showModal(d, result);
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                      String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        AlertDialog d = build(message, title, positive, cancel, negative,
                icon == null ? null : icon.getObjectOrNull(), ba, (x, v) -> ba.raiseEventFromUI(x, "msgbox_result", v));
        d.setCancelable(cancelable);
        Msgbox.show(d);
        return d;
    }

    interface Answer {
        void answer(DialogInterface dialog, int value);
    }

    private static AlertDialog build(CharSequence message, CharSequence title, String positive, String cancel,
                                     String negative, Bitmap icon, BA ba, final Answer answer) {
        Activity a = activityOf(ba);
        AlertDialog.Builder b = new AlertDialog.Builder(a != null ? a : ba.context).setMessage(message).setTitle(title);
        final boolean[] done = {false};
        DialogInterface.OnClickListener l = (dialog, which) -> {
            done[0] = true;
            answer.answer(dialog, which);
        };
        if (positive != null && positive.length() > 0) b.setPositiveButton(positive, l);
        if (cancel != null && cancel.length() > 0) b.setNeutralButton(cancel, l);
        if (negative != null && negative.length() > 0) b.setNegativeButton(negative, l);
        if (icon != null) b.setIcon(new android.graphics.drawable.BitmapDrawable(a != null ? a.getResources() : null, icon));
        b.setOnCancelListener((dialog) -> {
            if (!done[0]) {
                done[0] = true;
                answer.answer(dialog, anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
            }
        });
        return b.create();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        Activity a = activityOf(ba);
        if (a == null) return;
        progressDialog = new ProgressDialog(a);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(false);
        Msgbox.show(progressDialog);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    public static void DoEvents() {
        Msgbox.processDueMessages();
    }

    // ---- strings and numbers
    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static String GetType(Object o) {
        return o == null ? "java.lang.Object" : o.getClass().getName();
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s);
            return s.trim().length() == s.length() && !s.endsWith("d") && !s.endsWith("f") && !s.endsWith("D") && !s.endsWith("F");
        } catch (Exception e) {
            return false;
        }
    }

    public static int Rnd(int min, int max) {
        return max <= min ? min : min + random.nextInt(max - min);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    /** Smart string $"..."$ pieces: the format part ("" here) only marks a plain value. */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.length() == 0) return BA.ObjectToString(value);
        // Any non-empty format throws here, whereas B4A's smart strings also accept number formats
        // such as 1.2 and the date, time, datetime and xml formats.
        throw new IllegalArgumentException("Smart string format not supported: " + format);
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
