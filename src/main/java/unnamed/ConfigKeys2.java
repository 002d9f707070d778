package unnamed;

public class ConfigKeys2 {
    public static final String CFG_B = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_C = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_R = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_S = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_T = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_U = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_V = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_W = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CFG_X = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static class ConfigDefaults {
        public static final String DEFAULT_A = VipConfig.getInstance().getConfig().getDefaultA();
        public static final int DEFAULT_B = VipConfig.getInstance().getConfig().getDefaultB();
    }

    public static final int CFG_A_1 = VipConfig.getInstance().getConfig().getCfgA1();
    public static final String CFG_B_1 = VipConfig.getInstance().getConfig().getCfgB1();
    public static final String CFG_C_1 = VipConfig.getInstance().getConfig().getCfgC1();
    public static final String CFG_D = VipConfig.getInstance().getConfig().getCfgD();
    public static final String CFG_E = VipConfig.getInstance().getConfig().getCfgE();
    public static final String CFG_F = VipConfig.getInstance().getConfig().getCfgF();
    public static final String CFG_G = VipConfig.getInstance().getConfig().getCfgG();
    public static final String CFG_H = VipConfig.getInstance().getConfig().getCfgH();
    public static final String CFG_I = VipConfig.getInstance().getConfig().getCfgI();
    public static final String CFG_J = VipConfig.getInstance().getConfig().getCfgJ();
    public static final String CFG_K = VipConfig.getInstance().getConfig().getCfgK();
    public static final String CFG_L = VipConfig.getInstance().getConfig().getCfgL();
    public static final String CFG_M = VipConfig.getInstance().getConfig().getCfgM();
    public static final String CFG_N = VipConfig.getInstance().getConfig().getCfgN();
    public static final String CFG_O = VipConfig.getInstance().getConfig().getCfgO();
    public static final String CFG_P = VipConfig.getInstance().getConfig().getCfgP();
    public static final String CFG_Q = VipConfig.getInstance().getConfig().getCfgQ();
    public static final String CFG_Y = VipConfig.getInstance().getConfig().getCfgY();
    public static final String CFG_Z = VipConfig.getInstance().getConfig().getCfgZ();
    public static final String CFG_A_2 = VipConfig.getInstance().getConfig().getCfgA2();
    public static final String CFG_B_2 = VipConfig.getInstance().getConfig().getCfgB2();
    public static final String CFG_C_2 = VipConfig.getInstance().getConfig().getCfgC2();
    public static final String CFG_D_1 = VipConfig.getInstance().getConfig().getCfgD1();
    public static final String CFG_E_1 = VipConfig.getInstance().getConfig().getCfgE1();
    public static final String CFG_F_1 = VipConfig.getInstance().getConfig().getCfgF1();
    public static final String CFG_G_1 = VipConfig.getInstance().getConfig().getCfgG1();
    public static final long CFG_H_1 = VipConfig.getInstance().getConfig().getCfgH1();
    public static final String CFG_I_1 = VipConfig.getInstance().getConfig().getCfgI1();
    public static final String CFG_J_1 = VipConfig.getInstance().getConfig().getCfgJ1();
    public static final String CFG_K_1 = VipConfig.getInstance().getConfig().getCfgK1();
    public static final String CFG_L_1 = VipConfig.getInstance().getConfig().getCfgL1();
    public static final String CFG_M_1 = VipConfig.getInstance().getConfig().getCfgM1();
    public static final String CFG_N_1 = VipConfig.getInstance().getConfig().getCfgN1();
    public static final String CFG_O_1 = VipConfig.getInstance().getConfig().getCfgO1();
    public static final int CFG_P_1 = VipConfig.getInstance().getConfig().getCfgP1();
    public static final String CFG_Q_1 = VipConfig.getInstance().getConfig().getCfgQ1();
    public static final String CFG_R_2 = VipConfig.getInstance().getConfig().getCfgR2();
    public static final String CFG_S_2 = VipConfig.getInstance().getConfig().getCfgS2();
    public static final String CFG_T_2 = VipConfig.getInstance().getConfig().getCfgT2();
    public static final String CFG_U_2 = VipConfig.getInstance().getConfig().getCfgU2();
    public static final String CFG_V_2 = VipConfig.getInstance().getConfig().getCfgV2();
    public static final String CFG_W_2 = VipConfig.getInstance().getConfig().getCfgW2();
    public static final String CFG_X_2 = VipConfig.getInstance().getConfig().getCfgX2();
    public static final String CFG_Y_1 = VipConfig.getInstance().getConfig().getCfgY1();
    public static final String CFG_Z_1 = VipConfig.getInstance().getConfig().getCfgZ1();
    public static final String CFG_A_3 = VipConfig.getInstance().getConfig().getCfgA3();
    public static final String CFG_B_3 = VipConfig.getInstance().getConfig().getCfgB3();
    public static final String CFG_C_3 = VipConfig.getInstance().getConfig().getCfgC3();
    public static final String CFG_D_2 = VipConfig.getInstance().getConfig().getCfgD2();
    public static final String CFG_E_2 = VipConfig.getInstance().getConfig().getCfgE2();
    public static final String CFG_F_2 = VipConfig.getInstance().getConfig().getCfgF2();
    public static final String CFG_G_2 = VipConfig.getInstance().getConfig().getCfgG2();
    public static final String CFG_H_2 = VipConfig.getInstance().getConfig().getCfgH2();
    public static final String CFG_I_2 = VipConfig.getInstance().getConfig().getCfgI2();
    public static final String CFG_J_2 = VipConfig.getInstance().getConfig().getCfgJ2();
    public static final String CFG_K_2 = VipConfig.getInstance().getConfig().getCfgK2();
    public static final String CFG_L_2 = VipConfig.getInstance().getConfig().getCfgL2();
    public static final String CFG_M_2 = VipConfig.getInstance().getConfig().getCfgM2();
    public static final int CFG_N_2 = VipConfig.getInstance().getConfig().getCfgN2();
    public static final String CFG_O_2 = VipConfig.getInstance().getConfig().getCfgO2();
}
