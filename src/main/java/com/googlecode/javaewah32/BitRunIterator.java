/*
 * Walks an EWAH32 compressed bitmap and reports it as chunks of consecutive equal bits, each a bit
 * value with a length, stopping at limit bits. Each running-length word from the source gives a
 * fill run of one repeated bit, then literal words read bit by bit from the buffer. advance merges
 * neighbouring bits of equal value into remaining, and move consumes bits, building the next chunk
 * once remaining reaches zero.
 */
package com.googlecode.javaewah32;

import com.googlecode.javaewah.ChunkIterator;

public final class BitRunIterator implements ChunkIterator {
	private final EWAHIterator32 source;
	private final Buffer32 wordSource;
	private final int limit;
	private int position;

	private int runEnd;
	private boolean runValue;
	
	private int wordIndex;
	private int wordLimit;

	private int currentWord;
	/**
	 * Single-bit mask for the next bit of currentWord; 0 means the word is used up or not yet
	 * loaded.
	 */
	private int mask;

	private boolean hasMore;
	/**
	 * Bit of the chunk being built; null until its first bit, and reset by move when a chunk is
	 * used up.
	 */
	private Boolean lastValue;
	private int remaining;

	public BitRunIterator(EWAHIterator32 source, int limit) {
		this.source = source;
		this.limit = limit;
		this.wordSource = source.buffer();

		// Builds the first chunk here, so hasNext, nextBit and nextLength are usable before any
		// move.
		hasMore = loadNextRun();
	}

	private int runRemaining() {
		return runEnd - position;
	}

	private boolean fillWord() {
		while (true) {
			if (currentWord == 0 && mask == 0 && wordIndex < wordLimit) {
				currentWord = wordSource.getWord(wordIndex++);
				mask = 1;
				continue;
			}

			return !(currentWord == 0 && mask == 0 && sourceHasNext()) && position < limit;
		}
	}

	private void advance() {
		if (hasRunLeft()) {
			// A whole fill run joins the chunk at once if its bit matches; otherwise the chunk
			// ends here.
			if (lastValue == null || lastValue == runValue) {
				lastValue = Boolean.valueOf(runValue);
				int count = runRemaining();
				remaining += count;
				advancePosition(count);

				// Recursion keeps extending the chunk until a bit of the other value appears.
				advance();
			}
		} else if (fillWord()) {
			boolean value = currentBit();
			if (lastValue == null || lastValue == value) {
				lastValue = Boolean.valueOf(value);
				remaining++;
				advancePosition(1);
				shiftWord();

				advance();
			}
		} else {
			loadNextRun();
		}
	}

	private void shiftWord() {
		currentWord = currentWord & (~mask);
		// Shifting 1<<31 left gives 0, which fillWord reads as a used-up word.
		mask <<= 1;
	}


	private void loadRun(RunningLengthWord32 run) {
		// For example position 64, running length 2 and limit 100 give runEnd = min(100, 64+64) =
		// 100.
		runEnd = Math.min(limit, position + 32*run.getRunningLength());
		runValue = run.getRunningBit();

		wordIndex = source.literalWords();
		wordLimit = wordIndex + run.getNumberOfLiteralWords();
	}

	private boolean hasRunLeft() {
		return position < runEnd;
	}

	private void advancePosition(int count) {
		position += count;
	}

	private boolean currentBit() {
		return (currentWord & mask) != 0;
	}

	private boolean sourceHasNext() {
		return source.hasNext();
	}

	private boolean loadNextRun() {
		while (true) {
			if (hasRunLeft() || fillWord()) {
				return true;
			}

			if (!sourceHasNext()) {
				// With the source drained, there is more output only if a chunk was started.
				return lastValue != null;
			}

			RunningLengthWord32 next = nextRun();
			loadRun(next);
			advance();
		}
	}

	private RunningLengthWord32 nextRun() {
		return source.next();
	}

	@Override
	public void move() {
		move(remaining);
	}

	@Override
	public boolean hasNext() {
		return hasMore;
	}

	@Override
	public void move(int skip) {
		// For example a 10-bit chunk and skip 4 leave remaining 6 with the same bit; skip 10
		// builds a new chunk.
		remaining -= skip;
		if (remaining <= 0) {
			while (true) {
				lastValue = null;
				advance();
				hasMore = loadNextRun();
				// Loops while the skip overshoots the new chunk, so a skip spanning several chunks
				// ends in the right one.
				if (remaining <= 0 && hasMore) {
					continue;
				}
				break;
			}
		}
	}

	@Override
	public boolean nextBit() {
		return lastValue;
	}

	@Override
	public int nextLength() {
		return remaining;
	}
}
