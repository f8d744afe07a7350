// Stands in for the HttpJob class module: real HTTP over HttpURLConnection; hosts named in httpjob.hosts / HTTPJOB_HOSTS ("host=127.0.0.1:port,...") or mapHost are sent to that address over http.
package pritevia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "pritevia.app.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

private static final Map<String, String> HOSTS = new ConcurrentHashMap<>();
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public HttpRequest _req = null;
private BA callerBA;
private byte[] response;

/** The request of a job: what callers may change before the job is sent (it is sent once the caller's sub returns). */
public static class HttpRequest {
String method = "GET", url = "", contentType = "application/x-www-form-urlencoded";
byte[] body;
int timeout = 30000;
final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
public void SetHeader(String name, String value) { headers.put(name, value); }
public void SetContentType(String type) { contentType = type; }
public void setTimeout(int ms) { timeout = ms; }
}

/** Sends requests for host (as in the URL) to hostPort (e.g. "127.0.0.1:8080") over http. */
public static void mapHost(String host, String hostPort) {
HOSTS.put(host.toLowerCase(Locale.ROOT), hostPort);
}
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_req = new HttpRequest();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/** JobDone is raised on _target: a class instance, or the module whose BA is _ba. */
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
_jobname = _name;
this._target = _target;
callerBA = _ba;
return "";
}
public String  _download(String _link) throws Exception{
return submit("GET", _link, null);
}
public String  _poststring(String _link,String _text) throws Exception{
return submit("POST", _link, _text);
}
public String  _patchstring(String _link,String _text) throws Exception{
return submit("PATCH", _link, _text);
}
public String  _delete(String _link) throws Exception{
return submit("DELETE", _link, null);
}
public HttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
return new String(response, StandardCharsets.UTF_8);
}
public String  _release() throws Exception{
response = null;
return "";
}
private String submit(String method, String link, String text) {
_req = new HttpRequest();
_req.method = method;
_req.url = link;
_req.body = text == null ? null : text.getBytes(StandardCharsets.UTF_8);
BA.handler.post(new Runnable() {
public void run() {
httputils2service._submitjob(httpjob.this);
}
});
return "";
}
BA targetBA() {
return _target instanceof B4AClass && ((B4AClass) _target).getBA() != null ? ((B4AClass) _target).getBA() : callerBA;
}
/** Runs the request (on a background thread): fills _success and the response, or _errormessage (the error body, else the status, else the exception). */
void execute() {
try {
URL u = new URL(encode(_req.url));
String to = mapped(u.getHost());
HttpURLConnection c = (HttpURLConnection) (to == null ? u : new URL("http://" + to + u.getFile())).openConnection();
c.setConnectTimeout(_req.timeout);
c.setReadTimeout(_req.timeout);
if (_req.method.equals("PATCH")) {
// HttpURLConnection refuses PATCH: send POST with the override header, and PATCH itself where the field can be set.
c.setRequestMethod("POST");
c.setRequestProperty("X-HTTP-Method-Override", "PATCH");
try {
Field f = HttpURLConnection.class.getDeclaredField("method");
f.setAccessible(true);
f.set(c, "PATCH");
} catch (Exception e) {
}
} else c.setRequestMethod(_req.method);
if (_req.body != null) c.setRequestProperty("Content-Type", _req.contentType);
for (Map.Entry<String, String> h : _req.headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
if (_req.body != null) {
c.setDoOutput(true);
try (OutputStream o = c.getOutputStream()) { o.write(_req.body); }
}
int code = c.getResponseCode();
InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
byte[] data = in == null ? new byte[0] : in.readAllBytes();
if (in != null) in.close();
if (code >= 200 && code < 300) {
response = data;
_success = true;
} else {
String s = new String(data, StandardCharsets.UTF_8);
_errormessage = s.isEmpty() ? code + " " + c.getResponseMessage() : s;
}
} catch (Exception e) {
_errormessage = e.toString();
}
}
private static String mapped(String host) {
String h = host.toLowerCase(Locale.ROOT);
if (HOSTS.containsKey(h)) return HOSTS.get(h);
for (String list : new String[] {System.getProperty("httpjob.hosts"), System.getenv("HTTPJOB_HOSTS")}) {
if (list != null) for (String p : list.split(",")) {
int i = p.indexOf('=');
if (i > 0 && p.substring(0, i).trim().equalsIgnoreCase(h)) return p.substring(i + 1).trim();
}
}
return null;
}
/** Percent-encodes what may not stand in a URL as given (spaces, accented letters, quotes...). */
private static String encode(String link) {
StringBuilder b = new StringBuilder();
for (byte c : link.getBytes(StandardCharsets.UTF_8)) {
int v = c & 0xff;
if (v > 32 && v < 127 && "\"<>\\^`{|}".indexOf(v) < 0) b.append((char) v);
else b.append('%').append(String.format("%02X", v));
}
return b.toString();
}
}
