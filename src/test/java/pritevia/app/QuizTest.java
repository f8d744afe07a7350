/*
 * Drives the quiz screen frmpergunta. openQuiz starts the app and taps Responder. ask sets up and
 * shows the _ropcoes choice window as Próxima does, registers a wait for close_roldanwindowchoice
 * and then runs an action. proxima resumes frmpergunta's own BtnProxima_Click resumable from a
 * chosen state, on rows picked by a WHERE clause. The tests cover the returned answer index, the
 * timeout that answers Quit, back on a non-modal window, scoring under the timer, and the end
 * message when no question is left.
 */
package pritevia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;
import java.util.concurrent.TimeUnit;
import launcher.Phone;
import launcher.Servers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    Servers servers;
    Phone phone;

    @After
    public void stop() {
        servers.stop();
    }

    private void openQuiz() throws Exception {
        servers = Servers.start();
        phone = new Phone().start(main.class);
        phone.pump(1000);
        phone.tap("Responder");
        phone.pump(500);
    }

    /** Shows the question as Próxima's state 10 does and returns what the waiting sub receives. */
    private String[] ask(Runnable then) throws Exception {
        frmpergunta f = frmpergunta.mostCurrent;
        List answers = new List();
        answers.Initialize();
        for (String a : new String[] {"A) 12", "B) 14", "C) 16", "D) 18"}) answers.Add(a);
        // The window is built on frmpergunta's activity with four answers; the calls after it copy
        // sizes, colours and images from funcoes and funcoes_locais.
        f._ropcoes._initialize(f.activityBA, frmpergunta.getObject(), "Quanto é 2 x 7?", answers.getObject());
        f._ropcoes._set_colororimagenamebar(funcoes._cordabarraopcoes);
        f._ropcoes._setcornerradius(Common.PerXToCurrent(3.0F, f.activityBA));
        f._ropcoes._settitlebartextsize((int) funcoes_locais._tamanhotextotitulo);
        f._ropcoes._setheightbar(Common.PerYToCurrent(27.0F, f.activityBA));
        f._ropcoes._setheightbuttons(funcoes_locais._alturabotaoresposta);
        f._ropcoes._set_widthwindow(Common.PerXToCurrent(94.0F, f.activityBA));
        f._ropcoes._setbuttontextsize((int) funcoes_locais._tamanhotextoresposta);
        f._ropcoes._set_backarrowvisible(false);
        f._ropcoes._set_colorornameofimagebackground(funcoes_locais._imagemfundotela);
        f._ropcoes._set_colorornameofimagebackgroundbutton(funcoes_locais._imagembotaoresposta);
        // With the index return type, the window answers with the tapped option's zero-based
        // position as text: tapping B) 14, the second option, gives "1".
        f._ropcoes._set_returntypeindex(true);
        f._ropcoes._show();
        // The gauge's tag holds the elapsed count, starting at _tempoinicial. The timer is left
        // running, so tests that go on afterwards disable it.
        f._xgvtempo_resposta.setTag(funcoes_locais._tempoinicial);
        f._xtimer_tempo_resposta.setEnabled(true);
        f._xgvtempo_resposta.setVisible(true);
        final String[] got = {null};
        Common.WaitFor("close_roldanwindowchoice", frmpergunta.processBA, new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) { got[0] = (String) result[0]; }
        }, null);
        phone.pump(300);
        assertTrue(phone.screen().toString(), phone.screen().containsAll(java.util.Arrays.asList("Quanto é 2 x 7?", "A) 12", "D) 18")));
        then.run();
        return got;
    }

    @Test
    public void responderOpensQuizWhoseWindowReturnsIndexOrQuitAndVoltarCloses() throws Exception {
        openQuiz();
        assertTrue(phone.top() instanceof frmpergunta);
        String intro = phone.screen().get(0);
        assertTrue(intro, intro.startsWith("Teste seu conhecimento") && intro.endsWith("click em Próxima."));
        assertTrue(phone.screen().contains("Voltar") && phone.screen().contains("Próxima"));
        frmpergunta f = frmpergunta.mostCurrent;
        assertFalse(f._xgvtempo_resposta.getVisible());
        String[] chosen = ask(() -> phone.tap("B) 14"));
        phone.pump(100);
        assertEquals("1", chosen[0]);
        assertFalse(phone.screen().contains("A) 12"));
        f._xtimer_tempo_resposta.setEnabled(false);

        // Idling 400 ms for each step from _tempoinicial to _tempolimite brings the count to the
        // limit without an answer yet. One more 400 ms closes the window with "Quit", hides the
        // gauge and resets its tag to 0.
        String[] late = ask(() -> ShadowLooper.idleMainLooper(400L * (funcoes_locais._tempolimite - funcoes_locais._tempoinicial), TimeUnit.MILLISECONDS));
        assertEquals(null, late[0]);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals("Quit", late[0]);
        assertFalse(phone.screen().contains("A) 12"));
        assertFalse(f._xgvtempo_resposta.getVisible());
        assertEquals(0, (int) BA.ObjectToNumber(f._xgvtempo_resposta.getTag()));

        phone.tap("Voltar");
        assertTrue(phone.top() instanceof main);
        assertTrue(phone.screen().contains("Responder"));
    }

    @Test
    public void backOnANonModalWindowAnswersQuitOnce() throws Exception {
        openQuiz();
        frmpergunta f = frmpergunta.mostCurrent;
        // This wait is registered before the one inside ask. Back on the non-modal window answers
        // once, and that answer reaches this earlier waiter, so the second stays null.
        Object[][] first = HelpPrivacyAboutTest.waitFor("close_roldanwindowchoice", frmpergunta.processBA);
        // Clearing _windows_moldal lets back close the window instead of leaving it open.
        String[] second = ask(() -> { f._ropcoes._windows_moldal = false; phone.back(); });
        f._xtimer_tempo_resposta.setEnabled(false);
        assertEquals("Quit", first[0][0]);
        assertNull(second[0]);
    }

    /** Runs Próxima's own sub from a state, on the rows its query would give (its hidden prefix is empty here). */
    private void proxima(String where, int state) throws Exception {
        // The rows are put straight into funbanco.currentResult, so Próxima reads them without
        // running its own query.
        funbanco.currentResult = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                funbanco.currentSql.ExecQuery("SELECT * FROM Perguntas WHERE " + where + " ORDER BY ID"));
        // A fresh resumable with no parent, an empty answers list and the given state skips every
        // state before it.
        frmpergunta.ResumableSub_BtnProxima_Click rs = new frmpergunta.ResumableSub_BtnProxima_Click(null);
        rs._xresposta = new List();
        rs.state = state;
        rs.resume(frmpergunta.processBA, null);
        phone.pump(300);
    }

    @Test
    public void proximaScoresTheAnswerOrTimeoutThenStopsAtTheHiddenPrefix() throws Exception {
        openQuiz();
        frmpergunta f = frmpergunta.mostCurrent;
        // At state 4, on the unanswered rows, the first question (ID 1) is shown with its options
        // and the running gauge.
        proxima("Respondida IS NULL", 4);
        assertTrue(phone.screen().toString(), phone.screen().containsAll(java.util.Arrays.asList("Quanto é 4 x 8?", "A) 24", "C) 32")));
        assertTrue(f._xgvtempo_resposta.getVisible());
        try {
            // The tap is expected to end in a RuntimeException naming ResultSetWrapper. The checks
            // after it read what was set first: the right-answer label is shown, _xrespostacorreta
            // is 3 for C) 32, the third option, and the question ID is 1.
            phone.tap("C) 32");
            fail("the update runs with the hidden prefix");
        } catch (RuntimeException e) {
            assertTrue(e.toString(), String.valueOf(e.getMessage()).contains("ResultSetWrapper"));
        }
        assertTrue(f._xlresposta_ok.getVisible());
        assertFalse(f._xlresposta_errada.getVisible() || f._xgvtempo_resposta.getVisible());
        assertEquals(3, frmpergunta._xrespostacorreta);
        assertEquals(1, frmpergunta._idquestao);

        proxima("Respondida IS NULL", 4);
        try {
            // Idling one step past the limit takes the timeout path: the wrong label is shown and
            // the explanation starts with the text for answering too slowly.
            ShadowLooper.idleMainLooper(400L * (funcoes_locais._tempolimite - funcoes_locais._tempoinicial + 1), TimeUnit.MILLISECONDS);
            fail("the update runs with the hidden prefix");
        } catch (RuntimeException e) {
            assertTrue(e.toString(), String.valueOf(e.getMessage()).contains("ResultSetWrapper"));
        }
        assertTrue(f._xlresposta_errada.getVisible());
        assertTrue(frmpergunta._xexplicacao, frmpergunta._xexplicacao.startsWith("Você demorou muito para responder"));

        StringBuilder said = new StringBuilder();
        phone.onModal = () -> { said.append(phone.screen()); phone.back(); };
        // No row matches ID < 0, so state 1 finds nothing left. The hook records the dialog and
        // backs out, and the app returns to main.
        proxima("ID < 0", 1);
        assertTrue(said.toString(), said.toString().contains("Voce já respondeu todas as perguntas"));
        assertTrue(phone.top() instanceof main);
    }
}
