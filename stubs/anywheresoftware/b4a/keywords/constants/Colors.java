// Stand-in for the B4A runtime's Colors keyword: color constants and RGB.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000, DarkGray = 0xFF444444, White = 0xFFFFFFFF, Red = 0xFFFF0000,
            Green = 0xFF00FF00, Blue = 0xFF0000FF, Yellow = 0xFFFFFF00, Transparent = 0;

    public static int RGB(int r, int g, int b) {
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
