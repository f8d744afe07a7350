// Stands in for the app store's app details page (/store/apps/details?id=...), whose "Additional information" list carries the current version.
package servers;

import com.sun.net.httpserver.HttpExchange;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class StoreServer extends Base {
	private volatile String version = "1.0";

	/** The "Current Version" the page shows. */
	public void setVersion(String v) {
		version = v;
	}

	@Override
	protected void serve(HttpExchange x) throws Exception {
		String id = param(query(x), "id");
		if (!x.getRequestURI().getPath().equals("/store/apps/details") || id == null || id.isEmpty()) {
			reply(x, 404, "text/html; charset=utf-8", "<html><body>We're sorry, the requested URL was not found on this server.</body></html>");
			return;
		}
		// The Updated row always shows today's date and the other rows are fixed for any id, while
		// the real page shows each app's own details and answers an unknown id with 404.
		String[][] info = {{"Updated", LocalDate.now().format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))}, {"Size", "Varies with device"},
			{"Installs", "1,000+"}, {"Current Version", version}, {"Requires Android", "5.0 and up"}, {"Content Rating", "Everyone"}};
		StringBuilder b = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>").append(xml(id))
				.append("</title></head><body><h1>").append(xml(id)).append("</h1><h2>Additional Information</h2><div class=\"IxB2fe\">");
		for (String[] i : info)
			b.append("<div class=\"hAyfc\"><div class=\"BgcNfc\">").append(i[0]).append("</div><span class=\"htlgb\"><div class=\"IQ1z0d\"><span class=\"htlgb\">")
					.append(xml(i[1])).append("</span></div></span></div>");
		reply(x, 200, "text/html; charset=utf-8", b.append("</div></body></html>").toString());
	}
}
