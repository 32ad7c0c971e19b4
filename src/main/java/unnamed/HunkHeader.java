package unnamed;

import org.eclipse.jgit.util.MutableInteger;

import org.eclipse.jgit.util.RawParseUtils;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;

import org.eclipse.jgit.diff.Edit;
import org.eclipse.jgit.diff.EditList;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.patch.FileHeader;

/** Hunk header describing the layout of a single block of lines */
public class HunkHeader {
	/** The file this hunk applies to. */
	public final FileHeader header;

	/** First offset in buffer of this hunk header. */
	public final int startOffset;

	/** Line counts of the old image. */
	private final HunkState lineCounts;

	/** Offset in the buffer one past the last byte of this hunk. */
	public int endOffset;

	/** Number of context lines in this hunk. */
	public int contextLines;

	/** Position within the new file of this hunk. */
	public int newStartLine;

	/** Total number of lines this hunk covers in the new post-image. */
	public int newLineCount;

	/** Cached edit list describing the changes. */
	private EditList edits;

	/**
	 * Constructor for reading from an existing patch file.
	 */
	public HunkHeader(FileHeader fh, int offset) {
		// Hunk read from a patch file: the id comes from the file header, and the line counts stay
		// zero until parseHeaderRange and validateBody fill them.
		this(fh, offset, new HunkState() {
			@Override
			public AbbreviatedObjectId getAbbreviatedId() { return fh.getOldId(); }
		});
	}

	/** Create a hunk from an edit list, in memory only. */
	public HunkHeader(FileHeader fh, EditList el) {
		this(fh, fh.getBuffer().length);
		edits = el;
		// endOffset equal to startOffset leaves no body bytes. Because edits is already set,
		// getEdits returns el instead of scanning.
		endOffset = startOffset;
		contextLines = 0;
		// An empty edit list gives the range 0,0.
		if (el.isEmpty()) {
			newStartLine = 0;
			newLineCount = 0;
		} else {
			newStartLine = el.get(0).getBeginB();
			newLineCount = el.get(el.size() - 1).getEndB() - newStartLine;
		}
	}

	/**
	 * Sets only the identity fields. Ranges and counts keep their defaults until the parse and
	 * validate methods run.
	 */
	public HunkHeader(FileHeader fh, int offset, HunkState state) {
		header = fh;
		startOffset = offset;
		lineCounts = state;
	}

	/**
	 * Get the header for the file this hunk applies to.
	 *
	 * @return header for the file this hunk applies to.
	 */
	public FileHeader getHeader() {
		return header;
	}

	/**
	 * Get the byte array holding this hunk's patch script.
	 *
	 * @return the byte array holding this hunk's patch script.
	 */
	public byte[] getBuffer() {
		return header.getBuffer();
	}

	/**
	 * Get offset of this hunk in {@link #getBuffer()}.
	 *
	 * @return offset of this hunk in {@link #getBuffer()}.
	 */
	public int getStartOffset() {
		return startOffset;
	}

	/** @return end offset */
	public int getEndOffset() {
		return endOffset;
	}

	/**
	 * Get the line counts of the old image
	 *
	 * @return the line counts of the old image.
	 */
	public HunkState getLineCounts() {
		return lineCounts;
	}

	/**
	 * Get the first line of the new file version
	 *
	 * @return The first line of the updated display
	 */
	public int getNewStartLine() {
		return newStartLine;
	}

	/**
	 * Get the number of lines in the new image
	 *
	 * @return The number of lines in display with this hunk for the new file
	 */
	public int getNewLineCount() {
		return newLineCount;
	}

	/**
	 * Get the number of context lines in this hunk
	 */
	public int getContextLines() {
		return contextLines;
	}

	/**
	 * Parse the old and new line ranges from the hunk header line.
	 */
	public void parseHeaderRange() {
		final byte[] buf = header.getBuffer();
		final MutableInteger ptr = new MutableInteger();
		// In "@@ -12,5 +14,6 @@" the old range follows the first space with a minus sign, so
		// negating the parsed start turns "-12" into 12.
		int c = ptr.value = RawParseUtils.nextLF(buf, startOffset, ' ');
		lineCounts.oldStart = -RawParseUtils.parseBase10(buf, c, ptr);

		// Unified diff leaves out ",count" when the count is 1, so "-12" alone means one line.
		final int oldcnt;
		if (buf[ptr.value] == ',')
			oldcnt = RawParseUtils.parseBase10(buf, ptr.value + 1, ptr);
		else
			oldcnt = 1;
		lineCounts.oldCount = oldcnt;

		// ptr.value + 1 steps over the separator before the new range, which has the same default
		// of 1.
		newStartLine = RawParseUtils.parseBase10(buf, ptr.value + 1, ptr);
		if (buf[ptr.value] == ',')
			newLineCount = RawParseUtils.parseBase10(buf, ptr.value + 1, ptr);
		else
			newLineCount = 1;
	}

	/**
	 * Get the list describing the changes made by this hunk
	 *
	 * @return edits made by this hunk.
	 */
	public EditList getEdits() {
		// Built once and cached, so later changes to endOffset or the buffer are not reflected.
		if (edits == null) {
			edits = new EditList();
			final byte[] buf = header.getBuffer();
			int c = RawParseUtils.nextLF(buf, startOffset);
			// These counters are 1-based like the header. Edit takes 0-based positions, hence the
			// -1 below.
			int oldLine = lineCounts.oldStart;
			int newLine = newStartLine;
			Edit in = null;

			// Adjacent '-' and '+' lines grow the same Edit, so "-a -b +c" becomes one replace
			// edit. A context line closes it.
			SCAN: for (; c < endOffset; c = RawParseUtils.nextLF(buf, c)) {
				switch (buf[c]) {
					case '-':
						if (in == null)
							edits.add(in = new Edit(oldLine - 1, newLine - 1));

						oldLine++;
						in.extendA();
						continue;

					case '+':
						if (in == null)
							edits.add(in = new Edit(oldLine - 1, newLine - 1));

						newLine++;
						in.extendB();
						continue;

					// A bare newline counts as a context line.
					case '\n':
					case ' ':
						oldLine++;
						newLine++;
						in = null;
						continue;

					case '\\': // Matches "\ No newline at end of file
						continue;

					// Any other first byte, such as the '@' of the next hunk header, ends the
					// body.
					default:
						break SCAN;
				}
			}
		}
		return edits;
	}

	/**
	 * Counts the lines of the hunk body and checks them against the header.
	 *
	 * @param parent
	 *            receives errors and warnings about the hunk.
	 * @param end
	 *            offset at which the scan of the body stops.
	 * @return offset where the hunk body ends.
	 */
	public int validateBody(ErrorReporter parent, int end) {
		// Count the number of New and Old lines in the hunk.
		final byte[] buf = header.getBuffer();
		final byte[] match = ErrorReporter.FOOTER;

		// eol holds the start of the last body line seen, not a line end.
		int c = RawParseUtils.nextLF(buf, startOffset);
		int eol = c;
		int nAdd, nDel;

		lineCounts.removedCount = 0;
		lineCounts.addedCount = 0;
		SCAN: for (; c < end; c = RawParseUtils.nextLF(buf, c)) {
			switch (buf[c]) {
				case '-':
					lineCounts.removedCount++;
					eol = c;
					continue;

				case '+':
					lineCounts.addedCount++;
					eol = c;
					continue;

				case '\n':
				case ' ':
					contextLines++;
					eol = c;
					continue;

				case '\\': // Matches "\ No newline at end of file
					eol = c;
					continue;

				default:
					break SCAN;
			}
		}

		// If the last line is a footer and the counts fit without it,
		// end the hunk before that line.
		if (eol < end) {
			// The last line is taken as one of the counted removed lines. Example: oldCount 5 with
			// 3 context and 3 removed lines gives 3 - 1 + 3 = 5. It fits, so that line is dropped
			// and the hunk ends at its start.
			final int lcExpect = contextLines - 1 + lineCounts.removedCount;
			final int rcExpect = contextLines + lineCounts.addedCount;

			if (lcExpect == lineCounts.oldCount && rcExpect == newLineCount
					&& RawParseUtils.match(buf, eol, match) >= 0) {
				lineCounts.removedCount--;
				return eol;
			}
		}

		// Missing lines are errors, with the old side checked first and only one message reported.
		// Surplus lines only warn. Example: oldCount 5 with 3 context and 1 removed line reports 1
		// missing.
		nAdd = lineCounts.addedCount;
		nDel = lineCounts.removedCount;
		if (contextLines + nDel < lineCounts.oldCount) {
			int missingOldLines = lineCounts.oldCount - (contextLines + nDel);
			parent.error(buf, startOffset,
					MessageFormat.format(StringConstants3.getInstance().oldLinesMissing, missingOldLines));
		} else if (contextLines + nAdd < newLineCount) {
			int missingNewLines = newLineCount - (contextLines + nAdd);
			parent.error(buf, startOffset,
					MessageFormat.format(StringConstants3.getInstance().newLinesMissing, missingNewLines));
		} else if (nDel + contextLines > lineCounts.oldCount
				|| nAdd + contextLines > newLineCount) {
			// Both strings read "old:new", e.g. expected "5:6" against actual "6:6".
			final String oldexp = lineCounts.oldCount + ":" + newLineCount;
			final String oldact = (nDel + contextLines) + ":" + (nAdd + contextLines);
			parent.warn(buf, startOffset,
					MessageFormat.format(StringConstants3.getInstance().lineCountMismatch, oldexp, oldact));
		}
		// c is where the scan stopped: end, or the first line with an unknown leading byte.
		return c;
	}

	/**
	 * Old-image numbers of one hunk. A subclass supplies only the abbreviated id.
	 */
	public static abstract class HunkState {
		public abstract AbbreviatedObjectId getAbbreviatedId();

		/** Base 1 line number in the pre-image file where context starts. */
		public int oldStart;

		/** Number of old-image lines covered by this hunk. */
		public int oldCount;

		/** Number of lines the hunk removes from the source file. */
		public int removedCount;

		/** Number of lines the hunk adds to the source file. */
		public int addedCount;

		public int getOldStart() {
			return oldStart;
		}

		/**
		 * Get total number of lines the old image contributes to this hunk.
		 *
		 * @return total number of lines the old image contributes to this hunk.
		 */
		public int getOldCount() {
			return oldCount;
		}

		/**
		 * Get number of lines to remove from the old file.
		 *
		 * @return Number of lines to remove from the old file.
		 */
		public int getRemovedCount() {
			return removedCount;
		}

		/**
		 * Get number of lines to insert into the old file.
		 *
		 * @return Number of lines to insert into the old file.
		 */
		public int getAddedCount() {
			return addedCount;
		}
	}

	@Override
	public String toString() {
		// Renders as HunkHeader[12,5->14,6].
		return "HunkHeader[" + getLineCounts().getOldStart() + ','
				+ getLineCounts().getOldCount() + "->" + getNewStartLine()
				+ ',' + getNewLineCount() + ']';
	}

	/**
	 * Write out an unmodified hunk.
	 * 0 -> ours   (pre-image)
	 * 1 -> theirs (post-image)
	 */
	public void writeTo(OutputStream out[]) throws IOException {
		final byte[] buf = header.getBuffer();
		// c starts the first body line. A hunk without a body writes nothing, not even its header.
		int c = RawParseUtils.nextLF(buf, startOffset);
		int start = startOffset;
		if (endOffset <= c)
			return;

		// The header line goes to out[0] only.
		out[0].write(buf, start, c - start);
		while (c < endOffset) {
			int end = RawParseUtils.nextLF(buf, c);
			switch (buf[c]) {
				case '-':
					out[0].write(buf, c, end - c);
					break;

				case '+':
					out[1].write(buf, c, end - c);
					break;

				case '\n':
				case ' ':
				// Context lines and no-newline markers go to both images so each stays complete.
				case '\\': // Matches "\ No newline at end of file
					out[0].write(buf, c, end - c);
					out[1].write(buf, c, end - c);
					break;

				default:
					return;
			}
			c = end;
		}
	}

	/**
	 * ptr[nth] is a read cursor into cs[nth]. Each call copies one line with its LF, or the rest
	 * of the string if no LF is left, then advances the cursor.
	 */
	public void appendLine(StringBuilder sb, String[] cs, int[] ptr,
					int nth) {
		final String s = cs[nth];
		final int b = ptr[nth];
		int e = s.indexOf('\n', b);
		if (e < 0)
			e = s.length(); // Incomplete line.
		else
			e = e + 1; // Line including the LF.
		sb.append(s, b, e);
		ptr[nth] = e;
	}

	/**
	 * Moves the cursor one line without copying. Once past the last LF it stays at the string
	 * length.
	 */
	public void skipLine(String[] cs, int[] ptr, int nth) {
		final String s = cs[nth];
		final int e = s.indexOf('\n', ptr[nth]);
		ptr[nth] = e < 0 ? s.length() : e + 1;
	}

	/**
	 * Rebuilds hunk text from two strings: cs[0] supplies the header, removed and context lines,
	 * and cs[1] the added lines. Context lines are also skipped in cs[1] so both cursors stay
	 * aligned.
	 */
	public void appendLines(StringBuilder sb, String[] cs, int[] ptr) {
		final byte[] buf = header.getBuffer();
		int c = RawParseUtils.nextLF(buf, startOffset);
		if (endOffset <= c)
			return;

		appendLine(sb, cs, ptr, 0);
		while (c < endOffset) {
			final int n = RawParseUtils.nextLF(buf, c);
			switch (buf[c]) {
				case '-':
					appendLine(sb, cs, ptr, 0);
					break;

				case '+':
					appendLine(sb, cs, ptr, 1);
					break;

				case '\n':
				case ' ':
				case '\\': // Matches "\ No newline at end of file
					appendLine(sb, cs, ptr, 0);
					skipLine(cs, ptr, 1);
					break;

				default:
					return;
			}
			c = n;
		}
	}
}
