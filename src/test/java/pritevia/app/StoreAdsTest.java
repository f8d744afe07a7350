/*
 * Checks the menu's store links and the banner ad code. Each link or ad click is expected to end
 * as an ACTION_VIEW intent caught in phone.outside, which last() reads from its end. The banner
 * tests call funpropagandas.showBannerAd on the menu activity's root view, with the static ad unit
 * id and counter set by hand. The @After method clears that id again before stopping the servers.
 */
package pritevia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import launcher.Phone;
import launcher.Servers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StoreAdsTest {
    Servers servers;
    Phone phone;

    @After
    public void stop() {
        funpropagandas.bannerAdUnitId = "";
        servers.stop();
    }

    private void start() throws Exception {
        servers = Servers.start();
        phone = new Phone().start(main.class);
        phone.pump(1000);
    }

    /**
     * Fails with an index error if no intent was caught; otherwise only the newest one is checked.
     */
    private String last() {
        Intent i = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i.getDataString();
    }

    @Test
    public void storeButtonsAndSair() throws Exception {
        start();
        phone.tap("Mande Pergunta");
        // Only this button uses a market: link; the two after it open https Play Store pages.
        assertEquals("market://details?id=pritevia.app", last());
        phone.tap("Avalie este App");
        assertEquals("https://play.google.com/store/apps/details?id=pritevia.app", last());
        phone.tap("Nossos Apps");
        assertEquals("https://play.google.com/store/apps/developer?id=Fulano+de+Tal", last());
        assertEquals(3, phone.outside.size());
        // Taken before Sair, since afterwards the phone's activity stack is empty and there is no
        // top activity to read.
        android.app.Activity menu = phone.top();
        phone.tap("Sair");
        assertTrue(menu.isFinishing() || menu.isDestroyed());
        assertTrue(phone.stack.isEmpty());
    }

    @Test
    public void bannerAndHouseAd() throws Exception {
        start();
        List<String> seen = new ArrayList<>();
        // When the app shows a modal dialog, its texts are kept for the asserts and back closes it
        // so the test can go on.
        phone.onModal = () -> { seen.addAll(phone.screen()); phone.back(); };
        ViewGroup root = (ViewGroup) main.mostCurrent._activity.getObject();
        PanelWrapper panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), root);
        int before = root.getChildCount();
        // With the empty unit id the call returns false, shows a dialog asking for the banner unit
        // id and adds no view to the root.
        assertFalse(funpropagandas.showBannerAd(main.mostCurrent.activityBA, panel, "Banner", -1));
        assertTrue(seen.toString(), seen.contains("você Precisa Carragar o xAdUnitAdBanner para exibir as propagandas"));
        assertEquals(before, root.getChildCount());

        funpropagandas.bannerAdUnitId = "ca-app-pub-1/2";
        funpropagandas.adCounter = 0; // every seventh call places no ad view
        assertTrue(funpropagandas.showBannerAd(main.mostCurrent.activityBA, panel, "Banner", -1));
        phone.pump(100);
        // The ad is added last and the house image just before it, so both are found by counting
        // from the end of the root's children.
        View ad = root.getChildAt(root.getChildCount() - 1), house = root.getChildAt(root.getChildCount() - 2);
        assertEquals("Anúncio", ((TextView) ad).getText().toString());
        // The ad's bottom sits 2 dip above the root's bottom, and the house image starts at the
        // same top as the ad.
        assertEquals(root.getHeight() - Common.DipToCurrent(2), ad.getBottom());
        assertEquals(ad.getTop(), house.getTop());
        String tag = (String) house.getTag();
        // The house image's tag holds the package it advertises, one of two; the test accepts
        // either and builds the expected store link from it.
        assertTrue(tag, Arrays.asList("pritevia.app.quiz", "pritevia.app.tabuada").contains(tag));

        house.performClick();
        phone.pump(100);
        assertEquals("https://play.google.com/store/apps/details?id=" + tag, last());
        classefuncoes f = new classefuncoes();
        f._initialize(main.processBA);
        // The click sub of the second kind is called directly on the house view, and a real click
        // afterwards must still lead to the same store page.
        f._criar_propaganda2_click((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), house)); // the second kind
        house.performClick();
        phone.pump(100);
        assertEquals("https://play.google.com/store/apps/details?id=" + tag, last());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network, the click must add no intent and show the Sem conexão dialog
        // instead.
        int intents = phone.outside.size();
        house.performClick();
        phone.pump(100);
        assertEquals(intents, phone.outside.size());
        assertNotNull(phone.find("Sem conexão"));
        assertTrue(phone.screen().contains("Você neste momento está sem conexão com a internet.\nSe conecte e tente novamente."));
    }

    @Test
    @Config(qualifiers = "w600dp-h960dp")
    public void bannerSpansAScreenOfSixInchesOrMore() throws Exception {
        start();
        ViewGroup root = (ViewGroup) main.mostCurrent._activity.getObject();
        funpropagandas.bannerAdUnitId = "ca-app-pub-1/2";
        funpropagandas.adCounter = 0;
        assertTrue(funpropagandas.showBannerAd(main.mostCurrent.activityBA, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), root), "Banner", -1));
        phone.pump(100);
        // PerXToCurrent(100) is the full activity width, and here both the ad and the house image
        // must span it.
        int width = Common.PerXToCurrent(100f, main.mostCurrent.activityBA);
        assertEquals(width, root.getChildAt(root.getChildCount() - 1).getWidth()); // the ad
        assertEquals(width, root.getChildAt(root.getChildCount() - 2).getWidth()); // the house image
    }
}
