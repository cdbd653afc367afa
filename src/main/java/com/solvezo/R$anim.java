/*
 * Maps animation resource names to the integer IDs the Android resource system uses to look them
 * up. Each value is a static final int, so javac copies the number into every class that uses it
 * instead of reading this class at run time. Every entry shares the 0x7f04 upper half. The lower
 * half runs from 0x0000 to 0x000e in the same order as the declarations.
 */
package com.solvezo;

public final class R$anim {
    public static final int fading_in = 0x7f040000;
    public static final int fading_out = 0x7f040001;
    public static final int slide_in_bottom = 0x7f040002;
    public static final int slide_in_right = 0x7f040003;
    public static final int slide_in_top = 0x7f040004;
    public static final int slide_out_bottom = 0x7f040005;
    public static final int slide_out_left = 0x7f040006;
    public static final int slide_out_top = 0x7f040007;
    /**
     * The umeng_-prefixed entries share one numbering with the rest, so umeng_share_popup_enter
     * takes the next slot, 0x7f040008, right after slide_out_top.
     */
    public static final int umeng_share_popup_enter = 0x7f040008;
    public static final int umeng_share_popup_exit = 0x7f040009;
    public static final int umeng_socialize_fade_in = 0x7f04000a;
    public static final int umeng_socialize_fade_out = 0x7f04000b;
    public static final int umeng_socialize_slide_in_from_bottom = 0x7f04000c;
    public static final int umeng_socialize_slide_out_from_bottom = 0x7f04000d;
    public static final int voice_wave = 0x7f04000e;
}
