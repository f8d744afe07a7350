// Stand-in for the B4A runtime's TypefaceWrapper: the built-in typefaces and fonts loaded from the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import java.util.HashMap;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
    public static final Typeface SANS_SERIF = Typeface.SANS_SERIF, SERIF = Typeface.SERIF, MONOSPACE = Typeface.MONOSPACE;
    private static final HashMap<String, Typeface> loaded = new HashMap<>();

    /** The same file gives the same Typeface object, so typefaces can be compared. */
    public static synchronized Typeface LoadFromAssets(String fileName) {
        Typeface t = loaded.get(fileName);
        if (t == null) loaded.put(fileName, t = Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName.toLowerCase(BA.cul)));
        return t;
    }

    public static Typeface getFONTAWESOME() { return LoadFromAssets("b4x_fontawesome.ttf"); }

    public static Typeface getMATERIALICONS() { return LoadFromAssets("b4x_materialicons.ttf"); }
}
