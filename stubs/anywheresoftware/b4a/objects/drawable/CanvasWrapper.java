// Stand-in for the B4A runtime's CanvasWrapper: here only its BitmapWrapper (a loaded bitmap).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Loads a file; from the assets when dir is File.DirAssets. */
        public void Initialize(String dir, String fileName) throws IOException {
            setObject(Common.LoadBitmap(dir, fileName).getObject());
        }

        public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws IOException {
            Bitmap b = Common.LoadBitmap(dir, fileName).getObject();
            float w = width, h = height;
            if (keepAspectRatio) {
                float s = Math.min(w / b.getWidth(), h / b.getHeight());
                w = b.getWidth() * s;
                h = b.getHeight() * s;
            }
            setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(w)), Math.max(1, Math.round(h)), true));
        }

        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
    }
}
