// Stand-in for the GAIA library's Gaia constants (com.wata.gaia.library, served by no registry): the GAIA
// protocol values the stand-in link uses.
package com.wata.gaia.library;

public class Gaia {

    /** The vendor id of the GAIA protocol's own commands. */
    public static final int VENDOR_CSR = 0x000A;
    public static final int COMMAND_CANCEL_NOTIFICATION = 0x4002;

    /** Event types a host registers for and cancels; the value is the event's byte on the wire. */
    public enum EventId {
        USER_ACTION(0x0B);

        private final int value;

        EventId(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
