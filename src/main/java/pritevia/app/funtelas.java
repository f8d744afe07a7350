/*
 * Opens the app's secondary screens and a few outside apps, and records game results for one
 * shared player. Most screen openers follow one pattern: `_funcoes._loadformclass` is asked to
 * load a named form, and if it returns true the form's `Sub_Main` is queued with `CallSubDelayed`,
 * so the opener returns `""` before the screen runs. Answers come back later through a callback
 * object or through `_funcoes._modulochamador`, not through return values. `_recordesgravar`
 * merges a result into the static `_player`, keeps a six-slot local ranking in settings, and can
 * upload the profile. `ResumableSub_PoliticaPrivacidade` builds and shows the privacy policy and
 * waits for the user's answer.
 */
package pritevia.app;

import Roldan.FunLibrary.funlibrary;
import Roldan.TelaComTexto.roldantelacomtexto;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import de.amberhome.locale.AHLocale;

import java.util.Arrays;

public class funtelas {
	/**
	 * Single static instance; every call to another module (`_funcoes` and the rest) goes through
	 * its fields, because the methods here are all static.
	 */
	private static funtelas mostCurrent = new funtelas();
/**
 * Shared player record that `_recordesgravar` reads and updates. It is created by
 * `_process_globals` without calling `Initialize`, so its String fields start as null, which is
 * why `_recordesgravar` checks several of them for null.
 */
public static _jogador _player = null;
public Common __c = null;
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
public funpropagandas _funpropagandas = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;

/**
 * Code modules have no instance object, so asking for one always throws.
 */
public static Object  getObject(){
		throw new java.lang.RuntimeException("Code module does not support this method.");}

/**
 * Opens a route from `_enderpartida` to `_enderdestino`. The destination is first cut before any "
 * CEP " so only the street part is sent. The method then tries an intent aimed directly at the
 * Maps activity, and afterwards starts the browser on the same maps address; `_resposta` is true
 * only when starting the browser did not throw.
 */
public static boolean  _abre_googlemaps(BA _ba,String _enderpartida,String _enderdestino) throws Exception{
boolean _resposta = false;
int _posicao = 0;
// The search uses an upper-cased copy so " cep " or " Cep " also match, but the substring is taken
// from the original text, keeping its case.
_posicao = mostCurrent._funcoes._findposition(_ba,_enderdestino.toUpperCase()," CEP ");
// corta o endereco de destino antes do " CEP "
if (_posicao>0) { 
_enderdestino = mostCurrent._funcoes._substringsafe(_ba,_enderdestino,(int) (0),mostCurrent._funcoes._findposition(_ba,_enderdestino.toUpperCase()," CEP "));};
try {
IntentWrapper _i = new IntentWrapper();
// The start and destination go straight into the `saddr` and `daddr` query parameters as given.
_i.Initialize("android.intent.action.VIEW","http://maps.google.com/maps?saddr="+_enderpartida+"&daddr="+_enderdestino);
// Setting the component makes the intent go to that one activity instead of letting the system
// choose. If the app is missing, `StartActivity` throws and the exception is only recorded.
_i.SetComponent("com.google.android.apps.maps/com.google.android.maps.MapsActivity");
Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13); };
try {
// Anything recorded by the first attempt (or earlier) is logged here before the browser path runs.
if (Common.LastException(_ba).IsInitialized()) { 
Common.LogImpl("332440338",BA.ObjectToString(Common.LastException(_ba)),0);};
Phone.PhoneIntents _todosintent = new Phone.PhoneIntents();
Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_todosintent.OpenBrowser("http://maps.google.com/maps?saddr="+_enderpartida+"&daddr="+_enderdestino)));
// Reached only if `StartActivity` for the browser did not throw.
_resposta = true;
 } 
       catch (Exception e19) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e19); };
return _resposta;
}

/**
 * Sends the map form a two-element array, [item type, flag as text], plus the list of positions.
 * The boolean becomes text through `ObjectToString`, so the form receives "true" or "false".
 * Nothing is queued if the form cannot be loaded.
 */
public static String  _abrecompraemapas(BA _ba,String _tipositem,List _listadeposicoes,boolean _precisa_de_usualocalidade) throws Exception{
String[] _resultados = new String[2];
Arrays.fill(_resultados,"");
_resultados[0] = _tipositem;
_resultados[1] = BA.ObjectToString(_precisa_de_usualocalidade);
if (mostCurrent._funcoes._loadformclass(_ba,"FrmAbreMapacomPosicoes",true)) { 
Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba,"FrmAbreMapacomPosicoes","Sub_Main",_resultados,_listadeposicoes);};
return "";
}

/**
 * Hands any link string to Android as a view intent. An empty link returns at once. A link that
 * cannot be parsed, or that no app can open, is caught, recorded as the last exception and logged
 * rather than thrown to the caller.
 */
public static String  _abralink(BA _ba,String _link) throws Exception{
Common.LogImpl("333488897",">>>>> \u25a0\u25a0\u25a0 Entrou no ( AbrirUmLink )",-12673484);
if ((_link).equals("")) { 
return "";};
IntentWrapper _i = new IntentWrapper();
try {
// `Initialize2` builds the intent from the URI text; the 0 means no extra flags.
_i.Initialize2(_link,(int) (0));
Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e6) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e6);
Common.LogImpl("333488909",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}

/**
 * Opens the add-record form with the episode and the essential-field marker as its two arguments.
 * Nothing happens when the form cannot be loaded.
 */
public static String  _abreregistro(BA _ba,String _episodio,String _indicacampoessencial) throws Exception{
if (mostCurrent._funcoes._loadformclass(_ba,"FrmAddRegistro",true)) { 
Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba,"FrmAddRegistro","Sub_Main",_episodio,_indicacampoessencial);};
return "";
}

/**
 * Opens the satellite form for `_nomesat`; the reply route on failure is handled in the else
 * branch.
 */
public static String  _abrerecordesatelite(BA _ba,String _nomesat) throws Exception{
if (mostCurrent._funcoes._loadformclass(_ba,"FrmCadastro_Satelite",true)) { 
Common.CallSubDelayed2(_ba.processBA != null ? _ba.processBA : _ba,"FrmCadastro_Satelite","Sub_Main",_nomesat);}
else {
// If the form class cannot be loaded, the waiting screen in _modulochamador still gets its Close
// call, so it does not wait forever.
Common.CallSubDelayed2(_ba.processBA != null ? _ba.processBA : _ba,mostCurrent._funcoes._modulochamador,"Close","1");};
return "";
}

/**
 * Opens the store page of an app so the user can rate it. An empty package name falls back to this
 * app's own package, so the usual call passes `""`.
 */
public static String  _chamaravalieme(BA _ba,String _packag) throws Exception{
Common.LogImpl("332964610",">>>>> \u25a0\u25a0\u25a0 Entrou no ( ChamarAvalieME )",-12673484);
if ((_packag).equals("")) { 
_packag = B4AApplication.getPackageName();};
_abralink(_ba,"https://play.google.com/store/apps/details?id="+_packag);
return "";
}

/**
 * Opens a developer's page on the store. An empty value is replaced by a fixed developer name,
 * whose "+" stands for a space in the query.
 */
public static String  _chamaroutrosappgoogleplay(BA _ba,String _codigonomeapps) throws Exception{
String _xlink = "";
Common.LogImpl("333423362",">>>>> \u25a0\u25a0\u25a0 Entrou no ( ChamarOutrosAppGooglePlay )",-12673484);
if ((_codigonomeapps).equals("")) { 
_codigonomeapps = "Desenvolvedor+Exemplo";};
// An all-numeric value is treated as a developer id (/dev?id=). Otherwise, when _findposition
// returns -1 (no store link in it), the value goes into /developer?id=. In any other case the link is empty and _abralink
// ignores it.
if (mostCurrent._funcoes._isnumber(_ba,_codigonomeapps)) { 
_xlink = "https://play.google.com/store/apps/dev?id="+_codigonomeapps;
}else if(mostCurrent._funcoes._findposition(_ba,_codigonomeapps,"https://play.google.com/store")<0) { 
_xlink = "https://play.google.com/store/apps/developer?id="+_codigonomeapps;
}else {
_xlink = "";};
_abralink(_ba,_xlink);
return "";
}

/**
 * Opens the about screen, passing the callback object and package name through unchanged.
 */
public static String  _chamartelasobre(BA _ba,Object _retorno,String _packag) throws Exception{
if (mostCurrent._funcoes._loadformclass(_ba,"FrmTelaSobre",true)) { 
Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba,"FrmTelaSobre","Sub_Main",_retorno,_packag);};
return "";
}

/**
 * Opens the SQL query form. Every option is flattened into one comma-separated string in a fixed
 * order, which the form must read back in the same order. For example, table "T", true, false,
 * true, false, "Nome", 10, "", "" gives "T,true,false,true,false,Nome,10,,". Empty parts stay as
 * empty fields between commas.
 */
public static String  _chamasql(BA _ba,Object _retorno,String _tabela,boolean _alimcombobox,boolean _exibiritens,boolean _podeexcluir,boolean _podemarcar,String _padraocampores,double _padraotoptipoquantidade,String _padraosqlwhere,String _padraosqlorderby) throws Exception{
String[] _resultados = null;
// When no screen color or name has been recorded yet, this fixed value is used. The policy screen
// reads _cordabarra as well.
if (mostCurrent._funcoes._isblank(_ba,mostCurrent._funcoes._cordabarra)) { 
mostCurrent._funcoes._cordabarra = BA.NumberToString(-14326644);};
// A fresh array is made on each call so no answer from an earlier query can leak into this one.
_resultados = new String[1];
Arrays.fill(_resultados,"");
// _resultadosconsulta is reset to a one-element array of "" before opening. If loading fails, that empty
// result is what Close_ConsultaSQL receives.
mostCurrent._funcoes._resultadosconsulta = _resultados;
if (mostCurrent._funcoes._loadformclass(_ba,"FrmConsultaSQL",true)) { 
Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba,"FrmConsultaSQL","Sub_Main",_retorno,_tabela+","+BA.ObjectToString(_alimcombobox)+","+BA.ObjectToString(_exibiritens)+","+BA.ObjectToString(_podeexcluir)+","+BA.ObjectToString(_podemarcar)+","+_padraocampores+","+BA.NumberToString(_padraotoptipoquantidade)+","+_padraosqlwhere+","+_padraosqlorderby);}
else {
// The caller still gets `Close_ConsultaSQL` with the empty one-element result, so a screen waiting
// on it is released.
Common.CallSubDelayed2(_ba.processBA != null ? _ba.processBA : _ba,mostCurrent._funcoes._modulochamador,"Close_ConsultaSQL",mostCurrent._funcoes._resultadosconsulta);};
return "";
}

/**
 * Simpler variant of `_chamasql` without a callback argument: the table goes as the first argument
 * and the rest as one comma-joined string (fields, where, order by, period count). Its empty
 * result array has ten slots instead of one.
 */
public static String  _chamasqlsmp(BA _ba,String _tabela,String _camposapareceremlinha,String _padraosqlwhere,String _padraosqlorderby,double _tipoperiodopadraoquantparsql) throws Exception{
String[] _resultados = new String[10];
Arrays.fill(_resultados,"");
mostCurrent._funcoes._resultadosconsulta = _resultados;
// An empty field list defaults to "Data", so the form always gets at least one field to show per
// row.
if ((_camposapareceremlinha).equals("")) { 
_camposapareceremlinha = "Data";};
if (mostCurrent._funcoes._loadformclass(_ba,"FrmConsultaSQL",true)) { 
Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba,"FrmConsultaSQL","Sub_Main",_tabela,_camposapareceremlinha+","+_padraosqlwhere+","+_padraosqlorderby+","+BA.NumberToString(_tipoperiodopadraoquantparsql));}
else {
Common.CallSubDelayed2(_ba.processBA != null ? _ba.processBA : _ba,mostCurrent._funcoes._modulochamador,"Close_ConsultaSQL",mostCurrent._funcoes._resultadosconsulta);};
return "";
}

/**
 * Returns whichever of two "hh:mm:ss" times is shorter, where a blank or "0" counts as no time.
 * Both missing gives "00:00:00"; one missing gives the other unchanged. When both are present,
 * each must split into at least three numeric parts.
 */
public static String  _pickearliertime(BA _ba,String _ptime1,String _ptime2) throws Exception{
String[] _cx1 = null;
String[] _cx2 = null;
if (mostCurrent._funcoes._isblank(_ba,_ptime2) || (_ptime2).equals("0")) { 
if (mostCurrent._funcoes._isblank(_ba,_ptime1) || (_ptime1).equals("0")) { 
return "00:00:00";}};
// At most one of the two can be missing here, since the both-missing case has already returned.
if (mostCurrent._funcoes._isblank(_ba,_ptime2) || (_ptime2).equals("0")) { 
return _ptime1;}
else if(mostCurrent._funcoes._isblank(_ba,_ptime1) || (_ptime1).equals("0")) { 
return _ptime2;}
else {
// Each part goes through `Double.parseDouble`, so "1.0" is accepted, but a missing part or
// non-number throws.
_cx1 = Regex.Split(":",_ptime1);
_cx2 = Regex.Split(":",_ptime2);
// compara os tempos "hh:mm:ss" em segundos
if ((int) Double.parseDouble(_cx1[0])*3600+(int) Double.parseDouble(_cx1[1])*60+(int) Double.parseDouble(_cx1[2])<(int) Double.parseDouble(_cx2[0])*3600+(int) Double.parseDouble(_cx2[1])*60+(int) Double.parseDouble(_cx2[2])) { 
// Example: "01:02:03" is 3723 s and "00:59:59" is 3599 s, so the second is returned. On equal
// totals the `<` fails and `_ptime2` is returned.
return _ptime1;}
else {
return _ptime2;}
 }
}

/**
 * Packs four button captions into an array in order (`_opcao1` at index 0) for the button-choice
 * form. Empty captions are passed as they are.
 */
public static String  _escolhaitembotoes_old(BA _ba,Object _retorno,String _opcao1,String _opcao2,String _opcao3,String _opcao4) throws Exception{
String[] _opcoes = new String[4];
Arrays.fill(_opcoes,"");
_opcoes[0] = _opcao1;
_opcoes[1] = _opcao2;
_opcoes[2] = _opcao3;
_opcoes[3] = _opcao4;
if (mostCurrent._funcoes._loadformclass(_ba,"FrmEscolhaBotoes",true)) { 
Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba,"FrmEscolhaBotoes","Sub_Main",_retorno,_opcoes);};
return "";
}

/**
 * Opens the web view form on `_xlink` with `_titulo` as its title, only if the form loads.
 */
public static String  _verjanelaweb(BA _ba,String _xlink,String _titulo) throws Exception{
if (mostCurrent._funcoes._loadformclass(_ba,"FrmWebView",true)) { 
Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba,"FrmWebView","Sub_Main",_xlink,_titulo);};
return "";
}

/**
 * Shows a blocking text-input dialog and returns the typed text, or `""` on Cancel. An empty
 * suggestion is replaced by the hint "Digite aqui" and an empty OK caption by "OK". The cancel
 * caption and title are passed unchanged.
 */
public static String  _inputdialog_nome(BA _ba,String _titulo,String _descricao,String _sugestao,String _okcaption,String _cancelcaption) throws Exception{
InputDialog _inputdiag = new InputDialog();
String _xsugestao = _sugestao;
String _xokcaption = _okcaption;
if ((_sugestao).equals("")) { 
_xsugestao = "Digite aqui";};
if ((_okcaption).equals("")) { 
_xokcaption = "OK";};
_inputdiag.setHint(_xsugestao);
// `Show` blocks until a button is pressed and returns a numeric button code, which is compared as
// text.
String _resultado = BA.NumberToString(_inputdiag.Show(_titulo,_descricao,_xokcaption,_cancelcaption,"",_ba,(Bitmap) Common.Null));
// -3 = botao Cancelar
if ((_resultado).equals(BA.NumberToString(-3))) { 
return "";};
// If the user left the box empty but the caller gave a real suggestion, that suggestion is
// returned instead. With no suggestion, the placeholder is only a hint and an empty answer gives
// `""`.
if ((_inputdiag.getInput()).equals("") && !_xsugestao.equals("Digite aqui")) { 
_inputdiag.setInput(_xsugestao);};
return _inputdiag.getInput();
}

/**
 * Opens the date box, optionally with a time field and a today button. The return value is always
 * false; the chosen date reaches the caller only through the form. On load failure
 * `_modulochamador` gets `Close` with False, so a waiting screen is released.
 */
public static boolean  _openfundatebox(BA _ba,boolean _incluir_campo_tempo,boolean _incluir_botao_hj) throws Exception{
if (mostCurrent._funcoes._loadformclass(_ba,"FrmDataBox",true)) { 
Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba,"FrmDataBox","Sub_Main",_incluir_campo_tempo,_incluir_botao_hj);}
else {
Common.CallSubDelayed2(_ba.processBA != null ? _ba.processBA : _ba,mostCurrent._funcoes._modulochamador,"Close",Common.False);};
return false;
}

/**
 * Starts the privacy-policy flow as a resumable sub. It runs up to its first wait and then
 * returns, so the caller never waits for the user's answer.
 */
public static void  _politicaprivacidade(BA _ba,Object _retorno,String _contato_email,boolean _exibir_botao_voltar) throws Exception{
ResumableSub_PoliticaPrivacidade rsub = new ResumableSub_PoliticaPrivacidade(null,_ba,_retorno,_contato_email,_exibir_botao_voltar);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}

/**
 * Runs once per process to create the shared `_player` before any record is saved.
 */
public static String  _process_globals() throws Exception{
_player = new _jogador();
return "";
}

/**
 * Records a finished game for the shared _player and updates the local top-six ranking. It returns
 * the player name when the remote upload is sent (it ends after this returns, so _errorcode still
 * reads 0 here; no caller uses the value); every other path returns
 * "". A call with both points and level at 0 counts as a profile-only call: it always asks for the
 * name and adds neither bonus points nor a win.
 */
public static String  _recordesgravar(BA _ba,int _pontosatuais,int _levelatual,String _tempo,int _pontosbonus,String _dadoextra) throws Exception{
// The six stored scores and names are copied into `_trecorde` and `_tnomerecorde`, indices 1 to 6
// (index 0 unused), before anything is rewritten. The shift and the upload test therefore see the
// old table.
boolean _somenteperfil = false;
String _resultado = "";
String _nome = "";
int _xpmax = 0;
int _nrecord = 0;
int _t = 0;
int[] _trecorde = null;
String[] _tnomerecorde = null;
roldanfirestore _firebase = null;
Map _mf = null;
Common.LogImpl("332702465",">>>>> \u25a0\u25a0\u25a0 Entrou no ( RecordesGravar )",-12673484);
// _somenteperfil is true only when both _levelatual and _pontosatuais are 0. Callers use that pair to
// mean "edit the profile name" rather than "a game ended".
_somenteperfil = (_levelatual==0 && _pontosatuais==0);
if (_player.Nome== null) { 
_player.Nome = "";};
// A blank in-memory name falls back to the saved "Nome" setting, so a restarted app still knows
// the player.
if ((_player.Nome).equals("")) { 
_nome = BA.ObjectToString(mostCurrent._funcoes._getsetting(_ba,"Nome",""));}
else {
_nome = _player.Nome;};
if ((_nome).equals("") || _somenteperfil) { 
// The current name is the suggestion; when it is empty, the dialog shows the "Digite aqui" hint
// instead.
String _xnome = _inputdialog_nome(_ba,"Digite seu nome:","Nome de Perfil",_nome,"OK","Cancela");
// Cancel, or an answer equal to the placeholder text, leaves every stored value untouched and
// returns `""`.
if ((_xnome).equals("") || (_xnome).equals("Digite aqui")) { 
return _resultado;};
// `_nome` takes whatever `_savesetting` returns for the entered name.
_nome = mostCurrent._funcoes._savesetting(_ba,"Nome",_xnome);
};
// A profile-only call that kept the same name changes nothing and skips all saving and uploading.
if (_somenteperfil && _player.Nome.equals(_nome)) { 
return "";};
_player.Nome = _nome;
// The device identifier is fetched once and reused as the document key for uploads.
if ((_player.ID_IMEI== null || (_player.ID_IMEI).equals(""))) { 
_player.ID_IMEI = mostCurrent._funcoes._getdeviceidentifier(_ba);};
// Points and level only grow: for example, stored 800 and a new 650 keeps 800. `_xpmax` is this
// best score and is what enters the ranking, not the points of this game.
_xpmax = (int) (Common.Max(_pontosatuais,_player.Pontos));
_player.Pontos = _xpmax;
_player.LevelAtual = (int) (Common.Max(_levelatual,_player.LevelAtual));
// MelhorTempo keeps the smaller of the new time _tempo and the stored one (see _pickearliertime).
_player.MelhorTempo = _pickearliertime(_ba,_tempo,_player.MelhorTempo);
// Profile-only calls skip both counters, so editing the name does not add bonus points or a win.
if (Common.Not(_somenteperfil)) { 
_player.PontosBonus = (int) (_player.PontosBonus+_pontosbonus);};
if (Common.Not(_somenteperfil)) { 
_player.Wins = (int) (_player.Wins+1);
 };
// `DadoExtra` is kept as text but compared numerically. Both values must parse as numbers, and the
// larger is stored, e.g. "3" and "7" keep 7.
if (_player.DadoExtra== null) { 
_player.DadoExtra = "0";};
_player.DadoExtra = BA.NumberToString(Common.Max(Double.parseDouble(_dadoextra),Double.parseDouble(_player.DadoExtra)));
// The date and locale language are filled only when still empty, so they keep the values from the
// first saved record.
if (_player.Data== null || (_player.Data).equals("")) { 
_player.Data = mostCurrent._funcoes._formatdate(_ba,mostCurrent._funcoes._currentdate(_ba));};
if (_player.Local== null || (_player.Local).equals("")) { 
AHLocale _x = new AHLocale();
_x.Initialize();
_player.Local = _x.getLanguage();
 };
// Seven slots make 1-based indexing possible.
_trecorde = new int[(int) (7)];
_tnomerecorde = new String[(int) (7)];
Arrays.fill(_tnomerecorde,"");
for (_t = 1;_t <= 6 ;_t++) {
// Missing settings read as `""` and go through `_parselocaleint` to become the slot's score.
_trecorde[_t] = mostCurrent._funcoes._parselocaleint(_ba,BA.ObjectToString(mostCurrent._funcoes._getsetting(_ba,"Record"+BA.NumberToString(_t),"")));
_tnomerecorde[_t] = BA.ObjectToString(mostCurrent._funcoes._getsetting(_ba,"Nome"+BA.NumberToString(_t),""));
 };
// Checking slot 6 first skips the scan when the score cannot enter the table. Ties are not enough,
// since both tests use `>`.
if (_xpmax>_trecorde[(int) (6)]) { 
for (_nrecord = 1;_nrecord <= 6 ;_nrecord++) {
// Finds the first slot the score beats. For example, with 500,400,300,200,100,50 and `_xpmax` 350,
// slot 3 gets 350, the old slots 3 to 5 move to 4 to 6, and 50 drops out.
if (_xpmax>_trecorde[_nrecord]) { 
mostCurrent._funcoes._savesetting(_ba,"Record"+BA.NumberToString(_nrecord),BA.NumberToString(_xpmax));
mostCurrent._funcoes._savesetting(_ba,"Nome"+BA.NumberToString(_nrecord),_nome);
// desloca os recordes seguintes uma posicao para baixo
for (_t = _nrecord+1;_t <= 6 ;_t++) {
mostCurrent._funcoes._savesetting(_ba,"Record"+BA.NumberToString(_t),BA.NumberToString(_trecorde[(int) (_t-1)]));
mostCurrent._funcoes._savesetting(_ba,"Nome"+BA.NumberToString(_t),_tnomerecorde[(int) (_t-1)]);
 };
// Only one slot is written per call; the `break` stops the outer loop after the shift.
break;
 };
 };
 };
// The player profile is saved whether or not it entered the ranking.
mostCurrent._funcoes._savesetting(_ba,"Nome",_player.Nome);
mostCurrent._funcoes._savesetting(_ba,"LevelAtual",BA.NumberToString(_player.LevelAtual));
mostCurrent._funcoes._savesetting(_ba,"Pontos",BA.NumberToString(_player.Pontos));
mostCurrent._funcoes._savesetting(_ba,"MelhorTempo",_player.MelhorTempo);
mostCurrent._funcoes._savesetting(_ba,"PontosBonus",BA.NumberToString(_player.PontosBonus));
mostCurrent._funcoes._savesetting(_ba,"Wins",BA.NumberToString(_player.Wins));
mostCurrent._funcoes._savesetting(_ba,"DadoExtra",_player.DadoExtra);
// Uploads only when the best score beats the old first place, with a known name, or on a profile
// edit while holding exactly the old top score.
if ((_xpmax>_trecorde[(int) (1)] && !_player.Nome.equals("")) || (_xpmax==_trecorde[(int) (1)] && _somenteperfil)) { 
_firebase = new roldanfirestore();
_firebase._initialize(_ba.processBA == null ? _ba : _ba.processBA,"CadGeralN-Records");
_mf = new Map();
_mf.Initialize();
// Each field is a one-key map naming its type ("stringValue" or "integerValue") and holding the
// value; points go through `_formatinteger` first.
_mf.Put((Object)("Nome"),(Object)(Common.createMap(new Object[]{(Object)("stringValue"),(Object)(_player.Nome)}).getObject()));
_mf.Put((Object)("Pontos"),(Object)(Common.createMap(new Object[]{(Object)("integerValue"),(Object)(mostCurrent._funcoes._formatinteger(_ba,_xpmax))}).getObject()));
_mf.Put((Object)("LevelAtual"),(Object)(Common.createMap(new Object[]{(Object)("integerValue"),(Object)(_player.LevelAtual)}).getObject()));
_mf.Put((Object)("MelhorTempo"),(Object)(Common.createMap(new Object[]{(Object)("stringValue"),(Object)(_player.MelhorTempo)}).getObject()));
_mf.Put((Object)("PontosBonus"),(Object)(Common.createMap(new Object[]{(Object)("integerValue"),(Object)(_player.PontosBonus)}).getObject()));
_mf.Put((Object)("Wins"),(Object)(Common.createMap(new Object[]{(Object)("integerValue"),(Object)(_player.Wins)}).getObject()));
_mf.Put((Object)("DadoExtra"),(Object)(Common.createMap(new Object[]{(Object)("stringValue"),(Object)(_player.DadoExtra)}).getObject()));
_mf.Put((Object)("Local"),(Object)(Common.createMap(new Object[]{(Object)("stringValue"),(Object)(_player.Local)}).getObject()));
_mf.Put((Object)("Data"),(Object)(Common.createMap(new Object[]{(Object)("stringValue"),(Object)(_player.Data)}).getObject()));
// The document is written under `_nome_sistema` with the device identifier as its key, so each
// device keeps one record.
_firebase._updatedocument(mostCurrent._funcoes._nome_sistema,_player.ID_IMEI,_mf);
// `_resultado` gets the name only if `_errorcode` reads 0 right after `_updatedocument` returns.
if (_firebase._errorcode==0) { 
_resultado = _nome;};
 };
return _resultado;
}

/**
 * Opens the records screen, passing the name and score to highlight.
 */
public static String  _recordesver(BA _ba,String _nome_de_destaque,String _recorde_de_destaque) throws Exception{
if (mostCurrent._funcoes._loadformclass(_ba,"FrmTelaRecords",true)) { 
Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba,"FrmTelaRecords","Sub_Main",_nome_de_destaque,_recorde_de_destaque);};
return "";
}

/**
 * Opens the registration form with no arguments.
 */
public static String  _registro(BA _ba) throws Exception{
if (mostCurrent._funcoes._loadformclass(_ba,"FrmRegistro",true)) { 
Common.CallSubDelayed(_ba.processBA != null ? _ba.processBA : _ba,"FrmRegistro","Sub_Main");};
return "";
}

/**
 * Opens the password box. The two text arguments are joined with ":" into one string, e.g. "doc"
 * and "123" give "doc:123".
 */
public static String  _senhabox(BA _ba,String _retorno,String _docposterior,String _preenchido) throws Exception{
if (mostCurrent._funcoes._loadformclass(_ba,"FrmSenhaBox",true)) { 
Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba,"FrmSenhaBox","Sub_Main",_retorno,_docposterior+":"+_preenchido);};
return "";
}

/**
 * Opens the photo form with its two settings maps.
 */
public static String  _tirafoto(BA _ba,Object _retorno,Map _configuracoesdatirafoto,Map _tirarfoto) throws Exception{
if (mostCurrent._funcoes._loadformclass(_ba,"FrmTirarFoto",true)) { 
// _retorno is stored in _modulochamador only after the form loads and before Sub_Main runs, because
// this form gets no callback argument and replies to _modulochamador.
mostCurrent._funcoes._modulochamador = _retorno;
Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba,"FrmTirarFoto","Sub_Main",_configuracoesdatirafoto,_tirarfoto);};
return "";
}

/**
 * Opens the image viewer for `_imagem` with `_titulo`.
 */
public static String  _vervisualizadordeimagens(BA _ba,Object _retorno,Object _imagem,String _titulo) throws Exception{
if (mostCurrent._funcoes._loadformclass(_ba,"FrmVisualizadorImagens",true)) { 
// Same reply route as _tirafoto: _retorno goes into _modulochamador before Sub_Main is called.
mostCurrent._funcoes._modulochamador = _retorno;
Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba,"FrmVisualizadorImagens","Sub_Main",_imagem,_titulo);};
return "";
}

/**
 * State machine for the privacy-policy flow. Each `case` is one step, a `break` goes round the
 * loop to the next state, and -1 ends the flow. After `WaitFor` the sub returns; it runs again
 * from state 24 when the screen's answer arrives. Fields hold the arguments and the locals that
 * must survive that pause.
 */
public static class ResumableSub_PoliticaPrivacidade extends BA.ResumableSub {
public ResumableSub_PoliticaPrivacidade(funtelas parent,BA _ba,Object _callback,String _emailcontato,boolean _exibir_botao_voltar) {
this.parent = parent;
this._ba = _ba;
this._callback = _callback;
this._emailcontato = _emailcontato;
this._exibir_botao_voltar = _exibir_botao_voltar;
}
funtelas parent;
BA _ba;
Object _callback;
String _emailcontato;
boolean _exibir_botao_voltar;
/**
 * The stored acceptance setting, read only in accept mode.
 */
String _jaaceitou = "";
/**
 * Two-element answer: index 1 "True" means the policy was accepted.
 */
String[] _retorno = null;
String _xtexto = "";
Map _maptexto = null;
roldantelacomtexto _roldantelacomtexto = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

// With the back button shown, the stored acceptance is not checked and the policy is always shown
// for reading.
case 1:
this.state = 12;
if (Common.Not(_exibir_botao_voltar)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_jaaceitou = BA.ObjectToString(mostCurrent._funcoes._getsetting(_ba,"Pol\u00edtica de Privacidade","False"));
if (true) break;

case 4:
this.state = 11;
// An earlier "Aceitou", a "True" value, or a Debug build skips the screen entirely.
if (_jaaceitou.equals("Aceitou") || _jaaceitou.equals("True") || (mostCurrent._funcoes._getbuildmode(_ba).equals("Debug"))) { 
this.state = 6;
}if (true) break;

// Builds the same answer shape the screen gives on acceptance, so the callback cannot tell a skip
// from a fresh acceptance.
case 6:
this.state = 7;
_retorno = new String[(int) (2)];
Arrays.fill(_retorno,"");
_retorno[(int) (0)] = "Ok";
_retorno[(int) (1)] = "True";
if (true) break;

// The reply goes only to a callback that has `Close_TelaComTexto`; either way the flow ends
// without showing anything.
case 7:
this.state = 10;
if (Common.SubExists(_ba.processBA == null ? _ba : _ba.processBA,_callback,"Close_TelaComTexto")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.CallSubDelayed2(_ba.processBA == null ? _ba : _ba.processBA,_callback,"Close_TelaComTexto",_retorno);
 if (true) break;

case 10:
this.state = 11;
return;

case 11:
this.state = 12;
 if (true) break;

// An empty contact address is replaced by a default one, which appears in the contact section
// text.
case 12:
this.state = 17;
if ((_emailcontato).equals("")) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 17;
_emailcontato = "contato@exemplo.example";
 if (true) break;

case 17:
this.state = 18;
_xtexto = "";
// Each key of `_maptexto` is a section title and each value that section's paragraphs; the text
// screen receives the whole map.
_maptexto = new Map();
_maptexto.Initialize();
// The app's label name is inserted into the opening paragraph, so the same text serves any app
// that uses this module.
_xtexto = "     Respeitamos sua privacidade e estamos comprometidos em proteg\u00ea-la por meio de nossa conformidade com esta pol\u00edtica de privacidade (Denominamos \u201cPol\u00edtica\u201d). Esta Pol\u00edtica descreve os tipos de informa\u00e7\u00f5es que podemos coletar de voc\u00ea ou que voc\u00ea pode fornecer (\u201cInforma\u00e7\u00f5es Pessoais\u201d) no aplicativo \u201c"+B4AApplication.getLabelName()+"\u201d sendo Aplicativo m\u00f3vel ou servi\u00e7o (Denominamos \u201cApp\u201d) e qualquer um de seus produtos e servi\u00e7os relacionados coletivamente (Denominamos \u201cServi\u00e7os\u201d) e nossas pr\u00e1ticas para coletar, usar, manter, proteger e divulgar essas Informa\u00e7\u00f5es Pessoais. Tamb\u00e9m descreve as op\u00e7\u00f5es dispon\u00edveis para voc\u00ea em rela\u00e7\u00e3o ao uso de suas Informa\u00e7\u00f5es Pessoais e como voc\u00ea pode acess\u00e1-las e atualiz\u00e1-las.";
_xtexto = _xtexto+"\n     Esta Pol\u00edtica \u00e9 um acordo juridicamente vinculativo entre voc\u00ea (\u201cUsu\u00e1rio\u201d, \u201cvoc\u00ea\u201d ou \u201cseu\u201d) e este desenvolvedor de App (\u201cOperador\u201d, \u201cn\u00f3s\u201d, \u201cnos\u201d ou \u201cnosso\u201d). Se voc\u00ea estiver celebrando este contrato em nome de uma empresa ou outra entidade legal, voc\u00ea declara que tem autoridade para vincular tal entidade a este contrato, caso em que os termos \u201cUsu\u00e1rio\u201d, \u201cvoc\u00ea\u201d ou \u201cseu\u201d devem se referir a tal entidade. Se voc\u00ea n\u00e3o tiver essa autoridade ou se n\u00e3o concordar com os termos deste contrato, n\u00e3o dever\u00e1 aceitar este contrato e n\u00e3o poder\u00e1 acessar e usar o App e os Servi\u00e7os para dispositivos m\u00f3veis. Ao acessar o App e usar os Servi\u00e7os, voc\u00ea reconhece que leu, entendeu e concorda em ficar vinculado aos termos desta Pol\u00edtica. Esta Pol\u00edtica n\u00e3o se aplica \u00e0s pr\u00e1ticas de empresas que n\u00e3o possu\u00edmos ou controlamos,";
_maptexto.Put("Pol\u00edtica de Privacidade",_xtexto);
_xtexto = "     Quando voc\u00ea usa o App, nossos servidores registram automaticamente as informa\u00e7\u00f5es que seu dispositivo envia. Esses dados podem incluir informa\u00e7\u00f5es como IP e localiza\u00e7\u00e3o do seu dispositivo, nome e vers\u00e3o do dispositivo, tipo e vers\u00e3o do sistema operacional, prefer\u00eancias de idioma, informa\u00e7\u00f5es que voc\u00ea pesquisa no App, hor\u00e1rios e datas de acesso e outras estat\u00edsticas.";
_xtexto = _xtexto+"\n     As informa\u00e7\u00f5es coletadas automaticamente s\u00e3o usadas apenas para identificar poss\u00edveis casos de abuso e estabelecer informa\u00e7\u00f5es estat\u00edsticas sobre o uso do App e Servi\u00e7os. Esta informa\u00e7\u00e3o estat\u00edstica n\u00e3o \u00e9 agregada de forma a identificar qualquer usu\u00e1rio espec\u00edfico do sistema.";
_maptexto.Put("Coleta autom\u00e1tica de informa\u00e7\u00f5es",_xtexto);
_xtexto = "     Voc\u00ea pode acessar e usar o App e Servi\u00e7os sem nos dizer quem voc\u00ea \u00e9 ou revelar qualquer informa\u00e7\u00e3o pela qual algu\u00e9m possa identific\u00e1-lo como um indiv\u00edduo espec\u00edfico e identific\u00e1vel. Se, no entanto, voc\u00ea desejar usar alguns dos recursos oferecidos no App, poder\u00e1 ser solicitado a fornecer determinadas Informa\u00e7\u00f5es Pessoais (por exemplo, Nome, Telefone, Endere\u00e7o ou e-mail).";
_xtexto = _xtexto+"\n     Recebemos e armazenamos todas as informa\u00e7\u00f5es que voc\u00ea nos fornece conscientemente quando cria uma conta ou preenche qualquer formul\u00e1rio no App. Quando necess\u00e1rio, essas informa\u00e7\u00f5es podem incluir o seguinte:";
_xtexto = _xtexto+"\n  * Detalhes da conta (como nome de usu\u00e1rio, ID de usu\u00e1rio exclusivo, telefone, senha etc.)";
_xtexto = _xtexto+"\n  * Informa\u00e7\u00f5es de contato (como e-mail, telefone etc.)";
_xtexto = _xtexto+"\n  * Informa\u00e7\u00f5es Pessoais b\u00e1sicas (como nome, telefone, pa\u00eds de resid\u00eancia etc.)";
_xtexto = _xtexto+"\n  * Dados de geolocaliza\u00e7\u00e3o do seu dispositivo (como latitude e longitude)";
_xtexto = _xtexto+"\n  * Certos recursos no dispositivo m\u00f3vel (como contatos, calend\u00e1rio, galeria etc.)";
_xtexto = _xtexto+"\n     ";
_xtexto = _xtexto+"\n     Voc\u00ea pode optar por n\u00e3o nos fornecer suas Informa\u00e7\u00f5es Pessoais, mas talvez n\u00e3o consiga aproveitar alguns dos recursos do App. Os usu\u00e1rios que n\u00e3o tiverem certeza sobre quais informa\u00e7\u00f5es s\u00e3o obrigat\u00f3rias podem entrar em contato conosco.";
_maptexto.Put("Coleta de informa\u00e7\u00f5es Pessoais",_xtexto);
_xtexto = "     N\u00e3o coletamos intencionalmente nenhuma informa\u00e7\u00e3o pessoal de crian\u00e7as menores de 18 anos. Se voc\u00ea for menor de 18 anos, n\u00e3o envie nenhuma informa\u00e7\u00e3o pessoal por meio do App e dos servi\u00e7os. Se voc\u00ea tiver motivos para acreditar que uma crian\u00e7a com menos de 18 anos nos forneceu Informa\u00e7\u00f5es Pessoais por meio do App, entre em contato conosco para solicitar que excluamos as Informa\u00e7\u00f5es Pessoais dessa crian\u00e7a de nossos Servi\u00e7os.";
_xtexto = _xtexto+"\n     Incentivamos os pais e respons\u00e1veis \u200b\u200blegais a monitorar o uso da Internet de seus filhos e a ajudar a fazer cumprir esta Pol\u00edtica, instruindo seus filhos a nunca fornecerem Informa\u00e7\u00f5es Pessoais por meio do App sem a permiss\u00e3o deles. Tamb\u00e9m pedimos que todos os pais e respons\u00e1veis \u200b\u200blegais que supervisionam o cuidado de crian\u00e7as tomem as precau\u00e7\u00f5es necess\u00e1rias para garantir que seus filhos sejam instru\u00eddos a nunca fornecer Informa\u00e7\u00f5es Pessoais quando estiverem online sem sua permiss\u00e3o.";
_maptexto.Put("Privacidade das crian\u00e7as",_xtexto);
_xtexto = "     Atuamos como controlador de dados e processador de dados ao lidar com Informa\u00e7\u00f5es Pessoais, a menos que tenhamos celebrado um contrato de processamento de dados com voc\u00ea, caso em que voc\u00ea seria o controlador de dados e n\u00f3s o processador de dados.";
_xtexto = _xtexto+"\n     Nosso papel tamb\u00e9m pode diferir dependendo da situa\u00e7\u00e3o espec\u00edfica envolvendo Informa\u00e7\u00f5es Pessoais. Atuamos na qualidade de controlador de dados quando solicitamos que voc\u00ea envie suas Informa\u00e7\u00f5es Pessoais necess\u00e1rias para garantir seu acesso e uso do App e Servi\u00e7os. Nesses casos, somos um controlador de dados porque determinamos as finalidades e os meios de processamento de Informa\u00e7\u00f5es Pessoais.";
_xtexto = _xtexto+"\n     Atuamos na qualidade de processador de dados em situa\u00e7\u00f5es em que voc\u00ea envia Informa\u00e7\u00f5es Pessoais por meio do App. N\u00e3o possu\u00edmos, controlamos ou tomamos decis\u00f5es sobre as Informa\u00e7\u00f5es Pessoais enviadas, e essas Informa\u00e7\u00f5es Pessoais s\u00e3o processadas apenas de acordo com suas instru\u00e7\u00f5es. Nesses casos, o Usu\u00e1rio que fornece Informa\u00e7\u00f5es Pessoais atua como controlador de dados.";
_xtexto = _xtexto+"\n     Para disponibilizar o App e os Servi\u00e7os para voc\u00ea, ou para cumprir uma obriga\u00e7\u00e3o legal, podemos precisar coletar e usar determinadas Informa\u00e7\u00f5es Pessoais. Se voc\u00ea n\u00e3o fornecer as informa\u00e7\u00f5es que solicitamos, talvez n\u00e3o possamos fornecer os produtos ou servi\u00e7os solicitados. Qualquer uma das informa\u00e7\u00f5es que coletamos de voc\u00ea pode ser usada para os seguintes prop\u00f3sitos:";
_xtexto = _xtexto+"\n  * Criar e gerenciar contas de usu\u00e1rio";
_xtexto = _xtexto+"\n  * Melhore a experi\u00eancia do usu\u00e1rio";
_xtexto = _xtexto+"\n  * Proteja-se contra abuso e usu\u00e1rios mal-intencionados";
_xtexto = _xtexto+"\n  * Responda a solicita\u00e7\u00f5es legais e evite danos";
_xtexto = _xtexto+"\n  * Executar e operar o aplicativo m\u00f3vel e os servi\u00e7os";
_xtexto = _xtexto+"\n     ";
_xtexto = _xtexto+"\n     O processamento de suas Informa\u00e7\u00f5es Pessoais depende de como voc\u00ea interage com o Aplicativo e Servi\u00e7os M\u00f3veis, onde voc\u00ea est\u00e1 localizado no mundo e se uma das seguintes situa\u00e7\u00f5es se aplicar:";
_xtexto = _xtexto+"\n  (i) Voc\u00ea deu seu consentimento para um ou mais prop\u00f3sitos espec\u00edficos;";
_xtexto = _xtexto+"\n  (ii) O fornecimento de informa\u00e7\u00f5es \u00e9 necess\u00e1rio para a execu\u00e7\u00e3o de um contrato com voc\u00ea e/ou para quaisquer obriga\u00e7\u00f5es pr\u00e9-contratuais do mesmo;";
_xtexto = _xtexto+"\n  (iii) O processamento \u00e9 necess\u00e1rio para o cumprimento de uma obriga\u00e7\u00e3o legal \u00e0 qual voc\u00ea est\u00e1 sujeito;";
_xtexto = _xtexto+"\n  (iv) O processamento est\u00e1 relacionado a uma tarefa que \u00e9 realizada no interesse p\u00fablico ou no exerc\u00edcio de autoridade oficial a n\u00f3s conferida;";
_xtexto = _xtexto+"\n  (v) O processamento for necess\u00e1rio para fins de interesses leg\u00edtimos perseguidos por n\u00f3s ou por terceiros.";
_xtexto = _xtexto+"\n    ";
_xtexto = _xtexto+"\n     Observe que, de acordo com algumas legisla\u00e7\u00f5es, podemos ter permiss\u00e3o para processar informa\u00e7\u00f5es at\u00e9 que voc\u00ea se oponha a tal processamento, optando por n\u00e3o participar, sem ter que confiar no consentimento ou em qualquer outra base legal. Em qualquer caso, teremos prazer em esclarecer a base legal espec\u00edfica que se aplica ao processamento e, em particular, se o fornecimento de Informa\u00e7\u00f5es Pessoais \u00e9 um requisito legal ou contratual, ou um requisito necess\u00e1rio para celebrar um contrato.";
_maptexto.Put("Uso e processamento das informa\u00e7\u00f5es coletadas",_xtexto);
_xtexto = "     Voc\u00ea pode excluir determinadas Informa\u00e7\u00f5es Pessoais que temos sobre voc\u00ea. As Informa\u00e7\u00f5es Pessoais que voc\u00ea pode excluir podem mudar \u00e0 medida que o App e os Servi\u00e7os mudam. Quando voc\u00ea exclui Informa\u00e7\u00f5es Pessoais, no entanto, podemos manter uma c\u00f3pia das Informa\u00e7\u00f5es Pessoais n\u00e3o revisadas em nossos registros pelo tempo necess\u00e1rio para cumprir nossas obriga\u00e7\u00f5es para com nossos afiliados e parceiros e para os fins descritos abaixo. Se voc\u00ea deseja excluir suas informa\u00e7\u00f5es pessoais ou excluir permanentemente sua conta, pode faz\u00ea-lo entrando em contato conosco.";
_maptexto.Put("Gerenciando informa\u00e7\u00f5es","     Voc\u00ea pode excluir determinadas Informa\u00e7\u00f5es Pessoais que temos sobre voc\u00ea. As Informa\u00e7\u00f5es Pessoais que voc\u00ea pode excluir podem mudar \u00e0 medida que o App e os Servi\u00e7os mudam. Quando voc\u00ea exclui Informa\u00e7\u00f5es Pessoais, no entanto, podemos manter uma c\u00f3pia das Informa\u00e7\u00f5es Pessoais n\u00e3o revisadas em nossos registros pelo tempo necess\u00e1rio para cumprir nossas obriga\u00e7\u00f5es para com nossos afiliados e parceiros e para os fins descritos abaixo. Se voc\u00ea deseja excluir suas informa\u00e7\u00f5es pessoais ou excluir permanentemente sua conta, pode faz\u00ea-lo entrando em contato conosco.");
_xtexto = "     Dependendo dos Servi\u00e7os solicitados ou conforme necess\u00e1rio para concluir qualquer transa\u00e7\u00e3o ou fornecer qualquer Servi\u00e7o que voc\u00ea tenha solicitado, podemos compartilhar suas informa\u00e7\u00f5es com nossas afiliadas, empresas contratadas e provedores de servi\u00e7os (coletivamente, \u201cProvedores de Servi\u00e7os\u201d) nos quais confiamos para auxiliar na opera\u00e7\u00e3o do App e Servi\u00e7os dispon\u00edveis para voc\u00ea e cujas pol\u00edticas de privacidade sejam consistentes com as nossas ou que concordem em cumprir nossas pol\u00edticas com rela\u00e7\u00e3o a Informa\u00e7\u00f5es Pessoais. Este App coleta/transmite/sincroniza/armazena Nome/Telefone/Endere\u00e7o/localiza\u00e7\u00e3o para ativar login de usu\u00e1rio, N\u00e3o compartilharemos nenhuma informa\u00e7\u00e3o de identifica\u00e7\u00e3o pessoal com terceiros e n\u00e3o compartilharemos nenhuma informa\u00e7\u00e3o com terceiros n\u00e3o afiliados.";
_xtexto = _xtexto+"\n     Os Provedores de Servi\u00e7os n\u00e3o est\u00e3o autorizados a usar ou divulgar suas informa\u00e7\u00f5es, exceto conforme necess\u00e1rio para realizar servi\u00e7os em nosso nome ou cumprir requisitos legais. Os Provedores de Servi\u00e7os recebem as informa\u00e7\u00f5es de que precisam apenas para desempenhar suas fun\u00e7\u00f5es designadas, e n\u00e3o os autorizamos a usar ou divulgar nenhuma das informa\u00e7\u00f5es fornecidas para seu pr\u00f3prio marketing ou outros fins.";
_maptexto.Put("Divulga\u00e7\u00e3o de informa\u00e7\u00f5es",_xtexto);
_xtexto = "     Reteremos e usaremos suas Informa\u00e7\u00f5es Pessoais pelo per\u00edodo necess\u00e1rio para cumprir nossas obriga\u00e7\u00f5es legais, desde que sua conta de usu\u00e1rio permane\u00e7a ativa, para fazer cumprir nossos acordos, resolver disputas e a menos que um per\u00edodo de reten\u00e7\u00e3o mais longo seja exigido ou permitido por lei.";
_xtexto = _xtexto+"\n     Podemos usar quaisquer dados agregados derivados ou incorporados de suas Informa\u00e7\u00f5es Pessoais ap\u00f3s voc\u00ea atualiz\u00e1-las ou exclu\u00ed-las, mas n\u00e3o de uma maneira que o identifique pessoalmente. Quando o per\u00edodo de reten\u00e7\u00e3o expirar, as Informa\u00e7\u00f5es Pessoais ser\u00e3o exclu\u00eddas. Portanto, o direito de acesso, o direito de apagamento, o direito de retifica\u00e7\u00e3o e o direito de portabilidade de dados n\u00e3o podem ser exercidos ap\u00f3s o t\u00e9rmino do per\u00edodo de reten\u00e7\u00e3o.";
_maptexto.Put("Reten\u00e7\u00e3o de informa\u00e7\u00f5es",_xtexto);
_xtexto = "     Nossos Apps e servi\u00e7os podem usar ferramentas de an\u00e1lise de terceiros que usam cookies, web beacons ou outras tecnologias semelhantes de coleta de informa\u00e7\u00f5es para coletar informa\u00e7\u00f5es padr\u00e3o de atividade e uso da Internet. As informa\u00e7\u00f5es coletadas s\u00e3o usadas para compilar relat\u00f3rios estat\u00edsticos sobre a atividade do usu\u00e1rio, como a frequ\u00eancia com que os usu\u00e1rios visitam nossos App e servi\u00e7os, quais p\u00e1ginas eles visitam e por quanto tempo, etc. Usamos as informa\u00e7\u00f5es obtidas dessas ferramentas de an\u00e1lise para monitorar o desempenho e melhorar nosso App e Servi\u00e7os. N\u00e3o usamos ferramentas de an\u00e1lise de terceiros para rastrear ou coletar qualquer informa\u00e7\u00e3o de identifica\u00e7\u00e3o pessoal de nossos usu\u00e1rios e n\u00e3o associaremos nenhuma informa\u00e7\u00e3o coletada dos relat\u00f3rios estat\u00edsticos a nenhum usu\u00e1rio individual.";
_maptexto.Put("An\u00e1lise de dados","     Nossos Apps e servi\u00e7os podem usar ferramentas de an\u00e1lise de terceiros que usam cookies, web beacons ou outras tecnologias semelhantes de coleta de informa\u00e7\u00f5es para coletar informa\u00e7\u00f5es padr\u00e3o de atividade e uso da Internet. As informa\u00e7\u00f5es coletadas s\u00e3o usadas para compilar relat\u00f3rios estat\u00edsticos sobre a atividade do usu\u00e1rio, como a frequ\u00eancia com que os usu\u00e1rios visitam nossos App e servi\u00e7os, quais p\u00e1ginas eles visitam e por quanto tempo, etc. Usamos as informa\u00e7\u00f5es obtidas dessas ferramentas de an\u00e1lise para monitorar o desempenho e melhorar nosso App e Servi\u00e7os. N\u00e3o usamos ferramentas de an\u00e1lise de terceiros para rastrear ou coletar qualquer informa\u00e7\u00e3o de identifica\u00e7\u00e3o pessoal de nossos usu\u00e1rios e n\u00e3o associaremos nenhuma informa\u00e7\u00e3o coletada dos relat\u00f3rios estat\u00edsticos a nenhum usu\u00e1rio individual.");
_xtexto = "     Ao utilizar o App, podemos coletar imagens dos usu\u00e1rios para autentica\u00e7\u00e3o e seguran\u00e7a, identifica\u00e7\u00e3o de perfil e personaliza\u00e7\u00e3o de conte\u00fado. Essas imagens s\u00e3o capturadas diretamente pelo aplicativo ou fornecidas voluntariamente pelos usu\u00e1rios.";
_maptexto.Put("Coleta de Imagens","     Ao utilizar o App, podemos coletar imagens dos usu\u00e1rios para autentica\u00e7\u00e3o e seguran\u00e7a, identifica\u00e7\u00e3o de perfil e personaliza\u00e7\u00e3o de conte\u00fado. Essas imagens s\u00e3o capturadas diretamente pelo aplicativo ou fornecidas voluntariamente pelos usu\u00e1rios.");
_xtexto = "     As imagens coletadas s\u00e3o utilizadas para personaliza\u00e7\u00e3o da experi\u00eancia do usu\u00e1rio dentro do aplicativo e Identifica\u00e7\u00e3o de perfil para autentica\u00e7\u00e3o e seguran\u00e7a.";
_maptexto.Put("Uso das Imagens","     As imagens coletadas s\u00e3o utilizadas para personaliza\u00e7\u00e3o da experi\u00eancia do usu\u00e1rio dentro do aplicativo e Identifica\u00e7\u00e3o de perfil para autentica\u00e7\u00e3o e seguran\u00e7a.");
_xtexto = "     N\u00e3o compartilhamos imagens dos usu\u00e1rios com terceiros sem o consentimento expl\u00edcito do usu\u00e1rio, exceto quando necess\u00e1rio para cumprir com obriga\u00e7\u00f5es legais ou proteger nossos direitos.";
_maptexto.Put("Compartilhamento de Imagens","     N\u00e3o compartilhamos imagens dos usu\u00e1rios com terceiros sem o consentimento expl\u00edcito do usu\u00e1rio, exceto quando necess\u00e1rio para cumprir com obriga\u00e7\u00f5es legais ou proteger nossos direitos.");
_xtexto = "     Ao utilizar o aplicativo, voc\u00ea concorda com a coleta e uso das suas imagens conforme descrito nesta pol\u00edtica de privacidade. Voc\u00ea pode retirar seu consentimento a qualquer momento, entrando o app n\u00e3o ter\u00e1 100% de suas funcionalidades.";
_maptexto.Put("Consentimento de Imagens","     Ao utilizar o aplicativo, voc\u00ea concorda com a coleta e uso das suas imagens conforme descrito nesta pol\u00edtica de privacidade. Voc\u00ea pode retirar seu consentimento a qualquer momento, entrando o app n\u00e3o ter\u00e1 100% de suas funcionalidades.");
_xtexto = "     Oferecemos notifica\u00e7\u00f5es push nas quais voc\u00ea pode se inscrever voluntariamente a qualquer momento. Para garantir que as notifica\u00e7\u00f5es push cheguem aos dispositivos corretos, contamos com um token de dispositivo exclusivo para o seu dispositivo, emitido pelo sistema operacional do seu dispositivo. Embora seja poss\u00edvel acessar uma lista de tokens de dispositivo, eles n\u00e3o revelar\u00e3o sua identidade, seu ID exclusivo de dispositivo ou suas informa\u00e7\u00f5es de contato para n\u00f3s. Manteremos as informa\u00e7\u00f5es enviadas por e-mail de acordo com as leis e regulamentos aplic\u00e1veis. Se, a qualquer momento, voc\u00ea desejar parar de receber notifica\u00e7\u00f5es push, basta ajustar as configura\u00e7\u00f5es do seu dispositivo de acordo.";
_maptexto.Put("Notifica\u00e7\u00f5es via push","     Oferecemos notifica\u00e7\u00f5es push nas quais voc\u00ea pode se inscrever voluntariamente a qualquer momento. Para garantir que as notifica\u00e7\u00f5es push cheguem aos dispositivos corretos, contamos com um token de dispositivo exclusivo para o seu dispositivo, emitido pelo sistema operacional do seu dispositivo. Embora seja poss\u00edvel acessar uma lista de tokens de dispositivo, eles n\u00e3o revelar\u00e3o sua identidade, seu ID exclusivo de dispositivo ou suas informa\u00e7\u00f5es de contato para n\u00f3s. Manteremos as informa\u00e7\u00f5es enviadas por e-mail de acordo com as leis e regulamentos aplic\u00e1veis. Se, a qualquer momento, voc\u00ea desejar parar de receber notifica\u00e7\u00f5es push, basta ajustar as configura\u00e7\u00f5es do seu dispositivo de acordo.");
_xtexto = "     O App e Servi\u00e7os cont\u00eam links para outros recursos que n\u00e3o s\u00e3o de nossa propriedade ou controlados por n\u00f3s. Esteja ciente de que n\u00e3o somos respons\u00e1veis \u200b\u200bpelas pr\u00e1ticas de privacidade de tais outros recursos ou terceiros. Diante disto recomendamos que voc\u00ea fique atento aos links e leia as declara\u00e7\u00f5es de privacidade de todo e qualquer recurso que possa coletar Informa\u00e7\u00f5es Pessoais.";
_maptexto.Put("Links para outros recursos","     O App e Servi\u00e7os cont\u00eam links para outros recursos que n\u00e3o s\u00e3o de nossa propriedade ou controlados por n\u00f3s. Esteja ciente de que n\u00e3o somos respons\u00e1veis \u200b\u200bpelas pr\u00e1ticas de privacidade de tais outros recursos ou terceiros. Diante disto recomendamos que voc\u00ea fique atento aos links e leia as declara\u00e7\u00f5es de privacidade de todo e qualquer recurso que possa coletar Informa\u00e7\u00f5es Pessoais.");
_xtexto = "     Protegemos as informa\u00e7\u00f5es que voc\u00ea fornece em servidores de computador em um ambiente controlado e seguro, protegido contra acesso, uso ou divulga\u00e7\u00e3o n\u00e3o autorizados. Mantemos salvaguardas administrativas, t\u00e9cnicas e f\u00edsicas razo\u00e1veis \u200b\u200bem um esfor\u00e7o para proteger contra acesso, uso, modifica\u00e7\u00e3o e divulga\u00e7\u00e3o n\u00e3o autorizados de Informa\u00e7\u00f5es Pessoais sob nosso controle e cust\u00f3dia. No entanto, nenhuma transmiss\u00e3o de dados pela Internet ou rede sem fio pode ser garantida.";
_xtexto = _xtexto+"\n     Portanto, enquanto nos esfor\u00e7amos para proteger suas Informa\u00e7\u00f5es Pessoais, voc\u00ea reconhece que:";
_xtexto = _xtexto+"\n  (i) existem limita\u00e7\u00f5es de seguran\u00e7a e privacidade da Internet que est\u00e3o al\u00e9m de nosso controle;";
_xtexto = _xtexto+"\n  (ii) a seguran\u00e7a, integridade e privacidade de toda e qualquer informa\u00e7\u00e3o e dados trocados entre voc\u00ea e o App e Servi\u00e7os n\u00e3o podem ser garantidos; e";
_xtexto = _xtexto+"\n  (iii) tais informa\u00e7\u00f5es e dados podem ser visualizados ou adulterados em tr\u00e2nsito por terceiros, apesar dos melhores esfor\u00e7os.";
_xtexto = _xtexto+"\n ";
_xtexto = _xtexto+"\n     Como a seguran\u00e7a das Informa\u00e7\u00f5es Pessoais depende em parte da seguran\u00e7a do dispositivo que voc\u00ea usa para se comunicar conosco e da seguran\u00e7a que voc\u00ea usa para proteger suas credenciais, tome as medidas apropriadas para proteger essas informa\u00e7\u00f5es.";
_maptexto.Put("Seguran\u00e7a da informa\u00e7\u00e3o",_xtexto);
_xtexto = "     No caso de tomarmos conhecimento de que a seguran\u00e7a do App e Servi\u00e7os foram comprometidas ou as Informa\u00e7\u00f5es Pessoais dos Usu\u00e1rios foram divulgadas a terceiros n\u00e3o relacionados como resultado de atividade externa, incluindo, mas n\u00e3o limitado a, ataques de seguran\u00e7a ou fraude, n\u00f3s reservamos o direito de tomar medidas razoavelmente apropriadas, incluindo, mas n\u00e3o se limitando a, investiga\u00e7\u00e3o e relat\u00f3rios, bem como notifica\u00e7\u00e3o e coopera\u00e7\u00e3o com as autoridades policiais. Em caso de viola\u00e7\u00e3o de dados, faremos esfor\u00e7os razo\u00e1veis \u200b\u200bpara notificar os indiv\u00edduos afetados se acreditarmos que h\u00e1 um risco razo\u00e1vel de dano ao Usu\u00e1rio como resultado da viola\u00e7\u00e3o ou se a notifica\u00e7\u00e3o for exigida por lei. Quando o fizermos, publicaremos um aviso no aplicativo m\u00f3vel, enviaremos um e-mail.";
_maptexto.Put("Viola\u00e7\u00e3o de dados","     No caso de tomarmos conhecimento de que a seguran\u00e7a do App e Servi\u00e7os foram comprometidas ou as Informa\u00e7\u00f5es Pessoais dos Usu\u00e1rios foram divulgadas a terceiros n\u00e3o relacionados como resultado de atividade externa, incluindo, mas n\u00e3o limitado a, ataques de seguran\u00e7a ou fraude, n\u00f3s reservamos o direito de tomar medidas razoavelmente apropriadas, incluindo, mas n\u00e3o se limitando a, investiga\u00e7\u00e3o e relat\u00f3rios, bem como notifica\u00e7\u00e3o e coopera\u00e7\u00e3o com as autoridades policiais. Em caso de viola\u00e7\u00e3o de dados, faremos esfor\u00e7os razo\u00e1veis \u200b\u200bpara notificar os indiv\u00edduos afetados se acreditarmos que h\u00e1 um risco razo\u00e1vel de dano ao Usu\u00e1rio como resultado da viola\u00e7\u00e3o ou se a notifica\u00e7\u00e3o for exigida por lei. Quando o fizermos, publicaremos um aviso no aplicativo m\u00f3vel, enviaremos um e-mail.");
_xtexto = "     Reservamo-nos o direito de modificar esta Pol\u00edtica ou seus termos relacionados ao App e Servi\u00e7os a qualquer momento, a nosso crit\u00e9rio. Quando o fizermos, publicaremos uma notifica\u00e7\u00e3o no App. Tamb\u00e9m podemos notific\u00e1-lo de outras maneiras a nosso crit\u00e9rio, como por meio das informa\u00e7\u00f5es de contato que voc\u00ea forneceu.";
_xtexto = _xtexto+"\n     Uma vers\u00e3o atualizada desta Pol\u00edtica entrar\u00e1 em vigor imediatamente ap\u00f3s a publica\u00e7\u00e3o da Pol\u00edtica revisada, a menos que especificado de outra forma. Seu uso continuado do App e Servi\u00e7os ap\u00f3s a data efetiva da Pol\u00edtica revisada (ou outro ato especificado naquele momento) constituir\u00e1 seu consentimento para essas altera\u00e7\u00f5es. No entanto, sem o seu consentimento, n\u00e3o usaremos suas Informa\u00e7\u00f5es Pessoais de maneira materialmente diferente do que foi declarado no momento em que suas Informa\u00e7\u00f5es Pessoais foram coletadas.";
_maptexto.Put("Altera\u00e7\u00f5es e emendas",_xtexto);
_xtexto = "     Se voc\u00ea tiver d\u00favidas, preocupa\u00e7\u00f5es ou reclama\u00e7\u00f5es sobre esta Pol\u00edtica, as informa\u00e7\u00f5es que mantemos sobre voc\u00ea ou se desejar exercer seus direitos, recomendamos que voc\u00ea entre em contato conosco usando os detalhes abaixo:";
// The contact address is added on its own indented line between the two paragraphs.
_xtexto = _xtexto+"\n     "+_emailcontato;
_xtexto = _xtexto+"\n     Tentaremos resolver reclama\u00e7\u00f5es e disputas e faremos todos os esfor\u00e7os razo\u00e1veis \u200b\u200bpara honrar seu desejo de exercer seus direitos o mais r\u00e1pido poss\u00edvel e, em qualquer caso, dentro dos prazos previstos pelas leis de prote\u00e7\u00e3o de dados aplic\u00e1veis.";
_maptexto.Put("Entrando em contato conosco",_xtexto);
_xtexto = "     Voc\u00ea reconhece que leu esta Pol\u00edtica e concorda com todos os seus termos e condi\u00e7\u00f5es. Ao acessar e usar os Servi\u00e7os e App e enviar suas informa\u00e7\u00f5es, voc\u00ea concorda em ficar vinculado a esta Pol\u00edtica. Se voc\u00ea n\u00e3o concordar em cumprir os termos desta Pol\u00edtica, voc\u00ea n\u00e3o est\u00e1 autorizado a acessar ou usar o App e Servi\u00e7os.";
_maptexto.Put("Aceita\u00e7\u00e3o desta pol\u00edtica","     Voc\u00ea reconhece que leu esta Pol\u00edtica e concorda com todos os seus termos e condi\u00e7\u00f5es. Ao acessar e usar os Servi\u00e7os e App e enviar suas informa\u00e7\u00f5es, voc\u00ea concorda em ficar vinculado a esta Pol\u00edtica. Se voc\u00ea n\u00e3o concordar em cumprir os termos desta Pol\u00edtica, voc\u00ea n\u00e3o est\u00e1 autorizado a acessar ou usar o App e Servi\u00e7os.");
_roldantelacomtexto = new roldantelacomtexto();
// The text screen gets the same callback object that this flow replies to.
_roldantelacomtexto._initialize(_ba,_callback,"Pol\u00edtica de Privacidade",_maptexto);
// The bar takes _cordabarra, the value _chamasql also fills in when it is blank.
_roldantelacomtexto._setcor_ou_nome_imagem_da_barra(mostCurrent._funcoes._cordabarra);
if (true) break;

// Without the back button the screen asks for acceptance; with it, the screen is shown non-modal
// for reading only.
case 18:
this.state = 23;
if (Common.Not(_exibir_botao_voltar)) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_roldantelacomtexto._settexto_do_exibir_aceite("Eu aceito a Pol\u00edtica de Privacidade.");
 if (true) break;

case 22:
this.state = 23;
_roldantelacomtexto._setmoldal(false);
 if (true) break;

// The state is set to -1 before `_show` and to 24 after `WaitFor`, so the sub only continues once
// the answer arrives.
case 23:
this.state = -1;
_roldantelacomtexto._show();
// Waits for the screen's answer to _callback: an accepted policy is saved, then the answer goes on
// to _callback.
Common.WaitFor("close_telacomtexto", _ba, this, null);
this.state = 24;
return;

case 24:
this.state = -1;
// The event's first argument is the screen's answer array in the same two-element shape.
_retorno = (String[]) result[0];
// Only acceptance is saved. A refusal leaves the setting unchanged, so the screen appears again on
// the next call in accept mode.
if (_retorno[(int) (1)].equals("True")) mostCurrent._funcoes._savesetting(_ba,"Pol\u00edtica de Privacidade","Aceitou");
Common.CallSubDelayed2(_ba.processBA == null ? _ba : _ba.processBA,_callback,"Close_TelaComTexto",_retorno);
if (true) break;

default:
if (true) break;
            }
        }
    }
}

/**
 * Player profile as held in memory and mirrored in settings and the uploaded document. In
 * `_recordesgravar`, `Pontos` and `LevelAtual` keep their maximums, `MelhorTempo` keeps the
 * shortest "hh:mm:ss", `Wins` counts recorded games, and `DadoExtra` keeps the largest numeric
 * text.
 */
public static class _jogador{
public boolean IsInitialized;
public String ID_IMEI;
public int Numero;
public String Nome;
public int Pontos;
public int LevelAtual;
public int PontosBonus;
public int Wins;
public String DadoExtra;
public String MelhorTempo;
public String Local;
public String Data;
/**
 * Sets every field to empty text or zero and marks the record initialized; the shared `_player`
 * from `_process_globals` does not go through this.
 */
public void Initialize() {
IsInitialized = true;
ID_IMEI = "";
Numero = 0;
Nome = "";
Pontos = 0;
LevelAtual = 0;
PontosBonus = 0;
Wins = 0;
DadoExtra = "";
MelhorTempo = "";
Local = "";
Data = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
