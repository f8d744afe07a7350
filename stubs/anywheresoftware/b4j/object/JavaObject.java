// Stand-in for the JavaObject library: calls methods of any object or class through Java reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    public void InitializeContext(BA ba) { setObject(ba.context); }

    /** Wraps the class itself, for static members. */
    public void InitializeStatic(String className) throws ClassNotFoundException { setObject(Class.forName(className)); }

    private Class<?> type() { return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass(); }

    private Object self() { return getObject() instanceof Class ? null : getObject(); }

    public Object RunMethod(String name, Object[] args) throws Exception {
        if (args == null) args = new Object[0];
        for (Method m : type().getMethods())
            if (m.getName().equals(name) && fits(m.getParameterTypes(), args)) return m.invoke(self(), args);
        throw new NoSuchMethodException(type().getName() + "." + name);
    }

    private static boolean fits(Class<?>[] p, Object[] a) {
        if (p.length != a.length) return false;
        for (int i = 0; i < p.length; i++) {
            Class<?> c = p[i].isPrimitive() ? Array.get(Array.newInstance(p[i], 1), 0).getClass() : p[i];
            if (a[i] == null ? p[i].isPrimitive() : !c.isInstance(a[i])) return false;
        }
        return true;
    }
}
