// Example of flm.b4a.cache.Cache: a bitmap in the memory cache, a string and an object on the disk cache, read back.
// Cache needs Android's Bitmap and StatFs, so it runs under Robolectric as the launcher does:
//     mvn -q test-compile exec:java -Dexec.mainClass=example.CacheExample
package example;

import android.graphics.Bitmap;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import flm.b4a.cache.Cache;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheExample {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(CacheExample.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "example", "example.CacheExample");
        String dir = Files.createTempDirectory("cache").toString();
        Cache cache = new Cache();
        cache.Initialize(ba, (byte) 10, 1_000_000, dir); // 10% of the free memory for bitmaps, 1 MB on disk
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        bmp.setObject(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        cache.PutBitmapInMemory("logo", bmp);
        cache.PutStringOnDisk("greeting", "Olá, Tabuada");
        cache.PutObjectOnDisk("scores", new int[] {7, 8, 9});
        Bitmap back = cache.GetBitmapFromMemory("logo");
        System.out.println("memory: logo " + back.getWidth() + "x" + back.getHeight() + ", " + cache.MemoryUsed() + " bytes used");
        System.out.println("disk (" + cache.GetDirectory() + "): greeting = " + cache.GetStringFromDisk("greeting")
                + ", scores = " + Arrays.toString((int[]) cache.GetObjectFromDisk("scores")) + ", " + cache.DiskUsed() + " bytes used");
        cache.CloseAndClearDiskCache();
    }
}
