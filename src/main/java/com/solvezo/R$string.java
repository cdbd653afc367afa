/*
 * Maps string resource names to integer IDs in the 0x7f09 range, from hello at 0x7f090000 to
 * UMDialog_InstallAPK at 0x7f090150. A caller resolves one through the platform's string lookup to
 * get the text, which is not stored here. Declarations are sorted by character code, so
 * capitalised names come first. The numbers follow a separate order that often keeps related names
 * in consecutive runs.
 */
package com.solvezo;

public final class R$string {
    /**
     * The Feed_ strings are numbered Title 0x7f0900f0, Content 0x7f0900f1, Ok 0x7f0900f2 and
     * Cancle 0x7f0900f3, an order unrelated to their alphabetical placement.
     */
    public static final int Feed_Cancle = 0x7f0900f3;
    public static final int Feed_Content = 0x7f0900f1;
    public static final int Feed_Ok = 0x7f0900f2;
    public static final int Feed_Title = 0x7f0900f0;
    /**
     * The UM-prefixed strings fill two blocks, 0x7f0900f9 to 0x7f090114 and 0x7f090148 to
     * 0x7f090150, with the umeng_ strings numbered between them.
     */
    public static final int UMAppUpdate = 0x7f09014d;
    public static final int UMBreak_Network = 0x7f090148;
    public static final int UMContentTooLong = 0x7f0900fa;
    public static final int UMDeleteFeedback = 0x7f09010f;
    public static final int UMDeleteMsg = 0x7f090111;
    public static final int UMDeleteThread = 0x7f09010d;
    public static final int UMDialog_InstallAPK = 0x7f090150;
    public static final int UMEmptyFbNotAllowed = 0x7f0900f9;
    /**
     * The list-item and atom state strings are separate IDs even where the words match, for
     * example UMFbList_ListItem_State_Fail 0x7f0900fd and UMFb_Atom_State_Fail 0x7f0900fe.
     */
    public static final int UMFbList_ListItem_State_Fail = 0x7f0900fd;
    public static final int UMFbList_ListItem_State_ReSend = 0x7f0900fb;
    public static final int UMFbList_ListItem_State_Resending = 0x7f090101;
    public static final int UMFbList_ListItem_State_Sending = 0x7f0900fc;
    public static final int UMFb_Atom_State_Fail = 0x7f0900fe;
    public static final int UMFb_Atom_State_Resend = 0x7f090100;
    public static final int UMFb_Atom_State_Sending = 0x7f0900ff;
    public static final int UMFeedbackContent = 0x7f090106;
    public static final int UMFeedbackConversationTitle = 0x7f090104;
    public static final int UMFeedbackGoBack = 0x7f090108;
    public static final int UMFeedbackGotIt = 0x7f090109;
    public static final int UMFeedbackListTitle = 0x7f090103;
    public static final int UMFeedbackSeeDetail = 0x7f09010a;
    public static final int UMFeedbackSummit = 0x7f090107;
    public static final int UMFeedbackTitle = 0x7f090105;
    public static final int UMFeedbackUmengTitle = 0x7f090102;
    public static final int UMGprsCondition = 0x7f09014b;
    public static final int UMNewReplyAlertTitle = 0x7f09010c;
    public static final int UMNewReplyFlick = 0x7f090112;
    public static final int UMNewReplyHint = 0x7f090114;
    public static final int UMNewReplyTitle = 0x7f090113;
    public static final int UMNewVersion = 0x7f09014a;
    public static final int UMNotNow = 0x7f09014e;
    public static final int UMResendFeedback = 0x7f090110;
    public static final int UMToast_IsUpdating = 0x7f09014f;
    public static final int UMUpdateNow = 0x7f09014c;
    public static final int UMUpdateTitle = 0x7f090149;
    public static final int UMViewFeedback = 0x7f09010e;
    public static final int UMViewThread = 0x7f09010b;
    /**
     * about (0x7f0900b3) is separate from the about_* run, which goes from about_title at
     * 0x7f0900cc to about_data_src at 0x7f0900d1.
     */
    public static final int about = 0x7f0900b3;
    public static final int about_copyright = 0x7f0900cf;
    public static final int about_data_src = 0x7f0900d1;
    public static final int about_platfrom = 0x7f0900cd;
    public static final int about_title = 0x7f0900cc;
    public static final int about_traffic_src = 0x7f0900d0;
    public static final int about_version = 0x7f0900ce;
    public static final int add_alarm = 0x7f090074;
    public static final int add_alert = 0x7f090086;
    public static final int add_geoitem_to_alert = 0x7f090071;
    public static final int add_road = 0x7f090089;
    public static final int add_road_prompt = 0x7f09008a;
    public static final int add_to_alert = 0x7f090070;
    public static final int alarm_alert_dismiss_text = 0x7f090083;
    public static final int alarm_list_title = 0x7f090073;
    public static final int alarm_repeat = 0x7f090081;
    public static final int alarm_vibrate = 0x7f090080;
    public static final int alert = 0x7f090085;
    public static final int alert_no_network = 0x7f0900e2;
    public static final int alert_select_empty = 0x7f0900a1;
    public static final int alert_state = 0x7f090088;
    public static final int app_label = 0x7f090072;
    public static final int app_name = 0x7f090001;
    public static final int around = 0x7f09003c;
    public static final int around_lukuang = 0x7f090022;
    public static final int around_radius = 0x7f0900ad;
    public static final int at = 0x7f09012c;
    public static final int attention = 0x7f09000d;
    public static final int auto_read = 0x7f0900ab;
    public static final int back_music = 0x7f0900a8;
    public static final int bind_weibo = 0x7f090059;
    public static final int bridge = 0x7f09003a;
    public static final int browser_author_error = 0x7f0900ba;
    public static final int browser_compress_error = 0x7f0900bb;
    public static final int browser_network_error = 0x7f0900b8;
    public static final int browser_server_error = 0x7f0900b9;
    /**
     * cancel (0x7f09009d), report_cancel (0x7f090005) and Feed_Cancle (0x7f0900f3) are three
     * independent IDs.
     */
    public static final int cancel = 0x7f09009d;
    public static final int cancel_follow = 0x7f09006c;
    public static final int cell_avtar = 0x7f0900d5;
    public static final int cell_nickName = 0x7f0900d6;
    public static final int check_update = 0x7f0900b0;
    public static final int clear_cache = 0x7f0900b1;
    public static final int clear_cache_success = 0x7f0900ca;
    public static final int click_hint = 0x7f090036;
    public static final int clock_alert = 0x7f09008b;
    public static final int comment_add_forward = 0x7f090056;
    public static final int comment_fail = 0x7f090035;
    public static final int comment_success = 0x7f090034;
    public static final int complete_button = 0x7f090062;
    public static final int confirm_add = 0x7f09009e;
    public static final int curr_city_code = 0x7f090002;
    public static final int data_traffic = 0x7f090016;
    public static final int day_concat = 0x7f09008e;
    public static final int de_lukuang = 0x7f09009f;
    public static final int default_label = 0x7f09007e;
    public static final int delete = 0x7f090091;
    public static final int delete_alarm = 0x7f090077;
    public static final int delete_alarm_confirm = 0x7f09007a;
    public static final int delete_alert = 0x7f090092;
    public static final int delete_channel = 0x7f090098;
    public static final int delte_channel_prompt = 0x7f090099;
    public static final int dingyue_section = 0x7f09009b;
    public static final int disable_alarm = 0x7f090079;
    public static final int done = 0x7f090093;
    public static final int drive_history = 0x7f09004e;
    public static final int driver_share = 0x7f0900a9;
    public static final int edit_alert = 0x7f09008f;
    public static final int email_label = 0x7f09005c;
    public static final int emoticon = 0x7f09012e;
    public static final int empty_search_keyword = 0x7f0900cb;
    public static final int enable_alarm = 0x7f090078;
    public static final int error = 0x7f0900c5;
    public static final int event_radius = 0x7f0900ae;
    public static final int every_day = 0x7f09008c;
    public static final int fail_forward = 0x7f090058;
    public static final int fail_to_read_location = 0x7f090051;
    public static final int fail_to_read_position = 0x7f090050;
    public static final int fali_to_refresh = 0x7f090046;
    public static final int feedback = 0x7f0900b2;
    /**
     * The first_guide_* strings are consecutive: home 0x7f0900eb, alert 0x7f0900ec, foward
     * 0x7f0900ed, launch 0x7f0900ee, slide 0x7f0900ef.
     */
    public static final int first_guide_alert = 0x7f0900ec;
    public static final int first_guide_foward = 0x7f0900ed;
    public static final int first_guide_home = 0x7f0900eb;
    public static final int first_guide_launch = 0x7f0900ee;
    public static final int first_guide_slide = 0x7f0900ef;
    public static final int first_launch = 0x7f090026;
    public static final int follow = 0x7f09006b;
    public static final int follow_list = 0x7f09006d;
    public static final int forbid_single_word_query = 0x7f09004a;
    public static final int get_more_comment = 0x7f090047;
    public static final int get_more_comment_fail = 0x7f090048;
    public static final int guide = 0x7f090012;
    public static final int hello = 0x7f090000;
    public static final int help = 0x7f090011;
    public static final int hide_clock = 0x7f09007c;
    public static final int hint_search = 0x7f09003d;
    public static final int home = 0x7f09000a;
    public static final int img_descripe = 0x7f090003;
    public static final int item_city_changing = 0x7f09003f;
    public static final int item_progress_loading = 0x7f09003e;
    public static final int item_progress_loading_failed = 0x7f090040;
    public static final int json_error = 0x7f0900bd;
    public static final int keep_dragging = 0x7f090043;
    public static final int label = 0x7f09007d;
    public static final int last_push_time = 0x7f090028;
    public static final int locating = 0x7f090130;
    public static final int login = 0x7f09005e;
    public static final int login_lable = 0x7f090060;
    public static final int lukuang = 0x7f090021;
    public static final int lukuang_detail = 0x7f09004b;
    public static final int lukuang_help_content = 0x7f0900f8;
    public static final int lukuang_help_title = 0x7f0900f6;
    public static final int lukuang_license = 0x7f0900f5;
    public static final int lukuang_license_title = 0x7f0900f4;
    /**
     * The mainbar_* strings run 0x7f0900dc to 0x7f0900e1 in the order neterror, open_gps,
     * start_location, searching, startplay, playing, which is not their declaration order.
     */
    public static final int mainbar_neterror = 0x7f0900dc;
    public static final int mainbar_open_gps = 0x7f0900dd;
    public static final int mainbar_playing = 0x7f0900e1;
    public static final int mainbar_searching = 0x7f0900df;
    public static final int mainbar_start_location = 0x7f0900de;
    public static final int mainbar_startplay = 0x7f0900e0;
    /**
     * menu_about through menu_setting are consecutive, from menu_channel at 0x7f0900d7 to
     * menu_about at 0x7f0900db. menu_desk_clock (0x7f090075) and menu_edit_alarm (0x7f090076) sit
     * in a different block.
     */
    public static final int menu_about = 0x7f0900db;
    public static final int menu_channel = 0x7f0900d7;
    public static final int menu_desk_clock = 0x7f090075;
    public static final int menu_edit_alarm = 0x7f090076;
    public static final int menu_feedback = 0x7f0900d8;
    public static final int menu_recommend = 0x7f0900d9;
    public static final int menu_setting = 0x7f0900da;
    public static final int more = 0x7f09000e;
    public static final int my_alert = 0x7f090069;
    public static final int my_browse = 0x7f090068;
    public static final int my_follow = 0x7f090067;
    public static final int my_profile = 0x7f09006a;
    /**
     * name (0x7f090095) has namesakes in R$id and R$color with other values.
     */
    public static final int name = 0x7f090095;
    public static final int network_error = 0x7f0900b7;
    public static final int never = 0x7f09008d;
    public static final int nick_name_hint = 0x7f090061;
    public static final int no_alert_item = 0x7f090090;
    public static final int no_avaliva_network = 0x7f0900be;
    public static final int no_avaliva_position = 0x7f0900bf;
    public static final int no_follow_item = 0x7f0900a4;
    public static final int no_history_item = 0x7f0900a5;
    public static final int no_items = 0x7f090041;
    public static final int no_new_trends = 0x7f090030;
    public static final int no_position_result = 0x7f090052;
    public static final int no_trends_hint = 0x7f090031;
    public static final int not_save_profile = 0x7f0900c0;
    public static final int ok = 0x7f09009c;
    public static final int page_label_go_back = 0x7f090020;
    public static final int params_error = 0x7f0900c7;
    public static final int password_label = 0x7f09005d;
    public static final int pick_photo = 0x7f0900d4;
    public static final int play_time = 0x7f09009a;
    public static final int please_input_key_word = 0x7f090037;
    public static final int pref_force_screen_orientation_portrait = 0x7f090024;
    public static final int pref_force_screen_orientation_portrait_summary = 0x7f090025;
    public static final int pref_title_action = 0x7f090023;
    public static final int profile_title = 0x7f0900d2;
    public static final int prompt_add_to_alert = 0x7f09006f;
    public static final int prompt_query = 0x7f09006e;
    /**
     * The pull_to_refresh_* strings are numbered pull 0x7f090139, release 0x7f09013a, refreshing
     * 0x7f09013b and tap 0x7f09013c. They are distinct from the R$id fields with the same prefix.
     */
    public static final int pull_to_refresh_pull_label = 0x7f090139;
    public static final int pull_to_refresh_refreshing_label = 0x7f09013b;
    public static final int pull_to_refresh_release_label = 0x7f09013a;
    public static final int pull_to_refresh_tap_label = 0x7f09013c;
    public static final int push = 0x7f090013;
    public static final int query = 0x7f09000b;
    public static final int quit = 0x7f0900c6;
    public static final int quit_lkfm = 0x7f090096;
    public static final int quit_lkfm_prompt = 0x7f090097;
    public static final int quit_prompt = 0x7f0900c4;
    public static final int read_position = 0x7f09004f;
    public static final int recommend = 0x7f0900b5;
    public static final int recommend_to_friend = 0x7f0900a6;
    /**
     * refreshing (0x7f090045) and release_to_refresh (0x7f090044) sit in an earlier run with
     * keep_dragging (0x7f090043) and fali_to_refresh (0x7f090046), separate from the
     * pull_to_refresh_* strings.
     */
    public static final int refreshing = 0x7f090045;
    public static final int register_label = 0x7f09005f;
    public static final int release_to_refresh = 0x7f090044;
    public static final int remind_repeat = 0x7f090033;
    public static final int remind_time = 0x7f090032;
    public static final int repeat_loop = 0x7f090087;
    public static final int reponse_error = 0x7f0900bc;
    public static final int report = 0x7f09000c;
    public static final int report_cancel = 0x7f090005;
    public static final int report_ok = 0x7f090004;
    public static final int request_please_wait = 0x7f090049;
    public static final int retry = 0x7f0900c2;
    public static final int road = 0x7f090038;
    public static final int road_type = 0x7f09003b;
    public static final int save = 0x7f090094;
    public static final int save_success = 0x7f0900c1;
    public static final int say_something = 0x7f090009;
    public static final int screen_light = 0x7f0900b6;
    public static final int search = 0x7f090010;
    public static final int search_no_item = 0x7f0900c9;
    public static final int search_result = 0x7f0900c8;
    public static final int searching = 0x7f090042;
    public static final int set_alarm = 0x7f09007f;
    public static final int set_city = 0x7f0900b4;
    public static final int shangquan = 0x7f090039;
    public static final int share_from = 0x7f09004c;
    public static final int share_lukuang = 0x7f09004d;
    public static final int share_to = 0x7f09012f;
    public static final int share_to_friend = 0x7f0900af;
    public static final int show_clock = 0x7f09007b;
    public static final int success_add_to_alert = 0x7f0900a0;
    public static final int success_cancel_follow = 0x7f0900a3;
    public static final int success_edit_alert = 0x7f0900a2;
    public static final int success_forward = 0x7f090057;
    /**
     * The tabtitle_* strings run home 0x7f090017, query 0x7f090018, add_road 0x7f090019, report
     * 0x7f09001a, attention 0x7f09001b and more 0x7f09001c. The tbltitle_* strings continue
     * straight after: recomment 0x7f09001d, push 0x7f09001e and city 0x7f09001f.
     */
    public static final int tabtitle_add_road = 0x7f090019;
    public static final int tabtitle_attention = 0x7f09001b;
    public static final int tabtitle_home = 0x7f090017;
    public static final int tabtitle_more = 0x7f09001c;
    public static final int tabtitle_query = 0x7f090018;
    public static final int tabtitle_report = 0x7f09001a;
    public static final int take_photo = 0x7f0900d3;
    public static final int tbltitle_city = 0x7f09001f;
    public static final int tbltitle_push = 0x7f09001e;
    public static final int tbltitle_recomment = 0x7f09001d;
    public static final int time = 0x7f090082;
    public static final int time_this_moment = 0x7f09002f;
    public static final int times = 0x7f090084;
    /**
     * The tips_* strings occupy 0x7f0900e3 to 0x7f0900ea. tips_first_launch (0x7f0900ea) and
     * first_launch (0x7f090026) are different strings.
     */
    public static final int tips_first_launch = 0x7f0900ea;
    public static final int tips_first_positioned = 0x7f0900e7;
    public static final int tips_gps_closed = 0x7f0900e6;
    public static final int tips_gps_opened = 0x7f0900e4;
    public static final int tips_no_gps = 0x7f0900e3;
    public static final int tips_no_match_road = 0x7f0900e8;
    public static final int tips_no_update_content = 0x7f0900e9;
    public static final int tips_positioned_open_network = 0x7f0900e5;
    public static final int toast_login_fail = 0x7f090063;
    public static final int toast_login_success = 0x7f090064;
    public static final int toast_register_fail = 0x7f090065;
    public static final int toast_register_success = 0x7f090066;
    public static final int toast_report_fail = 0x7f09005b;
    public static final int toast_report_success = 0x7f09005a;
    public static final int topic = 0x7f09012d;
    /**
     * traffic_jam, traffic_accident and traffic_other are consecutive, 0x7f090006 to 0x7f090008,
     * right after report_ok (0x7f090004) and report_cancel (0x7f090005).
     */
    public static final int traffic_accident = 0x7f090007;
    public static final int traffic_jam = 0x7f090006;
    public static final int traffic_other = 0x7f090008;
    public static final int trend_refresh_interval = 0x7f0900ac;
    /**
     * The tweet_created_at_beautify_* parts are numbered prefix 0x7f090029, sec 0x7f09002a, min
     * 0x7f09002b, hour 0x7f09002c, day 0x7f09002d and suffix 0x7f09002e. Code that uses them must
     * name each field, since the declaration order (day, hour, min, prefix, sec, suffix) differs.
     */
    public static final int tweet_created_at_beautify_day = 0x7f09002d;
    public static final int tweet_created_at_beautify_hour = 0x7f09002c;
    public static final int tweet_created_at_beautify_min = 0x7f09002b;
    public static final int tweet_created_at_beautify_prefix = 0x7f090029;
    public static final int tweet_created_at_beautify_sec = 0x7f09002a;
    public static final int tweet_created_at_beautify_suffix = 0x7f09002e;
    /**
     * The umeng_share_* strings span 0x7f090115, umeng_share_shareto_top, to 0x7f090138,
     * umeng_share_others.
     */
    public static final int umeng_share_locating_error = 0x7f090132;
    public static final int umeng_share_nickname_uninit = 0x7f090131;
    public static final int umeng_share_oauth_linkserver = 0x7f090127;
    public static final int umeng_share_others = 0x7f090138;
    public static final int umeng_share_renr = 0x7f090135;
    public static final int umeng_share_send_failure_alert = 0x7f090133;
    public static final int umeng_share_shareto_others = 0x7f090134;
    public static final int umeng_share_shareto_renr = 0x7f090116;
    public static final int umeng_share_shareto_sina = 0x7f090117;
    public static final int umeng_share_shareto_tenc = 0x7f090118;
    public static final int umeng_share_shareto_top = 0x7f090115;
    public static final int umeng_share_sina = 0x7f090136;
    public static final int umeng_share_snsservice_linkServer = 0x7f090128;
    public static final int umeng_share_snsservice_noNetwork = 0x7f09012b;
    public static final int umeng_share_snsservice_oauthFailed = 0x7f09012a;
    public static final int umeng_share_snsservice_oauthSuccessed = 0x7f090129;
    public static final int umeng_share_tenc = 0x7f090137;
    public static final int umeng_share_update_appBlocked = 0x7f090126;
    public static final int umeng_share_update_contentEmpty = 0x7f09011c;
    public static final int umeng_share_update_edittext_hint = 0x7f090119;
    public static final int umeng_share_update_extendsSendLimit = 0x7f090124;
    public static final int umeng_share_update_fileNotExist = 0x7f090121;
    public static final int umeng_share_update_fileToLarge = 0x7f090120;
    public static final int umeng_share_update_imgLoadFailed = 0x7f09011b;
    public static final int umeng_share_update_msgLengthExtendsLimit = 0x7f090122;
    public static final int umeng_share_update_networkUnavailable = 0x7f090123;
    public static final int umeng_share_update_repeated = 0x7f09011f;
    public static final int umeng_share_update_send = 0x7f09011a;
    public static final int umeng_share_update_uidNotExist = 0x7f090125;
    public static final int umeng_share_update_uneditTopic = 0x7f09011d;
    public static final int umeng_share_update_updated = 0x7f09011e;
    public static final int umeng_socialize_back = 0x7f09013f;
    public static final int umeng_socialize_comment = 0x7f09013e;
    public static final int umeng_socialize_friends = 0x7f090141;
    /**
     * The umeng_socialize_msg_* strings are numbered sec 0x7f090145, min 0x7f090146 and hor
     * 0x7f090147, the reverse of their declaration order.
     */
    public static final int umeng_socialize_msg_hor = 0x7f090147;
    public static final int umeng_socialize_msg_min = 0x7f090146;
    public static final int umeng_socialize_msg_sec = 0x7f090145;
    public static final int umeng_socialize_near_At = 0x7f090140;
    public static final int umeng_socialize_network_break_alert = 0x7f09013d;
    public static final int umeng_socialize_send = 0x7f090142;
    public static final int umeng_socialize_tip_blacklist = 0x7f090143;
    public static final int umeng_socialize_tip_loginfailed = 0x7f090144;
    public static final int user_account = 0x7f090015;
    public static final int user_id = 0x7f090014;
    public static final int voice_tips = 0x7f0900aa;
    public static final int weibo = 0x7f0900f7;
    public static final int work = 0x7f09000f;
    public static final int work_alert = 0x7f0900a7;
    public static final int work_road_num = 0x7f090027;
    public static final int write_label_send_evnet = 0x7f090055;
    public static final int write_label_send_hint = 0x7f090054;
    public static final int write_label_you_can_type_suffix = 0x7f090053;
    public static final int wrong_result = 0x7f0900c3;
}
