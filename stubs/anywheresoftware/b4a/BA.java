// Stand-in for the B4A runtime's BA: module/class context, events raised by sub name, resumable subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class BA {
    public Context context;
    public Activity activity;
    public BALayout vg;
    public String className;
    public Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public static Context applicationContext;
    public static String packageName;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public static boolean debugMode = false;
    /** Process BA of each module by class name (activities and services). */
    public static final LinkedHashMap<String, BA> modules = new LinkedHashMap<>();
    /** Calls waiting for a module to be running and resumed, by module class name. */
    public static final HashMap<String, ArrayList<Runnable>> pendingForModule = new HashMap<>();
    static BA lastResumed;
    private static Exception lastException;
    private boolean paused;
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private final HashMap<String, ArrayList<Waiter>> waiters = new HashMap<>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        boolean completed;
        Object returnValue;
        ResumableSub completeWaiter;
        BA completeBA;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    private static class Waiter {
        final BA ba; final ResumableSub rs; final Object filter;
        Waiter(BA ba, ResumableSub rs, Object filter) { this.ba = ba; this.rs = rs; this.filter = filter; }
    }

    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }

    public BA(Context ctx, BALayout vg, BA processBA, String packageName, String className) {
        context = ctx;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        if (ctx instanceof Activity) activity = (Activity) ctx;
        if (ctx != null) applicationContext = ctx.getApplicationContext();
        BA.packageName = packageName;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
            modules.put(className, this);
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    public BA(BA parentBa, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        context = parentBa.context;
        activity = parentBa.activity;
        vg = parentBa.vg;
        processBA = parentBa.processBA != null ? parentBa.processBA : parentBa;
        sharedProcessBA = parentBa.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    /** The BA that owns the subs and waiters: a class BA itself, the process BA of a module. */
    BA root() {
        return eventsTarget != null || processBA == null ? this : processBA;
    }

    public BA getActivityBA() {
        if (eventsTarget == null && activity != null) return this;
        WeakReference<BA> w = sharedProcessBA.activityBA;
        return w == null ? null : w.get();
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods())
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().toLowerCase(cul), m);
            }
    }

    public boolean subExists(String name) {
        BA r = root();
        return r.htSubs != null && r.htSubs.containsKey("_" + name.toLowerCase(cul));
    }

    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean value) {
        BA r = root();
        r.paused = value;
        if (value) return;
        lastResumed = r;
        ArrayList<Runnable> l = new ArrayList<>(r.pending);
        r.pending.clear();
        ArrayList<Runnable> m = pendingForModule.remove(r.className);
        if (m != null) l.addAll(m);
        for (Runnable x : l) handler.post(x);
    }

    public boolean isActivityPaused() {
        return root().paused;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static Exception getLastException() {
        return lastException;
    }

    public static void submitRunnable(Runnable r, Object container, int taskId) {
        new Thread(r).start();
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissingSub, params));
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
                              Object... params) {
        BA r = root();
        if (r != this) return r.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        event = event.toLowerCase(cul);
        ArrayList<Waiter> ws = waiters.get(event);
        if (ws != null)
            for (Waiter w : ws)
                if (w.filter == null || unwrap(w.filter) == unwrap(sender)) {
                    ws.remove(w);
                    Object prev = senderHolder.get();
                    senderHolder.set(sender);
                    try {
                        resumeNow(w.ba, w.rs, params);
                    } finally {
                        senderHolder.set(prev);
                    }
                    return null;
                }
        Method m = htSubs == null ? null : htSubs.get("_" + event);
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        if (paused && !allowDuringPause) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target(), convertArgs(m.getParameterTypes(), params));
        } catch (InvocationTargetException e) {
            LogError("Error occurred on sub " + m.getName() + ": " + e.getCause());
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(prev);
        }
    }

    private Object target() {
        if (eventsTarget != null) return eventsTarget;
        try {
            Field f = Class.forName(className).getField("mostCurrent");
            return f.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object unwrap(Object o) {
        return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObject() : o;
    }

    static void resumeNow(BA ba, ResumableSub rs, Object[] params) {
        try {
            rs.resume(ba, params);
        } catch (Exception e) {
            LogError("Error in resumable sub: " + e);
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    /** Runs r now on the UI thread's queue, or when the owning module is resumed again. */
    void postWhenResumed(final Runnable r, long delay) {
        handler.postDelayed(() -> {
            BA t = root();
            if (t.paused) t.pending.add(r);
            else r.run();
        }, delay);
    }

    public static void waitFor(String event, final BA ba, final ResumableSub rs, Object senderFilter) {
        Object f = unwrap(senderFilter);
        if (f instanceof ResumableSub) {
            ResumableSub target = (ResumableSub) f;
            if (target.completed) ba.postWhenResumed(() -> resumeNow(ba, rs, new Object[]{target.returnValue}), 0);
            else {
                target.completeWaiter = rs;
                target.completeBA = ba;
            }
            return;
        }
        BA r = ba.root();
        r.waiters.computeIfAbsent(event.toLowerCase(cul), k -> new ArrayList<>()).add(new Waiter(ba, rs, senderFilter));
    }

    public static void sleep(final BA ba, final ResumableSub rs, int ms) {
        ba.postWhenResumed(() -> resumeNow(ba, rs, null), Math.max(0, ms));
    }

    public static void returnFrom(ResumableSub rs, final Object value) {
        rs.completed = true;
        rs.returnValue = value;
        final ResumableSub w = rs.completeWaiter;
        final BA b = rs.completeBA;
        rs.completeWaiter = null;
        if (w != null) b.postWhenResumed(() -> resumeNow(b, w, new Object[]{value}), 0);
    }

    static Object[] convertArgs(Class<?>[] types, Object[] p) {
        Object[] a = new Object[types.length];
        for (int i = 0; i < types.length; i++) a[i] = convert(p != null && i < p.length ? p[i] : null, types[i]);
        return a;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object v, Class<?> t) {
        if (t.isPrimitive()) {
            if (t == boolean.class) return v != null && ObjectToBoolean(v);
            if (t == char.class) return v == null ? '\0' : ObjectToChar(v);
            double d = v == null ? 0 : ObjectToNumber(v);
            if (t == int.class) return (int) d;
            if (t == long.class) return (long) d;
            if (t == float.class) return (float) d;
            if (t == short.class) return (short) d;
            if (t == byte.class) return (byte) d;
            return d;
        }
        if (v == null || t.isInstance(v)) return v;
        if (t == String.class) return ObjectToString(v);
        if (AbsObjectWrapper.class.isAssignableFrom(t)) {
            try {
                AbsObjectWrapper w = (AbsObjectWrapper) t.getDeclaredConstructor().newInstance();
                w.setObject(unwrap(v));
                return w;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        Object u = unwrap(v);
        return t.isInstance(u) ? u : v;
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        if (o instanceof Number) return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
        return Double.toString(d);
    }

    public static String NumberToString(float f) {
        if (f == Math.rint(f) && Math.abs(f) < 1e7) return Long.toString((long) f);
        return Float.toString(f);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String TypeToString(Object o, boolean clean) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            if (sb.length() > 1) sb.append(", ");
            try {
                sb.append(f.getName().startsWith("_") ? f.getName().substring(1) : f.getName()).append("=").append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                sb.append("?");
            }
        }
        return sb.append("]").toString();
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) v).doubleValue() : String.valueOf(test).equals(String.valueOf(v)))
                return i;
        }
        return -1;
    }

    /**
     * In this stub, all three log methods print to standard output with a [log] prefix, whereas
     * the B4A runtime writes to the Android log.
     */
    public static void Log(String s) {
        System.out.println("[log] " + s);
    }

    public static void LogInfo(String s) {
        System.out.println("[log] " + s);
    }

    public static void LogError(String s) {
        System.out.println("[log] ERROR: " + s);
    }
}
