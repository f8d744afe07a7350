// Stand-in for the B4A runtime's File keyword (files dir, assets through the AssetManager).
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() { return ASSETS; }

	public static String getDirInternal() { return BA.applicationContext.getFilesDir().getAbsolutePath(); }

	public static boolean Exists(String dir, String name) {
		if (!ASSETS.equals(dir)) return new java.io.File(dir, name).exists();
		try { open(dir, name).close(); return true; } catch (IOException e) { return false; }
	}

	/** The packaged assets are stored under lower-case names, as the callers that lower-case them expect. */
	public static InputStream open(String dir, String name) throws IOException {
		return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul)) : new FileInputStream(new java.io.File(dir, name));
	}

	public static void Copy(String dir1, String file1, String dir2, String file2) throws IOException {
		try (InputStream in = open(dir1, file1); OutputStream out = new FileOutputStream(new java.io.File(dir2, file2))) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
		}
	}

	public static void MakeDir(String parent, String dir) { new java.io.File(parent, dir).mkdirs(); }

	public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
		return w;
	}

	public static Map ReadMap(String dir, String name) throws IOException {
		Properties p = new Properties();
		try (InputStream in = open(dir, name)) { p.load(new InputStreamReader(in, StandardCharsets.UTF_8)); }
		Map m = new Map();
		m.Initialize();
		for (String k : p.stringPropertyNames()) m.Put(k, p.getProperty(k));
		return m;
	}

	/**
	 * Empty here, unlike the B4A runtime's OutputStream, which offers WriteBytes, Flush and Close.
	 */
	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
	}

	public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
		public void Initialize(OutputStream out) { setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8))); }
		public void WriteLine(String text) throws IOException { getObject().write(text + "\n"); }
		public void Close() throws IOException { getObject().close(); }
	}
}
