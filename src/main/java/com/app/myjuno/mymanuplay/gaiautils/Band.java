/*
 * Describes one equalizer band: a filter type whose enum constants carry display labels, plus
 * frequency, gain and q values held in public mutable fields.
 */
package com.app.myjuno.mymanuplay.gaiautils;

public class Band {
    public enum FilterTypes {
        Bypass("Bypass"),
        LPF1("LPF-1"),
        HPF1("HPF-1"),
        APF1("APF-1"),
        LS1("LS-1"),
        HS1("HS-1"),
        TILT1("Tilt-1"),
        LPF2("LPF-2"),
        HPF2("HPF-2"),
        APF2("APF-2"),
        LS2("LS-2"),
        HS2("HS-2"),
        TILT2("Tilt-2"),
        PEQ("PEQ");

        private final String val;

        private FilterTypes(String val){
            this.val = val;
        }

        public String toString(){
            return val;
        }
        /**
         * Delegates to toString, so both return the label, e.g. "LPF-1" for LPF1, rather than the
         * constant name.
         */
        public String getValue() {return toString();}
    };
    public  FilterTypes filterType;
    public double frequency;
    public double gain;
    public double q;

    /**
     * Float arguments are widened into the double fields; no range checks apply.
     */
    public Band(FilterTypes filter, float frequency, float gain, float q){
        this.filterType = filter;
        this.frequency = frequency;
        this.gain = gain;
        this.q = q;
    }
}
