/*
 * Formats progress lines for a BatchingProgressMonitor and writes each one to a Writer, which is
 * standard error in UTF-8 by default. Every line starts with a carriage return, so on a terminal
 * the next update overwrites it; end-of-task calls add a newline so the finished line stays. After
 * the first failed write, no more output is attempted.
 */
package unnamed;

import java.io.IOException;
import org.eclipse.jgit.lib.BatchingProgressMonitor;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Reports progress to the console.
 */
public class ConsoleProgressWriter extends BatchingProgressMonitor {
	private final Writer writer;
	private boolean active;

	/**
	 * The PrintWriter wraps System.err and is never closed here.
	 */
	public ConsoleProgressWriter() {
		this(new PrintWriter(
				new OutputStreamWriter(System.err, StandardCharsets.UTF_8)));
	}

	public ConsoleProgressWriter(Writer writer2) {
		writer = writer2;
		active = true;
	}

	/**
	 * active is set to false once on IOException, so every later call skips writing.
	 */
	private void writeBuilder(StringBuilder builder) {
		if (active) {
			try {
				writer.write(builder.toString());
				writer.flush();
			} catch (IOException e) {
				// Do not try again
				active = false;
			}
		}
	}

	/**
	 * The label is padded to 25 characters, counting the leading \r. Example: task "Counting",
	 * done 7, total 120, val 5 gives "\rCounting: " padded out, then "  5% (  7/120)", because val
	 * gets two spaces and done is padded to the width of total.
	 */
	private void appendPercent(StringBuilder out, String task, int done,
			int total, int val) {
		out.append('\r');
		out.append(task);
		out.append(": "); //$NON-NLS-1$
		while (out.length() < 25)
			out.append(' ');
		String totalTxt = String.valueOf(total);
		String doneTxt = String.valueOf(done);
		while (doneTxt.length() < totalTxt.length())
			doneTxt = " " + doneTxt; //$NON-NLS-1$
		if (val < 100)
			out.append(' ');
		if (val < 10)
			out.append(' ');
		out.append(val);
		out.append("% ("); //$NON-NLS-1$
		out.append(doneTxt);
		out.append("/"); //$NON-NLS-1$
		out.append(totalTxt);
		out.append(")"); //$NON-NLS-1$
	}

	/**
	 * Uses the same 25-character padding as appendPercent, followed by the bare count.
	 */
	private void appendCount(StringBuilder out, String task, int cnt) {
		out.append('\r');
		out.append(task);
		out.append(": "); //$NON-NLS-1$
		while (out.length() < 25)
			out.append(' ');
		out.append(cnt);
	}

	@Override
	protected void onUpdate(String task, int count) {
		StringBuilder s = new StringBuilder();
		appendCount(s, task, count);
		writeBuilder(s);
	}

	@Override
	protected void onUpdate(String task, int done, int total, int val) {
		StringBuilder s = new StringBuilder();
		appendPercent(s, task, done, total, val);
		writeBuilder(s);
	}

	@Override
	protected void onEndTask(String task, int count) {
		StringBuilder s = new StringBuilder();
		appendCount(s, task, count);
		s.append("\n"); //$NON-NLS-1$
		writeBuilder(s);
	}

	@Override
	protected void onEndTask(String task, int done, int total, int val) {
		StringBuilder s = new StringBuilder();
		appendPercent(s, task, done, total, val);
		s.append("\n"); //$NON-NLS-1$
		writeBuilder(s);
	}
}
