// Stand-in for the Reflection library: calls methods on a target object and sets listeners on views by sub name.
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    /** The click raises sub with the view's tag; Sender is the view. */
    public void SetOnClickListener(final BA ba, String sub) {
        final String ev = sub.toLowerCase(BA.cul);
        ((View) Target).setOnClickListener(v -> ba.raiseEventFromUI(v, ev, v.getTag()));
    }

    /** A key raises sub(tag, keyCode, KeyEvent); the sub's boolean tells whether the key is consumed. */
    public void SetOnKeyListener(final BA ba, String sub) {
        final String ev = sub.toLowerCase(BA.cul);
        ((View) Target).setOnKeyListener((v, code, e) -> {
            Object r = ba.raiseEvent(v, ev, v.getTag(), code, e);
            return r instanceof Boolean && (Boolean) r;
        });
    }

    /** type is a primitive ("java.lang.boolean", "java.lang.int", ...) or a class name; arg is given as text. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> c;
        Object a;
        switch (type.replace("java.lang.", "")) {
            case "boolean": c = boolean.class; a = Boolean.parseBoolean(arg); break;
            case "int": c = int.class; a = Integer.parseInt(arg); break;
            case "long": c = long.class; a = Long.parseLong(arg); break;
            case "float": c = float.class; a = Float.parseFloat(arg); break;
            case "double": c = double.class; a = Double.parseDouble(arg); break;
            default: c = Class.forName(type); a = arg;
        }
        return Target.getClass().getMethod(method, c).invoke(Target, a);
    }
}
