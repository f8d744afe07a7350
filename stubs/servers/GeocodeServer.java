// Stands in for the geocoding web service's XML endpoint (/maps/api/geocode/xml): answers the nearest of a few real places it holds.
package servers;

import com.sun.net.httpserver.HttpExchange;
import java.util.List;
import java.util.Map;

public class GeocodeServer extends Base {
	/** number, street, district, city, state, country, postal code ("long|short" where they differ), lat, lng, formatted address. */
	private static final String[][] PLACES = {
		{"1578", "Avenida Paulista|Av. Paulista", "Bela Vista", "São Paulo", "São Paulo|SP", "Brazil|BR", "01310-200", "-23.5614", "-46.6559",
			"Av. Paulista, 1578 - Bela Vista, São Paulo - SP, 01310-200, Brazil"},
		{"306", "Rua da Cantareira|R. da Cantareira", "Centro Histórico de São Paulo", "São Paulo", "São Paulo|SP", "Brazil|BR", "01024-000", "-23.5416", "-46.6293",
			"R. da Cantareira, 306 - Centro Histórico de São Paulo, São Paulo - SP, 01024-000, Brazil"},
		{"1702", "Avenida Atlântica|Av. Atlântica", "Copacabana", "Rio de Janeiro", "Rio de Janeiro|RJ", "Brazil|BR", "22021-001", "-22.9671", "-43.1785",
			"Av. Atlântica, 1702 - Copacabana, Rio de Janeiro - RJ, 22021-001, Brazil"},
		{"20", "West 34th Street|W 34th St", "Manhattan", "New York", "New York|NY", "United States|US", "10001", "40.7484", "-73.9857",
			"20 W 34th St., New York, NY 10001, USA"},
		{"5", "Avenue Anatole France|Av. Anatole France", "Gros-Caillou", "Paris", "Île-de-France|IDF", "France|FR", "75007", "48.8584", "2.2945",
			"5 Av. Anatole France, 75007 Paris, France"},
	};
	private static final String[] TYPES = {"street_number", "route", "sublocality", "administrative_area_level_2", "administrative_area_level_1", "country", "postal_code"};

	@Override
	protected void serve(HttpExchange x) throws Exception {
		if (!x.getRequestURI().getPath().equals("/maps/api/geocode/xml")) {
			reply(x, 404, "text/plain; charset=UTF-8", "Not Found");
			return;
		}
		Map<String, List<String>> q = query(x);
		// No API key is checked, while the real service answers REQUEST_DENIED without a valid
		// key. A textual address is not geocoded: it fails the number parse below and gets
		// ZERO_RESULTS.
		String at = param(q, "latlng") != null ? param(q, "latlng") : param(q, "address");
		StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<GeocodeResponse>\n");
		double lat, lng;
		try {
			String[] p = at.split(",");
			lat = Double.parseDouble(p[0].trim());
			lng = Double.parseDouble(p[1].trim());
		} catch (RuntimeException e) {
			b.append(at == null ? " <status>INVALID_REQUEST</status>\n" : " <status>ZERO_RESULTS</status>\n");
			reply(x, 200, "application/xml; charset=UTF-8", b.append("</GeocodeResponse>\n").toString());
			return;
		}
		// Any valid coordinates get the nearest of the five places, however far away, where the
		// real service would answer ZERO_RESULTS for a point with no address, such as open sea.
		String[] best = null;
		double bestD = Double.MAX_VALUE;
		for (String[] p : PLACES) {
			double dy = Double.parseDouble(p[7]) - lat, dx = (Double.parseDouble(p[8]) - lng) * Math.cos(Math.toRadians(lat));
			if (dx * dx + dy * dy < bestD) { bestD = dx * dx + dy * dy; best = p; }
		}
		b.append(" <status>OK</status>\n <result>\n  <type>street_address</type>\n  <formatted_address>").append(xml(best[9])).append("</formatted_address>\n");
		for (int i = 0; i < TYPES.length; i++) {
			String[] n = best[i].split("\\|");
			b.append("  <address_component>\n   <long_name>").append(xml(n[0])).append("</long_name>\n   <short_name>").append(xml(n[n.length - 1]))
					.append("</short_name>\n   <type>").append(TYPES[i]).append("</type>\n").append(i > 1 && i < 6 ? "   <type>political</type>\n" : "").append("  </address_component>\n");
		}
		b.append("  <geometry>\n   <location>\n    <lat>").append(best[7]).append("</lat>\n    <lng>").append(best[8])
				.append("</lng>\n   </location>\n   <location_type>ROOFTOP</location_type>\n  </geometry>\n </result>\n</GeocodeResponse>\n");
		reply(x, 200, "application/xml; charset=UTF-8", b.toString());
	}
}
