/*
 * Drives the help, privacy policy and About screens of the running app through the Phone driver.
 * It checks what each screen shows and what it returns to the caller waiting on its close event.
 * start() boots the servers and main, keeps the main page, and backs out of any dialogs left by
 * startup, so each test begins on the page. waitFor registers a resumable for an event on a BA and
 * returns an array that holds the result once the event fires; the close_telacomtexto answers are
 * read this way. Caller is a minimal class module whose _close_telasobre records the About
 * screen's answer.
 */
package pritevia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Roldan.TelaComTexto.roldantelacomtexto;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import launcher.Phone;
import launcher.Servers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpPrivacyAboutTest {
    Servers servers;
    Phone phone;
    b4xmainpage page;

    @Before
    public void start() throws Exception {
        servers = Servers.start();
        phone = new Phone().start(main.class);
        phone.pump(1500);
        page = b4xpages._manager._mainpage;
        while (!phone.dialogs().isEmpty()) phone.back();
    }

    @After
    public void stop() throws Exception {
        servers.stop();
    }

    /** What reaches a caller's WaitFor for an event raised on ba. */
    static Object[][] waitFor(String event, BA ba) {
        // The one-element outer array lets the anonymous resumable store the result; got[0] stays
        // null until the event resumes it.
        Object[][] got = new Object[1][];
        Common.WaitFor(event, ba, new BA.ResumableSub() {
            public void resume(BA b, Object[] result) { got[0] = result; }
        }, null);
        return got;
    }

    @Test
    public void helpShowsTheTopicsAndClosesByTheBarArrowOrContinue() throws Exception {
        phone.tap("Help");
        List<String> s = phone.screen();
        List<String> topics = new ArrayList<>();
        // Topics are read by index from the _topicosajuda map, so the expected order is the map's
        // key order.
        for (int i = 0; i < funcoes_locais._topicosajuda.getSize(); i++) topics.add(String.valueOf(funcoes_locais._topicosajuda.GetKeyAt(i)));
        int from = s.indexOf(topics.get(0));
        assertTrue(s.toString(), from >= 0 && s.contains("Help do Aplicativo"));
        List<String> shown = new ArrayList<>();
        // From the first topic onward, only texts that are topic keys are kept, so other labels on
        // screen cannot disturb the order check.
        for (String t : s.subList(from, s.size())) if (topics.contains(t)) shown.add(t);
        assertEquals(topics, shown); // every topic, in the map's order
        phone.back(); // the help is modal: back leaves it open
        assertTrue(phone.screen().contains(topics.get(0)));
        Object[][] closed = waitFor("close_telacomtexto", page.getBA());
        ArrayList<View> arrow = new ArrayList<>(); // the bar's back arrow, an image named "Cancela"
        // The arrow has no text, so it is found by content description in the top activity's
        // window.
        phone.top().getWindow().getDecorView().findViewsWithText(arrow, "Cancela", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        arrow.get(0).performClick();
        phone.pump(300);
        assertFalse(phone.screen().contains(topics.get(0)));
        // The bar arrow answers "Cancel" and Continue answers "Ok"; in this help mode the second
        // element stays "False" either way.
        assertEquals(Arrays.asList("Cancel", "False"), Arrays.asList((String[]) closed[0][0]));
        phone.tap("Help");
        closed = waitFor("close_telacomtexto", page.getBA());
        phone.tap("Continue"); // the text screen's own words in the phone's language, from translation.db
        phone.pump(300);
        assertFalse(phone.screen().contains(topics.get(0)));
        assertEquals(Arrays.asList("Ok", "False"), Arrays.asList((String[]) closed[0][0]));
        // A roldantelacomtexto built directly checks that calling _show twice and then _hide
        // leaves no topic on screen.
        roldantelacomtexto help = new roldantelacomtexto();
        help._initialize(page.getBA(), page, "Help do Aplicativo", funcoes_locais._topicosajuda);
        help._show();
        help._show(); // already open: it stays one screen
        help._hide();
        phone.pump(300);
        assertFalse(phone.screen().contains(topics.get(0)));
    }

    @Test
    public void privacyInformativeFromThePageThenAcceptedOnceAndSkipped() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new java.io.File(File.getDirInternal(), "Translator"))) {
            out.write("Language=pt\n".getBytes()); // a forced language: the words stay as written
        }
        // Raising the page's click sub opens the policy in informative mode, which has no
        // acceptance tick.
        page.getBA().raiseEvent(null, "btn_politicadepriv_click");
        phone.pump(300);
        assertTrue(phone.screen().containsAll(Arrays.asList("Política de Privacidade", "Violação de dados", "Aceitação desta política")));
        assertFalse(phone.screen().toString().contains("Eu aceito"));
        phone.back(); // informative: back closes it, and only it
        assertFalse(phone.screen().contains("Violação de dados"));
        assertTrue(phone.screen().contains("Responder"));

        // acceptance mode: cancel saves nothing; Continue without the tick saves nothing
        funtelas._politicaprivacidade(page.getBA(), page, "", false);
        Object[][] got = waitFor("close_telacomtexto", page.getBA());
        phone.pump(300);
        phone.back(); // acceptance: back leaves it open
        phone.tap("Cancelar");
        phone.pump(300);
        assertEquals(Arrays.asList("Cancel", "False"), Arrays.asList((String[]) got[0][0]));
        assertEquals("False", funcoes._getsetting(null, "Política de Privacidade", "False"));
        funtelas._politicaprivacidade(page.getBA(), page, "", false);
        phone.tap("Continuar");
        phone.pump(300);
        assertEquals("False", funcoes._getsetting(null, "Política de Privacidade", "False"));

        funtelas._politicaprivacidade(page.getBA(), page, "", false);
        got = waitFor("close_telacomtexto", page.getBA());
        phone.pump(300);
        // Checking the tick and pressing Continuar answers ("Ok", "True") and saves "Aceitou" as
        // the setting.
        phone.find("Eu aceito a Política de Privacidade.").performClick(); // Phone.tap goes to a parent with a click listener
        phone.tap("Continuar");
        phone.pump(300);
        assertEquals(Arrays.asList("Ok", "True"), Arrays.asList((String[]) got[0][0]));
        assertEquals("Aceitou", funcoes._getsetting(null, "Política de Privacidade", "False"));
        assertFalse(phone.screen().contains("Violação de dados"));

        // The wait is registered before the call because, once the policy is accepted, the call
        // answers ("Ok", "True") without showing the screen.
        got = waitFor("close_telacomtexto", page.getBA());
        funtelas._politicaprivacidade(page.getBA(), page, "", false);
        phone.pump(300);
        assertFalse(phone.screen().contains("Violação de dados")); // accepted once: skipped
        assertEquals(Arrays.asList("Ok", "True"), Arrays.asList((String[]) got[0][0]));
    }

    /** A caller of the About screen, as a class module with its Close sub. */
    public static class Caller extends B4AClass.ImplB4AClass implements BA.SubDelegator {
        String closed;
        /**
         * The BA is a child of the page's BA owned by this object, and loadHtSubs registers its _
         * subs so that _close_telasobre can be reached by name.
         */
        Caller(BA parent) { ba = new BA(parent, this, null, "caller"); ba.loadHtSubs(getClass()); }
        public void _close_telasobre(String r) { closed = r; }
        public Object callSub(String sub, Object sender, Object[] args) { return SubNotFound; }
    }

    @Test
    public void aboutOpensFromThePageAndAnswersItsCaller() throws Exception {
        // A plain TextView serves as the Sender passed to btn_sobre_click.
        TextView sender = new TextView(phone.top());
        page.getBA().raiseEvent(sender, "btn_sobre_click");
        phone.pump(500);
        assertTrue(phone.top() instanceof frmtelasobre);
        List<String> s = phone.screen();
        assertTrue(s.toString(), s.contains("Pacote: pritevia.app") && s.contains("Voltar") && s.toString().contains("Versão "));
        phone.tap("Voltar");
        phone.pump(300);
        assertTrue(phone.top() instanceof main);
        assertTrue(phone.screen().contains("Responder"));

        Caller caller = new Caller(page.getBA());
        // With a Caller and another package name, the About screen shows that package. Back closes
        // it and sends "1" to the caller's _close_telasobre; before that, closed stays null.
        funtelas._chamartelasobre(page.getBA(), caller, "outro.pacote");
        phone.pump(500);
        assertTrue(phone.screen().contains("Pacote: outro.pacote"));
        assertNull(caller.closed);
        phone.back();
        phone.pump(300);
        assertTrue(phone.top() instanceof main);
        assertEquals("1", caller.closed);
    }
}
