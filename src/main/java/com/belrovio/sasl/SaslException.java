/*
 * An IOException subclass that keeps an optional root exception in a public field of its own,
 * apart from the standard cause. The three-argument constructor sets it, and toString and both
 * printStackTrace overloads append it to their normal output when it is non-null.
 */
package com.belrovio.sasl;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;

public class SaslException extends IOException {

	/**
	 * Holds the root exception. It is only set by the two-argument constructor and may be null, in
	 * which case every method here behaves like a plain IOException.
	 */
	public Throwable exception;

	public SaslException() {
		super();
	}

	public SaslException(String detail) {
		super(detail);
	}

	public SaslException(String detail, Throwable ex) {
		super(detail);
		exception = ex;
	}

	public Throwable getException() {
		return exception;
	}

	public void printStackTrace() {
		printStackTrace(System.err);
	}

	public void printStackTrace(PrintStream ps) {
		if (exception != null) {
			String ss = super.toString();
			// Locks the stream so the header text and the root trace are written as one block for
			// other writers that lock the same stream.
			synchronized (ps) {
				ps.print(ss);
				ps.print((ss.endsWith(".") ? "" : ".")
						+ "  Root exception is ");
				exception.printStackTrace(ps);
			}
		} else
			super.printStackTrace(ps);

	}

	public void printStackTrace(PrintWriter pw) {
		if (exception != null) {
			String str = super.toString();
			synchronized (pw) {
				pw.print(str);
				pw.print((str.endsWith(".") ? "" : ".")
						+ "  Root exception is ");
				exception.printStackTrace(pw);
			}
		} else
			super.printStackTrace(pw);
	}

	public String toString() {
		String ss = super.toString();
		// The identity check stops an exception that is its own root from calling its own toString
		// again without end.
		if (exception != null && exception != this)
			ss = ss + " [Root exception is " + exception.toString() + "]";
		return ss;
	}
}
