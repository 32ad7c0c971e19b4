/*
 * Turns the bytes of a spherical-projection box into a Projection built from one or two meshes.
 * parse checks whether the data opens with the projection box type; if so, findProjectionBox walks
 * its children to the mesh-projection box, and otherwise the data is read as that container
 * directly. parseProjectionContainer checks the version, inflates compressed payloads and hands
 * the stream to parseMeshList, which calls parseMesh for each mesh box. All helpers share one
 * ParsableByteArray whose position and limit they move in turn, and each checked failure comes
 * back as null.
 */
package com.google.android.exoplayer2.video.spherical;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;
import unnamed.BitBuffer;

import com.google.android.exoplayer2.video.spherical.Projection;

import java.util.ArrayList;
import java.util.zip.Inflater;

/**
 * Parser for spherical projection meshes contained in the mp4 container.
 */
public final class SphericalMeshParser {

    /**
     * Parses a spherical mesh from the given projection data.
     *
     * @param data
     * The atom's data.
     * @param stereoMode
     * The stereo mode specified in the MP4 container.
     * @return a projection built from one or two parsed meshes, or null if the data is
     * invalid or cannot be parsed.
     */
    @Nullable
    public static Projection parse(byte[] data, int stereoMode) {
        // Truncated data that sends a read past the array raises ArrayIndexOutOfBoundsException,
        // which is caught below, so meshes stays null and parse returns null.
        ParsableByteArray reader = new ParsableByteArray(data);
        ArrayList<Projection.Mesh> meshes = null;
        try {
            if (hasProjectionHeader(reader)) {
                meshes = findProjectionBox(reader);
            } else {
                meshes = parseProjectionContainer(reader);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Malformed input data.
        }
        if (meshes == null) {
            return null;
        }

        // One mesh and two meshes map to the two Projection constructors; an empty list or more
        // than two meshes yields null.
        switch (meshes.size()) {
            case 1:
                return new Projection(meshes.get(0), stereoMode);
            case 2:
                return new Projection(meshes.get(0), meshes.get(1), stereoMode);
            default:
                return null;
        }
    }

    @Nullable
    private static ArrayList<Projection.Mesh> findProjectionBox(ParsableByteArray reader) {
        // hasProjectionHeader left the reader at offset 0, so this skips the outer box header
        // before walking its children.
        reader.skipBytes(8); // boxSize (4) + boxType (4)
        int nextBoxPosition;
        int position = reader.getPosition();
        int limit = reader.limit();

        while (position < limit) {
            int subBoxSize = reader.readInt();
            nextBoxPosition = position + subBoxSize;
            // A size of zero or less, or a sum that overflows int, leaves nextBoxPosition at or
            // before position, which would loop forever or seek backwards; a box that ends past
            // the limit is truncated. Either case aborts.
            if (nextBoxPosition <= position || nextBoxPosition > limit) {
                return null;
            }
            int subBoxType = reader.readInt();
            if (subBoxType == YTMP_BOX_TYPE || subBoxType == MESH_PROJECTION_BOX_TYPE) {
                // Narrowing the limit to this box's end keeps the mesh list parser from reading
                // into sibling boxes.
                reader.setLimit(nextBoxPosition);
                return parseProjectionContainer(reader);
            }
            reader.setPosition(nextBoxPosition);
            position = nextBoxPosition;
        }
        return null;
    }

    private static boolean hasProjectionHeader(ParsableByteArray reader) {
        reader.skipBytes(4);
        int boxTypeHeader = reader.readInt();
        // Rewinds so the caller starts from the first byte whichever branch it takes.
        reader.setPosition(0);
        return boxTypeHeader == PROJECTION_BOX_TYPE;
    }

    /**
     * Parses the child boxes between the reader's position and its limit, collecting every
     * 'mesh' box.
     *
     * @return the parsed meshes, or null if parsing failed.
     */
    @Nullable
    private static ArrayList<Projection.Mesh> parseMeshList(ParsableByteArray reader) {
        ArrayList<Projection.Mesh> meshes = new ArrayList<>();
        int nextBoxPosition;
        int position = reader.getPosition();
        int limit = reader.limit();

        while (position < limit) {
            int subBoxSize = reader.readInt();
            nextBoxPosition = position + subBoxSize;
            if (nextBoxPosition <= position || nextBoxPosition > limit) {
                return null;
            }
            // Boxes of other types are skipped whole through nextBoxPosition; a single mesh that
            // fails to parse discards the entire list.
            if (reader.readInt() == MESH_BOX_TYPE) {
                Projection.Mesh mesh = parseMesh(reader);
                if (mesh == null) {
                    return null;
                }
                meshes.add(mesh);
            }
            // In the "unsupported" case, just ignore and skip the whole box.
            reader.setPosition(nextBoxPosition);
            position = nextBoxPosition;
        }
        return meshes;
    }

    @Nullable
    private static Projection.Mesh parseMesh(ParsableByteArray reader) {
        // The count is of floats, not vertex tuples; capping it bounds the array allocated below
        // before any data is used.
        int vetexVertexSize = reader.readInt();
        if (vetexVertexSize < 0 || vetexVertexSize > MAX_VERTEX_COUNT) {
            return null;
        }
        float[] vertices = new float[vetexVertexSize];
        for (int byteIndex = 0; byteIndex < vetexVertexSize; ++byteIndex) {
            vertices[byteIndex] = reader.readFloat();
        }

        int index_count = reader.readInt();
        if (index_count < 0 || index_count > MAX_INDEX_COUNT) {
            return null;
        }
        // Bit width of each delta-coded index, ceil(log2(2 * count)); the doubling leaves room for
        // the zigzag sign. For 100 floats, log2(200) is about 7.64, so each index takes 8 bits.
        int remainingBytes = (int) Math.ceil(Math.log(vetexVertexSize * 2.0) / Math.log(2.0));
        BitBuffer buffer = new BitBuffer(reader.getData());
        // The bit reader shares the byte array and starts at the byte right after index_count,
        // converted to a bit offset.
        buffer.setPosition(reader.getPosition() * 8);

        float[] temp0 = new float[index_count * 5];
        int[] indexes = new int[5];
        int indexesIndex = 0;

        // Each of the index_count entries has five components; component j keeps its own running
        // index in indexes[j], so each read is a signed delta from the previous entry's value for
        // that component. The five looked-up floats are stored one after another in temp0.
        for (int i = 0; i < index_count; i++) {
            for (int j = 0; j < 5; ++j) {
                indexes[j] += decodeZigZag(buffer.readBits(remainingBytes));
                if (indexes[j] >= vetexVertexSize || indexes[j] < 0) {
                    return null;
                }
                temp0[indexesIndex++] = vertices[indexes[j]];
            }
        }

        // Skip to the next byte boundary.
        buffer.setPosition((buffer.getPosition() + 7) & ~7);
        int submesh_count = buffer.readBits(32);
        // Each submesh header occupies 48 bits, so the count cannot exceed the remaining data.
        long remainingBits = (long) reader.limit() * 8 - buffer.getPosition();
        // With 480 bits left after the count, at most 480 / 48 = 10 submeshes pass this check.
        if (submesh_count < 0 || submesh_count > remainingBits / 48) {
            return null;
        }
        Projection.SubMesh[] subMeshes = new Projection.SubMesh[submesh_count];
        for (int j = 0; j < submesh_count; ++j) {
            int left_right = buffer.readBits(8);
            int stereoMode = buffer.readBits(8);
            int submesh_vertex_size = buffer.readBits(32);
            if (submesh_vertex_size < 0 || submesh_vertex_size > MAX_TRIANGLE_COUNT) {
                return null;
            }
            // Submesh vertices index into the index_count entries rather than into vertices, so
            // their bit width is derived from index_count in the same way.
            int remainingBytes2 = (int) Math.ceil(Math.log(index_count * 2.0) / Math.log(2.0));

            float[] temp1 = new float[submesh_vertex_size * 3];
            float[] temp2 = new float[submesh_vertex_size * 2];
            int c0 = 0;
            int c1 = 0;
            int c2 = 0;

            // c0 is a running entry index moved by signed deltas; the first three components of
            // that entry go to temp1 and the last two to temp2, giving three and two floats per
            // vertex.
            for (int i = 0; i < submesh_vertex_size; ++i) {
                c0 += decodeZigZag(buffer.readBits(remainingBytes2));
                if (c0 < 0 || c0 >= index_count) {
                    return null;
                }
                temp1[c1++] = temp0[c0 * 5];
                temp1[c1++] = temp0[c0 * 5 + 1];
                temp1[c1++] = temp0[c0 * 5 + 2];
                temp2[c2++] = temp0[c0 * 5 + 3];
                temp2[c2++] = temp0[c0 * 5 + 4];
            }
            subMeshes[j] = new Projection.SubMesh(left_right, temp1, temp2, stereoMode);
        }
        return new Projection.Mesh(subMeshes);
    }

    @Nullable
    private static ArrayList<Projection.Mesh> parseProjectionContainer(ParsableByteArray reader) {
        // Only version 0 is accepted; the version byte and the seven skipped bytes form an 8-byte
        // header before the 4-byte payload type.
        int version = reader.readUnsignedByte();
        if (version != 0) {
            return null;
        }

        reader.skipBytes(7); // Skip the remaining header bytes.
        int boxType = reader.readInt();
        if (boxType == COMPRESSED_BOX_TYPE) {
            ParsableByteArray outputBuffer = new ParsableByteArray();
            // nowrap true means the compressed payload is raw deflate data with no zlib header or
            // checksum.
            Inflater inflater = new Inflater(/* nowrap= */ true);
            try {
                if (!Util.inflate(reader, outputBuffer, inflater)) {
                    return null;
                }
                // From here the inflated output replaces the original reader, so parseMeshList
                // reads the decompressed box data.
                reader = outputBuffer;
            } finally {
                // end releases the inflater's native memory on every path, including the early
                // return above.
                inflater.end();
            }
        } else if (boxType != RAW_BOX_TYPE) {
            return null;
        }
        return parseMeshList(reader);
    }

    private static int decodeZigZag(int zigZagEncoded) {
        // Maps zigzag codes back to signed ints: 0 to 0, 1 to -1, 2 to 1, 3 to -2, 4 to 2. For 3,
        // -(3 & 1) is all one bits and 3 >> 1 is 1, so the XOR gives -2.
        return -(zigZagEncoded & 0x01) ^ (zigZagEncoded >> 1);
    }

    private SphericalMeshParser() {
        // Prevent initialization
    }

    /**
     * Four-byte box type identifiers, compared with the ints that readInt returns from the stream.
     */
    private static final int YTMP_BOX_TYPE = 0x79746d70;
    private static final int MESH_PROJECTION_BOX_TYPE = 0x6d736870;
    private static final int PROJECTION_BOX_TYPE = 0x70726f6a;
    private static final int COMPRESSED_BOX_TYPE = 0x64666c38;
    private static final int RAW_BOX_TYPE = 0x72617720;
    private static final int MESH_BOX_TYPE = 0x6d657368;
    /**
     * Upper bounds on counts read from the data, checked before any array sized by those counts is
     * allocated.
     */
    private static final int MAX_TRIANGLE_COUNT = 128000;
    private static final int MAX_VERTEX_COUNT = 10000;
    private static final int MAX_INDEX_COUNT = 32000;
}
