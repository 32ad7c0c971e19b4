package unnamed;

public class StringHashProvider implements DownloadHelper.ConflictResolver {
    // Both branches compute the same hash.
    @Override
    public int checkConflict(String first, String second, boolean flag) {
        if (flag) {
            return Digests2.digestKey(Digests2.buildKey(StringCipher.encrypt(""), first, second)).hashCode();
        }
        return Digests2.digestKey(Digests2.buildKey(StringCipher.encrypt(""), first, second)).hashCode();
    }

    @Override
    public int resolveConflict(int index, String first, String second, boolean flag) {
        return checkConflict(first, second, flag);
    }
}
