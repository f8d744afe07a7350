/*
 * Keeps one shared database connection, the last result set, two connection settings and four SQL
 * text prefixes, and offers static helpers built on the B4A SQL wrapper. _abrirconecao copies the
 * database file from the assets folder into internal storage if needed, opens it and stores it in
 * currentSql; most other helpers then run queries or commands on that connection. Results are used
 * to fill list controls, written as semicolon-separated files under Documents, turned into INSERT
 * statements, or read as column descriptions. Caught errors are stored with setLastException and
 * read back with Common.LastException to build log lines and message boxes. _process_globals must
 * run first, because every helper dereferences the static objects it creates.
 */
package pritevia.app;

import Roldan.FunLibrary.funlibrary;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.util.Arrays;

public class funbanco {
private static funbanco mostCurrent = new funbanco();
/**
 * Shared connection. It is replaced by _abrirconecao, _checkconnection and
 * _importarlistamap_usar_do_funcoes, and used by _carregalista_old, _exportarcsv, _importarcsv and
 * the JOIN branch of _gettablefields.
 */
public static SQL currentSql = null;
/**
 * Result set of the most recent listing, export or import. It is replaced on each of those calls,
 * so its rows are valid only until the next one.
 */
public static SQL.ResultSetWrapper currentResult = null;
/**
 * Main connection settings. _getdbtype tests its NomeBanco to choose between "Local" and "MySql",
 * and _importarlistamap_usar_do_funcoes reconnects with it before inserting.
 */
public static _dadosdobanco dbConfig = null;
/**
 * Alternate settings. Only _querytable opens a connection with them.
 */
public static _dadosdobanco dbConfigBackup = null;
/**
 * Holder for query text, cursor and connection. It is created in _process_globals.
 */
public static _db dbData = null;
/**
 * Decoded in _process_globals. Delete statements are built as this prefix followed by " FROM " and
 * the table name.
 */
public static String sqlDeletePrefix = "";
/**
 * Placed directly before the destination table name when INSERT statements are built.
 */
public static String sqlInsertPrefix = "";
public static String sqlCommandPrefix = "";
/**
 * Placed before "* From " when a bare table name is turned into a query.
 */
public static String sqlSelectPrefix = "";
public Common __c = null;
public dateutils _dateutils = null;
public funlibrary _funlibrary = null;
public main _main = null;
public frmpergunta _frmpergunta = null;
public frmmeusgraficos _frmmeusgraficos = null;
public frmtelarecords _frmtelarecords = null;
public frmtelasobre _frmtelasobre = null;
public funcoes _funcoes = null;
public funcoes_locais _funcoes_locais = null;
public exemplos _exemplos = null;
public funtelas _funtelas = null;
public funpropagandas _funpropagandas = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
/**
 * Connection settings. In the shown code only NomeBanco is read, and it is used as the database
 * file name in both the internal and the assets folders.
 */
public static class _dadosdobanco {
public boolean IsInitialized;
public String NomeBanco;
public String Host;
public String User;
public String Senha;
/**
 * Marks the structure as initialized and resets every text field to an empty string.
 */
public void Initialize() {
IsInitialized = true;
NomeBanco = "";
Host = "";
User = "";
Senha = "";
}
/**
 * Lets the structure be logged as text through BA.TypeToString.
 */
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Groups query text, a cursor and a connection so they can be passed around as one value.
 */
public static class _db {
public boolean IsInitialized;
public String Sql;
public SQL.CursorWrapper RSGeral;
public SQL DBgeral;
/**
 * Creates fresh wrappers. The SQL object still has to be opened with its own Initialize before any
 * query can run on it.
 */
public void Initialize() {
IsInitialized = true;
Sql = "";
RSGeral = new SQL.CursorWrapper();
DBgeral = new SQL();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * A code module has no instance object, so any request for one fails at once.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}

/**
 * Opens the database named in _dados and returns the SQL wrapper. The early exits return a wrapper
 * that was never opened, so callers must check IsInitialized or pass the result to
 * _checkconnection. When _msg is false, every failure is silent apart from log lines.
 */
public static SQL _abrirconecao(BA _ba, _dadosdobanco _dados, boolean _msg) throws Exception {
    SQL _dbgeral = new SQL();
    // When the name test returns 0, no file is touched and the unopened wrapper is returned. The
    // warning box appears only when _msg is true.
    if (funcoes._localizar(_ba, _dados.NomeBanco, "") == 0) {
        if (_msg) {
            try {
                Common.Msgbox(BA.ObjectToCharSequence("Não é possível abrir banco de dados 'MySql' quando está trabalhando com banco de dados 'Local', existe uma incompatibilidade, estamos agora trabalhando com Banco 'Local'."),
                        BA.ObjectToCharSequence("Abrindo Conexão"), _ba);
            } catch (Exception e) {
                (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                Common.LogImpl("", BA.ObjectToString(Common.LastException(_ba)), 0);
            }
        }
        return _dbgeral;
    }
    // Aviso de carregamento enquanto o banco é aberto
    LabelWrapper _labcarregando;
    // The loading label is built only when funcoes._isblank accepts the text form of
    // funcoes._modulochamador. Otherwise the label stays null, and the hide steps below use the
    // same test.
    if (funcoes._isblank(_ba, BA.ObjectToString(funcoes._modulochamador))) {
        _labcarregando = new LabelWrapper();
        try {
            // Adds the label to a panel wrapped around _modulochamador cast to ViewGroup. It sits
            // at 10% of the width and 30% of the height, is 80% of the width wide, and its height
            // is also taken as 40% of the width.
            _labcarregando = funcoes._addlabel(_ba,
                    (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) funcoes._modulochamador),
                    "LabCarregando", Common.PerXToCurrent(10.0F, _ba), Common.PerYToCurrent(30.0F, _ba),
                    Common.PerXToCurrent(80.0F, _ba), Common.PerXToCurrent(40.0F, _ba), "aguardecarregando8.png");
            // Redraws the label and raises it above the views already in the panel, so it stays
            // visible while the file is copied and opened.
            _labcarregando.Invalidate();
            _labcarregando.BringToFront();
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(_ba)), 0);
        }
    } else {
        _labcarregando = null;
    }
    // Logs the file name and whether it exists in each folder, to help trace why opening failed.
    Common.LogImpl("", _dados.NomeBanco, 0);
    Common.LogImpl("", "Exists File.DirInternal = "
            + BA.ObjectToString(File.Exists(File.getDirInternal(), _dados.NomeBanco)), 0);
    Common.LogImpl("", "Exists File.DirAssets = "
            + BA.ObjectToString(File.Exists(File.getDirAssets(), _dados.NomeBanco)), 0);
    // The internal copy wins. The assets folder is checked only when no internal file exists yet.
    if (Common.Not(File.Exists(File.getDirInternal(), _dados.NomeBanco))) {
        // With the file in neither folder, the method shows an optional message, hides the label
        // and returns the unopened wrapper.
        if (!File.Exists(File.getDirAssets(), _dados.NomeBanco)) {
            if (_msg) {
                Common.Msgbox(BA.ObjectToCharSequence("Não foi possível encontrar o Banco de dados, instale novamente o APP"),
                        BA.ObjectToCharSequence("Abrindo Conexão"), _ba);
            }
            if (funcoes._isblank(_ba, BA.ObjectToString(funcoes._modulochamador))) {
                try {
                    _labcarregando.setVisible(false);
                } catch (Exception e) {
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                    Common.LogImpl("", BA.ObjectToString(Common.LastException(_ba)), 0);
                }
            }
            return _dbgeral;
        }
        // Copia o banco dos assets para a pasta interna na primeira execução
        File.Copy(File.getDirAssets(), _dados.NomeBanco, File.getDirInternal(), _dados.NomeBanco);
    }
    // Opens the internal copy with the create flag set to false, so a missing file is not silently
    // replaced by an empty database.
    _dbgeral.Initialize(File.getDirInternal(), _dados.NomeBanco, false);
    // A failed open is reported only when _msg is true. The wrapper is still stored and returned
    // below.
    if (Common.Not(_dbgeral.IsInitialized()) && _msg) {
        Common.Msgbox(BA.ObjectToCharSequence("Não foi possível fazer a conexão"),
                BA.ObjectToCharSequence("Abrindo Conexão"), _ba);
    }
    // currentSql is overwritten even when the open failed, so later helpers see the failure
    // through IsInitialized.
    currentSql = _dbgeral;
    // Hides the loading label under the same condition that created it.
    if (funcoes._isblank(_ba, BA.ObjectToString(funcoes._modulochamador))) {
        try {
            _labcarregando.setVisible(false);
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(_ba)), 0);
        }
    }
    return _dbgeral;
}

public static SQL.ResultSetWrapper _abrirtabela(BA _ba, String _nometabela, SQL _dbgeral, boolean _msg) throws Exception {
    Common.LogImpl("", ">>>>> \u25a0\u25a0\u25a0 Entrou no ( AbrirTabela ) => Nome Tabela: " + _nometabela, -12673484);
    // Lets the UI handle pending events, such as drawing the loading label, before the query
    // blocks.
    Common.DoEvents();
    SQL.ResultSetWrapper _resultado = new SQL.ResultSetWrapper();
    // Refuses to run on a connection that was never opened. The empty wrapper is returned so
    // callers can test IsInitialized.
    if (Common.Not(_dbgeral.IsInitialized())) {
        Common.LogImpl("",
                " AbrirTabela DBgeral Não foi inicializado ou Perdeu a conexão, execute antes o:\n\tFunBanco.DBGeral = FunBanco.AbrirConecao(FunBanco.DadosDB)",
                0);
        if (_msg) {
            Common.Msgbox(BA.ObjectToCharSequence("Perdeu a conexão com o banco de dados ou Não Foi Aberto."),
                    BA.ObjectToCharSequence("Abrindo a Tabela"), _ba);
        }
        Common.LogImpl("", "AbrirTabela = False", 0);
        return _resultado;
    }
    try {
        _resultado = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                _dbgeral.ExecQuery(_nometabela));
        Common.LogImpl("", "ColumnCount = " + BA.NumberToString(_resultado.getColumnCount()), 0);
        Common.LogImpl("", "RowCount = " + BA.NumberToString(_resultado.getRowCount()), 0);
    } catch (Exception e) {
        (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
        Common.LogImpl("", "LastException = " + BA.ObjectToString(Common.LastException(_ba)), 0);
    }
    if (Common.Not(_resultado.IsInitialized())) {
        Common.LogImpl("",
                "AbrirTabela DBgeral Não foi inicializado, execute antes o :\n\tFunBanco.DBGeral = FunBanco.AbrirConecao(FunBanco.DadosDB)",
                0);
        if (_msg) {
            // For an unknown-column error the message shows the column name. The start is the
            // position of "column:" plus 7, and the length is the position of " (code 1" minus
            // that start minus 1. For example, positions 20 and 32 give start 27 and length 4.
            if (funcoes._localizar(_ba, BA.ObjectToString(Common.LastException(_ba)), " no such column:") > 0) {
                // Extrai da mensagem de erro o nome do campo inexistente
                String _numpos1 = BA.NumberToString(funcoes._localizar(_ba,
                        BA.ObjectToString(Common.LastException(_ba)), "column:") + 7);
                // The positions go through text and back through Double.parseDouble before the int
                // cast, which leaves the whole-number values unchanged.
                String _numpos2 = BA.NumberToString(Double.parseDouble(BA.NumberToString(funcoes._localizar(_ba,
                        BA.ObjectToString(Common.LastException(_ba)), " (code 1"))) - Double.parseDouble(_numpos1) - 1.0);
                Common.Msgbox(BA.ObjectToCharSequence("Erro: O Campo '" + funcoes._subtexto(_ba,
                        BA.ObjectToString(Common.LastException(_ba)), (int) Double.parseDouble(_numpos1),
                        (int) Double.parseDouble(_numpos2)) + "' não existe na Tabela."),
                        BA.ObjectToCharSequence("Select Errado"), _ba);
            } else {
                Common.Msgbox(BA.ObjectToCharSequence("Não foi possível abrir a consulta."),
                        BA.ObjectToCharSequence("Abrindo a Tabela"), _ba);
            }
        }
        Common.LogImpl("", "AbrirTabela = False", 0);
    } else {
        Common.LogImpl("", "AbrirTabela = True", 0);
    }
    return _resultado;
}

/**
 * Opens a new connection with dbConfigBackup, without messages, which also replaces currentSql. It
 * then runs _tabela on that connection with error messages turned on. The returned result set may
 * be unopened, so check IsInitialized.
 */
public static SQL.ResultSetWrapper _querytable(BA _ba, PanelWrapper _painelerro, String _tabela) throws Exception {
    SQL _dbgeral = new SQL();
    _dbgeral = _abrirconecao(_ba, dbConfigBackup, false);
    SQL.ResultSetWrapper _result = new SQL.ResultSetWrapper();
    _result = _abrirtabela(_ba, _tabela, _dbgeral, true);
    return _result;
}

/**
 * Fills _ctlview with one text line per row of _tabela and returns false when there is no
 * connection, the text is empty, or the result cannot be read. The control is cleared before the
 * query result is checked, so a failed query leaves it empty.
 */
public static boolean _carregalista_old(BA _ba, ActivityWrapper _tela, Object _ctlview, String _tabela, String _separador) throws Exception {
    if (Common.Not(_checkconnection(_ba, currentSql, true))) {
        return false;
    }
    if (_tabela.equals("")) {
        Common.Msgbox(BA.ObjectToCharSequence("Não foi possível abrir a consulta."),
                BA.ObjectToCharSequence("Consulta"), _ba);
        return false;
    }
    // Text without "SELECT " after _maiusculaeminuscula becomes a full query. For example,
    // "Clientes" becomes " " + sqlSelectPrefix + "* From Clientes".
    if (funcoes._localizar(_ba, funcoes._maiusculaeminuscula(_ba, _tabela), "SELECT ") == 0) {
        _tabela = " " + sqlSelectPrefix + "* From " + _tabela;
    }
    currentResult = new SQL.ResultSetWrapper();
    currentResult = _abrirtabela(_ba, _tabela, currentSql, false);
    // ctlView pode ser um ListView, um Spinner ou uma List
    ListViewWrapper _lstview1 = null;
    // Tries the control as a ListView, then as a Spinner, then as a List, using each failed cast
    // to move to the next. If the ListView cast fails, _lstview1 is left as a fresh wrapper that
    // holds no view.
    try {
        _lstview1 = new ListViewWrapper();
        _lstview1 = (ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(),
                (ListViewWrapper.SimpleListView) _ctlview);
        _lstview1.Clear();
    } catch (Exception e) {
        (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
        try {
            ((SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _ctlview))
                    .Clear();
        } catch (Exception e1) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e1);
            ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _ctlview)).Clear();
        }
    }
    int _int_colunacount1;
    try {
        // Index of the last column. If the result set cannot report its columns, for example
        // because the query failed, the method stops with false.
        _int_colunacount1 = currentResult.getColumnCount() - 1;
    } catch (Exception e) {
        (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
        return false;
    }
    // With the "Enter" separator each column gets its own line, so the row height grows by 5% of
    // the screen height for every column beyond two. Four columns give an index of 3, which passes
    // the test, and add 2 × 5%.
    if (_int_colunacount1 > 1 && _separador.equals("Enter")) {
        try {
            // When _ctlview is not a ListView, this throws on the empty wrapper. The error is
            // logged in red and the list is still filled.
            _lstview1.getSingleLineLayout()
                    .setItemHeight(_lstview1.getSingleLineLayout().getItemHeight()
                    + (currentResult.getColumnCount() - 2) * Common.PerYToCurrent(5.0F, _ba));
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            Common.LogImpl("", "Erro: " + BA.ObjectToString(Common.LastException(_ba)), Colors.Red);
        }
    }
    // Builds one text per row: the first column, then each further column after " \n " for "Enter"
    // or after the separator with a space on each side. The values "Ana" and "30" with separator
    // "-" give "Ana - 30".
    int _int_rowcount = currentResult.getRowCount() - 1;
    for (int _int_contador = 0; _int_contador <= _int_rowcount; _int_contador++) {
        currentResult.setPosition(_int_contador);
        String _txt_texto;
        try {
            // First reads the column named "0", then falls back to the value at index 0. The same
            // order is used for the other columns below.
            _txt_texto = currentResult.GetString(BA.NumberToString(0));
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            _txt_texto = currentResult.GetString2(0);
        }
        for (int _int_colunaprincipal = 1; _int_colunaprincipal <= _int_colunacount1; _int_colunaprincipal++) {
            if (_separador.equals("Enter")) {
                _txt_texto = _txt_texto + " \n ";
            } else {
                _txt_texto = _txt_texto + " " + _separador + " ";
            }
            try {
                _txt_texto = _txt_texto + currentResult.GetString(BA.NumberToString(_int_colunaprincipal));
            } catch (Exception e) {
                (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                _txt_texto = _txt_texto + currentResult.GetString2(_int_colunaprincipal);
            }
        }
        // Adds the row text using the same ListView, Spinner, List order as the clear step. The
        // control is wrapped again for every row.
        try {
            ((ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(),
                    (ListViewWrapper.SimpleListView) _ctlview)).AddSingleLine(BA.ObjectToCharSequence(_txt_texto));
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            try {
                ((SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                        (SpinnerWrapper.B4ASpinner) _ctlview)).Add(_txt_texto);
            } catch (Exception e1) {
                (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e1);
                ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _ctlview)).Add(_txt_texto);
            }
        }
    }
    // Returns true even when the query returned no rows.
    return true;
}

/**
 * Returns a quoted date literal for SQL. The field is formatted as yyyy/MM/dd by
 * funcoes._formatadata. A blank or invalid result is replaced by today's date in the DateTime date
 * format, apostrophes are removed, and the text is wrapped in single quotes.
 */
public static String _formatadataparasql(BA _ba, String _campo) throws Exception {
    String _vxxtxt = funcoes._formatadata(_ba, _campo, "yyyy/MM/dd");
    if (funcoes._isblank(_ba, _vxxtxt)) {
        _vxxtxt = DateTime.Date(DateTime.getNow());
    }
    if (Common.Not(funcoes._isvaliddate(_ba, _vxxtxt))) {
        _vxxtxt = DateTime.Date(DateTime.getNow());
    }
    _vxxtxt = funcoes._substituir(_ba, _vxxtxt, "'", "");
    if (_getdbtype(_ba).equals("Local")) {
        return "'" + _vxxtxt + "'";
    } else {
        return "'" + _vxxtxt + "'";
    }
}

/**
 * Runs a statement that returns no rows and reports the outcome. It returns true on success and
 * false on any exception, which is recorded but never rethrown. Messages appear only when _msg is
 * true.
 */
public static boolean _executesql(BA _ba, String _comando, SQL _dbgeral, boolean _msg) throws Exception {
    Common.LogImpl("", "ExecuteSql = " + _comando, 0);
    String _acao;
    // The label is chosen by substring in the lowercased command, testing "insert" before
    // "update". Any other command, including one that is neither an insert nor an update nor a
    // delete, is labelled "Excluído". "UPDATE t SET x=1" gives "Editado".
    if (funcoes._localizar(_ba, _comando.toLowerCase(), "insert") > 0) {
        _acao = "Adicionado";
    } else if (funcoes._localizar(_ba, _comando.toLowerCase(), "update") > 0) {
        _acao = "Editado";
    } else {
        _acao = "Excluído";
    }
    try {
        _dbgeral.ExecNonQuery(_comando);
        Common.LogImpl("", "ExecuteSql = True", 0);
        if (_msg) {
            Common.Msgbox(BA.ObjectToCharSequence("Registro " + _acao + " com sucesso."),
                    BA.ObjectToCharSequence("Banco de Dados"), _ba);
        }
        return true;
    } catch (Exception e) {
        (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
        Common.LogImpl("", "ExecuteSql = False /Error: " + BA.ObjectToString(Common.LastException(_ba)), 0);
        if (_msg) {
            // 1555: violação de chave única
            if (funcoes._localizar(_ba, BA.ObjectToString(Common.LastException(_ba)), "1555") > 0) {
                Common.Msgbox(BA.ObjectToCharSequence("Já existe um registro com este valor.\nAltere o registro e tente novamente."),
                        BA.ObjectToCharSequence("Banco de Dados"), _ba);
            } else if (funcoes._localizar(_ba, BA.ObjectToString(Common.LastException(_ba)),
                    " has no column named ") > 0) {
                // Takes the error text from the found phrase's position plus 20 to the end. The
                // name shown is then the part before " (code 1".
                String _erro = BA.ObjectToString(Common.LastException(_ba));
                String _restoerro = funcoes._subtexto(_ba, _erro,
                        funcoes._localizar(_ba, BA.ObjectToString(Common.LastException(_ba)),
                        " has no column named ") + 20, 0);
                Common.Msgbox(BA.ObjectToCharSequence("Não existe o Campo com o Nome '"
                        + funcoes._subtexto(_ba, _restoerro, 0,
                        funcoes._localizar(_ba, _restoerro, " (code 1") - 1)
                        + "'\nAltere o nome do campo ou inclua este campo na tabela e tente novamente."),
                        BA.ObjectToCharSequence("Banco de Dados"), _ba);
            } else {
                // Falls back to a generic message that names the attempted action.
                Common.Msgbox(BA.ObjectToCharSequence("" + _acao + ", tente novamente."),
                        BA.ObjectToCharSequence("Ocorreu um Erro"), _ba);
            }
        }
        return false;
    }
}

/**
 * Writes the rows of _tabela, run on currentSql, to a semicolon-separated file in the Documents
 * folder of internal storage. The file is replaced, because append is false. A name without "CSV"
 * in any case gets ".Csv" added: "dados" becomes "dados.Csv", while "dados.csv" is kept. Apart
 * from the missing-name case, it always shows a message and returns true.
 */
public static boolean _exportarcsv(BA _ba, String _tabela, String _arquivo) throws Exception {
    if (_arquivo.equals("")) {
        Common.Msgbox(BA.ObjectToCharSequence("Para se fazer a exportação dos dados tem que passar o nome do arquivo."),
                BA.ObjectToCharSequence("Exportação"), _ba);
        return false;
    }
    if (funcoes._localizar(_ba, _arquivo.toUpperCase(), "CSV") == 0) {
        _arquivo = _arquivo + ".Csv";
    }
    currentResult = _abrirtabela(_ba, _tabela, currentSql, false);
    File.TextWriterWrapper _textwriter1 = new File.TextWriterWrapper();
    // Creates the Documents folder before OpenOutput, which needs the folder to exist.
    File.MakeDir(File.getDirInternal(), "Documents");
    _textwriter1.Initialize(File.OpenOutput(File.getDirInternal() + "/Documents", _arquivo, false).getObject());
    // The header is written only together with row 0, so a query with no rows produces a file with
    // no lines.
    int _int_rowcount = currentResult.getRowCount() - 1;
    for (int _linha = 0; _linha <= _int_rowcount; _linha++) {
        currentResult.setPosition(_linha);
        if (_linha == 0) {
            int _int_colunacount = currentResult.getColumnCount() - 1;
            String _cabecalho = "";
            for (int _coluna = 0; _coluna <= _int_colunacount; _coluna++) {
                if (_coluna != 0) {
                    _cabecalho = _cabecalho + ";";
                }
                try {
                    // Uses the column names for the header. If reading a name fails, the integer
                    // read from the column named by its index is used instead and the error is
                    // logged.
                    _cabecalho = _cabecalho + currentResult.GetColumnName(_coluna);
                } catch (Exception e) {
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                    _cabecalho = _cabecalho + BA.NumberToString(currentResult.GetInt(BA.NumberToString(_coluna)));
                    Common.LogImpl("", BA.ObjectToString(Common.LastException(_ba)), 0);
                }
            }
            // The whole header line, separators included, goes through funcoes._formatatextocsv at
            // once.
            _textwriter1.WriteLine(funcoes._formatatextocsv(_ba, _cabecalho));
        }
        int _int_colunacount = currentResult.getColumnCount() - 1;
        String _linhatexto = "";
        for (int _coluna = 0; _coluna <= _int_colunacount; _coluna++) {
            if (_coluna != 0) {
                _linhatexto = _linhatexto + ";";
            }
            String _valor;
            try {
                // Reads by index first, with reading by the index as a name as the fallback.
                _valor = currentResult.GetString2(_coluna);
            } catch (Exception e) {
                (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                _valor = currentResult.GetString(BA.NumberToString(_coluna));
            }
            String _valorformatado = funcoes._formatavalor(_ba, _valor);
            // Values that funcoes._isvaliddate accepts are written as _formatavalor returned them;
            // all others also pass through _formatatextocsv.
            if (Common.Not(funcoes._isvaliddate(_ba, _valorformatado))) {
                _valorformatado = funcoes._formatatextocsv(_ba, _valorformatado);
            }
            _linhatexto = _linhatexto + _valorformatado;
        }
        _textwriter1.WriteLine(_linhatexto);
    }
    _textwriter1.Close();
    Common.Msgbox(BA.ObjectToCharSequence("O arquivo foi exportado para pasta documents.\nNome do arquivo:" + _arquivo
            + "\nPara abrir use o gerenciador de arquivos e excel , talvez tenha que instalar o excel em seu aparelho."),
            BA.ObjectToCharSequence("Exportação"), _ba);
    return true;
}

/**
 * Reads _tabela first. With more than one row it asks whether to keep the data, delete it, or
 * stop. It then runs the fixed query "Salvar" on currentSql and writes that result to a fixed file
 * in Documents, the same way _exportarcsv writes its file.
 */
public static boolean _importarcsv(BA _ba, String _tabela, boolean _msg) throws Exception {
    SQL.ResultSetWrapper _dados = new SQL.ResultSetWrapper();
    _dados = _abrirtabela(_ba, _tabela, currentSql, false);
    int _resposta;
    if (_dados.getRowCount() > 1) {
        // B4A's Msgbox2 takes the positive, cancel and negative captions in that order. "Excluir"
        // therefore returns DialogResponse.CANCEL and "Cancelar" returns NEGATIVE.
        _resposta = Common.Msgbox2(BA.ObjectToCharSequence("Existem dados na tabela '" + _tabela
                + " ', O quê você deseja fazer?\nManter os dados atuais(Não Excluir) e fazer a importação ou Apagar todos os dados atuais(Excluir tudo) e fazer a importação?"),
                BA.ObjectToCharSequence("Importação"), "Manter", "Excluir", "Cancelar",
                (Bitmap) Common.Null, _ba);
        if (_resposta == DialogResponse.NEGATIVE) {
            return false;
        }
    } else {
        // With one row or none, 0 matches neither dialog constant, so nothing is deleted and no
        // confirmation is asked.
        _resposta = 0;
    }
    if (_resposta == DialogResponse.CANCEL) {
        // Deleting needs a second answer. Only the positive button "Sim" lets the method go on;
        // anything else returns false.
        int _confirmacao = Common.Msgbox2(BA.ObjectToCharSequence("Você tem certeza de que deseja apagar todos os dados atuais da tabela  '"
                + _tabela + ", os dados não poderão der recuperados."),
                BA.ObjectToCharSequence("Exclusão de dados"), "Sim", "", "Cancelar", (Bitmap) Common.Null, _ba);
        if (_confirmacao != DialogResponse.POSITIVE) {
            return false;
        }
    }
    if (_resposta == DialogResponse.CANCEL) {
        // Deletes without a message, as sqlDeletePrefix + " FROM " + the table. A failure here
        // does not stop the method.
        _executesql(_ba, sqlDeletePrefix + " FROM " + _tabela, currentSql, false);
    }
    int _int_rowcount = _dados.getRowCount() - 1;
    for (int _linha = 0; _linha <= _int_rowcount; _linha++) {
        _dados.setPosition(_linha);
        _dados.GetString(BA.NumberToString(0));
    }
    currentResult = _abrirtabela(_ba, "Salvar", currentSql, false);
    File.TextWriterWrapper _textwriter1 = new File.TextWriterWrapper();
    // Opens the file in Documents without creating the folder first. In the shown code, that
    // folder is created only by _exportarcsv.
    _textwriter1.Initialize(File.OpenOutput(File.getDirInternal() + "/Documents", "DadosScoutStatsMonster.Csv", false)
            .getObject());
    int _int_rowcount2 = currentResult.getRowCount() - 1;
    for (int _linha = 0; _linha <= _int_rowcount2; _linha++) {
        currentResult.setPosition(_linha);
        String _linhatexto = "";
        if (_linha == 0) {
            int _int_colunacount = currentResult.getColumnCount() - 1;
            String _cabecalho = "";
            for (int _coluna = 0; _coluna <= _int_colunacount; _coluna++) {
                if (_coluna != 0) {
                    _cabecalho = _cabecalho + ";";
                }
                try {
                    // Here the header is built from integer values read at each column index, with
                    // reading by the index as a name as the fallback, rather than from column
                    // names.
                    _cabecalho = _cabecalho + BA.NumberToString(currentResult.GetInt2(_coluna));
                } catch (Exception e) {
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                    _cabecalho = _cabecalho + BA.NumberToString(currentResult.GetInt(BA.NumberToString(_coluna)));
                    Common.LogImpl("", BA.ObjectToString(Common.LastException(_ba)), 0);
                }
            }
            _textwriter1.WriteLine(funcoes._formatatextocsv(_ba, _cabecalho));
        }
        int _int_colunacount = currentResult.getColumnCount() - 1;
        for (int _coluna = 0; _coluna <= _int_colunacount; _coluna++) {
            if (_coluna != 0) {
                _linhatexto = _linhatexto + ";";
            }
            String _valor;
            try {
                _valor = currentResult.GetString2(_coluna);
            } catch (Exception e) {
                (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                _valor = currentResult.GetString(BA.NumberToString(_coluna));
            }
            String _valorformatado = funcoes._formatavalor(_ba, _valor);
            if (Common.Not(funcoes._isvaliddate(_ba, _valorformatado))) {
                _valorformatado = funcoes._formatatextocsv(_ba, _valorformatado);
            }
            _linhatexto = _linhatexto + _valorformatado;
        }
        _textwriter1.WriteLine(_linhatexto);
    }
    _textwriter1.Close();
    // Returns false here too, the same result as both cancel paths.
    Common.Msgbox(BA.ObjectToCharSequence("O arquivo foi importado com sucesso."),
            BA.ObjectToCharSequence("Exportação"), _ba);
    return false;
}

/**
 * Inserts the entries of _odados (a List of Maps, a List of Lists, a List of values, a Map or a
 * String array) into table _destino. Column names come from funcoes._extraicampos, and one INSERT
 * is issued per entry. Inserts run without messages, their failures only go to the log, and the
 * method always returns an empty string.
 */
public static String _importarlistamap_usar_do_funcoes(BA _ba, String _destino, Object _odados) throws Exception {
    Map _mpobjetos = new Map();
    String _objecttype = funcoes._getobjecttype(_ba, _odados);
    List _lsdados = new List();
    _lsdados.Initialize();
    _mpobjetos.Initialize();
    String[] _vetor_dados = funcoes._extraicampos(_ba, _odados);
    int _qtdcampos = _vetor_dados.length;
    funcoes._estruturacampo[] _field = new funcoes._estruturacampo[_qtdcampos];
    // One field structure per extracted name. For Array, List and Map input each field is Text,
    // size 20, with an empty default.
    for (int i = 0; i < _qtdcampos; i++) {
        _field[i] = new funcoes._estruturacampo();
    }
    if (_objecttype.equals("Array")) {
        _vetor_dados = funcoes._extraicampos(_ba, _odados);
        for (int i = 0; i <= _vetor_dados.length - 1; i++) {
            _field[i].xNome = _vetor_dados[i];
            _field[i].xType = "Text";
            _field[i].xTamanho = "20";
            _field[i].xDefaut = "";
        }
    } else if (_objecttype.equals("List") || _objecttype.equals("Map")) {
        for (int i = 0; i <= _vetor_dados.length - 1; i++) {
            _field[i].xNome = _vetor_dados[i];
            _field[i].xType = "Text";
            _field[i].xTamanho = "20";
            _field[i].xDefaut = "";
        }
    }
    if (_objecttype.equals("List")) {
        _lsdados = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _odados);
        if (funcoes._getobjecttype(_ba, _lsdados.getObject()).equals("String")) {
            Common.LogImpl("", "Erro: Nunca deve passar aqui Tratar", Colors.Red);
        }
    } else if (_objecttype.equals("Array")) {
        Common.LogImpl("", "Erro: Nunca deve passar aqui Tratar", Colors.Red);
    } else if (_objecttype.equals("Map")) {
        _mpobjetos = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _odados);
    } else {
        try {
            _lsdados = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _odados);
            _mpobjetos = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _odados);
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            try {
                _mpobjetos = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _odados);
            } catch (Exception e1) {
                (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e1);
                Common.LogImpl("", "Erro: Nunca deve passar aqui", Colors.Red);
            }
        }
    }
    String[] _lstextos = null;
    String[] _newdados = null;
    String[] _valores = null;
    try {
        // A first list item that is a Map marks a list of records, and the row count becomes the
        // list size.
        _mpobjetos = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _lsdados.Get(0));
        _valores = new String[_lsdados.getSize()];
        Arrays.fill(_valores, "");
        _newdados = new String[_lsdados.getSize()];
        Arrays.fill(_newdados, "");
    } catch (Exception e) {
        (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
        try {
            // Otherwise a first item that is itself a List gives a list of rows, again counted by
            // the outer list size.
            List _lsdadosaux = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _lsdados.Get(0));
            _valores = new String[_lsdadosaux.getSize()];
            Arrays.fill(_valores, "");
            _newdados = new String[_lsdadosaux.getSize()];
            Arrays.fill(_newdados, "");
        } catch (Exception e1) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e1);
            // A list of plain values is kept as text, one row per item.
            if (_objecttype.equals("List")) {
                int _tamanho = _lsdados.getSize();
                _lstextos = new String[_tamanho];
                Arrays.fill(_lstextos, "");
                _newdados = new String[_lsdados.getSize()];
                Arrays.fill(_newdados, "");
                for (int i = 0; i <= _tamanho - 1; i++) {
                    _lstextos[i] = BA.ObjectToString(_lsdados.Get(i));
                }
            } else if (_objecttype.equals("Map")) {
                String _primeiro;
                try {
                    // For a Map, key 0 is tried. When it is missing or blank, the map's values
                    // taken in order form a single row. Otherwise the values under keys 0 to
                    // size−1 are collected.
                    _primeiro = BA.ObjectToString(_mpobjetos.Get(0));
                } catch (Exception e2) {
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e2);
                    Common.LogImpl("", BA.ObjectToString(Common.LastException(_ba)), 0);
                    _primeiro = "";
                }
                if (funcoes._isblank(_ba, _primeiro)) {
                    _newdados = new String[1];
                    Arrays.fill(_newdados, "");
                    try {
                        _lstextos = new String[_mpobjetos.getSize()];
                        Arrays.fill(_lstextos, "");
                    } catch (Exception e2) {
                        (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e2);
                        _mpobjetos = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _odados);
                        _lstextos = new String[_mpobjetos.getSize()];
                        Arrays.fill(_lstextos, "");
                    }
                    for (int i = 0; i <= _lstextos.length - 1; i++) {
                        _lstextos[i] = BA.ObjectToString(_mpobjetos.GetValueAt(i));
                    }
                } else {
                    _newdados = new String[_mpobjetos.getSize()];
                    Arrays.fill(_newdados, "");
                    int _tamanho = _mpobjetos.getSize();
                    _lstextos = new String[_tamanho];
                    Arrays.fill(_lstextos, "");
                    for (int i = 0; i <= _tamanho - 1; i++) {
                        _lstextos[i] = BA.ObjectToString(_mpobjetos.Get(i));
                    }
                }
            } else {
                // Any other input is taken as a String array, one row per element.
                _valores = new String[0];
                _lstextos = (String[]) _odados;
                _newdados = new String[_lstextos.length];
                Arrays.fill(_newdados, "");
            }
        }
    }
    String _campos = "";
    // Joins the field names with ", " and then cuts off the leading ", " with _subtexto from
    // position 2. Nome and Idade give "Nome, Idade".
    for (int i = 0; i <= _qtdcampos - 1; i++) {
        _campos = _campos + ", " + _field[i].xNome;
    }
    String _listacampos = funcoes._subtexto(_ba, _campos, 2, 0);
    // Reconnects with dbConfig, which replaces currentSql before any insert runs.
    currentSql = _abrirconecao(_ba, dbConfig, false);
    for (int _i2 = 0; _i2 <= _newdados.length - 1; _i2++) {
        try {
            // Each entry is read as a Map first, taking its values in map order. When that fails,
            // the fallbacks depend on the input type.
            Map _mpobjetostmp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _lsdados.Get(_i2));
            _valores = new String[_mpobjetostmp.getSize()];
            Arrays.fill(_valores, "");
            for (int xi = 0; xi <= _mpobjetostmp.getSize() - 1; xi++) {
                _valores[xi] = BA.ObjectToString(_mpobjetostmp.GetValueAt(xi));
            }
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            // For a list of values only the first column gets the item's text; the remaining
            // columns get empty strings.
            if (_objecttype.equals("List")) {
                _valores = new String[_vetor_dados.length];
                Arrays.fill(_valores, "");
                _valores[0] = BA.ObjectToString(_lsdados.Get(_i2));
            } else if (_objecttype.equals("Array")) {
                _valores = new String[_vetor_dados.length];
                Arrays.fill(_valores, "");
                _valores[0] = _lstextos[_i2];
            } else if (_objecttype.equals("Map")) {
                _valores = new String[_vetor_dados.length];
                Arrays.fill(_valores, "");
                // For a Map every row repeats the same values collected earlier.
                for (int xi = 0; xi <= _vetor_dados.length - 1; xi++) {
                    _valores[xi] = _lstextos[xi];
                }
            } else {
                Map _mpobjetostmp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _lsdados.Get(_i2));
                for (int xi = 0; xi <= _mpobjetostmp.getSize() - 1; xi++) {
                    _valores[xi] = BA.ObjectToString(_mpobjetostmp.GetValueAt(xi));
                }
            }
        }
        String _listavalores = "";
        // Each value is single-quoted with apostrophes doubled. A row {Nome: O'Neil, Idade: 3}
        // gives "VALUES('O''Neil', '3')".
        for (int xi = 0; xi <= _qtdcampos - 1; xi++) {
            // Apóstrofos dobrados para não quebrar o literal SQL
            _listavalores = _listavalores + ", '" + BA.ObjectToString(_valores[xi]).replace("'", "''") + "'";
        }
        String _valoressql = funcoes._subtexto(_ba, _listavalores, 2, 0);
        _executesql(_ba, sqlInsertPrefix + _destino + "(" + _listacampos + ") VALUES(" + _valoressql + ")", currentSql, false);
    }
    return "";
}

/**
 * Returns false, with an optional message, when the wrapper was never opened. On success the given
 * connection becomes currentSql, so checking a different connection also switches the shared one.
 */
public static boolean _checkconnection(BA _ba, SQL _dbgeral, boolean _msg) throws Exception {
    if (Common.Not(_dbgeral.IsInitialized())) {
        if (_msg) {
            Common.Msgbox(BA.ObjectToCharSequence("O banco de dados está fechado, Não foi Conectado."),
                    BA.ObjectToCharSequence("Banco Desconectado"), _ba);
        }
        return false;
    }
    currentSql = _dbgeral;
    return true;
}

/**
 * Returns the column name at the zero-based index, or the text "false" when the result set was
 * never opened.
 */
public static String _getcolumnname(BA _ba, int _posicaoinicial, SQL.ResultSetWrapper _dados) throws Exception {
    if (Common.Not(_dados.IsInitialized())) {
        return BA.ObjectToString(false);
    }
    return _dados.GetColumnName(_posicaoinicial);
}

public static funcoes._estruturacampo[] _gettablefields(BA _ba, SQL _dbgeral, String _tabelaorigem) throws Exception {
    String _tabela = _tabelaorigem;
    if (Common.Not(_checkconnection(_ba, _dbgeral, true))) {
        return null;
    }
    String[] _arrcampos = {"*"};
    int _posfrom = funcoes._localizar(_ba, funcoes._maiusculaeminuscula(_ba, _tabelaorigem), " FROM ");
    String _str_selectdetail = "";
    String _str_condicaosql;
    // Only text that contains " FROM " past its first position is parsed. Its table and field list
    // are extracted by funcoes helpers, and a bare table name keeps the "*" field list.
    if (_posfrom > 1) {
        _tabela = funcoes._extraitabela(_ba, _tabelaorigem);
        _arrcampos = funcoes._extraicampos(_ba, _tabelaorigem);
        if (!_arrcampos[0].equals("*")) {
            if (funcoes._subtexto(_ba, _tabelaorigem, funcoes._localizar(_ba, _tabelaorigem, _tabela) + _tabela.length() - 1, 4)
                    .toUpperCase().equals("")) {
                int _posjoin = funcoes._localizar(_ba, _tabelaorigem.toUpperCase(), " JOIN ");
                String _aposTabela = funcoes._subtexto(_ba, _tabelaorigem,
                        funcoes._localizar(_ba, _tabelaorigem, _tabela) + _tabela.length() + 3, 0);
                String _str_childalias = funcoes._subtexto(_ba, _aposTabela, 0, funcoes._localizar(_ba, _aposTabela, " "))
                        .trim();
                // Consulta com JOIN: separa os campos de cada tabela e junta as duas estruturas
                if (_posjoin > 0) {
                    String _aposJoin = funcoes._subtexto(_ba, _tabelaorigem, _posjoin + 5, 0);
                    String _str_parenttable = funcoes._subtexto(_ba, _aposJoin, 0,
                            funcoes._localizar(_ba, _aposJoin, " ")).trim();
                    String _aposParent = funcoes._subtexto(_ba, _tabelaorigem, _posjoin + _str_parenttable.length() + 9, 0);
                    funcoes._subtexto(_ba, _aposParent, 0, funcoes._localizar(_ba, _aposParent, " ")).trim();
                    String _str_selectmaster = "";
                    for (int i = 0; i <= _arrcampos.length - 1; i++) {
                        int _pos_ponto = funcoes._localizar(_ba, _arrcampos[i], ".");
                        if (_pos_ponto > 0) {
                            String _campo = _arrcampos[i];
                            _pos_ponto--;
                            if (funcoes._subtexto(_ba, _campo, 0, _pos_ponto).equals(_str_childalias)) {
                                String _campoatual = _arrcampos[i];
                                _arrcampos[i] = funcoes._subtexto(_ba, _campoatual,
                                        funcoes._localizar(_ba, _campoatual, "."), 0);
                                _str_selectdetail = _str_selectdetail + _arrcampos[i] + ", ";
                            } else {
                                String _campoatual = _arrcampos[i];
                                _arrcampos[i] = funcoes._subtexto(_ba, _campoatual,
                                        funcoes._localizar(_ba, _campoatual, "."), 0);
                                _str_selectmaster = _str_selectmaster + _arrcampos[i] + ", ";
                            }
                        } else {
                            _str_selectdetail = _str_selectdetail + _arrcampos[i] + ", ";
                        }
                    }
                    String _txtselectdetail = " Select " + funcoes._subtexto(_ba, _str_selectdetail, 0, _str_selectdetail.length() - 2)
                            + " From " + _tabela;
                    String _txtselectmaster = " Select " + funcoes._subtexto(_ba, _str_selectmaster, 0, _str_selectmaster.length() - 2)
                            + " From " + _str_parenttable;
                    funcoes._estruturacampo[] _int_fieldso = _gettablefields(_ba, currentSql, _txtselectdetail);
                    funcoes._estruturacampo[] _int_fieldmaster = _gettablefields(_ba, currentSql, _txtselectmaster);
                    int _inttablecount = _int_fieldso.length + _int_fieldmaster.length;
                    funcoes._estruturacampo[] _int_field = new funcoes._estruturacampo[_inttablecount];
                    for (int i = 0; i < _inttablecount; i++) {
                        _int_field[i] = new funcoes._estruturacampo();
                    }
                    for (int i = 0; i <= _int_fieldso.length - 1; i++) {
                        _int_field[i] = _int_fieldso[i];
                    }
                    for (int i1 = 0; i1 <= _int_fieldmaster.length - 1; i1++) {
                        _int_field[_int_fieldso.length + i1] = _int_fieldmaster[i1];
                    }
                    return _int_field;
                }
            }
            String _filtro = "";
            for (int i = 0; i <= _arrcampos.length - 1; i++) {
                _arrcampos[i] = funcoes._apagaespacoembranco(_ba, _arrcampos[i]);
                _filtro = _filtro + "Field='" + _arrcampos[i] + "' OR ";
            }
            // The last four characters, a trailing " OR ", are removed. Nome and Idade give "
            // Where (Field='Nome' OR Field='Idade')". Only the SHOW COLUMNS branch uses this
            // filter.
            _str_condicaosql = " Where (" + funcoes._subtexto(_ba, _filtro, 0, _filtro.length() - 4) + ")";
        } else {
            _str_condicaosql = "";
        }
    } else {
        _str_condicaosql = "";
    }
    if (_getdbtype(_ba).equals("Local")) {
        SQL.ResultSetWrapper _resultado = _abrirtabela(_ba, "PRAGMA table_info ('" + _tabela + "')", _dbgeral, false);
        int _int_rowcount = _resultado.getRowCount();
        int _qtdcampos = _arrcampos.length;
        funcoes._estruturacampo[] _int_field = new funcoes._estruturacampo[_qtdcampos];
        for (int i = 0; i < _qtdcampos; i++) {
            _int_field[i] = new funcoes._estruturacampo();
        }
        // For a named field list the output keeps the requested order, matching names without
        // regard to case. A requested name with no matching column stays an empty structure.
        if (!_arrcampos[0].equals("*")) {
            for (int _int_count = 0; _int_count <= _arrcampos.length - 1; _int_count++) {
                for (int i = 0; i <= _int_rowcount - 1; i++) {
                    _resultado.setPosition(i);
                    if (_arrcampos[_int_count].toUpperCase().equals(_resultado.GetString2(1).toUpperCase())) {
                        _int_field[_int_count].xNome = _resultado.GetString2(1);
                        _int_field[_int_count].xType = _resultado.GetString2(2).toLowerCase();
                        _int_field[_int_count].xTamanho = BA.NumberToString(1000);
                        // xNulo is set when notnull is 1, and a column counts as auto-numbered
                        // when its type is Integer and it is the primary key.
                        _int_field[_int_count].xNulo = _resultado.GetString2(3).equals(BA.NumberToString(1));
                        _int_field[_int_count].xDefaut = BA.ObjectToString(_resultado.GetString2(4) != null
                                ? _resultado.GetString2(4) : "");
                        _int_field[_int_count].xAutonuméric = _resultado.GetString2(2).equalsIgnoreCase("Integer")
                                && _resultado.GetString2(5).equals(BA.NumberToString(1));
                    }
                }
            }
        } else {
            // With "*", the array is rebuilt with one entry per table column, in table order.
            _int_field = new funcoes._estruturacampo[_int_rowcount];
            for (int i = 0; i < _int_rowcount; i++) {
                _int_field[i] = new funcoes._estruturacampo();
            }
            for (int _int_count = 0; _int_count <= _int_rowcount - 1; _int_count++) {
                _resultado.setPosition(_int_count);
                _int_field[_int_count].xNome = _resultado.GetString2(1);
                _int_field[_int_count].xType = _resultado.GetString2(2).toLowerCase();
                _int_field[_int_count].xTamanho = BA.NumberToString(1000);
                _int_field[_int_count].xNulo = _resultado.GetString2(3).equals(BA.NumberToString(1));
                _int_field[_int_count].xDefaut = BA.ObjectToString(_resultado.GetString2(4) != null
                        ? _resultado.GetString2(4) : "");
                _int_field[_int_count].xAutonuméric = _resultado.GetString2(2).equalsIgnoreCase("Integer")
                        && _resultado.GetString2(5).equals(BA.NumberToString(1));
            }
        }
        return _int_field;
    }
    // SHOW COLUMNS returns Field, Type, Null, Key, Default and Extra. Columns 0, 1, 2, 4 and 5 are
    // read by passing the number as text to GetString. Entries sit at the row index of the
    // matching column, and names must match exactly.
    SQL.ResultSetWrapper _resultado = _abrirtabela(_ba, "SHOW COLUMNS FROM " + _tabela + _str_condicaosql, _dbgeral, false);
    int _int_rowcount = _resultado.getRowCount();
    funcoes._estruturacampo[] _int_field = new funcoes._estruturacampo[_int_rowcount];
    for (int i = 0; i < _int_rowcount; i++) {
        _int_field[i] = new funcoes._estruturacampo();
    }
    for (int i = 0; i <= _arrcampos.length - 1; i++) {
        for (int xi = 0; xi <= _resultado.getRowCount() - 1; xi++) {
            _resultado.setPosition(xi);
            if (_arrcampos[i].equals(_resultado.GetString(BA.NumberToString(0)))) {
                _int_field[xi].xNome = _resultado.GetString(BA.NumberToString(0));
                // Coluna Type do MySql vem no formato tipo(tamanho)
                String _str_tipo = _resultado.GetString(BA.NumberToString(1));
                // The type is cut before "(" and the size is taken from between the parentheses
                // through _positive_val. "varchar(45)" gives type "varchar" and size 45.
                _int_field[xi].xType = funcoes._subtexto(_ba, _str_tipo, 0,
                        funcoes._localizar(_ba, _resultado.GetString(BA.NumberToString(1)), "(") - 1)
                        .toLowerCase();
                String _str_tipocompleto = _resultado.GetString(BA.NumberToString(1));
                int _pos_inicio = funcoes._localizar(_ba, _resultado.GetString(BA.NumberToString(1)), "(");
                int _pos_fim = funcoes._localizar(_ba, _resultado.GetString(BA.NumberToString(1)), ")");
                String _str_tamanho = funcoes._subtexto(_ba, _str_tipocompleto, _pos_inicio,
                        _pos_fim - funcoes._localizar(_ba, _resultado.GetString(BA.NumberToString(1)), "(") - 1);
                _int_field[xi].xTamanho = BA.NumberToString(funcoes._positive_val(_ba, _str_tamanho));
                // Null is "YES" for nullable columns, and Extra holds "auto_increment" for
                // auto-numbered ones.
                _int_field[xi].xNulo = _resultado.GetString(BA.NumberToString(2)).equals("YES");
                _int_field[xi].xDefaut = BA.ObjectToString(_resultado.GetString(BA.NumberToString(4)) != null
                        ? _resultado.GetString(BA.NumberToString(4)) : "");
                _int_field[xi].xAutonuméric = _resultado.GetString(BA.NumberToString(5))
                        .equals("auto_increment");
            }
        }
    }
    return _int_field;
}

/**
 * Creates every static object, giving a new unopened connection, an empty result set and empty
 * settings, and decodes the four SQL prefixes. Calling it again discards the current connection
 * and settings.
 */
public static String _process_globals() throws Exception {
    currentSql = new SQL();
    currentResult = new SQL.ResultSetWrapper();
    dbConfig = new _dadosdobanco();
    dbConfigBackup = new _dadosdobanco();
    dbData = new _db();
    sqlDeletePrefix = main.decodeString(new byte[]{}, 998252);
    sqlInsertPrefix = main.decodeString(new byte[]{}, 787868);
    sqlCommandPrefix = main.decodeString(new byte[]{}, 643611);
    sqlSelectPrefix = main.decodeString(new byte[]{}, 845980);
    return "";
}

public static String _getdbtype(BA _ba) throws Exception {
    if (funcoes._localizar(_ba, dbConfig.NomeBanco, "") != 0) {
        return "Local";
    }
    return "MySql";
}
}
