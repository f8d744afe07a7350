/*
 * Places image house ads and mobile banner ads into a panel, and shows interstitial ads, keeping
 * the shared ad state in static fields. _process_globals must run first to create the image list
 * and clear the counter and ad unit IDs, and callers must then assign the IDs before showBannerAd
 * or the interstitial routines can load anything. showBannerAd sizes the slot from screen size,
 * orientation and the requested style, overlays a random asset image label, then adds a banner
 * whose size comes from the style or from getAdaptiveBannerSize. The two interstitial methods run
 * resumable state machines that initialize and load the ad, wait, show it if ready and load again.
 */
package pritevia.app;

import Roldan.FunLibrary.funlibrary;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class funpropagandas {
    private static funpropagandas mostCurrent = new funpropagandas();
    public static List propagandaFiles = null; // guarda as propaganda indivudualmete
    /**
     * Counts banners added since the last reset: showBannerAd adds a banner while this is below 6
     * and otherwise resets it to 0 without adding one, so one call in every seven places no
     * banner.
     */
    public static int adCounter = 0;
    /**
     * Banner ad unit ID. When empty, showBannerAd shows a message box and returns false; it is
     * also rejected when funcoes._findposition reports '~' in it at a position above 0.
     */
    public static String bannerAdUnitId = "";
    /**
     * Read by both resumable subs only when the wrapper they receive is not yet initialized, so
     * changing it later has no effect on a wrapper that is already initialized.
     */
    public static String interstitialAdUnitId = "";
    public Common common = null;
    public dateutils dateUtils = null;
    public funlibrary funLibrary = null;
    public main mainModule = null;
    public frmpergunta questionForm = null;
    public frmmeusgraficos chartsForm = null;
    public frmtelarecords recordsForm = null;
    public frmtelasobre aboutForm = null;
    public funbanco databaseModule = null;
    public funcoes utilsModule = null;
    public funcoes_locais _funcoes_locais = null;
    public exemplos examples = null;
    public funtelas screensModule = null;
    public starter starterModule = null;
    public b4xpages pagesManager = null;
    public b4xcollections collectionsUtils = null;
    public httputils2service httpService = null;

    /**
     * The new List is created here but may still report not initialized; showBannerAd initializes
     * it lazily and fills it from the assets while it is empty.
     */
    public static String _process_globals() throws Exception {
        propagandaFiles = new List();
        adCounter = 0;
        bannerAdUnitId = "";
        interstitialAdUnitId = "";
        return "";
    }

    public static String _globals(BA ba) throws Exception {
        return "";
    }

    /**
     * Throws on every call, because a code module has only static members and no instance object
     * to return.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * adVisualSize selects "Banner60", "BannerGrande" or, for any other value, the adaptive style.
     * An adBottomMargin of -1 anchors the ad to the bottom; any other value is used directly as
     * the top. Returns false on a missing or rejected ID or on an exception, and true otherwise,
     * including calls where the counter skips the banner.
     */
    public static boolean showBannerAd(BA ba, PanelWrapper targetPanel, String adVisualSize, int adBottomMargin) throws Exception {
        int xItens_banner;
        int adWidth;
        int adHeight;
        double shorterSide;
        // Exceptions are recorded on the process-level BA when one exists, so LastException can
        // read them back afterwards.
        BA processBA = ba.processBA != null ? ba.processBA : ba;
        Common.LogImpl("334734081", ">>>>> \u25a0\u25a0\u25a0 Entrou no ( ChamarAdMob ) xAdUnitAdBanner: " + bannerAdUnitId + ")\u25a0\u25a0\u25a0 <<<<<", -12673484);
        try {
            if (bannerAdUnitId.equals("")) {
                Common.Msgbox(BA.ObjectToCharSequence("você Precisa Carragar o xAdUnitAdBanner para exibir as propagandas"), BA.ObjectToCharSequence("Atenção"), ba);
                return false;
            } else if (funcoes._findposition(ba, bannerAdUnitId, "~") > 0) {
                Common.Msgbox(BA.ObjectToCharSequence("você Carragou o xAdUnitAdBanner com o Id Principal, Carrege o xAdUnitAdBanner Correto"), BA.ObjectToCharSequence("Atenção"), ba);
                return false;
            } else {
                // The 6-inch threshold separates phones, whose ad width is the shorter screen
                // side, from larger screens, which use the full width.
                boolean isSmallScreen = Common.GetDeviceLayoutValues(ba).getApproximateScreenSize() < 6.0d;
                if (isSmallScreen) {
                    if (adVisualSize.equals("Banner60")) {
                        // Landscape is detected when the width exceeds the height. For example, at
                        // scale 3 a portrait phone gets 60 dip = 180 px, and landscape gets 90 dip
                        // = 270 px.
                        adHeight = Common.PerXToCurrent(100.0f, ba) > Common.PerYToCurrent(100.0f, ba) ? Common.DipToCurrent(90) : Common.DipToCurrent(60);
                        if (Common.PerXToCurrent(100.0f, ba) > Common.PerYToCurrent(100.0f, ba)) {
                            shorterSide = Common.PerYToCurrent(100.0f, ba);
                        } else {
                            shorterSide = Common.PerXToCurrent(100.0f, ba);
                        }
                        // Taking the shorter side keeps the slot as wide as the portrait width.
                        // For example, a 1920x1080 landscape screen gives a width of 1080.
                        adWidth = (int) shorterSide;
                    } else if (adVisualSize.equals("BannerGrande")) {
                        // The large style is a 300x250-dip medium rectangle slot in portrait and
                        // 350 dip tall in landscape.
                        adHeight = Common.PerXToCurrent(100.0f, ba) > Common.PerYToCurrent(100.0f, ba) ? Common.DipToCurrent(350) : Common.DipToCurrent(250);
                        if (Common.PerXToCurrent(100.0f, ba) > Common.PerYToCurrent(100.0f, ba)) {
                            shorterSide = Common.PerYToCurrent(100.0f, ba);
                        } else {
                            shorterSide = Common.PerXToCurrent(100.0f, ba);
                        }
                        adWidth = (int) shorterSide;
                    } else {
                        adHeight = Common.PerXToCurrent(100.0f, ba) > Common.PerYToCurrent(100.0f, ba) ? Common.DipToCurrent(90) : Common.DipToCurrent(55);
                        if (Common.PerXToCurrent(100.0f, ba) > Common.PerYToCurrent(100.0f, ba)) {
                            shorterSide = Common.PerYToCurrent(100.0f, ba);
                        } else {
                            shorterSide = Common.PerXToCurrent(100.0f, ba);
                        }
                        adWidth = (int) shorterSide;
                    }
                } else {
                    // On larger screens "BannerGrande" falls into the else branch and gets 50 or
                    // 90 dip like the default style, not the 250/350 dip used on small screens.
                    if (adVisualSize.equals("Banner60")) {
                        if (Common.PerXToCurrent(100.0f, ba) > Common.PerYToCurrent(100.0f, ba)) {
                            xItens_banner = Common.DipToCurrent(90);
                        } else {
                            xItens_banner = Common.DipToCurrent(60);
                        }
                        adHeight = xItens_banner;
                    } else {
                        if (Common.PerXToCurrent(100.0f, ba) > Common.PerYToCurrent(100.0f, ba)) {
                            xItens_banner = Common.DipToCurrent(90);
                        } else {
                            xItens_banner = Common.DipToCurrent(50);
                        }
                        adHeight = xItens_banner;
                    }
                    // On screens of 6 inches or more the ad takes the full screen width.
                    adWidth = Common.PerXToCurrent(100.0f, ba);
                }
                // -1 places the ad at the bottom of the panel (or of the screen when the panel has no height yet)
                int xTopVisuAdBanner = targetPanel.getHeight() == -1
                        ? (adBottomMargin == -1 ? Common.PerYToCurrent(100.0f, ba) - (Common.DipToCurrent(2) + adHeight) : adBottomMargin)
                        : (adBottomMargin == -1 ? targetPanel.getHeight() - (Common.DipToCurrent(2) + adHeight) : adBottomMargin);
                try {
                    // Centers the slot. For example, a 1920 px-wide landscape phone with a 1080 px
                    // ad gives (1920-1080)/2 = 420; when the ad spans the full width, the result
                    // is 0.
                    int xLeftAdBanner = (int) ((Common.PerXToCurrent(100.0f, ba) - adWidth) / 2.0d);
                    if (Common.Not(propagandaFiles.IsInitialized())) {
                        propagandaFiles.Initialize();
                    }
                    // The asset scan runs only while the list is empty, so it normally happens
                    // once per process and later calls reuse the same file names.
                    if (propagandaFiles.getSize() == 0) {
                        propagandaFiles = funcoes._listfilesfiltered(ba, Common.File.getDirAssets(), false, "propaganda*.png", true, true, true, false);
                    }
                    Common.LogImpl("334734147", "Carregando a propaganda no ChamarAdMob -> " + adVisualSize, 0);
                    Common.LogImpl("334734148", "Foram encontrados " + BA.NumberToString(propagandaFiles.getSize()) + " de propaganda*.png", 0);
                    // An image is placed only when more than one file matched; with a single file,
                    // or for the "BannerGrande" style, no image label is added.
                    if (propagandaFiles.getSize() > 1 && !adVisualSize.equals("BannerGrande")) {
                        // Rnd's upper bound is exclusive, which gives an index from 0 to size-1.
                        // The name is lower-cased before File.Exists checks it.
                        String Nome_Imagem_Arquivo = BA.ObjectToString(propagandaFiles.Get(Common.Rnd(0, propagandaFiles.getSize()))).toLowerCase();
                        Common.LogImpl("334734155", " Nome_Imagem_Arquivo escolhido: " + Nome_Imagem_Arquivo, 0);
                        LabelWrapper lblImagem = new LabelWrapper();
                        lblImagem.Initialize(ba, "Propaganda");
                        // The label is added before the banner, so wherever the two overlap the
                        // banner added later sits above it in the panel's drawing order.
                        targetPanel.AddView(lblImagem.getObject(), xLeftAdBanner, xTopVisuAdBanner, adWidth, adHeight);
                        if (Common.File.Exists(Common.File.getDirAssets(), Nome_Imagem_Arquivo)) {
                            lblImagem.SetBackgroundImageNew(Common.LoadBitmapSample(Common.File.getDirAssets(), Nome_Imagem_Arquivo, adWidth, adHeight).getObject());
                        } else {
                            // When no asset file has that lower-cased name, the label shows the
                            // name as text instead of an image.
                            lblImagem.setText(BA.ObjectToCharSequence(Nome_Imagem_Arquivo));
                        }
                        // Invalidate followed by DoEvents lets the label be laid out and drawn
                        // before the banner is created.
                        targetPanel.Invalidate();
                        Common.DoEvents();
                        // The tag is cut out of the file name by funcoes._substringsafe, starting
                        // at 11 with a length argument of the name length minus 17.
                        lblImagem.setTag(funcoes._substringsafe(ba, Nome_Imagem_Arquivo, 11, funcoes._lengthof(ba, Nome_Imagem_Arquivo) - 17));
                        classefuncoes new_funcoes = new classefuncoes();
                        new_funcoes._initialize(ba.processBA != null ? ba.processBA : ba);
                        // Passes the label to classefuncoes wrapped as a JavaObject, for click
                        // handling set up there.
                        new_funcoes._criar_propaganda_click((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), lblImagem.getObject()));
                    }
                    // Trace: the counter values 0 to 5 each add a banner and end at 1 to 6; the
                    // next call sees 6, resets it to 0 and adds none.
                    if (adCounter < 6) {
                        adCounter++;
                        AdViewWrapper mwAdBanner = new AdViewWrapper();
                        // Fetched on every pass, though only the default style uses its "native"
                        // AdSize.
                        Map adaptiveSize = getAdaptiveBannerSize(ba);
                        if (adVisualSize.equals("Banner60")) {
                            // The IAB banner and the adaptive banner are placed at left 0; the
                            // medium rectangle keeps the centered left.
                            mwAdBanner.Initialize2(ba, "AdView1", bannerAdUnitId, AdViewWrapper.SIZE_IAB_BANNER);
                            xLeftAdBanner = 0;
                        } else if (adVisualSize.equals("BannerGrande")) {
                            mwAdBanner.Initialize2(ba, "AdViewIAB", bannerAdUnitId, AdViewWrapper.SIZE_IAB_MRECT);
                        } else {
                            mwAdBanner.Initialize2(ba, "AdView1", bannerAdUnitId, adaptiveSize.Get("native"));
                            xLeftAdBanner = 0;
                        }
                        targetPanel.AddView(mwAdBanner.getObject(), xLeftAdBanner, xTopVisuAdBanner, adWidth, adHeight);
                        // LoadAd is called only after the view is attached to the panel.
                        mwAdBanner.LoadAd();
                        Common.LogImpl("334734190", "AdView1.Left: " + BA.NumberToString(mwAdBanner.getLeft()), 0);
                        Common.LogImpl("334734191", "AdView1.Width: " + BA.NumberToString(mwAdBanner.getWidth()), 0);
                    } else {
                        adCounter = 0;
                    }
                    targetPanel.Invalidate();
                    return true;
                } catch (Exception e) {
                    processBA.setLastException(e);
                    Common.LogImpl("334734196", BA.ObjectToString(Common.LastException(ba)), 0);
                    return false;
                }
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("334734196", BA.ObjectToString(Common.LastException(ba)), 0);
            return false;
        }
    }

    public static boolean noOpBannerPlacement(BA ba, PanelWrapper panel, String adUnitId, String sizeName) throws Exception {
        return false;
    }

    public static boolean unusedAdCheck(BA ba, String primaryId, String mixedId, String splitId) throws Exception {
        return false;
    }

    public static void showInterstitialAd(BA ba, AdViewWrapper.InterstitialAdWrapper _mwadintersticial) throws Exception {
        // Starts the state machine at once on the process BA. The call returns at the first Sleep,
        // so the caller carries on before the ad is shown.
        new ResumableSub_ChamarAdMobInterstitial(null, ba, _mwadintersticial).resume(ba.processBA != null ? ba.processBA : ba, (Object[]) null);
    }

    /**
     * Resumable state machine: each case sets the next state before doing its work. continue
     * dispatches again, and return after Sleep suspends until the framework calls resume.
     */
    public static class ResumableSub_ChamarAdMobInterstitial extends BA.ResumableSub {
        AdViewWrapper.InterstitialAdWrapper _mwadinterstitial;
        BA _ba;
        funpropagandas parent;

        public ResumableSub_ChamarAdMobInterstitial(funpropagandas parent, BA _ba, AdViewWrapper.InterstitialAdWrapper _mwadinterstitial) {
            this.parent = parent;
            this._ba = _ba;
            this._mwadinterstitial = _mwadinterstitial;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 4;
                        // An already initialized wrapper skips loading and waiting and goes
                        // straight to the readiness check in state 4.
                        if (Common.Not(this._mwadinterstitial.IsInitialized())) {
                            this.state = 3;
                            // break leaves only the switch; the loop then runs state 3.
                            break;
                        } else {
                            continue;
                        }
                    case 3:
                        this.state = 4;
                        Common.LogImpl("334799627", "Not (mwAdIntersticial.IsInitialized)", 0);
                        this._mwadinterstitial.Initialize(this._ba, "mwadi", funpropagandas.interstitialAdUnitId);
                        this._mwadinterstitial.LoadAd(this._ba);
                        // Waits 6000 ms for the load. State 8 is set after scheduling, so the
                        // resume lands in 8, which moves to 4.
                        Common.Sleep(this._ba.processBA != null ? this._ba.processBA : this._ba, this, 6000);
                        this.state = 8;
                        return;
                    case 4:
                        this.state = 7;
                        // When the ad is not ready, showing is skipped and flow still reaches
                        // state 7, with no retry.
                        if (this._mwadinterstitial.IsInitialized() && this._mwadinterstitial.getReady()) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        Common.LogImpl("334799634", "mwAdInterstitial2.Show", 0);
                        this._mwadinterstitial.Show(this._ba);
                        continue;
                    case 7:
                        this.state = -1;
                        // A 200 ms pause after showing; the resume then enters state 9.
                        Common.Sleep(this._ba.processBA != null ? this._ba.processBA : this._ba, this, 200);
                        this.state = 9;
                        return;
                    case 8:
                        this.state = 4;
                        continue;
                    case 9:
                        this.state = -1;
                        // Loads the next ad so a later call can find it ready, then state -1 ends
                        // the loop.
                        this._mwadinterstitial.LoadAd(this._ba);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Same flow as showInterstitialAd, but it waits 7000 ms after the first load and reloads right
     * after showing, without the 200 ms pause.
     */
    public static void initializeInterstitialAd(BA ba, AdViewWrapper.InterstitialAdWrapper _mwadintersticial) throws Exception {
        new ResumableSub_ChamarAdMobInterstitialInitialize(null, ba, _mwadintersticial).resume(ba.processBA != null ? ba.processBA : ba, (Object[]) null);
    }

    public static class ResumableSub_ChamarAdMobInterstitialInitialize extends BA.ResumableSub {
        AdViewWrapper.InterstitialAdWrapper _mwadintersticial;
        BA _ba;
        funpropagandas parent;

        public ResumableSub_ChamarAdMobInterstitialInitialize(funpropagandas parent, BA _ba, AdViewWrapper.InterstitialAdWrapper _mwadintersticial) {
            this.parent = parent;
            this._ba = _ba;
            this._mwadintersticial = _mwadintersticial;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 4;
                        if (Common.Not(this._mwadintersticial.IsInitialized())) {
                            this.state = 3;
                            break;
                        } else {
                            continue;
                        }
                    case 3:
                        this.state = 4;
                        Common.LogImpl("334865162", "Not (mwAdIntersticial.IsInitialized)", 0);
                        this._mwadintersticial.Initialize(this._ba, "mwadi", funpropagandas.interstitialAdUnitId);
                        this._mwadintersticial.LoadAd(this._ba);
                        // After 7000 ms the resume enters state 8, which leads to the readiness
                        // check.
                        Common.Sleep(this._ba.processBA != null ? this._ba.processBA : this._ba, this, 7000);
                        this.state = 8;
                        return;
                    case 4:
                        this.state = 7;
                        if (this._mwadintersticial.IsInitialized() && this._mwadintersticial.getReady()) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        Common.LogImpl("334865169", "mwAdInterstitial.Show", 0);
                        this._mwadintersticial.Show(this._ba);
                        continue;
                    case 7:
                        this.state = -1;
                        // Reloads whether or not an ad was shown, then ends.
                        this._mwadintersticial.LoadAd(this._ba);
                        continue;
                    case 8:
                        this.state = 4;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Matches adTypeName exactly through switchObjectToInt: "BANNER", "VIDEO" and "VÍDEO" give
     * true, while "INTERSTITIAL" and any unmatched value, which yield -1, give false.
     */
    public static boolean isSupportedAdType(BA ba, PanelWrapper panel, String slotName, String adTypeName) throws Exception {
        Common.LogImpl("334996228", "*X*X*X*X*X*X*    Testar esta maneira depois achei no forum    *X*X*X*X*X*X*X*X*X*X*X*X*X*X*x*x*x*x", Colors.Blue);
        Common.LogImpl("334996229", "*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*x*x*x*x", Colors.Blue);
        switch (BA.switchObjectToInt(adTypeName, "BANNER", "VIDEO", "VÍDEO", "INTERSTITIAL")) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds an anchored adaptive banner size for the current orientation from the screen width in
     * dip, and returns it with its pixel dimensions.
     */
    public static Map getAdaptiveBannerSize(BA ba) throws Exception {
        BA processBA = ba.processBA != null ? ba.processBA : ba;
        JavaObject jo_app = new JavaObject();
        jo_app.InitializeContext(processBA);
        JavaObject adSizeObj = new JavaObject();
        double screenWidth = Common.PerXToCurrent(100.0f, ba);
        double scale = Common.GetDeviceLayoutValues(ba).Scale;
        adSizeObj.InitializeStatic("com.google.android.gms.ads.AdSize");
        // The pixel width is converted to dip by dividing by the scale. For example, 1080 px at
        // scale 3 passes 360 to the static AdSize factory.
        JavaObject adSize = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), adSizeObj.RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize", new Object[]{jo_app.getObject(), Integer.valueOf((int) (screenWidth / scale))}));
        // The "native" key holds the AdSize object passed to AdViewWrapper.Initialize2, and
        // "width" and "height" are its pixel sizes for this context.
        return Common.createMap(new Object[]{"native", adSize.getObject(), "width", adSize.RunMethod("getWidthInPixels", new Object[]{jo_app.getObject()}), "height", adSize.RunMethod("getHeightInPixels", new Object[]{jo_app.getObject()})});
    }
}
