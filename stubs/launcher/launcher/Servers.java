// Stand-in for the internet of a run: starts the loopback stand-in servers and points the app's host names at them.
package launcher;

import pritevia.app.httpjob;
import servers.Base;
import servers.FirestoreServer;
import servers.GeocodeServer;
import servers.SoapServer;
import servers.StoreServer;

public class Servers {
    public static final String SOAP_HOST = "soap.example.test";
    public final FirestoreServer firestore = new FirestoreServer();
    public final GeocodeServer geocode = new GeocodeServer();
    public final StoreServer store = new StoreServer();
    public final SoapServer soap = new SoapServer();

    public static Servers start() throws Exception {
        Servers s = new Servers();
        s.map("firestore.googleapis.com", s.firestore);
        s.map("maps.googleapis.com", s.geocode);
        s.map("play.google.com", s.store);
        s.map(SOAP_HOST, s.soap);
        return s;
    }

    private void map(String host, Base server) throws Exception {
        httpjob.mapHost(host, "127.0.0.1:" + server.start());
    }

    public void stop() {
        for (Base b : new Base[] {firestore, geocode, store, soap}) b.stop();
        FirestoreServer.clear();
    }
}
