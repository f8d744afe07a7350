/*
 * Exercises the funbanco database helpers and the funtelas screen helpers inside the running app
 * under Robolectric. Each test calls start(), which boots the servers and the main activity and
 * then installs an onModal hook. That hook records the text of the newest AlertDialog and
 * dismisses it with back, so last() gives the most recent message a helper showed. The first test
 * covers connections and the SQL error texts, and the second covers field metadata, list loading,
 * date formatting and CSV export and import. The third covers time comparison, outside intents and
 * what the waiting caller's close events receive.
 */
package pritevia.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import launcher.Phone;
import launcher.Servers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FunbancoFuntelasTest {
    Phone phone;
    Servers servers;
    /**
     * Only the onModal hooks append here, in the order the dialogs appear, so last() always reads
     * the newest message of the current test.
     */
    final ArrayList<String> messages = new ArrayList<>();

    /** Starts the app and answers every later modal message box with back, keeping its message. */
    BA start() throws Exception {
        servers = Servers.start();
        phone = new Phone().start(main.class);
        // Dialogs shown during this first pump are not recorded, because the hook is installed
        // only after it.
        phone.pump(1000);
        phone.onModal = () -> {
            java.util.List<Dialog> ds = phone.dialogs();
            // Only the topmost dialog is read; a dialog that is not an AlertDialog is still
            // dismissed with back but adds nothing to messages.
            Dialog d = ds.get(ds.size() - 1);
            if (d instanceof AlertDialog) messages.add(((TextView) d.findViewById(android.R.id.message)).getText().toString());
            phone.back();
        };
        // main's activity BA is the context that every funbanco and funtelas call in these tests
        // receives.
        return main.mostCurrent.activityBA;
    }

    @After
    public void stop() {
        servers.stop();
    }

    String last() {
        // Returns null when nothing has been recorded yet.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    @Test
    public void connectionCopiedFromAssetsReopenedAndSqlErrorMessages() throws Exception {
        BA ba = start();
        // Deleting this file makes the next _abrirconecao call with true create it again, as the
        // exists check after the call shows.
        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "perguntastabuada.db");
        assertTrue(db.exists()); // main opened it at start: copied from the assets
        assertEquals("Local", funbanco._getdbtype(ba));
        assertTrue(db.delete());
        // The connection returned here also becomes funbanco.currentSql, which the later error
        // checks reuse.
        SQL sql = funbanco._abrirconecao(ba, funbanco.dbConfig, true);
        assertTrue(db.exists() && sql.IsInitialized() && funbanco.currentSql == sql);
        assertTrue(funbanco._executesql(ba, "UPDATE Perguntas SET Pontos = 7 WHERE ID = 1", sql, true));
        assertEquals("Registro Editado com sucesso.", last());
        // With false and the file present, the row edited to Pontos = 7 still reads back, so the
        // existing file is opened and not replaced.
        SQL again = funbanco._abrirconecao(ba, funbanco.dbConfig, false); // the internal copy is kept, not copied again
        SQL.ResultSetWrapper r = funbanco._abrirtabela(ba, "SELECT Pontos FROM Perguntas WHERE ID = 1", again, true);
        r.setPosition(0);
        assertEquals(7, r.GetInt2(0));
        funbanco._dadosdobanco other = new funbanco._dadosdobanco();
        other.Initialize();
        other.NomeBanco = "naoexiste.db";
        // A name with no matching file gives an uninitialized SQL and the reinstall message.
        assertFalse(funbanco._abrirconecao(ba, other, true).IsInitialized());
        assertEquals("Não foi possível encontrar o Banco de dados, instale novamente o APP", last());
        // dbConfig is shared static state, so clearing NomeBanco affects every later call in this
        // test: _getdbtype now answers "MySql", and opening that type fails with the MySql
        // message.
        funbanco.dbConfig.NomeBanco = null; // no file name: MySql
        assertEquals("MySql", funbanco._getdbtype(ba));
        assertFalse(funbanco._abrirconecao(ba, funbanco.dbConfig, true).IsInitialized());
        assertTrue(last().startsWith("Não é possível abrir banco de dados 'MySql'"));
        // A freshly constructed SQL was never initialized, so _checkconnection reports the
        // database as closed.
        assertFalse(funbanco._checkconnection(ba, new SQL(), true));
        assertEquals("O banco de dados está fechado, Não foi Conectado.", last());
        assertFalse(funbanco._querytable(ba, null, "SELECT * FROM Perguntas").IsInitialized()); // dbConfigBackup has no name
        assertEquals("Perdeu a conexão com o banco de dados ou Não Foi Aberto.", last());

        // ID 1 already exists, so the insert breaks the primary key and the helper maps the SQLite
        // error to the duplicate-record text. The next calls map an unknown column, an unknown
        // table and a syntax error to their own texts.
        assertFalse(funbanco._executesql(ba, "INSERT INTO Perguntas (ID, Pergunta) VALUES (1, 'x')", sql, true));
        assertEquals("Já existe um registro com este valor.\nAltere o registro e tente novamente.", last());
        assertFalse(funbanco._executesql(ba, "INSERT INTO Perguntas (ID, Peso) VALUES (99, 1)", sql, true));
        assertEquals("Não existe o Campo com o Nome 'Peso'\nAltere o nome do campo ou inclua este campo na tabela e tente novamente.", last());
        assertFalse(funbanco._executesql(ba, "DELETE FROM Nada", sql, true));
        assertEquals("Excluído, tente novamente.", last());
        assertFalse(funbanco._abrirtabela(ba, "SELECT Peso FROM Perguntas", sql, true).IsInitialized());
        assertEquals("Erro: O Campo 'Peso' não existe na Tabela.", last());
        assertFalse(funbanco._abrirtabela(ba, "SELEC", sql, true).IsInitialized());
        assertEquals("Não foi possível abrir a consulta.", last());
    }

    @Test
    public void tableFieldsListsAndCsvExportReadBack() throws Exception {
        BA ba = start();
        // _gettablefields gives one _estruturacampo per column, with name, type, autonumber flag
        // and default. Perguntas has 10 columns, with ID first and Pontos last, whose default is
        // "0".
        funcoes._estruturacampo[] all = funbanco._gettablefields(ba, funbanco.currentSql, "Select * From Perguntas");
        assertEquals(10, all.length);
        assertEquals("ID", all[0].xNome);
        assertEquals("integer", all[0].xType);
        assertTrue(all[0].xAutonuméric); // INTEGER PRIMARY KEY
        assertEquals(10, funbanco._gettablefields(ba, funbanco.currentSql, "Perguntas").length); // a bare table name: every field
        assertEquals("Pontos", all[9].xNome);
        assertEquals("0", all[9].xDefaut);
        // A select list narrows the result to the named columns in their order, here two.
        funcoes._estruturacampo[] two = funbanco._gettablefields(ba, funbanco.currentSql, "Select ID, Pergunta From Perguntas");
        assertEquals(2, two.length);
        assertEquals("Pergunta", two[1].xNome);
        assertEquals("text", two[1].xType);

        ListViewWrapper lv = new ListViewWrapper();
        lv.setObject(new ListViewWrapper.SimpleListView(RuntimeEnvironment.getApplication()));
        // Row height before loading. With "Enter" as separator, _carregalista_old joins the
        // columns with " \n " and raises the single-line item height by PerYToCurrent(5).
        int h = lv.getSingleLineLayout().getItemHeight();
        assertTrue(funbanco._carregalista_old(ba, null, lv.getObject(), "SELECT ID, Pergunta, Resposta1 FROM Perguntas WHERE ID <= 2", "Enter"));
        assertEquals("1 \n Quanto é 4 x 8? \n 24", lv.getObject().getAdapter().getItem(0).toString());
        assertEquals(h + Common.PerYToCurrent(5, ba), lv.getSingleLineLayout().getItemHeight());
        ArrayList<Object> items = new ArrayList<>();
        // A plain ArrayList target gets one string per row, with the columns joined by " - " for
        // the "-" separator; for example, ID 2 gives "2 - Quanto é 7 x 6?".
        assertTrue(funbanco._carregalista_old(ba, null, items, "SELECT ID, Pergunta FROM Perguntas WHERE ID = 2", "-"));
        assertEquals(Arrays.asList("2 - Quanto é 7 x 6?"), items);
        assertFalse(funbanco._carregalista_old(ba, null, items, "Perguntas", "-")); // stops at the hidden sqlSelectPrefix

        // Both a dd/MM/yyyy date and an ISO date-time become a quoted yyyy/MM/dd literal, and the
        // time part is dropped.
        assertEquals("'2023/12/25'", funbanco._formatadataparasql(ba, "25/12/2023"));
        assertEquals("'2023/12/25'", funbanco._formatadataparasql(ba, "2023-12-25 10:30:00"));

        // Gives ID 1 an Explicação with a newline and double quotes, and Pontos 2.5, to check how
        // the export rewrites them.
        List args = new List();
        args.Initialize();
        args.Add("linha1\ndiz \"x\"");
        args.Add(2.5);
        funbanco.currentSql.ExecNonQuery2("UPDATE Perguntas SET Explicação = ?, Pontos = ? WHERE ID = 1", args);
        // Expected CSV: a header of column names and ';' as separator. The newline becomes a
        // space, double quotes become single quotes, 2.5 is written as 2,5 and a null Respondida
        // is an empty last field. That makes three lines: the header plus IDs 1 and 2.
        assertTrue(funbanco._exportarcsv(ba, "SELECT ID, Pergunta, Explicação, Pontos, Respondida FROM Perguntas WHERE ID <= 2", "perguntas"));
        assertTrue(last().startsWith("O arquivo foi exportado para pasta documents.\nNome do arquivo:perguntas.Csv"));
        File csv = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Documents/perguntas.Csv");
        java.util.List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        assertEquals(3, lines.size());
        assertEquals("ID;Pergunta;Explicação;Pontos;Respondida", lines.get(0));
        assertEquals("1;Quanto é 4 x 8?;linha1 diz 'x';2,5;", lines.get(1));
        assertTrue(lines.get(2).startsWith("2;Quanto é 7 x 6?;7 x 6 = 42, pois"));
        // An empty file name is refused with the message asking for a name.
        assertFalse(funbanco._exportarcsv(ba, "SELECT * FROM Perguntas", ""));
        assertEquals("Para se fazer a exportação dos dados tem que passar o nome do arquivo.", last());

        // Importing over a filled table: Excluir asks to confirm the delete, and Cancelar there stops.
        java.util.Iterator<String> answers = Arrays.asList("Excluir", "Cancelar").iterator();
        // Replaces the back-only hook: it records the message of every dialog and presses the next
        // scripted answer, so the import sees Excluir and then Cancelar.
        phone.onModal = () -> {
            java.util.List<Dialog> ds = phone.dialogs();
            messages.add(((TextView) ds.get(ds.size() - 1).findViewById(android.R.id.message)).getText().toString());
            phone.press(answers.next());
        };
        assertFalse(funbanco._importarcsv(ba, "SELECT * FROM Perguntas", true));
        // Both answers being used up means exactly two dialogs appeared; the last one asks to
        // confirm deleting the table's data.
        assertFalse(answers.hasNext());
        assertTrue(last(), last().startsWith("Você tem certeza de que deseja apagar todos os dados atuais da tabela"));
    }

    @Test
    public void funtelasTimesMapsAndMissingFormsFallBackToTheWaitingCaller() throws Exception {
        BA ba = start();
        // _pickearliertime returns the earlier of two HH:mm:ss times. A blank, empty or "0"
        // argument counts as absent, so the other one is returned, and with both absent the result
        // is "00:00:00".
        assertEquals("00:00:00", funtelas._pickearliertime(ba, " ", "0"));
        assertEquals("00:01:10", funtelas._pickearliertime(ba, "00:01:10", ""));
        assertEquals("00:00:59", funtelas._pickearliertime(ba, "0", "00:00:59"));
        assertEquals("00:00:59", funtelas._pickearliertime(ba, "00:01:10", "00:00:59"));
        assertEquals("01:00:00", funtelas._pickearliertime(ba, "01:00:00", "01:00:01"));
        // The fraction ".9" does not count, so the two times compare equal and the second is
        // returned.
        assertEquals("00:00:07", funtelas._pickearliertime(ba, "00:00:07.9", "00:00:07")); // a tie gives the second

        // The address uses lowercase " cep ", yet it is still cut there, so the cut ignores case;
        // saddr and daddr appear in the URL with their spaces unencoded.
        assertTrue(funtelas._abre_googlemaps(ba, "Praça da Sé", "Rua A, 10 cep 12345"));
        phone.pump(100);
        assertEquals(2, phone.outside.size()); // the Maps app and the browser, the destination cut before " CEP "
        for (android.content.Intent i : phone.outside) assertEquals("http://maps.google.com/maps?saddr=Praça da Sé&daddr=Rua A, 10", i.getDataString());
        // _abralink adds a third outside intent carrying the link unchanged.
        funtelas._abralink(ba, "https://play.google.com/store/apps/details?id=pritevia.app");
        phone.pump(100);
        assertEquals("https://play.google.com/store/apps/details?id=pritevia.app", phone.outside.get(2).getDataString());

        // Setting _modulochamador to the page makes it the caller whose waits receive the
        // close_consultasql and close results captured below.
        b4xmainpage page = b4xpages._manager._mainpage;
        funcoes._modulochamador = page;
        final Object[][] got = new Object[2][];
        Common.WaitFor("close_consultasql", page.getBA(), new BA.ResumableSub() {
            public void resume(BA b, Object[] result) { got[0] = result; }
        }, null);
        Common.WaitFor("close", page.getBA(), new BA.ResumableSub() {
            public void resume(BA b, Object[] result) { got[1] = result; }
        }, null);
        // _chamasql is called, and then _openfundatebox returns false. After pumping,
        // close_consultasql has delivered a one-element array holding "", and close has delivered
        // false.
        funtelas._chamasql(ba, page, "Perguntas", false, true, false, false, "Pergunta", 10, "", "");
        assertFalse(funtelas._openfundatebox(ba, true, true));
        phone.pump(100);
        assertArrayEquals(new String[] {""}, (String[]) got[0][0]);
        assertEquals(false, got[1][0]);
    }
}
