/*
 * Reads objects and raw bytes out of the pack files of an object database, and supplies what a
 * pack writer needs to reuse stored data. Byte access goes through one cached window: seekWindow
 * replaces currentWindow only when a position falls outside it, and readBytes, copyRange,
 * inflateRange and getWindowEntry all read through that window. One Inflater is taken lazily from
 * InflaterPool and reset before each use. close returns the inflater to the pool and drops the
 * window and the delta cache. Object, size, id and abbreviation lookups are handed to the object
 * database.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.internal.storage.file.PackFile;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StoredObjectRepresentationNotAvailableException;
import org.eclipse.jgit.internal.storage.file.BitmapIndexImpl;
import org.eclipse.jgit.internal.storage.file.FileObjectDatabase;
import org.eclipse.jgit.internal.storage.file.LocalObjectToPack;
import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;

public final class PackObjectReader extends ObjectReader implements ReusableObjectSource {
   /**
    * Created on first request by getDeltaCache and dropped by close.
    */
   private LruByteCache deltaCache;
   /**
    * Null until first needed; it comes from InflaterPool and goes back to it in close.
    */
   private Inflater inflater;
   /**
    * The window last located by seekWindow, reused while later positions stay inside it.
    */
   private SourceSegment currentWindow;
   /**
    * Sized to hold one 20-byte object id.
    */
   public final byte[] objectIdBuffer = new byte[20];
   @Nullable
   private final IndexSource bitmapIndex;
   public final FileObjectDatabase objectDatabase;

   public PackObjectReader(FileObjectDatabase objectDatabase) {
      this.objectDatabase = objectDatabase;
      this.bitmapIndex = null;
      // The threshold is read once at construction, so a reader keeps the value it saw then.
      this.streamFileThreshold = StatsHolder.getStreamFileThreshold();
   }

   public PackObjectReader(FileObjectDatabase objectDatabase, @Nullable LocalIndexSource bitmapIndex) {
      this.objectDatabase = objectDatabase;
      this.bitmapIndex = bitmapIndex;
      this.streamFileThreshold = StatsHolder.getStreamFileThreshold();
   }

   /**
    * Only the first call takes an inflater from the pool; later calls reset it so that state from
    * the previous stream does not carry into the next one.
    */
   private void resetInflater() {

      if (this.inflater == null) {
         this.inflater = InflaterPool.acquire();
      } else {
         this.inflater.reset();
      }

   }

   /**
    * The window is returned only when it is inflatable and also covers the last byte of the range,
    * objectOffset + inflatedSize - 1; for 100 bytes at offset 500 that is byte 599. Otherwise null
    * is returned, although the window may already have moved to objectOffset.
    */
   public InflatableByteEntry getWindowEntry(PackFile pack, long objectOffset, long inflatedSize) throws IOException {

      this.seekWindow(pack, objectOffset);
      if (this.currentWindow instanceof InflatableByteEntry && this.currentWindow.isInSegment(pack, objectOffset + inflatedSize - 1L)) {
         return (InflatableByteEntry) this.currentWindow;
      } else {
         return null;
      }

   }

   /**
    * Every call resets the shared inflater, so a caller must be done with the previously returned
    * one before calling again.
    */
   public Inflater getInflater() {

      this.resetInflater();
      return this.inflater;
   }

   @Override
   public void writeObjects(PackWriter packWriter, TaskMonitor progressMonitor, Iterable<ObjectToPack> list) throws IOException, MissingObjectException {
      Iterator iterator = list.iterator();

      while (iterator.hasNext()) {
         ObjectToPack otp = (ObjectToPack) iterator.next();
         // Each object is written by the object database and then progress advances by one.
         this.objectDatabase.OoO08obxxtc(packWriter, otp, this);
         progressMonitor.update(1);
      }

   }

   /**
    * Copies the bytes between offset 12 and 20 bytes before pos. For pos = 1032, it copies 1000
    * bytes starting at offset 12. Each pass copies only what the current window holds from start,
    * so a range spanning several windows takes several passes. When pos is 32 or less, nothing is
    * copied.
    */
   public void copyRange(PackFile pack, long pos, PackObjectOutputStream out) throws IOException {

      long start = 12L;
      long copied;

      for (long toCopy = pos - 20L - 12L; 0L < toCopy; toCopy -= copied) {
         this.seekWindow(pack, start);
         // This is the position of start inside the window, so the window size minus this value is
         // what the window still holds.
         int blockOffset = (int) (start - this.currentWindow.offset);
         int n = (int) Math.min((long) (this.currentWindow.size() - blockOffset), toCopy);
         this.currentWindow.write(out, start, n);
         copied = n;
         start += (long) n;
      }

   }

   @Override
   public BitmapIndexProvider getBitmapIndex() throws IOException {

      // Only the first pack that has a bitmap index is used; null means that no pack has one.
      Iterator packs = this.objectDatabase.o0o8〇bxxtc().iterator();

      PackBitmapIndex packBitmapIndex;
      do {
         if (!packs.hasNext()) {
            return null;
         }

         PackFile pack = (PackFile) packs.next();
         packBitmapIndex = pack.getBitmapIndex();
      } while (packBitmapIndex == null);

      return new BitmapIndexImpl(packBitmapIndex);
   }

   @Override
   public long getObjectSize(AnyObjectId objectId, int typeHint) throws MissingObjectException, IncorrectObjectTypeException, IOException {

      // A negative size means the database did not find the object. The exception carries the
      // requested type unless typeHint is -1.
      long sz = this.objectDatabase.Oobxxtc(this, objectId);
      if (0L <= sz) {
         return sz;
      } else if (typeHint == -1) {
         throw new MissingObjectException(objectId.copy(), StringConstants3.getInstance().missingObjectError);
      } else {
         throw new MissingObjectException(objectId.copy(), typeHint);
      }
   }

   @Override
   public void close() {

      // The release sits in try/finally so the inflater field is cleared even when release throws.
      this.currentWindow = null;
      this.deltaCache = null;

      try {
         InflaterPool.release(this.inflater);
      } finally {
         this.inflater = null;
      }

   }

   @Override
   @Nullable
   public IndexSource getBitmapIndexInternal() {
      return this.bitmapIndex;
   }

   @Override
   public LocalObjectToPack createLocalObjectToPack(AnyObjectId objectId, int typeCode) {

      return new LocalObjectToPack(objectId, typeCode);
   }

   @Override
   public Collection<ObjectId> resolveAbbreviation(AbbreviatedObjectId id) throws IOException {

      // A complete id is returned without a database lookup. Otherwise, all matches are collected
      // into a set, which may end up empty.
      if (id.isComplete()) {
         return Collections.singleton(id.toObjectId());
      } else {
         HashSet<ObjectId> matches = new HashSet(4);
         this.objectDatabase.o〇0〇8o〇bxxtc(matches, id);
         return matches;
      }
   }

   /**
    * Feeds compressed bytes from pos to the inflater, one window at a time, and inflates them into
    * dstbuf. It returns the count when the stream finishes, or when forceCompleteRead is set and
    * dstbuf is full. Without that flag, a stream longer than dstbuf ends in DataFormatException
    * once the inflater neither needs input nor produces bytes.
    */
   public int inflateRange(PackFile pack, long pos, byte[] dstbuf, boolean forceCompleteRead) throws IOException, DataFormatException {

      this.resetInflater();
      this.seekWindow(pack, pos);
      // The window reports how many input bytes it handed over, so pos moves past them before the
      // next window is fetched.
      pos += (long) this.currentWindow.inflate(pos, this.inflater);
      int cnt = 0;

      while (true) {
         int n = this.inflater.inflate(dstbuf, cnt, dstbuf.length - cnt);
         cnt += n;
         if (this.inflater.finished()) {
            return cnt;
         }

         if (forceCompleteRead && cnt == dstbuf.length) {
            return cnt;
         }

         if (this.inflater.needsInput()) {
            this.seekWindow(pack, pos);
            pos += (long) this.currentWindow.inflate(pos, this.inflater);
         } else if (n == 0) {
            break;
         }
      }

      throw new DataFormatException();
   }

   @Override
   public ObjectLoader openObject(AnyObjectId objectId, int typeHint) throws MissingObjectException, IncorrectObjectTypeException, IOException {

      // Besides a missing object, a loaded object whose type differs from a given typeHint is
      // rejected.
      ObjectLoader ldr = this.objectDatabase.〇oO00Obxxtc(this, objectId);
      if (ldr == null) {
         if (typeHint == -1) {
            throw new MissingObjectException(objectId.copy(), StringConstants3.getInstance().missingObjectError);
         } else {
            throw new MissingObjectException(objectId.copy(), typeHint);
         }
      } else if (typeHint != -1 && ldr.getType() != typeHint) {
         throw new IncorrectObjectTypeException(objectId.copy(), typeHint);
      } else {
         return ldr;
      }
   }

   @Override
   public ObjectReader newReader() {

      // The new reader shares only the object database; it starts without this reader's bitmap
      // index, window, inflater or cache.
      return new PackObjectReader(this.objectDatabase);
   }

   public LruByteCache getDeltaCache() {
      if (this.deltaCache == null) {
         this.deltaCache = new LruByteCache();
      }

      return this.deltaCache;
   }

   /**
    * Reads up to cnt bytes but stops at the pack's length, returning how many were read. The
    * result is 0 when position is already at or past the end.
    */
   public int readBytes(PackFile pack, long position, byte[] dstbuf, int dstoff, int cnt) throws IOException {

      long size = pack.length;
      int need;
      int n;

      for (need = cnt; need > 0 && position < size; need -= n) {
         this.seekWindow(pack, position);
         n = this.currentWindow.read(position, dstbuf, dstoff, need);
         position += (long) n;
         dstoff += n;
      }

      return cnt - need;
   }

   @Override
   public Set<ObjectId> getObjectIds() throws IOException {

      return this.objectDatabase.O〇o8ooOo〇bxxtc();
   }

   @Override
   public void copyObjects(PackObjectOutputStream out, List<ObjectToPack> otpList) throws IOException {

      Iterator iterator = otpList.iterator();

      while (iterator.hasNext()) {
         ObjectToPack otp = (ObjectToPack) iterator.next();
         out.writeObject(otp);
      }

   }

   @Override
   public Collection<ObjectReuseStrategy> findBitmapSources(BitmapIndexProvider.Filter filter) throws IOException {

      // Only the first pack whose bitmap index the filter accepts is offered, as a one-pack reuse
      // set. The list is empty when no pack qualifies.
      Iterator packs = this.objectDatabase.o0o8〇bxxtc().iterator();

      PackFile p;
      do {
         if (!packs.hasNext()) {
            return Collections.emptyList();
         }

         p = (PackFile) packs.next();
      } while (!filter.accept(p.getBitmapIndex()));

      return Collections.singletonList(new PackFileSet(Collections.singletonList(p)));
   }

   @Override
   public boolean containsObject(AnyObjectId objectId) throws IOException {

      return this.objectDatabase.〇o0〇o0bxxtc(objectId);
   }

   public void seekWindow(PackFile pack, long pos) throws IOException {

      if (this.currentWindow == null || !this.currentWindow.isInSegment(pack, pos)) {
         // The field is cleared before the fetch so that, if getWindow throws, no stale window is
         // left for the next isInSegment check.
         this.currentWindow = null;
         this.currentWindow = StatsHolder.getWindow(pack, pos);
      }

   }

   @Override
   public void writeObjectRaw(PackObjectOutputStream out, ObjectToPack otp, boolean validate) throws IOException, StoredObjectRepresentationNotAvailableException {

      // The cast expects an object made by createLocalObjectToPack; the pack it records then
      // copies its stored bytes directly.
      LocalObjectToPack lotp = (LocalObjectToPack) otp;
      lotp.pack.copyAsIs(out, lotp, validate, this);
   }

   @Override
   public void writeBitmapEntry(PackObjectOutputStream out, ObjectReuseStrategy objectSet) throws IOException {

      // Expects the set built by findBitmapSources, whose packs are written out through this
      // reader.
      PackFileSet reuseSet = (PackFileSet) objectSet;
      reuseSet.writePacks(out, this);
   }

}
