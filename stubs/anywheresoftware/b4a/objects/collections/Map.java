// Stand-in for the B4A runtime's Map collection (insertion-ordered, over java.util.LinkedHashMap).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends LinkedHashMap<Object, Object> {
		java.util.Map.Entry<Object, Object> entryAt(int index) {
			Iterator<java.util.Map.Entry<Object, Object>> it = entrySet().iterator();
			for (int i = 0; i < index; i++) it.next();
			return it.next();
		}
	}

	public void Initialize() { setObject(new MyMap()); }
	public Object Put(Object key, Object value) { return getObject().put(key, value); }
	public Object Get(Object key) { return getObject().get(key); }
	public boolean ContainsKey(Object key) { return getObject().containsKey(key); }
	public void Clear() { getObject().clear(); }
	public int getSize() { return getObject().size(); }
	public Object GetKeyAt(int index) { return getObject().entryAt(index).getKey(); }
	public Object GetValueAt(int index) { return getObject().entryAt(index).getValue(); }
	public BA.IterableList Keys() {
		final java.util.List<Object> keys = new ArrayList<Object>(getObject().keySet());
		return new BA.IterableList() {
			public int getSize() { return keys.size(); }
			public Object Get(int index) { return keys.get(index); }
		};
	}
}
