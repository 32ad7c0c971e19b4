/*
 * Finds a native library inside the app's installed APK files and copies it to a given output
 * file. findLibraryInApk searches the base APK and then any split APKs, trying the ABIs in the
 * order given. It returns the first lib/<abi>/<name> entry it finds and leaves that entry's
 * ZipFile open. init copies the entry, with up to five attempts, and closes the ZipFile in its
 * finally block. If no entry is found, listLibraryAbis collects the ABI folders that do contain
 * the library, so the thrown ExtractionException can report them.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class NativeLibraryExtractor implements SdkInitializer.Callback2 {

    /**
     * Pairs an open ZipFile with one of its entries. The holder must close zipFile, because the
     * entry is read through it.
     */
    public static final class LibraryEntry {
        public ZipFile zipFile;
        public ZipEntry entry;

        public LibraryEntry(ZipFile zipFile, ZipEntry entry) {
            this.zipFile = zipFile;
            this.entry = entry;
        }
    }

    /**
     * Throws ExtractionException when no entry matches. If every one of the five copy attempts
     * fails, it returns without throwing. The order of abis matters, because the first match wins.
     */
    public final void init(Context context, String[] abis, String libraryName, File outputFile, Logger2 logger) {
        LibraryEntry libraryEntry = null;
        try {
            libraryEntry = findLibraryInApk(context, abis, libraryName, logger);
            if (libraryEntry == null) {
                String[] existingAbis;
                try {
                    // If listing the ABIs fails, the exception's text goes into the ABI list, so
                    // the error still gives a reason.
                    existingAbis = listLibraryAbis(context, libraryName);
                } catch (Exception e) {
                    existingAbis = new String[]{e.toString()};
                }
                throw new ExtractionException(libraryName, abis, existingAbis);
            }

            for (int i = 0; i < 5; i++) {
                Object[] formatArgs = {libraryName};
                logger.getClass();
                String.format(Locale.US, "Found %s! Extracting...", formatArgs);
                try {
                    // Each attempt first makes sure the output file exists. A failed create skips
                    // to the next attempt.
                    if (!outputFile.exists() && !outputFile.createNewFile()) {
                        continue;
                    }
                } catch (IOException ignored) {
                    continue;
                }
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = libraryEntry.zipFile.getInputStream(libraryEntry.entry);
                    // Opening a FileOutputStream truncates the file, so a retry starts from an
                    // empty file instead of appending.
                    out = new FileOutputStream(outputFile);
                    long totalBytes = 0L;
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = in.read(buffer)) != -1) {
                        out.write(buffer, 0, bytesRead);
                        totalBytes += (long) bytesRead;
                    }
                    out.flush();
                    // Forces the written bytes to storage before the length is compared.
                    out.getFD().sync();
                    // A size mismatch counts as a failed attempt. For example, 1,048,576 bytes
                    // copied but 1,040,000 reported by length() starts another try.
                    if (totalBytes != outputFile.length()) {
                        continue;
                    }
                } catch (IOException ignored) {
                    continue;
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                }
                // Makes the file readable and executable by every user. setWritable(true) grants
                // write access to the owner only.
                outputFile.setReadable(true, false);
                outputFile.setExecutable(true, false);
                outputFile.setWritable(true);
                return;
            }
            logger.getClass();
            
        } finally {
            // Closes the ZipFile that findLibraryInApk left open, whether the copy succeeded,
            // failed, or threw.
            if (libraryEntry != null && libraryEntry.zipFile != null) {
                try {
                    libraryEntry.zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static LibraryEntry findLibraryInApk(Context context, String[] abis, String libraryName, Logger2 logger) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] apkPaths;
        // Split APKs are only read on API 21 and above; older devices search just the base APK.
        // The base APK always comes first.
        if (Build.VERSION.SDK_INT >= 21 && appInfo.splitSourceDirs != null && appInfo.splitSourceDirs.length != 0) {
            apkPaths = new String[appInfo.splitSourceDirs.length + 1];
            apkPaths[0] = appInfo.sourceDir;
            System.arraycopy(appInfo.splitSourceDirs, 0, apkPaths, 1, appInfo.splitSourceDirs.length);
        } else {
            apkPaths = new String[]{appInfo.sourceDir};
        }

        for (String apkPath : apkPaths) {
            ZipFile zipFile = null;
            for (int i = 0; i < 5; i++) {
                try {
                    // Mode 1 is ZipFile.OPEN_READ. Opening is tried up to five times, and an APK
                    // that never opens is skipped.
                    zipFile = new ZipFile(new File(apkPath), 1);
                    break;
                } catch (IOException ignored) {
                }
            }
            
            if (zipFile == null) continue;

            for (int i = 0; i < 5; i++) {
                for (String abi : abis) {
                    // For example, ABI arm64-v8a and name libfoo.so give lib/arm64-v8a/libfoo.so,
                    // using the platform's separator character.
                    String entryName = "lib" + File.separatorChar + abi + File.separatorChar + libraryName;
                    Object[] formatArgs = {entryName, apkPath};
                    logger.getClass();
                    String.format(Locale.US, "Looking for %s in APK %s...", formatArgs);
                    ZipEntry entry = zipFile.getEntry(entryName);
                    if (entry != null) {
                        // The ZipFile is returned still open, and the caller becomes responsible
                        // for closing it.
                        return new LibraryEntry(zipFile, entry);
                    }
                }
            }
            
            // Only an APK with no match is closed here.
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    private static String[] listLibraryAbis(Context context, String libraryName) {
        // The capture group takes the single path segment between lib and the library name. For
        // example, lib/x86/libfoo.so yields x86.
        String libRegex = "lib" + File.separatorChar + "([^" + File.separatorChar + "]*)" + File.separatorChar + libraryName;
        Pattern pattern = Pattern.compile(libRegex);
        // A set removes duplicates when several APKs have the same ABI folder.
        HashSet<String> matchedAbis = new HashSet<>();
        String[] apkPaths;
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (Build.VERSION.SDK_INT >= 21 && appInfo.splitSourceDirs != null && appInfo.splitSourceDirs.length != 0) {
            apkPaths = new String[appInfo.splitSourceDirs.length + 1];
            apkPaths[0] = appInfo.sourceDir;
            System.arraycopy(appInfo.splitSourceDirs, 0, apkPaths, 1, appInfo.splitSourceDirs.length);
        } else {
            apkPaths = new String[]{appInfo.sourceDir};
        }

        ZipFile zipFile = null;
        for (String apkPath : apkPaths) {
            try {
                zipFile = new ZipFile(new File(apkPath), 1);
            } catch (IOException ignored) {
                continue;
            }
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                Matcher matcher = pattern.matcher(entry.getName());
                if (matcher.matches()) {
                    matchedAbis.add(matcher.group(1));
                }
            }
        }
        
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }
        }
        // The array is empty when no APK holds the library under any ABI.
        return matchedAbis.toArray(new String[matchedAbis.size()]);
    }

    /**
     * Ignores close errors so that cleanup in a finally block never hides the result of the copy.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
