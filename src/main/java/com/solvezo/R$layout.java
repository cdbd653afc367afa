/*
 * Maps layout resource names to integer IDs in the 0x7f03 range, from activity_browser at
 * 0x7f030000 to viewpager_item_null at 0x7f03005f, for passing to platform calls that inflate or
 * set a layout. Unlike several sibling classes, declaration order and number order agree here:
 * each field is one more than the field above it.
 */
package com.solvezo;

public final class R$layout {
    /**
     * Values can change when the resource set changes, so they should be read from this class
     * rather than stored. A saved 0x7f030024 means page_home only under the current numbering.
     */
    public static final int activity_browser = 0x7f030000;
    public static final int channel_front = 0x7f030001;
    public static final int channel_work = 0x7f030002;
    /**
     * chat_footer_bar here is a layout ID, while R$id.chat_footer_bar (0x7f0b0002) is a view ID
     * with the same name; both are plain int.
     */
    public static final int chat_footer_bar = 0x7f030003;
    public static final int chat_recorder_popup = 0x7f030004;
    public static final int component_userhead = 0x7f030005;
    public static final int component_userhead_mini = 0x7f030006;
    public static final int forward_vms = 0x7f030007;
    public static final int gallery_resource = 0x7f030008;
    public static final int guide_last_img = 0x7f030009;
    public static final int header_bar = 0x7f03000a;
    public static final int item_add_road = 0x7f03000b;
    public static final int item_alert_geo = 0x7f03000c;
    public static final int item_alert_geo_item = 0x7f03000d;
    public static final int item_channel = 0x7f03000e;
    public static final int item_city = 0x7f03000f;
    public static final int item_dele_road = 0x7f030010;
    public static final int item_history_trace = 0x7f030011;
    public static final int item_no_textview = 0x7f030012;
    /**
     * item_progress_large and time_picker also have R$id namesakes, at 0x7f0b0022 and 0x7f0b0037,
     * different from these 0x7f030013 and 0x7f030031.
     */
    public static final int item_progress_large = 0x7f030013;
    public static final int item_push = 0x7f030014;
    public static final int item_recommend = 0x7f030015;
    public static final int item_remind = 0x7f030016;
    public static final int item_traffic_trends = 0x7f030017;
    public static final int list_item = 0x7f030018;
    public static final int listview_add_road_item = 0x7f030019;
    public static final int listview_normal_item = 0x7f03001a;
    public static final int listview_remind_item = 0x7f03001b;
    public static final int page_about = 0x7f03001c;
    public static final int page_add_road = 0x7f03001d;
    public static final int page_alert = 0x7f03001e;
    public static final int page_city = 0x7f03001f;
    public static final int page_dele_road = 0x7f030020;
    public static final int page_edit_alert = 0x7f030021;
    public static final int page_guide = 0x7f030022;
    public static final int page_help = 0x7f030023;
    public static final int page_home = 0x7f030024;
    public static final int page_live = 0x7f030025;
    public static final int page_more = 0x7f030026;
    public static final int page_profile = 0x7f030027;
    public static final int page_push = 0x7f030028;
    public static final int page_query = 0x7f030029;
    public static final int page_recomment = 0x7f03002a;
    public static final int page_remind = 0x7f03002b;
    public static final int page_route = 0x7f03002c;
    public static final int page_splash = 0x7f03002d;
    public static final int page_web = 0x7f03002e;
    public static final int page_work = 0x7f03002f;
    public static final int screen_geo_detail = 0x7f030030;
    public static final int time_picker = 0x7f030031;
    /**
     * The umeng_-prefixed layouts fill the block from 0x7f030032 to 0x7f03005d, followed by
     * view_ad and viewpager_item_null at the end.
     */
    public static final int umeng_analytics_download_notification = 0x7f030032;
    public static final int umeng_common_download_notification = 0x7f030033;
    public static final int umeng_fb_atom = 0x7f030034;
    public static final int umeng_fb_conversation = 0x7f030035;
    public static final int umeng_fb_conversation_item = 0x7f030036;
    public static final int umeng_fb_conversations = 0x7f030037;
    public static final int umeng_fb_conversations_item = 0x7f030038;
    public static final int umeng_fb_download_notification = 0x7f030039;
    public static final int umeng_fb_list_item = 0x7f03003a;
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f03003b;
    public static final int umeng_fb_send_feedback = 0x7f03003c;
    public static final int umeng_share_shareto = 0x7f03003d;
    public static final int umeng_share_topics = 0x7f03003e;
    public static final int umeng_share_update = 0x7f03003f;
    public static final int umeng_socialize_actionbar = 0x7f030040;
    public static final int umeng_socialize_at_item = 0x7f030041;
    public static final int umeng_socialize_at_list = 0x7f030042;
    public static final int umeng_socialize_at_list_item = 0x7f030043;
    public static final int umeng_socialize_at_overlay = 0x7f030044;
    public static final int umeng_socialize_at_view = 0x7f030045;
    public static final int umeng_socialize_base_alert_dialog = 0x7f030046;
    public static final int umeng_socialize_base_alert_dialog_button = 0x7f030047;
    public static final int umeng_socialize_bind_select_dialog = 0x7f030048;
    public static final int umeng_socialize_comment_detail = 0x7f030049;
    public static final int umeng_socialize_comment_detail_nomap = 0x7f03004a;
    public static final int umeng_socialize_comment_item = 0x7f03004b;
    public static final int umeng_socialize_comment_more = 0x7f03004c;
    public static final int umeng_socialize_comment_view = 0x7f03004d;
    public static final int umeng_socialize_composer_header = 0x7f03004e;
    public static final int umeng_socialize_failed_load_page = 0x7f03004f;
    public static final int umeng_socialize_full_alert_dialog = 0x7f030050;
    public static final int umeng_socialize_full_alert_dialog_item = 0x7f030051;
    public static final int umeng_socialize_full_curtain = 0x7f030052;
    public static final int umeng_socialize_oauth_dialog = 0x7f030053;
    public static final int umeng_socialize_platform_item_simple = 0x7f030054;
    public static final int umeng_socialize_platform_selector_dialog = 0x7f030055;
    public static final int umeng_socialize_post_comment = 0x7f030056;
    public static final int umeng_socialize_post_comment_platform = 0x7f030057;
    public static final int umeng_socialize_post_share = 0x7f030058;
    public static final int umeng_socialize_pull_to_refresh_header = 0x7f030059;
    public static final int umeng_socialize_simple_spinner_item = 0x7f03005a;
    public static final int umeng_socialize_titile_bar = 0x7f03005b;
    public static final int umeng_socialize_ucenter = 0x7f03005c;
    public static final int umeng_socialize_ucenter_platform_item = 0x7f03005d;
    public static final int view_ad = 0x7f03005e;
    public static final int viewpager_item_null = 0x7f03005f;
}
