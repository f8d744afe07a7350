// Stand-in for the B4A runtime's JSONParser and JSONGenerator (over Android's org.json).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONParser {
	private JSONTokener tokener;

	public void Initialize(String text) { tokener = new JSONTokener(text); }

	/**
	 * Reads only a top-level object in this stub; B4A's JSONParser also has NextArray for a
	 * top-level array.
	 */
	public Map NextObject() throws org.json.JSONException {
		Map m = new Map();
		m.setObject((Map.MyMap) convert(tokener.nextValue()));
		return m;
	}

	private static Object convert(Object o) throws org.json.JSONException {
		if (o instanceof JSONObject) {
			JSONObject jo = (JSONObject) o;
			Map.MyMap m = new Map.MyMap();
			for (Iterator<String> it = jo.keys(); it.hasNext();) { String k = it.next(); m.put(k, convert(jo.get(k))); }
			return m;
		}
		if (o instanceof JSONArray) {
			JSONArray ja = (JSONArray) o;
			java.util.List<Object> l = new ArrayList<Object>();
			for (int i = 0; i < ja.length(); i++) l.add(convert(ja.get(i)));
			return l;
		}
		return o == JSONObject.NULL ? null : o;
	}

	public static class JSONGenerator {
		private JSONObject json;

		public void Initialize(Map map) { json = new JSONObject(map.getObject()); }

		public String ToString() { return json.toString(); }
	}
}
