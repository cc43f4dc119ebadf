/*
 * Repeatedly reads from the input into one reused buffer and hands each chunk to the listener
 * until stopped, end of stream or an IOException.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

/**
 * Continuously read and dispatch.
 */
public final class StreamPump implements Runnable {
	private final AudioAttributesImplApi21 input;
	private final byte[] buffer;
	private setPrefixText listener = null;
	Thread thread;
	volatile boolean running = false;

	public StreamPump(setPrefixText listener, final AudioAttributesImplApi21 input, final int bufferSize) {
		this.input = input;
		buffer = new byte[bufferSize];
		this.listener = listener;
	}

	/**
	 * Clears the flag and waits for the thread to finish; a read that is already blocked keeps the
	 * join waiting until it returns.
	 */
	public final void stop() {
		synchronized (this) {
			if (running) {
				running = false;
				try {
					thread.join();
				}
				catch (InterruptedException ignore) {
				}
			}
		}
	}

	@Override
	public final void run() {
		final byte[] buffer = this.buffer;
		final InputStream input = this.input;
		final setPrefixText listener = this.listener;
		try {
			while (running) {
				final int bytesRead = input.read(buffer);
				if (bytesRead < 0) {
					return;
				}
				// Only the first bytesRead bytes are valid, and the next read overwrites the same
				// array, so the listener must use or copy them first.
				listener.setIconSize(buffer, bytesRead);
			}
		}
		catch (IOException ignore) {
			running = false;
		}
	}
}
