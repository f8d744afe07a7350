/*
 * Holds process-wide shared state as static fields: a grid of board cells, image names, text
 * sizes, a button height, two time values, a plot object and a help-topics map. `_process_globals`
 * fills them in, and other code must read them only after it runs, since `_tabuleiros`, `_mapa`
 * and `_topicosajuda` stay null until then.
 */
package pritevia.app;

import Roldan.FunLibrary.funlibrary;
import Roldan.Map.roldanmaplot;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class funcoes_locais {
	private static funcoes_locais mostCurrent = new funcoes_locais();
	public static Object getObject() {
		// Throws on every call, so callers cannot get an instance this way.
		throw new RuntimeException("Code module does not support this method.");
	}

public static String _texto = "";
public static int _tabuada = 0;
public static int _maxim = 0;
/**
 * Indexed as [row][column]; after `_process_globals` it is 12 rows by 10 columns.
 */
public static _tabuleiro[][] _tabuleiros = null;
public static String _imagemfundomenu = "";
public static String _imagembotao = "";
public static String _imagembotaoresposta = "";
public static String _imagemfundotela = "";
public static double _tamanhotextoresposta = 0;
public static double _tamanhotextotitulo = 0;
public static int _alturabotaoresposta = 0;
public static int _tempoinicial = 0;
public static int _tempolimite = 0;
public static roldanmaplot _mapa = null;
public static Map _topicosajuda = null;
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
public pritevia.app.exemplos _exemplos = null;
public pritevia.app.funtelas _funtelas = null;
public pritevia.app.funpropagandas _funpropagandas = null;
public pritevia.app.starter _starter = null;
public pritevia.app.b4xpages _b4xpages = null;
public pritevia.app.b4xcollections _b4xcollections = null;
public pritevia.app.httputils2service _httputils2service = null;
public static class _tabuleiro  {
		public boolean IsInitialized;
public int ID;
public double Lefts;
public int Posto;
public double Top;
public int Time;
/**
 * The constructor does not call this, so cells created in `_process_globals` keep `IsInitialized`
 * false until it is called.
 */
public void Initialize() {
		IsInitialized = true;
ID = 0;
Lefts = 0;
Posto = 0;
Top = 0;
Time = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static String  _process_globals() throws Exception{
// the text is stored encrypted and decrypted at startup
_texto = main.decodeString(new byte[]{}, 129413);
_tabuada = (int) (4);
_maxim = (int) (9);
// Must come after `_tabuada` is set: with 4 the grid gets 4*2+3+1 = 12 rows, but with the default
// 0 it would get only 4.
_tabuleiros = new _tabuleiro[(int) (_tabuada*2+3+1)][];
{
int d0 = _tabuleiros.length;
// With `_maxim` at 9 this gives 10 columns, so column indices 0 to 9 are valid.
int d1 = (int) (_maxim+1);
for (int i0 = 0;i0 < d0;i0++) {
_tabuleiros[i0] = new _tabuleiro[(int) (d1)];
for (int i1 = 0;i1 < d1;i1++) {
// Each cell gets its own object, so no grid entry is left null.
_tabuleiros[i0][i1] = new _tabuleiro();
}
}
};
_imagemfundomenu = "";
_imagembotao = "";
_imagembotaoresposta = "";
_imagemfundotela = "";
_tamanhotextoresposta = 0;
_tamanhotextotitulo = 0;
_alturabotaoresposta = 0;
_tempoinicial = 0;
_tempolimite = 0;
_mapa = new roldanmaplot();
_topicosajuda = new Map();
return "";
}
}
