/*
 * Checks the profile name, the local top six kept in settings, and the global ranking held in a
 * Firestore collection on the test servers. start writes settings for an empty name and up to six
 * local score and name pairs. perfil drives the profile dialog, uploaded reads this device's
 * document, and rows and local turn the frmtelarecords lists into text. waiting counts the pending
 * close_records waits by reading BA's private waiters map. Games are ended with
 * funtelas._recordesgravar, and the tests watch both the local table and what reaches the server.
 */
package pritevia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ListViewWrapper;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import launcher.Phone;
import launcher.Servers;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import servers.FirestoreServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileRankingTest {
    /**
     * The button texts as they appear on screen; tap finds the Local, Voltar, Próximo and Anterior
     * buttons by them.
     */
    static final String LOCAL = "\uf015", VOLTAR = "\ue317", PROXIMO = "\uf101", ANTERIOR = "\uf100";
    Servers servers;
    Phone phone;
    BA page;

    @After
    public void stop() {
        servers.stop();
    }

    /** Starts the app as on a phone with no profile and the given local top six (score, name, ...). */
    private void start(Object... top) throws Exception {
        servers = Servers.start();
        phone = new Phone().start(main.class);
        phone.pump(1000);
        page = b4xpages._manager._mainpage.getBA();
        funtelas._process_globals(); // the process may hold a player from an earlier test
        funcoes._savesetting(page, "Nome", "");
        for (int t = 1; t <= 6; t++) {
            // Slot t takes top[2t-2] as its score and top[2t-1] as its name, and slots past the
            // given pairs are blanked. For example, start(100, "A") sets Record1=100 and Nome1=A,
            // and leaves slots 2 to 6 empty.
            funcoes._savesetting(page, "Record" + t, 2 * t - 2 < top.length ? top[2 * t - 2].toString() : "");
            funcoes._savesetting(page, "Nome" + t, 2 * t - 1 < top.length ? top[2 * t - 1].toString() : "");
        }
    }

    private void perfil(String typed, String button) {
        // The hook types the text and presses the button in the profile dialog; afterwards plain
        // back is restored, so later dialogs just close.
        phone.onModal = () -> { phone.type(typed); phone.press(button); };
        phone.tap("Perfil");
        phone.pump(600);
        phone.onModal = phone::back;
    }

    private JSONObject uploaded() throws Exception {
        // The document sits at Tabuada/ plus the device identifier, so this is null until this
        // device has uploaded.
        return FirestoreServer.fields("cadgeraln-records", "Tabuada/" + funcoes._getdeviceidentifier(page));
    }

    private static String text(View v) {
        // A trailing space keeps the texts of sibling views apart; rows later collapses runs of
        // whitespace.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** Every row of the list (not only the ones on screen), spaces collapsed. */
    private static List<String> rows(ListViewWrapper l) {
        ListView v = l.getObject();
        List<String> r = new ArrayList<>();
        // getView is asked for every adapter position, so rows beyond the visible ones are
        // included.
        for (int i = 0; i < v.getAdapter().getCount(); i++) r.add(text(v.getAdapter().getView(i, null, v)).replaceAll("\\s+", " ").trim());
        return r;
    }

    private static String local() {
        return String.join(" | ", rows(frmtelarecords.mostCurrent._list_local));
    }

    @SuppressWarnings("unchecked")
    private int waiting() throws Exception {
        // waiters is a private map in BA keyed by event name; its close_records list holds one
        // more entry while frmtelarecords has a caller waiting.
        Field f = BA.class.getDeclaredField("waiters");
        f.setAccessible(true);
        List<?> w = ((Map<String, List<?>>) f.get(page)).get("close_records");
        return w == null ? 0 : w.size();
    }

    @Test
    public void perfilNameShownInLocalAndGlobalRankingWithPagingAndVoltar() throws Exception {
        start();
        // Seeds 25 players with scores from 10 to 250. Together with Ana's 135 that makes 26
        // ranks. Page one shows 20 rows, with Ana 13th between P14's 140 and P13's 130, and page
        // two shows ranks 21 to 26.
        for (int i = 1; i <= 25; i++) FirestoreServer.seed("cadgeraln-records", "Tabuada/d" + i, "Nome", "P" + i, "Pontos", i * 10);
        // Both Cancela and the placeholder text leave the name empty, and nothing is uploaded.
        perfil("Ana", "Cancela");
        perfil("Digite aqui", "OK"); // the placeholder is no name
        assertEquals("", funcoes._getsetting(page, "Nome", ""));
        assertNull(uploaded());
        perfil("Ana", "OK");
        assertEquals("Ana", funcoes._getsetting(page, "Nome", ""));
        assertEquals("{\"stringValue\":\"Ana\"}", uploaded().getJSONObject("Nome").toString());
        // After the pump, the uploaded document's Pontos is the integer 135 from this game.
        funtelas._recordesgravar(page, 135, 2, "00:01:00", 0, "0"); // a game ends as frmpergunta ends it
        phone.pump(600);
        assertEquals("{\"integerValue\":\"135\"}", uploaded().getJSONObject("Pontos").toString());

        int before = waiting();
        phone.tap("Ranking");
        phone.pump(2000);
        assertTrue(phone.top() instanceof frmtelarecords);
        assertTrue(phone.screen().toString(), phone.screen().contains("Ana - 135 Pontos"));
        List<String> global = rows(frmtelarecords.mostCurrent._list_global);
        assertEquals(20, global.size());
        assertEquals("1 P25 250", global.get(0));
        assertEquals("12 P14 140", global.get(11));
        assertEquals("Seu Rank 13 Ana 135", global.get(12));
        assertEquals("20 P7 70", global.get(19));
        frmtelarecords.mostCurrent._firestorerank._getdocument("Tabuada", "d1"); // a single document read between pages
        phone.pump(500);
        // After a single document read, _currentpage is still 1, so the paging state is untouched.
        assertEquals(1, frmtelarecords.mostCurrent._firestorerank._currentpage); // is no page: Anterior stays ignored
        phone.tap(PROXIMO);
        phone.pump(1000);
        assertEquals("[21 P6 60, 22 P5 50, 23 P4 40, 24 P3 30, 25 P2 20, 26 P1 10]", rows(frmtelarecords.mostCurrent._list_global).toString());
        phone.tap(PROXIMO); // the last page again, numbered as before
        phone.pump(1000);
        assertEquals("[21 P6 60, 22 P5 50, 23 P4 40, 24 P3 30, 25 P2 20, 26 P1 10]", rows(frmtelarecords.mostCurrent._list_global).toString());
        phone.tap(ANTERIOR);
        phone.pump(1000);
        assertEquals(global, rows(frmtelarecords.mostCurrent._list_global));
        phone.tap(LOCAL);
        // Local rows read rank, name and score; an empty slot shows its rank and 0.
        assertTrue(local(), local().startsWith("1 Ana 135 | 2 0 |"));
        assertTrue(phone.screen().toString(), phone.screen().stream().anyMatch(s -> s.matches("\\s*1 Ana\\s+135")));

        // Opening Ranking added one close_records waiter, and Voltar resumes it, so the count
        // drops back.
        assertEquals(before + 1, waiting());
        phone.tap(VOLTAR);
        phone.pump(500);
        assertTrue(phone.top() instanceof main);
        assertEquals(before, waiting()); // Close_Records reached the page's Wait For
    }

    @Test
    public void topSixShiftUploadRuleAndServerDown() throws Exception {
        start(100, "A", 80, "B", 60, "C", 40, "D", 20, "E", 10, "F");
        perfil("Ana", "OK");
        assertNull(uploaded()); // a new name with 0 points is not the leader
        // A score must beat the sixth to enter. A new score goes in order and the rest shift down,
        // dropping the sixth; for example, 70 lands between 80 and 60 and pushes out 10 F.
        funtelas._recordesgravar(page, 10, 1, "00:01:00", 0, "0"); // a tie with the sixth does not enter
        assertEquals("100 A,80 B,60 C,40 D,20 E,10 F", top());
        funtelas._recordesgravar(page, 70, 1, "00:01:00", 0, "0");
        assertEquals("100 A,80 B,70 Ana,60 C,40 D,20 E", top());
        phone.pump(500);
        // Only a best score above the previous first leads to an upload: 70 does not, while the
        // 120 below does.
        assertNull(uploaded()); // not above the first
        funtelas._recordesgravar(page, 120, 2, "00:01:00", 0, "0");
        assertEquals("120 Ana,100 A,80 B,70 Ana,60 C,40 D", top());
        phone.pump(500);
        assertEquals("{\"integerValue\":\"3\"}", uploaded().getJSONObject("Wins").toString());
        funtelas._recordesgravar(page, 50, 2, "00:01:00", 0, "0"); // the best stays 120: equal to the first, a game sends nothing
        phone.pump(500);
        assertEquals("{\"integerValue\":\"3\"}", uploaded().getJSONObject("Wins").toString());
        perfil("Bia", "OK"); // a renamed leader is sent again
        assertEquals("{\"stringValue\":\"Bia\"}", uploaded().getJSONObject("Nome").toString());

        // With the servers stopped, the upload and the ranking fetch fail. 200 still takes first
        // place in the local table, and the global list comes up empty.
        servers.stop();
        funtelas._recordesgravar(page, 200, 3, "00:01:00", 0, "0"); // the upload fails; the local table is kept
        phone.pump(500);
        assertEquals("200", funcoes._getsetting(page, "Record1", ""));
        phone.tap("Ranking");
        phone.pump(1500);
        assertEquals(0, rows(frmtelarecords.mostCurrent._list_global).size());
        assertTrue(phone.screen().toString(), phone.screen().contains("Bia - 200 Pontos"));
        phone.tap(LOCAL);
        assertTrue(local(), local().startsWith("1 Bia 200 | 2 Ana 120 |"));
        phone.tap(VOLTAR);
    }

    /**
     * Joins the six slots as "score name", separated by commas, for a one-line comparison.
     */
    private String top() throws Exception {
        List<String> l = new ArrayList<>();
        for (int t = 1; t <= 6; t++) l.add(funcoes._getsetting(page, "Record" + t, "") + " " + funcoes._getsetting(page, "Nome" + t, ""));
        return String.join(",", l);
    }
}
