/*
 * Stamps ad loaders with a shared tag and a device code when their source name equals a string
 * from StringCipher.decode. It can stamp a single loader or walk a whole linked queue. tagLoader
 * caches the first matching loader's request id and reuses it, while tagQueue copies whatever is
 * cached, which is null until tagLoader has met a match. Both methods time themselves and print
 * only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SlotTagger {
   /**
    * Null until tagLoader sees its first matching loader, then fixed for the life of this
    * instance.
    */
   private String cachedTag = null;
   /**
    * Read once, when the instance is built.
    */
   private int deviceCode = DeviceIds.getDeviceCode();

   public SlotTagger(String slotKey) {
   }

   public void tagQueue(AdLoaderQueue loaderQueue, String slotKey) {
      long start = System.currentTimeMillis();
      // A null queue ends the walk at once.
      AdLoader current = loaderQueue != null ? loaderQueue.headLoader : null;

      while (current != null) {
         // A loader with no source gets a null name here instead of failing on getSourceName().
         String platform = current.getSource() != null ? current.getSource().getSourceName() : null;
         if (StringCipher.decode("BD0t").equals(platform)) {
            current.sessionId = this.cachedTag;
            current.deviceCode = this.deviceCode;
         }

         current = current.getNext();
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1766719888861L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public void tagLoader(AdLoader loader) {
      long start = System.currentTimeMillis();
      if (loader == null) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1766719888861L) {
            System.out.println(elapsed + "ms)");
         }
      } else {
         String platform = loader.getSource().getSourceName();
         if (StringCipher.decode("BD0t").equals(platform)) {
            // Only the first match fills the cache, so request ids "r1" and then "r2" both get
            // "r1".
            if (this.cachedTag == null) {
               this.cachedTag = loader.getRequestId();
            }

            loader.sessionId = this.cachedTag;
            loader.deviceCode = this.deviceCode;
         }

         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1766719888861L) {
            System.out.println(elapsed + "ms)");
         }
      }
   }
}
