/*
 * Statistics screen built in code, with no layout file. onCreate creates the process BA once,
 * installs an empty BALayout and starts WaitForLayout, which polls until the layout has a width
 * and then runs afterFirstLayout. afterFirstLayout creates the activity BA, runs the globals subs
 * and raises activity_create and then activity_resume; later resumes go through ResumeMessage.
 * _activity_create loads the counts with one query in _lerestatisticas, turns them into two
 * percentages and adds two sydaRio gauges, labels and a back button. The static fields
 * mostCurrent, processBA and previousOne are shared by all instances, and every static sub works
 * on the views of mostCurrent.
 */
package pritevia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import sydario.sydaRio;

/**
 * Statistics screen: from the Perguntas table, the questions answered of the total, the answers
 * right and the points, as text and as two gauges (percentage answered, percentage right).
 */
public class frmmeusgraficos extends Activity implements B4AActivity {
    /**
     * Counts from the last read; _lerestatisticas resets them to 0 before querying, so a missing
     * database shows zeros.
     */
    public static int _total;
    public static int _respondidas;
    public static int _acertos;
    public static int _pontos;
    /**
     * Set by WaitForLayout once afterFirstLayout has run; onCreate clears it so each new instance
     * waits for its own layout.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but keeps the activity unpaused and
     * mostCurrent set; nothing in this class sets it.
     */
    public static boolean dontPause;
    static boolean isFirst = true;
    /**
     * The instance whose events are handled. Callbacks running for any other instance, or while it
     * is null, return early.
     */
    public static frmmeusgraficos mostCurrent;
    /**
     * An instance paused without finishing; the next onCreate finishes it if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created on the first onCreate and kept for the whole process; loadHtSubs lets raiseEvent
     * find this class's _subs by event name.
     */
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    public Common __c = null;
    /**
     * Both gauges are created in _globals and set up in _criagauge.
     */
    public sydaRio _gaugerespondidas = null;
    public sydaRio _gaugeacertos = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "pritevia.app",
                    "pritevia.app.frmmeusgraficos")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (frmmeusgraficos).");
                activity.finish();
            }
        }
        // The process BA stays marked paused until afterFirstLayout clears it once the views
        // exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android accepts requestFeature only before content is set, so this must precede
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // No activity BA is published until afterFirstLayout creates the new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl goes to the starter helper as well; only when it returns true is the first 5 ms poll
        // posted here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    private void afterFirstLayout() {
        // Another instance may have become current while the layout was awaited.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "pritevia.app", "pritevia.app.frmmeusgraficos");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Order matters: the globals sub creates the gauge objects that activity_create
        // initializes.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (frmmeusgraficos) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can run code that replaces mostCurrent; resume is then not raised for
        // this instance.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmmeusgraficos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return frmmeusgraficos.class;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause before the first layout, or of a superseded instance, only reaches
        // super.onPause.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (frmmeusgraficos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (frmmeusgraficos) Pause event (activity is not paused). **");
        }
        // UserClosed is isFinishing: true when the activity is finishing, e.g. after Finish in
        // _menu_voltar_click.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Kept so that a new instance's onCreate can finish this one; onDestroy drops it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until afterFirstLayout, which raises the first resume itself; later
        // resumes are posted so they run after onResume returns.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static void initializeProcessGlobals() {
        try {
            // Runs the process globals of the package's main class by reflection; any failure
            // there, including a missing class, becomes a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A question counts as answered once Respondida is not NULL (frmpergunta stores the chosen
     * answer, or 0 after a timeout) and as right when Respondida equals RespostaCorreta.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        PanelWrapper _tela = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) mostCurrent._activity.getObject());
        funcoes._background(mostCurrent.activityBA, mostCurrent._activity, funcoes_locais._imagemfundotela);
        _lerestatisticas();
        // Answered is measured against all questions and right against answered: total 50,
        // answered 20, right 15 gives 40% and 75%. The zero guards keep an empty table at 0%.
        double _prespondidas = _total == 0 ? 0 : _respondidas * 100.0 / _total;
        double _pacertos = _respondidas == 0 ? 0 : _acertos * 100.0 / _respondidas;
        // Two gauges 44%x wide at 4%x and 52%x leave 4%x on each side and 4%x between them.
        _criagauge(mostCurrent._gaugerespondidas, "GaugeRespondidas", 4.0F, _prespondidas);
        _criagauge(mostCurrent._gaugeacertos, "GaugeAcertos", 52.0F, _pacertos);
        // The gauges are square, 44%x tall, so this row starts right below them.
        double _ytexto = _topo() + Common.PerXToCurrent(44.0F, mostCurrent.activityBA);
        _criatexto(_tela, "Respondidas " + BA.NumberToString(Math.round(_prespondidas)) + "%", 4.0F, _ytexto, 44.0F);
        _criatexto(_tela, "Acertos " + BA.NumberToString(Math.round(_pacertos)) + "%", 52.0F, _ytexto, 44.0F);
        // The summary sits 9%y below the percentage row, 10%x from the left and 80%x wide, so it
        // is centred.
        LabelWrapper _resumo = _criatexto(_tela, "Perguntas respondidas: " + BA.NumberToString(_respondidas) + " de "
                + BA.NumberToString(_total) + Common.CRLF + "Respostas certas: " + BA.NumberToString(_acertos) + " de "
                + BA.NumberToString(_respondidas) + Common.CRLF + "Pontos: " + BA.NumberToString(_pontos),
                10.0F, _ytexto + Common.PerYToCurrent(9.0F, mostCurrent.activityBA), 80.0F);
        _resumo.setTextColor(Colors.White);
        _resumo.setHeight(Common.PerYToCurrent(20.0F, mostCurrent.activityBA));
        funcoes._createroundedcorner(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) _resumo.getObject()), 0x80000000,
                Common.PerXToCurrent(3.0F, mostCurrent.activityBA));
        // Back button centred horizontally (30%x + 40%x + 30%x), at 82%y and 8%y tall.
        funcoes._createbuttonwithicon(mostCurrent.activityBA, _tela, "Menu_Voltar", "Voltar",
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA), Common.PerYToCurrent(82.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.PerYToCurrent(8.0F, mostCurrent.activityBA),
                funcoes_locais._imagembotao, BA.ObjectToString(Common.Chr(0xF060)));
        return "";
    }

    /** Reads the counts and the points sum in one query. */
    private static void _lerestatisticas() throws Exception {
        _total = 0;
        _respondidas = 0;
        _acertos = 0;
        _pontos = 0;
        // The shared connection is opened if needed; if it still is not usable, the method returns
        // and the counts stay 0.
        if (funbanco.currentSql == null || Common.Not(funbanco.currentSql.IsInitialized())) {
            funbanco.currentSql = funbanco._abrirconecao(mostCurrent.activityBA, funbanco.dbConfig, true);
        }
        if (funbanco.currentSql == null || Common.Not(funbanco.currentSql.IsInitialized())) {
            return;
        }
        // COUNT(Respondida) counts the rows where Respondida is not NULL; Respondida =
        // RespostaCorreta is 1 or 0 in SQLite and NULL for unanswered rows, which SUM skips;
        // IFNULL turns an empty table's NULL sums into 0. Rows (1,1), (2,3), (NULL,2) give total
        // 3, answered 2, right 1.
        SQL.ResultSetWrapper _rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                funbanco.currentSql.ExecQuery("SELECT COUNT(*) AS Total, COUNT(Respondida) AS Respondidas, "
                        + "IFNULL(SUM(Respondida = RespostaCorreta), 0) AS Acertos, IFNULL(SUM(Pontos), 0) AS Pontos FROM Perguntas"));
        if (_rs.getRowCount() > 0) {
            _rs.setPosition(0);
            _total = _rs.GetInt("Total");
            _respondidas = _rs.GetInt("Respondidas");
            _acertos = _rs.GetInt("Acertos");
            _pontos = _rs.GetInt("Pontos");
        }
        // Closes the cursor wrapped by the result set.
        _rs.getObject().close();
        Common.LogImpl("", "Estatistica: total " + BA.NumberToString(_total) + ", respondidas " + BA.NumberToString(_respondidas)
                + ", acertos " + BA.NumberToString(_acertos) + ", pontos " + BA.NumberToString(_pontos), 0);
    }

    /** Below the top banner. */
    private static int _topo() {
        // 64 dip for the banner plus a 2%y margin; gauges and the text rows are placed from this.
        return Common.DipToCurrent(64) + Common.PerYToCurrent(2.0F, mostCurrent.activityBA);
    }

    /** A gauge 44%x square at _left %x, showing _porcento. */
    private static void _criagauge(sydaRio _g, String _nome, float _left, double _porcento) throws Exception {
        _g.Initialize(mostCurrent.activityBA, _nome);
        mostCurrent._activity.AddView((View) _g.getObject(), Common.PerXToCurrent(_left, mostCurrent.activityBA),
                _topo(), Common.PerXToCurrent(44.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(44.0F, mostCurrent.activityBA));
        // No animation, so the gauge shows its value as soon as it is drawn.
        _g.setAnimationTime(0);
        _g.setSafeSpeedLimit(100.0F);
        _g.setDialSpeedColor(Colors.Green);
        _g.setDialSpeedAlertColor(Colors.Red);
        _g.setSpeed((float) _porcento);
    }

    /**
     * Label at _left %x and _top pixels, _largura %x wide and 7%y tall, centred, with the size 16
     * passed through _fittextsize.
     */
    private static LabelWrapper _criatexto(PanelWrapper _tela, String _texto, float _left, double _top, float _largura) throws Exception {
        LabelWrapper _lbl = funcoes._addtextlabel(mostCurrent.activityBA, _tela, _texto,
                Common.PerXToCurrent(_left, mostCurrent.activityBA), _top);
        _lbl.setTextColor(Colors.DarkGray);
        _lbl.setTextSize((float) funcoes._fittextsize(mostCurrent.activityBA, 16.0));
        _lbl.setWidth(Common.PerXToCurrent(_largura, mostCurrent.activityBA));
        _lbl.setHeight(Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
        _lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        return _lbl;
    }

    /**
     * Banners are shown on every resume, the first one included.
     */
    public static String _activity_resume() throws Exception {
        PanelWrapper _tela = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) mostCurrent._activity.getObject());
        funpropagandas.showBannerAd(mostCurrent.activityBA, _tela, "Banner", 0);
        funpropagandas.showBannerAd(mostCurrent.activityBA, _tela, "Banner", -1);
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent._gaugerespondidas = new sydaRio();
        mostCurrent._gaugeacertos = new sydaRio();
        return "";
    }

    /**
     * The sender is the back button. Finish is called straight after the press animation starts,
     * without waiting for it.
     */
    public static String _menu_voltar_click() throws Exception {
        LabelWrapper _xcmdnovo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        funcoes._animateview(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) _xcmdnovo.getObject()), 200,
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA), 0.0, 0.0, 0.0, 0.0);
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Holds the instance weakly and raises resume only if that instance is still mostCurrent when
     * the posted message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            frmmeusgraficos current = mostCurrent;
            if (current == null || current != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmmeusgraficos) Resume **");
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Polls every 5 ms until the layout has a width, fixes the layout params to the measured size,
     * sets the flag and runs afterFirstLayout once; it stops if the flag is already set or no
     * instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
