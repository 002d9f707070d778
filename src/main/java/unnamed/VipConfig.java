/*
 * Holds one process-wide Config that exposes a fixed set of String, int and long values through
 * getters. The Config has no setters and nothing in these classes assigns its fields. As this code
 * stands, each getter therefore returns the Java default: null for the String fields and 0 for the
 * int and long ones. Callers reach the values through getInstance().getConfig() and must cope with
 * null and zero.
 */
package unnamed;

/** The build's configuration values that ConfigKeys2 reads; the build fills none of them here. */
public class VipConfig {
    /**
     * Created eagerly when the class is initialised, so getInstance needs no locking and every
     * caller gets the same object.
     */
    private static final VipConfig INSTANCE = new VipConfig();
    /**
     * Final, so getConfig returns the same Config for the life of the process.
     */
    private final Config config = new Config();

    /**
     * Always returns the one instance created at class load.
     */
    public static VipConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Hands out the shared Config itself, not a copy, so every reader sees the same fields.
     */
    public Config getConfig() {
        return config;
    }

    /**
     * Static nested, so it holds no reference to the outer VipConfig; its private fields with
     * getters only make it read-only to callers.
     */
    public static class Config {
        /**
         * A String field: null until assigned, so a caller that dereferences it needs its own
         * fallback.
         */
        private String defaultA;

        /**
         * Returns the field itself; String is immutable, so callers cannot change the stored value
         * through it.
         */
        public String getDefaultA() {
            return defaultA;
        }

        /**
         * An int field: its unset value is 0, which a caller cannot tell apart from a configured
         * 0.
         */
        private int defaultB;

        public int getDefaultB() {
            return defaultB;
        }

        /**
         * Also an int, with the same 0-when-unset rule as defaultB.
         */
        private int cfgA1;

        public int getCfgA1() {
            return cfgA1;
        }

        /**
         * From here each String field follows the same shape: a private field and a getter that
         * returns it as it is, with no default or conversion applied.
         */
        private String cfgB1;

        public String getCfgB1() {
            return cfgB1;
        }

        private String cfgC1;

        public String getCfgC1() {
            return cfgC1;
        }

        private String cfgD;

        public String getCfgD() {
            return cfgD;
        }

        private String cfgE;

        public String getCfgE() {
            return cfgE;
        }

        private String cfgF;

        public String getCfgF() {
            return cfgF;
        }

        private String cfgG;

        public String getCfgG() {
            return cfgG;
        }

        private String cfgH;

        public String getCfgH() {
            return cfgH;
        }

        private String cfgI;

        public String getCfgI() {
            return cfgI;
        }

        private String cfgJ;

        public String getCfgJ() {
            return cfgJ;
        }

        private String cfgK;

        public String getCfgK() {
            return cfgK;
        }

        private String cfgL;

        public String getCfgL() {
            return cfgL;
        }

        private String cfgM;

        public String getCfgM() {
            return cfgM;
        }

        private String cfgN;

        public String getCfgN() {
            return cfgN;
        }

        private String cfgO;

        public String getCfgO() {
            return cfgO;
        }

        private String cfgP;

        public String getCfgP() {
            return cfgP;
        }

        private String cfgQ;

        public String getCfgQ() {
            return cfgQ;
        }

        private String cfgY;

        public String getCfgY() {
            return cfgY;
        }

        private String cfgZ;

        public String getCfgZ() {
            return cfgZ;
        }

        private String cfgA2;

        public String getCfgA2() {
            return cfgA2;
        }

        private String cfgB2;

        public String getCfgB2() {
            return cfgB2;
        }

        private String cfgC2;

        public String getCfgC2() {
            return cfgC2;
        }

        private String cfgD1;

        public String getCfgD1() {
            return cfgD1;
        }

        private String cfgE1;

        public String getCfgE1() {
            return cfgE1;
        }

        private String cfgF1;

        public String getCfgF1() {
            return cfgF1;
        }

        private String cfgG1;

        public String getCfgG1() {
            return cfgG1;
        }

        /**
         * The only long field; it is 0 when unset and is returned without any unit conversion.
         */
        private long cfgH1;

        public long getCfgH1() {
            return cfgH1;
        }

        private String cfgI1;

        public String getCfgI1() {
            return cfgI1;
        }

        private String cfgJ1;

        public String getCfgJ1() {
            return cfgJ1;
        }

        private String cfgK1;

        public String getCfgK1() {
            return cfgK1;
        }

        private String cfgL1;

        public String getCfgL1() {
            return cfgL1;
        }

        private String cfgM1;

        public String getCfgM1() {
            return cfgM1;
        }

        private String cfgN1;

        public String getCfgN1() {
            return cfgN1;
        }

        private String cfgO1;

        public String getCfgO1() {
            return cfgO1;
        }

        /**
         * An int among the Strings; 0 when unset, like defaultB.
         */
        private int cfgP1;

        public int getCfgP1() {
            return cfgP1;
        }

        private String cfgQ1;

        public String getCfgQ1() {
            return cfgQ1;
        }

        private String cfgR2;

        public String getCfgR2() {
            return cfgR2;
        }

        private String cfgS2;

        public String getCfgS2() {
            return cfgS2;
        }

        private String cfgT2;

        public String getCfgT2() {
            return cfgT2;
        }

        private String cfgU2;

        public String getCfgU2() {
            return cfgU2;
        }

        private String cfgV2;

        public String getCfgV2() {
            return cfgV2;
        }

        private String cfgW2;

        public String getCfgW2() {
            return cfgW2;
        }

        private String cfgX2;

        public String getCfgX2() {
            return cfgX2;
        }

        private String cfgY1;

        public String getCfgY1() {
            return cfgY1;
        }

        private String cfgZ1;

        public String getCfgZ1() {
            return cfgZ1;
        }

        private String cfgA3;

        public String getCfgA3() {
            return cfgA3;
        }

        private String cfgB3;

        public String getCfgB3() {
            return cfgB3;
        }

        private String cfgC3;

        public String getCfgC3() {
            return cfgC3;
        }

        private String cfgD2;

        public String getCfgD2() {
            return cfgD2;
        }

        private String cfgE2;

        public String getCfgE2() {
            return cfgE2;
        }

        private String cfgF2;

        public String getCfgF2() {
            return cfgF2;
        }

        private String cfgG2;

        public String getCfgG2() {
            return cfgG2;
        }

        private String cfgH2;

        public String getCfgH2() {
            return cfgH2;
        }

        private String cfgI2;

        public String getCfgI2() {
            return cfgI2;
        }

        private String cfgJ2;

        public String getCfgJ2() {
            return cfgJ2;
        }

        private String cfgK2;

        public String getCfgK2() {
            return cfgK2;
        }

        private String cfgL2;

        public String getCfgL2() {
            return cfgL2;
        }

        private String cfgM2;

        public String getCfgM2() {
            return cfgM2;
        }

        /**
         * Another int field, 0 when unset; reading it never throws, unlike dereferencing a null
         * result from a String getter.
         */
        private int cfgN2;

        public int getCfgN2() {
            return cfgN2;
        }

        /**
         * The last field; a new value would follow the same pattern of private field and getter.
         */
        private String cfgO2;

        public String getCfgO2() {
            return cfgO2;
        }
    }
}
