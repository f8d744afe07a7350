/*
 * Opens the statistics screen from the menu on a fresh install, where every count is zero, and
 * goes back. It then marks five questions directly in the app's SQLite file and reopens the screen
 * to check the new counts, percentages and points.
 */
package pritevia.app;

import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import launcher.Phone;
import launcher.Servers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    Servers servers;

    @After
    public void stop() {
        servers.stop();
    }

    private static void has(Phone phone, String... texts) {
        List<String> s = phone.screen();
        assertTrue(s.toString(), s.containsAll(Arrays.asList(texts)));
    }

    @Test
    public void estatisticaShowsCountsAndPercentages() throws Exception {
        servers = Servers.start();
        Phone phone = new Phone().start(main.class);
        phone.pump(1000);
        phone.tap("Estatística");
        phone.pump(300);
        // With nothing answered, the right-answer share is 0 of 0 and is still shown as 0%.
        has(phone, "Respondidas 0%", "Acertos 0%", "Perguntas respondidas: 0 de 45\nRespostas certas: 0 de 0\nPontos: 0", "Voltar");
        phone.tap("Voltar");
        phone.pump(300);
        has(phone, "Estatística", "Sair");
        // 3 right (10+20+30 points), 1 wrong, 1 timed out (Respondida 0): 5 of 45 answered, 3 of 5 right
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "perguntastabuada.db");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            for (int id = 1; id <= 3; id++) db.execSQL("UPDATE Perguntas SET Respondida = RespostaCorreta, Pontos = ? WHERE ID = ?", new Object[] {id * 10, id});
            // RespostaCorreta % 4 + 1 always differs from the correct option when that option lies
            // in 1 to 4 (4 gives 1, 2 gives 3), so this records a wrong answer.
            db.execSQL("UPDATE Perguntas SET Respondida = RespostaCorreta % 4 + 1 WHERE ID = ?", new Object[] {4});
            db.execSQL("UPDATE Perguntas SET Respondida = 0 WHERE ID = ?", new Object[] {5});
        }
        phone.tap("Estatística");
        phone.pump(300);
        // 5 of 45 is 11.1%, shown as 11%; the right share is taken over the 5 answered, not all 45
        // (3 of 45 would be 6%); points are 10 + 20 + 30 = 60.
        has(phone, "Respondidas 11%", "Acertos 60%", "Perguntas respondidas: 5 de 45\nRespostas certas: 3 de 5\nPontos: 60");
    }
}
