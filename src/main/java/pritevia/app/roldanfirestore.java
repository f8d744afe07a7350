/*
 * Runs Firestore REST requests as resumable subs: each request method starts a state-machine
 * object that builds a URL from _database_name, sends one HTTP job and resumes when that job's
 * jobdone arrives. Every request except DeleteCollection passes the finished job to
 * _generateresult. That method parses the JSON, flattens typed field values through
 * _flattenfields, sets the shared _errorcode and _errormessage, and for listing replies advances
 * the shared paging state (_pagetokens, _nextpagetoken, _previouspagetoken, _currentpage).
 * _initialize has to run first, because it creates the BA the requests run on and initializes the
 * token list. All requests on one instance share these fields, and GetCollectionToSQL also copies
 * a fetched page into a local SQLite table.
 */
package pritevia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

// Small client for the Firestore REST API; results are returned as flattened maps
// and errors are reported through ErrorCode / ErrorMessage.
public class roldanfirestore extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: the sub lookup table is loaded from the class on the first
     * initialization and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, then runs _class_globals on every call,
     * through reflection in shell mode or by raising class_globals otherwise, so each _initialize
     * starts from reset fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "pritevia.app.roldanfirestore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", pritevia.app.roldanfirestore.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Lower-cased in _initialize and placed as the project segment of every request URL.
 */
public String _database_name = "";
/**
 * When non-empty, create, update and both delete requests send it as a Bearer Authorization
 * header; the read requests in this class never send it.
 */
public String _token = "";
/**
 * Set by _setprevious; GetCollectionToSQL reads it to request the earlier page, and the next
 * listing reply handled by _generateresult acts on it and clears it.
 */
public boolean _previous = false;
/**
 * Token used for each listing page fetched so far, oldest first; _class_globals creates the
 * wrapper but only _initialize initializes it.
 */
public anywheresoftware.b4a.objects.collections.List _pagetokens = null;
public String _orderby = "";
/**
 * Reset to 0 and empty at the start of every request, then set by _generateresult or by the
 * request's own checks.
 */
public int _errorcode = 0;
public String _errormessage = "";
/**
 * Sent as pageToken on the next listing; taken from each listing reply's nextPageToken and kept
 * unchanged when a reply has none.
 */
public String _nextpagetoken = "";
/**
 * Copied from _pagetokens in _generateresult; in this class it is only logged.
 */
public String _previouspagetoken = "";
/**
 * Sent as pageSize by GetDocument and GetCollectionToSQL; 20 after _initialize.
 */
public int _pagesize = 0;
/**
 * One-based number of the listing page last loaded, 0 before any listing.
 */
public int _currentpage = 0;
public b4a.example.dateutils _dateutils = null;
public Roldan.FunLibrary.funlibrary _funlibrary = null;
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
 * Resets every state field; the new _pagetokens list is not initialized yet, so a listing before
 * _initialize would fail on it.
 */
public String  _class_globals() throws Exception{
_database_name = "";
_token = "";
_previous = false;
_pagetokens = new anywheresoftware.b4a.objects.collections.List();
_orderby = "";
_errorcode = 0;
_errormessage = "";
_nextpagetoken = "";
_previouspagetoken = "";
_pagesize = 0;
_currentpage = 0;
return "";
}
/**
 * As with every request method here, the sub runs up to its first wait and the wrapper returned
 * lets the caller wait for the value passed to ReturnFromResumableSub.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _createdocument(String _collection,String _documentid,anywheresoftware.b4a.objects.collections.Map _fields) throws Exception{
ResumableSub_CreateDocument _rs = new ResumableSub_CreateDocument(this,_collection,_documentid,_fields);
_rs.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), _rs);
}
/**
 * Sends a DELETE on the collection path; what it resolves to is described in
 * ResumableSub_DeleteCollection.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _deletecollection(String _collection) throws Exception{
ResumableSub_DeleteCollection _rs = new ResumableSub_DeleteCollection(this,_collection);
_rs.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), _rs);
}
/**
 * Resolves to the _generateresult map of the DELETE reply, with ErrorCode set from that reply.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _deletedocument(String _collection,String _documentid) throws Exception{
ResumableSub_DeleteDocument _rs = new ResumableSub_DeleteDocument(this,_collection,_documentid);
_rs.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), _rs);
}
// Parses the response of a finished job, keeps the paging state up to date and
// returns the documents (keyed by document id) or the fields of a single document.
public anywheresoftware.b4a.objects.collections.Map  _generateresult(pritevia.app.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mresult = null;
String _json = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _xlist = null;
anywheresoftware.b4a.objects.collections.Map _xmap = null;
String _dname = "";
String[] _dparts = null;
int _i = 0;
int _size = 0;
__c.LogImpl("336241409",">>>>> ■■■ Entrou no ( GenerateResult() )■■■ <<<<<",__c.Colors.Yellow);
// An empty initialized map is the result whenever nothing replaces it, as in the 404 case below,
// which never reaches the parser.
_mresult = new anywheresoftware.b4a.objects.collections.Map();
_mresult.Initialize();
// Cleared here too, so the error fields describe only this reply.
_errorcode = (int) (0);
_errormessage = "";
if (_job._success==__c.True) { 
// The body has to be read before the _release call at the end of this method.
_json = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_json);
_mresult = _parser.NextObject();
// _pagetokens holds the token used to fetch each page shown so far, and its last entry belongs to
// the page just loaded. Example: after three pages it is ["", T1, T2] with _currentpage 3. A
// "previous" request made with T1 drops the last two entries, then T1 is appended, giving ["", T1]
// and a count of 2. A request made again with a token already held (the last page, which keeps its
// token) drops only that page's entry, so the entry and the count stay as they were. Only a
// listing moves them: a document's own reply (read, create, update) has a "name", and a delete is
// no download.
if (_job._jobname.equals("HTTP") && _mresult.ContainsKey((Object)("name")) == false) {
if (_previous) {
_pagetokens.RemoveAt((int) (_pagetokens.getSize()-1));
_pagetokens.RemoveAt((int) (_pagetokens.getSize()-1));
_currentpage = (int) (_currentpage-2);
_previous = __c.False;
 }else if(_pagetokens.IndexOf((Object)(_nextpagetoken))!=-1) { 
_pagetokens.RemoveAt((int) (_pagetokens.getSize()-1));
_currentpage = (int) (_currentpage-1);
 };
if (_pagetokens.getSize()>0) { 
_previouspagetoken = BA.ObjectToString(_pagetokens.Get((int) (_pagetokens.getSize()-1)));};
_pagetokens.Add((Object)(_nextpagetoken));
_currentpage = (int) (_currentpage+1);
if (_mresult.ContainsKey((Object)("nextPageToken"))) { 
_nextpagetoken = BA.ObjectToString(_mresult.Get((Object)("nextPageToken")));
 };
 };
// A listing reply becomes id -> flattened fields, e.g. a document .../documents/users/abc with
// fields {"n":{"stringValue":"x"}} becomes the entry abc -> {n: x}.
if (_mresult.ContainsKey((Object)("documents"))) { 
_xlist = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mresult.Get((Object)("documents"))));
// Clearing drops nextPageToken and every other top-level key, which is why the paging block above
// reads the token first.
_mresult.Clear();
_size = _xlist.getSize();
// _i is still 0 from its declaration, and this loop runs once per call, so it starts at the first
// document.
for (; _i < _size; _i++) {
_xmap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_xlist.Get(_i)));
// The name is read before _flattenfields runs, because flattening clears the map and removes name.
_dname = BA.ObjectToString(_xmap.Get((Object)("name")));
// Splitting projects/p/databases/(default)/documents/users/abc on "/" gives seven parts, and index
// 6 is abc.
_dparts = __c.Regex.Split("/",_dname);
// A document without fields keeps its raw map, with name and the other top-level keys, as its
// value.
if (_xmap.ContainsKey((Object)("fields"))==__c.True) { 
_xmap = _flattenfields(_xmap);
 };
// the last segment of ".../documents/<collection>/<id>" is the document id
_mresult.Put((Object)(_dparts[6]),_xmap.getObject());
 }
 }else if(_mresult.ContainsKey((Object)("fields"))) { 
// A single-document reply, as from read, create or update, is flattened in place into field name
// -> value.
_mresult = _flattenfields(_mresult);
 };
// When the result holds a key named Collection, its value, taken as a map, becomes the whole
// result.
if (_mresult.ContainsKey((Object)("Collection"))) { 
_mresult = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mresult.Get((Object)("Collection"))));
 };
 }else {
// On failure the job's error message is handled as the reply body.
_json = _job._errormessage;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_json);
try {
// Both text checks look at the raw message before any JSON parsing is tried.
if (_json.contains("INVALID_ARGUMENT")) { 
_errorcode = (int) (1033);
_errormessage = "DocumentId no records";
 };
// The 404 text is matched before parsing, so such a body never reaches the JSON parser and the
// result stays empty.
if (_json.contains("Error 404 (Not Found)")) { 
_errorcode = (int) (404);
_errormessage = "Error 404 (Not Found)";
 }else {
_mresult = _parser.NextObject();
// An error reply nests its details in an error object; those entries become the returned map, so
// callers receive them instead of documents.
if (_mresult.ContainsKey((Object)("error"))) { 
_mresult = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mresult.Get((Object)("error"))));};
// A non-empty error object supplies code and message; an empty one falls back to code 1 with the
// job's own message.
if (_mresult.getSize()>0) { 
_errorcode = (int) (BA.ObjectToNumber(_mresult.Get((Object)("code"))));
_errormessage = BA.ObjectToString(_mresult.Get((Object)("message")));
 }else {
_errorcode = (int) (1);
_errormessage = _job._errormessage;
 };
 };
 } 
       catch (Exception e) {
			// Any parse failure, e.g. a body that is not JSON, ends with an empty result, code 1
			// and the text Not found.
			ba.setLastException(e);
_mresult = new anywheresoftware.b4a.objects.collections.Map();
_mresult.Initialize();
_errorcode = (int) (1);
_errormessage = "Not found";
__c.LogImpl("336241513",BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
 };
// The job is released here, so callers of _generateresult must not read it afterwards.
_job._release();
return _mresult;
}
/**
 * Resolves to the id -> fields map of one listing page; its sub adds the 1033 and 1034 checks.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getcollection(String _collection) throws Exception{
ResumableSub_GetCollection _rs = new ResumableSub_GetCollection(this,_collection);
_rs.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), _rs);
}
/**
 * Resolves to the open SQL object after one listing page is copied into a local table.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getcollectiontosql(String _collection) throws Exception{
ResumableSub_GetCollectionToSQL _rs = new ResumableSub_GetCollectionToSQL(this,_collection);
_rs.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), _rs);
}
/**
 * Resolves to the flattened fields of one document; paging parameters are added to its URL.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getdocument(String _collection,String _documentid) throws Exception{
ResumableSub_GetDocument _rs = new ResumableSub_GetDocument(this,_collection,_documentid);
_rs.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), _rs);
}
/**
 * The field name is appended as one more path segment; resolves to the _generateresult map of that
 * download.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getfield(String _collection,String _documentid,String _field) throws Exception{
ResumableSub_GetField _rs = new ResumableSub_GetField(this,_collection,_documentid,_field);
_rs.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), _rs);
}
/**
 * Resolves to a list holding the keys of the root listing's result map.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getlistcollectionid() throws Exception{
ResumableSub_GetListCollectionId _rs = new ResumableSub_GetListCollectionId(this);
_rs.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), _rs);
}
/**
 * Resolves to a list holding the keys of one collection listing, the document ids when the request
 * succeeds.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getlistdocumentid(String _collection) throws Exception{
ResumableSub_GetListDocumentId _rs = new ResumableSub_GetListDocumentId(this,_collection);
_rs.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), _rs);
}
/**
 * Has to run before any request, because it sets up ba and initializes _pagetokens; the database
 * argument becomes the lower-cased project id in URLs.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _database) throws Exception{
innerInitialize(_ba);
__c.LogImpl("335323905","RoldanFirestore Initialized DB "+_database,0);
_database_name = _database.toLowerCase();
_token = "";
_nextpagetoken = "";
_pagesize = (int) (20);
_errorcode = (int) (0);
_orderby = "";
_pagetokens.Initialize();
return "";
}
/**
 * GetCollectionToSQL reads the flag to pick the earlier token, but any listing reply handled by
 * _generateresult acts on it and clears it.
 */
public String  _setprevious(boolean _value) throws Exception{
__c.LogImpl("335520513","Informed Previous = "+BA.ObjectToString(_value),0);
_previous = _value;
return "";
}
/**
 * The value is appended unencoded as &orderBy= by GetDocument and GetCollectionToSQL only.
 */
public String  _setorderby(String _value) throws Exception{
__c.LogImpl("335454977","RoldanFirestore OrderBy = "+_value,0);
_orderby = _value;
return "";
}
// Replaces the "fields" entry of a Firestore document by plain name/value pairs
// (only string and integer values are kept).
public anywheresoftware.b4a.objects.collections.Map  _flattenfields(anywheresoftware.b4a.objects.collections.Map _xmap) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mitem = null;
BA.IterableList _xlist = null;
int _i = 0;
int _size = 0;
String _xfield = "";
anywheresoftware.b4a.objects.collections.Map _xmapvalue = null;
// A map without fields is returned untouched.
if (_xmap.ContainsKey((Object)("fields"))) { 
_mitem = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_xmap.Get((Object)("fields"))));
// The same map is cleared and refilled, so the caller's map changes in place and loses name and
// its other top-level keys.
_xmap.Clear();
_xlist = _mitem.Keys();
_size = _xlist.getSize();
for (_i = 0; _i < _size; _i++) {
_xfield = BA.ObjectToString(_xlist.Get(_i));
_xmapvalue = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mitem.Get((Object)(_xfield))));
// Example: {"title":{"stringValue":"Hi"},"ok":{"booleanValue":true}} yields {title: Hi}, and the
// boolean field is dropped.
if (_xmapvalue.ContainsKey((Object)("stringValue"))) { 
_xmap.Put((Object)(_xfield),_xmapvalue.Get((Object)("stringValue")));}
else if(_xmapvalue.ContainsKey((Object)("integerValue"))) { 
_xmap.Put((Object)(_xfield),_xmapvalue.Get((Object)("integerValue")));};
 }
 };
return _xmap;
}
/**
 * The token is kept as given and sent only by the write and delete requests.
 */
public String  _settoken(String _value) throws Exception{
__c.LogImpl("335389441","Informed Token",0);
_token = _value;
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _updatedocument(String _collection,String _documentid,anywheresoftware.b4a.objects.collections.Map _fields) throws Exception{
ResumableSub_UpdateDocument _rs = new ResumableSub_UpdateDocument(this,_collection,_documentid,_fields);
_rs.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), _rs);
}
/**
 * Stores the sender and reports every sub name as not found.
 */
@Override
public Object callSub(String subName, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _globals() throws Exception{
return "";
}
/**
 * Double-quotes a column name and doubles any inner quote, e.g. a"b becomes "a""b", so field names
 * can be used as SQLite identifiers.
 */
private static String quoteIdentifier(String name) {
return "\"" + name.replace("\"", "\"\"") + "\"";
}
public void  _jobdone(pritevia.app.httpjob _job) throws Exception{
}
/**
 * State 0 builds a PATCH request, states 1 and 3 add the Bearer header only when a token is set,
 * state 4 waits for the job and state 5 returns the parsed reply.
 */
public static class ResumableSub_UpdateDocument extends BA.ResumableSub {
public ResumableSub_UpdateDocument(pritevia.app.roldanfirestore parent,String _collection,String _documentid,anywheresoftware.b4a.objects.collections.Map _fields) {
this.parent = parent;
this._collection = _collection;
this._documentid = _documentid;
this._fields = _fields;
}
String _link = "";
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
pritevia.app.httpjob _j = null;
roldanfirestore parent;
String _collection;
String _documentid;
anywheresoftware.b4a.objects.collections.Map _fields;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("336175873","Entrou no UpdateDocument: "+_collection+"/"+_documentid,0);
parent._errorcode = (int) (0);
parent._errormessage = "";
// The URL addresses one document:
// projects/<database>/databases/(default)/documents/<collection>/<id>.
_link = ("https://firestore.googleapis.com/v1/projects/"+parent.__c.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+parent.__c.SmartStringFormatter("",(Object)(_collection))+"/"+parent.__c.SmartStringFormatter("",(Object)(_documentid)));
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// The field map goes into the body unchanged as {"fields": ...}; no typed-value conversion like
// the reverse of _flattenfields is done.
_json.Initialize(parent.__c.createMap(new Object[]{(Object)("fields"),(Object)(_fields.getObject())}));
_j = new pritevia.app.httpjob();
// The empty job name keeps _generateresult from treating the reply as a listing, so the paging
// state stays as it was.
_j._initialize(ba,"",parent);
_j._patchstring(_link,_json.ToString());
break;

case 1:
this.state = 4;
if ((parent._token).equals("") == false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_j._getrequest().SetHeader("Authorization","Bearer "+parent._token);
break;

case 4:
this.state = -1;
// After the content type is set, WaitFor hands control back, and resume is called again in state 5
// with the finished job in result[0].
_j._getrequest().SetContentType("application/json");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 5;
return;

case 5:
this.state = -1;
_j = (pritevia.app.httpjob) result[0];
parent.__c.ReturnFromResumableSub(this,parent._generateresult(_j));
return;

            }
        }
    }
}
/**
 * A single download with no query parameters and no Authorization header, resolving to the parsed
 * reply.
 */
public static class ResumableSub_GetField extends BA.ResumableSub {
public ResumableSub_GetField(pritevia.app.roldanfirestore parent,String _collection,String _documentid,String _field) {
this.parent = parent;
this._collection = _collection;
this._documentid = _documentid;
this._field = _field;
}
String _link = "";
pritevia.app.httpjob _okhttp = null;
pritevia.app.httpjob _j = null;
roldanfirestore parent;
String _collection;
String _documentid;
String _field;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
parent.__c.LogImpl("335913729","getField",0);
parent._errorcode = (int) (0);
parent._errormessage = "";
_link = ("https://firestore.googleapis.com/v1/projects/"+parent.__c.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+parent.__c.SmartStringFormatter("",(Object)(_collection))+"/"+parent.__c.SmartStringFormatter("",(Object)(_documentid))+"/"+parent.__c.SmartStringFormatter("",(Object)(_field)));
_okhttp = new pritevia.app.httpjob();
// The HTTP job name lets _generateresult check this reply for a listing.
_okhttp._initialize(ba,"HTTP",parent);
_okhttp._download(_link);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_okhttp));
this.state = 1;
return;

case 1:
this.state = -1;
_j = (pritevia.app.httpjob) result[0];
parent.__c.ReturnFromResumableSub(this,parent._generateresult(_j));
return;

            }
        }
    }
}
/**
 * Downloads the collection listing without pageSize or pageToken and copies the keys of the
 * _generateresult map into a new list.
 */
public static class ResumableSub_GetListDocumentId extends BA.ResumableSub {
public ResumableSub_GetListDocumentId(pritevia.app.roldanfirestore parent,String _collection) {
this.parent = parent;
this._collection = _collection;
}
BA.IterableList group13;
int groupLen13;
int index13;
String _link = "";
pritevia.app.httpjob _okhttp = null;
pritevia.app.httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _mapgenerateresult = null;
anywheresoftware.b4a.objects.collections.List _document = null;
String _xdocument = "";
roldanfirestore parent;
String _collection;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("335717121","GetListDocumentId",0);
parent._errorcode = (int) (0);
parent._errormessage = "";
_link = ("https://firestore.googleapis.com/v1/projects/"+parent.__c.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+parent.__c.SmartStringFormatter("",(Object)(_collection)));
_okhttp = new pritevia.app.httpjob();
_okhttp._initialize(ba,"HTTP",parent);
_okhttp._download(_link);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_okhttp));
this.state = 9;
return;

case 1:
this.state = 8;
// An empty result skips the loop, so the awaited list is initialized but empty.
if (_mapgenerateresult.getSize()>0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
// For a successful listing the keys are document ids; after a failure they are the error object's
// entries, and ErrorCode tells the two apart.
group13 = _mapgenerateresult.Keys();
index13 = 0;
groupLen13 = group13.getSize();
this.state = 10;
break;

case 6:
this.state = 11;
_document.Add((Object)(_xdocument));
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,_document);
return;

case 9:
this.state = 1;
_j = (pritevia.app.httpjob) result[0];
_mapgenerateresult = new anywheresoftware.b4a.objects.collections.Map();
// The reply still moves the shared paging state, because the job is named HTTP and a listing reply
// has no name.
_mapgenerateresult = parent._generateresult(_j);
_document = new anywheresoftware.b4a.objects.collections.List();
_document.Initialize();
break;

case 10:
this.state = 7;
if (index13 < groupLen13) {
this.state = 6;
_xdocument = BA.ObjectToString(group13.Get(index13));}
break;

case 11:
this.state = 10;
index13++;
break;

            }
        }
    }
}
/**
 * Follows the same flow as GetListDocumentId, but downloads the database's documents/ root path.
 */
public static class ResumableSub_GetListCollectionId extends BA.ResumableSub {
public ResumableSub_GetListCollectionId(pritevia.app.roldanfirestore parent) {
this.parent = parent;
}
BA.IterableList group14;
int groupLen14;
int index14;
String _link = "";
pritevia.app.httpjob _okhttp = null;
pritevia.app.httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _mapgenerateresult = null;
anywheresoftware.b4a.objects.collections.List _document = null;
String _xdocument = "";
roldanfirestore parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("335782657","GetListCollectionId",0);
parent._errorcode = (int) (0);
parent._errormessage = "";
_link = ("https://firestore.googleapis.com/v1/projects/"+parent.__c.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/");
parent.__c.LogImpl("335782672",_link,0);
_okhttp = new pritevia.app.httpjob();
_okhttp._initialize(ba,"HTTP",parent);
_okhttp._download(_link);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_okhttp));
this.state = 9;
return;

case 1:
this.state = 8;
if (_mapgenerateresult.getSize()>0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
group14 = _mapgenerateresult.Keys();
index14 = 0;
groupLen14 = group14.getSize();
this.state = 10;
break;

case 6:
this.state = 11;
_document.Add((Object)(_xdocument));
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,_document);
return;

case 9:
this.state = 1;
_j = (pritevia.app.httpjob) result[0];
_mapgenerateresult = new anywheresoftware.b4a.objects.collections.Map();
_mapgenerateresult = parent._generateresult(_j);
_document = new anywheresoftware.b4a.objects.collections.List();
_document.Initialize();
break;

case 10:
this.state = 7;
if (index14 < groupLen14) {
this.state = 6;
_xdocument = BA.ObjectToString(group14.Get(index14));}
break;

case 11:
this.state = 10;
index14++;
break;

            }
        }
    }
}
/**
 * Builds a query from page size, order and the held page token, appends it to a single-document
 * URL and resolves to the flattened reply.
 */
public static class ResumableSub_GetDocument extends BA.ResumableSub {
public ResumableSub_GetDocument(pritevia.app.roldanfirestore parent,String _collection,String _documentid) {
this.parent = parent;
this._collection = _collection;
this._documentid = _documentid;
}
String _stringparamentros = "";
String _link = "";
pritevia.app.httpjob _okhttp = null;
pritevia.app.httpjob _j = null;
roldanfirestore parent;
String _collection;
String _documentid;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("335651585",">>>>> ■■■ Entrou no ( getDocument(Collection) "+_collection+" - DocumentId:"+_documentid+" ■■■ <<<<<",parent.__c.Colors.Yellow);
// Example: page size 20, orderBy name and token T2 give ?pageSize=20&orderBy=name&pageToken=T2.
_stringparamentros = "?pageSize="+BA.NumberToString(parent._pagesize);
break;

case 1:
this.state = 4;
if ((parent._orderby).equals("") == false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_stringparamentros = _stringparamentros+"&orderBy="+parent._orderby;
break;

case 4:
this.state = 5;
parent.__c.LogImpl("335651592","PreviousPageToken="+parent._previouspagetoken,0);
parent.__c.LogImpl("335651593","NextPageToken="+parent._nextpagetoken,0);
break;

case 5:
this.state = 8;
// The token is added only when one is held; _previous is not read here.
if ((parent._nextpagetoken).equals("") == false) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
_stringparamentros = _stringparamentros+"&pageToken="+parent._nextpagetoken;
break;

case 8:
this.state = -1;
parent._errorcode = (int) (0);
parent._errormessage = "";
_link = ("https://firestore.googleapis.com/v1/projects/"+parent.__c.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+parent.__c.SmartStringFormatter("",(Object)(_collection))+"/"+parent.__c.SmartStringFormatter("",(Object)(_documentid))+parent.__c.SmartStringFormatter("",(Object)(_stringparamentros)));
_okhttp = new pritevia.app.httpjob();
_okhttp._initialize(ba,"HTTP",parent);
_okhttp._download(_link);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_okhttp));
this.state = 9;
return;

case 9:
this.state = -1;
_j = (pritevia.app.httpjob) result[0];
parent.__c.ReturnFromResumableSub(this,parent._generateresult(_j));
return;

            }
        }
    }
}
// Downloads a page of a collection and stores it in a local SQLite table named after the collection.
public static class ResumableSub_GetCollectionToSQL extends BA.ResumableSub {
public ResumableSub_GetCollectionToSQL(pritevia.app.roldanfirestore parent,String _collection) {
this.parent = parent;
this._collection = _collection;
}
/**
 * Cursor over the first document's keys, used to build the column list.
 */
BA.IterableList group35;
/**
 * Cursor over document ids, with one INSERT per document.
 */
BA.IterableList group53;
/**
 * Cursor over the column names for the current document.
 */
BA.IterableList group57;
int groupLen35;
int groupLen53;
int groupLen57;
int index35;
int index53;
int index57;
String _stringparamentros = "";
String _link = "";
pritevia.app.httpjob _okhttp = null;
pritevia.app.httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _mapgenerateresult = null;
String _nomebanco = "";
anywheresoftware.b4a.sql.SQL _sql1 = null;
String _sdados = "";
/**
 * Column names taken from the first document and reused for every row.
 */
anywheresoftware.b4a.objects.collections.List _listcampos = null;
/**
 * Values bound to one INSERT, with the document id first.
 */
anywheresoftware.b4a.objects.collections.List _listvalores = null;
anywheresoftware.b4a.objects.collections.Map _xitemmap = null;
String _scampos = "";
String _xnomecampo = "";
String _keydocument = "";
anywheresoftware.b4a.objects.collections.Map _documentfields = null;
String _scampo = "";
roldanfirestore parent;
String _collection;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
 try {
    while (true) {
        switch (state) {
case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent._errorcode = (int) (0);
parent._errormessage = "";
_stringparamentros = "?pageSize="+BA.NumberToString(parent._pagesize);
break;

case 1:
this.state = 4;
if ((parent._orderby).equals("") == false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_stringparamentros = _stringparamentros+"&orderBy="+parent._orderby;
break;

case 4:
this.state = 5;
parent.__c.LogImpl("335848227","PreviousPageToken = "+parent._previouspagetoken,0);
parent.__c.LogImpl("335848228","NextPageToken = "+parent._nextpagetoken,0);
break;

case 5:
this.state = 8;
if (parent._previous) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
// Going back reuses the token before the current page's; e.g. with ["", T1, T2] it picks T1, and
// _generateresult then drops two entries and appends T1 again.
parent._nextpagetoken = BA.ObjectToString(parent._pagetokens.Get((int) (parent._pagetokens.getSize()-2)));
break;

case 8:
this.state = 11;
if ((parent._nextpagetoken).equals("") == false) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
_stringparamentros = _stringparamentros+"&pageToken="+parent._nextpagetoken;
break;

case 11:
this.state = 12;
// Collection listing URL followed by the query built above.
_link = ("https://firestore.googleapis.com/v1beta1/projects/"+parent.__c.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+parent.__c.SmartStringFormatter("",(Object)(_collection))+parent.__c.SmartStringFormatter("",(Object)(_stringparamentros)));
_okhttp = new pritevia.app.httpjob();
_okhttp._initialize(ba,"HTTP",parent);
_okhttp._download(_link);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_okhttp));
this.state = 52;
return;

case 12:
this.state = 15;
// An empty page ends the sub at once with 1034; the database opened earlier is returned all the
// same.
if (_mapgenerateresult.getSize()==0) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
parent._errorcode = (int) (1034);
parent._errormessage = "DocumentId no records";
parent.__c.ReturnFromResumableSub(this,_sql1);
return;

case 15:
this.state = 16;
_xitemmap = new anywheresoftware.b4a.objects.collections.Map();
// Columns come only from the first document's keys, e.g. {name, age} gives DocumentId TEXT, "name"
// TEXT, "age" TEXT, after the trailing comma is cut.
_xitemmap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mapgenerateresult.GetValueAt((int) (0))));
_scampos = "DocumentId TEXT,";
break;

case 16:
this.state = 19;
group35 = _xitemmap.Keys();
index35 = 0;
groupLen35 = group35.getSize();
this.state = 53;
break;

case 18:
this.state = 54;
_listcampos.Add((Object)(_xnomecampo));
_scampos = _scampos+" "+quoteIdentifier(parent.__c.SmartStringFormatter("",(Object)(_xnomecampo)))+" TEXT,";
break;

case 19:
this.state = 20;
// Removes the comma left after the last column.
_scampos = _scampos.substring((int) (0),(int) (_scampos.length()-1));
break;

case 20:
this.state = 25;
// Setting catchState makes an exception in the next state resume at state 24 instead of leaving
// the sub.
this.catchState = 24;
this.state = 22;
break;

case 22:
this.state = 25;
this.catchState = 24;
// Dropping the table means each call holds only the page just fetched; a failure here is only
// logged, and the sub carries on.
_sql1.ExecNonQuery("DROP TABLE If Exists '"+parent.__c.SmartStringFormatter("",(Object)(_collection)).replace("'","''")+"'");
break;

case 24:
this.state = 25;
this.catchState = 0;
parent.__c.LogImpl("335848319",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
break;

case 25:
this.state = 30;
this.catchState = 0;
this.catchState = 29;
this.state = 27;
break;

case 27:
this.state = 30;
this.catchState = 29;
// If CREATE fails, state 29 ends the sub with 1035 and returns the open database.
_sql1.ExecNonQuery("CREATE TABLE '"+parent.__c.SmartStringFormatter("",(Object)(_collection)).replace("'","''")+"'("+parent.__c.SmartStringFormatter("",(Object)(_scampos))+")");
break;

case 29:
this.state = 30;
this.catchState = 0;
parent._errorcode = (int) (1035);
parent._errormessage = "DocumentId no records";
parent.__c.ReturnFromResumableSub(this,_sql1);
return;

case 30:
this.state = 51;
this.catchState = 0;
if (_mapgenerateresult.getSize()>0) { 
this.state = 32;
}
break;

case 32:
this.state = 33;
break;

case 33:
this.state = 50;
group53 = _mapgenerateresult.Keys();
index53 = 0;
groupLen53 = group53.getSize();
this.state = 55;
break;

case 35:
this.state = 36;
_documentfields = new anywheresoftware.b4a.objects.collections.Map();
// Each document's values are looked up by the column names taken from the first document.
_documentfields = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mapgenerateresult.Get((Object)(_keydocument))));
// values are bound as parameters of the INSERT
_sdados = "?,";
_listvalores = new anywheresoftware.b4a.objects.collections.List();
_listvalores.Initialize();
_listvalores.Add((Object)(_keydocument));
// The column and placeholder lists restart for every row.
_scampos = "DocumentId,";
break;

case 36:
this.state = 43;
group57 = _listcampos;
index57 = 0;
groupLen57 = group57.getSize();
this.state = 57;
break;

case 38:
this.state = 39;
break;

case 39:
this.state = 42;
// A column this document lacks is left out of both lists, so it stays NULL; a field missing from
// the first document is never stored.
if (_documentfields.ContainsKey((Object)(_scampo))) { 
this.state = 41;
}
break;

case 41:
this.state = 42;
_sdados = _sdados+" ?,";
// Every value is stored in its string form.
_listvalores.Add((Object)(parent.__c.SmartStringFormatter("",_documentfields.Get((Object)(_scampo)))));
_scampos = _scampos+" "+quoteIdentifier(parent.__c.SmartStringFormatter("",(Object)(_scampo)))+",";
break;

case 42:
this.state = 58;
break;

case 43:
this.state = 44;
// Trailing commas are cut, e.g. "?, ?," becomes "?, ?" and DocumentId, "name", becomes DocumentId,
// "name".
_sdados = _sdados.substring((int) (0),(int) (_sdados.length()-1));
_scampos = _scampos.substring((int) (0),(int) (_scampos.length()-1));
break;

case 44:
this.state = 49;
this.catchState = 48;
this.state = 46;
break;

case 46:
this.state = 49;
this.catchState = 48;
// A failing INSERT is logged at state 48, and the loop moves on to the next document.
_sql1.ExecNonQuery2(("INSERT INTO '"+parent.__c.SmartStringFormatter("",(Object)(_collection)).replace("'","''")+"' ("+parent.__c.SmartStringFormatter("",(Object)(_scampos))+") VALUES("+parent.__c.SmartStringFormatter("",(Object)(_sdados))+")"),_listvalores);
break;

case 48:
this.state = 49;
this.catchState = 0;
parent.__c.LogImpl("335848361",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
break;

case 49:
this.state = 56;
this.catchState = 0;
break;

case 50:
this.state = 51;
break;

case 51:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,_sql1);
return;

case 52:
this.state = 12;
_j = (pritevia.app.httpjob) result[0];
_mapgenerateresult = new anywheresoftware.b4a.objects.collections.Map();
_mapgenerateresult = parent._generateresult(_j);
// The local file is opened in the internal directory and created if absent.
_nomebanco = "AppFirestone.db";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql1.Initialize(parent.__c.File.getDirInternal(),_nomebanco,parent.__c.True);
_sdados = "";
_listcampos = new anywheresoftware.b4a.objects.collections.List();
_listcampos.Initialize();
break;

case 53:
this.state = 19;
if (index35 < groupLen35) {
this.state = 18;
_xnomecampo = BA.ObjectToString(group35.Get(index35));}
break;

case 54:
this.state = 53;
index35++;
break;

case 55:
this.state = 50;
if (index53 < groupLen53) {
this.state = 35;
_keydocument = BA.ObjectToString(group53.Get(index53));}
break;

case 56:
this.state = 55;
index53++;
break;

case 57:
this.state = 43;
if (index57 < groupLen57) {
this.state = 38;
_scampo = BA.ObjectToString(group57.Get(index57));}
break;

case 58:
this.state = 57;
index57++;
break;

            }
        }
 } 
       catch (Exception e) {
			// With catchState 0 the exception leaves the sub; otherwise the loop resumes at
			// catchState, with the exception stored for LastException.
			if (catchState == 0)
				throw e;
			state = catchState;
			ba.setLastException(e);
		}
	}
}
}
/**
 * Downloads the whole collection listing with no query parameters, then checks the result for the
 * two empty cases.
 */
public static class ResumableSub_GetCollection extends BA.ResumableSub {
public ResumableSub_GetCollection(pritevia.app.roldanfirestore parent,String _collection) {
this.parent = parent;
this._collection = _collection;
}
String _link = "";
pritevia.app.httpjob _okhttp = null;
pritevia.app.httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _mapgenerateresult = null;
roldanfirestore parent;
String _collection;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("335586049",">>>>> ■■■■■■■■ Entrou no GetCollection()■■■■■■■■ <<<<<",parent.__c.Colors.Yellow);
parent._errorcode = (int) (0);
parent._errormessage = "";
_link = ("https://firestore.googleapis.com/v1/projects/"+parent.__c.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+parent.__c.SmartStringFormatter("",(Object)(_collection)));
_okhttp = new pritevia.app.httpjob();
_okhttp._initialize(ba,"HTTP",parent);
_okhttp._download(_link);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_okhttp));
this.state = 7;
return;

case 7:
this.state = 1;
_j = (pritevia.app.httpjob) result[0];
_mapgenerateresult = new anywheresoftware.b4a.objects.collections.Map();
_mapgenerateresult = parent._generateresult(_j);
parent.__c.LogImpl("335586062","MapGenerateResult.Size ="+BA.NumberToString(_mapgenerateresult.getSize()),0);
break;

case 1:
this.state = 6;
// Entry 2 is read only when there are more than two entries; in a successful listing it is a
// document map, so only an entry equal to the text INVALID_ARGUMENT matches.
if (_mapgenerateresult.getSize()>2 && _mapgenerateresult.GetValueAt((int) (2)).equals((Object)("INVALID_ARGUMENT"))) { 
this.state = 3;
}else if(_mapgenerateresult.getSize()==0) { 
this.state = 5;
}
break;

case 3:
this.state = 6;
parent._errorcode = (int) (1033);
parent._errormessage = "DocumentId no records";
_mapgenerateresult.Clear();
break;

case 5:
this.state = 6;
parent._errorcode = (int) (1034);
parent._errormessage = "DocumentId no records";
_mapgenerateresult.Clear();
break;

case 6:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,_mapgenerateresult);
return;

            }
        }
    }
}
/**
 * Sends a DELETE on one document path, with the header only when a token is set, and resolves to
 * the parsed reply.
 */
public static class ResumableSub_DeleteDocument extends BA.ResumableSub {
public ResumableSub_DeleteDocument(pritevia.app.roldanfirestore parent,String _collection,String _documentid) {
this.parent = parent;
this._collection = _collection;
this._documentid = _documentid;
}
String _url = "";
pritevia.app.httpjob _j = null;
roldanfirestore parent;
String _collection;
String _documentid;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("335979265","Entrou no DeleteDocument ",0);
parent._errorcode = (int) (0);
parent._errormessage = "";
_url = ("https://firestore.googleapis.com/v1/projects/"+parent.__c.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+parent.__c.SmartStringFormatter("",(Object)(_collection))+"/"+parent.__c.SmartStringFormatter("",(Object)(_documentid)));
_j = new pritevia.app.httpjob();
// The empty job name leaves the paging state as it was.
_j._initialize(ba,"",parent);
_j._delete(_url);
break;

case 1:
this.state = 4;
if ((parent._token).equals("") == false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_j._getrequest().SetHeader("Authorization","Bearer "+parent._token);
break;

case 4:
this.state = -1;
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 5;
return;

case 5:
this.state = -1;
_j = (pritevia.app.httpjob) result[0];
parent.__c.ReturnFromResumableSub(this,parent._generateresult(_j));
return;

            }
        }
    }
}
/**
 * Sends a DELETE on the collection path itself, adding the header only when a token is set.
 */
public static class ResumableSub_DeleteCollection extends BA.ResumableSub {
public ResumableSub_DeleteCollection(pritevia.app.roldanfirestore parent,String _collection) {
this.parent = parent;
this._collection = _collection;
}
String _url = "";
pritevia.app.httpjob _j = null;
roldanfirestore parent;
String _collection;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("336044801","DeleteCollection ",0);
parent._errorcode = (int) (0);
parent._errormessage = "";
_url = ("https://firestore.googleapis.com/v1/projects/"+parent.__c.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+parent.__c.SmartStringFormatter("",(Object)(_collection)));
_j = new pritevia.app.httpjob();
_j._initialize(ba,"",parent);
_j._delete(_url);
break;

case 1:
this.state = 4;
if ((parent._token).equals("") == false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_j._getrequest().SetHeader("Authorization","Bearer "+parent._token);
break;

case 4:
this.state = -1;
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 5;
return;

case 5:
this.state = -1;
_j = (pritevia.app.httpjob) result[0];
// The reply is not parsed: this fixed text is returned whatever the response, and ErrorCode stays 0.
_j._release();
parent.__c.ReturnFromResumableSub(this,"Collection Deleted");
return;

            }
        }
    }
}
/**
 * Sends a POST to the collection with the id as the documentId query parameter and {"fields":
 * fields} as the body, then resolves to the flattened created document.
 */
public static class ResumableSub_CreateDocument extends BA.ResumableSub {
public ResumableSub_CreateDocument(pritevia.app.roldanfirestore parent,String _collection,String _documentid,anywheresoftware.b4a.objects.collections.Map _fields) {
this.parent = parent;
this._collection = _collection;
this._documentid = _documentid;
this._fields = _fields;
}
String _link = "";
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
pritevia.app.httpjob _j = null;
roldanfirestore parent;
String _collection;
String _documentid;
anywheresoftware.b4a.objects.collections.Map _fields;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("336110341","Entrou no CreateDocument: "+_collection+"/"+_documentid,0);
parent._errorcode = (int) (0);
parent._errormessage = "";
// Example: database p, collection users and id abc give
// .../projects/p/databases/(default)/documents/users?documentId=abc.
_link = ("https://firestore.googleapis.com/v1/projects/"+parent.__c.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+parent.__c.SmartStringFormatter("",(Object)(_collection))+"?documentId="+parent.__c.SmartStringFormatter("",(Object)(_documentid)));
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json.Initialize(parent.__c.createMap(new Object[]{(Object)("fields"),(Object)(_fields.getObject())}));
_j = new pritevia.app.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_link,_json.ToString());
break;

case 1:
this.state = 4;
if ((parent._token).equals("") == false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_j._getrequest().SetHeader("Authorization","Bearer "+parent._token);
break;

case 4:
this.state = -1;
_j._getrequest().SetContentType("application/json");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 5;
return;

case 5:
this.state = -1;
_j = (pritevia.app.httpjob) result[0];
parent.__c.ReturnFromResumableSub(this,parent._generateresult(_j));
return;

            }
        }
    }
}
}
