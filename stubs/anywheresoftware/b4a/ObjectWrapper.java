// Stand-in for the B4A runtime's ObjectWrapper: an object that wraps an Android object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
}
