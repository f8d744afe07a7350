/*
 * Keeps cached data at two levels: a bitmap cache in memory, bounded by a byte limit taken from
 * the free heap, and a key-based disk cache that stores strings, compressed bitmaps, serialized
 * objects and copied files. Initialize must run first, since it creates memoryCache and diskCache,
 * which almost every other method locks on or reads. Each _Async method runs its blocking
 * counterpart on a background thread through BA.submitRunnable, then raises a lowercased eventname
 * plus a suffix such as "_putdone" or "_getdone". The disk streams and the copy buffer are sized
 * by bufferSize, which Initialize sets from the cache directory's filesystem block size.
 */
package flm.b4a.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Debug;
import android.os.StatFs;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

@BA.ShortName("Cache")
@BA.Version(1.38f)
@BA.Author("Jean Dupont")
public class Cache
	{
	/**
	 * Holds the in-memory bitmaps. It stays null when Initialize gets a percentage of zero or
	 * less, and every method that locks on it needs it to exist.
	 */
	private MemoryCache<String,Bitmap> memoryCache;
	private DiskCache diskCache;
	/**
	 * True only when a memory cache was created with a positive byte limit; GetBitmap and
	 * GetBitmap_Async test it before touching memoryCache.
	 */
	private boolean memoryCacheEnabled;
	/**
	 * Byte budget of the memory cache, also used by PutBitmapInMemory to reject single images and
	 * by MemoryFree.
	 */
	private int memoryLimit=0;
	/**
	 * Size of the stream buffers and of the copy buffer in CopyFileToDisk; it stays 0 when
	 * Initialize opens no disk cache.
	 */
	private int bufferSize=0;
	
	//------------------------------------------------
	//			Initialisation	
	//-------------------------------------------------		
	public void Initialize(BA bai,byte percentForMemCache,long size,String dirCache) throws java.io.IOException
		{
		// The percentage is a byte, so it can be at most 127, and it is capped at 90 below.
		// Example: 67108864 free bytes at 25 percent gives 67108864/100 = 671088, then 671088*25 =
		// 16777200 bytes.
		if (percentForMemCache > 0)
			{
			long freeHeapSize = getFreeMemory();
			//---- limite à 90% de la mémoire libre ----------------
			memoryLimit = (int)(freeHeapSize / 100L * Math.min(percentForMemCache, 90));
			memoryCache = new MemoryCache<String,Bitmap>(memoryLimit)
				{
				@Override
				protected final int sizeOf(Object obj)
					{
					// An entry is weighed in bytes as row bytes times height. For example, a
					// 100x50 ARGB_8888 bitmap has 400 row bytes, so it weighs 20000.
					return ((Bitmap)obj).getRowBytes() * ((Bitmap)obj).getHeight();
					}
				};
			// A heap so small that the integer division gives 0 leaves the memory cache turned
			// off, even when a percentage was given.
			memoryCacheEnabled = memoryLimit > 0;
			}
		else
			memoryCacheEnabled = false;
		//----------------------------------------------------------------------------
		if (size > 0L)
			{
			File file;
			// An empty directory name falls back to the application's own cache directory.
			if (dirCache.length() == 0)
				file = bai.context.getCacheDir(); 
			else
				file = new File(dirCache);
			file.mkdirs();
			try
				{
				// The block size of the directory's filesystem becomes the stream buffer size. If
				// StatFs fails, the message is logged and 8192 is used.
				StatFs statfs = new StatFs(file.toString());
				bufferSize = statfs.getBlockSize();
				}
			catch (Exception ex)
				{
				BA.Log(ex.getMessage());
				bufferSize = 8192;
				}
			diskCache = DiskCache.open(file, size);
			}
		}

	//------------------------------------------------
	//			Cache mémoire
	//-------------------------------------------------		
	//----------- Ajoute une image en mémoire dans le cache mémoire ------------------
	public boolean PutBitmapInMemory( String key, CanvasWrapper.BitmapWrapper image)
		{
		// An image larger than the whole budget is refused with false and never stored; any other
		// image is handed to memoryCache.put.
		if( BitmapSize( image)> memoryLimit)
			return false;
		else
			{
			synchronized ( memoryCache)
				{
				memoryCache.put( key,image.getObject());
				return true;
				}
			}
		}
	
	//----------- Calcul la taille mémoire d'une image ------------------
	public final long BitmapSize( CanvasWrapper.BitmapWrapper image)
		{
		// Computes the same rows-times-height byte count as sizeOf, so the check in
		// PutBitmapInMemory matches the weight the cache gives the entry.
		return image.getObject().getRowBytes() * image.getObject().getHeight();
		}
		
	public final Bitmap GetBitmapFromMemory( String key)
		{
		synchronized ( memoryCache)
			{
			//----------- Lit une image en mémoire dans le cache mémoire ------------------
			return memoryCache.get(key);
			}
		}

	public final void RemoveBitmapFromMemory(String key)
		{
		synchronized ( memoryCache)
			{
			//------------ Supprime une image de la mémoire ---------------------
			memoryCache.remove(key);
			}
		}
	
	/**
	 * Trims to a target below zero, so every entry is over it. An exception is rethrown only if
	 * entries are still left afterwards.
	 */
	public final void ClearMemoryCache( BA bai) throws Exception 
		{
		synchronized ( memoryCache)
			{
			try
				{
				//------------ Supprime toutes les images de la mémoire ---------------------
				memoryCache.trimToSize(- 1);
				}
			catch (Exception ex)
				{
				if (memoryCache.size() > 0)
					throw ex;
				}
			}
		}

	/**
	 * Copies memoryCache.snapshot() into a new B4A Map while holding the lock, so the caller gets
	 * a copy that later cache changes do not alter.
	 */
	public final Map MemoryList()
		{
		synchronized ( memoryCache)
			{
			Map m = new Map(); 
			m.Initialize();
			@SuppressWarnings("unchecked")
			Map.MyMap recs = m.getObject();
			recs.putAll(memoryCache.snapshot());
			return m;
			}
		}
	
	public final boolean IsInMemory(String key)
		{
		synchronized ( memoryCache)
			{
			return memoryCache.contains(key);
			}
		}

	public final int MemoryUsed()
		{
		synchronized ( memoryCache)
			{
			return memoryCache.size();
			}
		}
	
	/**
	 * The budget minus the current size as memoryCache reports it. This is the same byte unit only
	 * because sizeOf counts bytes.
	 */
	public final int MemoryFree()
		{
		synchronized ( memoryCache)
			{
			return memoryLimit - memoryCache.size();
			}
		}
	
	public final int MemoryEvictionCount()
		{
		synchronized (memoryCache)
			{
			return memoryCache.evictionCount();
			}
		}
				
	public final int MemoryHitCount()
		{
		synchronized (memoryCache)
			{
			return memoryCache.hitCount();
			}
		}

	public final int MemoryMissCount()
		{
		synchronized (memoryCache)
			{
			return memoryCache.missCount();
			}
		}
	
	public final int MemoryPutCount ()
		{
		synchronized (memoryCache)
			{
			return memoryCache.putCount();
			}
		}
	
	//------------------------------------------------
	//			Cache disque
	//------------------------------------------------	
	public final String GetDirectory()
		{
		synchronized(diskCache)
			{
			return diskCache.directory.toString();
			}
		}

	public final long DiskUsed()
		{
		synchronized (diskCache)
			{
			return diskCache.size();
			}
		}

	/**
	 * Remaining room is the maximum size given to DiskCache.open minus what the cache now reports
	 * as used.
	 */
	public final long DiskFree()
		{
		synchronized (diskCache)
			{
			return diskCache.maxSize() - diskCache.size();
			}
		}

	public final boolean IsClosed() throws java.io.IOException
		{
		synchronized (diskCache)
			{
			return diskCache.isClosed();
			}
		}

	public final void CloseDiskCache() throws java.io.IOException
		{
		synchronized (diskCache)
			{
			diskCache.close();
			}
		}

	public final void CloseAndClearDiskCache() throws java.io.IOException
		{
		synchronized (diskCache)
			{
			diskCache.delete();
			}
		}

	/**
	 * The old instance's directory and maxSize are read after delete and used to open a new, empty
	 * cache in the same place. From then on the field points to that new instance.
	 */
	public final void ClearDiskCache() throws java.io.IOException
		{
		synchronized (diskCache)
			{
			diskCache.delete();
			diskCache = DiskCache.open(diskCache.directory, diskCache.maxSize());
			}
		}

	public final void PutStringOnDisk( String key, String s) throws java.io.IOException
		{
		synchronized (diskCache)
			{
			DiskCache.Editor editor = diskCache.edit(key);
			try
				{
				editor.set(s);
				} finally {
				// The commit sits in the finally block, so it runs whether or not set throws.
				editor.commit();
			}
		}
		}
	
	/**
	 * Holds the Cache instance lock rather than diskCache's.
	 */
	public final synchronized String GetStringFromDisk(String key) throws java.io.IOException
		{
		DiskCache.Snapshot snap;
		snap = diskCache.get(key);
		// A missing key gives an empty string rather than null.
		if (snap == null)
			return "";
		String s;
		try
			{
			s = DiskCache.inputStreamToString(snap.streams[0]);
			}
		finally
			{
			snap.close();			
			}
		return s;
		}
	
	// Supprime une entrée du cache disque
	public final boolean RemoveFromDisk(String key) throws java.io.IOException
		{
		synchronized (diskCache)
			{
			return diskCache.remove(key);
			}
		}
	
	// Test si la clé est sur disque
	public final boolean IsOnDisk(String key)
		{
		// Checks the directory for the file named after the key with ".0", without going through
		// diskCache. For example, key "logo" is looked up as "logo.0", the name this code expects
		// for value index 0.
		File file = new File( GetDirectory(),key + ".0");
		return file.exists();
		}

	// Enregistre une image sur disque
	public final synchronized void PutBitmapOnDisk(String key, CanvasWrapper.BitmapWrapper image, String format,int qualite) throws java.io.IOException
		{
		DiskCache.Editor editor;		
		OutputStream out = null;
		boolean written = false;
		//------- je me positionne sur la clé dans le cache disque -------------
		editor = diskCache.edit(key);
		// The format name is uppercased before Bitmap.CompressFormat.valueOf, so "png" or "jpeg"
		// work. A name with no matching constant throws before written is set, and the edit is
		// then aborted.
		try
			{
			//------- j'ouvre un flux de sortie (index 0 -> le fichier immage) -------------
			out = new BufferedOutputStream(editor.newOutputStream(0), bufferSize);
			//------- j'écris l'image dans le flux -------------
			image.getObject().compress(Bitmap.CompressFormat.valueOf(format.toUpperCase(BA.cul)), qualite, out);
			out.flush();
			written = true;
			} finally {
			//------- je libère les ressources -------------
			if (out !=null)
			    out.close();
			// The stream is closed first, so the buffered bytes are in the file before the entry
			// is committed. A write that threw is aborted, and the entry stored before stays.
			if (written)
				editor.commit();
			else
				editor.abort();
			}
		}

	// Sauve une copie ASYNCHRONISEE sur le disque de l'image
	public final void PutBitmapOnDisk_Async(final BA ba, final String key, final CanvasWrapper.BitmapWrapper image, final String format,final int qualite, final String eventname)
		{
		// The Runnable keeps a reference to this Cache so it can call the synchronized
		// PutBitmapOnDisk from the background thread.
		final Cache _this = this;
		BA.submitRunnable(new Runnable()
			{
			@Override
			public void run()
				{
				try
					{
					_this.PutBitmapOnDisk(key, image, format,qualite);
					// On success the event carries the key and false. The boolean is an error
					// flag, not a success flag; for example, eventname "Img" raises "img_putdone".
					ba.raiseEventFromDifferentThread(this, null, 0, (new StringBuilder(String.valueOf(eventname.toLowerCase(BA.cul)))).append("_putdone").toString(),
							eventname != "", new Object[]
							{ key, Boolean.valueOf(false) });
					return;
					}
				catch (Exception e)
					{
					ba.setLastException(e);
					}
				// Reached only after an exception: the exception is kept with setLastException,
				// and the same event is raised with true.
				ba.raiseEventFromDifferentThread(this, null, 0, (new StringBuilder(String.valueOf(eventname.toLowerCase(BA.cul)))).append("_putdone").toString(),
						eventname != "", new Object[]
						{ key, Boolean.valueOf(true) });
				}
			}, null, 0);
		}
	
	// Copy d'un fichier
	public final synchronized void CopyFileToDisk(String key, String dir, String file) throws IOException
		{
		DiskCache.Editor editor;
		OutputStream out = null;
		InputStream in = null;
		editor = diskCache.edit(key);
		try
			{
			// The directory name "assetsdir", in any letter case, makes the file be read from the
			// application's assets instead of from the file system.
			if (dir.toLowerCase().compareTo("assetsdir") == 0)
				in = BA.applicationContext.getAssets().open(file);
			else
				in = new FileInputStream(new File(dir, file));
			out = new BufferedOutputStream(editor.newOutputStream(0), bufferSize);
			int len;
			// Copies in chunks of bufferSize bytes until read reports no more bytes.
			byte buf[] = new byte[bufferSize];
			while ((len = in.read(buf)) > 0)
				out.write(buf, 0, len);
			out.flush();
			} finally {
			// The nested finally closes the source stream even when closing the output or
			// committing throws. The entry is committed even if the copy failed part way.
			try {
			if (out !=null)
			    out.close();
			editor.commit();
			} finally {
			if (in != null)
			    in.close();
			}
			}
		}
	
	// Sauve une copie ASYNCHRONISEE sur le disque du fichier
	public final void CopyFileToDisk_Async(final BA ba, final String key, final String dir, final String file, final String eventname)
		{
		// Same pattern as PutBitmapOnDisk_Async, but raises eventname plus "_copydone", with false
		// on success and true after an exception.
		final Cache _this = this;
		BA.submitRunnable(new Runnable()
			{
			@Override
			public void run()
				{
				try
					{
					_this.CopyFileToDisk(key, dir, file);
					ba.raiseEventFromDifferentThread(this, null, 0, (new StringBuilder(String.valueOf(eventname.toLowerCase(BA.cul)))).append("_copydone").toString(),
							eventname != "", new Object[]
							{ key, Boolean.valueOf(false) });
					return;
					}
				catch (Exception e)
					{
					ba.setLastException(e);
					}
				ba.raiseEventFromDifferentThread(this, null, 0, (new StringBuilder(String.valueOf(eventname.toLowerCase(BA.cul)))).append("_copydone").toString(),
						eventname != "", new Object[]
						{ key, Boolean.valueOf(true) });
				}
			}, null, 0);
		}

	public final synchronized void PutObjectOnDisk(String key, Object o) throws IOException, NotSerializableException 
		{
		DiskCache.Editor editor;
		OutputStream out = null;
		ObjectOutputStream out2;
		boolean written = false;
		editor = diskCache.edit(key);
		try
			{
			out = new BufferedOutputStream(editor.newOutputStream(0), bufferSize);
			out2 = new ObjectOutputStream(out);
			out2.writeObject(o);
			// The object stream is flushed into the buffered stream first, then the buffered
			// stream into the entry's file, so all bytes are written before close and commit.
			out2.flush();
			out.flush();
			written = true;
			} finally {
			if (out != null)
			    out.close();
			// A write that threw (an object that is not serializable) is aborted.
			if (written)
				editor.commit();
			else
				editor.abort();
			}
		}

	// Sauve une copie ASYNCHRONISEE de l'objet
	public final void PutObjectOnDisk_Async(final BA ba, final String key, final Object o, final String eventname)
		{
		// Raises eventname plus "_putdone", with the key and false on success, or true after an
		// exception has been stored with setLastException.
		final Cache _this = this;
		BA.submitRunnable(new Runnable()
			{
			@Override
			public void run()
				{
				try
					{
					_this.PutObjectOnDisk(key, o);
					ba.raiseEventFromDifferentThread(this, null, 0, (new StringBuilder(String.valueOf(eventname.toLowerCase(BA.cul)))).append("_putdone").toString(),
							eventname != "", new Object[]
							{ key, Boolean.valueOf(false) });
					return;
					}
				catch (Exception e)
					{
					ba.setLastException(e);
					}
				ba.raiseEventFromDifferentThread(this, null, 0, (new StringBuilder(String.valueOf(eventname.toLowerCase(BA.cul)))).append("_putdone").toString(),
						eventname != "", new Object[]
						{ key, Boolean.valueOf(true) });
				}
			}, null, 0);
		}
		
	// Lit la copie d'un objet sur le disque
	public final synchronized Object GetObjectFromDisk(String key) throws java.io.IOException, java.lang.ClassNotFoundException
		{
		Object o;
		DiskCache.Snapshot snap;
		InputStream in = null;
		ObjectInputStream in2;
		snap = diskCache.get(key);
		// An absent key returns null. Because of this, a stored null object cannot be told apart
		// from a missing entry.
		if (snap == null)
			return null;
		try
			{
			in = new BufferedInputStream(snap.streams[0], bufferSize);
			in2 = new ObjectInputStream(in);
			o = in2.readObject();
			} finally {
			if (in != null)
			    in.close();
			snap.close();
			}
		return o;
		}
		
	public final void GetObjectFromDisk_Async(final BA ba, final String key, final String eventname)	
		{
		final Cache _this = this;
		BA.submitRunnable(new Runnable()
			{
			@Override
			public void run()
				{
				Object o = null;
				try
					{
					o = _this.GetObjectFromDisk(key);
					} 
				catch (Exception e)
					{
					ba.setLastException(e);
					}
				// The event always carries the key and the object. The object is null both when
				// the key is missing and after an error, and only the stored last exception tells
				// the two apart.
				ba.raiseEventFromDifferentThread(this, null, 0, (new StringBuilder(String.valueOf(eventname.toLowerCase(BA.cul)))).append("_getdone").toString(),
						eventname != "", new Object[]
						{ key, o });
				}
			}, null, 0);
		}

	// Lit une image depuis le disque
	// return null si absente ou exception si pb
	public final synchronized Bitmap GetBitmapFromDisk(String key, boolean rgb565) throws Exception
		{
		Bitmap bitmap;
		DiskCache.Snapshot snap;
		InputStream in = null;
		snap = diskCache.get(key);
		if (snap == null)
			return null;
		try
			{
			in = new BufferedInputStream(snap.streams[0], bufferSize);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4. A 1000x1000 image therefore
			// needs 2000000 bytes instead of 4000000.
			if (rgb565)
				options.inPreferredConfig = Bitmap.Config.RGB_565;
			
			bitmap = BitmapFactory.decodeStream(in, null, options);
			// When decodeStream returns null, meaning the data could not be decoded, an exception
			// is thrown. Null is kept only for an absent key.
			if (bitmap == null)
				throw new Exception("Error loading bitmap (GetBitmapFromDisk)");
			} 
		catch (OutOfMemoryError e)
			{
			// Running out of memory while decoding becomes an ordinary Exception, so callers and
			// the async wrapper can catch it.
			throw new Exception("Not enough memory (GetBitmapFromDisk)");
			} 
		finally
			{
			if (in != null)
			    in.close();
			snap.close();
			}
		return bitmap;
		}
		
	/**
	 * Decodes on a background thread and raises eventname plus "_getdone" with the key and the
	 * bitmap. The bitmap is null if the key is missing or decoding failed.
	 */
	public final void GetBitmapFromDisk_Async(final BA ba, final String key, final boolean rgb565,final String eventname)	
		{
		final Cache _this = this;
		BA.submitRunnable(new Runnable()
			{
			@Override
			public void run()
				{
				Bitmap bw = null;
				try
					{
					bw = _this.GetBitmapFromDisk(key, rgb565);
					} 
				catch (Exception e)
					{
					ba.setLastException(e);
					}
				ba.raiseEventFromDifferentThread(this, null, 0, (new StringBuilder(String.valueOf(eventname.toLowerCase(BA.cul)))).append("_getdone").toString(),
						eventname != "", new Object[] { key, bw });
				}
			}, null, 0);
		}
	
	// cherche en mem d'abord, charge dans la mem si absent et faire putmemcache
	// return null si absent ou exception si erreur 
	public final synchronized Bitmap GetBitmap(String key,boolean putInMemory) throws Exception
		{
		// A memory hit is returned at once. Otherwise the bitmap is always decoded from disk as
		// ARGB, never as RGB_565.
		if (memoryCacheEnabled && IsInMemory(key))
			{
			System.out.println("From memory cache: " + key);
			return GetBitmapFromMemory(key);
			}
		if (memoryCacheEnabled && putInMemory)
			{
			Bitmap bw;
			bw = GetBitmapFromDisk(key,false);
			System.out.println("From disk cache: " + key);
			// A bitmap loaded from disk is put straight into memoryCache, so it skips the size
			// check that PutBitmapInMemory applies.
			if (bw != null)
			    memoryCache.put(key, bw);
			return bw;
			}
		else
			return GetBitmapFromDisk(key, false);
		}

	public final void GetBitmap_Async(final BA ba, final String key,final boolean putInMemory, final String eventname) throws IOException
		{
		if (memoryCacheEnabled &&  IsInMemory(key))
			{
			Bitmap img;
			img = GetBitmapFromMemory(key);
			// A memory hit raises the "_getdone" event at once on the calling thread and returns,
			// so no background work starts.
			ba.raiseEvent2( this, false, (new StringBuilder(String.valueOf(eventname.toLowerCase(BA.cul)))).append("_getdone").toString(),
									eventname != "",key, img);
			return;
			}
		final Cache _this = this;
		BA.submitRunnable(new Runnable()
			{
			@Override
			public void run()
				{
				Bitmap bw = null;
				try
					{
					bw = _this.GetBitmapFromDisk(key,false);
					// The bitmap is stored in memory only if the memory cache is on, putInMemory
					// was asked for and the disk read gave a bitmap.
					if (memoryCacheEnabled && putInMemory)
						if (bw != null)
							memoryCache.put(key, bw); 
					} 
				catch (Exception e)
					{
					ba.setLastException(e);
					}
				ba.raiseEventFromDifferentThread(this, null, 0, (new StringBuilder(String.valueOf(eventname.toLowerCase(BA.cul)))).append("_getdone").toString(),
						eventname != "", new Object[] { key, bw });
				}
			}, null, 0);
		}

	//------------------------------------------------
	//			Gestion du cache disque
	//------------------------------------------------		
	public final synchronized Map DiskList()
		{
		Map mCacheDisque;
		File aF[], log;
		log = new File(diskCache.directory, "journal");
		mCacheDisque = new Map();
		mCacheDisque.Initialize();
		aF = diskCache.directory.listFiles();
		// Every file in the cache directory except the journal, compared by full path, is mapped
		// from its path to an array holding its last-modified time in milliseconds and its length
		// in bytes.
		for (File f : aF)
			if (f.toString().compareTo(log.toString()) != 0)
				{
				Object aL[] = {f.lastModified(), f.length()}; 
				mCacheDisque.Put(f.toString(), aL);
				}
		return mCacheDisque;
		}
	
	public final synchronized List DiskJournal() throws java.io.IOException
		{
		List lCacheDisque;
		File log;
		BufferedReader br;
		String s;
		log = new File(diskCache.directory, "journal");
		lCacheDisque = new List();
		lCacheDisque.Initialize();
		br = new BufferedReader(new FileReader(log));
		// Reads the journal file line by line into the list until readLine returns null at end of
		// file.
		do
			{
			s = br.readLine();
			if (s == null)
			    break;
			lCacheDisque.Add(s);
			} while(true);
		br.close();
		return lCacheDisque;
		}



	public int getBufferSize()
		{
		return bufferSize;
		}
	
	/**
	 * Synchronized on the instance, like the disk read and write methods, so the buffer size
	 * cannot change while one of them holds the lock.
	 */
	public synchronized void setBufferSize(int size)
		{
		bufferSize = size;
		}
	
	//------------------------------------------------
	//			Gestion mémoire
	//------------------------------------------------
	public static long getMaxMemory()
		{
		// The largest heap the VM may grow to, as reported by Runtime.
		return Runtime.getRuntime().maxMemory();
		}

	public static long getFreeMemory()
		{
		Runtime runtime;
		long max, total, nativeHeap, freeMemory, free;
		runtime = Runtime.getRuntime();
		max = runtime.maxMemory();
		total = runtime.totalMemory();
		free = runtime.freeMemory();
		// Before API 11 (HONEYCOMB), Android kept bitmap pixel data in the native heap, so the
		// bytes allocated there are also subtracted from the estimate.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			{
			nativeHeap = Debug.getNativeHeapAllocatedSize();
			freeMemory = max - total + free - nativeHeap;
			} 
		else
			{
			// Free heap is the room the heap can still grow into plus the free part of the current
			// heap. For example, max 64 MB, total 40 MB and free 10 MB give 34 MB.
			freeMemory = max - total + free;
			}
		// A negative estimate is clamped to 0, which leaves Initialize with a memory limit of 0
		// and the memory cache turned off.
		return Math.max(0L, freeMemory);
		}		
}
