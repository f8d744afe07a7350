/*
 * Launches the app's main activity on a simulated phone backed by local fake servers. It then
 * checks that startup shows the menu and fills the shared player record from three sources: the
 * device id, a seeded Firestore document and a saved settings file. All three are put in place
 * before Phone.start so that startup finds them, and the @After method stops the servers again.
 */
package pritevia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Properties;
import launcher.Phone;
import launcher.Servers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import servers.FirestoreServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    Servers servers;

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void menuAndPlayerFromSettingsAndFirestore() throws Exception {
        servers = Servers.start();
        Application app = RuntimeEnvironment.getApplication();
        // This id is also the last part of the seeded document path and the expected ID_IMEI, so
        // the three must match.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "aparelho-1");
        // After the collection and the document path, the arguments alternate field name and
        // value; DadoExtra is seeded as the number 7 but is expected back as the text "7".
        FirestoreServer.seed("cadgeraln-records", "Tabuada/aparelho-1", "Nome", "Ana", "Pontos", 50, "MelhorTempo", "00:01:10", "PontosBonus", 3, "Wins", 2, "DadoExtra", 7);
        Properties settings = new Properties();
        settings.setProperty("Pontos", "80");
        try (FileOutputStream out = new FileOutputStream(new java.io.File(app.getFilesDir(), "settings.map"))) {
            settings.store(out, null);
        }
        Phone phone = new Phone().start(main.class);
        phone.pump(1500);
        assertTrue(phone.screen().toString(), phone.screen().containsAll(Arrays.asList("Help", "Responder", "Perfil", "Estatística",
                "Ranking", "Mande Pergunta", "Avalie este App", "Nossos Apps", "Sair")));
        // funtelas._player is static state that startup fills in; the checks below read it only
        // after the menu is up.
        funtelas._jogador p = funtelas._player;
        assertEquals("aparelho-1", p.ID_IMEI);
        assertEquals("Ana", p.Nome);
        assertEquals(80, p.Pontos); // the saved setting comes before the Firestore value
        assertEquals("00:01:10", p.MelhorTempo);
        assertEquals(3, p.PontosBonus);
        assertEquals(2, p.Wins);
        assertEquals("7", p.DadoExtra);
    }
}
