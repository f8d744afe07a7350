/*
 * Stores values as files under a byte budget and evicts the least recently used entries once the
 * budget is passed. open replays the journal into the entry map, keeps only entries whose file
 * exists with the journaled length, writes a compact journal and trims. An edit is a sequence:
 * edit journals DIRTY and returns an Editor, writes go to the ".tmp" file, and commit or abort
 * both end in complete, which renames the file and journals CLEAN, or removes the entry. The entry
 * map, size and journal writer are shared state used under the cache's monitor. Once close has set
 * journal to null, edit, get and remove throw.
 */
package flm.b4a.cache;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Journaled LRU disk cache. Each key has one file per value index ("key.0"); edits write "key.0.tmp"
 * and commit renames it. The file "journal" records DIRTY (edit begun), CLEAN (committed, with the
 * lengths) and REMOVE lines, is replayed by open and compacted when it grows.
 */
public final class DiskCache {
	/**
	 * readJournal stops at once when the first line is not MAGIC, so such a journal yields an
	 * empty cache and is then overwritten by rebuildJournal.
	 */
	static final String JOURNAL = "journal", MAGIC = "flm.b4a.cache.DiskCache 1";
	/**
	 * With one value per entry, a valid CLEAN line has exactly three fields, e.g. "CLEAN logo
	 * 2048".
	 */
	static final int VALUE_COUNT = 1;
	public final File directory;
	private final long maxSize;
	/**
	 * Sum in bytes of the committed lengths of the entries in the map; trimToSize brings it to
	 * maxSize or below unless every remaining entry is being edited.
	 */
	private long size;
	/**
	 * Lines appended since the last rebuild, started at the entry count; journal uses it to decide
	 * on compaction.
	 */
	private int journalLines;
	private Writer journal;
	/**
	 * Access order: get and put move a key to the end, so iteration starts at the least recently
	 * used entry, which trimToSize evicts first.
	 */
	private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<String, Entry>(16, 0.75f, true);

	private DiskCache(File directory, long maxSize) {
		this.directory = directory;
		this.maxSize = maxSize;
	}

	public static DiskCache open(File directory, long maxSize) throws IOException {
		if (maxSize <= 0) throw new IllegalArgumentException("maxSize <= 0");
		DiskCache c = new DiskCache(directory, maxSize);
		directory.mkdirs();
		File j = new File(directory, JOURNAL);
		// Order matters: readJournal fills entries and size, rebuildJournal creates the journal if
		// it was missing and opens the appending writer, and trimToSize comes last because
		// removeEntry journals REMOVE lines through that writer and a smaller maxSize may now be
		// exceeded.
		if (j.exists()) c.readJournal(j);
		c.rebuildJournal();
		c.trimToSize();
		return c;
	}

	private void readJournal(File j) throws IOException {
		HashSet<String> dirty = new HashSet<String>();
		BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(j), StandardCharsets.UTF_8));
		try {
			if (!MAGIC.equals(r.readLine())) return;
			for (String line; (line = r.readLine()) != null; ) {
				// Keys can hold no whitespace (see check), so p[1] is always the whole key.
				String[] p = line.split(" ");
				if (p.length < 2) continue;
				if (p[0].equals("REMOVE")) {
					entries.remove(p[1]);
					dirty.remove(p[1]);
				} else if (p[0].equals("DIRTY")) {
					// A DIRTY line for an unknown key creates an unreadable entry; it is dropped
					// below unless a later CLEAN line makes it readable.
					if (!entries.containsKey(p[1])) entries.put(p[1], new Entry(p[1]));
					dirty.add(p[1]);
				} else if (p[0].equals("CLEAN") && p.length == 2 + VALUE_COUNT) {
					Entry e = new Entry(p[1]);
					try {
						for (int i = 0; i < VALUE_COUNT; i++) e.lengths[i] = Long.parseLong(p[2 + i]);
					} catch (NumberFormatException x) {
						// A malformed length skips only this line, so the entry keeps whatever
						// state earlier lines gave it.
						continue;
					}
					e.readable = true;
					entries.put(p[1], e);
					dirty.remove(p[1]);
				}
			}
		} finally {
			r.close();
		}
		// Leftover ".tmp" files are deleted for every entry. An entry survives only if readable,
		// not left DIRTY and its file has exactly the journaled length; "CLEAN a 12" then "DIRTY
		// a" deletes even the committed file of a.
		for (Iterator<Entry> it = entries.values().iterator(); it.hasNext(); ) {
			Entry e = it.next();
			boolean ok = e.readable && !dirty.contains(e.key);
			for (int i = 0; i < VALUE_COUNT; i++) {
				e.file(i, true).delete();
				ok &= e.file(i, false).exists() && e.file(i, false).length() == e.lengths[i];
			}
			if (ok) {
				for (long l : e.lengths) size += l;
			} else {
				for (int i = 0; i < VALUE_COUNT; i++) e.file(i, false).delete();
				it.remove();
			}
		}
	}

	/**
	 * The new journal is written to "journal.tmp" and renamed, so the journal file is replaced
	 * only by complete content.
	 */
	private void rebuildJournal() throws IOException {
		if (journal != null) journal.close();
		File tmp = new File(directory, JOURNAL + ".tmp");
		Writer w = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8);
		w.write(MAGIC + "\n");
		for (Entry e : entries.values()) {
			if (e.readable) w.write("CLEAN " + e.key + e.lengthsLine() + "\n");
			// An entry with an open edit gets a DIRTY line after its CLEAN line, so a replay
			// treats it as unfinished.
			if (e.editor != null) w.write("DIRTY " + e.key + "\n");
		}
		w.close();
		if (!tmp.renameTo(new File(directory, JOURNAL))) throw new IOException("Cannot write " + JOURNAL + " in " + directory);
		journal = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(directory, JOURNAL), true), StandardCharsets.UTF_8));
		journalLines = entries.size();
	}

	private void journal(String line) throws IOException {
		journal.write(line + "\n");
		journal.flush();
		// Compaction needs at least 2000 lines and at least twice the entry count: with 10 entries
		// it happens at 2000 lines, with 1500 entries at 3000.
		if (++journalLines >= 2000 && journalLines >= 2 * entries.size()) rebuildJournal();
	}

	private void check(String key) {
		if (journal == null) throw new IllegalStateException("cache is closed");
		// 1 to 120 characters, none of them whitespace, '/' or '\', so a key is one journal field
		// and one file name inside directory.
		if (!key.matches("[^\\s/\\\\]{1,120}")) throw new IllegalArgumentException("invalid key: \"" + key + "\"");
	}

	public synchronized Editor edit(String key) throws IOException {
		check(key);
		Entry e = entries.get(key);
		// A new key gets an unreadable entry, which get ignores until the first commit.
		if (e == null) entries.put(key, e = new Entry(key));
		else if (e.editor != null) throw new IOException("Entry is being edited: " + key);
		e.editor = new Editor(e);
		journal("DIRTY " + key);
		return e.editor;
	}

	/** Returns the entry's value streams, or null if the key has no committed value. */
	public synchronized Snapshot get(String key) throws IOException {
		check(key);
		Entry e = entries.get(key);
		if (e == null || !e.readable) return null;
		InputStream[] in = new InputStream[VALUE_COUNT];
		try {
			for (int i = 0; i < VALUE_COUNT; i++) in[i] = new FileInputStream(e.file(i, false));
		} catch (FileNotFoundException x) {
			for (InputStream s : in) if (s != null) s.close();
			return null;
		}
		return new Snapshot(in);
	}

	public synchronized boolean remove(String key) throws IOException {
		check(key);
		Entry e = entries.get(key);
		// An entry being edited is never removed here; false is returned.
		if (e == null || e.editor != null) return false;
		removeEntry(e);
		return true;
	}

	private void removeEntry(Entry e) throws IOException {
		for (int i = 0; i < VALUE_COUNT; i++) {
			e.file(i, false).delete();
			size -= e.lengths[i];
			e.lengths[i] = 0;
		}
		entries.remove(e.key);
		journal("REMOVE " + e.key);
	}

	/**
	 * Called through commit and abort. The guard below makes a second call for the same Editor
	 * throw. On commit, size changes by the length difference: old 100 bytes, new 250 → size +=
	 * 150.
	 */
	private synchronized void complete(Editor ed, boolean success) throws IOException {
		Entry e = ed.entry;
		if (e.editor != ed) throw new IllegalStateException("edit already finished: " + e.key);
		e.editor = null;
		boolean ok = true;
		for (int i = 0; i < VALUE_COUNT; i++) {
			File t = e.file(i, true), c = e.file(i, false);
			if (success && t.exists()) {
				c.delete();
				if (!t.renameTo(c)) throw new IOException("Cannot commit " + c);
				size += c.length() - e.lengths[i];
				e.lengths[i] = c.length();
			} else t.delete();
			ok &= c.exists();
		}
		// A commit with nothing written keeps an existing value and journals CLEAN again; an abort
		// of a readable entry also rewrites CLEAN, so a replay does not drop it for the preceding
		// DIRTY. A new entry without a committed file is removed.
		if (ok && (success || e.readable)) {
			e.readable = true;
			journal("CLEAN " + e.key + e.lengthsLine());
		} else removeEntry(e);
		trimToSize();
	}

	/**
	 * With maxSize 1000 and A (600) then B (500) committed, size 1100 evicts A, leaving 500.
	 */
	private void trimToSize() throws IOException {
		while (size > maxSize) {
			Entry victim = null;
			for (Entry e : entries.values()) if (e.editor == null) { victim = e; break; }
			if (victim == null) return;
			removeEntry(victim);
		}
	}

	public long maxSize() {
		return maxSize;
	}

	public synchronized long size() {
		return size;
	}

	public synchronized boolean isClosed() {
		return journal == null;
	}

	/** Aborts unfinished edits and closes the journal; the stored values stay for the next open. */
	public synchronized void close() throws IOException {
		if (journal == null) return;
		// Iterates over a copy because complete can remove entries from the map.
		for (Entry e : new ArrayList<Entry>(entries.values())) if (e.editor != null) complete(e.editor, false);
		trimToSize();
		journal.close();
		journal = null;
	}

	/** Closes the cache and deletes its files (the journal and every value). */
	public synchronized void delete() throws IOException {
		// Value and ".tmp" files and the journal are deleted; the directory itself stays.
		close();
		for (Entry e : entries.values())
			for (int i = 0; i < VALUE_COUNT; i++) {
				e.file(i, false).delete();
				e.file(i, true).delete();
			}
		new File(directory, JOURNAL).delete();
		entries.clear();
		size = 0;
	}

	public static String inputStreamToString(InputStream in) throws IOException {
		// Reads to the end of the stream; closing it is left to the caller, e.g. through
		// Snapshot.close.
		return new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}

	private final class Entry {
		final String key;
		final long[] lengths = new long[VALUE_COUNT];
		boolean readable;
		Editor editor;

		Entry(String key) {
			this.key = key;
		}

		File file(int index, boolean tmp) {
			if (index < 0 || index >= VALUE_COUNT) throw new IllegalArgumentException("index " + index + " not in 0.." + (VALUE_COUNT - 1));
			// Key "logo", index 0 gives "logo.0", or "logo.0.tmp" while an edit is open.
			return new File(directory, key + "." + index + (tmp ? ".tmp" : ""));
		}

		String lengthsLine() {
			StringBuilder sb = new StringBuilder();
			// Each length gets a leading space, so "CLEAN " + key + lengthsLine() gives "CLEAN
			// logo 12".
			for (long l : lengths) sb.append(' ').append(l);
			return sb.toString();
		}
	}

	/** An edit of one entry; nothing is visible to get until commit. */
	public final class Editor {
		private final Entry entry;

		Editor(Entry entry) {
			this.entry = entry;
		}

		/**
		 * Each call truncates the ".tmp" file; the stream must be closed before commit, as set
		 * does.
		 */
		public OutputStream newOutputStream(int index) throws IOException {
			synchronized (DiskCache.this) {
				if (entry.editor != this) throw new IllegalStateException("edit already finished: " + entry.key);
				return new FileOutputStream(entry.file(index, true));
			}
		}

		/**
		 * Stores the UTF-8 bytes at index 0; "Olá" is 4 bytes, the length commit records.
		 */
		public void set(String value) throws IOException {
			OutputStream out = newOutputStream(0);
			try {
				out.write(value.getBytes(StandardCharsets.UTF_8));
			} finally {
				out.close();
			}
		}

		/**
		 * If the rename fails this throws, and the edit is already over.
		 */
		public void commit() throws IOException {
			complete(this, true);
		}

		/** Ends the edit without its writes; the value committed before, if any, stays. */
		public void abort() throws IOException {
			complete(this, false);
		}
	}

	public static final class Snapshot {
		public final InputStream[] streams;

		Snapshot(InputStream[] streams) {
			this.streams = streams;
		}

		public void close() throws IOException {
			for (InputStream s : streams) s.close();
		}
	}
}
