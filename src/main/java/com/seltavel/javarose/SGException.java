package com.seltavel.javarose;

/** The library's checked exception: a message code such as "crypto.E-211", with an optional detail text. */
public class SGException extends Exception {
	public String code;

	public SGException(String code) {
		super(code);
		this.code = code;
	}

	public SGException(String code, String msg) {
		super(code + " : " + msg);
		this.code = code;
	}

	/** A failure of the standard layer with its cause. */
	public SGException(String code, Throwable cause) {
		super(code, cause);
		this.code = code;
	}
}
