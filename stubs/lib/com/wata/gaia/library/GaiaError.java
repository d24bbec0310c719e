// Stand-in for the GAIA library's GaiaError (com.wata.gaia.library, served by no registry): what failed on the
// link, the command concerned and the exception's text.
package com.wata.gaia.library;

public class GaiaError {

    public enum TypeException {
        CONNECTION_FAILED, SENDING_FAILED
    }

    private final TypeException type;
    private final int command;
    private final Exception exception;

    public GaiaError(TypeException type, int command, Exception exception) {
        this.type = type;
        this.command = command;
        this.exception = exception;
    }

    public TypeException getType() {
        return type;
    }

    /** The command id whose sending failed; -1 when no command is concerned. */
    public int getCommand() {
        return command;
    }

    public String getStringException() {
        return exception != null ? exception.toString() : "";
    }
}
