/*
 * Maps each name to a fixed int identifier in the style of Android's R.id class. The class has
 * only static final int fields and a private constructor, so code reads it through static
 * references such as R$id.tv_title and never creates an instance. The values form one unbroken
 * ascending run. In the order written, each value is exactly one more than the one before it, from
 * 2131427328 up to 2131429079. That makes 1752 values, and no two names share a value.
 */
package com.selravia.business_manager;

/**
 * The class is final and all its fields are static final ints set from literals, so Java treats
 * each one as a compile-time constant. Any class that reads one gets the number copied into its
 * own bytecode. If a value here changes, every class that refers to it must be recompiled, or it
 * will keep using the old number. Because the values are plain ints, nothing in the type system
 * stops one being passed where a different kind of int is expected.
 */
public final class R$id {
  /**
   * First value of the run. A constant that sits k places after this one holds 2131427328 + k. For
   * example, BOTTOM is 3 places after ALT and holds 2131427331, and the last constant, zoom, is
   * 1751 places after it and holds 2131429079.
   */
  public static final int ALT = 2131427328;
  
  public static final int BLOCK = 2131427329;
  
  /**
   * Java names are case-sensitive, so BOTH and the lower-case both further down are two separate
   * constants with different values: 2131427330 here and 2131427486 there, 156 apart. Typing the
   * wrong case still compiles, but it quietly hands over the other identifier.
   */
  public static final int BOTH = 2131427330;
  
  /**
   * BOTTOM (2131427331) and the lower-case bottom (2131427487) are distinct constants, so
   * whichever spelling is typed decides which value is used.
   */
  public static final int BOTTOM = 2131427331;
  
  public static final int BOTTOM_END = 2131427332;
  
  public static final int BOTTOM_START = 2131427333;
  
  public static final int CTRL = 2131427334;
  
  /**
   * Content here (2131427335) is not the same constant as the lower-case content (2131427590). The
   * two differ only by the case of the first letter, and mixing them up compiles without
   * complaint.
   */
  public static final int Content = 2131427335;
  
  /**
   * FILL (2131427336) and fill (2131427765) are separate names with separate values. There are
   * also filled and several fill-prefixed names close to fill, each with a value of its own.
   */
  public static final int FILL = 2131427336;
  
  public static final int FUNCTION = 2131427337;
  
  public static final int FillInner = 2131427338;
  
  public static final int FillInnerArc = 2131427339;
  
  public static final int FixedBehind = 2131427340;
  
  public static final int FixedFront = 2131427341;
  
  public static final int IconOnLeft = 2131427342;
  
  public static final int IconOnRight = 2131427343;
  
  public static final int ImageOnly = 2131427344;
  
  /**
   * LEFT (2131427345) differs from the lower-case left (2131428075). Swapping one for the other
   * yields a different number with no compiler warning.
   */
  public static final int LEFT = 2131427345;
  
  public static final int LEFT_TO_RIGHT = 2131427346;
  
  public static final int LinearLayout1 = 2131427347;
  
  public static final int META = 2131427348;
  
  public static final int MatchLayout = 2131427349;
  
  /**
   * NONE (2131427350) and none (2131428328) are distinct constants that differ only in case.
   */
  public static final int NONE = 2131427350;
  
  /**
   * NORMAL (2131427351), Normal (2131427353) and normal (2131428329) are three separate constants.
   * Only the case of the letters tells them apart, so each reference must match the exact spelling
   * to get the intended value.
   */
  public static final int NORMAL = 2131427351;
  
  public static final int NO_DEBUG = 2131427352;
  
  public static final int Normal = 2131427353;
  
  /**
   * RIGHT (2131427354) and right (2131428457) are different constants with different values.
   */
  public static final int RIGHT = 2131427354;
  
  public static final int RIGHT_TO_LEFT = 2131427355;
  
  public static final int SELECT = 2131427356;
  
  public static final int SHIFT = 2131427357;
  
  public static final int SHOW_ALL = 2131427358;
  
  public static final int SHOW_PATH = 2131427359;
  
  public static final int SHOW_PROGRESS = 2131427360;
  
  public static final int STROKE = 2131427361;
  
  public static final int STROKE_NUM = 2131427362;
  
  public static final int SYM = 2131427363;
  
  /**
   * Scale (2131427364) is separate from the lower-case scale (2131428559). Names such as
   * scale_frame and scale_scroll_wheel near scale have values of their own.
   */
  public static final int Scale = 2131427364;
  
  /**
   * TOP (2131427365) and top (2131428744) are distinct. The group TOP, TOP_END, TOP_START is
   * consecutive: 2131427365, 2131427366, 2131427367.
   */
  public static final int TOP = 2131427365;
  
  public static final int TOP_END = 2131427366;
  
  public static final int TOP_START = 2131427367;
  
  public static final int TRIANGLE = 2131427368;
  
  /**
   * Title (2131427369) differs from title (2131428725). It also differs from the similar names
   * tvTitle, tv_title, txtTitle and titleView, each of which holds its own value.
   */
  public static final int Title = 2131427369;
  
  public static final int Translate = 2131427370;
  
  public static final int _layout = 2131427371;
  
  public static final int accelerate = 2131427372;
  
  public static final int accessibility_action_clickable_span = 2131427373;
  
  /**
   * The accessibility_custom_action names are ordered by their text, not by the number at the end.
   * After _1 comes _10 through _19, then _2, _20 to _29, _3, _30, _31, and finally _4 to _9. So
   * the constant for action n is not _0 plus n. A loop that builds these ids by arithmetic from
   * this one would pick up the wrong constants. For example, _0 + 2 is 2131427376, which is the
   * value of _10.
   */
  public static final int accessibility_custom_action_0 = 2131427374;
  
  public static final int accessibility_custom_action_1 = 2131427375;
  
  public static final int accessibility_custom_action_10 = 2131427376;
  
  public static final int accessibility_custom_action_11 = 2131427377;
  
  public static final int accessibility_custom_action_12 = 2131427378;
  
  public static final int accessibility_custom_action_13 = 2131427379;
  
  public static final int accessibility_custom_action_14 = 2131427380;
  
  public static final int accessibility_custom_action_15 = 2131427381;
  
  public static final int accessibility_custom_action_16 = 2131427382;
  
  public static final int accessibility_custom_action_17 = 2131427383;
  
  public static final int accessibility_custom_action_18 = 2131427384;
  
  public static final int accessibility_custom_action_19 = 2131427385;
  
  /**
   * Holds 2131427386, which is 12 more than _0 (2131427374). The eleven names _10 through _19 sit
   * between _1 and _2 in the ordering.
   */
  public static final int accessibility_custom_action_2 = 2131427386;
  
  public static final int accessibility_custom_action_20 = 2131427387;
  
  public static final int accessibility_custom_action_21 = 2131427388;
  
  public static final int accessibility_custom_action_22 = 2131427389;
  
  public static final int accessibility_custom_action_23 = 2131427390;
  
  public static final int accessibility_custom_action_24 = 2131427391;
  
  public static final int accessibility_custom_action_25 = 2131427392;
  
  public static final int accessibility_custom_action_26 = 2131427393;
  
  public static final int accessibility_custom_action_27 = 2131427394;
  
  public static final int accessibility_custom_action_28 = 2131427395;
  
  public static final int accessibility_custom_action_29 = 2131427396;
  
  /**
   * Holds 2131427397, 23 more than _0, because _20 through _29 come before it. The same text
   * ordering governs _4 through _9 at the end of the group.
   */
  public static final int accessibility_custom_action_3 = 2131427397;
  
  public static final int accessibility_custom_action_30 = 2131427398;
  
  public static final int accessibility_custom_action_31 = 2131427399;
  
  public static final int accessibility_custom_action_4 = 2131427400;
  
  public static final int accessibility_custom_action_5 = 2131427401;
  
  public static final int accessibility_custom_action_6 = 2131427402;
  
  public static final int accessibility_custom_action_7 = 2131427403;
  
  public static final int accessibility_custom_action_8 = 2131427404;
  
  public static final int accessibility_custom_action_9 = 2131427405;
  
  public static final int action0 = 2131427406;
  
  public static final int actionIcon = 2131427407;
  
  public static final int action_bar = 2131427408;
  
  public static final int action_bar_activity_content = 2131427409;
  
  public static final int action_bar_container = 2131427410;
  
  public static final int action_bar_root = 2131427411;
  
  public static final int action_bar_spinner = 2131427412;
  
  public static final int action_bar_subtitle = 2131427413;
  
  public static final int action_bar_title = 2131427414;
  
  public static final int action_container = 2131427415;
  
  public static final int action_context_bar = 2131427416;
  
  public static final int action_divider = 2131427417;
  
  public static final int action_fragment = 2131427418;
  
  public static final int action_fragment_background = 2131427419;
  
  public static final int action_fragment_root = 2131427420;
  
  public static final int action_image = 2131427421;
  
  public static final int action_menu_divider = 2131427422;
  
  public static final int action_menu_presenter = 2131427423;
  
  public static final int action_mode_bar = 2131427424;
  
  public static final int action_mode_bar_stub = 2131427425;
  
  public static final int action_mode_close_button = 2131427426;
  
  public static final int action_text = 2131427427;
  
  public static final int actionbarLayoutId = 2131427428;
  
  public static final int actions = 2131427429;
  
  public static final int activated = 2131427430;
  
  public static final int activity_chooser_view_content = 2131427431;
  
  public static final int ad_full_id = 2131427432;
  
  public static final int ad_small_id = 2131427433;
  
  public static final int ad_time = 2131427434;
  
  public static final int add = 2131427435;
  
  public static final int alertTitle = 2131427436;
  
  public static final int alignBounds = 2131427437;
  
  public static final int alignMargins = 2131427438;
  
  public static final int aligned = 2131427439;
  
  public static final int all = 2131427440;
  
  public static final int always = 2131427441;
  
  public static final int amapView = 2131427442;
  
  public static final int anchror1 = 2131427443;
  
  public static final int animateToEnd = 2131427444;
  
  public static final int animateToStart = 2131427445;
  
  public static final int app_video_brightness = 2131427446;
  
  public static final int app_video_brightness_box = 2131427447;
  
  public static final int app_video_brightness_icon = 2131427448;
  
  public static final int appbar_layout = 2131427449;
  
  public static final int arrow = 2131427450;
  
  public static final int asConfigured = 2131427451;
  
  public static final int async = 2131427452;
  
  public static final int auditLayout = 2131427453;
  
  public static final int auto = 2131427454;
  
  public static final int autoComplete = 2131427455;
  
  public static final int autoCompleteToEnd = 2131427456;
  
  public static final int autoCompleteToStart = 2131427457;
  
  public static final int back = 2131427458;
  
  public static final int back_tiny = 2131427459;
  
  public static final int background = 2131427460;
  
  public static final int background_container = 2131427461;
  
  public static final int background_imagein = 2131427462;
  
  public static final int background_imageout = 2131427463;
  
  public static final int banner2 = 2131427464;
  
  public static final int bannerContainer = 2131427465;
  
  public static final int bannerDefaultImage = 2131427466;
  
  public static final int bannerTitle = 2131427467;
  
  public static final int bannerViewPager = 2131427468;
  
  public static final int banner_body = 2131427469;
  
  public static final int banner_content_root = 2131427470;
  
  public static final int banner_image = 2131427471;
  
  public static final int banner_image_only = 2131427472;
  
  public static final int banner_root = 2131427473;
  
  public static final int banner_text_container = 2131427474;
  
  public static final int banner_title = 2131427475;
  
  public static final int bar1 = 2131427476;
  
  public static final int bar2 = 2131427477;
  
  public static final int bar3 = 2131427478;
  
  public static final int barrier = 2131427479;
  
  public static final int base_popup_content_root = 2131427480;
  
  public static final int baseline = 2131427481;
  
  public static final int beginOnFirstDraw = 2131427482;
  
  public static final int beginning = 2131427483;
  
  public static final int bg = 2131427484;
  
  public static final int blocking = 2131427485;
  
  public static final int both = 2131427486;
  
  /**
   * Lower-case bottom (2131427487) is distinct from BOTTOM (2131427331) and also from bottomBar,
   * bottom_bar and bottomLine, bottom_line. These pairs differ only by an underscore and case, and
   * each holds its own consecutive value.
   */
  public static final int bottom = 2131427487;
  
  public static final int bottomBar = 2131427488;
  
  public static final int bottomLine = 2131427489;
  
  public static final int bottom_bar = 2131427490;
  
  public static final int bottom_line = 2131427491;
  
  public static final int bottom_progressbar = 2131427492;
  
  public static final int bottom_spacer = 2131427493;
  
  public static final int bounce = 2131427494;
  
  public static final int browse_container_dock = 2131427495;
  
  public static final int browse_dummy = 2131427496;
  
  public static final int browse_frame = 2131427497;
  
  public static final int browse_grid = 2131427498;
  
  public static final int browse_grid_dock = 2131427499;
  
  public static final int browse_headers = 2131427500;
  
  public static final int browse_headers_dock = 2131427501;
  
  public static final int browse_headers_root = 2131427502;
  
  public static final int browse_title_group = 2131427503;
  
  public static final int browser_actions_header_text = 2131427504;
  
  public static final int browser_actions_menu_item_icon = 2131427505;
  
  public static final int browser_actions_menu_item_text = 2131427506;
  
  public static final int browser_actions_menu_items = 2131427507;
  
  public static final int browser_actions_menu_view = 2131427508;
  
  public static final int bt_add = 2131427509;
  
  public static final int bt_cancel = 2131427510;
  
  public static final int bt_confirm = 2131427511;
  
  public static final int bt_login = 2131427512;
  
  public static final int bt_project_more = 2131427513;
  
  public static final int bt_result = 2131427514;
  
  public static final int bt_save = 2131427515;
  
  public static final int bt_select_ip = 2131427516;
  
  public static final int bt_submit = 2131427517;
  
  public static final int bt_sweep_del = 2131427518;
  
  public static final int btnCancel = 2131427519;
  
  public static final int btnCheck = 2131427520;
  
  public static final int btnOk = 2131427521;
  
  public static final int btnSubmit = 2131427522;
  
  public static final int btn_back = 2131427523;
  
  public static final int btn_cancel = 2131427524;
  
  public static final int btn_clip = 2131427525;
  
  public static final int btn_commit = 2131427526;
  
  public static final int btn_del = 2131427527;
  
  public static final int btn_ok = 2131427528;
  
  public static final int btn_stop = 2131427529;
  
  public static final int btn_text = 2131427530;
  
  public static final int btn_undo = 2131427531;
  
  public static final int button = 2131427532;
  
  public static final int buttonPanel = 2131427533;
  
  public static final int button_start = 2131427534;
  
  public static final int cCenterBaseLineId = 2131427535;
  
  public static final int cCenterBottomTextId = 2131427536;
  
  public static final int cCenterTextId = 2131427537;
  
  public static final int cCenterTopTextId = 2131427538;
  
  public static final int cLeftBottomTextId = 2131427539;
  
  public static final int cLeftImageViewId = 2131427540;
  
  public static final int cLeftTextId = 2131427541;
  
  public static final int cLeftTopTextId = 2131427542;
  
  public static final int cRightBottomTextId = 2131427543;
  
  public static final int cRightImageViewId = 2131427544;
  
  public static final int cRightTextId = 2131427545;
  
  public static final int cRightTopTextId = 2131427546;
  
  public static final int cache_measures = 2131427547;
  
  public static final int cameraView = 2131427548;
  
  public static final int cancel_action = 2131427549;
  
  public static final int cancel_button = 2131427550;
  
  public static final int capture_layout = 2131427551;
  
  public static final int cb_check = 2131427552;
  
  public static final int cb_contacts_ext = 2131427553;
  
  public static final int cb_danxuan = 2131427554;
  
  public static final int cb_duoxuan = 2131427555;
  
  public static final int cb_federation = 2131427556;
  
  public static final int cb_jia_jian = 2131427557;
  
  public static final int cb_origin = 2131427558;
  
  public static final int cb_original = 2131427559;
  
  public static final int center = 2131427560;
  
  public static final int center_crop = 2131427561;
  
  public static final int center_horizontal = 2131427562;
  
  public static final int center_inside = 2131427563;
  
  public static final int center_vertical = 2131427564;
  
  public static final int cg_colors = 2131427565;
  
  public static final int chain = 2131427566;
  
  public static final int chains = 2131427567;
  
  public static final int check = 2131427568;
  
  public static final int checkbox = 2131427569;
  
  public static final int checked = 2131427570;
  
  public static final int child_name = 2131427571;
  
  public static final int child_name_num = 2131427572;
  
  public static final int chip = 2131427573;
  
  public static final int chip1 = 2131427574;
  
  public static final int chip2 = 2131427575;
  
  public static final int chip3 = 2131427576;
  
  public static final int chip_group = 2131427577;
  
  public static final int chronometer = 2131427578;
  
  public static final int circleIndicator = 2131427579;
  
  public static final int clear_text = 2131427580;
  
  public static final int clip_horizontal = 2131427581;
  
  public static final int clip_vertical = 2131427582;
  
  public static final int collapseActionView = 2131427583;
  
  public static final int column = 2131427584;
  
  public static final int common_auth_webview = 2131427585;
  
  public static final int common_auth_webview_progressbar = 2131427586;
  
  public static final int confirm_button = 2131427587;
  
  public static final int container = 2131427588;
  
  public static final int container_list = 2131427589;
  
  /**
   * Lower-case content (2131427590) is distinct from Content (2131427335). The content-prefixed
   * names that follow, from contentPanel to content_tv, take the next values in turn, up to
   * 2131427597.
   */
  public static final int content = 2131427590;
  
  public static final int contentPanel = 2131427591;
  
  public static final int content_container = 2131427592;
  
  public static final int content_fragment = 2131427593;
  
  public static final int content_frame = 2131427594;
  
  public static final int content_layout = 2131427595;
  
  public static final int content_text = 2131427596;
  
  public static final int content_tv = 2131427597;
  
  public static final int control_bar = 2131427598;
  
  public static final int controls_card = 2131427599;
  
  public static final int controls_card_right_panel = 2131427600;
  
  public static final int controls_container = 2131427601;
  
  public static final int controls_dock = 2131427602;
  
  public static final int controls_shadow = 2131427603;
  
  public static final int controls_wrapper = 2131427604;
  
  public static final int coordinator = 2131427605;
  
  public static final int cos = 2131427606;
  
  public static final int coverView = 2131427607;
  
  public static final int cr_red = 2131427608;
  
  public static final int cr_white = 2131427609;
  
  public static final int current = 2131427610;
  
  public static final int current_time = 2131427611;
  
  public static final int custom = 2131427612;
  
  public static final int customPanel = 2131427613;
  
  public static final int cut = 2131427614;
  
  public static final int cv_1 = 2131427615;
  
  public static final int dash_line = 2131427616;
  
  public static final int dataBinding = 2131427617;
  
  public static final int date_picker_actions = 2131427618;
  
  public static final int day = 2131427619;
  
  public static final int decelerate = 2131427620;
  
  public static final int decelerateAndComplete = 2131427621;
  
  public static final int decor_content_parent = 2131427622;
  
  public static final int default_activity_button = 2131427623;
  
  public static final int deltaRelative = 2131427624;
  
  public static final int dependency_ordering = 2131427625;
  
  public static final int description = 2131427626;
  
  public static final int description_dock = 2131427627;
  
  public static final int design_bottom_sheet = 2131427628;
  
  public static final int design_menu_item_action_area = 2131427629;
  
  public static final int design_menu_item_action_area_stub = 2131427630;
  
  public static final int design_menu_item_text = 2131427631;
  
  public static final int design_navigation_view = 2131427632;
  
  public static final int detail_player = 2131427633;
  
  public static final int details_background_view = 2131427634;
  
  public static final int details_fragment_root = 2131427635;
  
  public static final int details_frame = 2131427636;
  
  public static final int details_overview = 2131427637;
  
  public static final int details_overview_actions = 2131427638;
  
  public static final int details_overview_actions_background = 2131427639;
  
  public static final int details_overview_description = 2131427640;
  
  public static final int details_overview_image = 2131427641;
  
  public static final int details_overview_right_panel = 2131427642;
  
  public static final int details_root = 2131427643;
  
  public static final int details_rows_dock = 2131427644;
  
  public static final int dialog_button = 2131427645;
  
  public static final int dialog_item_bt = 2131427646;
  
  public static final int dialog_layout = 2131427647;
  
  public static final int dialog_list = 2131427648;
  
  public static final int dialog_view = 2131427649;
  
  public static final int dimensions = 2131427650;
  
  public static final int direct = 2131427651;
  
  public static final int disableHome = 2131427652;
  
  public static final int disablePostScroll = 2131427653;
  
  public static final int disableScroll = 2131427654;
  
  public static final int documentReaderView = 2131427655;
  
  public static final int download_success_size = 2131427656;
  
  public static final int dragDown = 2131427657;
  
  public static final int dragEnd = 2131427658;
  
  public static final int dragLeft = 2131427659;
  
  public static final int dragRight = 2131427660;
  
  public static final int dragStart = 2131427661;
  
  public static final int dragUp = 2131427662;
  
  public static final int dropdown_menu = 2131427663;
  
  public static final int dual_screen_content = 2131427664;
  
  public static final int dual_screen_empty_view = 2131427665;
  
  public static final int dual_screen_layout = 2131427666;
  
  public static final int dummy = 2131427667;
  
  public static final int duration_image_tip = 2131427668;
  
  public static final int duration_progressbar = 2131427669;
  
  public static final int easeIn = 2131427670;
  
  public static final int easeInOut = 2131427671;
  
  public static final int easeOut = 2131427672;
  
  public static final int editPassword = 2131427673;
  
  public static final int editUserName = 2131427674;
  
  public static final int edit_content = 2131427675;
  
  public static final int edit_query = 2131427676;
  
  public static final int emu_clalendar = 2131427677;
  
  public static final int selraviaToolBar = 2131427678;
  
  public static final int end = 2131427679;
  
  public static final int end_padder = 2131427680;
  
  public static final int enterAlways = 2131427681;
  
  public static final int enterAlwaysCollapsed = 2131427682;
  
  public static final int error_frame = 2131427683;
  
  public static final int etSearchBar = 2131427684;
  
  public static final int et_audit = 2131427685;
  
  public static final int et_audit_opinion = 2131427686;
  
  public static final int et_content = 2131427687;
  
  public static final int et_des = 2131427688;
  
  public static final int et_document = 2131427689;
  
  public static final int et_eval_content = 2131427690;
  
  public static final int et_input = 2131427691;
  
  public static final int et_inputview = 2131427692;
  
  public static final int et_ip = 2131427693;
  
  public static final int et_item_content = 2131427694;
  
  public static final int et_item_name = 2131427695;
  
  public static final int et_iv_code = 2131427696;
  
  public static final int et_multi_line = 2131427697;
  
  public static final int et_name = 2131427698;
  
  public static final int et_other_change_desc = 2131427699;
  
  public static final int et_password = 2131427700;
  
  public static final int et_phone_number = 2131427701;
  
  public static final int et_point = 2131427702;
  
  public static final int et_problem_description = 2131427703;
  
  public static final int et_search = 2131427704;
  
  public static final int et_single_line = 2131427705;
  
  public static final int et_single_line_num = 2131427706;
  
  public static final int et_text = 2131427707;
  
  public static final int et_value = 2131427708;
  
  public static final int et_verify_code = 2131427709;
  
  public static final int etv = 2131427710;
  
  public static final int exitUntilCollapsed = 2131427711;
  
  public static final int exo_ad_overlay = 2131427712;
  
  public static final int exo_artwork = 2131427713;
  
  public static final int exo_basic_controls = 2131427714;
  
  public static final int exo_bottom_bar = 2131427715;
  
  public static final int exo_buffering = 2131427716;
  
  public static final int exo_center_controls = 2131427717;
  
  public static final int exo_check = 2131427718;
  
  public static final int exo_content_frame = 2131427719;
  
  public static final int exo_controller = 2131427720;
  
  public static final int exo_controller_placeholder = 2131427721;
  
  public static final int exo_controls_background = 2131427722;
  
  public static final int exo_duration = 2131427723;
  
  public static final int exo_error_message = 2131427724;
  
  public static final int exo_extra_controls = 2131427725;
  
  public static final int exo_extra_controls_scroll_view = 2131427726;
  
  public static final int exo_ffwd = 2131427727;
  
  public static final int exo_ffwd_with_amount = 2131427728;
  
  public static final int exo_fullscreen = 2131427729;
  
  public static final int exo_icon = 2131427730;
  
  public static final int exo_main_text = 2131427731;
  
  public static final int exo_minimal_controls = 2131427732;
  
  public static final int exo_minimal_fullscreen = 2131427733;
  
  public static final int exo_next = 2131427734;
  
  public static final int exo_overflow_hide = 2131427735;
  
  public static final int exo_overflow_show = 2131427736;
  
  public static final int exo_overlay = 2131427737;
  
  public static final int exo_pause = 2131427738;
  
  public static final int exo_play = 2131427739;
  
  public static final int exo_play_pause = 2131427740;
  
  public static final int exo_position = 2131427741;
  
  public static final int exo_prev = 2131427742;
  
  public static final int exo_progress = 2131427743;
  
  public static final int exo_progress_placeholder = 2131427744;
  
  public static final int exo_repeat_toggle = 2131427745;
  
  public static final int exo_rew = 2131427746;
  
  public static final int exo_rew_with_amount = 2131427747;
  
  public static final int exo_settings = 2131427748;
  
  public static final int exo_settings_listview = 2131427749;
  
  public static final int exo_shuffle = 2131427750;
  
  public static final int exo_shutter = 2131427751;
  
  public static final int exo_sub_text = 2131427752;
  
  public static final int exo_subtitle = 2131427753;
  
  public static final int exo_subtitles = 2131427754;
  
  public static final int exo_text = 2131427755;
  
  public static final int exo_time = 2131427756;
  
  public static final int exo_track_selection_view = 2131427757;
  
  public static final int exo_vr = 2131427758;
  
  public static final int expand_activities_button = 2131427759;
  
  public static final int expanded_menu = 2131427760;
  
  public static final int extra = 2131427761;
  
  public static final int extra_badge = 2131427762;
  
  public static final int fade = 2131427763;
  
  public static final int fade_out_edge = 2131427764;
  
  /**
   * Lower-case fill (2131427765) is distinct from FILL (2131427336). The names fillCenter,
   * fillEnd, fillStart, fill_horizontal and fill_vertical come next, at 2131427766 through
   * 2131427770.
   */
  public static final int fill = 2131427765;
  
  public static final int fillCenter = 2131427766;
  
  public static final int fillEnd = 2131427767;
  
  public static final int fillStart = 2131427768;
  
  public static final int fill_horizontal = 2131427769;
  
  public static final int fill_vertical = 2131427770;
  
  public static final int filled = 2131427771;
  
  public static final int first_image = 2131427772;
  
  public static final int fit = 2131427773;
  
  public static final int fitCenter = 2131427774;
  
  public static final int fitEnd = 2131427775;
  
  public static final int fitStart = 2131427776;
  
  public static final int fitToContents = 2131427777;
  
  public static final int fit_center = 2131427778;
  
  public static final int fit_end = 2131427779;
  
  public static final int fit_start = 2131427780;
  
  public static final int fit_xy = 2131427781;
  
  public static final int fixed = 2131427782;
  
  public static final int fixed_height = 2131427783;
  
  public static final int fixed_width = 2131427784;
  
  public static final int fl = 2131427785;
  
  public static final int fl_bar = 2131427786;
  
  public static final int fl_content = 2131427787;
  
  public static final int fl_root = 2131427788;
  
  public static final int flip = 2131427789;
  
  public static final int floating = 2131427790;
  
  public static final int folder_list = 2131427791;
  
  public static final int footer = 2131427792;
  
  public static final int foreground_container = 2131427793;
  
  public static final int forever = 2131427794;
  
  public static final int fragment_container_view_tag = 2131427795;
  
  public static final int front = 2131427796;
  
  public static final int full_id = 2131427797;
  
  public static final int fullscreen = 2131427798;
  
  public static final int ghost_view = 2131427799;
  
  public static final int ghost_view_holder = 2131427800;
  
  public static final int glide_custom_view_target_tag = 2131427801;
  
  public static final int gone = 2131427802;
  
  public static final int graph = 2131427803;
  
  public static final int graph_wrap = 2131427804;
  
  public static final int grid_frame = 2131427805;
  
  public static final int gridlayout = 2131427806;
  
  public static final int group_divider = 2131427807;
  
  public static final int grouping = 2131427808;
  
  public static final int groups = 2131427809;
  
  public static final int guidance_breadcrumb = 2131427810;
  
  public static final int guidance_container = 2131427811;
  
  public static final int guidance_description = 2131427812;
  
  public static final int guidance_icon = 2131427813;
  
  public static final int guidance_title = 2131427814;
  
  public static final int guidedactions_activator_item = 2131427815;
  
  public static final int guidedactions_content = 2131427816;
  
  public static final int guidedactions_content2 = 2131427817;
  
  public static final int guidedactions_item_checkmark = 2131427818;
  
  public static final int guidedactions_item_chevron = 2131427819;
  
  public static final int guidedactions_item_content = 2131427820;
  
  public static final int guidedactions_item_description = 2131427821;
  
  public static final int guidedactions_item_icon = 2131427822;
  
  public static final int guidedactions_item_title = 2131427823;
  
  public static final int guidedactions_list = 2131427824;
  
  public static final int guidedactions_list2 = 2131427825;
  
  public static final int guidedactions_list_background = 2131427826;
  
  public static final int guidedactions_list_background2 = 2131427827;
  
  public static final int guidedactions_root = 2131427828;
  
  public static final int guidedactions_root2 = 2131427829;
  
  public static final int guidedactions_sub_list = 2131427830;
  
  public static final int guidedactions_sub_list_background = 2131427831;
  
  public static final int guidedstep_background = 2131427832;
  
  public static final int guidedstep_background_view_root = 2131427833;
  
  public static final int guidedstep_root = 2131427834;
  
  public static final int hideable = 2131427835;
  
  public static final int hierarchy = 2131427836;
  
  public static final int home = 2131427837;
  
  public static final int homeAsUp = 2131427838;
  
  public static final int honorRequest = 2131427839;
  
  public static final int horizontal = 2131427840;
  
  public static final int horizontal_guideline = 2131427841;
  
  public static final int hour = 2131427842;
  
  public static final int hovercard_panel = 2131427843;
  
  public static final int ib_clip_cancel = 2131427844;
  
  public static final int ib_clip_done = 2131427845;
  
  public static final int ib_clip_rotate = 2131427846;
  
  public static final int ib_confirm = 2131427847;
  
  public static final int ib_delete = 2131427848;
  
  public static final int icon = 2131427849;
  
  public static final int icon_group = 2131427850;
  
  public static final int id_recycler = 2131427851;
  
  public static final int ifRoom = 2131427852;
  
  public static final int ignore = 2131427853;
  
  public static final int ignoreRequest = 2131427854;
  
  public static final int image = 2131427855;
  
  public static final int image_canvas = 2131427856;
  
  public static final int image_flash = 2131427857;
  
  public static final int image_list = 2131427858;
  
  public static final int image_menu_done = 2131427859;
  
  public static final int image_preview = 2131427860;
  
  public static final int image_switch = 2131427861;
  
  public static final int image_view_crop = 2131427862;
  
  public static final int image_view_logo = 2131427863;
  
  public static final int image_view_state_aspect_ratio = 2131427864;
  
  public static final int image_view_state_rotate = 2131427865;
  
  public static final int image_view_state_scale = 2131427866;
  
  public static final int imgRichpushBtnBack = 2131427867;
  
  public static final int imgView = 2131427868;
  
  public static final int include = 2131427869;
  
  public static final int include_tl = 2131427870;
  
  public static final int indicatorInside = 2131427871;
  
  public static final int info = 2131427872;
  
  public static final int infoOver = 2131427873;
  
  public static final int infoUnder = 2131427874;
  
  public static final int infoUnderWithExtra = 2131427875;
  
  public static final int info_field = 2131427876;
  
  public static final int initial = 2131427877;
  
  public static final int input = 2131427878;
  
  public static final int input_et = 2131427879;
  
  public static final int invisible = 2131427880;
  
  public static final int isexpand = 2131427881;
  
  public static final int italic = 2131427882;
  
  public static final int item_content_list = 2131427883;
  
  public static final int item_touch_helper_previous_elevation = 2131427884;
  
  public static final int item_tv = 2131427885;
  
  public static final int iv = 2131427886;
  
  public static final int ivAll = 2131427887;
  
  public static final int ivArrow = 2131427888;
  
  public static final int ivImage = 2131427889;
  
  public static final int ivPicture = 2131427890;
  
  public static final int ivPlay = 2131427891;
  
  public static final int iv_abilityNumber = 2131427892;
  
  public static final int iv_add_table = 2131427893;
  
  public static final int iv_arrow = 2131427894;
  
  public static final int iv_avatar = 2131427895;
  
  public static final int iv_bac = 2131427896;
  
  public static final int iv_back = 2131427897;
  
  public static final int iv_bg = 2131427898;
  
  public static final int iv_biaoqing = 2131427899;
  
  public static final int iv_bitian = 2131427900;
  
  public static final int iv_black = 2131427901;
  
  public static final int iv_blue = 2131427902;
  
  public static final int iv_bt_edit_option = 2131427903;
  
  public static final int iv_call1 = 2131427904;
  
  public static final int iv_call2 = 2131427905;
  
  public static final int iv_cancel = 2131427906;
  
  public static final int iv_chat = 2131427907;
  
  public static final int iv_check = 2131427908;
  
  public static final int iv_check_box = 2131427909;
  
  public static final int iv_check_detail = 2131427910;
  
  public static final int iv_choose_audit = 2131427911;
  
  public static final int iv_conforming = 2131427912;
  
  public static final int iv_contact_au = 2131427913;
  
  public static final int iv_cyan = 2131427914;
  
  public static final int iv_dan_select = 2131427915;
  
  public static final int iv_dazi = 2131427916;
  
  public static final int iv_default = 2131427917;
  
  public static final int iv_del = 2131427918;
  
  public static final int iv_delete = 2131427919;
  
  public static final int iv_dot = 2131427920;
  
  public static final int iv_down = 2131427921;
  
  public static final int iv_duo_select = 2131427922;
  
  public static final int iv_empty = 2131427923;
  
  public static final int iv_enter = 2131427924;
  
  public static final int iv_eraser = 2131427925;
  
  public static final int iv_exp = 2131427926;
  
  public static final int iv_finish_status = 2131427927;
  
  public static final int iv_get_verify_code = 2131427928;
  
  public static final int iv_goal_icon = 2131427929;
  
  public static final int iv_goto_detail = 2131427930;
  
  public static final int iv_graffiti = 2131427931;
  
  public static final int iv_green = 2131427932;
  
  public static final int iv_guize = 2131427933;
  
  public static final int iv_guize1 = 2131427934;
  
  public static final int iv_has_gaishan = 2131427935;
  
  public static final int iv_head_pic = 2131427936;
  
  public static final int iv_icon = 2131427937;
  
  public static final int iv_id_photo = 2131427938;
  
  public static final int iv_img = 2131427939;
  
  public static final int iv_in = 2131427940;
  
  public static final int iv_in2 = 2131427941;
  
  public static final int iv_in3 = 2131427942;
  
  public static final int iv_jietu = 2131427943;
  
  public static final int iv_jinru = 2131427944;
  
  public static final int iv_masaike = 2131427945;
  
  public static final int iv_menu_icon = 2131427946;
  
  public static final int iv_music = 2131427947;
  
  public static final int iv_news = 2131427948;
  
  public static final int iv_note_del = 2131427949;
  
  public static final int iv_notice = 2131427950;
  
  public static final int iv_orange = 2131427951;
  
  public static final int iv_pass_icon = 2131427952;
  
  public static final int iv_phone_number_del = 2131427953;
  
  public static final int iv_phone_password_del = 2131427954;
  
  public static final int iv_photo = 2131427955;
  
  public static final int iv_pick_up = 2131427956;
  
  public static final int iv_play = 2131427957;
  
  public static final int iv_purple = 2131427958;
  
  public static final int iv_red = 2131427959;
  
  public static final int iv_red_start = 2131427960;
  
  public static final int iv_result = 2131427961;
  
  public static final int iv_result_des = 2131427962;
  
  public static final int iv_right_image = 2131427963;
  
  public static final int iv_rule = 2131427964;
  
  public static final int iv_sample = 2131427965;
  
  public static final int iv_short_name = 2131427966;
  
  public static final int iv_star = 2131427967;
  
  public static final int iv_status = 2131427968;
  
  public static final int iv_step = 2131427969;
  
  public static final int iv_tab_icon = 2131427970;
  
  public static final int iv_take_photo = 2131427971;
  
  public static final int iv_text = 2131427972;
  
  public static final int iv_title_left = 2131427973;
  
  public static final int iv_title_right = 2131427974;
  
  public static final int iv_title_right_second = 2131427975;
  
  public static final int iv_tx = 2131427976;
  
  public static final int iv_type = 2131427977;
  
  public static final int iv_verify_code = 2131427978;
  
  public static final int iv_video = 2131427979;
  
  public static final int iv_white = 2131427980;
  
  public static final int iv_yellow = 2131427981;
  
  public static final int jad_action = 2131427982;
  
  public static final int jad_desc = 2131427983;
  
  public static final int jad_download_size = 2131427984;
  
  public static final int jad_download_status = 2131427985;
  
  public static final int jad_download_success = 2131427986;
  
  public static final int jad_download_success_status = 2131427987;
  
  public static final int jad_download_text = 2131427988;
  
  public static final int jad_icon = 2131427989;
  
  public static final int jad_root_view = 2131427990;
  
  public static final int jumpToEnd = 2131427991;
  
  public static final int jumpToStart = 2131427992;
  
  public static final int jump_ad = 2131427993;
  
  public static final int kvShopAddress = 2131427994;
  
  public static final int kvUsCode = 2131427995;
  
  public static final int kv_shop = 2131427996;
  
  public static final int kvl = 2131427997;
  
  public static final int kvl_associated_stores_departments = 2131427998;
  
  public static final int kvl_audit_task_msg = 2131427999;
  
  public static final int kvl_cache = 2131428000;
  
  public static final int kvl_carboncopy_task_msg = 2131428001;
  
  public static final int kvl_dc_table = 2131428002;
  
  public static final int kvl_early_warning_msg = 2131428003;
  
  public static final int kvl_field_1 = 2131428004;
  
  public static final int kvl_field_2 = 2131428005;
  
  public static final int kvl_field_time = 2131428006;
  
  public static final int kvl_high_rish_hot_words = 2131428007;
  
  public static final int kvl_info = 2131428008;
  
  public static final int kvl_jpush = 2131428009;
  
  public static final int kvl_langue = 2131428010;
  
  public static final int kvl_password = 2131428011;
  
  public static final int kvl_perform_task_msg = 2131428012;
  
  public static final int kvl_project_name = 2131428013;
  
  public static final int kvl_receive_task_msg = 2131428014;
  
  public static final int kvl_repair_task_msg = 2131428015;
  
  public static final int kvl_select_templateList = 2131428016;
  
  public static final int kvl_stop_desc = 2131428017;
  
  public static final int kvl_task_timeout_msg = 2131428018;
  
  public static final int kvl_time_limit = 2131428019;
  
  public static final int kvl_update = 2131428020;
  
  public static final int kvl_value_1 = 2131428021;
  
  public static final int kvl_value_2 = 2131428022;
  
  public static final int kvpp_iv_head_pic = 2131428023;
  
  public static final int kvpp_iv_select_icon = 2131428024;
  
  public static final int kvpp_tv_sub_title = 2131428025;
  
  public static final int kvpp_tv_title = 2131428026;
  
  public static final int label = 2131428027;
  
  public static final int labeled = 2131428028;
  
  public static final int largeLabel = 2131428029;
  
  public static final int layout = 2131428030;
  
  public static final int layoutAll = 2131428031;
  
  public static final int layout_all_select = 2131428032;
  
  public static final int layout_aspect_ratio = 2131428033;
  
  public static final int layout_bottom = 2131428034;
  
  public static final int layout_executor_count = 2131428035;
  
  public static final int layout_op_sub = 2131428036;
  
  public static final int layout_rotate_wheel = 2131428037;
  
  public static final int layout_scale_wheel = 2131428038;
  
  public static final int layout_top = 2131428039;
  
  public static final int layout_version_2 = 2131428040;
  
  public static final int lb_action_button = 2131428041;
  
  public static final int lb_control_closed_captioning = 2131428042;
  
  public static final int lb_control_fast_forward = 2131428043;
  
  public static final int lb_control_fast_rewind = 2131428044;
  
  public static final int lb_control_high_quality = 2131428045;
  
  public static final int lb_control_more_actions = 2131428046;
  
  public static final int lb_control_picture_in_picture = 2131428047;
  
  public static final int lb_control_play_pause = 2131428048;
  
  public static final int lb_control_repeat = 2131428049;
  
  public static final int lb_control_shuffle = 2131428050;
  
  public static final int lb_control_skip_next = 2131428051;
  
  public static final int lb_control_skip_previous = 2131428052;
  
  public static final int lb_control_thumbs_down = 2131428053;
  
  public static final int lb_control_thumbs_up = 2131428054;
  
  public static final int lb_details_description_body = 2131428055;
  
  public static final int lb_details_description_subtitle = 2131428056;
  
  public static final int lb_details_description_title = 2131428057;
  
  public static final int lb_focus_animator = 2131428058;
  
  public static final int lb_guidedstep_background = 2131428059;
  
  public static final int lb_parallax_source = 2131428060;
  
  public static final int lb_results_frame = 2131428061;
  
  public static final int lb_row_container_header_dock = 2131428062;
  
  public static final int lb_search_bar = 2131428063;
  
  public static final int lb_search_bar_badge = 2131428064;
  
  public static final int lb_search_bar_items = 2131428065;
  
  public static final int lb_search_bar_speech_orb = 2131428066;
  
  public static final int lb_search_frame = 2131428067;
  
  public static final int lb_search_text_editor = 2131428068;
  
  public static final int lb_shadow_focused = 2131428069;
  
  public static final int lb_shadow_impl = 2131428070;
  
  public static final int lb_shadow_normal = 2131428071;
  
  public static final int lb_slide_transition_value = 2131428072;
  
  public static final int lc_cubic = 2131428073;
  
  public static final int lcv_circleload = 2131428074;
  
  /**
   * Lower-case left (2131428075) is distinct from LEFT (2131427345) and from the LEFT_TO_RIGHT and
   * left_back variants.
   */
  public static final int left = 2131428075;
  
  public static final int left_back = 2131428076;
  
  public static final int left_center = 2131428077;
  
  public static final int left_image = 2131428078;
  
  public static final int lin_v1 = 2131428079;
  
  /**
   * line (2131428080) is followed by line1, line2 and line3 at 2131428081, 2131428082 and
   * 2131428083. Because the suffixes are single digits, line + n gives the constant for line n.
   */
  public static final int line = 2131428080;
  
  public static final int line1 = 2131428081;
  
  public static final int line2 = 2131428082;
  
  public static final int line3 = 2131428083;
  
  public static final int linear = 2131428084;
  
  public static final int linearLayout = 2131428085;
  
  public static final int list = 2131428086;
  
  public static final int listMode = 2131428087;
  
  public static final int list_item = 2131428088;
  
  public static final int ll = 2131428089;
  
  public static final int ll_1 = 2131428090;
  
  public static final int ll_2 = 2131428091;
  
  public static final int ll_3 = 2131428092;
  
  public static final int ll_advance_search = 2131428093;
  
  public static final int ll_arrange_container = 2131428094;
  
  public static final int ll_audit_bt = 2131428095;
  
  public static final int ll_bt = 2131428096;
  
  public static final int ll_button = 2131428097;
  
  public static final int ll_c = 2131428098;
  
  public static final int ll_call = 2131428099;
  
  public static final int ll_cancel = 2131428100;
  
  public static final int ll_chance = 2131428101;
  
  public static final int ll_chance_container = 2131428102;
  
  public static final int ll_chance_points = 2131428103;
  
  public static final int ll_contact_au = 2131428104;
  
  public static final int ll_container = 2131428105;
  
  public static final int ll_content = 2131428106;
  
  public static final int ll_content_container = 2131428107;
  
  public static final int ll_d = 2131428108;
  
  public static final int ll_date = 2131428109;
  
  public static final int ll_des = 2131428110;
  
  public static final int ll_document = 2131428111;
  
  public static final int ll_end_time = 2131428112;
  
  public static final int ll_executor_container = 2131428113;
  
  public static final int ll_federation = 2131428114;
  
  public static final int ll_filter = 2131428115;
  
  public static final int ll_finish_container = 2131428116;
  
  public static final int ll_form_type = 2131428117;
  
  public static final int ll_graffiti = 2131428118;
  
  public static final int ll_head_statistics_container = 2131428119;
  
  public static final int ll_header = 2131428120;
  
  public static final int ll_id_info = 2131428121;
  
  public static final int ll_img_info = 2131428122;
  
  public static final int ll_issue = 2131428123;
  
  public static final int ll_other_chance = 2131428124;
  
  public static final int ll_rank_item = 2131428125;
  
  public static final int ll_recycle = 2131428126;
  
  public static final int ll_result_container = 2131428127;
  
  public static final int ll_result_input = 2131428128;
  
  public static final int ll_result_title = 2131428129;
  
  public static final int ll_row = 2131428130;
  
  public static final int ll_select = 2131428131;
  
  public static final int ll_select_ip = 2131428132;
  
  public static final int ll_statistics_header = 2131428133;
  
  public static final int ll_status = 2131428134;
  
  public static final int ll_sub_issue = 2131428135;
  
  public static final int ll_submit_container = 2131428136;
  
  public static final int ll_tab = 2131428137;
  
  public static final int ll_table = 2131428138;
  
  public static final int ll_take_photo = 2131428139;
  
  public static final int ll_tap = 2131428140;
  
  public static final int ll_text = 2131428141;
  
  public static final int ll_time = 2131428142;
  
  public static final int ll_title = 2131428143;
  
  public static final int ll_top = 2131428144;
  
  public static final int ll_unfinish_container = 2131428145;
  
  public static final int ll_user_agree = 2131428146;
  
  public static final int ll_user_info = 2131428147;
  
  public static final int ll_week = 2131428148;
  
  public static final int loadLayout = 2131428149;
  
  public static final int loading = 2131428150;
  
  public static final int loading_iv = 2131428151;
  
  public static final int loading_text = 2131428152;
  
  public static final int loading_tv = 2131428153;
  
  public static final int lock_screen = 2131428154;
  
  public static final int login_out = 2131428155;
  
  public static final int logo = 2131428156;
  
  public static final int longImg = 2131428157;
  
  public static final int lv_circularring = 2131428158;
  
  public static final int mActualCost = 2131428159;
  
  public static final int mAssetCode = 2131428160;
  
  public static final int mAssetsNumber = 2131428161;
  
  public static final int mAuditDate = 2131428162;
  
  public static final int mBtn = 2131428163;
  
  public static final int mBtnAdd = 2131428164;
  
  public static final int mBtnCancel = 2131428165;
  
  public static final int mBtnLeft = 2131428166;
  
  public static final int mBtnOk = 2131428167;
  
  public static final int mBtnRight = 2131428168;
  
  public static final int mBtn_Cancel = 2131428169;
  
  public static final int mCancel = 2131428170;
  
  public static final int mCertificateNumber = 2131428171;
  
  public static final int mComment = 2131428172;
  
  public static final int mCommentContent = 2131428173;
  
  public static final int mCommentTxt = 2131428174;
  
  public static final int mCommonRootLayout = 2131428175;
  
  public static final int mContactNumber = 2131428176;
  
  public static final int mContainer = 2131428177;
  
  public static final int mContent = 2131428178;
  
  public static final int mDaiWanCheng_layout = 2131428179;
  
  public static final int mDaiYanShouImage = 2131428180;
  
  public static final int mDate = 2131428181;
  
  public static final int mDelete = 2131428182;
  
  public static final int mDeleteImage = 2131428183;
  
  public static final int mDescription = 2131428184;
  
  public static final int mDescription_weixiu = 2131428185;
  
  public static final int mDescription_weixiu_edit_layout = 2131428186;
  
  public static final int mDescription_weixiu_end = 2131428187;
  
  public static final int mDescription_weixiu_end_edit_layout = 2131428188;
  
  public static final int mDescription_weixiu_end_show = 2131428189;
  
  public static final int mDescription_weixiu_show = 2131428190;
  
  public static final int mDevices = 2131428191;
  
  public static final int mDevicesName = 2131428192;
  
  public static final int mDudaoBtn = 2131428193;
  
  public static final int mEntryPerson = 2131428194;
  
  public static final int mExpectCost = 2131428195;
  
  public static final int mGrid = 2131428196;
  
  public static final int mGridImage = 2131428197;
  
  public static final int mHasData = 2131428198;
  
  public static final int mHasNoData = 2131428199;
  
  public static final int mHeadImage = 2131428200;
  
  public static final int mHig = 2131428201;
  
  public static final int mImage = 2131428202;
  
  public static final int mImageGrid = 2131428203;
  
  public static final int mImageStatus = 2131428204;
  
  public static final int mLayout1 = 2131428205;
  
  public static final int mLayout2 = 2131428206;
  
  public static final int mLayout3 = 2131428207;
  
  public static final int mLayout4 = 2131428208;
  
  public static final int mList = 2131428209;
  
  public static final int mList1 = 2131428210;
  
  public static final int mLow = 2131428211;
  
  public static final int mMid = 2131428212;
  
  public static final int mName = 2131428213;
  
  public static final int mNotPass = 2131428214;
  
  public static final int mPass = 2131428215;
  
  public static final int mProblem = 2131428216;
  
  public static final int mProblemLevel = 2131428217;
  
  public static final int mRating = 2131428218;
  
  public static final int mRecyclerView = 2131428219;
  
  public static final int mRepair = 2131428220;
  
  public static final int mRepairComment = 2131428221;
  
  public static final int mRepairList = 2131428222;
  
  public static final int mRepairPhone = 2131428223;
  
  public static final int mRepleyImage = 2131428224;
  
  public static final int mRepleyNum = 2131428225;
  
  public static final int mReportComment = 2131428226;
  
  public static final int mReportName = 2131428227;
  
  public static final int mReporterName = 2131428228;
  
  public static final int mReporterPhone = 2131428229;
  
  public static final int mRvCommon = 2131428230;
  
  public static final int mShopAddress = 2131428231;
  
  public static final int mShopCall = 2131428232;
  
  public static final int mShopManager = 2131428233;
  
  public static final int mShopName = 2131428234;
  
  public static final int mStatus = 2131428235;
  
  public static final int mStopReason = 2131428236;
  
  public static final int mSwipeRefreshLayout = 2131428237;
  
  public static final int mSwitchButton = 2131428238;
  
  public static final int mTabLayout = 2131428239;
  
  public static final int mTextNum = 2131428240;
  
  public static final int mTextNum_end = 2131428241;
  
  public static final int mTitie = 2131428242;
  
  public static final int mTitle = 2131428243;
  
  public static final int mToolbar = 2131428244;
  
  public static final int mTvItem = 2131428245;
  
  public static final int mTv_Title = 2131428246;
  
  public static final int mTypeImage = 2131428247;
  
  public static final int mUsCode = 2131428248;
  
  public static final int mUserHead = 2131428249;
  
  public static final int mUserName = 2131428250;
  
  public static final int mViewPager = 2131428251;
  
  public static final int mWanChengWeiXiuShijian = 2131428252;
  
  public static final int mWeixiuBtn = 2131428253;
  
  public static final int mYanshou = 2131428254;
  
  public static final int mYanshou_layout = 2131428255;
  
  public static final int mYuqiWeiXiuShijian = 2131428256;
  
  public static final int main = 2131428257;
  
  public static final int mainOnly = 2131428258;
  
  public static final int main_icon = 2131428259;
  
  public static final int main_image = 2131428260;
  
  public static final int marquee3 = 2131428261;
  
  public static final int masked = 2131428262;
  
  public static final int materialize_root = 2131428263;
  
  public static final int matrix = 2131428264;
  
  public static final int maxLines = 2131428265;
  
  public static final int mediaItemActionsContainer = 2131428266;
  
  public static final int mediaItemDetails = 2131428267;
  
  public static final int mediaItemDuration = 2131428268;
  
  public static final int mediaItemName = 2131428269;
  
  public static final int mediaItemNumberViewFlipper = 2131428270;
  
  public static final int mediaItemRow = 2131428271;
  
  public static final int mediaListHeader = 2131428272;
  
  public static final int mediaRowSelector = 2131428273;
  
  public static final int mediaRowSeparator = 2131428274;
  
  public static final int media_actions = 2131428275;
  
  public static final int media_controller_compat_view_tag = 2131428276;
  
  public static final int menu_crop = 2131428277;
  
  public static final int menu_loader = 2131428278;
  
  public static final int message = 2131428279;
  
  public static final int met_weixiu_stop_reason = 2131428280;
  
  public static final int middle = 2131428281;
  
  public static final int min = 2131428282;
  
  public static final int mini = 2131428283;
  
  public static final int mixed = 2131428284;
  
  public static final int mlayout = 2131428285;
  
  public static final int month = 2131428286;
  
  public static final int monthYearView = 2131428287;
  
  public static final int month_grid = 2131428288;
  
  public static final int month_navigation_bar = 2131428289;
  
  public static final int month_navigation_fragment_toggle = 2131428290;
  
  public static final int month_navigation_next = 2131428291;
  
  public static final int month_navigation_previous = 2131428292;
  
  public static final int month_title = 2131428293;
  
  public static final int month_year = 2131428294;
  
  public static final int morder_layout = 2131428295;
  
  public static final int more_actions_dock = 2131428296;
  
  public static final int motion_base = 2131428297;
  
  public static final int mrl_weixiu_stop_layout = 2131428298;
  
  public static final int mtrl_calendar_day_selector_frame = 2131428299;
  
  public static final int mtrl_calendar_days_of_week = 2131428300;
  
  public static final int mtrl_calendar_frame = 2131428301;
  
  public static final int mtrl_calendar_main_pane = 2131428302;
  
  public static final int mtrl_calendar_months = 2131428303;
  
  public static final int mtrl_calendar_selection_frame = 2131428304;
  
  public static final int mtrl_calendar_text_input_frame = 2131428305;
  
  public static final int mtrl_calendar_year_selector_frame = 2131428306;
  
  public static final int mtrl_card_checked_layer_id = 2131428307;
  
  public static final int mtrl_child_content_container = 2131428308;
  
  public static final int mtrl_internal_children_alpha_tag = 2131428309;
  
  public static final int mtrl_motion_snapshot_view = 2131428310;
  
  public static final int mtrl_picker_fullscreen = 2131428311;
  
  public static final int mtrl_picker_header = 2131428312;
  
  public static final int mtrl_picker_header_selection_text = 2131428313;
  
  public static final int mtrl_picker_header_title_and_selection = 2131428314;
  
  public static final int mtrl_picker_header_toggle = 2131428315;
  
  public static final int mtrl_picker_text_input_date = 2131428316;
  
  public static final int mtrl_picker_text_input_range_end = 2131428317;
  
  public static final int mtrl_picker_text_input_range_start = 2131428318;
  
  public static final int mtrl_picker_title_text = 2131428319;
  
  public static final int multiply = 2131428320;
  
  public static final int musicSeekBar = 2131428321;
  
  public static final int name = 2131428322;
  
  public static final int navigation_header_container = 2131428323;
  
  public static final int navigator_container = 2131428324;
  
  public static final int never = 2131428325;
  
  public static final int noScroll = 2131428326;
  
  public static final int no_tv = 2131428327;
  
  /**
   * Lower-case none (2131428328) is distinct from NONE (2131427350).
   */
  public static final int none = 2131428328;
  
  /**
   * Lower-case normal (2131428329) is the third of the NORMAL/Normal/normal names and holds a
   * value of its own.
   */
  public static final int normal = 2131428329;
  
  public static final int notification_background = 2131428330;
  
  public static final int notification_main_column = 2131428331;
  
  public static final int notification_main_column_container = 2131428332;
  
  public static final int numIndicator = 2131428333;
  
  public static final int numIndicatorInside = 2131428334;
  
  public static final int off = 2131428335;
  
  public static final int off_advanced_search = 2131428336;
  
  public static final int ok_tv = 2131428337;
  
  public static final int on = 2131428338;
  
  public static final int onAttachStateChangeListener = 2131428339;
  
  public static final int onDateChanged = 2131428340;
  
  public static final int onboarding_fragment_root = 2131428341;
  
  public static final int one = 2131428342;
  
  public static final int options1 = 2131428343;
  
  public static final int options2 = 2131428344;
  
  public static final int options3 = 2131428345;
  
  public static final int optionspicker = 2131428346;
  
  public static final int outline = 2131428347;
  
  public static final int outmost_container = 2131428348;
  
  public static final int oval = 2131428349;
  
  public static final int packed = 2131428350;
  
  public static final int page_container = 2131428351;
  
  public static final int page_indicator = 2131428352;
  
  public static final int parallax = 2131428353;
  
  public static final int parent = 2131428354;
  
  public static final int parentPanel = 2131428355;
  
  public static final int parentRelative = 2131428356;
  
  public static final int parent_matrix = 2131428357;
  
  public static final int parent_name = 2131428358;
  
  public static final int password = 2131428359;
  
  public static final int password_toggle = 2131428360;
  
  public static final int path = 2131428361;
  
  public static final int pathRelative = 2131428362;
  
  public static final int paused = 2131428363;
  
  public static final int pb = 2131428364;
  
  public static final int pbLoad = 2131428365;
  
  public static final int peekHeight = 2131428366;
  
  public static final int percent = 2131428367;
  
  public static final int personal_toolbar = 2131428368;
  
  public static final int phone = 2131428369;
  
  public static final int picker = 2131428370;
  
  public static final int pictureLeftBack = 2131428371;
  
  public static final int picture_id_preview = 2131428372;
  
  public static final int picture_recycler = 2131428373;
  
  public static final int picture_right = 2131428374;
  
  public static final int picture_send = 2131428375;
  
  public static final int picture_title = 2131428376;
  
  public static final int picture_tvMediaNum = 2131428377;
  
  public static final int picture_tv_cancel = 2131428378;
  
  public static final int picture_tv_ok = 2131428379;
  
  public static final int picture_tv_photo = 2131428380;
  
  public static final int picture_tv_video = 2131428381;
  
  public static final int pin = 2131428382;
  
  public static final int playback_controls_dock = 2131428383;
  
  public static final int playback_fragment_background = 2131428384;
  
  public static final int playback_fragment_root = 2131428385;
  
  public static final int playback_progress = 2131428386;
  
  public static final int playing = 2131428387;
  
  public static final int popLayoutId = 2131428388;
  
  public static final int pop_rlv = 2131428389;
  
  public static final int position = 2131428390;
  
  public static final int postLayout = 2131428391;
  
  public static final int preview_image = 2131428392;
  
  public static final int preview_layout = 2131428393;
  
  public static final int preview_pager = 2131428394;
  
  public static final int progress = 2131428395;
  
  public static final int progress_bar = 2131428396;
  
  public static final int progress_circular = 2131428397;
  
  public static final int progress_horizontal = 2131428398;
  
  public static final int pushPrograssBar = 2131428399;
  
  public static final int push_notification_banner_icon = 2131428400;
  
  public static final int push_notification_banner_img = 2131428401;
  
  public static final int push_notification_banner_layout = 2131428402;
  
  public static final int push_notification_big_icon = 2131428403;
  
  public static final int push_notification_content = 2131428404;
  
  public static final int push_notification_content_one_line = 2131428405;
  
  public static final int push_notification_date = 2131428406;
  
  public static final int push_notification_dot = 2131428407;
  
  public static final int push_notification_fb_content = 2131428408;
  
  public static final int push_notification_fb_content_no_like1 = 2131428409;
  
  public static final int push_notification_fb_content_no_like2 = 2131428410;
  
  public static final int push_notification_fb_content_no_like3 = 2131428411;
  
  public static final int push_notification_fb_content_no_like4 = 2131428412;
  
  public static final int push_notification_for_bottom_margin = 2131428413;
  
  public static final int push_notification_header_expand = 2131428414;
  
  public static final int push_notification_header_neg_fb = 2131428415;
  
  public static final int push_notification_layout_lefttop = 2131428416;
  
  public static final int push_notification_layout_time = 2131428417;
  
  public static final int push_notification_main_layout = 2131428418;
  
  public static final int push_notification_null = 2131428419;
  
  public static final int push_notification_small_icon = 2131428420;
  
  public static final int push_notification_style_1 = 2131428421;
  
  public static final int push_notification_style_1_banner_icon = 2131428422;
  
  public static final int push_notification_style_1_big_icon = 2131428423;
  
  public static final int push_notification_style_1_content = 2131428424;
  
  public static final int push_notification_style_1_date = 2131428425;
  
  public static final int push_notification_style_1_main_layout = 2131428426;
  
  public static final int push_notification_style_1_title = 2131428427;
  
  public static final int push_notification_style_default = 2131428428;
  
  public static final int push_notification_sub_title = 2131428429;
  
  public static final int push_notification_title = 2131428430;
  
  public static final int push_root_view = 2131428431;
  
  public static final int radial = 2131428432;
  
  public static final int radio = 2131428433;
  
  public static final int ratio = 2131428434;
  
  public static final int rb3 = 2131428435;
  
  public static final int rb_doodle = 2131428436;
  
  public static final int rb_fail = 2131428437;
  
  public static final int rb_mosaic = 2131428438;
  
  public static final int rb_na = 2131428439;
  
  public static final int rb_no = 2131428440;
  
  public static final int rb_pass = 2131428441;
  
  public static final int rb_total_na = 2131428442;
  
  public static final int rb_total_no = 2131428443;
  
  public static final int rb_total_yes = 2131428444;
  
  public static final int rb_yes = 2131428445;
  
  public static final int rcl_report_list = 2131428446;
  
  public static final int rdv_right = 2131428447;
  
  public static final int rectangle = 2131428448;
  
  public static final int rectangles = 2131428449;
  
  public static final int recycler = 2131428450;
  
  public static final int red_dot = 2131428451;
  
  public static final int refreshLayout = 2131428452;
  
  public static final int reverseSawtooth = 2131428453;
  
  public static final int rg = 2131428454;
  
  public static final int rg_check_result = 2131428455;
  
  public static final int rg_modes = 2131428456;
  
  /**
   * Lower-case right (2131428457) is distinct from RIGHT (2131427354) and from RIGHT_TO_LEFT.
   */
  public static final int right = 2131428457;
  
  public static final int right_center = 2131428458;
  
  public static final int right_icon = 2131428459;
  
  public static final int right_side = 2131428460;
  
  public static final int ring = 2131428461;
  
  public static final int rlAlbum = 2131428462;
  
  public static final int rlRichpushTitleBar = 2131428463;
  
  public static final int rlSeekBar = 2131428464;
  
  public static final int rl_audit_end = 2131428465;
  
  public static final int rl_audit_rg = 2131428466;
  
  public static final int rl_bar = 2131428467;
  
  public static final int rl_bottom = 2131428468;
  
  public static final int rl_cancel = 2131428469;
  
  public static final int rl_card = 2131428470;
  
  public static final int rl_cc_er = 2131428471;
  
  public static final int rl_chart = 2131428472;
  
  public static final int rl_check = 2131428473;
  
  public static final int rl_check_header = 2131428474;
  
  public static final int rl_code = 2131428475;
  
  public static final int rl_container = 2131428476;
  
  public static final int rl_content_edit = 2131428477;
  
  public static final int rl_count = 2131428478;
  
  public static final int rl_date = 2131428479;
  
  public static final int rl_decimal = 2131428480;
  
  public static final int rl_delete = 2131428481;
  
  public static final int rl_duoxuan = 2131428482;
  
  public static final int rl_et = 2131428483;
  
  public static final int rl_every_day = 2131428484;
  
  public static final int rl_every_month = 2131428485;
  
  public static final int rl_every_week = 2131428486;
  
  public static final int rl_exer = 2131428487;
  
  public static final int rl_filter_bt = 2131428488;
  
  public static final int rl_form = 2131428489;
  
  public static final int rl_header = 2131428490;
  
  public static final int rl_image = 2131428491;
  
  public static final int rl_item = 2131428492;
  
  public static final int rl_iv_code = 2131428493;
  
  public static final int rl_line_two = 2131428494;
  
  public static final int rl_map = 2131428495;
  
  public static final int rl_not_repeat = 2131428496;
  
  public static final int rl_option = 2131428497;
  
  public static final int rl_order_info = 2131428498;
  
  public static final int rl_password = 2131428499;
  
  public static final int rl_phone_numnber = 2131428500;
  
  public static final int rl_popup = 2131428501;
  
  public static final int rl_revise = 2131428502;
  
  public static final int rl_search_bar = 2131428503;
  
  public static final int rl_select_all_root = 2131428504;
  
  public static final int rl_shape = 2131428505;
  
  public static final int rl_shop = 2131428506;
  
  public static final int rl_tab = 2131428507;
  
  public static final int rl_title = 2131428508;
  
  public static final int rl_verify_code = 2131428509;
  
  public static final int rl_web_main = 2131428510;
  
  public static final int rlc_iv = 2131428511;
  
  public static final int rlv = 2131428512;
  
  public static final int rlv_contacts = 2131428513;
  
  public static final int rlv_content = 2131428514;
  
  public static final int rlv_grid = 2131428515;
  
  public static final int rlv_list = 2131428516;
  
  public static final int rlv_log_list = 2131428517;
  
  public static final int rlv_option = 2131428518;
  
  public static final int rlv_permissions = 2131428519;
  
  public static final int rlv_ps = 2131428520;
  
  public static final int rlv_ranking_list = 2131428521;
  
  public static final int rlv_shop_list = 2131428522;
  
  public static final int rlv_table = 2131428523;
  
  public static final int rlv_work_list = 2131428524;
  
  public static final int root = 2131428525;
  
  public static final int rootView = 2131428526;
  
  public static final int rootViewBg = 2131428527;
  
  public static final int rotate_scroll_wheel = 2131428528;
  
  public static final int rounded = 2131428529;
  
  public static final int row_content = 2131428530;
  
  public static final int row_header = 2131428531;
  
  public static final int row_header_description = 2131428532;
  
  public static final int row_index_key = 2131428533;
  
  public static final int rpb = 2131428534;
  
  public static final int rtv_msg_tip = 2131428535;
  
  public static final int rv = 2131428536;
  
  public static final int rv_audit = 2131428537;
  
  public static final int rv_gallery = 2131428538;
  
  public static final int rv_grid = 2131428539;
  
  /**
   * rv_grid (2131428539) is followed by rv_grid1 to rv_grid4 at 2131428540 to 2131428543. Here,
   * unlike the accessibility group, the single-digit suffixes keep text order and number order the
   * same.
   */
  public static final int rv_grid1 = 2131428540;
  
  public static final int rv_grid2 = 2131428541;
  
  public static final int rv_grid3 = 2131428542;
  
  public static final int rv_grid4 = 2131428543;
  
  public static final int rv_grid_weixiu = 2131428544;
  
  public static final int rv_grid_weixiu_end = 2131428545;
  
  public static final int rv_sub_list = 2131428546;
  
  public static final int rv_topbar = 2131428547;
  
  public static final int rx_list = 2131428548;
  
  public static final int sCenterViewId = 2131428549;
  
  public static final int sLeftImgId = 2131428550;
  
  public static final int sLeftViewId = 2131428551;
  
  public static final int sRightCheckBoxId = 2131428552;
  
  public static final int sRightImgId = 2131428553;
  
  public static final int sRightSwitchId = 2131428554;
  
  public static final int sRightViewId = 2131428555;
  
  public static final int save_non_transition_alpha = 2131428556;
  
  public static final int save_overlay_view = 2131428557;
  
  public static final int sawtooth = 2131428558;
  
  /**
   * Lower-case scale (2131428559) is distinct from Scale (2131427364).
   */
  public static final int scale = 2131428559;
  
  public static final int scale_frame = 2131428560;
  
  public static final int scale_scroll_wheel = 2131428561;
  
  public static final int screen = 2131428562;
  
  public static final int scroll = 2131428563;
  
  public static final int scrollIndicatorDown = 2131428564;
  
  public static final int scrollIndicatorUp = 2131428565;
  
  /**
   * scrollView (2131428566) and scrollview (2131428568) differ only in the case of one letter and
   * are 2 apart, with scrollable at 2131428567 between them. A reference must use the exact case
   * to get the intended value.
   */
  public static final int scrollView = 2131428566;
  
  public static final int scrollable = 2131428567;
  
  public static final int scrollview = 2131428568;
  
  public static final int scrollview_container = 2131428569;
  
  public static final int search_badge = 2131428570;
  
  public static final int search_bar = 2131428571;
  
  public static final int search_button = 2131428572;
  
  public static final int search_cancel = 2131428573;
  
  public static final int search_close_btn = 2131428574;
  
  public static final int search_edit_frame = 2131428575;
  
  public static final int search_go_btn = 2131428576;
  
  public static final int search_mag_icon = 2131428577;
  
  public static final int search_orb = 2131428578;
  
  public static final int search_plate = 2131428579;
  
  public static final int search_src_text = 2131428580;
  
  public static final int search_voice_btn = 2131428581;
  
  public static final int second = 2131428582;
  
  public static final int secondary_controls_dock = 2131428583;
  
  public static final int seek_pb = 2131428584;
  
  public static final int select_bar_layout = 2131428585;
  
  public static final int select_dialog_listview = 2131428586;
  
  public static final int select_view = 2131428587;
  
  public static final int selected = 2131428588;
  
  public static final int send = 2131428589;
  
  public static final int separate_time = 2131428590;
  
  public static final int separator = 2131428591;
  
  public static final int shortcut = 2131428592;
  
  public static final int showCustom = 2131428593;
  
  public static final int showHome = 2131428594;
  
  public static final int showTitle = 2131428595;
  
  public static final int sil = 2131428596;
  
  public static final int sin = 2131428597;
  
  public static final int skb_progress = 2131428598;
  
  public static final int skipCollapsed = 2131428599;
  
  public static final int slide = 2131428600;
  
  public static final int smallLabel = 2131428601;
  
  public static final int small_close = 2131428602;
  
  public static final int small_id = 2131428603;
  
  public static final int snackbar_action = 2131428604;
  
  public static final int snackbar_text = 2131428605;
  
  public static final int snap = 2131428606;
  
  public static final int snapMargins = 2131428607;
  
  public static final int spacer = 2131428608;
  
  public static final int speedOne = 2131428609;
  
  public static final int speedTwo = 2131428610;
  
  public static final int spherical_gl_surface_view = 2131428611;
  
  public static final int spline = 2131428612;
  
  public static final int split_action_bar = 2131428613;
  
  public static final int spread = 2131428614;
  
  public static final int spread_inside = 2131428615;
  
  public static final int square = 2131428616;
  
  public static final int src_atop = 2131428617;
  
  public static final int src_in = 2131428618;
  
  public static final int src_over = 2131428619;
  
  public static final int srl_classics_arrow = 2131428620;
  
  public static final int srl_classics_center = 2131428621;
  
  public static final int srl_classics_progress = 2131428622;
  
  public static final int srl_classics_title = 2131428623;
  
  public static final int srl_classics_update = 2131428624;
  
  public static final int standard = 2131428625;
  
  public static final int start = 2131428626;
  
  public static final int startHorizontal = 2131428627;
  
  public static final int startVertical = 2131428628;
  
  public static final int start_left_bottom = 2131428629;
  
  public static final int state_aspect_ratio = 2131428630;
  
  public static final int state_rotate = 2131428631;
  
  public static final int state_scale = 2131428632;
  
  public static final int staticLayout = 2131428633;
  
  public static final int staticPostLayout = 2131428634;
  
  public static final int status_bar_latest_event_content = 2131428635;
  
  public static final int statusbarutil_fake_status_bar_view = 2131428636;
  
  public static final int statusbarutil_translucent_view = 2131428637;
  
  public static final int stop = 2131428638;
  
  public static final int stretch = 2131428639;
  
  public static final int stvIsUnqualifiedRectify = 2131428640;
  
  public static final int stv_audit = 2131428641;
  
  public static final int stv_audit_end = 2131428642;
  
  public static final int stv_audit_end_after_submit = 2131428643;
  
  public static final int stv_creator = 2131428644;
  
  public static final int stv_cycle = 2131428645;
  
  public static final int stv_date = 2131428646;
  
  public static final int stv_end = 2131428647;
  
  public static final int stv_exer = 2131428648;
  
  public static final int stv_file = 2131428649;
  
  public static final int stv_is_recycle = 2131428650;
  
  public static final int stv_item = 2131428651;
  
  public static final int stv_notice = 2131428652;
  
  public static final int stv_recycle_num = 2131428653;
  
  public static final int stv_shop = 2131428654;
  
  public static final int stv_start = 2131428655;
  
  public static final int stv_status = 2131428656;
  
  public static final int stv_sub_end = 2131428657;
  
  public static final int stv_time = 2131428658;
  
  public static final int submenuarrow = 2131428659;
  
  public static final int submit_area = 2131428660;
  
  /**
   * surfaceView (2131428661) and surface_view (2131428663) are separate constants 2 apart, with
   * surface_container between them.
   */
  public static final int surfaceView = 2131428661;
  
  public static final int surface_container = 2131428662;
  
  public static final int surface_view = 2131428663;
  
  public static final int sv_content = 2131428664;
  
  public static final int sweep = 2131428665;
  
  public static final int swiperefresh = 2131428666;
  
  public static final int switchBtn = 2131428667;
  
  public static final int tabLayout = 2131428668;
  
  public static final int tabMode = 2131428669;
  
  public static final int tab_item_abnormal = 2131428670;
  
  public static final int tab_item_all = 2131428671;
  
  public static final int tab_item_finished = 2131428672;
  
  public static final int tab_item_repairing = 2131428673;
  
  public static final int tab_step = 2131428674;
  
  public static final int table = 2131428675;
  
  public static final int table_data = 2131428676;
  
  public static final int table_imageview = 2131428677;
  
  public static final int table_layout = 2131428678;
  
  public static final int table_textview = 2131428679;
  
  public static final int tag_accessibility_actions = 2131428680;
  
  public static final int tag_accessibility_clickable_spans = 2131428681;
  
  public static final int tag_accessibility_heading = 2131428682;
  
  public static final int tag_accessibility_pane_title = 2131428683;
  
  public static final int tag_screen_reader_focusable = 2131428684;
  
  public static final int tag_transition_group = 2131428685;
  
  public static final int tag_unhandled_key_event_manager = 2131428686;
  
  public static final int tag_unhandled_key_listeners = 2131428687;
  
  public static final int taskIcon = 2131428688;
  
  public static final int task_image_index = 2131428689;
  
  public static final int test_checkbox_android_button_tint = 2131428690;
  
  public static final int test_checkbox_app_button_tint = 2131428691;
  
  public static final int test_radiobutton_android_button_tint = 2131428692;
  
  public static final int test_radiobutton_app_button_tint = 2131428693;
  
  public static final int text = 2131428694;
  
  public static final int text2 = 2131428695;
  
  public static final int textEnd = 2131428696;
  
  public static final int textSpacerNoButtons = 2131428697;
  
  public static final int textSpacerNoTitle = 2131428698;
  
  public static final int textStart = 2131428699;
  
  public static final int textView = 2131428700;
  
  public static final int textView2 = 2131428701;
  
  public static final int textView5 = 2131428702;
  
  public static final int textView7 = 2131428703;
  
  public static final int textWatcher = 2131428704;
  
  public static final int text_input_end_icon = 2131428705;
  
  public static final int text_input_start_icon = 2131428706;
  
  public static final int text_view_crop = 2131428707;
  
  public static final int text_view_rotate = 2131428708;
  
  public static final int text_view_scale = 2131428709;
  
  public static final int textinput_counter = 2131428710;
  
  public static final int textinput_error = 2131428711;
  
  public static final int textinput_helper_text = 2131428712;
  
  public static final int textinput_placeholder = 2131428713;
  
  public static final int textinput_prefix_text = 2131428714;
  
  public static final int textinput_suffix_text = 2131428715;
  
  /**
   * textureView (2131428716) and texture_view (2131428717) are separate, consecutive constants.
   * Choosing the wrong spelling yields the neighbouring value.
   */
  public static final int textureView = 2131428716;
  
  public static final int texture_view = 2131428717;
  
  public static final int textview_dep = 2131428718;
  
  public static final int thumb = 2131428719;
  
  public static final int thumbs_row = 2131428720;
  
  public static final int time = 2131428721;
  
  public static final int time2_monthday = 2131428722;
  
  public static final int time2_weekday = 2131428723;
  
  public static final int timepicker = 2131428724;
  
  /**
   * Lower-case title (2131428725) is distinct from Title (2131427369). The title-prefixed names
   * after it take the next values, up to title_tv at 2131428735.
   */
  public static final int title = 2131428725;
  
  public static final int titleDividerNoCustom = 2131428726;
  
  public static final int titleView = 2131428727;
  
  public static final int titleViewBg = 2131428728;
  
  public static final int title_badge = 2131428729;
  
  public static final int title_des = 2131428730;
  
  public static final int title_des2 = 2131428731;
  
  public static final int title_orb = 2131428732;
  
  public static final int title_template = 2131428733;
  
  public static final int title_text = 2131428734;
  
  public static final int title_tv = 2131428735;
  
  public static final int tl = 2131428736;
  
  public static final int tl_1 = 2131428737;
  
  public static final int tl_content = 2131428738;
  
  public static final int tl_iv_code = 2131428739;
  
  public static final int toggle = 2131428740;
  
  public static final int tool_bar = 2131428741;
  
  public static final int toolbar = 2131428742;
  
  public static final int toolbar_title = 2131428743;
  
  /**
   * Lower-case top (2131428744) is distinct from TOP (2131427365). It is followed by topPanel,
   * top_bar and top_line at 2131428745 to 2131428747.
   */
  public static final int top = 2131428744;
  
  public static final int topPanel = 2131428745;
  
  public static final int top_bar = 2131428746;
  
  public static final int top_line = 2131428747;
  
  public static final int total = 2131428748;
  
  public static final int total_time = 2131428749;
  
  public static final int touch_outside = 2131428750;
  
  public static final int transitionPosition = 2131428751;
  
  public static final int transitionToEnd = 2131428752;
  
  public static final int transitionToStart = 2131428753;
  
  public static final int transition_current_scene = 2131428754;
  
  public static final int transition_layout_save = 2131428755;
  
  public static final int transition_position = 2131428756;
  
  public static final int transition_scene_layoutid_cache = 2131428757;
  
  public static final int transition_transform = 2131428758;
  
  public static final int transport_row = 2131428759;
  
  public static final int triangle = 2131428760;
  
  public static final int tv = 2131428761;
  
  public static final int tvCamera = 2131428762;
  
  public static final int tvCheck = 2131428763;
  
  public static final int tvLoadText = 2131428764;
  
  public static final int tvMediaNum = 2131428765;
  
  public static final int tvRichpushTitle = 2131428766;
  
  public static final int tvStatisticsPromptTemplate = 2131428767;
  
  public static final int tvTitle = 2131428768;
  
  /**
   * tv_1 through tv_7 hold 2131428769 to 2131428775 in number order. So tv_n equals tv_1 + (n -
   * 1); for example, tv_7 = 2131428769 + 6. This works only because no suffix has two digits.
   */
  public static final int tv_1 = 2131428769;
  
  public static final int tv_2 = 2131428770;
  
  public static final int tv_3 = 2131428771;
  
  public static final int tv_4 = 2131428772;
  
  public static final int tv_5 = 2131428773;
  
  public static final int tv_6 = 2131428774;
  
  public static final int tv_7 = 2131428775;
  
  public static final int tv_Collaborator = 2131428776;
  
  public static final int tv_In_effect = 2131428777;
  
  public static final int tv_PlayPause = 2131428778;
  
  public static final int tv_Quit = 2131428779;
  
  public static final int tv_Stop = 2131428780;
  
  public static final int tv_abilityNumber = 2131428781;
  
  public static final int tv_add_gl = 2131428782;
  
  public static final int tv_add_new_class = 2131428783;
  
  public static final int tv_add_new_item = 2131428784;
  
  public static final int tv_address = 2131428785;
  
  public static final int tv_adv_date_end = 2131428786;
  
  public static final int tv_adv_date_start = 2131428787;
  
  public static final int tv_agent = 2131428788;
  
  public static final int tv_arranger_ame = 2131428789;
  
  public static final int tv_audit_layout = 2131428790;
  
  public static final int tv_bac = 2131428791;
  
  public static final int tv_bottom = 2131428792;
  
  public static final int tv_brand = 2131428793;
  
  public static final int tv_brand1 = 2131428794;
  
  public static final int tv_bt = 2131428795;
  
  public static final int tv_cancel = 2131428796;
  
  public static final int tv_card_notice = 2131428797;
  
  public static final int tv_card_title = 2131428798;
  
  public static final int tv_category = 2131428799;
  
  public static final int tv_cc_er = 2131428800;
  
  public static final int tv_chance_number = 2131428801;
  
  public static final int tv_chance_points = 2131428802;
  
  public static final int tv_chance_points_title = 2131428803;
  
  public static final int tv_check_end_time = 2131428804;
  
  public static final int tv_checked = 2131428805;
  
  public static final int tv_clip_reset = 2131428806;
  
  public static final int tv_close = 2131428807;
  
  public static final int tv_confirm = 2131428808;
  
  public static final int tv_content = 2131428809;
  
  public static final int tv_content_skeleton = 2131428810;
  
  public static final int tv_count = 2131428811;
  
  public static final int tv_creation_time = 2131428812;
  
  public static final int tv_current = 2131428813;
  
  public static final int tv_current_time = 2131428814;
  
  public static final int tv_daiban = 2131428815;
  
  public static final int tv_date = 2131428816;
  
  public static final int tv_date_end = 2131428817;
  
  public static final int tv_date_scope = 2131428818;
  
  public static final int tv_date_start = 2131428819;
  
  public static final int tv_day = 2131428820;
  
  public static final int tv_delete = 2131428821;
  
  public static final int tv_dept = 2131428822;
  
  public static final int tv_des = 2131428823;
  
  public static final int tv_desc = 2131428824;
  
  public static final int tv_dimension = 2131428825;
  
  public static final int tv_dimension1 = 2131428826;
  
  public static final int tv_dispose = 2131428827;
  
  public static final int tv_dispose_name = 2131428828;
  
  public static final int tv_done = 2131428829;
  
  public static final int tv_dptNo = 2131428830;
  
  public static final int tv_duration = 2131428831;
  
  public static final int tv_eccn_finish = 2131428832;
  
  public static final int tv_eccn_qualified = 2131428833;
  
  public static final int tv_eccn_total = 2131428834;
  
  public static final int tv_edit = 2131428835;
  
  public static final int tv_empty = 2131428836;
  
  public static final int tv_entry_clerk = 2131428837;
  
  public static final int tv_entry_time = 2131428838;
  
  public static final int tv_every_day_title = 2131428839;
  
  public static final int tv_every_month = 2131428840;
  
  public static final int tv_every_month_title = 2131428841;
  
  public static final int tv_every_week = 2131428842;
  
  public static final int tv_every_week_title = 2131428843;
  
  public static final int tv_executor = 2131428844;
  
  public static final int tv_executor_count = 2131428845;
  
  public static final int tv_exer = 2131428846;
  
  public static final int tv_exit = 2131428847;
  
  public static final int tv_explain = 2131428848;
  
  public static final int tv_federation = 2131428849;
  
  public static final int tv_fold_bt = 2131428850;
  
  public static final int tv_folder_name = 2131428851;
  
  public static final int tv_forget_password = 2131428852;
  
  public static final int tv_form = 2131428853;
  
  public static final int tv_form_name = 2131428854;
  
  public static final int tv_form_num = 2131428855;
  
  public static final int tv_founder = 2131428856;
  
  public static final int tv_from = 2131428857;
  
  public static final int tv_gaishan_title_one = 2131428858;
  
  public static final int tv_gaishan_title_two = 2131428859;
  
  public static final int tv_gif = 2131428860;
  
  public static final int tv_goal = 2131428861;
  
  public static final int tv_goal_complete = 2131428862;
  
  public static final int tv_goal_content = 2131428863;
  
  public static final int tv_goal_num = 2131428864;
  
  public static final int tv_goto_issue = 2131428865;
  
  public static final int tv_goto_ranking = 2131428866;
  
  public static final int tv_graffiti = 2131428867;
  
  public static final int tv_green = 2131428868;
  
  public static final int tv_head_name = 2131428869;
  
  public static final int tv_id = 2131428870;
  
  public static final int tv_id_no = 2131428871;
  
  public static final int tv_id_notice = 2131428872;
  
  public static final int tv_image_edit = 2131428873;
  
  public static final int tv_index = 2131428874;
  
  public static final int tv_inper = 2131428875;
  
  public static final int tv_isGif = 2131428876;
  
  public static final int tv_issue = 2131428877;
  
  public static final int tv_issue_date = 2131428878;
  
  public static final int tv_issue_title = 2131428879;
  
  public static final int tv_item_cell_table = 2131428880;
  
  public static final int tv_item_name = 2131428881;
  
  public static final int tv_items = 2131428882;
  
  public static final int tv_itme_title = 2131428883;
  
  public static final int tv_key = 2131428884;
  
  public static final int tv_like = 2131428885;
  
  public static final int tv_long_chart = 2131428886;
  
  public static final int tv_matter_type = 2131428887;
  
  public static final int tv_method_result = 2131428888;
  
  public static final int tv_mid = 2131428889;
  
  public static final int tv_module = 2131428890;
  
  public static final int tv_move = 2131428891;
  
  public static final int tv_musicStatus = 2131428892;
  
  public static final int tv_musicTime = 2131428893;
  
  public static final int tv_musicTotal = 2131428894;
  
  public static final int tv_my_dp_calendar = 2131428895;
  
  public static final int tv_my_psp_statics = 2131428896;
  
  public static final int tv_my_staff = 2131428897;
  
  public static final int tv_na = 2131428898;
  
  public static final int tv_name = 2131428899;
  
  public static final int tv_news_title = 2131428900;
  
  public static final int tv_next = 2131428901;
  
  public static final int tv_no_data = 2131428902;
  
  public static final int tv_non_conforming = 2131428903;
  
  public static final int tv_not_finish = 2131428904;
  
  public static final int tv_not_repeat_title = 2131428905;
  
  public static final int tv_null = 2131428906;
  
  public static final int tv_num = 2131428907;
  
  public static final int tv_off_advanced_search = 2131428908;
  
  public static final int tv_ok = 2131428909;
  
  public static final int tv_option = 2131428910;
  
  public static final int tv_order_id = 2131428911;
  
  public static final int tv_other_chance_title = 2131428912;
  
  public static final int tv_percentage = 2131428913;
  
  public static final int tv_permission_name = 2131428914;
  
  public static final int tv_pick = 2131428915;
  
  public static final int tv_points = 2131428916;
  
  public static final int tv_problem = 2131428917;
  
  public static final int tv_problem_count = 2131428918;
  
  public static final int tv_progress = 2131428919;
  
  public static final int tv_ps_punch = 2131428920;
  
  public static final int tv_rank_change = 2131428921;
  
  public static final int tv_rank_num = 2131428922;
  
  public static final int tv_rank_num_d = 2131428923;
  
  public static final int tv_rate = 2131428924;
  
  public static final int tv_rectification = 2131428925;
  
  public static final int tv_red = 2131428926;
  
  public static final int tv_regional_name = 2131428927;
  
  public static final int tv_repair = 2131428928;
  
  public static final int tv_repair_name = 2131428929;
  
  public static final int tv_repair_order_number = 2131428930;
  
  public static final int tv_report_type = 2131428931;
  
  public static final int tv_reset = 2131428932;
  
  public static final int tv_reset_by = 2131428933;
  
  public static final int tv_result = 2131428934;
  
  public static final int tv_result_date = 2131428935;
  
  public static final int tv_result_name = 2131428936;
  
  public static final int tv_result_or_not_finish = 2131428937;
  
  public static final int tv_result_title = 2131428938;
  
  public static final int tv_retry = 2131428939;
  
  public static final int tv_rg_title = 2131428940;
  
  public static final int tv_rgy = 2131428941;
  
  public static final int tv_right = 2131428942;
  
  public static final int tv_right_1 = 2131428943;
  
  public static final int tv_score = 2131428944;
  
  public static final int tv_search = 2131428945;
  
  public static final int tv_select_area = 2131428946;
  
  public static final int tv_selected = 2131428947;
  
  public static final int tv_sellect = 2131428948;
  
  public static final int tv_sf = 2131428949;
  
  public static final int tv_shop = 2131428950;
  
  public static final int tv_shop_name = 2131428951;
  
  public static final int tv_shop_num = 2131428952;
  
  public static final int tv_shopname = 2131428953;
  
  public static final int tv_sign = 2131428954;
  
  public static final int tv_sn = 2131428955;
  
  public static final int tv_solgan = 2131428956;
  
  public static final int tv_sp_iv = 2131428957;
  
  public static final int tv_sq = 2131428958;
  
  public static final int tv_statistics_name = 2131428959;
  
  public static final int tv_statistics_one = 2131428960;
  
  public static final int tv_statistics_rule = 2131428961;
  
  public static final int tv_statistics_two = 2131428962;
  
  public static final int tv_status = 2131428963;
  
  public static final int tv_status_desc = 2131428964;
  
  public static final int tv_status_progress = 2131428965;
  
  public static final int tv_step = 2131428966;
  
  public static final int tv_sub_title = 2131428967;
  
  public static final int tv_submit = 2131428968;
  
  public static final int tv_subtitle = 2131428969;
  
  public static final int tv_sumb_end_time = 2131428970;
  
  public static final int tv_sumbd = 2131428971;
  
  public static final int tv_tab_title = 2131428972;
  
  public static final int tv_tag = 2131428973;
  
  public static final int tv_task_tag = 2131428974;
  
  public static final int tv_task_tag2 = 2131428975;
  
  public static final int tv_terminated = 2131428976;
  
  public static final int tv_text = 2131428977;
  
  public static final int tv_text2 = 2131428978;
  
  public static final int tv_text3 = 2131428979;
  
  public static final int tv_time = 2131428980;
  
  public static final int tv_time_info = 2131428981;
  
  public static final int tv_times = 2131428982;
  
  public static final int tv_title = 2131428983;
  
  public static final int tv_title_content = 2131428984;
  
  public static final int tv_title_layout = 2131428985;
  
  public static final int tv_title_left = 2131428986;
  
  public static final int tv_top = 2131428987;
  
  public static final int tv_total_time = 2131428988;
  
  public static final int tv_un_sumb = 2131428989;
  
  public static final int tv_user_agreement = 2131428990;
  
  public static final int tv_user_job = 2131428991;
  
  public static final int tv_user_name = 2131428992;
  
  public static final int tv_user_pn = 2131428993;
  
  public static final int tv_version = 2131428994;
  
  public static final int tv_view_all = 2131428995;
  
  public static final int tv_work_des = 2131428996;
  
  public static final int tv_y_axis_1 = 2131428997;
  
  public static final int tv_y_axis_2 = 2131428998;
  
  public static final int tv_year = 2131428999;
  
  public static final int tv_yellow = 2131429000;
  
  public static final int tv_zg = 2131429001;
  
  public static final int tv_zg_title = 2131429002;
  
  public static final int tv_zhong = 2131429003;
  
  public static final int txtManifest = 2131429004;
  
  public static final int txtManifestLabel = 2131429005;
  
  public static final int txtPackageLabel = 2131429006;
  
  public static final int txtPackageName = 2131429007;
  
  public static final int txtRedirect = 2131429008;
  
  public static final int txtRedirectLabel = 2131429009;
  
  public static final int txtSignature = 2131429010;
  
  public static final int txtSignatureLabel = 2131429011;
  
  public static final int txtTitle = 2131429012;
  
  public static final int ucrop = 2131429013;
  
  public static final int ucrop_frame = 2131429014;
  
  public static final int ucrop_photobox = 2131429015;
  
  public static final int unchecked = 2131429016;
  
  public static final int uniform = 2131429017;
  
  public static final int unlabeled = 2131429018;
  
  public static final int up = 2131429019;
  
  public static final int urls = 2131429020;
  
  public static final int useLogo = 2131429021;
  
  public static final int v = 2131429022;
  
  public static final int v21 = 2131429023;
  
  public static final int v_line = 2131429024;
  
  public static final int v_line2 = 2131429025;
  
  public static final int vertical = 2131429026;
  
  public static final int vertical_guideline = 2131429027;
  
  public static final int vertical_progressbar = 2131429028;
  
  public static final int video = 2131429029;
  
  public static final int video_decoder_gl_surface_view = 2131429030;
  
  public static final int video_line = 2131429031;
  
  public static final int video_play_preview = 2131429032;
  
  public static final int video_surface = 2131429033;
  
  public static final int video_surface_container = 2131429034;
  
  public static final int video_view = 2131429035;
  
  public static final int view = 2131429036;
  
  public static final int view3 = 2131429037;
  
  public static final int viewBorder = 2131429038;
  
  /**
   * viewPager (2131429039) and viewpager (2131429052) differ only in case and hold unrelated
   * values. mViewPager and vp are further separate names with their own values.
   */
  public static final int viewPager = 2131429039;
  
  public static final int view_arrange_line = 2131429040;
  
  public static final int view_back = 2131429041;
  
  public static final int view_count_tag = 2131429042;
  
  public static final int view_dash_line = 2131429043;
  
  public static final int view_dash_one = 2131429044;
  
  public static final int view_dash_two = 2131429045;
  
  public static final int view_empty = 2131429046;
  
  public static final int view_index_tag = 2131429047;
  
  public static final int view_line = 2131429048;
  
  public static final int view_offset_helper = 2131429049;
  
  public static final int view_overlay = 2131429050;
  
  public static final int view_tag = 2131429051;
  
  /**
   * Lower-case viewpager (2131429052) is not the same constant as viewPager (2131429039), despite
   * the near-identical spelling.
   */
  public static final int viewpager = 2131429052;
  
  public static final int visible = 2131429053;
  
  public static final int visible_removing_fragment_view_tag = 2131429054;
  
  public static final int volume_progressbar = 2131429055;
  
  public static final int vp = 2131429056;
  
  public static final int vs_op = 2131429057;
  
  public static final int vs_op_sub = 2131429058;
  
  public static final int waveView3 = 2131429059;
  
  public static final int webView = 2131429060;
  
  public static final int wheel_text_view_configured_state = 2131429061;
  
  public static final int wheel_view = 2131429062;
  
  public static final int when_playing = 2131429063;
  
  public static final int widget_container = 2131429064;
  
  public static final int withText = 2131429065;
  
  public static final int withinBounds = 2131429066;
  
  public static final int wrap = 2131429067;
  
  public static final int wrap_content = 2131429068;
  
  public static final int wrapper_controls = 2131429069;
  
  public static final int wrapper_reset_rotate = 2131429070;
  
  public static final int wrapper_rotate_by_angle = 2131429071;
  
  public static final int wrapper_states = 2131429072;
  
  public static final int wvPopwin = 2131429073;
  
  public static final int wv_wrong = 2131429074;
  
  public static final int xTablayout = 2131429075;
  
  public static final int year = 2131429076;
  
  public static final int yes_tv = 2131429077;
  
  public static final int zero_corner_chip = 2131429078;
  
  /**
   * Last value of the run: 2131427328 + 1751 = 2131429079. This gives 1752 constants in all. The
   * value is 16054568 below Integer.MAX_VALUE (2147483647), so every value in the run is a
   * positive int.
   */
  public static final int zoom = 2131429079;

  /**
   * Private and empty, so no code outside this class can create an instance. Together with the
   * final class, this leaves the static constants as the only way to use R$id.
   */
  private R$id() {}
}
