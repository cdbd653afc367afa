/*
 * Maps style and theme resource names to integer IDs in the 0x7f0a range, from general at
 * 0x7f0a0000 to umeng_socialize_dialog_animations at 0x7f0a001c, for passing wherever the platform
 * takes a style or theme resource ID. Capitalised names are declared first, and declaration order
 * does not follow the numbers.
 */
package com.solvezo;

public final class R$style {
    public static final int InfoPopAnimation = 0x7f0a0015;
    /**
     * LinkText and its _Bold, _Bold_Big and _Bold_Huge variants are consecutive, 0x7f0a0002 to
     * 0x7f0a0005. normalText, normalText_Big and normalText_span follow at 0x7f0a0006 to
     * 0x7f0a0008.
     */
    public static final int LinkText = 0x7f0a0002;
    public static final int LinkText_Bold = 0x7f0a0003;
    public static final int LinkText_Bold_Big = 0x7f0a0004;
    public static final int LinkText_Bold_Huge = 0x7f0a0005;
    /**
     * Theme (0x10), Theme_SolveZo (0x11) and Theme_SolveZo_Dark (0x12) are three separate IDs,
     * and each is applied on its own.
     */
    public static final int Theme = 0x7f0a0010;
    public static final int Theme_SolveZo = 0x7f0a0011;
    public static final int Theme_SolveZo_Dark = 0x7f0a0012;
    /**
     * Theme_IOSched (0x7f0a0016) is numbered after Theme_NoBackground (0x7f0a0013) and
     * Theme_Transparent (0x7f0a0014), not next to the other Theme entries.
     */
    public static final int Theme_IOSched = 0x7f0a0016;
    public static final int Theme_NoBackground = 0x7f0a0013;
    public static final int Theme_Transparent = 0x7f0a0014;
    public static final int dialog = 0x7f0a000f;
    public static final int gProgressBar = 0x7f0a0009;
    public static final int gProgressBar_Horizontal = 0x7f0a000a;
    public static final int general = 0x7f0a0000;
    public static final int logo_button = 0x7f0a000b;
    public static final int normalText = 0x7f0a0006;
    public static final int normalText_Big = 0x7f0a0007;
    public static final int normalText_span = 0x7f0a0008;
    public static final int notitle = 0x7f0a0001;
    public static final int senderNameFont = 0x7f0a000c;
    public static final int trendContentFont = 0x7f0a000d;
    public static final int trendInfoFont = 0x7f0a000e;
    /**
     * The umeng_-prefixed styles fill 0x7f0a0017 to 0x7f0a001c at the top of the range.
     */
    public static final int umeng_share_update_bottom_btn_style = 0x7f0a0017;
    public static final int umeng_socialize_action_bar_item_im = 0x7f0a0019;
    public static final int umeng_socialize_action_bar_item_tv = 0x7f0a001a;
    public static final int umeng_socialize_action_bar_itemlayout = 0x7f0a0018;
    public static final int umeng_socialize_dialog_animations = 0x7f0a001c;
    public static final int umeng_socialize_full_window_dialog = 0x7f0a001b;
}
