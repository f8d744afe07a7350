// Stands in for Firestore's REST documents API (v1 and v1beta1): get, list (pageSize, orderBy, pageToken), PATCH, POST, DELETE, in memory.
package servers;

import com.sun.net.httpserver.HttpExchange;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirestoreServer extends Base {
	/** Every stored document by its full name "projects/p/databases/d/documents/c/id...". */
	private static final TreeMap<String, JSONObject> DOCS = new TreeMap<>();

	/** Stores a document from plain values (String, Integer/Long, Double, Boolean); path is "collection/id[/collection/id...]". */
	public static synchronized void seed(String project, String path, Object... keyValues) throws JSONException {
		JSONObject f = new JSONObject();
		for (int i = 0; i < keyValues.length; i += 2) {
			Object v = keyValues[i + 1];
			String t = v instanceof Boolean ? "booleanValue" : v instanceof Double || v instanceof Float ? "doubleValue"
					: v instanceof Number ? "integerValue" : "stringValue";
			f.put((String) keyValues[i], new JSONObject().put(t, t.equals("integerValue") ? v.toString() : v));
		}
		put(root(project, "(default)") + "/" + path, f);
	}

	/** The stored typed fields of a document, or null. */
	public static synchronized JSONObject fields(String project, String path) {
		JSONObject d = DOCS.get(root(project, "(default)") + "/" + path);
		return d == null ? null : d.optJSONObject("fields");
	}

	public static synchronized void clear() {
		DOCS.clear();
	}

	private static String root(String project, String db) {
		return "projects/" + project + "/databases/" + db + "/documents";
	}

	private static JSONObject put(String name, JSONObject fields) throws JSONException {
		String now = Instant.now().toString();
		JSONObject old = DOCS.get(name);
		JSONObject d = new JSONObject().put("name", name).put("fields", fields)
				.put("createTime", old == null ? now : old.getString("createTime")).put("updateTime", now);
		DOCS.put(name, d);
		return d;
	}

	@Override
	protected void serve(HttpExchange x) throws Exception {
		String[] s = x.getRequestURI().getPath().split("/", -1);
		if (s.length < 7 || !(s[1].equals("v1") || s[1].equals("v1beta1")) || !s[2].equals("projects") || !s[4].equals("databases") || !s[6].equals("documents")) {
			reply(x, 404, "text/html; charset=UTF-8", "<!DOCTYPE html><html lang=en><title>Error 404 (Not Found)</title><p><b>404.</b> That's an error.<p>The requested URL <code>"
					+ xml(x.getRequestURI().getPath()) + "</code> was not found on this server.</html>");
			return;
		}
		StringBuilder rest = new StringBuilder();
		int n = 0;
		for (int i = 7; i < s.length; i++) if (!s[i].isEmpty()) { rest.append('/').append(s[i]); n++; }
		String name = root(s[3], s[5]) + rest;
		Map<String, List<String>> q = query(x);
		String method = x.getRequestMethod();
		String override = x.getRequestHeaders().getFirst("X-HTTP-Method-Override");
		if (method.equals("POST") && override != null) method = override.toUpperCase();
		synchronized (FirestoreServer.class) {
			boolean doc = n > 0 && n % 2 == 0;
			if (method.equals("GET") && doc) {
				// Query parameters such as mask.fieldPaths are not read, so every field of the
				// document is returned, while Firestore returns only the masked fields.
				JSONObject d = DOCS.get(name);
				if (d == null) error(x, 404, "NOT_FOUND", "Document \"" + name + "\" not found.");
				else json(x, d);
			} else if (method.equals("GET")) {
				list(x, name, q);
			} else if (method.equals("PATCH") && doc) {
				// The currentDocument.exists and currentDocument.updateTime parameters are not
				// read here, so this PATCH always writes, while Firestore refuses a write whose
				// precondition fails.
				JSONObject f = fieldsOf(x);
				if (f == null) return;
				List<String> mask = q.get("updateMask.fieldPaths");
				JSONObject old = DOCS.get(name);
				if (mask != null && old != null) {
					JSONObject merged = old.getJSONObject("fields");
					for (String m : mask) if (f.has(m)) merged.put(m, f.get(m)); else merged.remove(m);
					f = merged;
				}
				json(x, put(name, f));
			} else if (method.equals("POST") && n % 2 == 1) {
				JSONObject f = fieldsOf(x);
				if (f == null) return;
				String id = param(q, "documentId");
				if (id == null || id.isEmpty()) id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
				if (DOCS.containsKey(name + "/" + id)) error(x, 409, "ALREADY_EXISTS", "Document already exists: " + name + "/" + id);
				else json(x, put(name + "/" + id, f));
			} else if (method.equals("DELETE") && doc) {
				DOCS.remove(name);
				json(x, new JSONObject());
			} else {
				error(x, 400, "INVALID_ARGUMENT", "Invalid " + method + " request for \"" + name + "\".");
			}
		}
	}

	/** Lists the documents directly in the collection "parent", ordered and paged as asked. */
	private void list(HttpExchange x, String parent, Map<String, List<String>> q) throws Exception {
		List<JSONObject> found = new ArrayList<>();
		for (Map.Entry<String, JSONObject> e : DOCS.tailMap(parent + "/").entrySet()) {
			if (!e.getKey().startsWith(parent + "/")) break;
			if (e.getKey().indexOf('/', parent.length() + 1) < 0) found.add(e.getValue());
		}
		String orderBy = param(q, "orderBy");
		if (orderBy != null && !orderBy.trim().isEmpty()) {
			Comparator<JSONObject> c = null;
			boolean desc = false;
			for (String part : orderBy.split(",")) {
				String[] w = part.trim().split("\\s+");
				if (w.length > 2 || (w.length == 2 && !w[1].equalsIgnoreCase("asc") && !w[1].equalsIgnoreCase("desc"))) {
					error(x, 400, "INVALID_ARGUMENT", "Invalid orderBy: " + orderBy);
					return;
				}
				String field = w[0];
				desc = w.length == 2 && w[1].equalsIgnoreCase("desc");
				found.removeIf(d -> !d.optJSONObject("fields").has(field));
				Comparator<JSONObject> one = Comparator.comparing(d -> d.optJSONObject("fields").optJSONObject(field), FirestoreServer::compare);
				if (desc) one = one.reversed();
				c = c == null ? one : c.thenComparing(one);
			}
			Comparator<JSONObject> byName = Comparator.comparing(d -> d.optString("name"));
			found.sort(c.thenComparing(desc ? byName.reversed() : byName));
		}
		int from = 0;
		String token = param(q, "pageToken");
		if (token != null && !token.isEmpty()) {
			try {
				from = Integer.parseInt(new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).substring(2));
			} catch (RuntimeException e) {
				error(x, 400, "INVALID_ARGUMENT", "Invalid page token.");
				return;
			}
		}
		String ps = param(q, "pageSize");
		int size = ps == null || ps.isEmpty() || Integer.parseInt(ps) <= 0 ? Integer.MAX_VALUE : Integer.parseInt(ps);
		int to = (int) Math.min(found.size(), (long) from + size);
		JSONObject r = new JSONObject();
		if (from < to) r.put("documents", new JSONArray(found.subList(from, to)));
		if (to < found.size()) r.put("nextPageToken", Base64.getUrlEncoder().withoutPadding().encodeToString(("o:" + to).getBytes(StandardCharsets.UTF_8)));
		json(x, r);
	}

	/** Firestore's order of typed values: null, booleans, numbers, timestamps, strings, then the rest. */
	private static int compare(JSONObject a, JSONObject b) {
		int ra = rank(a), rb = rank(b);
		if (ra != rb) return Integer.compare(ra, rb);
		String k = a.keys().next();
		// Integers are compared as doubles here, so integers beyond 2^53 can tie, while Firestore
		// compares them exactly.
		if (ra == 2) return Double.compare(a.optDouble(a.has("integerValue") ? "integerValue" : "doubleValue"),
				b.optDouble(b.has("integerValue") ? "integerValue" : "doubleValue"));
		// Types ranked 5 (bytes, references, geo points, arrays, maps) are compared here by the
		// text of their JSON, while Firestore orders them first by type and then by value.
		return String.valueOf(a.opt(k)).compareTo(String.valueOf(b.opt(b.keys().next())));
	}

	private static int rank(JSONObject v) {
		String k = v.keys().next();
		int i = List.of("nullValue", "booleanValue", "integerValue", "timestampValue", "stringValue").indexOf(k);
		return k.equals("doubleValue") ? 2 : i < 0 ? 5 : i;
	}

	/** The request body's "fields", each value checked as a typed value (integers kept as strings), or null after an error reply. */
	private JSONObject fieldsOf(HttpExchange x) throws Exception {
		try {
			String b = body(x);
			JSONObject f = b.trim().isEmpty() ? new JSONObject() : new JSONObject(b).optJSONObject("fields");
			if (f == null) f = new JSONObject();
			check(f);
			return f;
		} catch (JSONException | IllegalArgumentException e) {
			error(x, 400, "INVALID_ARGUMENT", "Invalid JSON payload received. " + e.getMessage());
			return null;
		}
	}

	private static void check(JSONObject fields) throws JSONException {
		for (String name : keys(fields)) {
			JSONObject v = fields.optJSONObject(name);
			if (v == null || v.length() != 1) throw new IllegalArgumentException("Bad value for field \"" + name + "\".");
			String k = v.keys().next();
			switch (k) {
				case "integerValue": v.put(k, Long.toString(Long.parseLong(v.get(k).toString().trim()))); break;
				case "doubleValue": v.put(k, v.getDouble(k)); break;
				case "booleanValue": v.put(k, v.getBoolean(k)); break;
				case "stringValue": case "timestampValue": case "referenceValue": v.put(k, v.get(k).toString()); break;
				case "nullValue": break;
				case "mapValue": check(v.getJSONObject(k).optJSONObject("fields") == null ? new JSONObject() : v.getJSONObject(k).getJSONObject("fields")); break;
				case "arrayValue":
					JSONArray a = v.getJSONObject(k).optJSONArray("values");
					for (int i = 0; a != null && i < a.length(); i++) check(new JSONObject().put("v", a.get(i)));
					break;
				// bytesValue and geoPointValue land here and get a 400, although Firestore accepts
				// both as field values.
				default: throw new IllegalArgumentException("Unknown name \"" + k + "\" at 'document.fields[" + name + "].value'.");
			}
		}
	}

	private static List<String> keys(JSONObject o) {
		List<String> l = new ArrayList<>();
		o.keys().forEachRemaining(l::add);
		return l;
	}

	private static void json(HttpExchange x, JSONObject o) throws Exception {
		reply(x, 200, "application/json; charset=UTF-8", o.toString(2));
	}

	private static void error(HttpExchange x, int code, String status, String message) throws Exception {
		reply(x, code, "application/json; charset=UTF-8", new JSONObject().put("error",
				new JSONObject().put("code", code).put("message", message).put("status", status)).toString(2));
	}
}
