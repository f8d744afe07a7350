// Stand-in for the B4A runtime's LayoutValues: the device's screen size and scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width, Height;
    public float Scale;

    /** Screen diagonal in inches (160 dpi per unit of scale). */
    public double getApproximateScreenSize() {
        return Math.sqrt((double) Width * Width + (double) Height * Height) / (160 * Scale);
    }
}
