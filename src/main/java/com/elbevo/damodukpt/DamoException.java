/*
 * Checked exception that carries a numeric error code with its message; the code is 9999 when only
 * a message is given.
 */
package com.elbevo.damodukpt;

public class DamoException extends Exception {
    public final int errCode;
    public DamoException(String message) {
        this(message, 9999);
    }

    public DamoException(String message, int errCode) {
        super(message);
        this.errCode = errCode;
    }

    public int getErr_code() {
        return errCode;
    }
}
