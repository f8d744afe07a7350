// Stand-in for the B4A runtime's ServiceHelper: runs the starter service module before the first activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;

public class ServiceHelper {
    public static class StarterHelper {
        private static boolean started;

        /**
         * Runs the "starter" module's Service_Create and Service_Start once, on its processBA, as its onCreate and
         * onStartCommand would (no Service object is made: nothing would create it here); returns true.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean always) {
            if (started) return true;
            started = true;
            String name = BA.packageName + ".starter";
            Context app = activity.getApplicationContext();
            try {
                Class<?> c = Class.forName(name);
                Field f = c.getField("processBA");
                if (f.get(null) == null) {
                    BA ba = new BA(app, null, null, BA.packageName, name);
                    ba.loadHtSubs(c);
                    f.set(null, ba);
                }
                Class.forName(BA.packageName + ".main").getMethod("initializeProcessGlobals").invoke(null);
                BA ba = (BA) f.get(null);
                BA.LogInfo("** Service (starter) Create **");
                ba.raiseEvent(null, "service_create");
                BA.LogInfo("** Service (starter) Start **");
                ba.raiseEvent(null, "service_start", new Intent(app, c));
            } catch (ClassNotFoundException e) {
                BA.LogInfo("No starter service module.");
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return true;
        }
    }
}
