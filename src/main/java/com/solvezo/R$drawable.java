/*
 * Maps drawable resource names to integer resource IDs in the 0x7f02 range, from ad_switch_off at
 * 0x7f020000 to transparent_background at 0x7f02014f, for use wherever the platform takes a
 * drawable resource ID. Most declarations are in name order with numbers rising one by one, but a
 * few lines break that pattern. Several names recur in other R$ classes with unrelated numbers.
 * Because every field is a compile-time constant, users hold inlined copies and must be rebuilt
 * together with this class.
 */
package com.solvezo;

public final class R$drawable {
    /**
     * ad_switch_off and ad_switch_on sit at 0x7f020000 and 0x7f020001, and selector_ad_switch
     * further down has its own ID, 0x7f02007c. None of the three is derived from another.
     */
    public static final int ad_switch_off = 0x7f020000;
    public static final int ad_switch_on = 0x7f020001;
    /**
     * Base images and their _focus variants land on adjacent IDs only because the names sort next
     * to each other: add_road is 0x7f020002 and add_road_focus is 0x7f020003. Callers should name
     * each constant rather than add 1 to the base ID, since this adjacency belongs to the current
     * numbering and is not a declared rule.
     */
    public static final int add_road = 0x7f020002;
    public static final int add_road_focus = 0x7f020003;
    public static final int added = 0x7f020004;
    public static final int back = 0x7f020005;
    public static final int back_focus = 0x7f020006;
    public static final int back_to_home = 0x7f020007;
    public static final int back_to_home_focus = 0x7f020008;
    /**
     * The btn_* entries pair normal and _focus images the same way, from btn_all_road at
     * 0x7f020009 to btn_work_focus at 0x7f02001e. btn_report pairs with btn_report_press instead,
     * at 0x7f020015 and 0x7f020016.
     */
    public static final int btn_all_road = 0x7f020009;
    public static final int btn_all_road_focus = 0x7f02000a;
    public static final int btn_around = 0x7f02000b;
    public static final int btn_around_focus = 0x7f02000c;
    public static final int btn_business = 0x7f02000d;
    public static final int btn_business_focus = 0x7f02000e;
    public static final int btn_more = 0x7f02000f;
    public static final int btn_more_focus = 0x7f020010;
    public static final int btn_query = 0x7f020011;
    public static final int btn_query_focus = 0x7f020012;
    public static final int btn_remind = 0x7f020013;
    public static final int btn_remind_focus = 0x7f020014;
    public static final int btn_report = 0x7f020015;
    public static final int btn_report_press = 0x7f020016;
    public static final int btn_road = 0x7f020017;
    public static final int btn_road_focus = 0x7f020018;
    public static final int btn_save = 0x7f020019;
    public static final int btn_save_focus = 0x7f02001a;
    public static final int btn_trace = 0x7f02001b;
    public static final int btn_trace_focus = 0x7f02001c;
    public static final int btn_work = 0x7f02001d;
    public static final int btn_work_focus = 0x7f02001e;
    public static final int button_delete = 0x7f02001f;
    public static final int change_volume = 0x7f020020;
    public static final int chat_footer_bg = 0x7f020021;
    public static final int citytips_back = 0x7f020022;
    public static final int clear_content = 0x7f020023;
    public static final int clear_content_focus = 0x7f020024;
    public static final int commit = 0x7f020025;
    public static final int default_user = 0x7f020026;
    public static final int default_user1 = 0x7f020027;
    public static final int delete = 0x7f020028;
    public static final int delete_focus = 0x7f020029;
    public static final int delete_normal = 0x7f02002a;
    /**
     * dot, dot_back and dot_focus are three separate IDs, 0x7f02002b to 0x7f02002d. selector_dot
     * at 0x7f02008a is yet another.
     */
    public static final int dot = 0x7f02002b;
    public static final int dot_back = 0x7f02002c;
    public static final int dot_focus = 0x7f02002d;
    public static final int down_default = 0x7f02002e;
    public static final int drag_down = 0x7f02002f;
    public static final int drag_up = 0x7f020030;
    public static final int dropdown_list_bg = 0x7f020031;
    public static final int feedback_see_list = 0x7f020032;
    public static final int feedback_see_list_focus = 0x7f020033;
    public static final int frame = 0x7f020034;
    public static final int go_default = 0x7f020035;
    public static final int go_selected = 0x7f020036;
    /**
     * guide1 through guide4 run consecutively from 0x7f020037 to 0x7f02003a. Code that steps
     * through them by adding an index to guide1 depends on that run staying unbroken, which
     * nothing in the declarations enforces.
     */
    public static final int guide1 = 0x7f020037;
    public static final int guide2 = 0x7f020038;
    public static final int guide3 = 0x7f020039;
    public static final int guide4 = 0x7f02003a;
    public static final int header_icon_live = 0x7f02003b;
    public static final int header_icon_logo = 0x7f02003c;
    public static final int header_right_normal = 0x7f02003d;
    public static final int header_right_pressed = 0x7f02003e;
    public static final int header_split = 0x7f02003f;
    public static final int ic_btn_clear = 0x7f020040;
    public static final int icon = 0x7f020041;
    public static final int icon_distance = 0x7f020042;
    public static final int icon_front = 0x7f020043;
    public static final int icon_leftback = 0x7f020044;
    public static final int icon_person = 0x7f020045;
    public static final int icon_position = 0x7f020046;
    public static final int icon_time = 0x7f020047;
    public static final int input = 0x7f020048;
    public static final int interactive_button = 0x7f020049;
    public static final int letsgo = 0x7f02004a;
    public static final int letsgo_foucs = 0x7f02004b;
    public static final int light = 0x7f02004c;
    public static final int live_background = 0x7f02004d;
    public static final int live_split = 0x7f02004e;
    public static final int locate = 0x7f02004f;
    public static final int login_sina_btn = 0x7f020050;
    public static final int login_sina_btn_sel = 0x7f020051;
    public static final int login_tenc_btn = 0x7f020052;
    public static final int login_tenc_btn_sel = 0x7f020053;
    public static final int logo_about = 0x7f020054;
    public static final int main_bottom_back = 0x7f020055;
    public static final int main_topbar = 0x7f020056;
    public static final int mapback = 0x7f020057;
    public static final int meter_cancle = 0x7f020058;
    /**
     * The five meter_lvl entries are also consecutive: meter_lvl0 is 0x7f020059 and meter_lvl3 is
     * 0x7f02005c. meter_cancle at 0x7f020058 sits directly before them, so an offset of -1 from
     * meter_lvl0 would land on it rather than fail.
     */
    public static final int meter_lvl0 = 0x7f020059;
    public static final int meter_lvl1 = 0x7f02005a;
    public static final int meter_lvl2 = 0x7f02005b;
    public static final int meter_lvl3 = 0x7f02005c;
    public static final int meter_lvl4 = 0x7f02005d;
    public static final int more_item_press_color = 0x7f02005e;
    public static final int no_add = 0x7f02005f;
    /**
     * off (0x7f020060) comes before on (0x7f020061) by name order. Neither is related to
     * ad_switch_off or ad_switch_on at the top of the class.
     */
    public static final int off = 0x7f020060;
    public static final int on = 0x7f020061;
    public static final int overlay = 0x7f020062;
    public static final int play_volume_progressdrawable = 0x7f020063;
    public static final int play_volume_thumb = 0x7f020064;
    public static final int poi_bubble = 0x7f020065;
    public static final int poi_bubble_left = 0x7f020066;
    public static final int poi_bubble_right = 0x7f020067;
    public static final int poi_bubble_sel = 0x7f020068;
    public static final int poi_icon_arrow = 0x7f020069;
    public static final int poi_nail = 0x7f02006a;
    public static final int popup_simple = 0x7f02006b;
    public static final int progress_horizontal = 0x7f02006c;
    public static final int progressbarcolor = 0x7f02006d;
    public static final int query_edit_back = 0x7f02006e;
    public static final int record_long_pressed = 0x7f02006f;
    public static final int record_normal = 0x7f020070;
    public static final int refresh_time_back = 0x7f020071;
    public static final int repeat_background = 0x7f020072;
    public static final int repeat_bottombar = 0x7f020073;
    public static final int repeat_live_background = 0x7f020074;
    public static final int repeat_topbar = 0x7f020075;
    public static final int repeat_volume_bottombar = 0x7f020076;
    public static final int repeat_work_bottom = 0x7f020077;
    public static final int report_taskbar = 0x7f020078;
    public static final int round_shape = 0x7f020079;
    public static final int search_back = 0x7f02007a;
    public static final int select_flag = 0x7f02007b;
    /**
     * The selector_* block runs from selector_ad_switch at 0x7f02007c to selector_work at
     * 0x7f020098 with no gaps. Each is a separate ID from the plain images of similar names above
     * it.
     */
    public static final int selector_ad_switch = 0x7f02007c;
    public static final int selector_add = 0x7f02007d;
    public static final int selector_add_more_road = 0x7f02007e;
    public static final int selector_add_road = 0x7f02007f;
    public static final int selector_all_road = 0x7f020080;
    public static final int selector_around = 0x7f020081;
    public static final int selector_back = 0x7f020082;
    public static final int selector_btn_chat = 0x7f020083;
    public static final int selector_btn_report = 0x7f020084;
    public static final int selector_btn_show_topic = 0x7f020085;
    public static final int selector_business = 0x7f020086;
    public static final int selector_dele_icon = 0x7f020087;
    public static final int selector_dele_road = 0x7f020088;
    public static final int selector_delete = 0x7f020089;
    public static final int selector_dot = 0x7f02008a;
    public static final int selector_drag = 0x7f02008b;
    public static final int selector_front_user = 0x7f02008c;
    public static final int selector_go = 0x7f02008d;
    public static final int selector_history_trace = 0x7f02008e;
    public static final int selector_light = 0x7f02008f;
    public static final int selector_map_btn = 0x7f020090;
    public static final int selector_more = 0x7f020091;
    public static final int selector_more_item = 0x7f020092;
    public static final int selector_query = 0x7f020093;
    public static final int selector_radio = 0x7f020094;
    public static final int selector_remind = 0x7f020095;
    public static final int selector_road = 0x7f020096;
    public static final int selector_save = 0x7f020097;
    public static final int selector_work = 0x7f020098;
    public static final int send_message_block = 0x7f020099;
    public static final int share = 0x7f02009a;
    public static final int show_topic_focus = 0x7f02009b;
    public static final int show_topic_normal = 0x7f02009c;
    public static final int sound_logo = 0x7f02009d;
    public static final int splash_logo = 0x7f02009e;
    public static final int split = 0x7f02009f;
    public static final int tips_logo = 0x7f0200a0;
    /**
     * transparent (0x7f0200a1) is followed in the source by transparent_background (0x7f02014f),
     * trend_color (0x7f020149) and trend_meta_color (0x7f02014a), whose numbers sit near the top
     * of the range. Numbering resumes at 0x7f0200a2 with umeng_fb_bar_bg.
     */
    public static final int transparent = 0x7f0200a1;
    public static final int transparent_background = 0x7f02014f;
    /**
     * This trend_color is unrelated to R$color.trend_color (0x7f070028). Both are int, so the
     * compiler cannot tell which one a call meant.
     */
    public static final int trend_color = 0x7f020149;
    public static final int trend_meta_color = 0x7f02014a;
    /**
     * The umeng_-prefixed entries from 0x7f0200a2 through 0x7f020135 form one contiguous block
     * numbered in name order: umeng_fb_ first, then umeng_share_, then umeng_socialize_, then
     * umeng_xp_zhanwei.
     */
    public static final int umeng_fb_bar_bg = 0x7f0200a2;
    public static final int umeng_fb_blank_selector = 0x7f0200a3;
    public static final int umeng_fb_bottom_banner = 0x7f0200a4;
    public static final int umeng_fb_dev_bubble = 0x7f0200a5;
    public static final int umeng_fb_gradient_green = 0x7f0200a6;
    public static final int umeng_fb_gradient_orange = 0x7f0200a7;
    public static final int umeng_fb_gray_frame = 0x7f0200a8;
    public static final int umeng_fb_list_item = 0x7f0200a9;
    public static final int umeng_fb_list_item_pressed = 0x7f0200aa;
    public static final int umeng_fb_list_item_selector = 0x7f0200ab;
    public static final int umeng_fb_point_new = 0x7f0200ac;
    public static final int umeng_fb_point_normal = 0x7f0200ad;
    public static final int umeng_fb_see_list_selector = 0x7f0200ae;
    public static final int umeng_fb_statusbar_icon = 0x7f0200af;
    public static final int umeng_fb_submit_selector = 0x7f0200b0;
    public static final int umeng_fb_top_banner = 0x7f0200b1;
    public static final int umeng_fb_user_bubble = 0x7f0200b2;
    public static final int umeng_fb_write_normal = 0x7f0200b3;
    public static final int umeng_fb_write_pressed = 0x7f0200b4;
    public static final int umeng_fb_write_selector = 0x7f0200b5;
    public static final int umeng_share_bg_gridview = 0x7f0200b6;
    public static final int umeng_share_bg_shareitem_nor = 0x7f0200b7;
    public static final int umeng_share_bg_shareitem_sel = 0x7f0200b8;
    /**
     * umeng_share_face_01 to umeng_share_face_12 are consecutive, 0x7f0200b9 to 0x7f0200c4. For
     * example, umeng_share_face_05 is 0x7f0200b9 plus 4, which is 0x7f0200bd.
     */
    public static final int umeng_share_face_01 = 0x7f0200b9;
    public static final int umeng_share_face_02 = 0x7f0200ba;
    public static final int umeng_share_face_03 = 0x7f0200bb;
    public static final int umeng_share_face_04 = 0x7f0200bc;
    public static final int umeng_share_face_05 = 0x7f0200bd;
    public static final int umeng_share_face_06 = 0x7f0200be;
    public static final int umeng_share_face_07 = 0x7f0200bf;
    public static final int umeng_share_face_08 = 0x7f0200c0;
    public static final int umeng_share_face_09 = 0x7f0200c1;
    public static final int umeng_share_face_10 = 0x7f0200c2;
    public static final int umeng_share_face_11 = 0x7f0200c3;
    public static final int umeng_share_face_12 = 0x7f0200c4;
    public static final int umeng_share_gridview_item = 0x7f0200c5;
    public static final int umeng_share_gridview_item_sel = 0x7f0200c6;
    public static final int umeng_share_locate = 0x7f0200c7;
    public static final int umeng_share_logo_doub = 0x7f0200c8;
    public static final int umeng_share_logo_renren = 0x7f0200c9;
    public static final int umeng_share_logo_sina = 0x7f0200ca;
    public static final int umeng_share_logo_tenc = 0x7f0200cb;
    public static final int umeng_share_send = 0x7f0200cc;
    public static final int umeng_share_send_button_nor = 0x7f0200cd;
    public static final int umeng_share_send_button_sel = 0x7f0200ce;
    public static final int umeng_share_shareitem = 0x7f0200cf;
    public static final int umeng_share_shareto = 0x7f0200d0;
    public static final int umeng_share_shareto_stroke = 0x7f0200d1;
    public static final int umeng_share_shareto_title = 0x7f0200d2;
    public static final int umeng_share_update_bottom = 0x7f0200d3;
    public static final int umeng_share_update_button = 0x7f0200d4;
    public static final int umeng_share_update_button_nor = 0x7f0200d5;
    public static final int umeng_share_update_button_sel = 0x7f0200d6;
    public static final int umeng_share_update_main = 0x7f0200d7;
    public static final int umeng_socialize_action_item_bg = 0x7f0200d8;
    public static final int umeng_socialize_action_like = 0x7f0200d9;
    public static final int umeng_socialize_action_personal_icon = 0x7f0200da;
    public static final int umeng_socialize_action_personal_normal = 0x7f0200db;
    public static final int umeng_socialize_action_personal_selected = 0x7f0200dc;
    public static final int umeng_socialize_action_share_icon = 0x7f0200dd;
    public static final int umeng_socialize_action_share_normal = 0x7f0200de;
    public static final int umeng_socialize_action_share_selected = 0x7f0200df;
    public static final int umeng_socialize_action_unlike = 0x7f0200e0;
    public static final int umeng_socialize_actionbar_bg = 0x7f0200e1;
    public static final int umeng_socialize_at_button = 0x7f0200e2;
    public static final int umeng_socialize_at_label_bg = 0x7f0200e3;
    public static final int umeng_socialize_at_normal = 0x7f0200e4;
    public static final int umeng_socialize_at_search_bg = 0x7f0200e5;
    public static final int umeng_socialize_at_selected = 0x7f0200e6;
    public static final int umeng_socialize_bind_bg = 0x7f0200e7;
    public static final int umeng_socialize_bind_bt = 0x7f0200e8;
    public static final int umeng_socialize_bind_select_bg = 0x7f0200e9;
    public static final int umeng_socialize_button_blue = 0x7f0200ea;
    public static final int umeng_socialize_button_grey = 0x7f0200eb;
    public static final int umeng_socialize_button_grey_blue = 0x7f0200ec;
    public static final int umeng_socialize_button_red = 0x7f0200ed;
    public static final int umeng_socialize_button_red_blue = 0x7f0200ee;
    public static final int umeng_socialize_button_white = 0x7f0200ef;
    public static final int umeng_socialize_button_white_blue = 0x7f0200f0;
    public static final int umeng_socialize_checked = 0x7f0200f1;
    public static final int umeng_socialize_comment_bg = 0x7f0200f2;
    public static final int umeng_socialize_comment_icon = 0x7f0200f3;
    public static final int umeng_socialize_comment_item_bg_shape = 0x7f0200f4;
    public static final int umeng_socialize_comment_normal = 0x7f0200f5;
    public static final int umeng_socialize_comment_selected = 0x7f0200f6;
    public static final int umeng_socialize_commnet_header_bg = 0x7f0200f7;
    public static final int umeng_socialize_default_avatar = 0x7f0200f8;
    public static final int umeng_socialize_divider_line = 0x7f0200f9;
    /**
     * The _off/_on names come in adjacent pairs, for example umeng_socialize_douban_off at
     * 0x7f0200fa and umeng_socialize_douban_on at 0x7f0200fb. The location, qzone, renren, sina
     * and tx pairs follow the same pattern.
     */
    public static final int umeng_socialize_douban_off = 0x7f0200fa;
    public static final int umeng_socialize_douban_on = 0x7f0200fb;
    public static final int umeng_socialize_fetch_image = 0x7f0200fc;
    public static final int umeng_socialize_fetch_image_disabled = 0x7f0200fd;
    public static final int umeng_socialize_fetch_location = 0x7f0200fe;
    public static final int umeng_socialize_fetch_location_disabled = 0x7f0200ff;
    public static final int umeng_socialize_gmail = 0x7f020100;
    public static final int umeng_socialize_input_bar = 0x7f020101;
    public static final int umeng_socialize_light_bar_bg = 0x7f020102;
    public static final int umeng_socialize_location_grey = 0x7f020103;
    public static final int umeng_socialize_location_ic = 0x7f020104;
    public static final int umeng_socialize_location_mark = 0x7f020105;
    public static final int umeng_socialize_location_off = 0x7f020106;
    public static final int umeng_socialize_location_on = 0x7f020107;
    public static final int umeng_socialize_nav_bar_bg = 0x7f020108;
    public static final int umeng_socialize_pulltorefresh_arrow = 0x7f020109;
    public static final int umeng_socialize_pv = 0x7f02010a;
    public static final int umeng_socialize_qq_login = 0x7f02010b;
    public static final int umeng_socialize_qzone_off = 0x7f02010c;
    public static final int umeng_socialize_qzone_on = 0x7f02010d;
    public static final int umeng_socialize_renren_off = 0x7f02010e;
    public static final int umeng_socialize_renren_on = 0x7f02010f;
    public static final int umeng_socialize_search_icon = 0x7f020110;
    public static final int umeng_socialize_shape_bt = 0x7f020111;
    public static final int umeng_socialize_shape_cyan = 0x7f020112;
    public static final int umeng_socialize_shape_hollow_grey = 0x7f020113;
    public static final int umeng_socialize_shape_red = 0x7f020114;
    public static final int umeng_socialize_shape_solid_black = 0x7f020115;
    public static final int umeng_socialize_shape_solid_grey = 0x7f020116;
    public static final int umeng_socialize_shape_yellow = 0x7f020117;
    public static final int umeng_socialize_share_to_button = 0x7f020118;
    public static final int umeng_socialize_share_transparent_corner = 0x7f020119;
    public static final int umeng_socialize_sidebar_normal = 0x7f02011a;
    public static final int umeng_socialize_sidebar_selected = 0x7f02011b;
    public static final int umeng_socialize_sidebar_selector = 0x7f02011c;
    public static final int umeng_socialize_sina_off = 0x7f02011d;
    public static final int umeng_socialize_sina_on = 0x7f02011e;
    public static final int umeng_socialize_slate_bg = 0x7f02011f;
    public static final int umeng_socialize_sms = 0x7f020120;
    public static final int umeng_socialize_switchbutton_bottom = 0x7f020121;
    public static final int umeng_socialize_switchbutton_btn_pressed = 0x7f020122;
    public static final int umeng_socialize_switchbutton_btn_unpressed = 0x7f020123;
    public static final int umeng_socialize_switchbutton_frame = 0x7f020124;
    public static final int umeng_socialize_switchbutton_mask = 0x7f020125;
    public static final int umeng_socialize_title_back_bt = 0x7f020126;
    public static final int umeng_socialize_title_back_bt_normal = 0x7f020127;
    public static final int umeng_socialize_title_back_bt_selected = 0x7f020128;
    public static final int umeng_socialize_title_right_bt = 0x7f020129;
    public static final int umeng_socialize_title_right_bt_normal = 0x7f02012a;
    public static final int umeng_socialize_title_right_bt_selected = 0x7f02012b;
    public static final int umeng_socialize_title_tab_button_left = 0x7f02012c;
    public static final int umeng_socialize_title_tab_button_right = 0x7f02012d;
    public static final int umeng_socialize_title_tab_left_normal = 0x7f02012e;
    public static final int umeng_socialize_title_tab_left_pressed = 0x7f02012f;
    public static final int umeng_socialize_title_tab_right_normal = 0x7f020130;
    public static final int umeng_socialize_title_tab_right_pressed = 0x7f020131;
    public static final int umeng_socialize_tx_off = 0x7f020132;
    public static final int umeng_socialize_tx_on = 0x7f020133;
    public static final int umeng_socialize_ucenter_hbg = 0x7f020134;
    public static final int umeng_xp_zhanwei = 0x7f020135;
    public static final int update_time_bg = 0x7f020136;
    public static final int user_position = 0x7f020137;
    public static final int voice_bk = 0x7f020138;
    public static final int voice_bk_focus = 0x7f020139;
    /**
     * voice_node_playing and its 001, 002 and 003 variants run consecutively from 0x7f02013a to
     * 0x7f02013d.
     */
    public static final int voice_node_playing = 0x7f02013a;
    public static final int voice_node_playing001 = 0x7f02013b;
    public static final int voice_node_playing002 = 0x7f02013c;
    public static final int voice_node_playing003 = 0x7f02013d;
    public static final int volume_thumb_press = 0x7f02013e;
    public static final int voulume_backround = 0x7f02013f;
    public static final int weather_back = 0x7f020140;
    public static final int wheel_bg = 0x7f020141;
    public static final int wheel_val = 0x7f020142;
    public static final int work_add_road = 0x7f020143;
    public static final int work_add_road_focus = 0x7f020144;
    public static final int work_bottom_back = 0x7f020145;
    public static final int work_dele_road = 0x7f020146;
    public static final int work_dele_road_focus = 0x7f020147;
    public static final int write_corner = 0x7f020148;
    /**
     * The final four fields, opacity through translucent_background_90, break the name order of
     * the rest of the class. Their numbers, 0x7f02014b to 0x7f02014e, fill the slots between
     * trend_meta_color and transparent_background.
     */
    public static final int opacity = 0x7f02014b;
    public static final int screen_background_black = 0x7f02014c;
    public static final int translucent_background = 0x7f02014d;
    public static final int translucent_background_90 = 0x7f02014e;
}
