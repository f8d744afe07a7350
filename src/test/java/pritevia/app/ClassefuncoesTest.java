/*
 * Tests classefuncoes inside the app started from main, against the servers that Servers.start
 * brings up for each test. It writes and reads a Firestore setting, turns a coordinate pair into
 * an address map, checks the store-version prompt, and sends SOAP calls whose answer or error
 * reaches a caller's close_ws_soap_map sub. System.out is copied into log for checks on printed
 * output.
 */
package pritevia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import launcher.Phone;
import launcher.Servers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import servers.FirestoreServer;

@RunWith(RobolectricTestRunner.class)
public class ClassefuncoesTest {
    Servers servers;
    Phone phone;
    classefuncoes f;
    final ByteArrayOutputStream log = new ByteArrayOutputStream();
    PrintStream out = System.out;

    /** A class module of the app's kind that answers the SOAP call. */
    public static class Caller extends B4AClass.ImplB4AClass {
        String answer;
        Caller(BA parent) { ba = new BA(parent, this, null, "pritevia.app.Caller"); ba.loadHtSubs(getClass()); }
        public void _close_ws_soap_map(String r) { answer = r; }
    }

    @Before
    public void start() throws Exception {
        servers = Servers.start();
        phone = new Phone().start(main.class);
        phone.pump(1500);
        f = new classefuncoes();
        f._initialize(main.processBA);
        // Copies each byte both into log and to the real output.
        System.setOut(new PrintStream(new java.io.OutputStream() {
            public void write(int b) { log.write(b); out.write(b); }
        }, true));
    }

    @After
    public void stop() {
        System.setOut(out);
        servers.stop();
    }

    /** Waits, as a caller's Wait For (wrapper) Complete would, for the sub's result. */
    Object await(Common.ResumableSubWrapper w) {
        // r[0] starts as this as a sentinel, because a real result could be null. The loop pumps
        // the phone up to 200 times for 25 ms each, and returns the sentinel if no result arrived.
        Object[] r = {this};
        Common.WaitFor("complete", f.getBA(), new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) { r[0] = result[0]; }
        }, w);
        for (int i = 0; i < 200 && r[0] == this; i++) phone.pump(25);
        return r[0];
    }

    @Test
    public void settingWrittenThenReadBack() throws Exception {
        f._configuracaowebfirestore_gravar("", "", "", "ana@x.com", "Tema", "Escuro");
        // The empty value is the reason this second call stores nothing, as the null check on the
        // Som document confirms.
        f._configuracaowebfirestore_gravar("", "", "", "ana@x.com", "Som", ""); // no value: nothing written
        phone.pump(1500);
        assertEquals("Escuro", FirestoreServer.fields("cadgeraln", "Configurações-Generica/Generico/ana@x.com/Tema").getJSONObject("Tema").getString("stringValue"));
        assertNull(FirestoreServer.fields("cadgeraln", "Configurações-Generica/Generico/ana@x.com/Som"));
        log.reset();
        f._configuracaowebfirestore_ler("", "", "", "ana@x.com", "Tema", "Claro");
        phone.pump(1500);
        // The read prints the stored value, not the default Claro that was passed in.
        assertTrue(log.toString(), log.toString().contains("{Tema=Escuro}"));
    }

    @Test
    public void addressOfAPointAndEmptyMapForZero() throws Exception {
        Map m = (Map) await(f._getendereco("-23.5612", "-46.6560"));
        assertEquals("Av. Paulista, 1578 - Bela Vista, São Paulo - SP, 01310-200, Brazil", m.Get("EnderecoCompleto"));
        // The map's parts come from the server's answer: number, street, district, city, state,
        // country and postal code.
        assertEquals("1578|Av. Paulista|Bela Vista|São Paulo|SP|BR|01310-200", m.Get("Numero") + "|" + m.Get("Rua") + "|" + m.Get("Bairro") + "|"
                + m.Get("Cidade") + "|" + m.Get("UF") + "|" + m.Get("Pais") + "|" + m.Get("CEP"));
        m = (Map) await(f._getendereco("0", "-46.6560"));
        // A latitude of "0" gives all 8 keys with empty values and no lookup. With no active
        // network the keys are also empty.
        assertEquals(8, m.getSize());
        for (int i = 0; i < 8; i++) assertEquals(m.GetKeyAt(i).toString(), "", m.GetValueAt(i));
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        m = (Map) await(f._getendereco("-23.5612", "-46.6560"));
        assertEquals("", m.Get("Rua"));
    }

    @Test
    public void weeklyPromptOnceForNewerStoreVersion() throws Exception {
        servers.store.setVersion("1.0");
        // An equal store version returns the installed version and shows no dialog.
        assertEquals("1.0", await(f._verificaversaoplay(true)));
        assertTrue(phone.dialogs().isEmpty());
        servers.store.setVersion("Varies with device");
        assertEquals("1.0", await(f._verificaversaoplay(true))); // not a number: the installed version
        assertTrue(phone.dialogs().isEmpty());
        servers.store.setVersion("1.2");
        Common.ResumableSubWrapper w = f._verificaversaoplay(true);
        phone.pump(1000);
        // A newer version shows the update dialog. The sub finishes only after it is answered,
        // which is why the wrapper is awaited only after Não is pressed.
        assertTrue(phone.screen().toString(), phone.screen().toString().contains("Atualize o seu APP Tabuada AGORA."));
        phone.press("Não");
        assertEquals("1.2", await(w));
        // Asking again for the same newer version returns it without a second dialog.
        assertEquals("1.2", await(f._verificaversaoplay(true)));
        assertTrue(phone.dialogs().isEmpty());
    }

    @Test
    public void soapAnswerAndErrorsToTheCallback() throws Exception {
        Caller c = new Caller(main.processBA);
        Map p = new Map();
        p.Initialize();
        p.Put("A", 2);
        p.Put("B", 3);
        String host = "http://" + Servers.SOAP_HOST + "/Calculo.asmx";
        f._ws_soap_map(c, host, "http://tempuri.org/Calculo.asmx", "Somar", p, 5000, true);
        phone.pump(1500);
        // The server's answer is the parameters as elements, in the map's order.
        assertEquals("<A>2</A><B>3</B>", c.answer);
        servers.soap.setFault("O servidor não pôde processar a solicitação. ---> Valor nulo.");
        c.answer = null;
        f._ws_soap_map(c, host, "http://tempuri.org/", "Somar", p, 5000, true);
        phone.pump(1500);
        // A SOAP fault shows this message dialog. After OK the caller's callback gets "False".
        assertTrue(phone.screen().toString(), phone.screen().contains("O servidor não pôde processar a solicitação, provavelmente um dos parâmetros está com o nome errado..\nCorrija o nome dos parameros e tente novamente."));
        phone.press("OK");
        phone.pump(300);
        assertEquals("False", c.answer);
        c.answer = null;
        f._ws_soap_map(c, host, "", "Somar", p, 0, false); // no action: "False" with no request
        phone.pump(300);
        assertEquals("False", c.answer);
    }
}
