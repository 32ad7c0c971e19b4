/*
 * Reads an FLV script-data tag holding AMF0 metadata named onMetaData and keeps its duration and a
 * keyframe table of times and byte offsets for the getters. parsePayload checks the leading
 * markers, then recursive static readers decode each value by its type byte through readAmfValue.
 * parsePayload returns false on every path, so results live only in the fields.
 */
package com.google.android.exoplayer2.extractor.flv;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.ParsableByteArray;
import unnamed.SampleDiscardingTrackOutput;

import com.google.android.exoplayer2.extractor.flv.TagPayloadReader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlvMetadataReader extends TagPayloadReader {
    private static final String KEY_DURATION = "duration";
    private static final String KEY_FILE_POSITIONS = "filepositions";
    private static final String KEY_KEYFRAMES = "keyframes";
    private static final String KEY_TIMES = "times";
    private static final String METADATA_NAME = "onMetaData";
    private static final int TYPE_BOOLEAN_CODE = 1;
    private static final int TYPE_DATE_CODE = 11;
    private static final int TYPE_ECMA_ARRAY_CODE = 8;
    private static final int TYPE_END_OBJECT_CODE = 9;
    private static final int TYPE_MEDIUM_NUMBER_CODE = 0;
    private static final int TYPE_OBJECT_CODE = 3;
    private static final int TYPE_STRICT_ARRAY_CODE = 10;
    private static final int TYPE_STRING_CODE = 2;
    /**
     * Holds Long.MIN_VALUE + 1 until a positive duration is parsed; a later tag without a usable
     * duration leaves the previous value.
     */
    private long durationUs;
    /**
     * Parallel to keyframeTimesUs: both always have the same length, entry i pairing a time with a
     * byte offset, and both are empty until a full table parses.
     */
    private long[] keyframePositions;
    private long[] keyframeTimesUs;

    public FlvMetadataReader() {
        super(new SampleDiscardingTrackOutput());
        this.durationUs = -9223372036854775807L;
        this.keyframeTimesUs = new long[0];
        this.keyframePositions = new long[0];
    }

    private static Double readNumber(ParsableByteArray data) {
        return Double.valueOf(Double.longBitsToDouble(data.readLong()));
    }

    /**
     * Values whose type readAmfValue does not handle come back null and are dropped, so the list
     * can be shorter than the declared count.
     */
    private static ArrayList<Object> readStrictArray(ParsableByteArray data) {
        int count = data.readUnsignedIntToInt();
        ArrayList<Object> l = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Object value = readAmfValue(data, readType(data));
            if (value != null) {
                l.add(value);
            }
        }
        return l;
    }

    /**
     * Reads a key, then a type byte, until type 9; the key read just before that end marker is
     * discarded, and null values are left out.
     */
    private static HashMap<String, Object> readObject(ParsableByteArray data) {
        HashMap<String, Object> map = new HashMap<>();
        while (true) {
            String key = readString(data);
            int type = readType(data);
            if (type != 9) {
                Object value = readAmfValue(data, type);
                if (value != null) {
                    map.put(key, value);
                }
            } else {
                return map;
            }
        }
    }

    private static int readType(ParsableByteArray data) {
        return data.readUnsignedByte();
    }

    /**
     * Reads a 16-bit length and takes that many bytes; offset is captured before skipBytes so the
     * slice starts at the text, decoded with the platform default charset.
     */
    private static String readString(ParsableByteArray data) {
        int size = data.readUnsignedShort();
        int offset = data.getPosition();
        data.skipBytes(size);
        return new String(data.getData(), offset, size);
    }

    /**
     * Unlike readObject, stops after exactly count pairs and consumes no end marker; a repeated
     * key keeps the last value.
     */
    private static HashMap<String, Object> readEcmaArray(ParsableByteArray data) {
        int count = data.readUnsignedIntToInt();
        HashMap<String, Object> hashMap = new HashMap<>();
        for (int i = 0; i < count; i++) {
            String key = readString(data);
            Object value = readAmfValue(data, readType(data));
            if (value != null) {
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }

    private static Date readDate(ParsableByteArray data) {
        // The stored double is milliseconds, truncated to long; the 2 bytes after it are skipped
        // unread.
        Date date = new Date((long) readNumber(data).doubleValue());
        data.skipBytes(2);
        return date;
    }

    private static Boolean readBoolean(ParsableByteArray data) {
        // Only a byte of 1 maps to true; 0 and every other value give false.
        return Boolean.valueOf(data.readUnsignedByte() == 1);
    }

    /**
     * Returns null for any type outside 0, 1, 2, 3, 8, 10 and 11, without reading that value's
     * bytes.
     */
    @Nullable
    private static Object readAmfValue(ParsableByteArray data, int type) {
        if (type == 0) {
            return readNumber(data);
        }
        if (type == 1) {
            return readBoolean(data);
        }
        if (type == 2) {
            return readString(data);
        }
        if (type == 3) {
            return readObject(data);
        }
        if (type == 8) {
            return readEcmaArray(data);
        }
        if (type == 10) {
            return readStrictArray(data);
        }
        if (type != 11) {
            return null;
        }
        return readDate(data);
    }

    public long[] getKeyframePositions() {
        return this.keyframePositions;
    }

    @Override // com.google.android.exoplayer2.extractor.flv.TagPayloadReader
    public boolean parseHeader(ParsableByteArray data) {
        return true;
    }

    @Override // com.google.android.exoplayer2.extractor.flv.TagPayloadReader
    public boolean parsePayload(ParsableByteArray data, long timeUs) {
        // Requires a string marker, the name onMetaData, then an ECMA-array marker; on a mismatch
        // it returns before touching any field.
        if (readType(data) != 2 || !"onMetaData".equals(readString(data)) || readType(data) != 8) {
            return false;
        }
        Map<String, Object> metadata = readEcmaArray(data);
        Object duration = metadata.get("duration");
        // Duration is in seconds, so 12.5 becomes 12500000 us; zero, negative or non-number values
        // are ignored.
        if ((duration instanceof Double) && ((Double) duration).doubleValue() > 0.0d) {
            this.durationUs = (long) (((Double) duration).doubleValue() * 1000000.0d);
        }
        Object nestedObject = metadata.get(KEY_KEYFRAMES);
        if (nestedObject instanceof Map) {
            Map<String, Object> keyFrameMetadata = (Map) nestedObject;
            Object keyframePositionList = keyFrameMetadata.get(KEY_FILE_POSITIONS);
            Object keyframeTimesList = keyFrameMetadata.get("times");
            // Both entries must be lists; if their lengths differ, e.g. 3 times and 2 positions,
            // only the first 2 pairs are kept.
            if ((keyframePositionList instanceof List) && (keyframeTimesList instanceof List)) {
                List<Object> positions = (List) keyframePositionList;
                List<Object> times = (List) keyframeTimesList;
                int keyframeCount = Math.min(times.size(), positions.size());
                // The previous table is replaced before the loop, so a failure below cannot leave
                // it in place.
                this.keyframeTimesUs = new long[keyframeCount];
                this.keyframePositions = new long[keyframeCount];
                for (int i = 0; i < keyframeCount; i++) {
                    Object time = times.get(i);
                    Object position = positions.get(i);
                    if ((time instanceof Double) && (position instanceof Double)) {
                        // Seconds to microseconds truncates, so 1.0000005 s gives 1000000;
                        // positions are truncated to whole byte offsets.
                        this.keyframeTimesUs[i] = (long) (((Double) time).doubleValue() * 1000000.0d);
                        this.keyframePositions[i] = ((Double) position).longValue();
                    } else {
                        // Any non-number entry clears both tables and ends parsing.
                        this.keyframeTimesUs = new long[0];
                        this.keyframePositions = new long[0];
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public long[] getKeyframeTimesUs() {
        return this.keyframeTimesUs;
    }

    @Override // com.google.android.exoplayer2.extractor.flv.TagPayloadReader
    public void seek() {
    }

    public long getDurationUs() {
        return this.durationUs;
    }
}
