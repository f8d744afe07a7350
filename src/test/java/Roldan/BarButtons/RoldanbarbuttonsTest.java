/*
 * Drives the app under Robolectric from its main activity to the ranking screen and tests that
 * screen's button bar. A button is changed by its name, then the bar is rebuilt by setting its
 * corner radius and width, and its Voltar, Local and Global buttons must still be on screen.
 */
package Roldan.BarButtons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import launcher.Phone;
import launcher.Servers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pritevia.app.frmtelarecords;
import pritevia.app.main;

@RunWith(RobolectricTestRunner.class)
public class RoldanbarbuttonsTest {
    Servers servers;

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void rankingBarChangesAButtonByNameAndKeepsItsButtonsOnARebuild() throws Exception {
        servers = Servers.start();
        Phone phone = new Phone().start(main.class);
        phone.pump(1000);
        phone.tap("Ranking");
        phone.pump(1500);
        roldanbarbuttons bar = frmtelarecords.mostCurrent._barbuttons;
        bar._change_text_or_image_of_button("Global", "\uf091"); // Global is in slot 7, slot 1 is empty
        assertEquals("\uf091", bar._labbotao[7].getText());
        bar._setcornerradius(20); // rebuilds the bar after its buttons were made
        bar._setwidth(bar._getwidth() - 10);
        assertTrue(phone.screen().toString(), phone.screen().containsAll(java.util.Arrays.asList("[Voltar]", "[Local]", "[Global]")));
        // Tapping Local after the rebuild shows that the rebuilt buttons still act: the local
        // panel must become visible.
        phone.tap("Local");
        assertTrue(frmtelarecords.mostCurrent._panel_local.getVisible());
    }
}
