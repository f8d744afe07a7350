// Stand-in for the B4A runtime's Msgbox: open dialogs and modal (blocking) dialogs.
// Modal approach: like the real runtime, a nested loop runs the main Looper's messages until the dialog is answered;
// when nothing is due it calls modalHook (a driver's step, e.g. the launcher's next action) or blocks in
// MessageQueue.next() until another thread posts (e.g. a button performClick posted to BA.handler).
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    /** Run by a modal dialog's loop whenever no message is due; null means block until one comes. */
    public static volatile Runnable modalHook;
    public static final int NONE = Integer.MIN_VALUE;
    private static final ArrayList<Dialog> open = new ArrayList<>();
    private static Method next;

    public static void show(Dialog d) {
        open.add(d);
        d.setOnDismissListener(x -> open.remove(d));
        d.show();
    }

    public static void dismiss(boolean all) {
        isDismissing = true;
        for (Dialog d : new ArrayList<>(open)) d.dismiss();
        open.clear();
    }

    /** Shows d and runs the message loop until result[0] is set or d is dismissed; returns result[0]. */
    public static int showModal(Dialog d, int[] result) {
        show(d);
        while (result[0] == NONE && d.isShowing()) {
            if (!processDueMessages() && result[0] == NONE && d.isShowing()) {
                Runnable h = modalHook;
                if (h != null) h.run();
                else dispatch(nextMessage());
            }
        }
        if (d.isShowing()) d.dismiss();
        return result[0] == NONE ? anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL : result[0];
    }

    /** Dispatches the main looper's messages that are due now; true if any ran. */
    public static boolean processDueMessages() {
        if (Looper.myLooper() != Looper.getMainLooper()) return false;
        MessageQueue q = Looper.getMainLooper().getQueue();
        boolean any = false;
        while (!q.isIdle()) {
            dispatch(nextMessage());
            any = true;
        }
        return any;
    }

    private static Message nextMessage() {
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
            }
            return (Message) next.invoke(Looper.getMainLooper().getQueue());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void dispatch(Message m) {
        if (m != null) m.getTarget().dispatchMessage(m);
    }

    /** The visible activity: the last resumed module's, else the BA's own. */
    public static Activity currentActivity(BA ba) {
        BA r = BA.lastResumed;
        BA a = r != null && !r.isActivityPaused() ? r.getActivityBA() : null;
        if (a == null && ba != null) a = ba.getActivityBA();
        return a == null ? null : a.activity;
    }
}
