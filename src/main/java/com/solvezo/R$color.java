/*
 * Maps color resource names to integer resource IDs in the 0x7f07 range, from white at 0x7f070000
 * up to traffic_congest at 0x7f070037. The numbers are references, not colors: a caller resolves
 * one through the platform Resources lookup to get the actual color value. The fields are declared
 * in name order, but their numbers follow a different order.
 */
package com.solvezo;

public final class R$color {
    /**
     * The four actionbar_background entries do not number in declaration order: start is
     * 0x7f07001a, end 0x7f07001b, pressed start 0x7f07001c and pressed end 0x7f07001d. The low
     * digits cannot be worked out from a field's position in the list.
     */
    public static final int actionbar_background_end = 0x7f07001b;
    public static final int actionbar_background_item_pressed_end = 0x7f07001d;
    public static final int actionbar_background_item_pressed_start = 0x7f07001c;
    public static final int actionbar_background_start = 0x7f07001a;
    public static final int actionbar_separator = 0x7f070018;
    public static final int actionbar_title = 0x7f070019;
    public static final int activity_bg_gray = 0x7f070020;
    /**
     * An ID such as black (0x7f070001) must go through a resource lookup before use as a color.
     * Passed straight to a method that takes a color int, its own bits would be read as the color,
     * not the value defined for the resource.
     */
    public static final int black = 0x7f070001;
    /**
     * The black_N_percent IDs run 0x7f070007 for 80, 0x7f070008 for 5, 0x7f070009 for 15 and
     * 0x7f07000a for 50, so none can be reached by arithmetic on the percentage or on a neighbour.
     */
    public static final int black_15_percent = 0x7f070009;
    public static final int black_50_percent = 0x7f07000a;
    public static final int black_5_percent = 0x7f070008;
    public static final int black_80_percent = 0x7f070007;
    public static final int blue = 0x7f070004;
    public static final int blue1 = 0x7f07000b;
    public static final int blue2 = 0x7f07000c;
    public static final int blue_text_prompt = 0x7f070006;
    public static final int body_background = 0x7f070017;
    public static final int color_bg = 0x7f07002a;
    public static final int color_orange = 0x7f070010;
    public static final int congest_red = 0x7f070014;
    public static final int content = 0x7f070021;
    public static final int darkgray = 0x7f070002;
    public static final int diary_back = 0x7f07000e;
    public static final int divider = 0x7f070022;
    public static final int event_number = 0x7f070024;
    public static final int header_border_bottom = 0x7f07001f;
    public static final int header_border_top = 0x7f07001e;
    public static final int lightgreen = 0x7f070003;
    public static final int link_color = 0x7f070011;
    public static final int list_back_repeat = 0x7f07000f;
    public static final int name = 0x7f070023;
    public static final int orange_yellow = 0x7f070027;
    public static final int progressbar_color_change_white = 0x7f07002d;
    public static final int red = 0x7f070005;
    public static final int searchbar_cancel_background = 0x7f070029;
    public static final int selector_right_btn_color = 0x7f07002e;
    public static final int simiple_button_color = 0x7f070015;
    public static final int simple_text_color = 0x7f070016;
    public static final int slow_yellow = 0x7f070012;
    public static final int smooth_green = 0x7f070013;
    public static final int text_color_black_turn_white = 0x7f07002f;
    public static final int text_color_blue_turn_white = 0x7f070030;
    public static final int text_color_gray_turn_white = 0x7f070031;
    public static final int text_color_gray_turn_white_friends = 0x7f070032;
    public static final int text_color_red_turn_white = 0x7f070033;
    public static final int text_color_white_gray_friend = 0x7f070034;
    public static final int text_color_white_white_gray = 0x7f070035;
    public static final int them_bg_color_gray_white = 0x7f070036;
    public static final int tips_color = 0x7f070025;
    public static final int top_bar_opacity = 0x7f07000d;
    public static final int traffic_congest = 0x7f070037;
    /**
     * transparent here (0x7f070026) is a different constant from R$drawable.transparent
     * (0x7f0200a1). Both are plain int, so the compiler will not flag one used where the other
     * kind is expected.
     */
    public static final int transparent = 0x7f070026;
    /**
     * trend_color also has a drawable namesake, R$drawable.trend_color at 0x7f020149, distinct
     * from this 0x7f070028.
     */
    public static final int trend_color = 0x7f070028;
    public static final int umeng_socialize_color_group = 0x7f07002c;
    public static final int umeng_socialize_comments_bg = 0x7f07002b;
    public static final int white = 0x7f070000;
}
