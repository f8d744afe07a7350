// Stands in for a SOAP 1.1 web service (.asmx): answers any method by echoing its parameters in <MethodResult>, or a Fault when told to.
package servers;

import com.sun.net.httpserver.HttpExchange;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SoapServer extends Base {
	private static final Pattern CALL = Pattern.compile("<(?:\\w+:)?Body[^>]*>\\s*<(?:\\w+:)?([\\w.-]+)([^>]*?)(?:/>|>(.*)</(?:\\w+:)?\\1>)\\s*</(?:\\w+:)?Body>", Pattern.DOTALL);
	private static final Pattern NS = Pattern.compile("xmlns\\s*=\\s*['\"]([^'\"]*)['\"]");
	private static final String ENV = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" "
			+ "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>";
	private volatile String fault;

	/** From now on every call answers HTTP 500 with a SOAP Fault carrying this text; null answers normally again. */
	public void setFault(String text) {
		fault = text;
	}

	@Override
	protected void serve(HttpExchange x) throws Exception {
		if (!x.getRequestMethod().equals("POST")) {
			reply(x, 405, "text/html; charset=utf-8", "<html><body>The HTTP verb used to access this page is not allowed.</body></html>");
			return;
		}
		Matcher m = CALL.matcher(body(x));
		if (!m.find()) {
			reply(x, 400, "text/html; charset=utf-8", "<html><body>Bad Request</body></html>");
			return;
		}
		String method = m.group(1), params = m.group(3) == null ? "" : m.group(3);
		String action = x.getRequestHeaders().getFirst("SOAPAction");
		action = action == null ? "" : action.replace("\"", "").trim();
		if (fault != null) {
			fault(x, "soap:Server", fault);
		} else if (!action.isEmpty() && !action.equals(method) && !action.endsWith("/" + method)) {
			fault(x, "soap:Client", "Server did not recognize the value of HTTP Header SOAPAction: " + action + ".");
		} else {
			Matcher ns = NS.matcher(m.group(2));
			// Where a real service returns a computed value, the Result element here holds the
			// request's parameter XML unchanged, including element names and any namespace
			// prefixes.
			reply(x, 200, "text/xml; charset=utf-8", ENV + "<" + method + "Response" + (ns.find() ? " xmlns=\"" + xml(ns.group(1)) + "\"" : "") + "><"
					+ method + "Result>" + params + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>");
		}
	}

	private static void fault(HttpExchange x, String code, String text) throws Exception {
		reply(x, 500, "text/xml; charset=utf-8", ENV + "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + xml(text)
				+ "</faultstring><detail /></soap:Fault></soap:Body></soap:Envelope>");
	}
}
