/*
 * Holds a static table of int values in two forms: INDEX_ constants with small values from 0 to
 * 61, and STYLEABLE_ arrays of large int ids. The class performs no computation, and nothing here
 * ties an INDEX_ constant to a particular array or checks that an index fits an array's length.
 * Index values repeat across many names, and the same id appears in several arrays, so neither
 * kind of value is a unique key. All state is static and fixed at class initialization, so callers
 * need no setup or call order.
 */
package app.res.ids;

/**
 * The class is final and its only constructor is private, so no other class can subclass it or
 * create an instance; everything in it is reached through static fields.
 */
public final class ResourceIds {
    /**
     * Each INDEX_ constant is a static final int set from a literal, which makes it a compile-time
     * constant. The Java compiler copies its value into every class that reads it, so changing a
     * value here has no effect on already compiled callers until they are rebuilt as well.
     */
    public static final int INDEX_A = 5;
    public static final int INDEX_A0 = 31;
    /**
     * Values repeat freely. INDEX_A1, INDEX_C3, INDEX_D2, INDEX_F, INDEX_F4 and INDEX_H4 all hold
     * 0. Two constants comparing equal therefore does not mean they name the same entry, and a
     * switch over these constants cannot list two of them that share a value.
     */
    public static final int INDEX_A1 = 0;
    public static final int INDEX_A2 = 8;
    public static final int INDEX_A4 = 9;
    public static final int INDEX_A5 = 45;
    public static final int INDEX_B = 6;
    public static final int INDEX_B0 = 32;
    public static final int INDEX_B1 = 1;
    public static final int INDEX_B2 = 9;
    /**
     * Within the uppercase suffix-4 names, two names can hold the same value: B4 shares 10 with
     * R4, C4 shares 12 with T4, and D4 shares 14 with V4.
     */
    public static final int INDEX_B4 = 10;
    public static final int INDEX_B5 = 46;
    public static final int INDEX_C0 = 33;
    public static final int INDEX_C1 = 2;
    public static final int INDEX_C3 = 0;
    public static final int INDEX_C4 = 12;
    public static final int INDEX_C5 = 47;
    public static final int INDEX_D0 = 34;
    public static final int INDEX_D2 = 0;
    public static final int INDEX_D3 = 1;
    public static final int INDEX_D4 = 14;
    public static final int INDEX_D5 = 48;
    public static final int INDEX_E0 = 35;
    public static final int INDEX_E2 = 1;
    public static final int INDEX_E3 = 2;
    public static final int INDEX_E5 = 49;
    /**
     * The single uppercase letters F through Q run from 0 to 11. A and B hold 5 and 6 and so equal
     * K and L, while T is 3 and V through Z restart at 0 to 4, reusing the same small range.
     */
    public static final int INDEX_F = 0;
    public static final int INDEX_F0 = 36;
    public static final int INDEX_F2 = 2;
    public static final int INDEX_F3 = 3;
    public static final int INDEX_F4 = 0;
    public static final int INDEX_F5 = 50;
    public static final int INDEX_G = 1;
    /**
     * G0 is 38 while F0 is 36, so the run of uppercase suffix-0 names passes over 37 at this
     * point.
     */
    public static final int INDEX_G0 = 38;
    public static final int INDEX_G2 = 3;
    public static final int INDEX_G3 = 4;
    public static final int INDEX_G5 = 51;
    public static final int INDEX_H = 2;
    public static final int INDEX_H0 = 39;
    public static final int INDEX_H2 = 4;
    public static final int INDEX_H3 = 5;
    public static final int INDEX_H4 = 0;
    /**
     * G5 is 51 and H5 is 54, and no INDEX_ constant holds 52 or 53. A value therefore cannot be
     * worked out from a letter's place in the alphabet plus an offset.
     */
    public static final int INDEX_H5 = 54;
    public static final int INDEX_I = 3;
    public static final int INDEX_I0 = 40;
    public static final int INDEX_I2 = 8;
    public static final int INDEX_I3 = 6;
    public static final int INDEX_I4 = 1;
    public static final int INDEX_I5 = 55;
    public static final int INDEX_J = 4;
    public static final int INDEX_J2 = 9;
    public static final int INDEX_J3 = 7;
    public static final int INDEX_J4 = 2;
    public static final int INDEX_J5 = 56;
    public static final int INDEX_K = 5;
    /**
     * K0 through Q0 count 0 to 6. A second run starts at a0 with 5, so a0 equals P0 and b0 equals
     * Q0, both holding 6.
     */
    public static final int INDEX_K0 = 0;
    public static final int INDEX_K4 = 3;
    public static final int INDEX_K5 = 57;
    public static final int INDEX_L = 6;
    public static final int INDEX_L0 = 1;
    public static final int INDEX_L2 = 0;
    public static final int INDEX_L4 = 4;
    public static final int INDEX_L5 = 58;
    public static final int INDEX_M = 7;
    public static final int INDEX_M0 = 2;
    public static final int INDEX_M1 = 0;
    public static final int INDEX_M2 = 1;
    public static final int INDEX_M4 = 5;
    public static final int INDEX_M5 = 59;
    public static final int INDEX_N = 8;
    public static final int INDEX_N0 = 3;
    public static final int INDEX_N4 = 6;
    public static final int INDEX_N5 = 60;
    public static final int INDEX_O = 9;
    public static final int INDEX_O0 = 4;
    public static final int INDEX_O1 = 0;
    public static final int INDEX_O2 = 0;
    public static final int INDEX_O4 = 7;
    public static final int INDEX_O5 = 61;
    public static final int INDEX_P = 10;
    public static final int INDEX_P0 = 5;
    public static final int INDEX_P1 = 1;
    public static final int INDEX_P2 = 1;
    public static final int INDEX_P4 = 8;
    public static final int INDEX_Q = 11;
    public static final int INDEX_Q0 = 6;
    public static final int INDEX_Q1 = 2;
    public static final int INDEX_Q4 = 9;
    /**
     * Q5, R5 and S5 hold 0, 1 and 2 instead of continuing past O5's 61. The suffix-5 names
     * therefore do not form one unbroken sequence.
     */
    public static final int INDEX_Q5 = 0;
    public static final int INDEX_R1 = 3;
    public static final int INDEX_R2 = 0;
    public static final int INDEX_R3 = 0;
    public static final int INDEX_R4 = 10;
    public static final int INDEX_R5 = 1;
    public static final int INDEX_S1 = 4;
    public static final int INDEX_S2 = 1;
    public static final int INDEX_S3 = 1;
    public static final int INDEX_S4 = 11;
    public static final int INDEX_S5 = 2;
    public static final int INDEX_T = 3;
    public static final int INDEX_T1 = 5;
    public static final int INDEX_T3 = 2;
    public static final int INDEX_T4 = 12;
    public static final int INDEX_U1 = 6;
    public static final int INDEX_U2 = 0;
    public static final int INDEX_U3 = 3;
    public static final int INDEX_U4 = 13;
    public static final int INDEX_V = 0;
    public static final int INDEX_V1 = 7;
    public static final int INDEX_V2 = 1;
    public static final int INDEX_V3 = 4;
    public static final int INDEX_V4 = 14;
    public static final int INDEX_W = 1;
    public static final int INDEX_W1 = 8;
    public static final int INDEX_W3 = 5;
    public static final int INDEX_W4 = 15;
    public static final int INDEX_X = 2;
    public static final int INDEX_X1 = 9;
    public static final int INDEX_X2 = 0;
    public static final int INDEX_X3 = 6;
    public static final int INDEX_X4 = 16;
    public static final int INDEX_Y = 3;
    public static final int INDEX_Y1 = 10;
    public static final int INDEX_Y2 = 1;
    public static final int INDEX_Y3 = 7;
    public static final int INDEX_Y4 = 17;
    public static final int INDEX_Z = 4;
    public static final int INDEX_Z1 = 11;
    public static final int INDEX_Z2 = 2;
    public static final int INDEX_Z3 = 8;
    public static final int INDEX_Z4 = 18;
    /**
     * The lowercase suffix-0 run goes a0 = 5 up to z0 = 30, then carries on through the uppercase
     * names from A0 = 31 to F0 = 36. For example, m0 is the thirteenth letter and holds 5 + 12 =
     * 17.
     */
    public static final int INDEX_a0 = 5;
    public static final int INDEX_a1 = 0;
    public static final int INDEX_a2 = 12;
    public static final int INDEX_a4 = 9;
    public static final int INDEX_a5 = 19;
    public static final int INDEX_b0 = 6;
    public static final int INDEX_b1 = 1;
    public static final int INDEX_b2 = 13;
    public static final int INDEX_b4 = 10;
    public static final int INDEX_b5 = 20;
    public static final int INDEX_c0 = 7;
    public static final int INDEX_c2 = 14;
    public static final int INDEX_c4 = 11;
    public static final int INDEX_c5 = 21;
    public static final int INDEX_d0 = 8;
    public static final int INDEX_d1 = 0;
    public static final int INDEX_d2 = 15;
    public static final int INDEX_d4 = 12;
    public static final int INDEX_d5 = 22;
    public static final int INDEX_e0 = 9;
    public static final int INDEX_e1 = 1;
    public static final int INDEX_e2 = 16;
    public static final int INDEX_e4 = 13;
    public static final int INDEX_e5 = 23;
    public static final int INDEX_f0 = 10;
    public static final int INDEX_f1 = 2;
    public static final int INDEX_f2 = 19;
    public static final int INDEX_f4 = 14;
    public static final int INDEX_f5 = 24;
    public static final int INDEX_g0 = 11;
    public static final int INDEX_g1 = 3;
    public static final int INDEX_g2 = 20;
    public static final int INDEX_g4 = 15;
    public static final int INDEX_g5 = 25;
    public static final int INDEX_h0 = 12;
    public static final int INDEX_h1 = 4;
    public static final int INDEX_h4 = 16;
    public static final int INDEX_h5 = 26;
    public static final int INDEX_i0 = 13;
    public static final int INDEX_i1 = 5;
    public static final int INDEX_i4 = 17;
    public static final int INDEX_i5 = 27;
    public static final int INDEX_j0 = 14;
    public static final int INDEX_j1 = 6;
    public static final int INDEX_j2 = 1;
    public static final int INDEX_j4 = 18;
    public static final int INDEX_j5 = 28;
    public static final int INDEX_k0 = 15;
    public static final int INDEX_k1 = 7;
    public static final int INDEX_k2 = 2;
    public static final int INDEX_k4 = 19;
    public static final int INDEX_k5 = 29;
    public static final int INDEX_l0 = 16;
    public static final int INDEX_l1 = 8;
    public static final int INDEX_l2 = 3;
    public static final int INDEX_l3 = 0;
    public static final int INDEX_l4 = 20;
    public static final int INDEX_l5 = 30;
    public static final int INDEX_m0 = 17;
    public static final int INDEX_m1 = 9;
    public static final int INDEX_m2 = 4;
    public static final int INDEX_m4 = 21;
    public static final int INDEX_m5 = 31;
    /**
     * The single lowercase letters form two short runs starting at 0: n and o hold 0 and 1, and v
     * through z hold 0 to 4.
     */
    public static final int INDEX_n = 0;
    public static final int INDEX_n0 = 18;
    public static final int INDEX_n1 = 10;
    public static final int INDEX_n2 = 5;
    public static final int INDEX_n4 = 22;
    public static final int INDEX_n5 = 32;
    public static final int INDEX_o = 1;
    public static final int INDEX_o0 = 19;
    public static final int INDEX_o1 = 11;
    public static final int INDEX_o2 = 6;
    public static final int INDEX_o3 = 0;
    public static final int INDEX_o4 = 23;
    public static final int INDEX_o5 = 33;
    public static final int INDEX_p0 = 20;
    public static final int INDEX_p1 = 12;
    public static final int INDEX_p2 = 7;
    public static final int INDEX_p3 = 1;
    public static final int INDEX_p4 = 24;
    public static final int INDEX_p5 = 34;
    public static final int INDEX_q0 = 21;
    /**
     * p1 is 12 and q1 is 15, so the lowercase suffix-1 run passes over 13 and 14 and then resumes
     * with r1 at 16.
     */
    public static final int INDEX_q1 = 15;
    public static final int INDEX_q2 = 8;
    public static final int INDEX_q3 = 2;
    public static final int INDEX_q5 = 35;
    public static final int INDEX_r0 = 22;
    public static final int INDEX_r1 = 16;
    public static final int INDEX_r3 = 3;
    /**
     * The lowercase suffix-4 run starts at r4 = 0 and climbs through z4 = 8. It then wraps to a4 =
     * 9 and continues up to p4 = 24, with no q4 constant between p4 and r4.
     */
    public static final int INDEX_r4 = 0;
    public static final int INDEX_r5 = 36;
    public static final int INDEX_s0 = 23;
    public static final int INDEX_s2 = 0;
    public static final int INDEX_s3 = 4;
    public static final int INDEX_s4 = 1;
    public static final int INDEX_s5 = 37;
    public static final int INDEX_t0 = 24;
    public static final int INDEX_t1 = 0;
    public static final int INDEX_t2 = 1;
    public static final int INDEX_t3 = 5;
    public static final int INDEX_t4 = 2;
    public static final int INDEX_t5 = 38;
    public static final int INDEX_u0 = 25;
    public static final int INDEX_u2 = 2;
    public static final int INDEX_u3 = 6;
    public static final int INDEX_u4 = 3;
    public static final int INDEX_u5 = 39;
    public static final int INDEX_v = 0;
    public static final int INDEX_v0 = 26;
    /**
     * v1 and w1 restart at 0 and 1 right after t1 = 0, so the three names at the end of the
     * suffix-1 run do not continue from r1's 16.
     */
    public static final int INDEX_v1 = 0;
    public static final int INDEX_v2 = 3;
    public static final int INDEX_v3 = 7;
    public static final int INDEX_v4 = 4;
    public static final int INDEX_v5 = 40;
    public static final int INDEX_w = 1;
    public static final int INDEX_w0 = 27;
    public static final int INDEX_w1 = 1;
    public static final int INDEX_w2 = 4;
    public static final int INDEX_w3 = 8;
    public static final int INDEX_w4 = 5;
    public static final int INDEX_w5 = 41;
    public static final int INDEX_x = 2;
    public static final int INDEX_x0 = 28;
    public static final int INDEX_x2 = 5;
    public static final int INDEX_x3 = 9;
    public static final int INDEX_x4 = 6;
    public static final int INDEX_x5 = 42;
    public static final int INDEX_y = 3;
    public static final int INDEX_y0 = 29;
    public static final int INDEX_y2 = 6;
    public static final int INDEX_y4 = 7;
    public static final int INDEX_y5 = 43;
    public static final int INDEX_z = 4;
    public static final int INDEX_z0 = 30;
    public static final int INDEX_z2 = 7;
    public static final int INDEX_z4 = 8;
    public static final int INDEX_z5 = 44;
    /**
     * This array has 29 entries, so valid indices run from 0 to 28, and any other index throws
     * ArrayIndexOutOfBoundsException. Like every multi-entry STYLEABLE_ array here, its ids are in
     * ascending order. Inserting an id in the middle would move every later id up one position, so
     * any index that refers to a later entry would have to move with it.
     */
    public static final int[] STYLEABLE_a = new int[]{2130968633, 2130968640, 2130968641, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776,
            2130968777, 2130968836, 2130968847, 2130968848, 2130968876, 2130968945, 2130968951, 2130968958,
            2130968959, 2130968962, 2130968974, 2130968990, 2130969092, 2130969127, 2130969157, 2130969164,
            2130969165, 2130969253, 2130969256, 2130969341, 2130969351};
    /**
     * A one-element array accepts only index 0. Its single id is also the first entry of
     * STYLEABLE_W0 and STYLEABLE_H1, which shows that one id can belong to several arrays.
     */
    public static final int[] STYLEABLE_b = new int[]{16842931};
    public static final int[] STYLEABLE_c = new int[]{16843071};
    /**
     * This array is empty. Any index into it, even 0, throws ArrayIndexOutOfBoundsException, and a
     * loop over it runs zero times.
     */
    public static final int[] STYLEABLE_d = new int[0];
    /**
     * Five of its six ids also appear in STYLEABLE_a. The one that does not, 2130968738, sits
     * third here. The shared ids therefore occupy different positions in the two arrays: for
     * example, 2130968945 is at index 3 here but at index 13 in STYLEABLE_a.
     */
    public static final int[] STYLEABLE_e = new int[]{2130968633, 2130968640, 2130968738, 2130968945, 2130969256, 2130969351};
    public static final int[] STYLEABLE_f = new int[]{2130968896, 2130968975};
    public static final int[] STYLEABLE_g = new int[]{16842994, 2130968686, 2130968687, 2130969081, 2130969082, 2130969124, 2130969216, 2130969218};
    /**
     * This array has the same six values in the same order as STYLEABLE_L3, but it is a separate
     * object. A reference comparison between the two is false, while java.util.Arrays.equals on
     * them is true, and a write into one leaves the other unchanged.
     */
    public static final int[] STYLEABLE_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_i = new int[]{16842960, 16843161};
    public static final int[] STYLEABLE_j = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_k = new int[]{16842964, 16843919, 16844096, 2130968876, 2130968897, 2130969073, 2130969074, 2130969246};
    public static final int[] STYLEABLE_l = new int[]{2130969240, 2130969241, 2130969243, 2130969244};
    public static final int[] STYLEABLE_m = new int[]{2130969071, 2130969072};
    public static final int[] STYLEABLE_p = new int[]{16843033, 2130969232, 2130969339, 2130969340};
    public static final int[] STYLEABLE_q = new int[]{16843074, 2130969335, 2130969336, 2130969337};
    public static final int[] STYLEABLE_r = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] STYLEABLE_s = new int[]{16842804, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968859, 2130968860,
            2130968861, 2130968862, 2130968864, 2130968865, 2130968866, 2130968867, 2130968919, 2130968924,
            2130968933, 2130969010, 2130969075, 2130969291, 2130969319};
    /**
     * With 127 entries this is the longest array, so its indices run from 0 to 126. Its two
     * smallest ids come first and the rest follow in ascending order with gaps, such as the jump
     * from 2130968589 to 2130968591. An index cannot be found by subtracting the first id.
     */
    public static final int[] STYLEABLE_t = new int[]{16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591,
            2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968609, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968626,
            2130968663, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968689, 2130968690,
            2130968702, 2130968709, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749,
            2130968750, 2130968757, 2130968758, 2130968766, 2130968784, 2130968843, 2130968844, 2130968846,
            2130968849, 2130968851, 2130968869, 2130968870, 2130968873, 2130968874, 2130968875, 2130968958,
            2130968973, 2130969077, 2130969078, 2130969079, 2130969080, 2130969083, 2130969084, 2130969085,
            2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969139, 2130969140,
            2130969141, 2130969156, 2130969158, 2130969169, 2130969171, 2130969172, 2130969173, 2130969200,
            2130969201, 2130969202, 2130969203, 2130969228, 2130969229, 2130969263, 2130969302, 2130969304,
            2130969305, 2130969306, 2130969308, 2130969309, 2130969310, 2130969311, 2130969314, 2130969315,
            2130969353, 2130969354, 2130969355, 2130969356, 2130969372, 2130969374, 2130969375, 2130969376,
            2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383};
    public static final int[] STYLEABLE_u = new int[]{2130968634, 2130968644, 2130968646, 2130968960, 2130969117, 2130969129, 2130969371};
    public static final int[] STYLEABLE_C = new int[]{2130968642, 2130968876, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968952,
            2130969133, 2130969135, 2130969136};
    public static final int[] STYLEABLE_D = new int[]{2130968642, 2130968876, 2130968982, 2130968985, 2130968987, 2130968988, 2130968991, 2130969003,
            2130969004, 2130969005, 2130969009, 2130969121};
    public static final int[] STYLEABLE_E = new int[]{16843840, 2130968642, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968659,
            2130968660, 2130968661, 2130968939, 2130969207, 2130969210};
    public static final int[] STYLEABLE_R = new int[]{2130968618};
    public static final int[] STYLEABLE_S = new int[]{16843071, 16843072, 2130968693, 2130968694, 2130968695, 2130968697, 2130968698, 2130968699,
            2130968778, 2130968779, 2130968780, 2130968781, 2130968782};
    public static final int[] STYLEABLE_U = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968705, 2130968706, 2130968707,
            2130968708, 2130968710, 2130968711, 2130968712, 2130968714, 2130968715, 2130968716, 2130968717,
            2130968718, 2130968719, 2130968720, 2130968725, 2130968726, 2130968727, 2130968729, 2130968731,
            2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968888, 2130968950,
            2130968963, 2130968967, 2130969181, 2130969207, 2130969210, 2130969214, 2130969316, 2130969321};
    public static final int[] STYLEABLE_J0 = new int[]{2130968704, 2130968721, 2130968722, 2130968723, 2130969205, 2130969219, 2130969220};
    public static final int[] STYLEABLE_R0 = new int[]{2130968741, 2130968742, 2130968783, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902,
            2130968903, 2130968904, 2130969119, 2130969195, 2130969197, 2130969247, 2130969341, 2130969342,
            2130969352};
    public static final int[] STYLEABLE_S0 = new int[]{2130969016, 2130969017};
    public static final int[] STYLEABLE_T0 = new int[]{16843173, 16843551, 2130968619};
    public static final int[] STYLEABLE_U0 = new int[]{16843015, 2130968684, 2130968691, 2130968692};
    public static final int[] STYLEABLE_V0 = new int[]{2130969006, 2130969245};
    public static final int[] STYLEABLE_W0 = new int[]{16842931, 2130969013, 2130969014, 2130969015, 2130969059, 2130969068, 2130969069};
    public static final int[] STYLEABLE_X0 = new int[]{2130968624, 2130968625, 2130968647, 2130968743, 2130968863, 2130968938, 2130969227, 2130969325};
    public static final int[] STYLEABLE_Y0 = new int[]{2130968876, 2130968905, 2130968950, 2130969214, 2130969217};
    public static final int[] STYLEABLE_Z0 = new int[]{2130968651, 2130968652};
    public static final int[] STYLEABLE_c1 = new int[]{16842766, 2130968642, 2130968643, 2130968662, 2130968876, 2130968888, 2130968912, 2130968913,
            2130968950, 2130968961, 2130969118, 2130969163, 2130969181, 2130969207, 2130969210, 2130969214,
            2130969368};
    /**
     * Its single id equals the first entry of STYLEABLE_Z0, so one id can be the whole of one
     * array and the start of another.
     */
    public static final int[] STYLEABLE_s1 = new int[]{2130968651};
    public static final int[] STYLEABLE_u1 = new int[]{2130968999, 2130969076};
    public static final int[] STYLEABLE_x1 = new int[]{2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931};
    public static final int[] STYLEABLE_y1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968923, 2130968932, 2130968933, 2130968934,
            2130969367};
    public static final int[] STYLEABLE_z1 = new int[]{16843017, 16843264, 2130968936};
    public static final int[] STYLEABLE_D1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_E1 = new int[]{16843173, 16844052};
    public static final int[] STYLEABLE_F1 = new int[]{2130969133, 2130969135, 2130969136};
    public static final int[] STYLEABLE_G1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968848, 2130968850, 2130969120, 2130969213};
    public static final int[] STYLEABLE_H1 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_I1 = new int[]{16843436, 16843437};
    public static final int[] STYLEABLE_J1 = new int[]{2130968635, 2130968636, 2130968637, 2130968638};
    public static final int[] STYLEABLE_K1 = new int[]{2130969095, 2130969096, 2130969097, 2130969098, 2130969099};
    public static final int[] STYLEABLE_L1 = new int[]{16843296};
    public static final int[] STYLEABLE_N1 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968642, 2130968643, 2130968791,
            2130968876, 2130968962, 2130968964, 2130968965, 2130968966, 2130968968, 2130968969, 2130969181,
            2130969207, 2130969210, 2130969249, 2130969250};
    public static final int[] STYLEABLE_h2 = new int[]{2130968703, 2130969205, 2130969220};
    public static final int[] STYLEABLE_i2 = new int[]{16843277, 2130968838, 2130968839, 2130968840, 2130968841, 2130969170, 2130969384, 2130969385,
            2130969386};
    public static final int[] STYLEABLE_r2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130968983, 2130968992, 2130968993, 2130969000,
            2130969001, 2130969005};
    public static final int[] STYLEABLE_C2 = new int[]{16843237, 2130968696, 2130968705, 2130968707, 2130969181, 2130969207, 2130969210, 2130969242,
            2130969249, 2130969250};
    /**
     * This array has exactly the same two ids as STYLEABLE_N2, but the two arrays are distinct
     * objects that only compare equal element by element.
     */
    public static final int[] STYLEABLE_K2 = new int[]{2130968691, 2130969369};
    public static final int[] STYLEABLE_N2 = new int[]{2130968691, 2130969369};
    /**
     * These two ids recur across larger arrays at different positions. They are the first two
     * entries of STYLEABLE_y3, the last two of STYLEABLE_E, and sit just before the final pair in
     * STYLEABLE_N1. A position that is valid in one array therefore says nothing about another.
     */
    public static final int[] STYLEABLE_Q2 = new int[]{2130969207, 2130969210};
    public static final int[] STYLEABLE_T2 = new int[]{16844159, 2130969075};
    /**
     * This array holds the same ids as STYLEABLE_T2 with one smaller id in front. Because of that
     * leading entry, each shared id sits one position later here: 16844159 is at index 1 here but
     * at index 0 in STYLEABLE_T2.
     */
    public static final int[] STYLEABLE_W2 = new int[]{16842804, 16844159, 2130969075};
    public static final int[] STYLEABLE_a3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_b3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968620, 2130968771,
            2130968968, 2130968969, 2130969130, 2130969212, 2130969358};
    public static final int[] STYLEABLE_c3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969162, 2130969251};
    public static final int[] STYLEABLE_d3 = new int[]{16842964, 16842973, 16843039, 2130968876, 2130968944, 2130968982, 2130968984, 2130968986,
            2130968987, 2130968988, 2130968989, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996,
            2130968997, 2130968998, 2130969002, 2130969005, 2130969121};
    public static final int[] STYLEABLE_e3 = new int[]{16843126, 16843465, 2130969131};
    public static final int[] STYLEABLE_f3 = new int[]{2130969239};
    public static final int[] STYLEABLE_g3 = new int[]{2130969370};
    public static final int[] STYLEABLE_h3 = new int[]{2130969132, 2130969138};
    public static final int[] STYLEABLE_i3 = new int[]{16842948, 16842987, 16842993, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918,
            2130969012, 2130969180, 2130969226, 2130969233};
    public static final int[] STYLEABLE_j3 = new int[]{2130968977};
    public static final int[] STYLEABLE_k3 = new int[]{2130968658};
    public static final int[] STYLEABLE_m3 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968731, 2130968767, 2130968842, 2130968941,
            2130968970, 2130969011, 2130969167, 2130969168, 2130969198, 2130969199, 2130969252, 2130969260,
            2130969373};
    public static final int[] STYLEABLE_n3 = new int[]{2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794,
            2130968795, 2130968796};
    public static final int[] STYLEABLE_y3 = new int[]{2130969207, 2130969210, 2130969249, 2130969250};
    public static final int[] STYLEABLE_z3 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130968942, 2130968943, 2130969007, 2130969008,
            2130969326, 2130969327, 2130969328, 2130969332, 2130969333, 2130969334, 2130969360, 2130969361,
            2130969362, 2130969363};
    public static final int[] STYLEABLE_A3 = new int[]{2130969223, 2130969224, 2130969225};
    public static final int[] STYLEABLE_B3 = new int[]{16843039, 2130968611, 2130968622, 2130968639, 2130968642, 2130968643, 2130968876, 2130969115};
    public static final int[] STYLEABLE_K3 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969157};
    /**
     * Its contents match STYLEABLE_h value for value, as described there.
     */
    public static final int[] STYLEABLE_L3 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its single id is also the first entry of STYLEABLE_j and the second entry of STYLEABLE_i.
     */
    public static final int[] STYLEABLE_M3 = new int[]{16843161};
    public static final int[] STYLEABLE_N3 = new int[]{16843044, 16843045, 16843074, 2130969215, 2130969230, 2130969261, 2130969262, 2130969264,
            2130969329, 2130969330, 2130969331, 2130969359, 2130969364, 2130969365};
    /**
     * Its single id is the last entry of both STYLEABLE_K2 and STYLEABLE_N2.
     */
    public static final int[] STYLEABLE_O3 = new int[]{2130969369};
    public static final int[] STYLEABLE_P3 = new int[]{16842754, 16842994, 16843087};
    public static final int[] STYLEABLE_Q3 = new int[]{2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
            2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
            2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969288, 2130969289,
            2130969290};
    /**
     * This array has 16 entries, so its indices run from 0 to 15. Its last four ids also close
     * STYLEABLE_s in the same order, at indices 12 to 15 here and 17 to 20 there.
     */
    public static final int[] STYLEABLE_q4 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968924, 2130968933, 2130969291, 2130969319};
    public static final int[] STYLEABLE_E4 = new int[]{2130969317};
    /**
     * This array has 62 entries, so its indices run from 0 to 61. Its highest index, 61, equals
     * the largest value held by any INDEX_ constant.
     */
    public static final int[] STYLEABLE_G4 = new int[]{16842766, 16842906, 16843088, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672,
            2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968797, 2130968798,
            2130968799, 2130968800, 2130968801, 2130968802, 2130968880, 2130968881, 2130968882, 2130968883,
            2130968884, 2130968885, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894,
            2130968895, 2130968946, 2130968947, 2130968948, 2130968949, 2130968954, 2130968955, 2130968956,
            2130968957, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969152, 2130969153,
            2130969154, 2130969159, 2130969160, 2130969161, 2130969207, 2130969210, 2130969234, 2130969235,
            2130969236, 2130969237, 2130969238, 2130969257, 2130969258, 2130969259};
    public static final int[] STYLEABLE_P5 = new int[]{16842804, 2130968886, 2130968887};
    public static final int[] STYLEABLE_T5 = new int[]{16842927, 16843072, 2130968685, 2130968739, 2130968740, 2130968772, 2130968773, 2130968774,
            2130968775, 2130968776, 2130968777, 2130969092, 2130969093, 2130969116, 2130969121, 2130969125,
            2130969126, 2130969157, 2130969253, 2130969254, 2130969255, 2130969341, 2130969343, 2130969344,
            2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350};
    /**
     * Its single large id, 2130968642, comes last after six smaller ones, so here it sits at index
     * 6, while it sits at index 1 in STYLEABLE_W5 and STYLEABLE_C.
     */
    public static final int[] STYLEABLE_U5 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968642};
    public static final int[] STYLEABLE_V5 = new int[]{16842752, 16842970, 2130969134, 2130969137, 2130969322};
    public static final int[] STYLEABLE_W5 = new int[]{16842964, 2130968642, 2130968643};
    public static final int[] STYLEABLE_X5 = new int[]{16842948};
    public static final int[] STYLEABLE_Y5 = new int[]{16842960, 16842994, 16842995};
    /**
     * The private constructor has an empty body and there are no instance fields, so creating an
     * object would add nothing to the static table above.
     */
    private ResourceIds() {}
}
