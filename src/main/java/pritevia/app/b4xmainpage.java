/*
 * Builds the app's main menu page and handles its buttons. When the page is created, a resumable
 * sub draws the background and lays out nine centred icon buttons. It then fetches the player's
 * record through a roldanfirestore object, keyed by the system name and device identifier, and
 * fills the shared funtelas._player from settings, passing the fetched values as fallbacks. Click
 * handlers animate the tapped view, then open an activity, a text screen or a records screen.
 * Handlers that wait for a screen to close first set funcoes._modulochamador to this page, then
 * WaitFor the close event; the empty subs near the end give those events a target.
 */
package pritevia.app;

import Roldan.FunLibrary.funlibrary;
import Roldan.TelaComTexto.roldantelacomtexto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import de.amberhome.locale.AHLocale;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so BA can route sub calls by name through callSub; all layout and event
 * work goes through the BA built in innerInitialize.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance fills it by reflection and
     * each later BA receives the same table instead of rebuilding it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA. Later _initialize calls reuse it but still rerun
        // class_globals below, which resets the page fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "pritevia.app.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection with a null argument; otherwise it
        // is raised as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", pritevia.app.b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
public B4XViewWrapper _pageroot = null;
public B4XViewWrapper.XUI _xui = null;
public double _paddingleft = 0;
public double _paddingright = 0;
public double _paddingtop = 0;
public double _paddingbottom = 0;
public dateutils _dateutils = null;
public funlibrary _funlibrary = null;
public main _main = null;
public frmpergunta _frmpergunta = null;
public frmmeusgraficos _frmmeusgraficos = null;
public frmtelarecords _frmtelarecords = null;
public frmtelasobre _frmtelasobre = null;
public funbanco _funbanco = null;
public funcoes _funcoes = null;
public funcoes_locais _funcoes_locais = null;
public exemplos _exemplos = null;
public funtelas _funtelas = null;
public funpropagandas _funpropagandas = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only records the sender; returning SubNotFound means this page never answers a dynamic sub call
// itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Runs the creation steps as a resumable sub so that the Sleep and the WaitFor on the record fetch
 * can suspend; this method returns at the first suspension point.
 */
public void  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this, _root1);
rsub.resume(ba, null);
}
/**
 * A state machine: state holds the next step and -1 ends it. Each return after Sleep or WaitFor
 * parks the object until BA calls resume again, with the event's arguments in result.
 */
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(b4xmainpage parent, B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
b4xmainpage parent;
B4XViewWrapper _root1;
int _id = 0;
double _xcomprimentobotão = 0;
double _xleft = 0;
double _xtop = 0;
double _xalturabotao = 0;
double _xtopdiferenca = 0;
/**
 * These hold the fetched record across suspensions. They start empty or zero and keep those values
 * when the fetch reports an error, so they become the fallbacks passed to _getsetting in case 10.
 */
String _xnome = "";
int _xlevelatual = 0;
int _xpontos = 0;
String _xmelhortempo = "";
int _xpontosbonus = 0;
int _xwins = 0;
int _xdadoextra = 0;
String _ximei = "";
AHLocale _ah = null;
roldanfirestore _firestore = null;
Map _mapresponse = null;

// Resumes after Sleep(0) (state 11) and after the Firestore query completes (state 12)
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("3720898","X*X*X ■■■■■■■■■■■  Activity_Create  Main  ■■■■■■■■■■■■■■■ X*X*X",Colors.Green);
// Must run before the background and button calls, since they all read _pageroot.
parent._pageroot = _root1;
funcoes._background(ba,(ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) parent._pageroot.getObject()),funcoes_locais._imagemfundomenu);
break;

case 1:
this.state = 6;
// The system name is computed only while it is still empty, so a value set elsewhere earlier is
// kept. It later serves as the first key of the record lookup.
if (funcoes._nome_sistema.equals("")) {
this.state = 3;
}
break;

case 3:
this.state = 6;
// Passes the launcher label with bounds 0 and 20 to _substringsafe rather than calling substring
// directly.
funcoes._nome_sistema = funcoes._substringsafe(ba,B4AApplication.getLabelName(),0,20);
break;

case 6:
this.state = 7;
_id = (int) (0);
parent._paddingleft = Common.PerXToCurrent((float) (0.5),ba);
parent._paddingleft = (double) (0);
parent._paddingright = Common.PerXToCurrent((float) (1),ba);
parent._paddingtop = (double) (0);
parent._paddingbottom = (double) (0);
// Buttons are 70% of the screen width and centred. On a 1000 px wide screen the width is 700 and
// the left edge is (1000 - 700) / 2 = 150.
_xcomprimentobotão = Common.PerXToCurrent((float) (70),ba);
_xleft = (Common.PerXToCurrent((float) (100),ba)-_xcomprimentobotão)/(double)2;
_xtop = Common.DipToCurrent((int) (53));
// Each button is 7.5% of the screen height, for example 144 px on a 1920 px tall screen.
_xalturabotao = Common.PerYToCurrent((float) (7.5),ba);
// The gap is spread over the height left after a 53 dip top margin and a 53 dip bottom margin,
// with 7.5%-high buttons, for 9 buttons. Keep the 9 in step with the number of
// _createbuttonwithicon calls below.
_xtopdiferenca = funcoes._mat_cal_diferencaentrebotoes(ba,Common.PerYToCurrent((float) (100),ba)-_xtop-Common.DipToCurrent((int) (53)),_xalturabotao,(int) (9));
// Sleep(0) yields once to the message loop before the buttons are added; resume re-enters at state
// 11.
Common.Sleep(ba,this,(int) (0));
this.state = 11;
return;

case 11:
this.state = 7;
// The first button starts one gap below the top margin, and each later button moves down by gap
// plus button height. With a 53 px top, gap g and height 144, button n (counting from 0) sits at
// 53 + g + n(g + 144).
_xtop = _xtop+_xtopdiferenca;
// Each call adds one button to the page root, taking the shared left, width and height and the
// current top. The first string matches, lowercased, the name of a click handler below (Btn_Help
// and _btn_help_click); the second is the caption.
funcoes._createbuttonwithicon(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._pageroot.getObject()),"Btn_Help","Help",_xleft,_xtop,_xcomprimentobotão,_xalturabotao,funcoes_locais._imagembotao,BA.ObjectToString(Common.Chr((int) (0xe8fd))));
_xtop = _xtop+_xtopdiferenca+_xalturabotao;
funcoes._createbuttonwithicon(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._pageroot.getObject()),"Btn_Responder","Responder",_xleft,_xtop,_xcomprimentobotão,_xalturabotao,funcoes_locais._imagembotao,BA.ObjectToString(Common.Chr((int) (0xe31f))));
_xtop = _xtop+_xtopdiferenca+_xalturabotao;
funcoes._createbuttonwithicon(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._pageroot.getObject()),"Btn_Perfil","Perfil",_xleft,_xtop,_xcomprimentobotão,_xalturabotao,funcoes_locais._imagembotao,BA.ObjectToString(Common.Chr((int) (0xf2bc))));
_xtop = _xtop+_xtopdiferenca+_xalturabotao;
funcoes._createbuttonwithicon(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._pageroot.getObject()),"Btn_Estatistica","Estatística",_xleft,_xtop,_xcomprimentobotão,_xalturabotao,funcoes_locais._imagembotao,BA.ObjectToString(Common.Chr((int) (0xf012))));
_xtop = _xtop+_xtopdiferenca+_xalturabotao;
funcoes._createbuttonwithicon(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._pageroot.getObject()),"Btn_Ranking","Ranking",_xleft,_xtop,_xcomprimentobotão,_xalturabotao,funcoes_locais._imagembotao,BA.ObjectToString(Common.Chr((int) (0xf091))));
_xtop = _xtop+_xtopdiferenca+_xalturabotao;
funcoes._createbuttonwithicon(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._pageroot.getObject()),"Btn_Mande_uma_Pergunta","Mande Pergunta",_xleft,_xtop,_xcomprimentobotão,_xalturabotao,funcoes_locais._imagembotao,BA.ObjectToString(Common.Chr((int) (0xf044))));
_xtop = _xtop+_xtopdiferenca+_xalturabotao;
funcoes._createbuttonwithicon(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._pageroot.getObject()),"Btn_AvalieesteApp","Avalie este App",_xleft,_xtop,_xcomprimentobotão,_xalturabotao,funcoes_locais._imagembotao,BA.ObjectToString(Common.Chr((int) (0xe838))));
_xtop = _xtop+_xtopdiferenca+_xalturabotao;
funcoes._createbuttonwithicon(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._pageroot.getObject()),"Btn_NossosApps","Nossos Apps",_xleft,_xtop,_xcomprimentobotão,_xalturabotao,funcoes_locais._imagembotao,BA.ObjectToString(Common.Chr((int) (0xf10a))));
_xtop = _xtop+_xtopdiferenca+_xalturabotao;
funcoes._createbuttonwithicon(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._pageroot.getObject()),"Btn_Sair","Sair",_xleft,_xtop,_xcomprimentobotão,_xalturabotao,funcoes_locais._imagembotao,BA.ObjectToString(Common.Chr((int) (0xf011))));
_xnome = "";
_xlevelatual = (int) (0);
_xpontos = (int) (0);
_xmelhortempo = "";
_xpontosbonus = (int) (0);
_xwins = (int) (0);
_xdadoextra = (int) (0);
// The device identifier is the second key of the record lookup and is also stored on the player as
// ID_IMEI.
_ximei = funcoes._getdeviceidentifier(ba);
_ah = new AHLocale();
_ah.Initialize();
_firestore = new roldanfirestore();
// Binds the roldanfirestore object to the CadGeralN-Records collection before the document is
// requested from it.
_firestore._initialize(ba,"CadGeralN-Records");
// Suspends until the roldanfirestore object raises complete; the event's first argument, the
// response map, arrives as result[0] in state 12.
Common.WaitFor("complete", ba, this, _firestore._getdocument(funcoes._nome_sistema,_ximei));
this.state = 12;
return;

case 12:
this.state = 7;
// The map is stored even after a failed fetch; case 7 decides whether it is read.
_mapresponse = (Map) result[0];
break;

// Only _errorcode decides whether the Firestore fields are copied into the locals.
case 7:
this.state = 10;
if (_firestore._errorcode==0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// Each field is read by key and converted with ObjectToString or ObjectToNumber. No level is read
// from the response, so _xlevelatual stays 0.
_xnome = BA.ObjectToString(_mapresponse.Get((Object)("Nome")));
_xpontos = (int) (BA.ObjectToNumber(_mapresponse.Get((Object)("Pontos"))));
_xmelhortempo = BA.ObjectToString(_mapresponse.Get((Object)("MelhorTempo")));
_xpontosbonus = (int) (BA.ObjectToNumber(_mapresponse.Get((Object)("PontosBonus"))));
_xwins = (int) (BA.ObjectToNumber(_mapresponse.Get((Object)("Wins"))));
// This reads the response key "DadoExtra"; case 10 reads the setting of the same name, the key
// funtelas saves.
_xdadoextra = (int) (BA.ObjectToNumber(_mapresponse.Get((Object)("DadoExtra"))));
break;

case 10:
this.state = -1;
// Each player field comes from _getsetting with a key and, as second argument, the fetched value
// converted to text. After a failed fetch that argument is therefore an empty string or "0".
funtelas._player.ID_IMEI = _ximei;
funtelas._player.Nome = BA.ObjectToString(funcoes._getsetting(ba,"Nome",_xnome));
// Pontos and LevelAtual are parsed with _parselocaleint, while PontosBonus and Wins go through
// ObjectToNumber. LevelAtual's fallback is a literal "0", not a fetched value.
funtelas._player.Pontos = funcoes._parselocaleint(ba,BA.ObjectToString(funcoes._getsetting(ba,"Pontos",BA.NumberToString(_xpontos))));
funtelas._player.LevelAtual = funcoes._parselocaleint(ba,BA.ObjectToString(funcoes._getsetting(ba,"LevelAtual","0")));
funtelas._player.MelhorTempo = BA.ObjectToString(funcoes._getsetting(ba,"MelhorTempo",_xmelhortempo));
funtelas._player.PontosBonus = (int) (BA.ObjectToNumber(funcoes._getsetting(ba,"PontosBonus",BA.NumberToString(_xpontosbonus))));
funtelas._player.Wins = (int) (BA.ObjectToNumber(funcoes._getsetting(ba,"Wins",BA.NumberToString(_xwins))));
funtelas._player.DadoExtra = BA.ObjectToString(funcoes._getsetting(ba,"DadoExtra",BA.NumberToString(_xdadoextra)));
// Data and Local do not depend on the record: Data is the current date formatted by funcoes, and
// Local is the AHLocale language.
funtelas._player.Data = funcoes._formatdate(ba,funcoes._currentdate(ba));
funtelas._player.Local = _ah.getLanguage();
break;
            }
        }
    }
}
public String  _b4xpage_resume() throws Exception{
// Runs on every page resume, not only the first, so the banner calls repeat each time the page
// returns.
funpropagandas.showBannerAd(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pageroot.getObject()),"Banner60",(int) (0));
funpropagandas.showBannerAd(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pageroot.getObject()),"Banner60",(int) (-1));
return "";
}
public void  _btn_politicadepriv_click() throws Exception{
// Runs as a resumable sub so that it can wait for the privacy text screen to close.
ResumableSub_Btn_PoliticadePriv_Click rsub = new ResumableSub_Btn_PoliticadePriv_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Btn_PoliticadePriv_Click extends BA.ResumableSub {
public ResumableSub_Btn_PoliticadePriv_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
String[] _retorno = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The page itself is the callback, so the screen's Close_TelaComTexto reaches this page's WaitFor.
funcoes._modulochamador = parent;
funtelas._politicaprivacidade(ba,parent,"",Common.True);
// The wait keeps this sub alive until the screen raises close_telacomtexto. The String[] that the
// event carries lands in _retorno in state 2.
Common.WaitFor("close_telacomtexto", ba, this, null);
this.state = 2;
return;
case 2:
this.state = -1;
_retorno = (String[]) result[0];
;
if (true) break;

            }
        }
    }
}
/**
 * Animates the sender, makes this page the caller and opens the records view for the player's name
 * and points (as text), then waits for close_records; _btn_records_click runs the same steps.
 */
public void  _btn_ranking_click() throws Exception{
ResumableSub_Btn_Ranking_Click rsub = new ResumableSub_Btn_Ranking_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Btn_Ranking_Click extends BA.ResumableSub {
public ResumableSub_Btn_Ranking_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
String _closerecords = "";
LabelWrapper _xcmdnovo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_xcmdnovo = new LabelWrapper();
// The cast throws ClassCastException if the view raising the click is not a TextView; every
// handler below that animates its sender relies on the same cast.
_xcmdnovo.setObject((TextView)(Common.Sender(ba)));
// Passes the sender to _animateview with 200, an offset of 2% of the screen height and four zeros.
funcoes._animateview(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _xcmdnovo.getObject()),(int) (200),Common.PerYToCurrent((float) (2),ba),(double) (0),(double) (0),(double) (0),(double) (0));
funcoes._modulochamador = parent;
funtelas._recordesver(ba,funtelas._player.Nome,BA.NumberToString(funtelas._player.Pontos));
Common.WaitFor("close_records", ba, this, null);
this.state = 2;
return;
case 2:
this.state = -1;
// The close event's string is stored in _closerecords, and the sub then ends.
_closerecords = (String) result[0];
;
if (true) break;

            }
        }
    }
}
public String  _btn_help_click() throws Exception{
LabelWrapper _xcmdnovo = null;
roldantelacomtexto _telacomtexto = null;
_xcmdnovo = new LabelWrapper();
_xcmdnovo.setObject((TextView)(Common.Sender(ba)));
funcoes._animateview(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _xcmdnovo.getObject()),(int) (200),Common.PerYToCurrent((float) (2),ba),(double) (0),(double) (0),(double) (0),(double) (0));
_telacomtexto = new roldantelacomtexto();
// This page is passed as the screen's owner, with the title and the help topics from
// funcoes_locais.
_telacomtexto._initialize(ba,this,"Help do Aplicativo",funcoes_locais._topicosajuda);
_telacomtexto._setcor_ou_nome_imagem_da_barra(funcoes._cordabarra);
_telacomtexto._setcor_ou_nome_imagem_da_barra(funcoes._cordabarra);
_telacomtexto._setcornerradius(Common.PerXToCurrent((float) (3),ba));
// The screen is shown without waiting, so the handler returns at once; unlike the privacy screen,
// nothing here waits for a close event.
_telacomtexto._show();
return "";
}
public void  _btn_records_click() throws Exception{
ResumableSub_Btn_Records_Click rsub = new ResumableSub_Btn_Records_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Btn_Records_Click extends BA.ResumableSub {
public ResumableSub_Btn_Records_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
String _closerecords = "";
LabelWrapper _xcmdnovo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_xcmdnovo = new LabelWrapper();
_xcmdnovo.setObject((TextView)(Common.Sender(ba)));
funcoes._animateview(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _xcmdnovo.getObject()),(int) (200),Common.PerYToCurrent((float) (2),ba),(double) (0),(double) (0),(double) (0),(double) (0));
funcoes._modulochamador = parent;
// Same records view call as the ranking handler, built from the shared player's name and points.
funtelas._recordesver(ba,funtelas._player.Nome,BA.NumberToString(funtelas._player.Pontos));
Common.WaitFor("close_records", ba, this, null);
this.state = 2;
return;
case 2:
this.state = -1;
_closerecords = (String) result[0];
;
if (true) break;

            }
        }
    }
}
public String  _btn_responder_click() throws Exception{
LabelWrapper _xcmdnovo = null;
_xcmdnovo = new LabelWrapper();
_xcmdnovo.setObject((TextView)(Common.Sender(ba)));
funcoes._animateview(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _xcmdnovo.getObject()),(int) (200),Common.PerYToCurrent((float) (2),ba),(double) (0),(double) (0),(double) (0),(double) (0));
// Starts the frmpergunta activity once the sender's animation call has been made.
Common.StartActivity(ba,(Object)(frmpergunta.getObject()));
return "";
}
public String  _btn_perfil_click() throws Exception{
LabelWrapper _xcmdnovo = null;
_xcmdnovo = new LabelWrapper();
_xcmdnovo.setObject((TextView)(Common.Sender(ba)));
funcoes._animateview(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _xcmdnovo.getObject()),(int) (200),Common.PerYToCurrent((float) (2),ba),(double) (0),(double) (0),(double) (0),(double) (0));
// Calls _recordesgravar with zero counters and the time string "00:00:01".
funtelas._recordesgravar(ba,(int) (0),(int) (0),"00:00:01",(int) (0),BA.NumberToString(0));
return "";
}
public String  _btn_sair_click() throws Exception{
LabelWrapper _xcmdnovo = null;
_xcmdnovo = new LabelWrapper();
_xcmdnovo.setObject((TextView)(Common.Sender(ba)));
funcoes._animateview(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _xcmdnovo.getObject()),(int) (200),Common.PerYToCurrent((float) (2),ba),(double) (0),(double) (0),(double) (0),(double) (0));
// Ends the application after the animation call; nothing is saved here first.
Common.ExitApplication();
return "";
}
public String  _btn_avalieesteapp_click() throws Exception{
LabelWrapper _xcmdnovo = null;
_xcmdnovo = new LabelWrapper();
_xcmdnovo.setObject((TextView)(Common.Sender(ba)));
funcoes._animateview(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _xcmdnovo.getObject()),(int) (200),Common.PerYToCurrent((float) (2),ba),(double) (0),(double) (0),(double) (0),(double) (0));
funtelas._chamaravalieme(ba,"");
return "";
}
public String  _btn_estatistica_click() throws Exception{
LabelWrapper _xcmdnovo = null;
_xcmdnovo = new LabelWrapper();
_xcmdnovo.setObject((TextView)(Common.Sender(ba)));
funcoes._animateview(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _xcmdnovo.getObject()),(int) (200),Common.PerYToCurrent((float) (2),ba),(double) (0),(double) (0),(double) (0),(double) (0));
Common.StartActivity(ba,(Object)(frmmeusgraficos.getObject()));
return "";
}
public String  _btn_mande_uma_pergunta_click() throws Exception{
LabelWrapper _xcmdnovo = null;
IntentWrapper _i = null;
_xcmdnovo = new LabelWrapper();
_xcmdnovo.setObject((TextView)(Common.Sender(ba)));
funcoes._animateview(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _xcmdnovo.getObject()),(int) (200),Common.PerYToCurrent((float) (2),ba),(double) (0),(double) (0),(double) (0),(double) (0));
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id="+B4AApplication.getPackageName());
Common.StartActivity(ba,(Object)(_i.getObject()));
return "";
}
public String  _btn_nossosapps_click() throws Exception{
// Unlike most handlers, this one does not animate its sender; it passes a fixed plus-separated
// string to _chamaroutrosappgoogleplay.
funtelas._chamaroutrosappgoogleplay(ba,"Fulano+de+Tal");
return "";
}
public String  _btn_sobre_click() throws Exception{
LabelWrapper _xcmdnovo = null;
_xcmdnovo = new LabelWrapper();
_xcmdnovo.setObject((TextView)(Common.Sender(ba)));
funcoes._animateview(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _xcmdnovo.getObject()),(int) (200),Common.PerYToCurrent((float) (2),ba),(double) (0),(double) (0),(double) (0),(double) (0));
// Opens the about screen through funtelas with two empty strings.
funtelas._chamartelasobre(ba,"","");
return "";
}
/**
 * Left empty on purpose: while a WaitFor on this event is pending, the event resumes that wait
 * instead; otherwise, arriving here does nothing.
 */
public void  _close_telacomtexto(String[] _retorno) throws Exception{
}
/**
 * Target of the close_records event waited on by the ranking and records handlers; empty for the
 * same reason as _close_telacomtexto.
 */
public void  _close_records(String _closerecords) throws Exception{
}
/**
 * Target of the complete event waited on during page creation; the response map is handled in the
 * resumable sub, not here.
 */
public void  _complete(Map _mapresponse) throws Exception{
}
/**
 * Resets the view wrappers and paddings. It runs on every _initialize, so a second _initialize
 * drops the old page root reference.
 */
public String  _class_globals() throws Exception{
_pageroot = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_paddingleft = 0;
_paddingright = 0;
_paddingtop = 0;
_paddingbottom = 0;
return "";
}
/**
 * Must be called before any other sub, because every method here uses the ba that innerInitialize
 * sets.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
