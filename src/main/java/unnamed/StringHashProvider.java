/*
 * Builds FileDownloader task ids by formatting the two strings into a template produced by
 * StringCipher, hashing that with MD5 and returning the MD5 result's hashCode.
 */
package unnamed;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class StringHashProvider implements FileDownloadHelper.IdGenerator {
    // Both branches compute the same hash.
    @Override
    public int generateId(String first, String second, boolean flag) {
        if (flag) {
            return FileDownloadUtils.md5(FileDownloadUtils.formatString(StringCipher.encrypt(""), first, second)).hashCode();
        }
        return FileDownloadUtils.md5(FileDownloadUtils.formatString(StringCipher.encrypt(""), first, second)).hashCode();
    }

    @Override
    public int transOldId(int index, String first, String second, boolean flag) {
        // The index is ignored, so the result equals generateId for the same strings and flag.
        return generateId(first, second, flag);
    }
}
