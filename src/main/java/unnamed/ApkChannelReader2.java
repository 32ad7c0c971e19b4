/*
 * Reads a channel string for the installed APK once and keeps it in static state. The first call
 * opens the APK at the app's sourceDir and asks ApkSigningBlockUtil for the signing block's
 * id-value map. It decodes the values for three IDs as UTF-8, falls back to the zip comment read
 * through ZipEndRecordReader when the first two are empty, and trims the third. Later calls skip
 * all file work and return the first non-empty of slots 0 and 1, or "".
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public class ApkChannelReader2 {

    /**
     * Set true at the end of the first call whatever the outcome, so a failed read is never
     * retried.
     */
    public static volatile boolean initialized = false;
    /**
     * Slot 0 holds the first ID's value or the zip comment, slot 1 the second ID's value, and slot
     * 2 the trimmed third value; the initial nulls count as empty to TextUtils.isEmpty.
     */
    public static String[] channelInfo = new String[3];

    public static String getChannel(Context context) {
        if (!initialized) {
            // IDs of the id-value pairs read from the APK signing block
            int[] apkSignatureBlockIds = new int[]{
                    0x99666666,
                    0x71777777,
                    0x71777778
            };

            String apkPath = null;
            // Any failure getting ApplicationInfo leaves apkPath null, which takes the all-empty
            // branch below.
            try {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    apkPath = applicationInfo.sourceDir;
                }
            } catch (Throwable throwable) {

            }
            if (TextUtils.isEmpty(apkPath)) {
                // With no path, every slot is "", so getChannel returns "".
                channelInfo = new String[3];
                channelInfo[0] = "";
                channelInfo[1] = "";
                channelInfo[2] = "";
            } else {
                File mFile = new File(apkPath);
                Map<Integer, ByteBuffer> blockIdPairs = null;
                RandomAccessFile raf = null;
                FileChannel fc = null;
                try {
                    raf = new RandomAccessFile(mFile, "r");
                    fc = raf.getChannel();
                    // Any IOException or SignatureNotFoundException leaves blockIdPairs null, so
                    // channelInfo keeps its previous contents before the comment fallback.
                    ApkSigningBlockUtil.Pair<ByteBuffer, Long> pair = ApkSigningBlockUtil.findSigningBlock(fc);
                    blockIdPairs = ApkSigningBlockUtil.findIdValues(pair.first);
                } catch (IOException e) {

                } catch (SignatureNotFoundException e) {

                } finally {
                    // The channel is closed before its RandomAccessFile, and each close failure is
                    // ignored so the other close still runs.
                    if (fc != null) {
                        try {
                            fc.close();
                        } catch (IOException e) {

                        }
                    }
                    if (raf != null) {
                        try {
                            raf.close();
                        } catch (IOException e) {

                        }
                    }
                }

                byte[][] blocks = null;
                if (blockIdPairs != null) {
                    // Built only when the signing block was found; an ID absent from the map
                    // leaves its slot null.
                    blocks = new byte[3][];
                    for (int i = 0; i < apkSignatureBlockIds.length; i++) {
                        int globalId = apkSignatureBlockIds[i];
                        ByteBuffer bb = blockIdPairs.get(globalId);
                        if (bb != null) {
                            // The buffer may view only part of its backing array, so the copy
                            // covers position..limit shifted by arrayOffset: with arrayOffset 100,
                            // position 4 and limit 20, backing bytes 104 to 119 are copied, 16
                            // bytes in all.
                            byte[] bs = bb.array();
                            int arrayOffset = bb.arrayOffset();
                            blocks[i] = Arrays.copyOfRange(bs, arrayOffset + bb.position(),
                                    arrayOffset + bb.limit());
                        }
                    }
                }

                String[] parseResult = null;
                if (blocks != null) {
                    // Missing IDs become "" rather than null, so later checks see empty strings.
                    parseResult = new String[3];
                    try {
                        for (int i = 0; i < 3; i++) {
                            if (blocks[i] != null) {
                                parseResult[i] = new String(blocks[i], "UTF-8");
                            } else {
                                parseResult[i] = "";
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // When the signing block could not be read, channelInfo keeps its earlier contents
                // instead of being replaced.
                if (parseResult != null) {
                    channelInfo = parseResult;
                }
                // Fall back to the zip archive comment
                if (channelInfo.length >= 2 && TextUtils.isEmpty(channelInfo[0]) && TextUtils.isEmpty(channelInfo[1])) {
                    // The code expects the file to end with the comment, then a 2-byte length,
                    // then the magic bytes.
                    String cmt = null;
                    RandomAccessFile commentFile = null;
                    try {
                        commentFile = new RandomAccessFile(mFile, "r");
                        long fileLength = commentFile.length();
                        byte[] magicBytes = ZipEndRecordReader.magic;
                        byte[] magic = new byte[magicBytes.length];
                        // The magic is read from the last magic.length bytes; with magic length m
                        // in a 1000-byte file, it starts at 1000-m.
                        commentFile.seek(fileLength - magic.length);
                        commentFile.readFully(magic);
                        if (ZipEndRecordReader.isMagic(magic)) {
                            // The 2-byte length sits just before the magic, at 998-m in that
                            // example.
                            commentFile.seek(fileLength - magic.length - 2L);
                            short commentLength = ZipEndRecordReader.readCommentLength(commentFile);
                            // A zero or negative short skips the read; a 10-byte comment would be
                            // read starting at 988-m.
                            if (commentLength > 0) {
                                commentFile.seek(fileLength - magic.length - 2L - commentLength);
                                byte[] commentBytes = new byte[commentLength];
                                commentFile.readFully(commentBytes);
                                cmt = new String(commentBytes, "UTF-8");
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (commentFile != null) {
                            try {
                                commentFile.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Slot 0 is overwritten even when no comment was found, becoming "".
                    channelInfo[0] = (cmt == null ? "" : cmt);
                }
                if (channelInfo.length >= 3 && !TextUtils.isEmpty(channelInfo[2])) {
                    int len = channelInfo[2].length();
                    // Two characters are stripped from each end: "ab1234cd" becomes "1234",
                    // "abXcd" becomes "X", and anything of four or fewer characters becomes "".
                    if (len > 4) {
                        channelInfo[2] = channelInfo[2].substring(2, len - 2);
                    } else {
                        channelInfo[2] = "";
                    }
                }
            }
            initialized = true;
        }

        // Slot 0 wins over slot 1; slot 2 is never returned here.
        if (!TextUtils.isEmpty(channelInfo[0])) {
            return channelInfo[0];
        }
        if (!TextUtils.isEmpty(channelInfo[1])) {
            return channelInfo[1];
        }
        return "";
    }
}
