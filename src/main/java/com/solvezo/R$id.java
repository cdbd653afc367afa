/*
 * Maps view identifier names to integer IDs in the 0x7f0b range, from brower_webview at 0x7f0b0000
 * up to ad_txt at 0x7f0b017e. A caller passes one of these numbers to the platform to find a view
 * in an inflated layout. The declarations are sorted by name but the numbers are not, so no value
 * can be worked out from a field's position. Several names here also appear in R$layout, R$string
 * or R$color with different numbers, and all of them are plain int constants inlined into their
 * users.
 */
package com.solvezo;

public final class R$id {
    /**
     * Names starting with a capital letter (AboutLayout, AddGeoItem, TheSplashLayout) are declared
     * before the lowercase ones because capitals sort first by character code. Their numbers,
     * 0x7f0b0048, 0x7f0b0060 and 0x7f0b00aa, follow no such order.
     */
    public static final int AboutLayout = 0x7f0b0048;
    public static final int AddGeoItem = 0x7f0b0060;
    public static final int TheSplashLayout = 0x7f0b00aa;
    /**
     * The about views number differently from their declaration order: AboutLayout 0x7f0b0048,
     * aboutLogo 0x7f0b0049, aboutVersion 0x7f0b004a, aboutCopyright 0x7f0b004b, aboutDataSrc
     * 0x7f0b004c, aboutTrafficSrc 0x7f0b004d, aboutPlatfrom 0x7f0b004e. These view IDs are
     * distinct from the similarly named R$string.about_* IDs.
     */
    public static final int aboutCopyright = 0x7f0b004b;
    public static final int aboutDataSrc = 0x7f0b004c;
    public static final int aboutLogo = 0x7f0b0049;
    public static final int aboutPlatfrom = 0x7f0b004e;
    public static final int aboutTrafficSrc = 0x7f0b004d;
    public static final int aboutVersion = 0x7f0b004a;
    public static final int about_text = 0x7f0b0097;
    public static final int about_text_container = 0x7f0b0098;
    public static final int ad_image = 0x7f0b017d;
    public static final int ad_txt = 0x7f0b017e;
    public static final int alert_container = 0x7f0b0057;
    public static final int alert_state = 0x7f0b005a;
    public static final int alert_time_info = 0x7f0b00ae;
    public static final int all_road_button = 0x7f0b0050;
    public static final int appimg = 0x7f0b002c;
    public static final int appinfo = 0x7f0b002e;
    public static final int appname = 0x7f0b002d;
    public static final int around_button = 0x7f0b00a3;
    /**
     * Several groups come as a container, a text and an on_off ID in consecutive numbers, for
     * example back_music_container 0x7f0b0089, back_music_text 0x7f0b008a and back_music_on_off
     * 0x7f0b008b. driver_share, voice_tips and screen_light follow the same pattern; the last
     * one's text field is named screen_lightc_text.
     */
    public static final int back_music_container = 0x7f0b0089;
    public static final int back_music_on_off = 0x7f0b008b;
    public static final int back_music_text = 0x7f0b008a;
    public static final int background = 0x7f0b00f8;
    public static final int bmapView = 0x7f0b00a9;
    public static final int bottom = 0x7f0b00fd;
    public static final int bottom_status = 0x7f0b006f;
    /**
     * brower_webview holds the lowest value, 0x7f0b0000, even though it is declared well after
     * ad_image, which holds 0x7f0b017d.
     */
    public static final int brower_webview = 0x7f0b0000;
    public static final int btn = 0x7f0b00f0;
    public static final int btnFaces = 0x7f0b0105;
    public static final int btnFrom = 0x7f0b0107;
    public static final int btnLocationSwitch = 0x7f0b0104;
    public static final int btnSend = 0x7f0b0108;
    /**
     * btnToTenc (0x7f0b00ef), btn (0x7f0b00f0), tvtenc (0x7f0b00f1), btnToSina (0x7f0b00f2),
     * tvsina (0x7f0b00f3), btnToRenR (0x7f0b00f4), tvrenr (0x7f0b00f5), btnToOthers (0x7f0b00f6)
     * and tvothers (0x7f0b00f7) interleave in number while sitting apart in the source.
     */
    public static final int btnToOthers = 0x7f0b00f6;
    public static final int btnToRenR = 0x7f0b00f4;
    public static final int btnToSina = 0x7f0b00f2;
    public static final int btnToTenc = 0x7f0b00ef;
    public static final int btnTopic = 0x7f0b0106;
    public static final int btn_add_road = 0x7f0b00b0;
    public static final int btn_dele_road = 0x7f0b00b1;
    public static final int btn_record_voice = 0x7f0b0003;
    public static final int btn_share = 0x7f0b00bb;
    public static final int btn_view_topic = 0x7f0b0004;
    public static final int business_button = 0x7f0b00a2;
    public static final int cancel_search = 0x7f0b00a6;
    public static final int cell_levle = 0x7f0b009d;
    public static final int cell_score = 0x7f0b009b;
    public static final int channel_mainsection_container = 0x7f0b005d;
    public static final int channel_text = 0x7f0b0008;
    public static final int channle_scroll = 0x7f0b0059;
    public static final int channnel_item_container = 0x7f0b0014;
    /**
     * chat_footer_bar here (0x7f0b0002) is a view ID, while R$layout.chat_footer_bar (0x7f030003)
     * is a layout ID with the same name. Passing one where the other is expected still compiles,
     * because both are int.
     */
    public static final int chat_footer_bar = 0x7f0b0002;
    public static final int city_text = 0x7f0b001d;
    public static final int city_weather = 0x7f0b006e;
    public static final int citylistView = 0x7f0b0058;
    public static final int color_playing = 0x7f0b0039;
    public static final int content_layout = 0x7f0b003c;
    public static final int data_traffic_container = 0x7f0b008f;
    public static final int data_traffic_text = 0x7f0b0090;
    /**
     * delete (0x7f0b0010) is also a field name in R$string (0x7f090091). The class the constant is
     * read from decides which resource is meant.
     */
    public static final int delete = 0x7f0b0010;
    public static final int detail_text_container = 0x7f0b00b9;
    public static final int dingyue_section = 0x7f0b001b;
    public static final int dingyue_section_label = 0x7f0b001a;
    public static final int distance = 0x7f0b0042;
    /**
     * dot_first, dot_second and dot_third are consecutive, 0x7f0b0063 to 0x7f0b0065, directly
     * after page_dot_container at 0x7f0b0062.
     */
    public static final int dot_first = 0x7f0b0063;
    public static final int dot_second = 0x7f0b0064;
    public static final int dot_third = 0x7f0b0065;
    public static final int drag_img = 0x7f0b0036;
    public static final int drive_history = 0x7f0b001f;
    public static final int driver_share_container = 0x7f0b0083;
    public static final int driver_share_on_off = 0x7f0b0085;
    public static final int driver_share_text = 0x7f0b0084;
    public static final int edit = 0x7f0b00fe;
    public static final int edit_road_bottom_bar = 0x7f0b004f;
    public static final int feedback_container = 0x7f0b0096;
    public static final int follow_list = 0x7f0b005e;
    public static final int front_channel = 0x7f0b0001;
    public static final int front_container = 0x7f0b0076;
    public static final int geo_detail_container = 0x7f0b00b7;
    public static final int geo_detail_screen = 0x7f0b00b5;
    public static final int geo_detail_text = 0x7f0b00ba;
    public static final int geo_img = 0x7f0b00b8;
    public static final int geo_name = 0x7f0b00b6;
    public static final int go_img = 0x7f0b002b;
    public static final int gridView = 0x7f0b0103;
    public static final int guide_text_container = 0x7f0b0094;
    public static final int headImage = 0x7f0b0005;
    public static final int headImage_mini = 0x7f0b0006;
    public static final int header = 0x7f0b0140;
    public static final int header_layout = 0x7f0b0009;
    public static final int header_right_btn = 0x7f0b000b;
    public static final int header_title = 0x7f0b000a;
    public static final int help_text_container = 0x7f0b0095;
    public static final int hintView = 0x7f0b0077;
    public static final int history_button = 0x7f0b0051;
    public static final int hour = 0x7f0b00bc;
    public static final int icon_refresh_time = 0x7f0b0070;
    public static final int image = 0x7f0b00ff;
    public static final int image_edit = 0x7f0b0099;
    public static final int img_splash_ad = 0x7f0b00ab;
    public static final int index_text = 0x7f0b0055;
    public static final int item_go = 0x7f0b0013;
    public static final int item_list_container = 0x7f0b005f;
    public static final int item_listview = 0x7f0b0047;
    public static final int item_listview_container = 0x7f0b0045;
    /**
     * item_progress_large here is 0x7f0b0022, while R$layout.item_progress_large is 0x7f030013.
     * The view ID and the layout ID are separate constants.
     */
    public static final int item_progress_large = 0x7f0b0022;
    public static final int item_speed = 0x7f0b0012;
    public static final int item_text = 0x7f0b0011;
    public static final int label_rank = 0x7f0b009e;
    public static final int label_score = 0x7f0b009c;
    public static final int limit_num = 0x7f0b0072;
    public static final int listView = 0x7f0b0046;
    public static final int list_item_container = 0x7f0b000c;
    public static final int list_item_text = 0x7f0b000e;
    public static final int listview_container = 0x7f0b0044;
    public static final int locate_img = 0x7f0b0074;
    public static final int locating_progressbar = 0x7f0b0100;
    public static final int location_addr = 0x7f0b0101;
    public static final int logo_img = 0x7f0b0066;
    public static final int mNoContentLayout = 0x7f0b0026;
    public static final int main = 0x7f0b00fc;
    public static final int mapView = 0x7f0b006d;
    public static final int mins = 0x7f0b00bd;
    public static final int more_button = 0x7f0b006c;
    public static final int my_pos = 0x7f0b0052;
    public static final int my_road_container = 0x7f0b00b2;
    /**
     * name is declared in three classes with three values: 0x7f0b000f here, R$color.name
     * 0x7f070023 and R$string.name 0x7f090095.
     */
    public static final int name = 0x7f0b000f;
    public static final int name_edit = 0x7f0b009a;
    public static final int name_text = 0x7f0b0015;
    public static final int nickName = 0x7f0b007f;
    public static final int no_item = 0x7f0b0021;
    public static final int no_item_container = 0x7f0b0020;
    public static final int on_off = 0x7f0b001c;
    public static final int page_dot_container = 0x7f0b0062;
    public static final int page_tips = 0x7f0b00b3;
    public static final int play_time = 0x7f0b0017;
    public static final int play_time_container = 0x7f0b005b;
    public static final int play_time_label = 0x7f0b0016;
    public static final int popup = 0x7f0b0054;
    public static final int popup_container = 0x7f0b0053;
    public static final int position = 0x7f0b0041;
    public static final int post_button_bar = 0x7f0b0069;
    public static final int profile_center = 0x7f0b007d;
    public static final int progressBarLinearLayout = 0x7f0b0023;
    public static final int progress_bar_parent = 0x7f0b014b;
    public static final int progressbar = 0x7f0b0024;
    public static final int pslistView = 0x7f0b009f;
    /**
     * The pull_to_refresh_* view IDs are consecutive but not in name order: progress 0x7f0b0164,
     * image 0x7f0b0165, text 0x7f0b0166 and updated_at 0x7f0b0167.
     */
    public static final int pull_to_refresh_image = 0x7f0b0165;
    public static final int pull_to_refresh_progress = 0x7f0b0164;
    public static final int pull_to_refresh_text = 0x7f0b0166;
    public static final int pull_to_refresh_updated_at = 0x7f0b0167;
    public static final int push_content = 0x7f0b0028;
    public static final int push_img = 0x7f0b0029;
    public static final int push_msg_container = 0x7f0b0093;
    public static final int push_time = 0x7f0b002a;
    public static final int query_bottom_bar = 0x7f0b00a0;
    public static final int query_button = 0x7f0b006a;
    public static final int recommend_container = 0x7f0b007c;
    public static final int recommend_frame = 0x7f0b007b;
    public static final int refresh_time = 0x7f0b0071;
    public static final int remind_container = 0x7f0b00a8;
    /**
     * The remind IDs alternate container and content: remind_name_container 0x7f0b002f then
     * remind_name 0x7f0b0030, remind_on_off 0x7f0b0031, remind_repeat_container 0x7f0b0032 then
     * remind_repeat 0x7f0b0033, and remind_time_container 0x7f0b0034 then remind_time 0x7f0b0035.
     */
    public static final int remind_name = 0x7f0b0030;
    public static final int remind_name_container = 0x7f0b002f;
    public static final int remind_on_off = 0x7f0b0031;
    public static final int remind_repeat = 0x7f0b0033;
    public static final int remind_repeat_container = 0x7f0b0032;
    public static final int remind_time = 0x7f0b0035;
    public static final int remind_time_container = 0x7f0b0034;
    public static final int repeat_time = 0x7f0b0019;
    public static final int repeat_time_container = 0x7f0b005c;
    public static final int repeat_time_label = 0x7f0b0018;
    public static final int rmlistView = 0x7f0b00a7;
    public static final int road_button = 0x7f0b00a1;
    public static final int road_item_name = 0x7f0b001e;
    public static final int round_list_right_img = 0x7f0b0043;
    public static final int ruler_view = 0x7f0b0056;
    public static final int screen_light_container = 0x7f0b008c;
    public static final int screen_light_on_off = 0x7f0b008e;
    public static final int screen_lightc_text = 0x7f0b008d;
    public static final int scrollView = 0x7f0b0068;
    public static final int search_container = 0x7f0b00a4;
    public static final int search_edit = 0x7f0b00a5;
    public static final int search_text = 0x7f0b0122;
    public static final int section = 0x7f0b011a;
    public static final int select_img = 0x7f0b000d;
    public static final int sender_name = 0x7f0b003a;
    public static final int set_city_container = 0x7f0b0081;
    public static final int set_city_text = 0x7f0b0082;
    public static final int share_img = 0x7f0b0073;
    public static final int shareto = 0x7f0b00ed;
    public static final int shareto_top = 0x7f0b00ee;
    public static final int slideBar = 0x7f0b0123;
    public static final int surfview = 0x7f0b0007;
    public static final int switch_img = 0x7f0b0075;
    public static final int textView_loading = 0x7f0b0025;
    public static final int textView_only = 0x7f0b0027;
    /**
     * time_picker (0x7f0b0037) shares its name with R$layout.time_picker (0x7f030031).
     */
    public static final int time_picker = 0x7f0b0037;
    public static final int title = 0x7f0b00fa;
    public static final int title_bar = 0x7f0b00f9;
    public static final int topic_listview = 0x7f0b00fb;
    public static final int trend_content = 0x7f0b003d;
    public static final int trend_time = 0x7f0b003b;
    public static final int tvothers = 0x7f0b00f7;
    public static final int tvrenr = 0x7f0b00f5;
    public static final int tvsina = 0x7f0b00f3;
    public static final int tvtenc = 0x7f0b00f1;
    public static final int tweet_layout = 0x7f0b0038;
    public static final int tweet_list = 0x7f0b0078;
    /**
     * The umeng_analytics_* and umeng_common_* groups use the same seven suffixes and differ by 7
     * in each position. For example, umeng_analytics_app is 0x7f0b00be against umeng_common_app at
     * 0x7f0b00c5, and umeng_analytics_progress_bar is 0x7f0b00c4 against umeng_common_progress_bar
     * at 0x7f0b00cb.
     */
    public static final int umeng_analytics_app = 0x7f0b00be;
    public static final int umeng_analytics_appIcon = 0x7f0b00bf;
    public static final int umeng_analytics_description = 0x7f0b00c3;
    public static final int umeng_analytics_notification = 0x7f0b00c1;
    public static final int umeng_analytics_progress_bar = 0x7f0b00c4;
    public static final int umeng_analytics_progress_text = 0x7f0b00c0;
    public static final int umeng_analytics_title = 0x7f0b00c2;
    public static final int umeng_common_app = 0x7f0b00c5;
    public static final int umeng_common_appIcon = 0x7f0b00c6;
    public static final int umeng_common_description = 0x7f0b00ca;
    public static final int umeng_common_notification = 0x7f0b00c8;
    public static final int umeng_common_progress_bar = 0x7f0b00cb;
    public static final int umeng_common_progress_text = 0x7f0b00c7;
    public static final int umeng_common_title = 0x7f0b00c9;
    /**
     * The umeng_fb_* IDs occupy the span from umeng_fb_atomLinearLayout at 0x7f0b00cc to
     * umeng_fb_submit at 0x7f0b00ec.
     */
    public static final int umeng_fb_age_spinner = 0x7f0b00ea;
    public static final int umeng_fb_app = 0x7f0b00db;
    public static final int umeng_fb_appIcon = 0x7f0b00dc;
    public static final int umeng_fb_atomLinearLayout = 0x7f0b00cc;
    public static final int umeng_fb_atom_left_margin = 0x7f0b00cd;
    public static final int umeng_fb_atom_right_margin = 0x7f0b00d1;
    public static final int umeng_fb_atomtxt = 0x7f0b00cf;
    public static final int umeng_fb_bottom_sub = 0x7f0b00d3;
    public static final int umeng_fb_btnSendFb = 0x7f0b00d5;
    public static final int umeng_fb_bubble = 0x7f0b00ce;
    public static final int umeng_fb_content = 0x7f0b00e9;
    public static final int umeng_fb_conversation_title = 0x7f0b00d2;
    public static final int umeng_fb_description = 0x7f0b00e0;
    public static final int umeng_fb_dev_reply = 0x7f0b00d9;
    public static final int umeng_fb_editTxtFb = 0x7f0b00d4;
    public static final int umeng_fb_exitBtn = 0x7f0b00e4;
    public static final int umeng_fb_feedbackpreview = 0x7f0b00d8;
    public static final int umeng_fb_gender_spinner = 0x7f0b00eb;
    public static final int umeng_fb_goback_btn = 0x7f0b00e7;
    public static final int umeng_fb_imgBtn_submitFb = 0x7f0b00d6;
    public static final int umeng_fb_new_dev_reply_box = 0x7f0b00e3;
    public static final int umeng_fb_new_reply_alert_title = 0x7f0b00e2;
    public static final int umeng_fb_new_reply_notifier = 0x7f0b00d7;
    public static final int umeng_fb_notification = 0x7f0b00de;
    public static final int umeng_fb_progress_bar = 0x7f0b00e1;
    public static final int umeng_fb_progress_text = 0x7f0b00dd;
    public static final int umeng_fb_rootId = 0x7f0b00e6;
    public static final int umeng_fb_see_detail_btn = 0x7f0b00e5;
    public static final int umeng_fb_see_list_btn = 0x7f0b00e8;
    public static final int umeng_fb_stateOrTime = 0x7f0b00d0;
    public static final int umeng_fb_state_or_date = 0x7f0b00da;
    public static final int umeng_fb_submit = 0x7f0b00ec;
    public static final int umeng_fb_title = 0x7f0b00df;
    /**
     * The umeng_socialize_* IDs spread across 0x7f0b0109 to 0x7f0b017c and interleave with other
     * names in that span, such as header at 0x7f0b0140 and webView at 0x7f0b014a.
     */
    public static final int umeng_socialize_action_comment_im = 0x7f0b010b;
    public static final int umeng_socialize_action_comment_tv = 0x7f0b010c;
    public static final int umeng_socialize_action_like_tv = 0x7f0b0110;
    public static final int umeng_socialize_action_pv_im = 0x7f0b0118;
    public static final int umeng_socialize_action_pv_tv = 0x7f0b0119;
    public static final int umeng_socialize_action_share_im = 0x7f0b0113;
    public static final int umeng_socialize_action_share_tv = 0x7f0b0114;
    public static final int umeng_socialize_action_user_center_im = 0x7f0b0116;
    public static final int umeng_socialize_action_user_center_tv = 0x7f0b0117;
    public static final int umeng_socialize_alert_body = 0x7f0b0126;
    public static final int umeng_socialize_alert_button = 0x7f0b0128;
    public static final int umeng_socialize_alert_footer = 0x7f0b0127;
    public static final int umeng_socialize_avatar_imv = 0x7f0b011b;
    public static final int umeng_socialize_bind_cancel = 0x7f0b012e;
    public static final int umeng_socialize_bind_douban = 0x7f0b012c;
    public static final int umeng_socialize_bind_no_tip = 0x7f0b012d;
    public static final int umeng_socialize_bind_renren = 0x7f0b012b;
    public static final int umeng_socialize_bind_sina = 0x7f0b012a;
    public static final int umeng_socialize_bind_tel = 0x7f0b0129;
    public static final int umeng_socialize_comment_avatar = 0x7f0b0134;
    public static final int umeng_socialize_comment_bt = 0x7f0b010a;
    public static final int umeng_socialize_comment_item = 0x7f0b0132;
    public static final int umeng_socialize_comment_item_content = 0x7f0b0136;
    public static final int umeng_socialize_comment_item_has_location = 0x7f0b0137;
    public static final int umeng_socialize_comment_item_name = 0x7f0b0135;
    public static final int umeng_socialize_comment_item_profile_gp = 0x7f0b0133;
    public static final int umeng_socialize_comment_item_time = 0x7f0b0138;
    public static final int umeng_socialize_comment_list = 0x7f0b013e;
    public static final int umeng_socialize_comment_list_progress = 0x7f0b013f;
    public static final int umeng_socialize_comment_more_root = 0x7f0b0139;
    public static final int umeng_socialize_comment_write = 0x7f0b013d;
    public static final int umeng_socialize_content = 0x7f0b013a;
    public static final int umeng_socialize_divider = 0x7f0b017c;
    public static final int umeng_socialize_first_area = 0x7f0b0143;
    public static final int umeng_socialize_first_area_title = 0x7f0b0142;
    public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0b0149;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0b0146;
    public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0b0148;
    public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0b0147;
    public static final int umeng_socialize_funcation_area = 0x7f0b0109;
    public static final int umeng_socialize_ic = 0x7f0b0172;
    public static final int umeng_socialize_icon = 0x7f0b0179;
    public static final int umeng_socialize_info = 0x7f0b0131;
    public static final int umeng_socialize_like_bt = 0x7f0b010d;
    public static final int umeng_socialize_like_bt_progress = 0x7f0b0111;
    public static final int umeng_socialize_like_bt_show = 0x7f0b010e;
    public static final int umeng_socialize_like_icon = 0x7f0b010f;
    public static final int umeng_socialize_list_fds = 0x7f0b011f;
    public static final int umeng_socialize_list_fds_root = 0x7f0b0121;
    public static final int umeng_socialize_list_progress = 0x7f0b0120;
    public static final int umeng_socialize_list_recently_fds_root = 0x7f0b011e;
    public static final int umeng_socialize_location_ic = 0x7f0b0154;
    public static final int umeng_socialize_location_progressbar = 0x7f0b0155;
    public static final int umeng_socialize_loginAddr = 0x7f0b0175;
    public static final int umeng_socialize_loginNm = 0x7f0b0174;
    public static final int umeng_socialize_map = 0x7f0b012f;
    public static final int umeng_socialize_map_invisable = 0x7f0b0130;
    public static final int umeng_socialize_msg = 0x7f0b017a;
    public static final int umeng_socialize_pb = 0x7f0b013c;
    public static final int umeng_socialize_platforms_lv = 0x7f0b014d;
    public static final int umeng_socialize_platforms_lv_second = 0x7f0b014e;
    public static final int umeng_socialize_post_comment_bottom_area = 0x7f0b0150;
    public static final int umeng_socialize_post_comment_edittext = 0x7f0b0157;
    public static final int umeng_socialize_post_comment_fetch_img = 0x7f0b0151;
    public static final int umeng_socialize_post_comment_location = 0x7f0b0152;
    public static final int umeng_socialize_post_comment_previewImg = 0x7f0b0153;
    public static final int umeng_socialize_post_comment_titlebar = 0x7f0b014f;
    public static final int umeng_socialize_post_cws_ic = 0x7f0b0158;
    public static final int umeng_socialize_post_cws_selected = 0x7f0b0159;
    public static final int umeng_socialize_post_fetch_image = 0x7f0b015d;
    public static final int umeng_socialize_post_ws_area = 0x7f0b0156;
    public static final int umeng_socialize_progress = 0x7f0b0124;
    public static final int umeng_socialize_second_area = 0x7f0b0145;
    public static final int umeng_socialize_second_area_title = 0x7f0b0144;
    public static final int umeng_socialize_share_area = 0x7f0b0176;
    public static final int umeng_socialize_share_at = 0x7f0b015f;
    public static final int umeng_socialize_share_bottom_area = 0x7f0b015c;
    public static final int umeng_socialize_share_bt = 0x7f0b0112;
    public static final int umeng_socialize_share_config_area = 0x7f0b0178;
    public static final int umeng_socialize_share_edittext = 0x7f0b0163;
    public static final int umeng_socialize_share_info = 0x7f0b014c;
    public static final int umeng_socialize_share_location = 0x7f0b015e;
    public static final int umeng_socialize_share_previewImg = 0x7f0b0161;
    public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0b0162;
    public static final int umeng_socialize_share_root = 0x7f0b015a;
    public static final int umeng_socialize_share_titlebar = 0x7f0b015b;
    public static final int umeng_socialize_share_tv = 0x7f0b0177;
    public static final int umeng_socialize_share_word_num = 0x7f0b0160;
    public static final int umeng_socialize_spinner_img = 0x7f0b0168;
    public static final int umeng_socialize_spinner_txt = 0x7f0b0169;
    public static final int umeng_socialize_switcher = 0x7f0b011d;
    public static final int umeng_socialize_text = 0x7f0b013b;
    public static final int umeng_socialize_text_view = 0x7f0b011c;
    public static final int umeng_socialize_tipinfo = 0x7f0b0125;
    public static final int umeng_socialize_title = 0x7f0b0141;
    public static final int umeng_socialize_title_bar_leftBt = 0x7f0b016a;
    public static final int umeng_socialize_title_bar_middleTv = 0x7f0b016b;
    public static final int umeng_socialize_title_bar_middle_tab = 0x7f0b016c;
    public static final int umeng_socialize_title_bar_rightBt = 0x7f0b016f;
    public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0b0170;
    public static final int umeng_socialize_title_middle_left = 0x7f0b016d;
    public static final int umeng_socialize_title_middle_right = 0x7f0b016e;
    public static final int umeng_socialize_title_tv = 0x7f0b0173;
    public static final int umeng_socialize_toggle = 0x7f0b017b;
    public static final int umeng_socialize_ucenter_info = 0x7f0b0171;
    public static final int umeng_socialize_user_center_bt = 0x7f0b0115;
    public static final int userID = 0x7f0b0080;
    public static final int userImage = 0x7f0b007e;
    public static final int user_account_container = 0x7f0b0091;
    public static final int user_account_text = 0x7f0b0092;
    public static final int view_pager = 0x7f0b0061;
    public static final int view_topic = 0x7f0b0079;
    public static final int voice_animation = 0x7f0b003f;
    public static final int voice_layout = 0x7f0b003e;
    public static final int voice_meter = 0x7f0b007a;
    public static final int voice_time = 0x7f0b0040;
    public static final int voice_tips_container = 0x7f0b0086;
    public static final int voice_tips_on_off = 0x7f0b0088;
    public static final int voice_tips_text = 0x7f0b0087;
    /**
     * webView (0x7f0b014a) and webview (0x7f0b00ac) differ only in case. Java treats them as two
     * separate fields, so the case a caller writes decides which view is looked up.
     */
    public static final int webView = 0x7f0b014a;
    public static final int webview = 0x7f0b00ac;
    public static final int weibo_container = 0x7f0b0067;
    public static final int wordCount = 0x7f0b0102;
    /**
     * work_alert_container 0x7f0b00ad, work_bottom_bar 0x7f0b00af, work_geo_list 0x7f0b00b4 and
     * work_button 0x7f0b006b share a prefix but not one number block.
     */
    public static final int work_alert_container = 0x7f0b00ad;
    public static final int work_bottom_bar = 0x7f0b00af;
    public static final int work_button = 0x7f0b006b;
    public static final int work_geo_list = 0x7f0b00b4;
}
