/*
 * Tests Cache on a temporary folder, using the Robolectric main looper. It covers a size-bounded
 * bitmap memory cache with hit, miss, put and eviction counters, and a journaled disk cache for
 * strings, objects, bitmaps and copied files. It also covers the _Async variants, which report
 * back through B4A subs. The test instance is the event target: setUp binds a BA to it and loads
 * its _c_ subs, so each done event adds a line to events, and await reads those lines in order.
 */
package flm.b4a.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.File;
import java.io.NotSerializableException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CacheTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Each done event adds one formatted line. await checks them by position, so the async calls
	 * must come in the same order as the strings awaited.
	 */
	private final ArrayList<String> events = new ArrayList<>();
	private BA ba;
	/**
	 * The number of events already checked. Each await raises it by one and expects the event at
	 * that position.
	 */
	private int seen;
	private Cache cache;

	public void _c_putdone(String key, boolean failed) { events.add("put " + key + " " + failed); }
	public void _c_copydone(String key, boolean failed) { events.add("copy " + key + " " + failed); }
	/**
	 * This records the same line as _c_putdone, so the Turkish-locale await at the end of
	 * asyncDoneEvents passes only if this sub is reached for the prefix "I".
	 */
	public void _i_putdone(String key, boolean failed) { _c_putdone(key, failed); }
	public void _c_getdone(String key, Object o) {
		// A bitmap is logged as width x height, so "get b 4x3" checks the decoded size. Any other
		// result, null included, is logged as it is.
		events.add("get " + key + " " + (o instanceof Bitmap ? ((Bitmap) o).getWidth() + "x" + ((Bitmap) o).getHeight() : o));
	}

	@Before
	public void setUp() throws Exception {
		// This process-level BA holds the application context. The child BA below is bound to this
		// test instance, so events raised on it call this class's subs.
		BA module = new BA(RuntimeEnvironment.getApplication(), null, null, "flm.b4a.cache", "flm.b4a.cache.CacheTest");
		ba = new BA(module, this, null, "flm.b4a.cache.CacheTest");
		ba.loadHtSubs(getClass());
		cache = new Cache();
		// 100_000 is the disk limit in the same units as the journal's entry lengths.
		// diskEvictionReopenAndClear depends on it, because two 60 000-long entries cannot both
		// fit.
		cache.Initialize(ba, (byte) 10, 100_000, tmp.getRoot().getPath());
	}

	private static CanvasWrapper.BitmapWrapper bitmap(int w, int h) {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(Color.RED);
		b.setObject(bmp);
		return b;
	}

	/** Waits for the next event and checks it. */
	private void await(String next) throws InterruptedException {
		// await polls up to 250 times, 20 ms apart, which is about 5 s. Each pass idles the main
		// looper so that posted done events are delivered. If no event arrives, events.get fails
		// with an index error instead of a timeout.
		int n = ++seen;
		for (int i = 0; i < 250 && events.size() < n; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(next, events.get(n - 1));
	}

	@Test
	public void memoryPutGetWithEviction() throws Exception {
		CanvasWrapper.BitmapWrapper b = bitmap(10, 5);
		assertTrue(cache.PutBitmapInMemory("a", b));
		assertSame(b.getObject(), cache.GetBitmapFromMemory("a"));
		assertNull(cache.GetBitmapFromMemory("z"));
		// A 10x5 ARGB_8888 bitmap takes 4 bytes per pixel, so 10 * 5 * 4 = 200.
		assertEquals(200, cache.MemoryUsed());
		// The get of "a" counts one hit and the get of "z" counts one miss. The GetBitmap call
		// below comes after these checks.
		assertEquals(1, cache.MemoryHitCount());
		assertEquals(1, cache.MemoryMissCount());
		assertEquals(1, cache.MemoryPutCount());
		assertTrue(cache.MemoryList().ContainsKey("a"));
		assertSame(b.getObject(), cache.GetBitmap("a", true));
		cache.RemoveBitmapFromMemory("a");
		assertFalse(cache.IsInMemory("a"));
		cache.PutBitmapInMemory("b", b);
		cache.ClearMemoryCache(ba);
		assertEquals(0, cache.MemoryUsed());
		// Only the clear counts as an eviction: "b" is evicted, while the earlier
		// RemoveBitmapFromMemory of "a" adds nothing.
		assertEquals(1, cache.MemoryEvictionCount());
		// The capacity is 5 and the size of a value is its length, so each value costs 2. Putting
		// x and y fills 4. The get makes x the most recent entry. Putting z would reach 6, so the
		// least recently used entry, y, is evicted, leaving x then z in access order with a size
		// of 4.
		MemoryCache<String, String> m = new MemoryCache<String, String>(5) {
			@Override
			protected int sizeOf(Object v) { return ((String) v).length(); }
		};
		m.put("x", "12");
		m.put("y", "34");
		m.get("x");
		m.put("z", "56");
		assertEquals(Arrays.asList("x", "z"), new ArrayList<>(m.snapshot().keySet()));
		assertEquals(1, m.evictionCount());
		assertEquals(4, m.size());
	}

	@Test
	public void diskPutGetStringObjectBitmap() throws Exception {
		cache.PutStringOnDisk("s", "olá");
		assertEquals("olá", cache.GetStringFromDisk("s"));
		// A missing key gives "" for a string but null for an object or bitmap.
		assertEquals("", cache.GetStringFromDisk("none"));
		cache.PutObjectOnDisk("o", new ArrayList<>(Arrays.asList(1, "two")));
		assertEquals(Arrays.asList(1, "two"), cache.GetObjectFromDisk("o"));
		assertNull(cache.GetObjectFromDisk("none"));
		cache.PutBitmapOnDisk("b", bitmap(8, 6), "png", 100);
		Bitmap back = cache.GetBitmapFromDisk("b", true);
		assertEquals(8, back.getWidth());
		assertEquals(6, back.getHeight());
		assertNull(cache.GetBitmapFromDisk("none", false));
		assertEquals(6, cache.GetBitmap("b", true).getHeight());
		// After the reads with the true flag, "b" is also held in memory.
		assertTrue(cache.IsInMemory("b"));
		assertTrue(cache.IsOnDisk("s"));
		// RemoveFromDisk reports whether an entry was there: true the first time, false the
		// second.
		assertTrue(cache.RemoveFromDisk("s"));
		assertFalse(cache.RemoveFromDisk("s"));
		assertFalse(cache.IsOnDisk("s"));
		// Only "o" and "b" are left. The journal still holds the DIRTY and REMOVE records for "s".
		assertEquals(2, cache.DiskList().getSize());
		java.util.List<?> journal = cache.DiskJournal().getObject();
		assertTrue(journal.contains("DIRTY s") && journal.contains("REMOVE s"));
		// DiskUsed equals the sum of the value files, each named key plus ".0" in the cache
		// directory.
		assertEquals(new File(tmp.getRoot(), "o.0").length() + new File(tmp.getRoot(), "b.0").length(), cache.DiskUsed());
	}

	@Test
	public void failedPutLeavesTheStoredEntry() throws Exception {
		cache.PutBitmapOnDisk("b", bitmap(8, 6), "png", 100);
		cache.PutObjectOnDisk("o", "old");
		// The unknown format and the unserializable Thread both throw. Neither failure replaces
		// the stored entry, and a later valid put still overwrites it.
		assertThrows(IllegalArgumentException.class, () -> cache.PutBitmapOnDisk("b", bitmap(4, 3), "gif", 100));
		assertThrows(NotSerializableException.class, () -> cache.PutObjectOnDisk("o", new Thread()));
		assertEquals(8, cache.GetBitmapFromDisk("b", false).getWidth());
		assertEquals("old", cache.GetObjectFromDisk("o"));
		cache.PutObjectOnDisk("o", "new");
		assertEquals("new", cache.GetObjectFromDisk("o"));
	}

	@Test
	public void diskEvictionReopenAndClear() throws Exception {
		char[] c = new char[60_000];
		Arrays.fill(c, 'x');
		String big = new String(c);
		cache.PutStringOnDisk("one", big);
		cache.PutStringOnDisk("two", big);
		// The two 60 000-long entries exceed the 100 000 limit, so "one" is evicted and DiskFree
		// is 100 000 - 60 000 = 40 000.
		assertFalse(cache.IsOnDisk("one"));
		assertEquals(40_000, cache.DiskFree());
		cache.CloseDiskCache();
		assertTrue(cache.IsClosed());
		Cache again = new Cache();
		again.Initialize(ba, (byte) 0, 100_000, tmp.getRoot().getPath());
		assertEquals(big, again.GetStringFromDisk("two"));
		// Reopening the same folder reads the stored entry back. The journal then holds only its
		// header line and one CLEAN record for "two" with its length.
		assertEquals(Arrays.asList("flm.b4a.cache.DiskCache 1", "CLEAN two 60000"), again.DiskJournal().getObject());
		again.ClearDiskCache();
		// ClearDiskCache empties the cache but leaves it open. CloseAndClearDiskCache closes it
		// and deletes every file in the folder.
		assertFalse(again.IsClosed());
		assertEquals(0, again.DiskUsed());
		assertFalse(again.IsOnDisk("two"));
		again.CloseAndClearDiskCache();
		assertTrue(again.IsClosed());
		assertEquals(0, tmp.getRoot().list().length);
		Cache app = new Cache();
		// An empty directory makes the cache use the application's cache directory.
		app.Initialize(ba, (byte) 0, 1000, "");
		assertEquals(RuntimeEnvironment.getApplication().getCacheDir().toString(), app.GetDirectory());
	}

	@Test
	public void asyncDoneEvents() throws Exception {
		Files.write(tmp.newFile("src.txt").toPath(), "abc".getBytes());
		cache.CopyFileToDisk_Async(ba, "f", tmp.getRoot().getPath(), "src.txt", "C");
		await("copy f false");
		assertEquals("abc", cache.GetStringFromDisk("f"));
		cache.CopyFileToDisk_Async(ba, "g", tmp.getRoot().getPath(), "missing.txt", "C");
		// A missing source file, an unserializable object and an unknown bitmap format each report
		// failed as true instead of throwing.
		await("copy g true");
		cache.PutObjectOnDisk_Async(ba, "o", "value", "C");
		await("put o false");
		cache.GetObjectFromDisk_Async(ba, "o", "C");
		await("get o value");
		cache.PutObjectOnDisk_Async(ba, "t", new Thread(), "C");
		await("put t true");
		cache.PutBitmapOnDisk_Async(ba, "b", bitmap(4, 3), "jpeg", 90, "C");
		await("put b false");
		cache.PutBitmapOnDisk_Async(ba, "x", bitmap(4, 3), "nosuch", 90, "C");
		await("put x true");
		cache.GetBitmapFromDisk_Async(ba, "b", false, "C");
		await("get b 4x3");
		cache.GetBitmap_Async(ba, "b", true, "C");
		// With the true flag the bitmap ends up in memory, and the repeat call reports the same
		// 4x3 bitmap.
		await("get b 4x3");
		assertTrue(cache.IsInMemory("b"));
		cache.GetBitmap_Async(ba, "b", true, "C");
		await("get b 4x3");
		cache.GetBitmap_Async(ba, "x", false, "C");
		// The failed put of "x" left no disk entry, so the get reports null.
		await("get x null");
		assertFalse(cache.IsOnDisk("x"));
		Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("tr", "TR")); // there "I" lowercases to a dotless "ı"
		try {
			// The event prefix "I" must still reach the lowercase _i_putdone sub while this locale
			// is set.
			cache.PutBitmapOnDisk_Async(ba, "i", bitmap(4, 3), "png", 90, "I");
			await("put i false");
		} finally {
			Locale.setDefault(locale);
		}
	}
}
