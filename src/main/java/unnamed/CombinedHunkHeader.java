/*
 * Parses and checks one hunk of a combined (merge) diff, where each body line starts with one
 * marker column per parent. The constructor makes one ParentInfo per parent. parseHeaderRange
 * fills in each parent's old range and the new-file range from the header line. validateBody
 * counts each parent's removed, added and context lines and reports shortfalls. writeTo and
 * appendLines walk the same body lines again to split them per parent and for the new file.
 */
package unnamed;

import org.eclipse.jgit.patch.CombinedFileHeader;

import org.eclipse.jgit.util.MutableInteger;

import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.patch.FileHeader;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;

import org.eclipse.jgit.lib.AbbreviatedObjectId;

/**
 * A hunk header with information about all merge parents.
 */
public class CombinedHunkHeader extends HunkHeader {
    /** An array containing hunk positional information about each parent. */
    private CombinedHunkHeader.ParentInfo[] parentInfos;

    /**
     * Construct a combined hunk header.
     *
     * @param fileHeader
     *            file header.
     * @param startOffset
     *            start offset.
     */
    public CombinedHunkHeader(CombinedFileHeader fileHeader, int startOffset) {
        super(fileHeader, startOffset, null);
        // One entry per parent; every loop below takes its marker-column count from this array's
        // length, so it fixes how many columns each body line must have.
        parentInfos = new CombinedHunkHeader.ParentInfo[fileHeader.getParentCount()];
        for (int i = 0; i < parentInfos.length; i++) {
            // The anonymous class needs a final copy of the loop index; with it each entry reports
            // the old object id of its own parent.
            final int parentIndex = i;
            parentInfos[i] = new CombinedHunkHeader.ParentInfo() {
                @Override
                public AbbreviatedObjectId getAbbreviatedId() {
                    return fileHeader.getOldId(parentIndex);
                }
            };
        }
    }

    @Override
    public void parseHeaderRange() {
        final byte[] buf = header.getBuffer();
        final MutableInteger ptr = new MutableInteger();
        // Parsing starts at the first space after startOffset, past the leading marker run of the
        // header line.
        ptr.value = RawParseUtils.nextLF(buf, startOffset, ' ');
        for (final CombinedHunkHeader.ParentInfo p : parentInfos) {
            // Each parent range carries a leading minus, which parseBase10 reads as a negative
            // number, so negating gives the start line; e.g. '-12,3' yields oldStart 12 and
            // oldCount 3, and '-12' alone yields oldCount 1.
            p.oldStart = -RawParseUtils.parseBase10(buf, ptr.value, ptr);
            if (buf[ptr.value] == ',')
                p.oldCount = RawParseUtils.parseBase10(buf, ptr.value + 1, ptr);
            else
                p.oldCount = 1;
        }

        // ptr now sits on the separator before the new range, so parsing starts one byte later;
        // e.g. '+20,4' gives newStartLine 20 and newLineCount 4.
        newStartLine = RawParseUtils.parseBase10(buf, ptr.value + 1, ptr);
        if (buf[ptr.value] == ',')
            newLineCount = RawParseUtils.parseBase10(buf, ptr.value + 1, ptr);
        else
            newLineCount = 1;
    }

    /** {@inheritDoc} */
    @Override
    public FileHeader getHeader() {
        return (FileHeader) super.getHeader();
    }

    /**
     * Get the position information about a specific parent.
     *
     * @param nthParent
     *            parent index (0 based).
     * @return positional information about the requested parent.
     */
    public HunkState getParentInfo(int nthParent) {
        return parentInfos[nthParent];
    }

    @Override
    public int validateBody(ErrorReporter reporter, int end) {
        final byte[] buf = header.getBuffer();
        // The scan starts on the line after the header, and the counters are reset first so that
        // repeated validation does not add up.
        int c = RawParseUtils.nextLF(buf, startOffset);
        for (final CombinedHunkHeader.ParentInfo p : parentInfos) {
            p.removedCount = 0;
            p.addedCount = 0;
            p.contextCount = 0;
        }
        contextLines = 0;
        int adds = 0;

        SCAN: for (int eol; c < end; c = eol) {
            eol = RawParseUtils.nextLF(buf, c);
            // A body line needs one marker byte per parent plus at least one more byte; with two
            // parents, a line shorter than three bytes ends the hunk.
            if (eol - c < parentInfos.length + 1)
                break SCAN;

            // Only '+', '-' or ' ' in the first column continue the hunk; anything else ends the
            // scan with c left on that line.
            switch (buf[c]) {
                default:
                    break SCAN;

                case '+':
                case '-':
                case ' ':
                    break;
            }

            int ctx = 0;
            // Column p holds parent p's marker; e.g. with two parents the line '- x' counts one
            // removal for parent 0 and one context line for parent 1.
            for (int p = 0; p < parentInfos.length; p++) {
                switch (buf[c + p]) {
                    case '-':
                        parentInfos[p].removedCount++;
                        break;
                    case '+':
                        parentInfos[p].addedCount++;
                        adds++;
                        break;
                    case ' ':
                        ctx++;
                        parentInfos[p].contextCount++;
                        break;
                    default:
                        break SCAN;
                }
            }

            if (ctx == parentInfos.length) {
                contextLines++;
            }
        }

        for (int p = 0; p < parentInfos.length; p++) {
            final ParentInfo parent = parentInfos[p];
            // A parent's old lines are those it saw as context or removed; if fewer than its
            // oldCount were found, the shortfall is reported with the parent numbered from 1.
            final int cmp_ctx = parent.contextCount + parent.removedCount;
            if (cmp_ctx < parent.oldCount)
                reporter.report(buf, startOffset,
                        MessageFormat.format(
                                StringConstants3.getInstance().oldLinesMismatch,
                                Integer.valueOf(parent.oldCount - cmp_ctx),
                                Integer.valueOf(p + 1)));
        }
        // New-file lines are the all-context lines plus every '+' marker counted above; any
        // shortfall against newLineCount is reported.
        final int nAdded = contextLines + adds;
        if (nAdded < newLineCount)
            reporter.report(buf, startOffset,
                    MessageFormat.format(StringConstants3.getInstance().newLinesMismatch,
                            Integer.valueOf(newLineCount - nAdded)));
        // Returns the offset of the first line not taken into this hunk.
        return c;
    }

    @Override
    public HunkState getLineCounts() {
        // Parent 0's figures stand in for the hunk wherever a single HunkState is asked for.
        return getParentInfo(0);
    }

    /**
     * out needs one stream per parent plus a last one for the new file; the header line goes only
     * to out[0], and nothing is written when the hunk has no body.
     */
    @Override
    public void writeTo(OutputStream[] out) throws IOException {
        final byte[] buf = header.getBuffer();
        int ptr = RawParseUtils.nextLF(buf, startOffset);
        if (endOffset <= ptr)
            return;
        out[0].write(buf, startOffset, ptr - startOffset);

        SCAN: for (int eol; ptr < endOffset; ptr = eol) {
            eol = RawParseUtils.nextLF(buf, ptr);
            if (eol - ptr < parentInfos.length + 1)
                break SCAN;
            switch (buf[ptr]) {
                default:
                    break SCAN;

                case '+':
                case '-':
                case ' ':
                    break;
            }

            int deletedCount = 0;
            for (int p = 0; p < parentInfos.length; p++) {
                // A '-' or ' ' for parent p means the line existed in that parent's file, so it
                // goes to out[p]; '+' means that parent lacked it.
                switch (buf[ptr + p]) {
                    case '-':
                        deletedCount++;
                        //$FALL-THROUGH$
                    case ' ':
                        out[p].write(buf, ptr, eol - ptr);
                        break;
                    case '+':
                        break;
                    default:
                        break SCAN;
                }
            }

            // The line stays in the new file unless every parent deleted it.
            if (deletedCount < parentInfos.length) {
                out[parentInfos.length].write(buf, ptr, eol - ptr);
            }
        }
    }

    @Override
    public void appendLines(final StringBuilder out, final String[] lines,
            final int[] numbers) {
        final byte[] buf = header.getBuffer();
        int ptr = RawParseUtils.nextLF(buf, startOffset);
        if (endOffset <= ptr)
            return;
        appendLine(out, lines, numbers, 0);

        SCAN: for (int eol; ptr < endOffset; ptr = eol) {
            eol = RawParseUtils.nextLF(buf, ptr);
            if (eol - ptr < parentInfos.length + 1)
                break SCAN;
            switch (buf[ptr]) {
                default:
                    break SCAN;

                case '+':
                case '-':
                case ' ':
                    break;
            }

            // The first parent that holds the line supplies it, and later parents holding it only
            // call skipLine, so each body line is appended once.
            boolean first = true;
            for (int p = 0; p < parentInfos.length; p++) {
                switch (buf[ptr + p]) {
                    case '-':
                    case ' ':
                        if (first)
                            appendLine(out, lines, numbers, p);
                        else
                            skipLine(lines, numbers, p);
                        first = false;
                        break;
                    case '+':
                        break;
                    default:
                        break SCAN;
                }
            }

            if (first) {
                // The line was added relative to every parent, so it
                // belongs only to the new file.
                appendLine(out, lines, numbers, parentInfos.length);
            }
        }
    }

    /** Position information about one parent. */
    public static abstract class ParentInfo extends HunkState {
        /**
         * count lines equal to preimage
         */
        public int contextCount;
    }
}
