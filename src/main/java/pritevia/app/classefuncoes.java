/*
 * Provides helpers shared by the app's screens. They write and read one configuration value in a
 * Firestore database through roldanfirestore, turn a latitude and longitude into an address map
 * with an HTTP geocoding request, and compare the installed version with the version scraped from
 * the store page. They also attach click listeners to promotion views and post SOAP requests built
 * from a Map. Each long-running helper is a ResumableSub state machine: its resume runs once at
 * start, and the runtime calls it again when the awaited event (complete, jobdone, msgbox_result)
 * fires. All helpers use the instance's ba, so _initialize must run first.
 */
package pritevia.app;

import Roldan.FunLibrary.funlibrary;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator so the runtime can offer sub calls by name to callSub, while the subs
 * themselves are found through the method table below.
 */
public class classefuncoes extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub name to Method table. It is static, so loadHtSubs fills it only for the first instance
     * and every later instance shares it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds this instance's ba only on the first call and reuses the shared sub table. It then
     * runs _class_globals: by reflection in shell mode, otherwise by raising the class_globals
     * event through ba.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "pritevia.app.classefuncoes");
            // htSubs is null only until the first instance loads it. After that, the BA
            // constructor above already receives the filled table.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", pritevia.app.classefuncoes.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * References to the app's other modules. Each starts as null and nothing in this class assigns
  * them, so the helpers below reach those modules through their static members.
  */
 public Common __c = null;
public dateutils _dateutils = null;
public funlibrary _funlibrary = null;
public pritevia.app.main _main = null;
public pritevia.app.frmpergunta _frmpergunta = null;
public pritevia.app.frmmeusgraficos _frmmeusgraficos = null;
public pritevia.app.frmtelarecords _frmtelarecords = null;
public pritevia.app.frmtelasobre _frmtelasobre = null;
public pritevia.app.funbanco _funbanco = null;
public pritevia.app.funcoes _funcoes = null;
public pritevia.app.funcoes_locais _funcoes_locais = null;
public pritevia.app.exemplos _exemplos = null;
public pritevia.app.funtelas _funtelas = null;
public pritevia.app.funpropagandas _funpropagandas = null;
public pritevia.app.starter _starter = null;
public pritevia.app.b4xpages _b4xpages = null;
public pritevia.app.b4xcollections _b4xcollections = null;
public pritevia.app.httputils2service _httputils2service = null;
/**
 * Must be called before any other helper, because each one passes ba to the runtime. Returns an
 * empty string because the sub has no result.
 */
public String _initialize(BA _ba) throws Exception {
innerInitialize(_ba);
return "";
}
/**
 * There are no class globals to set up, so this only returns.
 */
public String  _class_globals() throws Exception{
return "";
}
/**
 * Starts the write and returns at once. The caller gets no result, because the store's reply only
 * reaches the log.
 */
public void  _configuracaowebfirestore_gravar(String _firestore_database_name,String _nome_empresa,String _nome_app_sistema,String _documentid_imei_fone_email,String _nome_configuração,String _dado_da_configuração) throws Exception{
ResumableSub_ConfiguracaoWebFirestore_Gravar rsub = new ResumableSub_ConfiguracaoWebFirestore_Gravar(this,_firestore_database_name,_nome_empresa,_nome_app_sistema,_documentid_imei_fone_email,_nome_configuração,_dado_da_configuração);
rsub.resume(ba, null);
}
/**
 * State machine for the write. States 1 to 9 abort when the setting name or value is empty, 13 to
 * 27 fill in defaults for a blank database, company or app name, 30 sends the update, and 31 logs
 * the reply.
 */
public static class ResumableSub_ConfiguracaoWebFirestore_Gravar extends BA.ResumableSub {
public ResumableSub_ConfiguracaoWebFirestore_Gravar(pritevia.app.classefuncoes parent,String _firestore_database_name,String _nome_empresa,String _nome_app_sistema,String _documentid_imei_fone_email,String _nome_configuração,String _dado_da_configuração) {
this.parent = parent;
this._firestore_database_name = _firestore_database_name;
this._nome_empresa = _nome_empresa;
this._nome_app_sistema = _nome_app_sistema;
this._documentid_imei_fone_email = _documentid_imei_fone_email;
this._nome_configuração = _nome_configuração;
this._dado_da_configuração = _dado_da_configuração;
}
pritevia.app.classefuncoes parent;
String _firestore_database_name;
String _nome_empresa;
String _nome_app_sistema;
String _documentid_imei_fone_email;
String _nome_configuração;
String _dado_da_configuração;
/**
 * _map1 holds the document fields as {setting name: {"stringValue": value}}. With name cor and
 * value azul it is {cor: {stringValue: azul}}.
 */
Map _map1 = null;
roldanfirestore _roldanfirestore1 = null;
Map _mresponse = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// Every string argument must be non-null, because each check calls equals on it. An empty setting
// name ends the write. State 3 returns without waiting on any event, so resume is never called
// again.
if ((_nome_configuração).equals("")) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
// An empty value ends the write in the same way, through state 9, before any default is applied or
// any request is made.
if ((_dado_da_configuração).equals("")) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
return;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
// Only empty strings get defaults. Any other text, even spaces, is used as given in the document
// path.
if ((_firestore_database_name).equals("")) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
_firestore_database_name = "cadgeraln";
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 24;
if ((_nome_empresa).equals("")) { 
this.state = 21;
}
break;

case 21:
this.state = 24;
_nome_empresa = "Generica";
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 30;
if ((_nome_app_sistema).equals("")) { 
this.state = 27;
}
break;

case 27:
this.state = 30;
_nome_app_sistema = "Generico";
break;

case 30:
this.state = -1;
_map1 = new Map();
_map1.Initialize();
_map1.Put(_nome_configuração,Common.createMap(new Object[] {"stringValue",_dado_da_configuração}).getObject());
_roldanfirestore1 = new roldanfirestore();
_roldanfirestore1._initialize(ba,_firestore_database_name);
// The document path is Configurações-company/app/document id. With all defaults and id abc it
// becomes Configurações-Generica/Generico/abc. The setting name is also passed to _updatedocument
// with the field map, and WaitFor parks the machine in state 31 until the complete event delivers
// the response Map.
Common.WaitFor("complete", ba, this, _roldanfirestore1._updatedocument("Configurações-"+Common.SmartStringFormatter("",_nome_empresa)+"/"+Common.SmartStringFormatter("",_nome_app_sistema)+"/"+Common.SmartStringFormatter("",_documentid_imei_fone_email),_nome_configuração,_map1));
this.state = 31;
return;

case 31:
this.state = -1;
// The reply is written to the log only. It is not passed back to the caller or stored on the
// class.
_mresponse = (Map) result[0];
Common.LogImpl("334144273",BA.ObjectToString(_mresponse),0);
break;

            }
        }
    }
}
/**
 * Starts a read of one setting and returns at once. Like the write, its result is only logged.
 */
public void  _configuracaowebfirestore_ler(String _firestore_database_name,String _nome_empresa,String _nome_app_sistema,String _documentid_imei_fone_email,String _nome_configuração,String _dado_defaut_da_configuração) throws Exception{
ResumableSub_ConfiguracaoWebFirestore_Ler rsub = new ResumableSub_ConfiguracaoWebFirestore_Ler(this,_firestore_database_name,_nome_empresa,_nome_app_sistema,_documentid_imei_fone_email,_nome_configuração,_dado_defaut_da_configuração);
rsub.resume(ba, null);
}
/**
 * Has the same shape as the write machine, but without the value check. State 1 aborts on an empty
 * setting name, 7 to 21 apply the same three defaults, 24 requests the collection, and 25 logs the
 * reply.
 */
public static class ResumableSub_ConfiguracaoWebFirestore_Ler extends BA.ResumableSub {
public ResumableSub_ConfiguracaoWebFirestore_Ler(pritevia.app.classefuncoes parent,String _firestore_database_name,String _nome_empresa,String _nome_app_sistema,String _documentid_imei_fone_email,String _nome_configuração,String _dado_defaut_da_configuração) {
this.parent = parent;
this._firestore_database_name = _firestore_database_name;
this._nome_empresa = _nome_empresa;
this._nome_app_sistema = _nome_app_sistema;
this._documentid_imei_fone_email = _documentid_imei_fone_email;
this._nome_configuração = _nome_configuração;
this._dado_defaut_da_configuração = _dado_defaut_da_configuração;
}
pritevia.app.classefuncoes parent;
String _firestore_database_name;
String _nome_empresa;
String _nome_app_sistema;
String _documentid_imei_fone_email;
String _nome_configuração;
String _dado_defaut_da_configuração;
roldanfirestore _roldanfirestore1 = null;
Map _mresponse = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if ((_nome_configuração).equals("")) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
if ((_firestore_database_name).equals("")) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
_firestore_database_name = "cadgeraln";
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
if ((_nome_empresa).equals("")) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
_nome_empresa = "Generica";
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 24;
if ((_nome_app_sistema).equals("")) { 
this.state = 21;
}
break;

case 21:
this.state = 24;
_nome_app_sistema = "Generico";
break;

case 24:
this.state = -1;
_roldanfirestore1 = new roldanfirestore();
_roldanfirestore1._initialize(ba,_firestore_database_name);
Common.LogImpl("334209807",funcoes._nome_empresa,0);
// Here the setting name is a fourth path segment. With defaults, id abc and name cor,
// _getcollection is asked for Configurações-Generica/Generico/abc/cor.
Common.WaitFor("complete", ba, this, _roldanfirestore1._getcollection("Configurações-"+Common.SmartStringFormatter("",_nome_empresa)+"/"+Common.SmartStringFormatter("",_nome_app_sistema)+"/"+Common.SmartStringFormatter("",_documentid_imei_fone_email)+"/"+Common.SmartStringFormatter("",_nome_configuração)));
this.state = 25;
return;

case 25:
this.state = -1;
_mresponse = (Map) result[0];
Common.LogImpl("334209810",BA.ObjectToString(_mresponse),0);
break;

            }
        }
    }
}
/**
 * Attaches a click listener to the view held in _extrainfo. A tap then raises the Propaganda_Click
 * event on this instance's ba, which is handled by _propaganda_click.
 */
public String  _criar_propaganda_click(JavaObject _extrainfo) throws Exception{
Reflection _r = null;
Common.LogImpl("334340865","Entrou no Criar_Propaganda_Click",0);
_r = new Reflection();
// Target the view carried by the extra info
_r.Target = _extrainfo.getObject();
_r.SetOnClickListener(ba,"Propaganda_Click");
return "";
}
/**
 * Does the same wiring for a view passed as a ConcreteViewWrapper, routing taps to
 * Propaganda2_Click and so to _propaganda2_click.
 */
public String  _criar_propaganda2_click(ConcreteViewWrapper _extrainfo) throws Exception{
Reflection _r = null;
Common.LogImpl("334406401","Entrou no Criar_Propaganda2_Click",0);
_r = new Reflection();
// Target the view carried by the extra info
_r.Target = _extrainfo.getObject();
_r.SetOnClickListener(ba,"Propaganda2_Click");
return "";
}
/**
 * Runs the tap handling as a resumable sub, so the offline message box can be awaited without
 * blocking the caller.
 */
public void  _propaganda_click(final String _viewtag) throws Exception{
ResumableSub_Propaganda_Click rsub = new ResumableSub_Propaganda_Click(this,_viewtag);
rsub.resume(ba, null);
}
/**
 * State 0 logs the tag, 1 branches on connectivity, 3 opens the screen, 5 and 7 show the offline
 * message and wait for it, and 6 ends the machine.
 */
public static class ResumableSub_Propaganda_Click extends BA.ResumableSub {
public ResumableSub_Propaganda_Click(pritevia.app.classefuncoes parent,String _viewtag) {
this.parent = parent;
this._viewtag = _viewtag;
}
pritevia.app.classefuncoes parent;
String _viewtag;
int _iresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("334471938","Clicou no  Propaganda_Click  e o tag é: "+_viewtag,0);
break;

case 1:
this.state = 6;
// With a connection, the tag is passed to _chamaravalieme. Without one, a message box explains that the
// device is offline.
if (funcoes._isconnected(parent.getActivityBA())) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
funtelas._chamaravalieme(parent.getActivityBA(),_viewtag);
break;

case 5:
this.state = 6;
Common.MsgboxAsync(BA.ObjectToCharSequence("Você neste momento está sem conexão com a internet."+"\n"+"Se conecte e tente novamente."),BA.ObjectToCharSequence("Sem conexão"),ba);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 7;
return;

case 7:
this.state = 6;
_iresult = (Integer) result[0];
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
/**
 * This variant receives the view wrapper itself instead of a tag string.
 */
public void  _propaganda2_click(final ConcreteViewWrapper _viewtag) throws Exception{
ResumableSub_Propaganda2_Click rsub = new ResumableSub_Propaganda2_Click(this,_viewtag);
rsub.resume(ba, null);
}
public static class ResumableSub_Propaganda2_Click extends BA.ResumableSub {
public ResumableSub_Propaganda2_Click(pritevia.app.classefuncoes parent,ConcreteViewWrapper _viewtag) {
this.parent = parent;
this._viewtag = _viewtag;
}
pritevia.app.classefuncoes parent;
ConcreteViewWrapper _viewtag;
int _iresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("334537473",BA.ObjectToString(_viewtag),0);
break;

case 1:
this.state = 6;
if (funcoes._isconnected(parent.getActivityBA())) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// The value passed on is BA.ObjectToString of the wrapped object.
funtelas._chamaravalieme(parent.getActivityBA(),BA.ObjectToString(_viewtag.getObject()));
break;

case 5:
this.state = 6;
Common.MsgboxAsync(BA.ObjectToCharSequence("Você neste momento está sem conexão com a internet."+"\n"+"Se conecte e tente novamente."),BA.ObjectToCharSequence("Sem conexão"),ba);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 7;
return;

case 7:
this.state = 6;
_iresult = (Integer) result[0];
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Returns a ResumableSubWrapper so callers can Wait For the address Map. The first resume runs
 * before the wrapper is returned and stops at the first sleep or job wait.
 */
public Common.ResumableSubWrapper  _getendereco(String _latitude,String _longitude) throws Exception{
ResumableSub_GetEndereco rsub = new ResumableSub_GetEndereco(this,_latitude,_longitude);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The result Map has eight keys: EnderecoCompleto, Rua, Numero, Bairro, CEP, Pais, Cidade and UF.
 * Each value starts as an empty string and stays empty when the inputs are missing, the device is
 * offline or the request fails, but all eight keys are still put in state 12.
 */
public static class ResumableSub_GetEndereco extends BA.ResumableSub {
public ResumableSub_GetEndereco(pritevia.app.classefuncoes parent,String _latitude,String _longitude) {
this.parent = parent;
this._latitude = _latitude;
this._longitude = _longitude;
}
pritevia.app.classefuncoes parent;
String _latitude;
String _longitude;
Map _map1 = null;
String _xenderecocompleto = "";
String _xrua = "";
String _xnumero = "";
String _xbairro = "";
String _xcep = "";
String _xcidade = "";
String _xuf = "";
String _xpais = "";
httpjob _job = null;
String _stringxml = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("334275329","Inicio -> GetEndereco     =  "+_latitude+","+_longitude,0);
_map1 = new Map();
_map1.Initialize();
_xenderecocompleto = "";
_xrua = "";
_xnumero = "";
_xbairro = "";
_xcep = "";
_xcidade = "";
_xuf = "";
_xpais = "";
break;

case 1:
this.state = 12;
// Only the exact texts "" and "0" count as missing. A latitude of "0.0" is sent as a real
// coordinate.
if ((_latitude).equals("") || (_latitude).equals("0") || (_longitude).equals("") || (_longitude).equals("0") || Common.Not(funcoes._isconnected(parent.getActivityBA()))) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 12;
// Yields once with Sleep(0) before returning. The empty Map is then delivered after _getendereco
// has handed its wrapper back, instead of during the first resume call.
Common.Sleep(ba,this,0);
this.state = 13;
return;

case 13:
this.state = 12;
break;

case 5:
this.state = 6;
_job = new httpjob();
_job._initialize(ba,"GetAddress",parent);
// The coordinates go into the query as "lat,lng", and the key comes from funcoes._chavegoogleapi.
// The finished job comes back in state 14.
_job._download("https://maps.googleapis.com/maps/api/geocode/xml?address="+_latitude+","+_longitude+"&key="+funcoes._chavegoogleapi);
Common.WaitFor("jobdone", ba, this, _job);
this.state = 14;
return;

case 14:
this.state = 6;
_job = (httpjob) result[0];
break;

case 6:
this.state = 11;
if (_job._success) { 
this.state = 8;
}else {
this.state = 10;
}
break;

case 8:
this.state = 11;
// _stringxml keeps only the first result element, while the full formatted address is read from
// the whole reply.
_stringxml = funcoes._xml_pegasubclassedoxml(parent.getActivityBA(),_job._getstring(),"result");
_xenderecocompleto = funcoes._xml_pegasubclassedoxml(parent.getActivityBA(),_job._getstring(),"formatted_address");
// Each address component is read in turn, skipping past the previous one
_xnumero = funcoes._xml_pegasubclassedoxml(parent.getActivityBA(),_stringxml,"short_name");
// Each cut moves the start to 10 characters past the position _findposition reports for the
// closing tag. The components are assigned strictly by position: the 1st becomes Numero, then Rua,
// Bairro, Cidade, UF, Pais and, 7th, CEP.
_stringxml = _stringxml.substring(funcoes._findposition(parent.getActivityBA(),_stringxml,"</address_component>")+10);
_xrua = funcoes._xml_pegasubclassedoxml(parent.getActivityBA(),_stringxml,"short_name");
_stringxml = _stringxml.substring(funcoes._findposition(parent.getActivityBA(),_stringxml,"</address_component>")+10);
_xbairro = funcoes._xml_pegasubclassedoxml(parent.getActivityBA(),_stringxml,"short_name");
_stringxml = _stringxml.substring(funcoes._findposition(parent.getActivityBA(),_stringxml,"</address_component>")+10);
_xcidade = funcoes._xml_pegasubclassedoxml(parent.getActivityBA(),_stringxml,"short_name");
_stringxml = _stringxml.substring(funcoes._findposition(parent.getActivityBA(),_stringxml,"</address_component>")+10);
_xuf = funcoes._xml_pegasubclassedoxml(parent.getActivityBA(),_stringxml,"short_name");
_stringxml = _stringxml.substring(funcoes._findposition(parent.getActivityBA(),_stringxml,"</address_component>")+10);
_xpais = funcoes._xml_pegasubclassedoxml(parent.getActivityBA(),_stringxml,"short_name");
_stringxml = _stringxml.substring(funcoes._findposition(parent.getActivityBA(),_stringxml,"</address_component>")+10);
_xcep = funcoes._xml_pegasubclassedoxml(parent.getActivityBA(),_stringxml,"short_name");
break;

case 10:
this.state = 11;
Common.LogImpl("334275378","ERROo -> WS_Soap_Map Request GetEndereco   ERRO: "+_job._errormessage,-2471884);
break;

case 11:
this.state = 12;
// The job is released on both the success and failure paths. When the request was skipped, the
// flow goes from 13 to 12 and never reaches this state, so the null _job is not touched.
_job._release();
break;

case 12:
this.state = -1;
_map1.Put("EnderecoCompleto",_xenderecocompleto);
_map1.Put("Rua",_xrua);
_map1.Put("Numero",_xnumero);
_map1.Put("Bairro",_xbairro);
_map1.Put("CEP",_xcep);
_map1.Put("Pais",_xpais);
_map1.Put("Cidade",_xcidade);
_map1.Put("UF",_xuf);
Common.LogImpl("334275390","Retorno -> GetEndereco : "+BA.ObjectToString(_map1),0);
// Hands the Map to whoever waits on the wrapper returned by _getendereco.
Common.ReturnFromResumableSub(this, _map1);
return;

            }
        }
    }
}
/**
 * Empty subs named after the complete and jobdone events that the machines in this class wait for.
 */
public void  _complete(Map _response) throws Exception{
}
public void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Checks the store page for a newer version and may prompt the user to update. The wrapper
 * resolves to the scraped store version, to the installed version when the scraped text fails
 * _isnumber, or to "" when the download fails.
 */
public Common.ResumableSubWrapper  _verificaversaoplay(boolean _solicitar_atualizacao) throws Exception{
ResumableSub_VerificaVersaoPlay rsub = new ResumableSub_VerificaVersaoPlay(this,_solicitar_atualizacao);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * States 0 to 49 download and scrape the page, 21 to 27 read the installed version and settle the
 * store version, 28 to 50 compare them and run the weekly prompt, and 48 releases the job and
 * returns.
 */
public static class ResumableSub_VerificaVersaoPlay extends BA.ResumableSub {
public ResumableSub_VerificaVersaoPlay(pritevia.app.classefuncoes parent,boolean _solicitar_atualizacao) {
this.parent = parent;
this._solicitar_atualizacao = _solicitar_atualizacao;
}
pritevia.app.classefuncoes parent;
boolean _solicitar_atualizacao;
httpjob _job = null;
long _n = 0L;
long _m = 0L;
String _date1 = "";
PackageManagerWrapper _pm = null;
String _sourcetext1 = "";
String _versioninstalada = "";
String _versionplay = "";
int _weeknum = 0;
String _semanaverificada = "";
int _iresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_job = new httpjob();
_n = 0L;
_m = 0L;
_date1 = "";
_pm = new PackageManagerWrapper();
_sourcetext1 = "";
_versioninstalada = "";
_versionplay = "";
_job._initialize(ba,"",parent);
_job._download("https://play.google.com/store/apps/details?id="+B4AApplication.getPackageName());
Common.WaitFor("jobdone", ba, this, _job);
this.state = 49;
return;

case 49:
this.state = 1;
_job = (httpjob) result[0];
break;

case 1:
this.state = 48;
if (_job._success) { 
this.state = 3;
}else {
this.state = 47;
}
break;

case 3:
this.state = 4;
// The published version is scraped from the store page markup
_sourcetext1 = _job._getstring();
// The span marker is 20 characters long and the div marker 18, so the 20+ and 18+ put _n just past
// the marker found. When a marker is absent, indexOf gives -1 and _n becomes 19 or 17.
_n = 20+_sourcetext1.indexOf("<span class="+BA.ObjectToString(Common.Chr(34))+"htlgb"+BA.ObjectToString(Common.Chr(34))+">",0);
_n = 18+_sourcetext1.indexOf("<div class="+BA.ObjectToString(Common.Chr(34))+"IQ1z0d",(int) (_n));
_n = 20+_sourcetext1.indexOf("<span class="+BA.ObjectToString(Common.Chr(34))+"htlgb"+BA.ObjectToString(Common.Chr(34))+">",(int) (_n));
_m = _sourcetext1.indexOf("</span>",(int) (_n));
break;

case 4:
this.state = 9;
if (_m > _n) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
// _date1 is only taken when the closing span lies after _n. Otherwise it stays "".
_date1 = _sourcetext1.substring((int) (_n),(int) (_m));
break;

case 9:
this.state = 10;
// From the current position, six more span markers are skipped to reach the text that is read as
// the store version.
_n = 20+_sourcetext1.indexOf("<span class="+BA.ObjectToString(Common.Chr(34))+"htlgb"+BA.ObjectToString(Common.Chr(34))+">",(int) (_n));
_n = 20+_sourcetext1.indexOf("<span class="+BA.ObjectToString(Common.Chr(34))+"htlgb"+BA.ObjectToString(Common.Chr(34))+">",(int) (_n));
_n = 20+_sourcetext1.indexOf("<span class="+BA.ObjectToString(Common.Chr(34))+"htlgb"+BA.ObjectToString(Common.Chr(34))+">",(int) (_n));
_n = 20+_sourcetext1.indexOf("<span class="+BA.ObjectToString(Common.Chr(34))+"htlgb"+BA.ObjectToString(Common.Chr(34))+">",(int) (_n));
_n = 20+_sourcetext1.indexOf("<span class="+BA.ObjectToString(Common.Chr(34))+"htlgb"+BA.ObjectToString(Common.Chr(34))+">",(int) (_n));
_n = 20+_sourcetext1.indexOf("<span class="+BA.ObjectToString(Common.Chr(34))+"htlgb"+BA.ObjectToString(Common.Chr(34))+">",(int) (_n));
_m = _sourcetext1.indexOf("</span>",(int) (_n));
break;

case 10:
this.state = 21;
if (_m > _n) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_versionplay = _sourcetext1.substring((int) (_n),(int) (_m));
break;

case 13:
this.state = 20;
// When the text there is exactly "1+", the version is read again two span markers further on.
if ((_versionplay).equals("1+")) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_n = 20+_sourcetext1.indexOf("<span class="+BA.ObjectToString(Common.Chr(34))+"htlgb"+BA.ObjectToString(Common.Chr(34))+">",(int) (_n));
_n = 20+_sourcetext1.indexOf("<span class="+BA.ObjectToString(Common.Chr(34))+"htlgb"+BA.ObjectToString(Common.Chr(34))+">",(int) (_n));
_m = _sourcetext1.indexOf("</span>",(int) (_n));
break;

case 16:
this.state = 19;
if (_m > _n) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
_versionplay = _sourcetext1.substring((int) (_n),(int) (_m));
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 22;
_versioninstalada = _pm.GetVersionName(B4AApplication.getPackageName());
_versioninstalada = funcoes._removelistitems(parent.getActivityBA(),_versioninstalada,"(Beta)");
break;

case 22:
this.state = 27;
// A store version that fails _isnumber is replaced by the installed one. The comparison below then
// finds them equal and skips the prompt.
if (Common.Not(funcoes._isnumber(parent.getActivityBA(),_versionplay))) { 
this.state = 24;
}
break;

case 24:
this.state = 27;
_versionplay = _versioninstalada;
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 45;
// Both versions are compared as doubles, so installed 1.5 against store 1.6 leads to the prompt.
// Each string must parse as a number, or parseDouble throws and the sub ends with that exception.
if (Double.parseDouble(_versioninstalada)<Double.parseDouble(_versionplay)) { 
this.state = 30;
}
break;

case 30:
this.state = 31;
// The current week number is compared with the one saved under "Verificou a Semana". The prompt
// appears only when they differ.
_weeknum = (int) (Double.parseDouble(funcoes._weeknumber(parent.getActivityBA(),BA.NumberToString(DateTime.getNow()))));
_semanaverificada = BA.ObjectToString(funcoes._getsetting(parent.getActivityBA(),"Verificou a Semana",""));
break;

case 31:
this.state = 44;
if (!_semanaverificada.equals(BA.NumberToString(_weeknum))) { 
this.state = 33;
}
break;

case 33:
this.state = 34;
break;

case 34:
this.state = 39;
if ((funcoes._nome_sistema).equals("")) { 
this.state = 36;
}
break;

case 36:
this.state = 39;
// An empty app name is filled from the launcher label, cut by _substringsafe to the range 0 to 20,
// before it goes into the message.
funcoes._nome_sistema = funcoes._substringsafe(parent.getActivityBA(),B4AApplication.getLabelName(),0,20);
break;

case 39:
this.state = 40;
// Shows Sim and Não buttons with no icon, and the final false makes the box not cancelable. Only a
// positive answer opens the store screen, through _chamaravalieme with an empty tag.
Common.Msgbox2Async(BA.ObjectToCharSequence("Atualize o seu APP "+funcoes._nome_sistema+" AGORA.\nEssa atualização é muito necessária.\nDeseja atualizar agora?"),BA.ObjectToCharSequence("ATENÇÃO"),"Sim","","Não",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,false);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 50;
return;

case 50:
this.state = 40;
_iresult = (Integer) result[0];
break;

case 40:
this.state = 43;
if (_iresult==DialogResponse.POSITIVE) { 
this.state = 42;
}
break;

case 42:
this.state = 43;
funtelas._chamaravalieme(parent.getActivityBA(),"");
break;

case 43:
this.state = 44;
// The week is saved whatever button was pressed. Declining also stops the prompt until the week
// number changes.
funcoes._savesetting(parent.getActivityBA(),"Verificou a Semana",BA.NumberToString(_weeknum));
break;

case 44:
this.state = 45;
break;

case 45:
this.state = 48;
break;

case 47:
this.state = 48;
break;

case 48:
this.state = -1;
// The job is released after both download outcomes, before the version is returned.
_job._release();
Common.ReturnFromResumableSub(this, _versionplay);
return;

            }
        }
    }
}
/**
 * Empty sub named after the msgbox_result event that several machines here wait for.
 */
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Posts a SOAP request and reports the reply asynchronously. If the callback object has a
 * Close_WS_Soap_Map sub, that sub receives the reply text or "False". Nothing is returned to the
 * caller.
 */
public void  _ws_soap_map(Object _callback,String _ws_host_asmx,String _ws_soapaction,String _classe,Map _parametros,int _tempo_de_espera_da_resposta,boolean _exibirmensagemdosevidor) throws Exception{
ResumableSub_WS_Soap_Map rsub = new ResumableSub_WS_Soap_Map(this,_callback,_ws_host_asmx,_ws_soapaction,_classe,_parametros,_tempo_de_espera_da_resposta,_exibirmensagemdosevidor);
rsub.resume(ba, null);
}
/**
 * States 1 to 7 handle no connection or an empty action, 8 to 15 normalise the action URL, 16, 95,
 * 96 and 18 loop over _parametros, and 19 to 25 build and send the envelope. States 31 to 63 map
 * the reply, 64 to 98 show the message, 76 to 84 queue the offline send, and 85 to 93 call back.
 * Each try region sets catchState, so an exception jumps to its logging state.
 */
public static class ResumableSub_WS_Soap_Map extends BA.ResumableSub {
public ResumableSub_WS_Soap_Map(pritevia.app.classefuncoes parent,Object _callback,String _ws_host_asmx,String _ws_soapaction,String _classe,Map _parametros,int _tempo_de_espera_da_resposta,boolean _exibirmensagemdosevidor) {
this.parent = parent;
this._callback = _callback;
this._ws_host_asmx = _ws_host_asmx;
this._ws_soapaction = _ws_soapaction;
this._classe = _classe;
this._parametros = _parametros;
this._tempo_de_espera_da_resposta = _tempo_de_espera_da_resposta;
this._exibirmensagemdosevidor = _exibirmensagemdosevidor;
}
pritevia.app.classefuncoes parent;
Object _callback;
String _ws_host_asmx;
String _ws_soapaction;
String _classe;
Map _parametros;
int _tempo_de_espera_da_resposta;
boolean _exibirmensagemdosevidor;
/**
 * Hold the bounds of the parameter loop across the states that run it.
 */
int limit28;
int step28;
String _resposta = "";
httpjob _job = null;
String _requestsoapxml = "";
String[] _ws_soapaction_partes = null;
String[] _ws_host_asmx_partes = null;
String _xparametros = "";
int _i = 0;
String _ws_namespace = "";
int _iresult = 0;
String _xmsg = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("334013187","WS_Soap_Map: class = "+_classe,0);
Common.LogImpl("334013188","WS_Host_ASMX: = "+_ws_host_asmx,0);
Common.LogImpl("334013189","WS_SOAPAction: = "+_ws_soapaction,0);
_resposta = "";
_classe = _classe.trim();
break;

case 1:
this.state = 8;
// No connection, or an action of length zero, turns the reply into "False".
if (Common.Not(funcoes._isconnected(parent.getActivityBA())) || _ws_soapaction.length()==0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_resposta = "False";
break;

case 4:
this.state = 7;
if (Common.SubExists(ba,_callback,"Close_WS_Soap_Map")) { 
this.state = 6;
}
break;

case 6:
// When the callback has Close_WS_Soap_Map, it is called later with "False", and this return ends
// the sub because nothing is awaited. Without that sub, execution goes on to state 8 and the
// request is built and sent.
this.state = 7;
Common.CallSubDelayed2(ba,_callback,"Close_WS_Soap_Map",_resposta);
return;

case 7:
this.state = 8;
break;

case 8:
this.state = 15;
if (Common.Not(_ws_soapaction.endsWith("/"))) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
if (_ws_soapaction.endsWith(".asmx")) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_ws_soapaction = _ws_soapaction.substring(0,_ws_soapaction.length()-5);
break;

case 14:
this.state = 15;
_ws_soapaction = _ws_soapaction+"/";
break;

case 15:
this.state = 16;
// After the class is appended, _classe is reset and then taken from the last "/" segment of the
// action, GetX in the example.
_ws_soapaction = _ws_soapaction+_classe;
_requestsoapxml = "";
_classe = "";
_resposta = "";
_ws_soapaction_partes = new String[0];
Arrays.fill(_ws_soapaction_partes,"");
_xparametros = "";
_ws_soapaction_partes = funcoes._splittext(parent.getActivityBA(),_ws_soapaction,"/");
_ws_host_asmx_partes = funcoes._splittext(parent.getActivityBA(),_ws_host_asmx,"/");
// The method name is the last segment of the SOAP action
_classe = _ws_soapaction_partes[_ws_soapaction_partes.length-1];
break;

case 16:
this.state = 19;
this.step28 = 1;
// Loops i from 0 to size-1 with step 1. An empty map gives a limit of -1, so state 95 goes
// straight to 19 and _xparametros stays "".
this.limit28 = _parametros.getSize()-1;
_i = 0;
this.state = 95;
break;

case 18:
this.state = 96;
// Each entry becomes <key>value</key>, with &, < and > escaped in the value. The & is replaced
// first so that the entities added by the later replacements are not escaped again. For example,
// "a<b" becomes "a&lt;b".
_xparametros = _xparametros+"<"+BA.ObjectToString(_parametros.GetKeyAt(_i))+">"+BA.ObjectToString(_parametros.GetValueAt(_i)).replace("&","&amp;").replace("<","&lt;").replace(">","&gt;")+"</"+BA.ObjectToString(_parametros.GetKeyAt(_i))+">";
break;

case 19:
this.state = 20;
Common.LogImpl("334013230","WS_Soap_Map Parametros("+_classe+") = "+_xparametros,0);
_ws_namespace = funcoes._substringsafe(parent.getActivityBA(),_ws_soapaction,0,_ws_soapaction.length()-_classe.length());
_requestsoapxml = "<?xml version='1.0' encoding='utf-8'?><soap:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/'><soap:Body><"+_classe+" xmlns='"+_ws_namespace+"'>"+_xparametros+"</"+_classe+"></soap:Body></soap:Envelope>";
Common.LogImpl("334013242","WS_Soap_Map Request("+_classe+") = "+_requestsoapxml,0);
_job = new httpjob();
_job._initialize(ba,"",parent);
_job._poststring(_ws_host_asmx,_requestsoapxml);
_job._getrequest().SetContentType("text/xml; charset=utf-8");
// The Host header takes the third "/"-separated piece of the endpoint URL as returned by
// _splittext.
_job._getrequest().SetHeader("Host",_ws_host_asmx_partes[2]);
_job._getrequest().SetHeader("Content-Type","text/xml; charset=utf-8");
_job._getrequest().SetHeader("Content-Length",BA.NumberToString(_requestsoapxml.length()));
_job._getrequest().SetHeader("SOAPAction",_ws_soapaction);
break;

case 20:
this.state = 23;
// Zero keeps the request's default timeout. Any other value is passed to setTimeout.
if (_tempo_de_espera_da_resposta!=0) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
_job._getrequest().setTimeout(_tempo_de_espera_da_resposta);
break;

case 23:
this.state = 28;
// An exception while waiting for the job is logged in state 27, and execution still goes on to
// read _job in state 31.
this.catchState = 27;
this.state = 25;
break;

case 25:
this.state = 28;
this.catchState = 27;
Common.WaitFor("jobdone", ba, this, _job);
this.state = 97;
return;

case 97:
this.state = 28;
_job = (httpjob) result[0];
break;

case 27:
this.state = 28;
this.catchState = 0;
Common.LogImpl("334013263",BA.ObjectToString(Common.LastException(parent.getActivityBA())),0);
break;

case 28:
this.state = 76;
this.catchState = 0;
// From here, an exception jumps to state 75, which releases the job and logs it, skipping the
// message mapping.
this.catchState = 75;
this.state = 30;
break;

case 30:
this.state = 31;
this.catchState = 75;
break;

case 31:
this.state = 36;
if (_job._success) { 
this.state = 33;
}else {
this.state = 35;
}
break;

case 33:
this.state = 36;
// On success only the element named after the method is kept. On failure the error text becomes
// the reply, so the checks below can match it.
_resposta = funcoes._xml_pegaclassedoxml(parent.getActivityBA(),_job._getstring(),_classe);
break;

case 35:
this.state = 36;
_resposta = _job._errormessage;
Common.LogImpl("334013272","ERRO -> WS_Soap_Map Request("+_classe+")"+"\n"+"ERRO -> : "+_job._errormessage,-2471884);
break;

case 36:
this.state = 37;
Common.LogImpl("334013275","WS_Soap_Map Resposta("+_classe+") = "+_resposta,0);
_job._release();
_xmsg = "";
break;

case 37:
// Map known server and network errors to a user message
this.state = 64;
// Checks run from top to bottom and the first match wins. Each matched case sets a message and
// turns the reply into "False". A reply that matches none passes through unchanged, with no
// message.
if (funcoes._isblank(parent.getActivityBA(),_resposta)) { 
this.state = 39;
}else if(funcoes._findposition(parent.getActivityBA(),_resposta,"O servidor não reconheceu o valor do cabeçalho")>-1 || funcoes._findposition(parent.getActivityBA(),_resposta,"Server did not recognize the value of HTTP Header SOAPAction")>-1) { 
this.state = 41;
}else if(funcoes._findposition(parent.getActivityBA(),_resposta,"Failed to connect to")>-1 || funcoes._findposition(parent.getActivityBA(),_resposta,"403 Forbidden")>-1) { 
this.state = 43;
}else if(funcoes._findposition(parent.getActivityBA(),_resposta,"O servidor não pôde processar a solicitação.")>-1) { 
this.state = 45;
}else if(funcoes._findposition(parent.getActivityBA(),_resposta,"not permitted by network security policy")>-1) { 
this.state = 47;
}else if(funcoes._findposition(parent.getActivityBA(),_resposta,"SocketTimeoutException")>-1) { 
this.state = 49;
}else if(funcoes._findposition(parent.getActivityBA(),_resposta,"Bad Request")>-1) { 
this.state = 51;
}else if(funcoes._findposition(parent.getActivityBA(),_resposta,"UnknownHostException:")>-1) { 
this.state = 53;
}else if(funcoes._findposition(parent.getActivityBA(),_resposta,"Too many follow-up requests")>-1) { 
this.state = 55;
}else if(funcoes._findposition(parent.getActivityBA(),_resposta,"Internal server error")>-1 || funcoes._findposition(parent.getActivityBA(),_resposta,"HTTP verb used to access this page is not allowed.")>-1) { 
this.state = 57;
}else if(_resposta.equals("<Board />")) { 
this.state = 59;
}else if(_resposta.equals("")) { 
this.state = 61;
}else if(_resposta.equals("-1")) { 
this.state = 63;
}
break;

case 39:
this.state = 64;
_xmsg = "O servidor não está respondendo, aguarde um momento e tente novamente, se o problema continuar entre em contato via fone com a Central de Atendimentos da Empresa em que você é cadastrado.";
_resposta = "False";
break;

case 41:
this.state = 64;
_xmsg = "O servidor não reconheceu o valor do cabeçalho, Provavelmente o nome da Classe está errada."+"\n"+"Corrija o nome da classe e tente novamente.";
_resposta = "False";
break;

case 43:
this.state = 64;
_xmsg = "Você neste momento está sem conexão com a internet."+"\n"+"Se conecte e tente novamente.";
_resposta = "False";
break;

case 45:
this.state = 64;
_xmsg = "O servidor não pôde processar a solicitação, provavelmente um dos parâmetros está com o nome errado.."+"\n"+"Corrija o nome dos parameros e tente novamente.";
_resposta = "False";
break;

case 47:
this.state = 64;
_xmsg = "O servidor Ws não tem certificado, não é possível se conectar a um WS sem certificado, verifique e tente novamente.";
_resposta = "False";
break;

case 49:
this.state = 64;
_xmsg = "O servidor não está respondendo, aguarde um momento e tente novamente, se o problema continuar entre em contato via fone com a Central de Atendimentos da Empresa em que você é cadastrado.";
_resposta = "False";
break;

case 51:
this.state = 64;
_xmsg = "O servidor não pôde processar a solicitação, provavelmente um dos parâmetros está com ordem trocada.."+"\n"+"Corrija trocando a ordem dos parametros e tente novamente.";
_resposta = "False";
break;

case 53:
this.state = 64;
_xmsg = "Você neste momento está sem conexão com a internet."+"\n"+"Se conecte e tente novamente.";
_resposta = "False";
break;

case 55:
this.state = 64;
_xmsg = "Não ocorreu uma resposta do servidor."+"\n"+"Tente novamente.";
_resposta = "False";
break;

case 57:
this.state = 64;
_xmsg = "Host Não esta respondendo."+"\n"+"Tente novamente.";
_resposta = "False";
break;

case 59:
this.state = 64;
_xmsg = "Não existem dados para esta consulta"+"\n"+"Aguarde e tente novamente.";
_resposta = "False";
break;

case 61:
this.state = 64;
_xmsg = "Não foi possível efetuar a conexão"+"\n"+"Aguarde e tente novamente.";
_resposta = "False";
break;

case 63:
this.state = 64;
_xmsg = "Não foi possível processar a consulta"+"\n"+"Aguarde e tente novamente.";
_resposta = "False";
break;

case 64:
this.state = 73;
// The message is shown only when the caller asked for it and one of the cases above set a message.
if (_exibirmensagemdosevidor && !_xmsg.equals("")) { 
this.state = 66;
}
break;

case 66:
this.state = 67;
Common.LogImpl("334013336","Resposta da Solicitação = "+_xmsg,0);
break;

case 67:
this.state = 72;
// A failure while showing the box is logged in state 71, which sets catchState back to 75 so the
// outer handler covers the remaining states.
this.catchState = 71;
this.state = 69;
break;

case 69:
this.state = 72;
this.catchState = 71;
Common.MsgboxAsync(BA.ObjectToCharSequence(_xmsg),BA.ObjectToCharSequence("Resposta da Solicitação"),ba);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 98;
return;

case 98:
this.state = 72;
_iresult = (Integer) result[0];
break;

case 71:
this.state = 72;
this.catchState = 75;
Common.LogImpl("334013341",BA.ObjectToString(Common.LastException(parent.getActivityBA())),0);
break;

case 72:
this.state = 73;
this.catchState = 75;
break;

case 73:
this.state = 76;
break;

case 75:
this.state = 76;
this.catchState = 0;
// Reply handling that threw ends here, after which the flow still continues to the Starter step
// and the callback.
_job._release();
Common.LogImpl("334013346",BA.ObjectToString(Common.LastException(parent.getActivityBA())),0);
break;

case 76:
this.state = 85;
this.catchState = 0;
this.catchState = 84;
this.state = 78;
break;

case 78:
this.state = 79;
this.catchState = 84;
break;

case 79:
this.state = 82;
// After every request, whatever its outcome, the offline-data send is queued on Starter when
// _loadformclass returns true.
if (funcoes._loadformclass(parent.getActivityBA(),"Starter",false)) { 
this.state = 81;
}
break;

case 81:
this.state = 82;
// The Starter sub is queued with CallSubDelayed rather than called directly.
Common.CallSubDelayed(ba,"Starter","EnviarDadosOffLine");
break;

case 82:
this.state = 85;
break;

case 84:
this.state = 85;
this.catchState = 0;
Common.LogImpl("334013357",BA.ObjectToString(Common.LastException(parent.getActivityBA())),0);
break;

case 85:
this.state = 94;
this.catchState = 0;
this.catchState = 93;
this.state = 87;
break;

case 87:
this.state = 88;
this.catchState = 93;
break;

case 88:
this.state = 91;
// The callback receives the final reply: "False" for a mapped error, the extracted element, or an
// unmatched error text.
if (Common.SubExists(ba,_callback,"Close_WS_Soap_Map")) { 
this.state = 90;
}
break;

case 90:
this.state = 91;
Common.CallSubDelayed2(ba,_callback,"Close_WS_Soap_Map",_resposta);
break;

case 91:
this.state = 94;
break;

case 93:
this.state = 94;
this.catchState = 0;
Common.LogImpl("334013365",BA.ObjectToString(Common.LastException(parent.getActivityBA())),0);
break;

case 94:
this.state = -1;
this.catchState = 0;
break;

case 95:
this.state = 19;
// The test allows either step sign. With step28 fixed at 1, only the first half applies.
if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) this.state = 18;
break;

case 96:
this.state = 95;
_i = _i + step28;
break;

            }
        } catch (Exception e) {
            // With catchState 0, the exception propagates to the runtime. Otherwise the machine
            // jumps to the handler state and stores the exception, so LastException can log it
            // there.
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
        }
    }
}
/**
 * Records the sender, then reports every requested name as not found here.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
