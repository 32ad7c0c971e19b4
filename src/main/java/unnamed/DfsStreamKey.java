/*
 * Identifies a stream by a precomputed hash plus an equality test that depends on the subtype. The
 * static factory encodes a name as UTF-8 and builds a NamedStreamKey, which equals another only
 * for the same hash, repository description and name bytes. DerivedStreamKey wraps another key and
 * equals any derived key over an equal parent. Each subtype passes a raw hash to the base
 * constructor, which multiplies it by 31 and stores the PackExt position, or 0 when none is given.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.pack.PackExt;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.eclipse.jgit.annotations.Nullable;

public abstract class DfsStreamKey {
   public final int hash;
   public final int parentHash;

   public DfsStreamKey(int hash, @Nullable PackExt parent) {
      this.hash = hash * 31;
      this.parentHash = parent == null ? 0 : parent.getPosition();
   }

   public static DfsStreamKey create(DfsRepositoryDescription repoDesc, String name, @Nullable PackExt parent) {
      return new DfsStreamKey.NamedStreamKey(repoDesc, name.getBytes(StandardCharsets.UTF_8), parent);
   }

   @Override
   public abstract boolean equals(Object other);

   @Override
   public int hashCode() {
      return this.hash;
   }

   @Override
   public String toString() {
      return String.format("DfsStreamKey[hash=%08x]", this.hash);
   }

   public static final class DerivedStreamKey extends DfsStreamKey {
      private final DfsStreamKey parent;

      public DerivedStreamKey(DfsStreamKey parentKey) {
         super(parentKey.hash + 1, null);
         this.parent = parentKey;
      }

      @Override
      public boolean equals(Object other) {
         return other instanceof DfsStreamKey.DerivedStreamKey && this.parent.equals(((DfsStreamKey.DerivedStreamKey)other).parent);
      }
   }

   public static final class NamedStreamKey extends DfsStreamKey {
      private final DfsRepositoryDescription stream;
      private final byte[] name;

      public NamedStreamKey(DfsRepositoryDescription stream, byte[] name, @Nullable PackExt parent) {
         // Example: a stream hash of 2 and a name hash of 5 give 2*31+5 = 67, stored as 67*31 =
         // 2077; a DerivedStreamKey over that key stores (2077+1)*31 = 64418.
         super(stream.hashCode() * 31 + Arrays.hashCode(name), parent);
         this.stream = stream;
         this.name = name;
      }

      @Override
      public boolean equals(Object other) {
         if (other instanceof DfsStreamKey.NamedStreamKey) {
            DfsStreamKey.NamedStreamKey o = (DfsStreamKey.NamedStreamKey)other;
            // Comparing the int hash first lets keys with different hashes fail before the byte
            // arrays are compared.
            return this.hash == o.hash && this.stream.equals(o.stream) && Arrays.equals(this.name, o.name);
         } else {
            return false;
         }
      }
   }
}
