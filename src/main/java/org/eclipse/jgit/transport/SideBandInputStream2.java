/*
 * Reads a side-band multiplexed packet stream and exposes only the channel-1 data bytes as an
 * ordinary InputStream. Every read goes through readNextPacket, which parses packet headers with
 * PacketLineIn and leaves a channel-1 payload in the source for read to consume. Channel-2 text
 * goes through handleText and handleLine to the TaskMonitor, or to the message writer and mirror,
 * and channel-3 text becomes a TransportException. The packetRemaining and channel fields carry
 * the position inside the current packet from one call to the next, and pending holds a progress
 * line that is split across packets.
 */
package org.eclipse.jgit.transport;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.util.IO;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jgit.errors.PackProtocolException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.PacketLineIn;
import unnamed.StringConstants3;
import unnamed.TaskMonitor;

public class SideBandInputStream2 extends InputStream
{
    public static final int CHANNEL_DATA = 1;
    public static final int CHANNEL_PROGRESS = 2;
    public static final int CHANNEL_ERROR = 3;
    private static Pattern SIMPLE_PROGRESS_PATTERN;
    private static Pattern PERCENT_PROGRESS_PATTERN;
    private final InputStream source;
    private final TaskMonitor progressMonitor;
    private final Writer progressWriter;
    private final OutputStream mirror;
    private final PacketLineIn packetIn;
    /**
     * Payload bytes of the current packet not yet consumed; the read methods lower it so
     * readNextPacket knows when a data packet is used up.
     */
    private int packetRemaining;
    private int channel;
    /**
     * Channel-2 text after the last CR or LF, kept until a later packet completes the line.
     */
    private String pending;
    private boolean finished;
    /**
     * Together with lastProgress, this lets the monitor receive increments rather than absolute
     * counts for the task in progress.
     */
    private String currentTask;
    private int lastProgress;

    public SideBandInputStream2(final InputStream i, final TaskMonitor progress, final Writer messages, final OutputStream output) {
        this.pending = "";
        this.source = i;
        this.packetIn = new PacketLineIn(i);
        this.progressMonitor = progress;
        this.progressWriter = messages;
        this.currentTask = "";
        this.mirror = output;
    }

    private void beginTask(final int totalWork) {
        this.progressMonitor.beginTask(withPrefix(this.currentTask), totalWork);
    }

    private String readString(final int len) throws IOException {
        final byte[] raw = new byte[len];
        IO.readFully(this.source, raw, 0, len);
        return RawParseUtils.decode(StandardCharsets.UTF_8, raw, 0, len);
    }

    /**
     * For "Receiving objects:  50% (5/10)\r" the percent pattern yields task "Receiving objects",
     * done 5 and total 10, so a new task calls beginTask(10) and update(5). A later "... 80%
     * (8/10)\r" then calls update(3). A simple-form line such as "Counting objects: 12\r" starts
     * the task with total 0. A line that matches neither pattern is passed on as plain text.
     */
    private void handleLine(final String line) throws IOException {
        Matcher m = SideBandInputStream2.PERCENT_PROGRESS_PATTERN.matcher(line);
        if (m.matches()) {
            final String taskname = m.group(1);
            if (!this.currentTask.equals(taskname)) {
                this.currentTask = taskname;
                this.lastProgress = 0;
                this.beginTask(Integer.parseInt(m.group(3)));
            }
            final int done = Integer.parseInt(m.group(2));
            this.progressMonitor.update(done - this.lastProgress);
            this.lastProgress = done;
            return;
        }
        m = SideBandInputStream2.SIMPLE_PROGRESS_PATTERN.matcher(line);
        if (m.matches()) {
            final String taskname = m.group(1);
            if (!this.currentTask.equals(taskname)) {
                this.currentTask = taskname;
                this.lastProgress = 0;
                this.beginTask(0);
            }
            final int done = Integer.parseInt(m.group(2));
            this.progressMonitor.update(done - this.lastProgress);
            this.lastProgress = done;
            return;
        }
        this.progressWriter.write(line);
        if (this.mirror != null) {
            this.mirror.write(line.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void readNextPacket() throws IOException {
        // Keeps returning to the current data packet until its bytes are consumed, and reads no
        // further headers once finished is set.
        if (this.finished || (this.channel == 1 && this.packetRemaining > 0)) {
            return;
        }
        // A zero length from readLength ends the loop, and the stream is marked finished.
        while ((this.packetRemaining = this.packetIn.readLength()) != 0) {
            this.channel = (this.source.read() & 0xFF);
            // 4 length bytes plus the channel byte
            this.packetRemaining -= 5;
            // A packet holding only the channel byte has no payload and is skipped.
            if (this.packetRemaining == 0) {
                continue;
            }
            switch (this.channel) {
                case 1: {
                    // The payload stays unread in the source, and read consumes it later, bounded
                    // by packetRemaining.
                    return;
                }
                case 2: {
                    this.handleText(this.readString(this.packetRemaining));
                    continue;
                }
                case 3: {
                    // Because finished is set before the throw, later reads return end of stream
                    // instead of parsing the source again.
                    this.finished = true;
                    throw new TransportException(withPrefix(this.readString(this.packetRemaining)));
                }
                default: {
                    throw new PackProtocolException(MessageFormat.format(JGitText.get().invalidChannel, this.channel));
                }
            }
        }
        this.finished = true;
    }

    private void handleText(String text) throws IOException {
        text = this.pending + text;
        while (true) {
            // Splits at the earlier of LF or CR and keeps the terminator in each line. For
            // example, pending "" plus "Count: 5\rCou" gives handleLine("Count: 5\r") and leaves
            // pending as "Cou".
            int lf = text.indexOf(10);
            final int cr = text.indexOf(13);
            if (lf >= 0 && cr >= 0) {
                lf = Math.min(lf, cr);
            }
            else if (lf < 0) {
                if ((lf = cr) < 0) {
                    break;
                }
            }
            this.handleLine(text.substring(0, lf + 1));
            text = text.substring(lf + 1);
        }
        this.pending = text;
    }

    private static String withPrefix(final String taskname) {
        final String prefix = StringConstants3.getInstance().remotePrefix;
        final StringBuilder build = new StringBuilder(prefix.length() + taskname.length() + 1);
        build.append(prefix);
        // A space is inserted only when the prefix is non-empty and does not already end with one;
        // an empty prefix returns the task name unchanged.
        if (prefix.length() > 0 && prefix.charAt(prefix.length() - 1) != ' ') {
            build.append(' ');
        }
        build.append(taskname);
        return build.toString();
    }

    @Override
    public int read() throws IOException {
        this.readNextPacket();
        if (this.finished) {
            return -1;
        }
        // Consumes one byte of the data packet that readNextPacket has just ensured is open.
        --this.packetRemaining;
        return this.source.read();
    }

    @Override
    public int read(final byte[] b, int o, int cnt) throws IOException {
        int totalRead = 0;
        while (cnt > 0) {
            this.readNextPacket();
            if (this.finished) {
                break;
            }
            // Caps the read at the end of the current packet, so header bytes of the next packet
            // are never copied into b.
            final int bytesRead = this.source.read(b, o, Math.min(cnt, this.packetRemaining));
            if (bytesRead < 0) {
                break;
            }
            totalRead += bytesRead;
            o += bytesRead;
            cnt -= bytesRead;
            this.packetRemaining -= bytesRead;
        }
        // End of stream is reported only when nothing was read in this call; bytes gathered before
        // a flush packet are returned first.
        return (this.finished && totalRead == 0) ? -1 : totalRead;
    }

    static {
        // Both patterns need exactly one trailing CR or LF, which matches the lines handleText
        // produces, and each allows an optional ", done." suffix.
        SideBandInputStream2.SIMPLE_PROGRESS_PATTERN = Pattern.compile("^([\\w ]+): +(\\d+)(?:, done\\.)? *[\r\n]$");
        SideBandInputStream2.PERCENT_PROGRESS_PATTERN = Pattern.compile("^([\\w ]+): +\\d+% +\\( *(\\d+)/ *(\\d+)\\)(?:, done\\.)? *[\r\n]$");
    }
}
