/*
 * Holds a flat table of named int constants, one public static final field per name, with no
 * methods and no state beyond the fields themselves. Taken together, the hexadecimal values run
 * from 0x7f080000 to 0x7f080376 with no gaps and no repeats, one step per field in declaration
 * order. Of the 887 fields, 843 are initialized where they are declared. The other 44 are blank
 * finals that the static initializer at the end assigns, each one filling the single value its
 * neighbours leave open. Callers only read the fields; nothing here computes, checks or looks up a
 * value at run time.
 */
package app.resource;

/**
 * 视图Id
 */
public final class ViewIds {

    /**
     * ALT opens the sequence at 0x7f080000, which is 2131230720 in decimal, and zero_corner_chip
     * at the end closes it at 0x7f080376, which is 2131231606. Both are below Integer.MAX_VALUE,
     * so every literal here is a positive int. Java would read a hex int literal between
     * 0x80000000 and 0xffffffff as a negative number instead.
     */
    public static final int ALT = 0x7f080000;
    /**
     * Fields are laid out in the character-code order of their names, and each value is one more
     * than the value above it. All-upper-case names come first because capitals sort below
     * lowercase letters. BOTTOM_END precedes BOTTOM_START because 'E' is below 'S', so it takes
     * 0x7f080001 and BOTTOM_START takes 0x7f080002.
     */
    public static final int BOTTOM_END = 0x7f080001;
    public static final int BOTTOM_START = 0x7f080002;
    /**
     * The class is final but declares no constructor, so Java supplies a public no-argument one.
     * An instance would carry no state, and every field is reached through the class name. The
     * fields are plain ints, so the compiler accepts any of them wherever an int is expected and
     * cannot tell one constant from another.
     */
    public static final int CTRL = 0x7f080003;
    /**
     * DownloadProgressBar is a blank final: it has no initializer and gets 0x7f080004 in the
     * static block, the only value between CTRL (0x7f080003) and FUNCTION (0x7f080005). Under
     * Java's rules it is not a constant variable. It therefore cannot be a switch case label or an
     * annotation element, and it is not copied into other classes at compile time. Reading it
     * makes the JVM initialize this class first.
     */
    public static final int DownloadProgressBar;
    public static final int FUNCTION = 0x7f080005;
    public static final int META = 0x7f080006;
    public static final int NO_DEBUG = 0x7f080007;
    public static final int SHIFT = 0x7f080008;
    public static final int SHOW_ALL = 0x7f080009;
    public static final int SHOW_PATH = 0x7f08000a;
    public static final int SHOW_PROGRESS = 0x7f08000b;
    public static final int SYM = 0x7f08000c;
    public static final int TOP_END = 0x7f08000d;
    public static final int TOP_START = 0x7f08000e;
    public static final int accelerate = 0x7f08000f;
    public static final int accessFailed = 0x7f080010;
    public static final int accessFailedText = 0x7f080011;
    public static final int accessRight = 0x7f080012;
    public static final int accessText = 0x7f080013;
    public static final int accessibility_action_clickable_span = 0x7f080014;
    /**
     * The accessibility_custom_action_ names sort as strings, so their suffixes run 0, 1, 10 to
     * 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. Values follow that string order, not the number in
     * the name: _10 is 0x7f080017 and _2 is 0x7f080021. So no value can be found by adding the
     * suffix to the value of _0 (0x7f080015).
     */
    public static final int accessibility_custom_action_0 = 0x7f080015;
    public static final int accessibility_custom_action_1 = 0x7f080016;
    public static final int accessibility_custom_action_10 = 0x7f080017;
    public static final int accessibility_custom_action_11 = 0x7f080018;
    public static final int accessibility_custom_action_12 = 0x7f080019;
    public static final int accessibility_custom_action_13 = 0x7f08001a;
    public static final int accessibility_custom_action_14 = 0x7f08001b;
    public static final int accessibility_custom_action_15 = 0x7f08001c;
    public static final int accessibility_custom_action_16 = 0x7f08001d;
    public static final int accessibility_custom_action_17 = 0x7f08001e;
    public static final int accessibility_custom_action_18 = 0x7f08001f;
    public static final int accessibility_custom_action_19 = 0x7f080020;
    public static final int accessibility_custom_action_2 = 0x7f080021;
    public static final int accessibility_custom_action_20 = 0x7f080022;
    public static final int accessibility_custom_action_21 = 0x7f080023;
    public static final int accessibility_custom_action_22 = 0x7f080024;
    public static final int accessibility_custom_action_23 = 0x7f080025;
    public static final int accessibility_custom_action_24 = 0x7f080026;
    public static final int accessibility_custom_action_25 = 0x7f080027;
    public static final int accessibility_custom_action_26 = 0x7f080028;
    public static final int accessibility_custom_action_27 = 0x7f080029;
    public static final int accessibility_custom_action_28 = 0x7f08002a;
    public static final int accessibility_custom_action_29 = 0x7f08002b;
    public static final int accessibility_custom_action_3 = 0x7f08002c;
    public static final int accessibility_custom_action_30 = 0x7f08002d;
    public static final int accessibility_custom_action_31 = 0x7f08002e;
    public static final int accessibility_custom_action_4 = 0x7f08002f;
    public static final int accessibility_custom_action_5 = 0x7f080030;
    public static final int accessibility_custom_action_6 = 0x7f080031;
    public static final int accessibility_custom_action_7 = 0x7f080032;
    public static final int accessibility_custom_action_8 = 0x7f080033;
    public static final int accessibility_custom_action_9 = 0x7f080034;
    /**
     * The four accumulation_fund_ fields take consecutive values, 0x7f080035 to 0x7f080038, but in
     * name order. _group (0x7f080036) falls between _beyond_6 and _less_6 because 'g' sorts
     * between 'b' and 'l'. Code that treats these values as a range cannot assume the _group value
     * is at either end.
     */
    public static final int accumulation_fund_beyond_6 = 0x7f080035;
    public static final int accumulation_fund_group = 0x7f080036;
    public static final int accumulation_fund_less_6 = 0x7f080037;
    public static final int accumulation_fund_no = 0x7f080038;
    /**
     * action0 sorts ahead of action_bar because the digit '0' (0x30) is below the underscore
     * (0x5f). The same rule later puts line1 and line3 ahead of line_from_1_to_2.
     */
    public static final int action0 = 0x7f080039;
    public static final int action_bar = 0x7f08003a;
    public static final int action_bar_activity_content = 0x7f08003b;
    public static final int action_bar_container = 0x7f08003c;
    public static final int action_bar_root = 0x7f08003d;
    public static final int action_bar_spinner = 0x7f08003e;
    public static final int action_bar_subtitle = 0x7f08003f;
    public static final int action_bar_title = 0x7f080040;
    public static final int action_container = 0x7f080041;
    public static final int action_context_bar = 0x7f080042;
    public static final int action_divider = 0x7f080043;
    public static final int action_image = 0x7f080044;
    public static final int action_menu_divider = 0x7f080045;
    public static final int action_menu_presenter = 0x7f080046;
    public static final int action_mode_bar = 0x7f080047;
    public static final int action_mode_bar_stub = 0x7f080048;
    public static final int action_mode_close_button = 0x7f080049;
    public static final int action_text = 0x7f08004a;
    public static final int actions = 0x7f08004b;
    public static final int activity_chooser_view_content = 0x7f08004c;
    public static final int activity_main = 0x7f08004d;
    public static final int add = 0x7f08004e;
    public static final int agree_privacy = 0x7f08004f;
    public static final int alertTitle = 0x7f080050;
    public static final int aligned = 0x7f080051;
    public static final int all = 0x7f080052;
    public static final int always = 0x7f080053;
    public static final int amount = 0x7f080054;
    public static final int amount_received = 0x7f080055;
    public static final int amount_received_show = 0x7f080056;
    public static final int animateToEnd = 0x7f080057;
    public static final int animateToStart = 0x7f080058;
    public static final int apk_loading = 0x7f080059;
    public static final int app_version = 0x7f08005a;
    public static final int asConfigured = 0x7f08005b;
    public static final int async = 0x7f08005c;
    public static final int auto = 0x7f08005d;
    public static final int autoComplete = 0x7f08005e;
    public static final int autoCompleteToEnd = 0x7f08005f;
    public static final int autoCompleteToStart = 0x7f080060;
    public static final int auxiliary = 0x7f080061;
    public static final int auxiliary_iu = 0x7f080062;
    public static final int auxiliary_one = 0x7f080063;
    public static final int auxiliary_top = 0x7f080064;
    public static final int back = 0x7f080065;
    public static final int backgrou = 0x7f080066;
    public static final int bank_icon = 0x7f080067;
    public static final int bank_money = 0x7f080068;
    public static final int bank_name = 0x7f080069;
    public static final int barrier = 0x7f08006a;
    public static final int baseline = 0x7f08006b;
    public static final int beginOnFirstDraw = 0x7f08006c;
    public static final int beginning = 0x7f08006d;
    public static final int between_rate_high = 0x7f08006e;
    public static final int bg_image = 0x7f08006f;
    public static final int big_image = 0x7f080070;
    public static final int blast_image = 0x7f080071;
    public static final int blocking = 0x7f080072;
    public static final int bottom = 0x7f080073;
    public static final int bottomLine = 0x7f080074;
    /**
     * bottomNaView is the second blank final; the static block assigns it 0x7f080075. bottomLine
     * (0x7f080074) and bottom_line (0x7f080076) on either side are separate fields with separate
     * values. Using one in place of the other compiles without complaint and simply yields a
     * different number.
     */
    public static final int bottomNaView;
    public static final int bottom_line = 0x7f080076;
    public static final int bottom_no_see_ima = 0x7f080077;
    public static final int bottom_see_ima = 0x7f080078;
    public static final int bottom_text = 0x7f080079;
    public static final int bottom_tips_1 = 0x7f08007a;
    public static final int bottom_tips_3 = 0x7f08007b;
    public static final int bottom_tips_one = 0x7f08007c;
    public static final int bottom_tips_two = 0x7f08007d;
    public static final int bottomtips = 0x7f08007e;
    public static final int bounce = 0x7f08007f;
    public static final int browsing_title = 0x7f080080;
    public static final int btnCancel = 0x7f080081;
    public static final int btnCheck = 0x7f080082;
    public static final int btnOk = 0x7f080083;
    public static final int btnSubmit = 0x7f080084;
    public static final int btn_agree = 0x7f080085;
    public static final int btn_cancel = 0x7f080086;
    public static final int btn_commit = 0x7f080087;
    public static final int btn_disagree = 0x7f080088;
    public static final int buttonPanel = 0x7f080089;
    public static final int cameraPreviewView = 0x7f08008a;
    public static final int cancel = 0x7f08008b;
    public static final int cancel_action = 0x7f08008c;
    public static final int cancel_button = 0x7f08008d;
    public static final int captCha = 0x7f08008e;
    public static final int capture_layout = 0x7f08008f;
    public static final int cb_original = 0x7f080090;
    public static final int center = 0x7f080091;
    public static final int center_horizontal = 0x7f080092;
    public static final int center_vertical = 0x7f080093;
    public static final int chain = 0x7f080094;
    public static final int chains = 0x7f080095;
    public static final int check = 0x7f080096;
    /**
     * check_list and check_loading are both blank finals and receive 0x7f080097 and 0x7f080098,
     * between check (0x7f080096) and checkbox (0x7f080099). All 44 blank finals are set in one
     * static block. Java's definite-assignment rules make it a compile error to declare one here
     * without assigning it there, or to assign it twice.
     */
    public static final int check_list;
    public static final int check_loading;
    public static final int checkbox = 0x7f080099;
    public static final int checked = 0x7f08009a;
    public static final int chip = 0x7f08009b;
    public static final int chip1 = 0x7f08009c;
    public static final int chip2 = 0x7f08009d;
    public static final int chip3 = 0x7f08009e;
    public static final int chip_group = 0x7f08009f;
    public static final int chronometer = 0x7f0800a0;
    public static final int clear_text = 0x7f0800a1;
    public static final int clip_horizontal = 0x7f0800a2;
    public static final int clip_vertical = 0x7f0800a3;
    public static final int collapseActionView = 0x7f0800a4;
    /**
     * com_title gets 0x7f0800a5, the slot between collapseActionView and compatible. Like every
     * blank final it holds 0 until the static block runs. Nothing inside this class reads it
     * earlier, and a read from outside waits for class initialization to finish, so outside
     * readers see the assigned value.
     */
    public static final int com_title;
    public static final int compatible = 0x7f0800a6;
    /**
     * completeProgressBar is given 0x7f0800a7, between compatible (0x7f0800a6) and confirm_button
     * (0x7f0800a8). It is not a compile-time constant, so code that branches on it has to compare
     * with if/else rather than use it as a case label.
     */
    public static final int completeProgressBar;
    public static final int confirm_button = 0x7f0800a8;
    public static final int confirm_ima_show = 0x7f0800a9;
    public static final int confirm_loan = 0x7f0800aa;
    public static final int confirm_loan_account = 0x7f0800ab;
    public static final int confirm_loan_company = 0x7f0800ac;
    public static final int confirm_repay_loan = 0x7f0800ad;
    public static final int confirm_step = 0x7f0800ae;
    public static final int confirm_title = 0x7f0800af;
    public static final int constrain = 0x7f0800b0;
    public static final int container = 0x7f0800b1;
    public static final int content = 0x7f0800b2;
    public static final int contentPanel = 0x7f0800b3;
    public static final int content_area = 0x7f0800b4;
    public static final int content_container = 0x7f0800b5;
    public static final int content_privacy = 0x7f0800b6;
    public static final int contract_us = 0x7f0800b7;
    public static final int controls_shadow = 0x7f0800b8;
    public static final int controls_wrapper = 0x7f0800b9;
    public static final int coordinator = 0x7f0800ba;
    public static final int cos = 0x7f0800bb;
    public static final int crash_content = 0x7f0800bc;
    public static final int crash_title = 0x7f0800bd;
    public static final int credit_ima = 0x7f0800be;
    /**
     * credit_load_text takes 0x7f0800bf, one below credit_loan (0x7f0800c0). The names are close,
     * and the compiler accepts either where an int is wanted. Picking the wrong one shows up only
     * as a different value at run time.
     */
    public static final int credit_load_text;
    public static final int credit_loan = 0x7f0800c0;
    public static final int credit_ok = 0x7f0800c1;
    public static final int credit_report = 0x7f0800c2;
    public static final int credit_scan = 0x7f0800c3;
    public static final int credit_tip = 0x7f0800c4;
    public static final int custom = 0x7f0800c5;
    public static final int customPanel = 0x7f0800c6;
    public static final int cut = 0x7f0800c7;
    public static final int cy_credit = 0x7f0800c8;
    public static final int daily_interest_loan = 0x7f0800c9;
    public static final int daily_interest_loan_show = 0x7f0800ca;
    public static final int date_picker_actions = 0x7f0800cb;
    public static final int day = 0x7f0800cc;
    public static final int decelerate = 0x7f0800cd;
    public static final int decelerateAndComplete = 0x7f0800ce;
    public static final int decor_content_parent = 0x7f0800cf;
    public static final int default_activity_button = 0x7f0800d0;
    public static final int deltaRelative = 0x7f0800d1;
    public static final int demand_dia_image = 0x7f0800d2;
    public static final int design_bottom_sheet = 0x7f0800d3;
    public static final int design_menu_item_action_area = 0x7f0800d4;
    public static final int design_menu_item_action_area_stub = 0x7f0800d5;
    public static final int design_menu_item_text = 0x7f0800d6;
    public static final int design_navigation_view = 0x7f0800d7;
    public static final int dialog_button = 0x7f0800d8;
    public static final int dialog_tips1 = 0x7f0800d9;
    public static final int dialog_tips2 = 0x7f0800da;
    public static final int dialog_tips3 = 0x7f0800db;
    public static final int dialog_tips4 = 0x7f0800dc;
    public static final int dialog_title = 0x7f0800dd;
    public static final int dialog_title_two = 0x7f0800de;
    public static final int dimensions = 0x7f0800df;
    public static final int direct = 0x7f0800e0;
    public static final int disableHome = 0x7f0800e1;
    public static final int disablePostScroll = 0x7f0800e2;
    public static final int disableScroll = 0x7f0800e3;
    public static final int divide_top = 0x7f0800e4;
    public static final int division = 0x7f0800e5;
    /**
     * download is set to 0x7f0800e6 in the static block, filling the gap between division
     * (0x7f0800e5) and dragDown (0x7f0800e7). It sorts before dragDown because the names first
     * differ at 'o' versus 'r', so the capital 'D' later in dragDown plays no part.
     */
    public static final int download;
    public static final int dragDown = 0x7f0800e7;
    public static final int dragEnd = 0x7f0800e8;
    public static final int dragLeft = 0x7f0800e9;
    public static final int dragRight = 0x7f0800ea;
    public static final int dragStart = 0x7f0800eb;
    public static final int dragUp = 0x7f0800ec;
    public static final int drawer_exit = 0x7f0800ed;
    public static final int drawer_feedback_btn = 0x7f0800ee;
    public static final int drawer_feedback_ima = 0x7f0800ef;
    public static final int drawer_myloan_btn = 0x7f0800f0;
    public static final int drawer_myloan_ima = 0x7f0800f1;
    public static final int drawer_no_loans_btn = 0x7f0800f2;
    public static final int drawer_phone = 0x7f0800f3;
    public static final int drawer_titleIma = 0x7f0800f4;
    public static final int drawer_unsubscribe_btn = 0x7f0800f5;
    public static final int drawer_unsubscribe_ima = 0x7f0800f6;
    public static final int dropdown_menu = 0x7f0800f7;
    public static final int easeIn = 0x7f0800f8;
    public static final int easeInOut = 0x7f0800f9;
    public static final int easeOut = 0x7f0800fa;
    public static final int edit_query = 0x7f0800fb;
    public static final int end = 0x7f0800fc;
    public static final int end_padder = 0x7f0800fd;
    public static final int enterAlways = 0x7f0800fe;
    public static final int enterAlwaysCollapsed = 0x7f0800ff;
    public static final int estimate = 0x7f080100;
    public static final int exitUntilCollapsed = 0x7f080101;
    public static final int exit_privacy = 0x7f080102;
    public static final int expand_activities_button = 0x7f080103;
    public static final int expanded_menu = 0x7f080104;
    public static final int fade = 0x7f080105;
    /**
     * From feedback_box to feedback_image_mini_3, nine blank finals in a row take 0x7f080106
     * through 0x7f08010e. feedback_success then keeps an inline 0x7f08010f, and
     * feedback_text_length goes back to the static block for 0x7f080110. Inline versus block
     * initialization changes no value; it only decides whether the field is a compile-time
     * constant.
     */
    public static final int feedback_box;
    public static final int feedback_commit;
    public static final int feedback_complete;
    /**
     * The _mini_ names sort after all three plain feedback_image_ names because the digits '1' to
     * '3' are below 'm'. That gives 0x7f080109 to 0x7f08010b for the plain ones and 0x7f08010c to
     * 0x7f08010e for the mini ones, rather than pairing each with its mini counterpart.
     */
    public static final int feedback_image_1;
    public static final int feedback_image_2;
    public static final int feedback_image_3;
    public static final int feedback_image_mini_1;
    public static final int feedback_image_mini_2;
    public static final int feedback_image_mini_3;
    public static final int feedback_success = 0x7f08010f;
    public static final int feedback_text_length;
    public static final int feedback_title = 0x7f080111;
    public static final int feedback_view = 0x7f080112;
    public static final int fen_xian = 0x7f080113;
    public static final int fill = 0x7f080114;
    public static final int fillCenter = 0x7f080115;
    public static final int fillEnd = 0x7f080116;
    public static final int fillStart = 0x7f080117;
    public static final int fill_horizontal = 0x7f080118;
    public static final int fill_vertical = 0x7f080119;
    public static final int filled = 0x7f08011a;
    public static final int final_text = 0x7f08011b;
    public static final int fire = 0x7f08011c;
    public static final int fire_content = 0x7f08011d;
    public static final int first_image = 0x7f08011e;
    public static final int fitCenter = 0x7f08011f;
    public static final int fitEnd = 0x7f080120;
    public static final int fitStart = 0x7f080121;
    public static final int fitToContents = 0x7f080122;
    public static final int five_part = 0x7f080123;
    public static final int fixed = 0x7f080124;
    public static final int flag = 0x7f080125;
    public static final int flip = 0x7f080126;
    public static final int floating = 0x7f080127;
    public static final int folder_list = 0x7f080128;
    public static final int forever = 0x7f080129;
    public static final int four_part = 0x7f08012a;
    public static final int four_tips_title = 0x7f08012b;
    public static final int four_tips_title_image = 0x7f08012c;
    public static final int four_title_image = 0x7f08012d;
    public static final int frag_demand_dialog = 0x7f08012e;
    public static final int fragment_container_view_tag = 0x7f08012f;
    public static final int front = 0x7f080130;
    public static final int gap_four = 0x7f080131;
    public static final int gap_one = 0x7f080132;
    public static final int gap_three = 0x7f080133;
    public static final int gap_two = 0x7f080134;
    public static final int ghost_view = 0x7f080135;
    public static final int ghost_view_holder = 0x7f080136;
    public static final int glide_custom_view_target_tag = 0x7f080137;
    public static final int gone = 0x7f080138;
    public static final int graph = 0x7f080139;
    public static final int graph_wrap = 0x7f08013a;
    public static final int group_divider = 0x7f08013b;
    public static final int groups = 0x7f08013c;
    public static final int gty_tip = 0x7f08013d;
    public static final int head_bg_divide = 0x7f08013e;
    public static final int head_profile = 0x7f08013f;
    public static final int header_content = 0x7f080140;
    public static final int hideable = 0x7f080141;
    public static final int hig_loan = 0x7f080142;
    public static final int high_quota = 0x7f080143;
    public static final int highest_dateline = 0x7f080144;
    public static final int highest_quota_money = 0x7f080145;
    public static final int highest_time = 0x7f080146;
    public static final int home = 0x7f080147;
    public static final int homeAsUp = 0x7f080148;
    public static final int homepaeImage = 0x7f080149;
    public static final int homepageProgressBar = 0x7f08014a;
    /**
     * homepage_Less_than_1w comes before the homepage_between names because capital 'L' (0x4c) is
     * below every lowercase letter. The between names then order as 10w_20w, 1w_5w, 5w_10w: after
     * "between1" the next characters are '0' versus 'w', and '0' is lower. Their values,
     * 0x7f08014b to 0x7f08014e, therefore do not rise with the numbers in the names.
     */
    public static final int homepage_Less_than_1w = 0x7f08014b;
    public static final int homepage_between10w_20w = 0x7f08014c;
    public static final int homepage_between1w_5w = 0x7f08014d;
    public static final int homepage_between5w_10w = 0x7f08014e;
    public static final int homepage_cancel = 0x7f08014f;
    public static final int homepage_dialog_cancel = 0x7f080150;
    public static final int homepage_high_title = 0x7f080151;
    public static final int homepage_loan_list = 0x7f080152;
    public static final int homepage_need = 0x7f080153;
    public static final int homepage_ok = 0x7f080154;
    public static final int homepage_title = 0x7f080155;
    public static final int homepage_title_hide = 0x7f080156;
    public static final int homepage_two_title = 0x7f080157;
    public static final int honorRequest = 0x7f080158;
    public static final int hour = 0x7f080159;
    public static final int iamge = 0x7f08015a;
    public static final int ib_delete = 0x7f08015b;
    public static final int icon = 0x7f08015c;
    public static final int icon_group = 0x7f08015d;
    public static final int id_by_sticky_item = 0x7f08015e;
    public static final int id_recycler = 0x7f08015f;
    public static final int ifRoom = 0x7f080160;
    public static final int ignore = 0x7f080161;
    public static final int ignoreRequest = 0x7f080162;
    public static final int image = 0x7f080163;
    public static final int image_bottom1 = 0x7f080164;
    public static final int image_bottom2 = 0x7f080165;
    public static final int image_flash = 0x7f080166;
    public static final int image_preview = 0x7f080167;
    public static final int image_switch = 0x7f080168;
    public static final int image_view_crop = 0x7f080169;
    public static final int image_view_logo = 0x7f08016a;
    public static final int image_view_state_aspect_ratio = 0x7f08016b;
    public static final int image_view_state_rotate = 0x7f08016c;
    public static final int image_view_state_scale = 0x7f08016d;
    public static final int info = 0x7f08016e;
    public static final int invisible = 0x7f08016f;
    public static final int italic = 0x7f080170;
    public static final int item_homepage = 0x7f080171;
    public static final int item_loan = 0x7f080172;
    public static final int item_mine = 0x7f080173;
    public static final int item_touch_helper_previous_elevation = 0x7f080174;
    /**
     * ivArrow (0x7f080175) sorts before iv_arrow (0x7f080179) because 'A' is below '_', and
     * ivImage, ivPicture and ivPlay fall between the two. The names differ only in case and an
     * underscore, yet the fields and their values are unrelated.
     */
    public static final int ivArrow = 0x7f080175;
    public static final int ivImage = 0x7f080176;
    public static final int ivPicture = 0x7f080177;
    public static final int ivPlay = 0x7f080178;
    public static final int iv_arrow = 0x7f080179;
    /**
     * iv_back is a blank final set to 0x7f08017a. From here blank finals and inline fields
     * interleave. 0x7f08017a is set in the block, 0x7f08017b inline (iv_dot), 0x7f08017c in the
     * block, 0x7f08017d and 0x7f08017e inline, and 0x7f08017f and 0x7f080180 in the block.
     */
    public static final int iv_back;
    public static final int iv_dot = 0x7f08017b;
    public static final int iv_getVerification;
    public static final int iv_photo = 0x7f08017d;
    public static final int iv_play = 0x7f08017e;
    /**
     * iv_user and iv_verifacation receive the adjacent values 0x7f08017f and 0x7f080180 in the
     * static block. iv_video keeps 0x7f080181 inline right after them.
     */
    public static final int iv_user;
    public static final int iv_verifacation;
    public static final int iv_video = 0x7f080181;
    public static final int jumpToEnd = 0x7f080182;
    public static final int jumpToStart = 0x7f080183;
    public static final int labeled = 0x7f080184;
    public static final int largeLabel = 0x7f080185;
    public static final int layout = 0x7f080186;
    public static final int layout_aspect_ratio = 0x7f080187;
    public static final int layout_rotate_wheel = 0x7f080188;
    public static final int layout_scale_wheel = 0x7f080189;
    public static final int layout_title = 0x7f08018a;
    /**
     * lead_viewPager gets 0x7f08018b, between layout_title and left. It is a separate field from
     * viewPager (0x7f08035d), which is also a blank final, far below in name order.
     */
    public static final int lead_viewPager;
    public static final int left = 0x7f08018c;
    public static final int left_back = 0x7f08018d;
    public static final int line1 = 0x7f08018e;
    public static final int line3 = 0x7f08018f;
    public static final int line_from_1_to_2 = 0x7f080190;
    public static final int line_from_2_to_3 = 0x7f080191;
    public static final int linear = 0x7f080192;
    public static final int listMode = 0x7f080193;
    public static final int list_header_title = 0x7f080194;
    public static final int list_item = 0x7f080195;
    public static final int list_subject_imag = 0x7f080196;
    public static final int list_subject_image = 0x7f080197;
    public static final int ll = 0x7f080198;
    public static final int ll1 = 0x7f080199;
    public static final int ll2 = 0x7f08019a;
    public static final int ll3 = 0x7f08019b;
    public static final int ll_btn_bottom = 0x7f08019c;
    public static final int ll_more_loading = 0x7f08019d;
    public static final int load_bg = 0x7f08019e;
    public static final int load_percent = 0x7f08019f;
    public static final int loading = 0x7f0801a0;
    public static final int loading_cancel = 0x7f0801a1;
    public static final int loading_content = 0x7f0801a2;
    public static final int loanProgressBar = 0x7f0801a3;
    public static final int loan_digital = 0x7f0801a4;
    public static final int loan_loan_list = 0x7f0801a5;
    public static final int loan_name = 0x7f0801a6;
    public static final int loan_name_status = 0x7f0801a7;
    public static final int loan_show = 0x7f0801a8;
    public static final int loan_status_one = 0x7f0801a9;
    public static final int loan_status_three = 0x7f0801aa;
    public static final int loan_status_two = 0x7f0801ab;
    public static final int loan_sum = 0x7f0801ac;
    public static final int loan_sum_show = 0x7f0801ad;
    public static final int loan_time = 0x7f0801ae;
    public static final int loan_title = 0x7f0801af;
    /**
     * loandemand_between_one_two and loandemand_between_two_three take 0x7f0801b0 and 0x7f0801b1,
     * right after loan_title (0x7f0801af). Every "loan_" name sorts before every "loandemand" name
     * because '_' (0x5f) is below 'd' (0x64).
     */
    public static final int loandemand_between_one_two;
    public static final int loandemand_between_two_three;
    public static final int loandemand_commit_step1 = 0x7f0801b2;
    public static final int loandemand_commit_step2 = 0x7f0801b3;
    public static final int loandemand_commit_step3 = 0x7f0801b4;
    public static final int loandemand_commit_success = 0x7f0801b5;
    public static final int loandemand_fill_in_id_number = 0x7f0801b6;
    public static final int loandemand_fill_in_name = 0x7f0801b7;
    public static final int loandemand_real_name = 0x7f0801b8;
    public static final int loandemand_step2_detailed_address = 0x7f0801b9;
    public static final int loandemand_step2_identity_type = 0x7f0801ba;
    public static final int loandemand_step2_monthly_income = 0x7f0801bb;
    public static final int loandemand_step2_region = 0x7f0801bc;
    /**
     * From loandemand_step_mount to loginProgressBar only loandemand_step_one (0x7f0801be) is
     * initialized inline. The other eight, login and loginProgressBar included, are set in the
     * static block to 0x7f0801bd and to 0x7f0801bf through 0x7f0801c5.
     */
    public static final int loandemand_step_mount;
    /**
     * The step names sort as words, so one, three and two come in that order and the _mount
     * variants follow their stems. The step values therefore do not climb in the order the words
     * count.
     */
    public static final int loandemand_step_one = 0x7f0801be;
    public static final int loandemand_step_three;
    public static final int loandemand_step_three_mount;
    public static final int loandemand_step_two;
    public static final int loandemand_step_two_mount;
    public static final int loandemand_title;
    public static final int login;
    public static final int loginProgressBar;
    public static final int login_content = 0x7f0801c6;
    public static final int logo = 0x7f0801c7;
    public static final int logo_name = 0x7f0801c8;
    public static final int longImg = 0x7f0801c9;
    public static final int mAction = 0x7f0801ca;
    public static final int masked = 0x7f0801cb;
    public static final int media_actions = 0x7f0801cc;
    public static final int menu_crop = 0x7f0801cd;
    public static final int menu_loader = 0x7f0801ce;
    public static final int message = 0x7f0801cf;
    public static final int middle = 0x7f0801d0;
    public static final int min = 0x7f0801d1;
    public static final int mine_drawer_dialog_cancel = 0x7f0801d2;
    public static final int mine_drawer_dialog_ok = 0x7f0801d3;
    public static final int mine_ima = 0x7f0801d4;
    public static final int mine_loan_list = 0x7f0801d5;
    public static final int mine_text = 0x7f0801d6;
    public static final int mine_title = 0x7f0801d7;
    public static final int mini = 0x7f0801d8;
    public static final int mixed = 0x7f0801d9;
    public static final int mode_bar = 0x7f0801da;
    public static final int mode_nonbar = 0x7f0801db;
    public static final int money_monthly = 0x7f0801dc;
    public static final int money_sum = 0x7f0801dd;
    public static final int money_sum_high = 0x7f0801de;
    public static final int month = 0x7f0801df;
    public static final int month_grid = 0x7f0801e0;
    public static final int month_navigation_bar = 0x7f0801e1;
    public static final int month_navigation_fragment_toggle = 0x7f0801e2;
    public static final int month_navigation_next = 0x7f0801e3;
    public static final int month_navigation_previous = 0x7f0801e4;
    public static final int month_title = 0x7f0801e5;
    public static final int monthly_Interest_Rate = 0x7f0801e6;
    public static final int motion_base = 0x7f0801e7;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0801e8;
    public static final int mtrl_calendar_days_of_week = 0x7f0801e9;
    public static final int mtrl_calendar_frame = 0x7f0801ea;
    public static final int mtrl_calendar_main_pane = 0x7f0801eb;
    public static final int mtrl_calendar_months = 0x7f0801ec;
    public static final int mtrl_calendar_selection_frame = 0x7f0801ed;
    public static final int mtrl_calendar_text_input_frame = 0x7f0801ee;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0801ef;
    public static final int mtrl_card_checked_layer_id = 0x7f0801f0;
    public static final int mtrl_child_content_container = 0x7f0801f1;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0801f2;
    public static final int mtrl_motion_snapshot_view = 0x7f0801f3;
    public static final int mtrl_picker_fullscreen = 0x7f0801f4;
    public static final int mtrl_picker_header = 0x7f0801f5;
    public static final int mtrl_picker_header_selection_text = 0x7f0801f6;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0801f7;
    public static final int mtrl_picker_header_toggle = 0x7f0801f8;
    public static final int mtrl_picker_text_input_date = 0x7f0801f9;
    public static final int mtrl_picker_text_input_range_end = 0x7f0801fa;
    public static final int mtrl_picker_text_input_range_start = 0x7f0801fb;
    public static final int mtrl_picker_title_text = 0x7f0801fc;
    public static final int multiply = 0x7f0801fd;
    public static final int musicSeekBar = 0x7f0801fe;
    public static final int my_head_bg = 0x7f0801ff;
    public static final int my_phone_num = 0x7f080200;
    public static final int myloan_view = 0x7f080201;
    public static final int navigation_header_container = 0x7f080202;
    public static final int never = 0x7f080203;
    public static final int noScroll = 0x7f080204;
    public static final int no_data = 0x7f080205;
    public static final int no_data_image = 0x7f080206;
    public static final int none = 0x7f080207;
    public static final int normal = 0x7f080208;
    public static final int notification_background = 0x7f080209;
    public static final int notification_main_column = 0x7f08020a;
    public static final int notification_main_column_container = 0x7f08020b;
    public static final int off = 0x7f08020c;
    public static final int ok = 0x7f08020d;
    public static final int on = 0x7f08020e;
    public static final int one_ima = 0x7f08020f;
    public static final int one_ry = 0x7f080210;
    public static final int options1 = 0x7f080211;
    public static final int options2 = 0x7f080212;
    public static final int options3 = 0x7f080213;
    public static final int optionspicker = 0x7f080214;
    public static final int outline = 0x7f080215;
    public static final int outmost_container = 0x7f080216;
    public static final int oval = 0x7f080217;
    public static final int packed = 0x7f080218;
    public static final int pageTv = 0x7f080219;
    public static final int pageTv1 = 0x7f08021a;
    public static final int parallax = 0x7f08021b;
    public static final int parent = 0x7f08021c;
    public static final int parentPanel = 0x7f08021d;
    public static final int parentRelative = 0x7f08021e;
    public static final int parent_matrix = 0x7f08021f;
    public static final int password_toggle = 0x7f080220;
    public static final int path = 0x7f080221;
    public static final int pathRelative = 0x7f080222;
    public static final int pb_progress = 0x7f080223;
    public static final int pdfView = 0x7f080224;
    public static final int peekHeight = 0x7f080225;
    public static final int percent = 0x7f080226;
    public static final int performance = 0x7f080227;
    public static final int phone_info = 0x7f080228;
    public static final int pictureLeftBack = 0x7f080229;
    public static final int picture_id_preview = 0x7f08022a;
    public static final int picture_recycler = 0x7f08022b;
    public static final int picture_right = 0x7f08022c;
    public static final int picture_select = 0x7f08022d;
    public static final int picture_title = 0x7f08022e;
    public static final int picture_tv_cancel = 0x7f08022f;
    public static final int picture_tv_ok = 0x7f080230;
    public static final int picture_tv_photo = 0x7f080231;
    public static final int picture_tv_video = 0x7f080232;
    public static final int pin = 0x7f080233;
    public static final int position = 0x7f080234;
    public static final int postLayout = 0x7f080235;
    public static final int preview_image = 0x7f080236;
    public static final int preview_pager = 0x7f080237;
    /**
     * privacy_ima and privacy_text are blank finals given 0x7f080238 and 0x7f080239, between
     * preview_pager (0x7f080237) and product_ima (0x7f08023a).
     */
    public static final int privacy_ima;
    public static final int privacy_text;
    public static final int product_ima = 0x7f08023a;
    public static final int progress_circular = 0x7f08023b;
    public static final int progress_horizontal = 0x7f08023c;
    public static final int radio = 0x7f08023d;
    public static final int ratio = 0x7f08023e;
    public static final int recom = 0x7f08023f;
    public static final int rectangle = 0x7f080240;
    public static final int rectangles = 0x7f080241;
    public static final int refresh = 0x7f080242;
    public static final int repay_amount = 0x7f080243;
    public static final int repay_commit = 0x7f080244;
    public static final int repay_complete_icon = 0x7f080245;
    public static final int repay_date = 0x7f080246;
    public static final int repayment_detail_list = 0x7f080247;
    public static final int reverseSawtooth = 0x7f080248;
    public static final int right = 0x7f080249;
    public static final int right_confirm = 0x7f08024a;
    public static final int right_confirm_used = 0x7f08024b;
    public static final int right_icon = 0x7f08024c;
    public static final int right_now = 0x7f08024d;
    public static final int right_side = 0x7f08024e;
    /**
     * ripple_view receives 0x7f08024f in the static block. It sits between right_side (0x7f08024e)
     * and rlAlbum (0x7f080250) because 'i' is below 'l'.
     */
    public static final int ripple_view;
    public static final int rlAlbum = 0x7f080250;
    public static final int rlSeekBar = 0x7f080251;
    public static final int rootView = 0x7f080252;
    public static final int rootViewBg = 0x7f080253;
    public static final int rotate_scroll_wheel = 0x7f080254;
    public static final int rounded = 0x7f080255;
    public static final int row_index_key = 0x7f080256;
    public static final int rv_gallery = 0x7f080257;
    public static final int rv_topbar = 0x7f080258;
    public static final int save_non_transition_alpha = 0x7f080259;
    public static final int save_overlay_view = 0x7f08025a;
    public static final int sawtooth = 0x7f08025b;
    public static final int sb_progress = 0x7f08025c;
    public static final int scale = 0x7f08025d;
    public static final int scale_scroll_wheel = 0x7f08025e;
    public static final int screen = 0x7f08025f;
    public static final int scroll = 0x7f080260;
    public static final int scrollIndicatorDown = 0x7f080261;
    public static final int scrollIndicatorUp = 0x7f080262;
    public static final int scrollView = 0x7f080263;
    public static final int scrollable = 0x7f080264;
    public static final int search_badge = 0x7f080265;
    public static final int search_bar = 0x7f080266;
    public static final int search_button = 0x7f080267;
    public static final int search_close_btn = 0x7f080268;
    public static final int search_edit_frame = 0x7f080269;
    public static final int search_go_btn = 0x7f08026a;
    public static final int search_mag_icon = 0x7f08026b;
    public static final int search_plate = 0x7f08026c;
    public static final int search_src_text = 0x7f08026d;
    public static final int search_voice_btn = 0x7f08026e;
    public static final int second = 0x7f08026f;
    public static final int second_bg = 0x7f080270;
    public static final int see_date = 0x7f080271;
    public static final int see_detail = 0x7f080272;
    public static final int seekbar = 0x7f080273;
    public static final int select_bar_layout = 0x7f080274;
    public static final int select_dialog_listview = 0x7f080275;
    public static final int selected = 0x7f080276;
    public static final int setting_about_title = 0x7f080277;
    /**
     * The four setting_ blank finals alternate with inline fields. In value order they run
     * setting_about_title 0x7f080277, about_us 0x7f080278, cache 0x7f080279, chache_show
     * 0x7f08027a, crow 0x7f08027b, list 0x7f08027c, sign_out 0x7f08027d, title 0x7f08027e.
     * setting_cache and setting_chache_show are two distinct fields.
     */
    public static final int setting_about_us;
    public static final int setting_cache = 0x7f080279;
    public static final int setting_chache_show;
    public static final int setting_crow = 0x7f08027b;
    public static final int setting_list;
    public static final int setting_sign_out;
    public static final int setting_title = 0x7f08027e;
    public static final int shortcut = 0x7f08027f;
    public static final int shouye = 0x7f080280;
    public static final int showCustom = 0x7f080281;
    public static final int showHome = 0x7f080282;
    public static final int showTitle = 0x7f080283;
    public static final int show_area = 0x7f080284;
    public static final int show_data = 0x7f080285;
    public static final int show_title = 0x7f080286;
    public static final int sin = 0x7f080287;
    public static final int single_click_tag_last_single_click_millis = 0x7f080288;
    public static final int skipCollapsed = 0x7f080289;
    public static final int slide = 0x7f08028a;
    public static final int smallLabel = 0x7f08028b;
    public static final int snackbar_action = 0x7f08028c;
    public static final int snackbar_text = 0x7f08028d;
    public static final int snap = 0x7f08028e;
    public static final int snapMargins = 0x7f08028f;
    public static final int social_security_payment_beyond_6 = 0x7f080290;
    public static final int social_security_payment_group = 0x7f080291;
    public static final int social_security_payment_less_6 = 0x7f080292;
    public static final int social_security_payment_no = 0x7f080293;
    public static final int spacer = 0x7f080294;
    public static final int special_effects_controller_view_tag = 0x7f080295;
    public static final int spline = 0x7f080296;
    public static final int split_action_bar = 0x7f080297;
    public static final int spread = 0x7f080298;
    public static final int spread_inside = 0x7f080299;
    public static final int square = 0x7f08029a;
    public static final int src_atop = 0x7f08029b;
    public static final int src_in = 0x7f08029c;
    public static final int src_over = 0x7f08029d;
    public static final int standard = 0x7f08029e;
    public static final int start = 0x7f08029f;
    public static final int startHorizontal = 0x7f0802a0;
    public static final int startVertical = 0x7f0802a1;
    public static final int start_show = 0x7f0802a2;
    public static final int state_aspect_ratio = 0x7f0802a3;
    public static final int state_rotate = 0x7f0802a4;
    public static final int state_scale = 0x7f0802a5;
    public static final int staticLayout = 0x7f0802a6;
    public static final int staticPostLayout = 0x7f0802a7;
    public static final int statusHide = 0x7f0802a8;
    public static final int statusShow = 0x7f0802a9;
    public static final int status_bar_latest_event_content = 0x7f0802aa;
    public static final int status_height = 0x7f0802ab;
    public static final int status_right_confirm = 0x7f0802ac;
    public static final int status_tips_1 = 0x7f0802ad;
    public static final int status_tips_2 = 0x7f0802ae;
    public static final int status_tips_3 = 0x7f0802af;
    /**
     * stb_now and stb_skip take 0x7f0802b0 and 0x7f0802b1 from the static block. They fall after
     * status_tips_3 because 'a' is below 'b', and before the step3_ names because 'b' is below
     * 'e'.
     */
    public static final int stb_now;
    public static final int stb_skip;
    /**
     * The step3_ fields occupy 43 consecutive values, 0x7f0802b2 to 0x7f0802dc, all initialized
     * inline. Within the run, grouping follows the spelling of the name, not the topic a prefix
     * suggests.
     */
    public static final int step3_accumulation_fund = 0x7f0802b2;
    public static final int step3_bottom_tips = 0x7f0802b3;
    public static final int step3_car_can_mortgage = 0x7f0802b4;
    public static final int step3_car_loan = 0x7f0802b5;
    public static final int step3_car_loan_group = 0x7f0802b6;
    public static final int step3_car_loan_have = 0x7f0802b7;
    public static final int step3_car_loan_no = 0x7f0802b8;
    public static final int step3_car_no_mortgage = 0x7f0802b9;
    public static final int step3_car_property = 0x7f0802ba;
    public static final int step3_car_property_group = 0x7f0802bb;
    public static final int step3_car_property_no = 0x7f0802bc;
    public static final int step3_house_can_mortgage = 0x7f0802bd;
    public static final int step3_house_loan = 0x7f0802be;
    public static final int step3_house_loan_group = 0x7f0802bf;
    public static final int step3_house_loan_have = 0x7f0802c0;
    public static final int step3_house_loan_no = 0x7f0802c1;
    public static final int step3_house_no_mortgage = 0x7f0802c2;
    public static final int step3_house_property = 0x7f0802c3;
    public static final int step3_house_property_group = 0x7f0802c4;
    public static final int step3_house_property_no = 0x7f0802c5;
    public static final int step3_insurance_policy = 0x7f0802c6;
    public static final int step3_insurance_policy_beyond1 = 0x7f0802c7;
    public static final int step3_insurance_policy_less1 = 0x7f0802c8;
    public static final int step3_insurance_policy_no = 0x7f0802c9;
    public static final int step3_loan_information = 0x7f0802ca;
    public static final int step3_micro_credit = 0x7f0802cb;
    public static final int step3_micro_credit_group = 0x7f0802cc;
    public static final int step3_micro_credit_have = 0x7f0802cd;
    public static final int step3_micro_credit_no = 0x7f0802ce;
    public static final int step3_sesame_score = 0x7f0802cf;
    /**
     * The seven step3_sesame_score_ variants take 0x7f0802d0 to 0x7f0802d6 in string order:
     * between_600_650, between_650_700, beyond700, group, less600, no, second_group. So _group
     * lands in the middle at 0x7f0802d3, not at either end.
     */
    public static final int step3_sesame_score_between_600_650 = 0x7f0802d0;
    public static final int step3_sesame_score_between_650_700 = 0x7f0802d1;
    public static final int step3_sesame_score_beyond700 = 0x7f0802d2;
    public static final int step3_sesame_score_group = 0x7f0802d3;
    public static final int step3_sesame_score_less600 = 0x7f0802d4;
    public static final int step3_sesame_score_no = 0x7f0802d5;
    public static final int step3_sesame_score_second_group = 0x7f0802d6;
    public static final int step3_social_security_payment = 0x7f0802d7;
    /**
     * step3_step3_insurance_policy_group sorts by its full name. It gets 0x7f0802d8, after
     * step3_social_security_payment, not beside step3_insurance_policy and its three siblings at
     * 0x7f0802c6 to 0x7f0802c9.
     */
    public static final int step3_step3_insurance_policy_group = 0x7f0802d8;
    public static final int step3_use_borrow = 0x7f0802d9;
    public static final int step3_use_borrow_group = 0x7f0802da;
    public static final int step3_use_borrow_have = 0x7f0802db;
    public static final int step3_use_borrow_no = 0x7f0802dc;
    public static final int step_complete = 0x7f0802dd;
    public static final int stop = 0x7f0802de;
    public static final int stretch = 0x7f0802df;
    public static final int subTitle = 0x7f0802e0;
    public static final int submenuarrow = 0x7f0802e1;
    public static final int submit_area = 0x7f0802e2;
    public static final int sum_step = 0x7f0802e3;
    public static final int tabMode = 0x7f0802e4;
    public static final int tag_accessibility_actions = 0x7f0802e5;
    public static final int tag_accessibility_clickable_spans = 0x7f0802e6;
    public static final int tag_accessibility_heading = 0x7f0802e7;
    public static final int tag_accessibility_pane_title = 0x7f0802e8;
    public static final int tag_on_apply_window_listener = 0x7f0802e9;
    public static final int tag_on_receive_content_listener = 0x7f0802ea;
    public static final int tag_on_receive_content_mime_types = 0x7f0802eb;
    public static final int tag_screen_reader_focusable = 0x7f0802ec;
    public static final int tag_state_description = 0x7f0802ed;
    public static final int tag_transition_group = 0x7f0802ee;
    public static final int tag_unhandled_key_event_manager = 0x7f0802ef;
    public static final int tag_unhandled_key_listeners = 0x7f0802f0;
    public static final int tag_window_insets_animation_callback = 0x7f0802f1;
    public static final int term_of_loan = 0x7f0802f2;
    public static final int term_of_loan_show = 0x7f0802f3;
    public static final int test_checkbox_android_button_tint = 0x7f0802f4;
    public static final int test_checkbox_app_button_tint = 0x7f0802f5;
    public static final int test_radiobutton_android_button_tint = 0x7f0802f6;
    public static final int test_radiobutton_app_button_tint = 0x7f0802f7;
    public static final int text = 0x7f0802f8;
    public static final int text2 = 0x7f0802f9;
    public static final int textEnd = 0x7f0802fa;
    public static final int textSpacerNoButtons = 0x7f0802fb;
    public static final int textSpacerNoTitle = 0x7f0802fc;
    public static final int textStart = 0x7f0802fd;
    public static final int text_input_end_icon = 0x7f0802fe;
    public static final int text_input_start_icon = 0x7f0802ff;
    public static final int text_view_crop = 0x7f080300;
    public static final int text_view_rotate = 0x7f080301;
    public static final int text_view_scale = 0x7f080302;
    public static final int textinput_counter = 0x7f080303;
    public static final int textinput_error = 0x7f080304;
    public static final int textinput_helper_text = 0x7f080305;
    public static final int textinput_placeholder = 0x7f080306;
    public static final int textinput_prefix_text = 0x7f080307;
    public static final int textinput_suffix_text = 0x7f080308;
    public static final int three_part = 0x7f080309;
    public static final int time = 0x7f08030a;
    public static final int timepicker = 0x7f08030b;
    public static final int tip_ima = 0x7f08030c;
    public static final int tip_one = 0x7f08030d;
    public static final int tip_pf = 0x7f08030e;
    public static final int tip_privacy = 0x7f08030f;
    public static final int tip_three = 0x7f080310;
    public static final int tip_two = 0x7f080311;
    public static final int tips_icon = 0x7f080312;
    public static final int tips_title = 0x7f080313;
    public static final int tips_title_image = 0x7f080314;
    public static final int title = 0x7f080315;
    public static final int titleBar = 0x7f080316;
    public static final int titleDividerNoCustom = 0x7f080317;
    public static final int title_bottom_ima_tips = 0x7f080318;
    public static final int title_subject = 0x7f080319;
    public static final int title_template = 0x7f08031a;
    public static final int title_top = 0x7f08031b;
    public static final int toggle = 0x7f08031c;
    public static final int toolbar = 0x7f08031d;
    public static final int toolbar_title = 0x7f08031e;
    public static final int top = 0x7f08031f;
    public static final int topPanel = 0x7f080320;
    public static final int top_line = 0x7f080321;
    public static final int total_repayment = 0x7f080322;
    public static final int total_repayment_show = 0x7f080323;
    public static final int touch_outside = 0x7f080324;
    public static final int transitionToEnd = 0x7f080325;
    public static final int transitionToStart = 0x7f080326;
    public static final int transition_current_scene = 0x7f080327;
    public static final int transition_layout_save = 0x7f080328;
    public static final int transition_position = 0x7f080329;
    public static final int transition_scene_layoutid_cache = 0x7f08032a;
    public static final int transition_transform = 0x7f08032b;
    public static final int triangle = 0x7f08032c;
    public static final int tu = 0x7f08032d;
    public static final int tvCamera = 0x7f08032e;
    public static final int tvCheck = 0x7f08032f;
    public static final int tvTitle = 0x7f080330;
    public static final int tv_PlayPause = 0x7f080331;
    public static final int tv_Quit = 0x7f080332;
    public static final int tv_Stop = 0x7f080333;
    public static final int tv_confirm = 0x7f080334;
    public static final int tv_content = 0x7f080335;
    public static final int tv_duration = 0x7f080336;
    public static final int tv_empty = 0x7f080337;
    public static final int tv_folder_name = 0x7f080338;
    public static final int tv_gif = 0x7f080339;
    public static final int tv_isGif = 0x7f08033a;
    public static final int tv_long_chart = 0x7f08033b;
    public static final int tv_media_num = 0x7f08033c;
    public static final int tv_more_failed = 0x7f08033d;
    public static final int tv_musicStatus = 0x7f08033e;
    public static final int tv_musicTime = 0x7f08033f;
    public static final int tv_musicTotal = 0x7f080340;
    public static final int tv_no_more = 0x7f080341;
    public static final int tv_refresh_tip = 0x7f080342;
    public static final int tv_selected = 0x7f080343;
    public static final int tv_sign = 0x7f080344;
    public static final int tv_title = 0x7f080345;
    public static final int tv_xieyi = 0x7f080346;
    public static final int two_image = 0x7f080347;
    public static final int two_part = 0x7f080348;
    public static final int ucrop = 0x7f080349;
    public static final int ucrop_frame = 0x7f08034a;
    public static final int ucrop_photobox = 0x7f08034b;
    public static final int unchecked = 0x7f08034c;
    public static final int uniform = 0x7f08034d;
    public static final int unlabeled = 0x7f08034e;
    public static final int up = 0x7f08034f;
    public static final int useLogo = 0x7f080350;
    public static final int vertifyView = 0x7f080351;
    public static final int video = 0x7f080352;
    public static final int video_line = 0x7f080353;
    public static final int video_play_preview = 0x7f080354;
    public static final int video_view = 0x7f080355;
    public static final int view1 = 0x7f080356;
    public static final int view11 = 0x7f080357;
    public static final int view2 = 0x7f080358;
    public static final int view3 = 0x7f080359;
    public static final int view4 = 0x7f08035a;
    public static final int viewBorder = 0x7f08035b;
    public static final int viewClickMask = 0x7f08035c;
    /**
     * viewPager is a blank final set to 0x7f08035d. It sorts after viewClickMask because 'C' is
     * below 'P', and before view_bg because 'P' (0x50) is below '_' (0x5f).
     */
    public static final int viewPager;
    public static final int view_bg = 0x7f08035e;
    public static final int view_bottom = 0x7f08035f;
    public static final int view_count_tag = 0x7f080360;
    public static final int view_index_tag = 0x7f080361;
    public static final int view_offset_helper = 0x7f080362;
    public static final int view_overlay = 0x7f080363;
    public static final int view_tag = 0x7f080364;
    public static final int view_tree_lifecycle_owner = 0x7f080365;
    public static final int view_tree_saved_state_registry_owner = 0x7f080366;
    public static final int view_tree_view_model_store_owner = 0x7f080367;
    public static final int visible = 0x7f080368;
    public static final int visible_removing_fragment_view_tag = 0x7f080369;
    /**
     * webView is the last blank final, set to 0x7f08036a between
     * visible_removing_fragment_view_tag and web_title. Capital 'V' is below '_', so it precedes
     * web_title.
     */
    public static final int webView;
    public static final int web_title = 0x7f08036b;
    public static final int which_issue = 0x7f08036c;
    public static final int withText = 0x7f08036d;
    public static final int withinBounds = 0x7f08036e;
    public static final int wrap = 0x7f08036f;
    public static final int wrap_content = 0x7f080370;
    public static final int wrapper_controls = 0x7f080371;
    public static final int wrapper_reset_rotate = 0x7f080372;
    public static final int wrapper_rotate_by_angle = 0x7f080373;
    public static final int wrapper_states = 0x7f080374;
    public static final int year = 0x7f080375;
    /**
     * zero_corner_chip closes the range at 0x7f080376. With 887 fields starting at 0x7f080000,
     * that is exactly one value per field, confirming the range has no gaps. Every value is a
     * literal, so inserting a field in name order shifts no other field. A new field needs a value
     * not already taken, and the compiler does not report two fields sharing one.
     */
    public static final int zero_corner_chip = 0x7f080376;

    static {
        // Each assignment supplies a value the declarations above skip. 0x7f080004 is the only
        // number missing between CTRL and FUNCTION. Once all 44 are in place, 0x7f080000 to
        // 0x7f080376 is covered without gaps or repeats.
        DownloadProgressBar = 0x7f080004;
        bottomNaView = 0x7f080075;
        check_list = 0x7f080097;
        check_loading = 0x7f080098;
        com_title = 0x7f0800a5;
        completeProgressBar = 0x7f0800a7;
        credit_load_text = 0x7f0800bf;
        download = 0x7f0800e6;
        // The nine feedback_ assignments run 0x7f080106 to 0x7f08010e in step.
        // feedback_text_length then jumps to 0x7f080110 because 0x7f08010f belongs to
        // feedback_success, which is initialized inline.
        feedback_box = 0x7f080106;
        feedback_commit = 0x7f080107;
        feedback_complete = 0x7f080108;
        feedback_image_1 = 0x7f080109;
        feedback_image_2 = 0x7f08010a;
        feedback_image_3 = 0x7f08010b;
        feedback_image_mini_1 = 0x7f08010c;
        feedback_image_mini_2 = 0x7f08010d;
        feedback_image_mini_3 = 0x7f08010e;
        feedback_text_length = 0x7f080110;
        // The iv_ assignments leave 0x7f08017b, 0x7f08017d and 0x7f08017e unassigned here. Those
        // values are held inline by iv_dot, iv_photo and iv_play.
        iv_back = 0x7f08017a;
        iv_getVerification = 0x7f08017c;
        iv_user = 0x7f08017f;
        iv_verifacation = 0x7f080180;
        lead_viewPager = 0x7f08018b;
        // From loandemand_between_one_two on, values climb by one except for a single skip.
        // 0x7f0801be is held inline by loandemand_step_one, so loandemand_step_mount ends at
        // 0x7f0801bd and loandemand_step_three resumes at 0x7f0801bf.
        loandemand_between_one_two = 0x7f0801b0;
        loandemand_between_two_three = 0x7f0801b1;
        loandemand_step_mount = 0x7f0801bd;
        loandemand_step_three = 0x7f0801bf;
        loandemand_step_three_mount = 0x7f0801c0;
        loandemand_step_two = 0x7f0801c1;
        loandemand_step_two_mount = 0x7f0801c2;
        loandemand_title = 0x7f0801c3;
        login = 0x7f0801c4;
        loginProgressBar = 0x7f0801c5;
        privacy_ima = 0x7f080238;
        privacy_text = 0x7f080239;
        ripple_view = 0x7f08024f;
        // The setting_ assignments skip 0x7f080279 and 0x7f08027b, which belong to the inline
        // setting_cache and setting_crow. That is why about_us, chache_show, list and sign_out are
        // not four consecutive numbers.
        setting_about_us = 0x7f080278;
        setting_chache_show = 0x7f08027a;
        setting_list = 0x7f08027c;
        setting_sign_out = 0x7f08027d;
        stb_now = 0x7f0802b0;
        stb_skip = 0x7f0802b1;
        // viewPager and webView are the last two assignments, at 0x7f08035d and 0x7f08036a. No
        // blank final lies above 0x7f08036a, so every later value up to 0x7f080376 comes from an
        // inline field.
        viewPager = 0x7f08035d;
        webView = 0x7f08036a;
    }
}
