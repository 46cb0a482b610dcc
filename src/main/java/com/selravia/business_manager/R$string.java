/*
 * Maps string resource names to the int ids that Android resource lookups take. A caller passes a
 * constant such as app_name to Resources.getString(int) or Context.getString(int), and the text
 * comes back for the current locale and configuration. Every field is a public static final int
 * with a constant initializer, so javac copies the number into any class that reads it. A caller
 * compiled against an older copy keeps the old number until it is rebuilt. All the ids shown share
 * the top byte 0x7f and the next byte 0x13 and differ only in their low 16 bits.
 */
package com.selravia.business_manager;

/**
 * The class holds only compile-time int constants and keeps no mutable state, so the order in
 * which callers read the fields never matters. The Java type of each field is plain int. The
 * compiler therefore cannot tell a string id from any other int, and the type byte 0x13 inside the
 * value is the only marker of what kind of resource it names.
 */
public final class R$string {
  /**
   * This is the lowest id in the class, and masking it with 0xFFFF gives entry 0. The full value
   * is 127 * 16777216 + 19 * 65536 = 2131951616. It is a positive int because its top bit is
   * clear, and it cannot clash with 0, which Android treats as "no resource".
   */
  public static final int Acknowledged = 0x7f130000;

  /**
   * The entry number rises by one from Acknowledged, 0x0000, to this field at 0x0001. The names
   * compare at their second character: c (99) sorts before d (100), so Acknowledged comes first.
   */
  public static final int Add_a_new_project = 0x7f130001;

  public static final int Add_checklist = 0x7f130002;

  /**
   * The entry is 0x0003, so the full id is 2131951616 + 3 = 2131951619. Splitting it back gives id
   * >>> 24 = 0x7f, (id >>> 16) & 0xFF = 0x13 and id & 0xFFFF = 3.
   */
  public static final int Add_new_event = 0x7f130003;

  public static final int Add_notes = 0x7f130004;

  public static final int Add_store_inspection_plan = 0x7f130005;

  public static final int After_submission = 0x7f130006;

  /**
   * The name is used exactly as it stands. Agent_s takes entry 0x07 and All_store_type takes 0x08
   * because g (103) sorts before l (108) after the shared capital A.
   */
  public static final int Agent_s = 0x7f130007;

  /**
   * This field and all_store_type further down at 0x131 are two separate constants because Java
   * identifiers are case-sensitive. Each resolves to its own string, and passing 0x7f130008 never
   * yields the text stored under 0x7f130131.
   */
  public static final int All_store_type = 0x7f130008;

  public static final int Allow_to_add_photo_from_album = 0x7f130009;

  public static final int Associated_stores_departments = 0x7f13000a;

  /**
   * Entry numbers in this run follow the byte order of the names. AuditQualified takes 0x0b and
   * AuditUnqualified takes 0x0c, ahead of Audit_deadline at 0x0d. Q (81) and U (85) both sort
   * before underscore (95).
   */
  public static final int AuditQualified = 0x7f13000b;

  public static final int AuditUnqualified = 0x7f13000c;

  public static final int Audit_deadline = 0x7f13000d;

  public static final int Audit_score = 0x7f13000e;

  public static final int Audit_stores = 0x7f13000f;

  public static final int Audit_time_f = 0x7f130010;

  public static final int Avg_Execution = 0x7f130011;

  public static final int CC = 0x7f130012;

  /**
   * Calendar sits at entry 0x13 (19), while lowercase calendar sits at 0x15b (347). They are
   * distinct resources that can hold different text, so swapping one constant for the other in a
   * call changes what the user sees.
   */
  public static final int Calendar = 0x7f130013;

  public static final int Can_not_be_empty = 0x7f130014;

  public static final int Cancel_complete = 0x7f130015;

  public static final int Capability_model = 0x7f130016;

  public static final int Category_cannot_be_empty = 0x7f130017;

  /**
   * Check_All takes 0x18 and Check_in_shop takes 0x19. After the shared prefix Check_, capital A
   * (65) sorts before lowercase i (105).
   */
  public static final int Check_All = 0x7f130018;

  public static final int Check_in_shop = 0x7f130019;

  public static final int Check_report = 0x7f13001a;

  public static final int Checked_in_shop = 0x7f13001b;

  public static final int Checklist_item = 0x7f13001c;

  public static final int Choose_a_template = 0x7f13001d;

  /**
   * Collaborator takes 0x1e and Collaborator_f takes 0x1f. When one name is a prefix of another,
   * the shorter name gets the lower entry number.
   */
  public static final int Collaborator = 0x7f13001e;

  public static final int Collaborator_f = 0x7f13001f;

  public static final int Comment_deleted_successfully = 0x7f130020;

  public static final int CompleteDate_f = 0x7f130021;

  public static final int Compulsory = 0x7f130022;

  public static final int Confirm_deletion_collaborators = 0x7f130023;

  public static final int Confirm_to_xx_the_project = 0x7f130024;

  public static final int Corrected = 0x7f130025;

  public static final int Create_a_corrective = 0x7f130026;

  public static final int Create_a_corrective_action_form = 0x7f130027;

  public static final int Creation_time_f = 0x7f130028;

  public static final int Cycle_period = 0x7f130029;

  public static final int Cycle_times = 0x7f13002a;

  /**
   * The entry here is 0x2b, so id & 0xFFFF = 43. Any two ids in this class can be compared with ==
   * because they are plain ints fixed at compile time.
   */
  public static final int Day = 0x7f13002b;

  public static final int Delete_the_comment_immediately = 0x7f13002c;

  public static final int Department_Manager_f = 0x7f13002d;

  public static final int Department_daily_report = 0x7f13002e;

  public static final int Department_s_best = 0x7f13002f;

  public static final int District_Details = 0x7f130030;

  public static final int District_daily_report = 0x7f130031;

  public static final int Don_t_set_estimated_time = 0x7f130032;

  public static final int Duration = 0x7f130033;

  public static final int Edit_option = 0x7f130034;

  public static final int Edit_title = 0x7f130035;

  /**
   * Because these fields are constant expressions, a switch statement can use them as case labels.
   * For example, case R$string.Email_can_not_be_empty: compiles to a comparison against
   * 0x7f130036.
   */
  public static final int Email_can_not_be_empty = 0x7f130036;

  public static final int Enable_advanced_search = 0x7f130037;

  public static final int Entry_date = 0x7f130038;

  public static final int Evaluation_Form = 0x7f130039;

  public static final int Every = 0x7f13003a;

  public static final int Every_s_days = 0x7f13003b;

  public static final int Extra_cc = 0x7f13003c;

  public static final int Field_description = 0x7f13003d;

  public static final int Final_Results = 0x7f13003e;

  public static final int Generate_preview = 0x7f13003f;

  public static final int Generate_report = 0x7f130040;

  public static final int Historical_report = 0x7f130041;

  public static final int Image_upload_failed = 0x7f130042;

  public static final int Image_verification_code_cannot_be_empty = 0x7f130043;

  public static final int In_effect = 0x7f130044;

  public static final int Inspect_store = 0x7f130045;

  /**
   * Inspection (entry 0x46 = 70) and inspection (entry 0x272 = 626) are separate constants because
   * the names differ only in case. Code must pick the one whose resource holds the wanted text.
   */
  public static final int Inspection = 0x7f130046;

  public static final int Inspection_report_preview = 0x7f130047;

  public static final int Inspection_result = 0x7f130048;

  public static final int Inspection_time = 0x7f130049;

  public static final int Inspector = 0x7f13004a;

  public static final int Invalid_password = 0x7f13004b;

  public static final int Item_corrective_action = 0x7f13004c;

  public static final int Item_corrective_action_f = 0x7f13004d;

  public static final int Keep_at_least_one_category = 0x7f13004e;

  public static final int Keep_at_least_one_event = 0x7f13004f;

  public static final int Mark_Red = 0x7f130050;

  public static final int Me = 0x7f130051;

  public static final int Message_center = 0x7f130052;

  public static final int Mine = 0x7f130053;

  public static final int Minutes = 0x7f130054;

  public static final int Module_Option_Statistics_Order = 0x7f130055;

  /**
   * Multi_choice takes entry 0x56 (86), and multi_choice takes 0x305 (773) much further down. All
   * the capitalised names in this run come before every lowercase one, since capital letters (65
   * to 90) sort below lowercase letters (97 to 122).
   */
  public static final int Multi_choice = 0x7f130056;

  public static final int Multiline_input = 0x7f130057;

  public static final int My_Records = 0x7f130058;

  public static final int Myself = 0x7f130059;

  public static final int No_collaborators = 0x7f13005a;

  public static final int No_data = 0x7f13005b;

  public static final int No_remarks_click_to_add = 0x7f13005c;

  public static final int Not_Acknowledged = 0x7f13005d;

  public static final int Not_allowed = 0x7f13005e;

  public static final int Notes_Log = 0x7f13005f;

  public static final int Observation_Point = 0x7f130060;

  public static final int Open_album = 0x7f130061;

  public static final int Operator_f = 0x7f130062;

  public static final int Option_form = 0x7f130063;

  public static final int Option_statistics = 0x7f130064;

  public static final int Organizational_structure_selection = 0x7f130065;

  /**
   * Pass_rate is entry 0x66 (102). The lowercase pass_rate is entry 0x34b (843). A lookup with one
   * never returns the other's string, even if both hold the same text.
   */
  public static final int Pass_rate = 0x7f130066;

  public static final int Permit_a_commission = 0x7f130067;

  public static final int Phone_number_can_not_be_blank = 0x7f130068;

  public static final int Please_complete_all_items_first = 0x7f130069;

  public static final int Please_enter_audit_note = 0x7f13006a;

  public static final int Please_select_a_project_template = 0x7f13006b;

  public static final int Please_select_project_association_type = 0x7f13006c;

  public static final int Problems_f = 0x7f13006d;

  public static final int Processed = 0x7f13006e;

  public static final int QA_schedule = 0x7f13006f;

  public static final int RecordName_f = 0x7f130070;

  public static final int Recorder_department_f = 0x7f130071;

  public static final int Recorder_f = 0x7f130072;

  /**
   * Recordor is entry 0x73 and Recordor_f is 0x74. The trailing _f makes a longer name, so it
   * sorts directly after its shorter stem.
   */
  public static final int Recordor = 0x7f130073;

  public static final int Recordor_f = 0x7f130074;

  public static final int Recovery = 0x7f130075;

  /**
   * The name is used as it stands. RedordNumber_f takes 0x76, directly after Recovery at 0x75,
   * because d (100) sorts after c (99) at the fourth character.
   */
  public static final int RedordNumber_f = 0x7f130076;

  public static final int Release_time = 0x7f130077;

  public static final int Remarks_cannot_be_empty = 0x7f130078;

  public static final int Repeat = 0x7f130079;

  public static final int Reply = 0x7f13007a;

  public static final int Reply_immediately = 0x7f13007b;

  public static final int Report_chart = 0x7f13007c;

  public static final int Request_data_error = 0x7f13007d;

  public static final int Requesting_verification_code_please_wait = 0x7f13007e;

  public static final int Reset = 0x7f13007f;

  public static final int Return_to_the_previous_page = 0x7f130080;

  public static final int SMS_verification_code_cannot_be_empty = 0x7f130081;

  public static final int Save_drafts = 0x7f130082;

  public static final int Seconds = 0x7f130083;

  public static final int Selector = 0x7f130084;

  public static final int Standard_rating = 0x7f130085;

  public static final int Statistical_method = 0x7f130086;

  public static final int Store_Inspection_Report = 0x7f130087;

  public static final int Store_daily_report = 0x7f130088;

  public static final int Store_inspection_plan = 0x7f130089;

  public static final int Store_manager_s_execution = 0x7f13008a;

  public static final int Store_s_best = 0x7f13008b;

  public static final int Submit_time_f = 0x7f13008c;

  public static final int Successfully_modified = 0x7f13008d;

  public static final int Surplus = 0x7f13008e;

  public static final int The_Best = 0x7f13008f;

  public static final int The_Worst = 0x7f130090;

  public static final int The_actual_score = 0x7f130091;

  public static final int The_item_is_rated_as_a_perfect_score = 0x7f130092;

  /**
   * The_title_can_not_be_blank takes 0x93 and Time takes 0x94. At the second character, h (104)
   * sorts before i (105).
   */
  public static final int The_title_can_not_be_blank = 0x7f130093;

  public static final int Time = 0x7f130094;

  /**
   * To_be_reviewed is entry 0x95 (149), and to_be_reviewed is entry 0x4d3 (1235). Both exist as
   * separate resources, so a change of text under one has no effect on screens that use the other.
   */
  public static final int To_be_reviewed = 0x7f130095;

  /**
   * To_be_verified (0x96) and to_be_verified (0x4d5) also differ only in case. In a switch, both
   * can appear as separate case labels because their values differ.
   */
  public static final int To_be_verified = 0x7f130096;

  public static final int Today_s_CC = 0x7f130097;

  public static final int Today_s_Information = 0x7f130098;

  public static final int Total_replies_to_this_comment = 0x7f130099;

  public static final int Total_score = 0x7f13009a;

  public static final int Turn_off_advanced_search = 0x7f13009b;

  public static final int Unfold = 0x7f13009c;

  public static final int Upload_now = 0x7f13009d;

  public static final int Uploading_local_image = 0x7f13009e;

  public static final int Uploading_please_wait = 0x7f13009f;

  public static final int User_cancelled_login = 0x7f1300a0;

  public static final int Verified = 0x7f1300a1;

  public static final int View_the_summary = 0x7f1300a2;

  public static final int Warning_settings = 0x7f1300a3;

  public static final int Whether_to_call_f = 0x7f1300a4;

  public static final int Whether_to_delete_the_category = 0x7f1300a5;

  public static final int Yesterday_s_Execution = 0x7f1300a6;

  /**
   * This is the last capitalised name, at entry 0xa7 (167). The next field,
   * abc_action_bar_home_description, begins the lowercase names at 0xa8.
   */
  public static final int You_can_only_add_up_to_50_events = 0x7f1300a7;

  /**
   * Entry 0xa8 is 168, and the full id is 2131951616 + 168 = 2131951784. Names with this prefix
   * take their ids from the same type byte 0x13 as the app's own strings, so one lookup call
   * serves them all.
   */
  public static final int abc_action_bar_home_description = 0x7f1300a8;

  public static final int abc_action_bar_up_description = 0x7f1300a9;

  public static final int abc_action_menu_overflow_description = 0x7f1300aa;

  public static final int abc_action_mode_done = 0x7f1300ab;

  public static final int abc_activity_chooser_view_see_all = 0x7f1300ac;

  public static final int abc_activitychooserview_choose_application = 0x7f1300ad;

  public static final int abc_capital_off = 0x7f1300ae;

  public static final int abc_capital_on = 0x7f1300af;

  public static final int abc_menu_alt_shortcut_label = 0x7f1300b0;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f1300b1;

  public static final int abc_menu_delete_shortcut_label = 0x7f1300b2;

  public static final int abc_menu_enter_shortcut_label = 0x7f1300b3;

  public static final int abc_menu_function_shortcut_label = 0x7f1300b4;

  public static final int abc_menu_meta_shortcut_label = 0x7f1300b5;

  public static final int abc_menu_shift_shortcut_label = 0x7f1300b6;

  public static final int abc_menu_space_shortcut_label = 0x7f1300b7;

  public static final int abc_menu_sym_shortcut_label = 0x7f1300b8;

  public static final int abc_prepend_shortcut_label = 0x7f1300b9;

  public static final int abc_search_hint = 0x7f1300ba;

  public static final int abc_searchview_description_clear = 0x7f1300bb;

  public static final int abc_searchview_description_query = 0x7f1300bc;

  public static final int abc_searchview_description_search = 0x7f1300bd;

  public static final int abc_searchview_description_submit = 0x7f1300be;

  public static final int abc_searchview_description_voice = 0x7f1300bf;

  public static final int abc_shareactionprovider_share_with = 0x7f1300c0;

  public static final int abc_shareactionprovider_share_with_application = 0x7f1300c1;

  public static final int abc_toolbar_collapse_description = 0x7f1300c2;

  /**
   * Entry 0xc3 (195). Extracting it from the full value: 0x7f1300c3 & 0xFFFF = 0xc3. Shifting
   * right by 16 and masking with 0xFF returns the shared type 0x13.
   */
  public static final int acci_rep_item_eval_text_0 = 0x7f1300c3;

  public static final int acci_rep_item_eval_text_1 = 0x7f1300c4;

  public static final int accomplish = 0x7f1300c5;

  public static final int action_settings = 0x7f1300c6;

  public static final int activity_accident_report_text_0 = 0x7f1300c7;

  public static final int activity_accident_report_text_1 = 0x7f1300c8;

  public static final int activity_add_option_text_0 = 0x7f1300c9;

  public static final int activity_area_shop_list_text_0 = 0x7f1300ca;

  public static final int activity_audio_play_text_0 = 0x7f1300cb;

  public static final int activity_chose_devices_text_0 = 0x7f1300cc;

  public static final int activity_chose_devices_text_1 = 0x7f1300cd;

  public static final int activity_chose_devices_text_2 = 0x7f1300ce;

  public static final int activity_chose_devices_text_3 = 0x7f1300cf;

  public static final int activity_create_repair_text_0 = 0x7f1300d0;

  /**
   * The seven day-selector entries take 0xd1 through 0xd7 (209 to 215). Their single-digit
   * suffixes 0 to 6 sort the same way numbers do, so suffix n maps to entry 0xd1 + n.
   */
  public static final int activity_day_selector_text_0 = 0x7f1300d1;

  public static final int activity_day_selector_text_1 = 0x7f1300d2;

  public static final int activity_day_selector_text_2 = 0x7f1300d3;

  public static final int activity_day_selector_text_3 = 0x7f1300d4;

  public static final int activity_day_selector_text_4 = 0x7f1300d5;

  public static final int activity_day_selector_text_5 = 0x7f1300d6;

  public static final int activity_day_selector_text_6 = 0x7f1300d7;

  public static final int activity_decl_eval_text_0 = 0x7f1300d8;

  public static final int activity_forget_pwd_text_0 = 0x7f1300d9;

  public static final int activity_forget_pwd_text_1 = 0x7f1300da;

  public static final int activity_graffiti_text_0 = 0x7f1300db;

  public static final int activity_graffiti_text_1 = 0x7f1300dc;

  /**
   * activity_graffiti_text_2 is 0xdd. Adding 1 to a field's value is not a safe way to reach the
   * next suffix, because the next entry, 0xde, belongs to activity_login_text_0.
   */
  public static final int activity_graffiti_text_2 = 0x7f1300dd;

  public static final int activity_login_text_0 = 0x7f1300de;

  public static final int activity_login_text_1 = 0x7f1300df;

  public static final int activity_login_text_2 = 0x7f1300e0;

  public static final int activity_login_text_3 = 0x7f1300e1;

  public static final int activity_login_text_4 = 0x7f1300e2;

  public static final int activity_login_text_5 = 0x7f1300e3;

  public static final int activity_login_text_6 = 0x7f1300e4;

  public static final int activity_login_text_7 = 0x7f1300e5;

  public static final int activity_monitor_text_0 = 0x7f1300e6;

  public static final int activity_monitor_text_1 = 0x7f1300e7;

  public static final int activity_patrol_shop_detail_text_0 = 0x7f1300e8;

  public static final int activity_patrol_shop_detail_text_1 = 0x7f1300e9;

  public static final int activity_patrol_shop_detail_text_2 = 0x7f1300ea;

  public static final int activity_personal_center_text_0 = 0x7f1300eb;

  /**
   * The numbers in these names are only text. activity_ranking_list_text_4 and
   * activity_ranking_list_text_6 sit at consecutive entries 0xec (236) and 0xed (237), because ids
   * come from position among the names and not from the suffix.
   */
  public static final int activity_ranking_list_text_4 = 0x7f1300ec;

  public static final int activity_ranking_list_text_6 = 0x7f1300ed;

  public static final int activity_regional_report_text_0 = 0x7f1300ee;

  public static final int activity_remind_text_0 = 0x7f1300ef;

  public static final int activity_remind_text_1 = 0x7f1300f0;

  public static final int activity_remind_text_2 = 0x7f1300f1;

  public static final int activity_repair_list_text_1 = 0x7f1300f2;

  public static final int activity_repair_list_text_2 = 0x7f1300f3;

  public static final int activity_repair_list_text_3 = 0x7f1300f4;

  public static final int activity_repair_list_text_4 = 0x7f1300f5;

  public static final int activity_repair_problem_text_0 = 0x7f1300f6;

  public static final int activity_repair_problem_text_2 = 0x7f1300f7;

  public static final int activity_repaire_text_0 = 0x7f1300f8;

  public static final int activity_repaire_text_1 = 0x7f1300f9;

  /**
   * Multi-digit suffixes sort as text, not as numbers. activity_repaire_text_1 is 0xf9, then
   * text_10 through text_13 take 0xfa to 0xfd, and only then does text_2 come at 0xfe, since the
   * character '1' sorts before '2'.
   */
  public static final int activity_repaire_text_10 = 0x7f1300fa;

  public static final int activity_repaire_text_11 = 0x7f1300fb;

  public static final int activity_repaire_text_12 = 0x7f1300fc;

  public static final int activity_repaire_text_13 = 0x7f1300fd;

  public static final int activity_repaire_text_2 = 0x7f1300fe;

  public static final int activity_repaire_text_3 = 0x7f1300ff;

  /**
   * activity_repaire_text_4 is the first entry past one byte: 0x100 = 256. The type byte is
   * unchanged, as (0x7f130100 >>> 16) & 0xFF = 0x13, so the growing entry number never spills into
   * the type.
   */
  public static final int activity_repaire_text_4 = 0x7f130100;

  public static final int activity_repaire_text_5 = 0x7f130101;

  public static final int activity_repaire_text_6 = 0x7f130102;

  public static final int activity_repaire_text_7 = 0x7f130103;

  public static final int activity_repaire_text_8 = 0x7f130104;

  /**
   * activity_repaire_text_9 takes 0x105 (261), the last of this group. Code that loops over
   * suffixes 0 to 13 cannot rebuild the ids by arithmetic, because the suffix order and the entry
   * order differ.
   */
  public static final int activity_repaire_text_9 = 0x7f130105;

  public static final int activity_repeat_task_selector_text_0 = 0x7f130106;

  public static final int activity_repeat_task_selector_text_1 = 0x7f130107;

  public static final int activity_repeat_task_selector_text_2 = 0x7f130108;

  public static final int activity_repeat_task_selector_text_3 = 0x7f130109;

  public static final int activity_reset_pwd_text_0 = 0x7f13010a;

  public static final int activity_rgy_main_text_0 = 0x7f13010b;

  public static final int activity_rgy_main_text_1 = 0x7f13010c;

  public static final int activity_setting_text_0 = 0x7f13010d;

  public static final int activity_setting_text_1 = 0x7f13010e;

  public static final int activity_shop_text_1 = 0x7f13010f;

  public static final int activity_shop_text_2 = 0x7f130110;

  public static final int activity_shop_text_3 = 0x7f130111;

  public static final int activity_stop_repair_reason_text_0 = 0x7f130112;

  public static final int activity_stop_repair_reason_text_1 = 0x7f130113;

  public static final int activity_tab_list_text_0 = 0x7f130114;

  public static final int activity_table_main_text_0 = 0x7f130115;

  public static final int activity_user_search_text_0 = 0x7f130116;

  public static final int activity_user_search_text_1 = 0x7f130117;

  public static final int activity_user_search_text_2 = 0x7f130118;

  public static final int activity_user_select1_text_0 = 0x7f130119;

  public static final int actual_location_inspection = 0x7f13011a;

  public static final int actual_location_of_store_inspection = 0x7f13011b;

  /**
   * add (0x11c), add_comment_success (0x11d) and add_f (0x11e) show prefix and underscore
   * ordering. The bare name comes first, then add_c, then add_f, since c (99) sorts before f
   * (102).
   */
  public static final int add = 0x7f13011c;

  public static final int add_comment_success = 0x7f13011d;

  public static final int add_f = 0x7f13011e;

  public static final int add_new = 0x7f13011f;

  public static final int add_new_class = 0x7f130120;

  public static final int add_new_suss = 0x7f130121;

  public static final int add_now = 0x7f130122;

  public static final int address_book = 0x7f130123;

  public static final int after = 0x7f130124;

  public static final int agree = 0x7f130125;

  public static final int agreement_and_privacy_title_f = 0x7f130126;

  public static final int album = 0x7f130127;

  public static final int all = 0x7f130128;

  public static final int all_categories = 0x7f130129;

  public static final int all_categories_b = 0x7f13012a;

  public static final int all_close = 0x7f13012b;

  public static final int all_f = 0x7f13012c;

  public static final int all_open = 0x7f13012d;

  public static final int all_region = 0x7f13012e;

  public static final int all_sources = 0x7f13012f;

  public static final int all_status = 0x7f130130;

  public static final int all_store_type = 0x7f130131;

  public static final int allow = 0x7f130132;

  public static final int alter_agreement_and_privacy_desc_f = 0x7f130133;

  /**
   * The int is only a resource id, entry 0x134 (308). Code that needs the stored text must resolve
   * it with Resources.getString(int). Using 2131951924 directly would hand the number, not the
   * string, to whatever receives it.
   */
  public static final int amap_key = 0x7f130134;

  public static final int androidx_camera_default_config_provider = 0x7f130135;

  public static final int app_loading = 0x7f130136;

  /**
   * Entry 0x137 (311), full value 2131951927. The number is fixed for this build and reaches
   * callers inlined, so a rebuilt resource table must be paired with recompiled callers.
   */
  public static final int app_name = 0x7f130137;

  public static final int app_real_name = 0x7f130138;

  public static final int appbar_scrolling_view_behavior = 0x7f130139;

  public static final int arrange_all = 0x7f13013a;

  public static final int assign_task = 0x7f13013b;

  public static final int at_least_one_needs_to_be_submitted = 0x7f13013c;

  public static final int audit = 0x7f13013d;

  public static final int audit_corrective_action = 0x7f13013e;

  public static final int audit_end_time_value = 0x7f13013f;

  public static final int audit_overtime = 0x7f130140;

  public static final int audit_rate = 0x7f130141;

  public static final int auditor_f = 0x7f130142;

  /**
   * The basepopup_ names run from 0x143 to 0x14b. Sharing a prefix gives them consecutive entries
   * only because no other name falls between them in sort order.
   */
  public static final int basepopup_error_decorview = 0x7f130143;

  public static final int basepopup_error_destroyed = 0x7f130144;

  public static final int basepopup_error_non_act_context = 0x7f130145;

  public static final int basepopup_error_thread = 0x7f130146;

  public static final int basepopup_has_been_shown = 0x7f130147;

  public static final int basepopup_host = 0x7f130148;

  public static final int basepopup_shown_successful = 0x7f130149;

  public static final int basepopup_window_not_prepare = 0x7f13014a;

  public static final int basepopup_window_prepared = 0x7f13014b;

  public static final int basic_information = 0x7f13014c;

  public static final int been_discarded_restore = 0x7f13014d;

  public static final int before = 0x7f13014e;

  public static final int bottom_sheet_behavior = 0x7f13014f;

  /**
   * Entry 0x150 (336). The camel-case name sorts after bottom_sheet_behavior at 0x14f, because r
   * (114) sorts after o (111) at the second character.
   */
  public static final int branchVersion = 0x7f130150;

  public static final int brand_f = 0x7f130151;

  public static final int brief_news = 0x7f130152;

  public static final int broker_helper_manifest = 0x7f130153;

  public static final int broker_helper_package = 0x7f130154;

  public static final int broker_helper_redirect = 0x7f130155;

  public static final int broker_helper_signature = 0x7f130156;

  public static final int broker_helper_title = 0x7f130157;

  public static final int broker_processing = 0x7f130158;

  /**
   * Like the other key-like names, this holds only the resource id 0x7f130159 (entry 345). The
   * string value sits in the resource table and is read at runtime.
   */
  public static final int bugly_appid = 0x7f130159;

  public static final int button_back = 0x7f13015a;

  public static final int calendar = 0x7f13015b;

  public static final int call = 0x7f13015c;

  public static final int camera = 0x7f13015d;

  public static final int can_be_added_20_item = 0x7f13015e;

  public static final int cancel = 0x7f13015f;

  public static final int cannot_punch_in = 0x7f130160;

  public static final int cellphone_number_is_wrong = 0x7f130161;

  /**
   * certificateNumber is 0x162 (354) and certificate_id is 0x163 (355). Capital N (78) sorts
   * before underscore (95), so the camel-case name comes first.
   */
  public static final int certificateNumber = 0x7f130162;

  public static final int certificate_id = 0x7f130163;

  public static final int certificate_license_management = 0x7f130164;

  public static final int change_password = 0x7f130165;

  public static final int character_counter_content_description = 0x7f130166;

  public static final int character_counter_overflowed_content_description = 0x7f130167;

  public static final int character_counter_pattern = 0x7f130168;

  /**
   * chayue (0x169) and chayueren (0x16a) are used as they stand. The shorter name is a prefix of
   * the longer one and takes the lower entry.
   */
  public static final int chayue = 0x7f130169;

  public static final int chayueren = 0x7f13016a;

  public static final int check_details = 0x7f13016b;

  public static final int check_end_time = 0x7f13016c;

  public static final int check_method = 0x7f13016d;

  public static final int check_rate_n = 0x7f13016e;

  public static final int check_result = 0x7f13016f;

  public static final int check_str = 0x7f130170;

  public static final int check_updates = 0x7f130171;

  public static final int checking = 0x7f130172;

  public static final int chip_text = 0x7f130173;

  public static final int choice = 0x7f130174;

  public static final int choose_issues = 0x7f130175;

  public static final int choose_stores = 0x7f130176;

  public static final int clear_all = 0x7f130177;

  public static final int clear_cache = 0x7f130178;

  public static final int clear_text_end_icon_content_description = 0x7f130179;

  public static final int click_to_check_in_the_shop_first = 0x7f13017a;

  public static final int collaborators_be_able_to_see = 0x7f13017b;

  public static final int comment = 0x7f13017c;

  public static final int comment_can_not_be_empty = 0x7f13017d;

  public static final int comment_successfully = 0x7f13017e;

  public static final int comments = 0x7f13017f;

  public static final int common_tool_bar_text_0 = 0x7f130180;

  public static final int company_code_null = 0x7f130181;

  public static final int complete = 0x7f130182;

  public static final int complete_rate = 0x7f130183;

  public static final int complete_rate_n = 0x7f130184;

  public static final int completed = 0x7f130185;

  public static final int completed_all = 0x7f130186;

  public static final int completed_overtime = 0x7f130187;

  public static final int completion_rate = 0x7f130188;

  public static final int confirm = 0x7f130189;

  public static final int confirm_f = 0x7f13018a;

  public static final int confirm_give_up = 0x7f13018b;

  public static final int confirm_to_change_reset_approach = 0x7f13018c;

  /**
   * confirm_to_delete is 0x18d (397), and confrim_to_delete further on is 0x190 (400). These names
   * differ in two characters, and each is a separate constant with its own resource. Using one
   * never resolves to the other's text.
   */
  public static final int confirm_to_delete = 0x7f13018d;

  public static final int confirm_to_exit = 0x7f13018e;

  public static final int confirm_to_submit = 0x7f13018f;

  public static final int confrim_to_delete = 0x7f130190;

  /**
   * connection_timed_out takes 0x191. Its neighbour confrim_to_delete at 0x190 sorts before it
   * because f (102) sorts before n (110) at the fourth character.
   */
  public static final int connection_timed_out = 0x7f130191;

  public static final int content_can_not_be_empty = 0x7f130192;

  public static final int cooperate_chain = 0x7f130193;

  public static final int coporate_news = 0x7f130194;

  public static final int corrected_on_site = 0x7f130195;

  public static final int corrective_action_form = 0x7f130196;

  public static final int corrective_action_item = 0x7f130197;

  public static final int create_f = 0x7f130198;

  public static final int create_now = 0x7f130199;

  public static final int create_successfully = 0x7f13019a;

  public static final int create_task_delete_revise_dialog_text_0 = 0x7f13019b;

  public static final int creator = 0x7f13019c;

  public static final int current_certificate = 0x7f13019d;

  public static final int date = 0x7f13019e;

  public static final int default_filedownloader_notification_content = 0x7f13019f;

  public static final int default_filedownloader_notification_title = 0x7f1301a0;

  public static final int define_materialize = 0x7f1301a1;

  /**
   * delete is entry 0x1a2 (418). The names that start with delete_ follow at 0x1a3 and 0x1a4,
   * because a name sorts before any longer name it prefixes.
   */
  public static final int delete = 0x7f1301a2;

  public static final int delete_not_rolled_back_not_notified_collaborators = 0x7f1301a3;

  public static final int deleted_connot_back = 0x7f1301a4;

  public static final int deletion_successed = 0x7f1301a5;

  public static final int department = 0x7f1301a6;

  public static final int department_f = 0x7f1301a7;

  public static final int department_internal_ranking = 0x7f1301a8;

  public static final int description = 0x7f1301a9;

  public static final int dialog_alert_issue_introduce_text_0 = 0x7f1301aa;

  public static final int dialog_alert_rule_introduce_text_0 = 0x7f1301ab;

  public static final int dialog_comment_text_0 = 0x7f1301ac;

  public static final int dialog_comment_text_1 = 0x7f1301ad;

  public static final int dialog_comment_text_2 = 0x7f1301ae;

  public static final int dialog_comment_text_3 = 0x7f1301af;

  public static final int dialog_downloading_text_0 = 0x7f1301b0;

  public static final int dialog_image_list_text_0 = 0x7f1301b1;

  public static final int dialog_not_create_repair_task_text_0 = 0x7f1301b2;

  public static final int dialog_note_text_0 = 0x7f1301b3;

  public static final int dialog_note_text_1 = 0x7f1301b4;

  public static final int dialog_problem_level_text_0 = 0x7f1301b5;

  public static final int dialog_problem_level_text_1 = 0x7f1301b6;

  public static final int dialog_problem_level_text_2 = 0x7f1301b7;

  public static final int dialog_repair_check_result_text_0 = 0x7f1301b8;

  public static final int dialog_repair_check_result_text_1 = 0x7f1301b9;

  public static final int dialog_update_text_0 = 0x7f1301ba;

  public static final int dialog_update_text_1 = 0x7f1301bb;

  public static final int dialog_update_text_2 = 0x7f1301bc;

  public static final int dialog_update_text_3 = 0x7f1301bd;

  public static final int direct_to_the_problems = 0x7f1301be;

  public static final int disagree_and_exit = 0x7f1301bf;

  public static final int discard = 0x7f1301c0;

  public static final int disqualification = 0x7f1301c1;

  public static final int district_ranking = 0x7f1301c2;

  public static final int district_ranking_f = 0x7f1301c3;

  public static final int districts = 0x7f1301c4;

  public static final int downloaded = 0x7f1301c5;

  public static final int draft_box = 0x7f1301c6;

  public static final int early_warning_management = 0x7f1301c7;

  public static final int easy_glide_save_failed = 0x7f1301c8;

  public static final int easy_glide_save_succss = 0x7f1301c9;

  public static final int edit = 0x7f1301ca;

  public static final int edit_shortcut_for_work_station = 0x7f1301cb;

  public static final int email_or_company_code_null = 0x7f1301cc;

  public static final int email_ver_code = 0x7f1301cd;

  public static final int selravia_event_calendar_view_text_0 = 0x7f1301ce;

  public static final int selravia_event_calendar_view_text_1 = 0x7f1301cf;

  public static final int selravia_event_calendar_view_text_2 = 0x7f1301d0;

  /**
   * Each numbered _text_ entry is its own resource. selravia_event_calendar_view_text_0 through _6
   * take 0x1ce to 0x1d4 in order, since single-digit suffixes sort the same way numbers do.
   */
  public static final int selravia_event_calendar_view_text_3 = 0x7f1301d1;

  public static final int selravia_event_calendar_view_text_4 = 0x7f1301d2;

  public static final int selravia_event_calendar_view_text_5 = 0x7f1301d3;

  public static final int selravia_event_calendar_view_text_6 = 0x7f1301d4;

  /**
   * end takes entry 0x1d5 (469), right after selravia_event_calendar_view_text_6 at 0x1d4. It is
   * followed by enter_description_text at 0x1d6.
   */
  public static final int end = 0x7f1301d5;

  public static final int enter_description_text = 0x7f1301d6;

  public static final int enterprise_notice_text_0 = 0x7f1301d7;

  public static final int entry_time = 0x7f1301d8;

  public static final int error_gif = 0x7f1301d9;

  public static final int error_icon_content_description = 0x7f1301da;

  public static final int estimated_finish_time = 0x7f1301db;

  public static final int et_pwd_hint = 0x7f1301dc;

  public static final int etc_people = 0x7f1301dd;

  public static final int execution = 0x7f1301de;

  public static final int execution_f = 0x7f1301df;

  public static final int execution_reminder = 0x7f1301e0;

  public static final int executor = 0x7f1301e1;

  public static final int executor_can_by_meter = 0x7f1301e2;

  /**
   * The exo_controls_ run starts at 0x1e3. Its entries are ordinary string resources with the same
   * type byte 0x13, so they resolve through the same Resources.getString(int) path as the app's
   * other strings.
   */
  public static final int exo_controls_cc_disabled_description = 0x7f1301e3;

  public static final int exo_controls_cc_enabled_description = 0x7f1301e4;

  public static final int exo_controls_custom_playback_speed = 0x7f1301e5;

  public static final int exo_controls_fastforward_description = 0x7f1301e6;

  public static final int exo_controls_fullscreen_enter_description = 0x7f1301e7;

  public static final int exo_controls_fullscreen_exit_description = 0x7f1301e8;

  public static final int exo_controls_hide = 0x7f1301e9;

  public static final int exo_controls_next_description = 0x7f1301ea;

  public static final int exo_controls_overflow_hide_description = 0x7f1301eb;

  public static final int exo_controls_overflow_show_description = 0x7f1301ec;

  public static final int exo_controls_pause_description = 0x7f1301ed;

  public static final int exo_controls_play_description = 0x7f1301ee;

  public static final int exo_controls_playback_speed = 0x7f1301ef;

  public static final int exo_controls_playback_speed_normal = 0x7f1301f0;

  public static final int exo_controls_previous_description = 0x7f1301f1;

  public static final int exo_controls_repeat_all_description = 0x7f1301f2;

  public static final int exo_controls_repeat_off_description = 0x7f1301f3;

  public static final int exo_controls_repeat_one_description = 0x7f1301f4;

  public static final int exo_controls_rewind_description = 0x7f1301f5;

  public static final int exo_controls_seek_bar_description = 0x7f1301f6;

  public static final int exo_controls_settings_description = 0x7f1301f7;

  public static final int exo_controls_show = 0x7f1301f8;

  public static final int exo_controls_shuffle_off_description = 0x7f1301f9;

  public static final int exo_controls_shuffle_on_description = 0x7f1301fa;

  public static final int exo_controls_stop_description = 0x7f1301fb;

  public static final int exo_controls_time_placeholder = 0x7f1301fc;

  public static final int exo_controls_vr_description = 0x7f1301fd;

  public static final int exo_download_completed = 0x7f1301fe;

  public static final int exo_download_description = 0x7f1301ff;

  /**
   * exo_download_downloading lands on entry 0x200 = 512. Checking the split: 0x7f130200 >>> 24 =
   * 127 and 0x7f130200 & 0xFFFF = 512.
   */
  public static final int exo_download_downloading = 0x7f130200;

  public static final int exo_download_failed = 0x7f130201;

  public static final int exo_download_notification_channel_name = 0x7f130202;

  public static final int exo_download_removing = 0x7f130203;

  public static final int exo_item_list = 0x7f130204;

  public static final int exo_track_bitrate = 0x7f130205;

  public static final int exo_track_mono = 0x7f130206;

  public static final int exo_track_resolution = 0x7f130207;

  public static final int exo_track_role_alternate = 0x7f130208;

  public static final int exo_track_role_closed_captions = 0x7f130209;

  public static final int exo_track_role_commentary = 0x7f13020a;

  public static final int exo_track_role_supplementary = 0x7f13020b;

  public static final int exo_track_selection_auto = 0x7f13020c;

  public static final int exo_track_selection_none = 0x7f13020d;

  public static final int exo_track_selection_title_audio = 0x7f13020e;

  public static final int exo_track_selection_title_text = 0x7f13020f;

  public static final int exo_track_selection_title_video = 0x7f130210;

  public static final int exo_track_stereo = 0x7f130211;

  public static final int exo_track_surround = 0x7f130212;

  /**
   * The digits in exo_track_surround_5_point_1 (0x213) and exo_track_surround_7_point_1 (0x214)
   * are part of the names only. They sort after exo_track_surround (0x212) because the shorter
   * name comes first.
   */
  public static final int exo_track_surround_5_point_1 = 0x7f130213;

  public static final int exo_track_surround_7_point_1 = 0x7f130214;

  public static final int exo_track_unknown = 0x7f130215;

  public static final int expanded_count = 0x7f130216;

  public static final int exposed_dropdown_menu_content_description = 0x7f130217;

  public static final int f_points = 0x7f130218;

  public static final int fab_transformation_scrim_behavior = 0x7f130219;

  public static final int fab_transformation_sheet_behavior = 0x7f13021a;

  /**
   * field_1 (0x21b) and field_2 (0x21c) are separate resources. With single-digit suffixes, the
   * entry order matches the numeric order.
   */
  public static final int field_1 = 0x7f13021b;

  public static final int field_2 = 0x7f13021c;

  public static final int file = 0x7f13021d;

  public static final int file_item_text_0 = 0x7f13021e;

  public static final int filter = 0x7f13021f;

  public static final int first_reset_pwd_1 = 0x7f130220;

  public static final int fold_all = 0x7f130221;

  public static final int food_safety_test = 0x7f130222;

  public static final int form_report = 0x7f130223;

  public static final int fragment_issue_straight_text_0 = 0x7f130224;

  public static final int fragment_issue_straight_text_1 = 0x7f130225;

  public static final int fragment_load_more_list_text_0 = 0x7f130226;

  public static final int fragment_plan_patrol_shop_text_2 = 0x7f130227;

  public static final int fragment_plan_patrol_shop_text_3 = 0x7f130228;

  public static final int fragment_reportitem_text_1 = 0x7f130229;

  public static final int fragment_ryg_text_0 = 0x7f13022a;

  public static final int fragment_ryg_text_1 = 0x7f13022b;

  public static final int fragment_ryg_text_2 = 0x7f13022c;

  public static final int fragment_ryg_text_3 = 0x7f13022d;

  public static final int fragment_ryg_text_4 = 0x7f13022e;

  public static final int fragment_ryg_text_5 = 0x7f13022f;

  public static final int fragment_tableitem_text_0 = 0x7f130230;

  /**
   * fragmentation_stack_help (0x231) sorts after fragment_tableitem_text_0 (0x230). At the ninth
   * character, underscore (95) sorts before a (97).
   */
  public static final int fragmentation_stack_help = 0x7f130231;

  public static final int fragmentation_stack_view = 0x7f130232;

  public static final int franchise_chain = 0x7f130233;

  public static final int from_regular_tasks = 0x7f130234;

  public static final int from_task_assign = 0x7f130235;

  public static final int full_mark = 0x7f130236;

  public static final int full_marks_by_default = 0x7f130237;

  public static final int functional_department = 0x7f130238;

  public static final int generate_preview_tips = 0x7f130239;

  public static final int give_up = 0x7f13023a;

  public static final int go_to_set = 0x7f13023b;

  public static final int got_it = 0x7f13023c;

  public static final int had_looked = 0x7f13023d;

  public static final int have = 0x7f13023e;

  public static final int have_read = 0x7f13023f;

  public static final int hello_blank_fragment = 0x7f130240;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f130241;

  public static final int high_risk_hot_words = 0x7f130242;

  public static final int historical_certificate = 0x7f130243;

  public static final int historical_months_are_not_executable = 0x7f130244;

  public static final int historical_record = 0x7f130245;

  public static final int history = 0x7f130246;

  public static final int hour = 0x7f130247;

  /**
   * The http_auth_dialog_ names run from 0x248 to 0x24c in byte order of their last words: cancel,
   * login, password, title, username.
   */
  public static final int http_auth_dialog_cancel = 0x7f130248;

  public static final int http_auth_dialog_login = 0x7f130249;

  public static final int http_auth_dialog_password = 0x7f13024a;

  public static final int http_auth_dialog_title = 0x7f13024b;

  public static final int http_auth_dialog_username = 0x7f13024c;

  public static final int icon_content_description = 0x7f13024d;

  public static final int id_number = 0x7f13024e;

  public static final int ijkplayer_dummy = 0x7f13024f;

  public static final int image_all_photo = 0x7f130250;

  public static final int image_cancel = 0x7f130251;

  public static final int image_clip = 0x7f130252;

  public static final int image_done = 0x7f130253;

  public static final int image_doodle = 0x7f130254;

  public static final int image_enable_storage_permission = 0x7f130255;

  public static final int image_enable_storage_tips = 0x7f130256;

  public static final int image_mosaic = 0x7f130257;

  public static final int image_mosaic_tip = 0x7f130258;

  public static final int image_original = 0x7f130259;

  public static final int image_preview = 0x7f13025a;

  public static final int image_reset = 0x7f13025b;

  public static final int image_rotate = 0x7f13025c;

  public static final int image_text = 0x7f13025d;

  public static final int image_undo = 0x7f13025e;

  public static final int image_uploading = 0x7f13025f;

  public static final int in_correction = 0x7f130260;

  public static final int in_process = 0x7f130261;

  public static final int individual_center = 0x7f130262;

  public static final int info = 0x7f130263;

  public static final int information = 0x7f130264;

  public static final int information_input = 0x7f130265;

  public static final int input = 0x7f130266;

  public static final int input_check_hint = 0x7f130267;

  public static final int input_check_hint_null = 0x7f130268;

  public static final int input_company_code = 0x7f130269;

  public static final int input_email_addr = 0x7f13026a;

  public static final int input_email_or_company_code = 0x7f13026b;

  public static final int input_phone_number = 0x7f13026c;

  public static final int input_task_content_x_item = 0x7f13026d;

  public static final int input_task_title = 0x7f13026e;

  public static final int input_title = 0x7f13026f;

  public static final int inspect_audit = 0x7f130270;

  public static final int inspecting = 0x7f130271;

  public static final int inspection = 0x7f130272;

  public static final int inspection_statistics = 0x7f130273;

  /**
   * inverted is 0x274 (628) and isUnqualifiedRetify is 0x275 (629). At the second character, n
   * (110) sorts before s (115), and the capital U later in the name has no effect on this
   * comparison.
   */
  public static final int inverted = 0x7f130274;

  public static final int isUnqualifiedRetify = 0x7f130275;

  public static final int item = 0x7f130276;

  public static final int item_gaishan_header_text_1 = 0x7f130277;

  public static final int item_gaishan_header_text_2 = 0x7f130278;

  public static final int item_gaishan_header_text_3 = 0x7f130279;

  public static final int item_gaishan_header_text_4 = 0x7f13027a;

  public static final int item_hui_zong_header_text_0 = 0x7f13027b;

  public static final int item_key_value_text_0 = 0x7f13027c;

  public static final int item_option_text_1 = 0x7f13027d;

  public static final int item_score = 0x7f13027e;

  public static final int item_table_chance_text_0 = 0x7f13027f;

  public static final int item_task_process_bottom_button_text_0 = 0x7f130280;

  public static final int item_task_process_check_text_0 = 0x7f130281;

  public static final int item_view_role_description = 0x7f130282;

  /**
   * The four jg_channel_name_p_ entries take 0x283 to 0x286. Their order is default, high, low,
   * min, which is byte order of the last word.
   */
  public static final int jg_channel_name_p_default = 0x7f130283;

  public static final int jg_channel_name_p_high = 0x7f130284;

  public static final int jg_channel_name_p_low = 0x7f130285;

  public static final int jg_channel_name_p_min = 0x7f130286;

  public static final int jump_ad = 0x7f130287;

  public static final int keep_at_least_one_operation_item = 0x7f130288;

  public static final int kvselect_plus_plus_text_0 = 0x7f130289;

  public static final int kvselect_plus_plus_text_1 = 0x7f13028a;

  public static final int kvselect_plus_text_0 = 0x7f13028b;

  /**
   * language is 0x28c (652), and the language_ names follow through 0x291. Code that selects one
   * of these by index must map each choice to its constant explicitly, because the entry numbers
   * depend on the names.
   */
  public static final int language = 0x7f13028c;

  public static final int language_auto = 0x7f13028d;

  public static final int language_cn = 0x7f13028e;

  public static final int language_en = 0x7f13028f;

  public static final int language_select = 0x7f130290;

  public static final int language_traditional = 0x7f130291;

  public static final int layout_audit_text_3 = 0x7f130292;

  public static final int layout_dudaobiao_text_2 = 0x7f130293;

  public static final int layout_dudaobiao_text_4 = 0x7f130294;

  public static final int layout_repair_title_text_0 = 0x7f130295;

  public static final int layout_stop_desc_text_0 = 0x7f130296;

  public static final int layout_stop_desc_text_1 = 0x7f130297;

  public static final int layout_table_addition_info_text_1 = 0x7f130298;

  /**
   * The lb_ names start at 0x299. The value 0x7f130299 splits as package 0x7f, type 0x13 and entry
   * 0x299 = 665.
   */
  public static final int lb_control_display_fast_forward_multiplier = 0x7f130299;

  public static final int lb_control_display_rewind_multiplier = 0x7f13029a;

  public static final int lb_guidedaction_continue_title = 0x7f13029b;

  public static final int lb_guidedaction_finish_title = 0x7f13029c;

  public static final int lb_media_player_error = 0x7f13029d;

  public static final int lb_navigation_menu_contentDescription = 0x7f13029e;

  public static final int lb_onboarding_accessibility_next = 0x7f13029f;

  public static final int lb_onboarding_get_started = 0x7f1302a0;

  public static final int lb_playback_controls_closed_captioning_disable = 0x7f1302a1;

  public static final int lb_playback_controls_closed_captioning_enable = 0x7f1302a2;

  public static final int lb_playback_controls_fast_forward = 0x7f1302a3;

  public static final int lb_playback_controls_fast_forward_multiplier = 0x7f1302a4;

  public static final int lb_playback_controls_hidden = 0x7f1302a5;

  public static final int lb_playback_controls_high_quality_disable = 0x7f1302a6;

  public static final int lb_playback_controls_high_quality_enable = 0x7f1302a7;

  public static final int lb_playback_controls_more_actions = 0x7f1302a8;

  public static final int lb_playback_controls_pause = 0x7f1302a9;

  public static final int lb_playback_controls_picture_in_picture = 0x7f1302aa;

  public static final int lb_playback_controls_play = 0x7f1302ab;

  public static final int lb_playback_controls_repeat_all = 0x7f1302ac;

  public static final int lb_playback_controls_repeat_none = 0x7f1302ad;

  public static final int lb_playback_controls_repeat_one = 0x7f1302ae;

  public static final int lb_playback_controls_rewind = 0x7f1302af;

  public static final int lb_playback_controls_rewind_multiplier = 0x7f1302b0;

  public static final int lb_playback_controls_shown = 0x7f1302b1;

  public static final int lb_playback_controls_shuffle_disable = 0x7f1302b2;

  public static final int lb_playback_controls_shuffle_enable = 0x7f1302b3;

  public static final int lb_playback_controls_skip_next = 0x7f1302b4;

  public static final int lb_playback_controls_skip_previous = 0x7f1302b5;

  public static final int lb_playback_controls_thumb_down = 0x7f1302b6;

  public static final int lb_playback_controls_thumb_down_outline = 0x7f1302b7;

  public static final int lb_playback_controls_thumb_up = 0x7f1302b8;

  public static final int lb_playback_controls_thumb_up_outline = 0x7f1302b9;

  public static final int lb_playback_time_separator = 0x7f1302ba;

  public static final int lb_search_bar_hint = 0x7f1302bb;

  public static final int lb_search_bar_hint_speech = 0x7f1302bc;

  public static final int lb_search_bar_hint_with_title = 0x7f1302bd;

  public static final int lb_search_bar_hint_with_title_speech = 0x7f1302be;

  /**
   * less takes 0x2bf (703), before library_materialize_author at 0x2c0. less is shorter at the
   * position where they differ: s (115) against i (105)... the comparison falls at the third
   * character, where s and b differ, and b (98) sorts first, so less must sort before library_
   * only because e (101) at the second character is lower than i (105).
   */
  public static final int less = 0x7f1302bf;

  public static final int library_materialize_author = 0x7f1302c0;

  public static final int library_materialize_authorWebsite = 0x7f1302c1;

  public static final int library_materialize_isOpenSource = 0x7f1302c2;

  public static final int library_materialize_libraryDescription = 0x7f1302c3;

  public static final int library_materialize_libraryName = 0x7f1302c4;

  public static final int library_materialize_libraryVersion = 0x7f1302c5;

  public static final int library_materialize_libraryWebsite = 0x7f1302c6;

  public static final int library_materialize_licenseId = 0x7f1302c7;

  public static final int library_materialize_owner = 0x7f1302c8;

  public static final int library_materialize_repositoryLink = 0x7f1302c9;

  public static final int library_materialize_year = 0x7f1302ca;

  public static final int load_more = 0x7f1302cb;

  public static final int loading = 0x7f1302cc;

  public static final int log = 0x7f1302cd;

  public static final int login_means_you_accept = 0x7f1302ce;

  public static final int long_pressed_to_move = 0x7f1302cf;

  public static final int look_over = 0x7f1302d0;

  public static final int loop_date_period = 0x7f1302d1;

  public static final int loop_item = 0x7f1302d2;

  public static final int loop_times = 0x7f1302d3;

  public static final int main_page = 0x7f1302d4;

  public static final int maintenance_report = 0x7f1302d5;

  public static final int maintenance_summary = 0x7f1302d6;

  public static final int management_operate = 0x7f1302d7;

  public static final int mark = 0x7f1302d8;

  public static final int mark_cancelled = 0x7f1302d9;

  public static final int mark_success = 0x7f1302da;

  /**
   * material_slider_range_end is 0x2db (731) and material_slider_range_start is 0x2dc (732). These
   * are neighbours because e (101) sorts before s (115), not because of any pairing.
   */
  public static final int material_slider_range_end = 0x7f1302db;

  public static final int material_slider_range_start = 0x7f1302dc;

  public static final int materialize_lib_version = 0x7f1302dd;

  public static final int message = 0x7f1302de;

  public static final int modify_shop_visit_arrangement = 0x7f1302df;

  public static final int month_year_scroll_view_text_0 = 0x7f1302e0;

  public static final int more = 0x7f1302e1;

  /**
   * The mtrl_ names start at 0x2e2 (738). Each one is a plain constant, so they can all be used
   * together in one switch without clashing case labels.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1302e2;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1302e3;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1302e4;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1302e5;

  public static final int mtrl_picker_a11y_next_month = 0x7f1302e6;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1302e7;

  public static final int mtrl_picker_announce_current_selection = 0x7f1302e8;

  public static final int mtrl_picker_cancel = 0x7f1302e9;

  public static final int mtrl_picker_confirm = 0x7f1302ea;

  public static final int mtrl_picker_date_header_selected = 0x7f1302eb;

  public static final int mtrl_picker_date_header_title = 0x7f1302ec;

  public static final int mtrl_picker_date_header_unselected = 0x7f1302ed;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1302ee;

  public static final int mtrl_picker_invalid_format = 0x7f1302ef;

  public static final int mtrl_picker_invalid_format_example = 0x7f1302f0;

  public static final int mtrl_picker_invalid_format_use = 0x7f1302f1;

  public static final int mtrl_picker_invalid_range = 0x7f1302f2;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1302f3;

  public static final int mtrl_picker_out_of_range = 0x7f1302f4;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1302f5;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1302f6;

  public static final int mtrl_picker_range_header_selected = 0x7f1302f7;

  public static final int mtrl_picker_range_header_title = 0x7f1302f8;

  public static final int mtrl_picker_range_header_unselected = 0x7f1302f9;

  public static final int mtrl_picker_save = 0x7f1302fa;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1302fb;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1302fc;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1302fd;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1302fe;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1302ff;

  /**
   * mtrl_picker_text_input_year_abbr lands on entry 0x300 = 768. The full id 0x7f130300 is
   * 2131951616 + 768 = 2131952384.
   */
  public static final int mtrl_picker_text_input_year_abbr = 0x7f130300;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130301;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f130302;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130303;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f130304;

  public static final int multi_choice = 0x7f130305;

  public static final int must_not_be_empty = 0x7f130306;

  public static final int my_dp = 0x7f130307;

  public static final int my_report = 0x7f130308;

  public static final int my_review = 0x7f130309;

  public static final int my_staff = 0x7f13030a;

  public static final int my_stores = 0x7f13030b;

  public static final int n_of_Store = 0x7f13030c;

  public static final int name = 0x7f13030d;

  public static final int name_empty_in_the_xx_ategory = 0x7f13030e;

  public static final int name_long = 0x7f13030f;

  public static final int naught = 0x7f130310;

  public static final int need_to_inspection_plan = 0x7f130311;

  public static final int network_anomaly = 0x7f130312;

  public static final int next_step = 0x7f130313;

  /**
   * no is 0x314 (788) and yes is 0x50d (1293). They are unrelated positions in the table, so code
   * must not compute one from the other.
   */
  public static final int no = 0x7f130314;

  public static final int no_certificate = 0x7f130315;

  public static final int no_check_today = 0x7f130316;

  public static final int no_comments = 0x7f130317;

  public static final int no_contacts = 0x7f130318;

  public static final int no_history = 0x7f130319;

  public static final int no_information = 0x7f13031a;

  public static final int no_net = 0x7f13031b;

  public static final int no_next = 0x7f13031c;

  public static final int no_questions = 0x7f13031d;

  public static final int no_record_uploading = 0x7f13031e;

  public static final int no_reply = 0x7f13031f;

  public static final int no_report_review_toady = 0x7f130320;

  public static final int no_seven_day_trend_data = 0x7f130321;

  public static final int no_tasks = 0x7f130322;

  public static final int no_tasks_today = 0x7f130323;

  public static final int no_url = 0x7f130324;

  public static final int no_verify_task_today = 0x7f130325;

  public static final int non_compliance_item = 0x7f130326;

  public static final int non_compliance_item_f = 0x7f130327;

  /**
   * none (0x328 = 808), nothing (0x331 = 817) and naught (0x310 = 784) are three separate
   * resources. Choosing between them changes which stored string appears.
   */
  public static final int none = 0x7f130328;

  public static final int none_inspection = 0x7f130329;

  public static final int none_message = 0x7f13032a;

  public static final int not_allowed_submit = 0x7f13032b;

  public static final int not_completed = 0x7f13032c;

  public static final int not_executable_in_future_months = 0x7f13032d;

  public static final int not_open_notification = 0x7f13032e;

  public static final int not_open_notification_des = 0x7f13032f;

  public static final int not_verified = 0x7f130330;

  public static final int nothing = 0x7f130331;

  public static final int notice_reminder_f = 0x7f130332;

  public static final int notification_set_up = 0x7f130333;

  public static final int number = 0x7f130334;

  public static final int number_members = 0x7f130335;

  public static final int number_of_completion = 0x7f130336;

  public static final int number_of_corrective_action_report = 0x7f130337;

  public static final int number_of_corrective_action_report_been_done = 0x7f130338;

  public static final int number_of_maintenance = 0x7f130339;

  public static final int o_clock = 0x7f13033a;

  /**
   * The two objectbox_ names sit at 0x33b and 0x33c. The camel-case suffixes Text and Title sort
   * by their fourth letter: capital T shared, then e (101) before i (105).
   */
  public static final int objectbox_objectBrowserNotificationText = 0x7f13033b;

  public static final int objectbox_objectBrowserNotificationTitle = 0x7f13033c;

  public static final int obsolete = 0x7f13033d;

  public static final int obtain_success = 0x7f13033e;

  public static final int on_time = 0x7f13033f;

  public static final int on_time_rate = 0x7f130340;

  public static final int only_10_categories = 0x7f130341;

  public static final int operation_error = 0x7f130342;

  public static final int operation_information = 0x7f130343;

  public static final int operation_not_saved_need_to_save = 0x7f130344;

  public static final int option = 0x7f130345;

  public static final int orb_search_action = 0x7f130346;

  public static final int others = 0x7f130347;

  public static final int others_p = 0x7f130348;

  public static final int pack_up_count = 0x7f130349;

  public static final int partially_open = 0x7f13034a;

  public static final int pass_rate = 0x7f13034b;

  public static final int pass_rate_n = 0x7f13034c;

  public static final int pass_verification = 0x7f13034d;

  public static final int password_can_not_be_blank = 0x7f13034e;

  public static final int password_toggle_content_description = 0x7f13034f;

  public static final int path_password_eye = 0x7f130350;

  public static final int path_password_eye_mask_strike_through = 0x7f130351;

  public static final int path_password_eye_mask_visible = 0x7f130352;

  public static final int path_password_strike_through = 0x7f130353;

  public static final int patrolled_shop = 0x7f130354;

  public static final int percent = 0x7f130355;

  public static final int performance_indicators = 0x7f130356;

  public static final int permission_request = 0x7f130357;

  public static final int person_n_approving = 0x7f130358;

  public static final int personal_ID_is_wrong = 0x7f130359;

  public static final int personal_project = 0x7f13035a;

  public static final int phone_number_hidden = 0x7f13035b;

  public static final int phone_number_not_configured = 0x7f13035c;

  public static final int phone_or_email_not_empty = 0x7f13035d;

  public static final int phone_ver_code = 0x7f13035e;

  public static final int photograph = 0x7f13035f;

  public static final int pick_up = 0x7f130360;

  /**
   * The pickerview_ entries run from 0x361 to 0x368. cancel comes first and year comes last, in
   * byte order of the word after the prefix.
   */
  public static final int pickerview_cancel = 0x7f130361;

  public static final int pickerview_day = 0x7f130362;

  public static final int pickerview_hours = 0x7f130363;

  public static final int pickerview_minutes = 0x7f130364;

  public static final int pickerview_month = 0x7f130365;

  public static final int pickerview_seconds = 0x7f130366;

  public static final int pickerview_submit = 0x7f130367;

  public static final int pickerview_year = 0x7f130368;

  public static final int picture = 0x7f130369;

  /**
   * The picture_ run starts at 0x36a (874) and ends at 0x3a7 (935). picture itself at 0x369 comes
   * just before it, as the shortest name with that stem.
   */
  public static final int picture_all_audio = 0x7f13036a;

  public static final int picture_audio = 0x7f13036b;

  public static final int picture_audio_empty = 0x7f13036c;

  public static final int picture_audio_error = 0x7f13036d;

  public static final int picture_camera = 0x7f13036e;

  public static final int picture_camera_roll = 0x7f13036f;

  public static final int picture_camera_roll_num = 0x7f130370;

  public static final int picture_cancel = 0x7f130371;

  public static final int picture_choose_limit_seconds = 0x7f130372;

  public static final int picture_choose_max_seconds = 0x7f130373;

  public static final int picture_choose_min_seconds = 0x7f130374;

  public static final int picture_completed = 0x7f130375;

  public static final int picture_confirm = 0x7f130376;

  public static final int picture_data_exception = 0x7f130377;

  public static final int picture_data_null = 0x7f130378;

  public static final int picture_done = 0x7f130379;

  public static final int picture_done_front_num = 0x7f13037a;

  public static final int picture_edit = 0x7f13037b;

  public static final int picture_empty = 0x7f13037c;

  public static final int picture_empty_audio_title = 0x7f13037d;

  public static final int picture_empty_title = 0x7f13037e;

  public static final int picture_error = 0x7f13037f;

  public static final int picture_gif_tag = 0x7f130380;

  public static final int picture_go_setting = 0x7f130381;

  public static final int picture_jurisdiction = 0x7f130382;

  public static final int picture_know = 0x7f130383;

  public static final int picture_long_chart = 0x7f130384;

  public static final int picture_message_audio_max_num = 0x7f130385;

  public static final int picture_message_max_num = 0x7f130386;

  public static final int picture_message_video_max_num = 0x7f130387;

  public static final int picture_min_img_num = 0x7f130388;

  public static final int picture_min_video_num = 0x7f130389;

  public static final int picture_not_crop_data = 0x7f13038a;

  public static final int picture_original_image = 0x7f13038b;

  public static final int picture_pause_audio = 0x7f13038c;

  public static final int picture_photo_camera = 0x7f13038d;

  public static final int picture_photo_pictures = 0x7f13038e;

  public static final int picture_photo_recording = 0x7f13038f;

  public static final int picture_photograph = 0x7f130390;

  public static final int picture_play_audio = 0x7f130391;

  public static final int picture_please = 0x7f130392;

  public static final int picture_please_select = 0x7f130393;

  public static final int picture_preview = 0x7f130394;

  public static final int picture_preview_image_num = 0x7f130395;

  public static final int picture_preview_num = 0x7f130396;

  public static final int picture_prompt = 0x7f130397;

  public static final int picture_prompt_content = 0x7f130398;

  public static final int picture_quit_audio = 0x7f130399;

  public static final int picture_record_video = 0x7f13039a;

  public static final int picture_recording_time_is_short = 0x7f13039b;

  public static final int picture_rule = 0x7f13039c;

  public static final int picture_save_error = 0x7f13039d;

  public static final int picture_save_success = 0x7f13039e;

  public static final int picture_select = 0x7f13039f;

  public static final int picture_send = 0x7f1303a0;

  public static final int picture_send_num = 0x7f1303a1;

  public static final int picture_stop_audio = 0x7f1303a2;

  public static final int picture_take_picture = 0x7f1303a3;

  public static final int picture_tape = 0x7f1303a4;

  public static final int picture_video_error = 0x7f1303a5;

  public static final int picture_video_toast = 0x7f1303a6;

  public static final int picture_warning = 0x7f1303a7;

  public static final int plan = 0x7f1303a8;

  public static final int plan_name = 0x7f1303a9;

  public static final int plan_on_f = 0x7f1303aa;

  public static final int please_add_option = 0x7f1303ab;

  public static final int please_allow_mobile_phones_to_make_calls = 0x7f1303ac;

  public static final int please_complete_all_questions_in_this_category_first = 0x7f1303ad;

  public static final int please_complete_the_xx_selection = 0x7f1303ae;

  public static final int please_complete_the_xx_table = 0x7f1303af;

  public static final int please_enter = 0x7f1303b0;

  public static final int please_enter_descriptions_f = 0x7f1303b1;

  public static final int please_enter_the_name_of_the_corrective_action_form = 0x7f1303b2;

  public static final int please_fill_in_the_operation_item_first = 0x7f1303b3;

  public static final int please_fill_in_the_work_content_of_the_xxx_operation_item = 0x7f1303b4;

  public static final int please_input_your_comment = 0x7f1303b5;

  public static final int please_select_at_least_one_option = 0x7f1303b6;

  public static final int please_select_form = 0x7f1303b7;

  public static final int plese_add_the_store_checklist = 0x7f1303b8;

  public static final int plese_agree = 0x7f1303b9;

  public static final int plese_enter_the_processed_result = 0x7f1303ba;

  public static final int plese_input_your_xxx_comment = 0x7f1303bb;

  public static final int plese_select_the_store = 0x7f1303bc;

  public static final int plese_slecte_the_exc_date = 0x7f1303bd;

  /**
   * point_format takes 0x3be. The name suggests a format, but the field is still only the int
   * 0x7f1303be, and any arguments are supplied by the caller at lookup time.
   */
  public static final int point_format = 0x7f1303be;

  public static final int positive = 0x7f1303bf;

  public static final int post_comment = 0x7f1303c0;

  public static final int preview_image_count = 0x7f1303c1;

  public static final int process = 0x7f1303c2;

  public static final int process_input = 0x7f1303c3;

  public static final int process_input_amount = 0x7f1303c4;

  public static final int process_input_flaot = 0x7f1303c5;

  public static final int process_input_int = 0x7f1303c6;

  public static final int process_input_num = 0x7f1303c7;

  public static final int process_input_percentage = 0x7f1303c8;

  public static final int process_number = 0x7f1303c9;

  public static final int processed_as = 0x7f1303ca;

  public static final int processed_result = 0x7f1303cb;

  public static final int processing = 0x7f1303cc;

  public static final int project = 0x7f1303cd;

  public static final int project_content = 0x7f1303ce;

  public static final int project_management = 0x7f1303cf;

  public static final int project_name = 0x7f1303d0;

  public static final int project_name_can_not_empty = 0x7f1303d1;

  public static final int psr_cc = 0x7f1303d2;

  public static final int publish = 0x7f1303d3;

  public static final int publish_now = 0x7f1303d4;

  public static final int publish_sucessfully = 0x7f1303d5;

  public static final int qualified = 0x7f1303d6;

  public static final int question = 0x7f1303d7;

  public static final int question_check_result = 0x7f1303d8;

  public static final int ranking = 0x7f1303d9;

  public static final int ranking_within_store = 0x7f1303da;

  public static final int ratio = 0x7f1303db;

  public static final int read_all = 0x7f1303dc;

  public static final int read_and_comply_with_this_f = 0x7f1303dd;

  public static final int received = 0x7f1303de;

  public static final int record = 0x7f1303df;

  public static final int record_details = 0x7f1303e0;

  public static final int record_report_out = 0x7f1303e1;

  public static final int record_verification = 0x7f1303e2;

  public static final int rectif_item_header_text_0 = 0x7f1303e3;

  public static final int rectif_item_header_text_2 = 0x7f1303e4;

  public static final int rectif_item_issue_card_text_0 = 0x7f1303e5;

  public static final int rectif_item_issue_card_text_1 = 0x7f1303e6;

  public static final int rectif_item_mater_header_text_0 = 0x7f1303e7;

  public static final int rectif_item_mater_header_text_2 = 0x7f1303e8;

  public static final int rectif_item_mater_header_text_4 = 0x7f1303e9;

  public static final int rectif_item_mater_header_text_5 = 0x7f1303ea;

  public static final int rectif_item_mater_oper_text_0 = 0x7f1303eb;

  public static final int rectif_item_mater_oper_text_2 = 0x7f1303ec;

  public static final int rectif_item_mater_oper_text_3 = 0x7f1303ed;

  public static final int refresh = 0x7f1303ee;

  public static final int refresh_as_reviewed = 0x7f1303ef;

  public static final int refreshed_as_in_process = 0x7f1303f0;

  public static final int refreshed_as_processed = 0x7f1303f1;

  public static final int region_store = 0x7f1303f2;

  public static final int region_store_manager = 0x7f1303f3;

  public static final int regular_chain = 0x7f1303f4;

  public static final int regular_tasks = 0x7f1303f5;

  public static final int relevance_non_compliance_item = 0x7f1303f6;

  public static final int reminder = 0x7f1303f7;

  public static final int reminder_completed_something_uploaded = 0x7f1303f8;

  public static final int reminder_delete_downloaded_file = 0x7f1303f9;

  public static final int reminder_edit_work_station = 0x7f1303fa;

  public static final int reply_has_been_deleted = 0x7f1303fb;

  public static final int reply_published = 0x7f1303fc;

  /**
   * report is entry 0x3fd (1021). Three entries later, report_out crosses to 0x400 = 1024.
   */
  public static final int report = 0x7f1303fd;

  public static final int report_all = 0x7f1303fe;

  public static final int report_history = 0x7f1303ff;

  /**
   * Entry 0x400 = 1024. (0x7f130400 >>> 16) & 0xFF is still 0x13, so crossing 1024 does not
   * disturb the type byte. report_out_f follows at 0x401 (1025).
   */
  public static final int report_out = 0x7f130400;

  public static final int report_out_f = 0x7f130401;

  public static final int report_review = 0x7f130402;

  public static final int reporter = 0x7f130403;

  public static final int request_succeeded = 0x7f130404;

  public static final int reset_by_email = 0x7f130405;

  public static final int reset_by_phone = 0x7f130406;

  public static final int reset_pwd = 0x7f130407;

  public static final int review = 0x7f130408;

  public static final int review_information = 0x7f130409;

  public static final int review_overtime = 0x7f13040a;

  public static final int reviewed_f = 0x7f13040b;

  public static final int reviewer = 0x7f13040c;

  public static final int reviewer_comment = 0x7f13040d;

  public static final int rule_Completion_ratio = 0x7f13040e;

  public static final int rule_Receipt = 0x7f13040f;

  public static final int rule_Timeliness_ratio = 0x7f130410;

  public static final int rule_Verification_ratio = 0x7f130411;

  public static final int rush_to_upload = 0x7f130412;

  /**
   * The safe_check_ names take 0x413 to 0x41b. safe_check_sure (0x41a) sorts after
   * safe_check_simu_warning_msg (0x419) because u (117) sorts after i (105) at the second letter
   * of the last word.
   */
  public static final int safe_check_exit = 0x7f130413;

  public static final int safe_check_fail_msg = 0x7f130414;

  public static final int safe_check_net_proxy_warning_msg = 0x7f130415;

  public static final int safe_check_root_warning_msg = 0x7f130416;

  public static final int safe_check_root_warning_sure = 0x7f130417;

  public static final int safe_check_sign_warning_msg = 0x7f130418;

  public static final int safe_check_simu_warning_msg = 0x7f130419;

  public static final int safe_check_sure = 0x7f13041a;

  public static final int safe_check_warning = 0x7f13041b;

  public static final int same_position_yesterdday_no_of_rank = 0x7f13041c;

  public static final int satisfication_rating = 0x7f13041d;

  public static final int save = 0x7f13041e;

  public static final int save_to_album = 0x7f13041f;

  public static final int schedule_f = 0x7f130420;

  public static final int score_f = 0x7f130421;

  public static final int screenshots_tips = 0x7f130422;

  public static final int search = 0x7f130423;

  public static final int search_menu_title = 0x7f130424;

  public static final int select_all = 0x7f130425;

  public static final int select_audit = 0x7f130426;

  public static final int select_audit_time_end = 0x7f130427;

  public static final int select_department = 0x7f130428;

  public static final int select_end_date = 0x7f130429;

  public static final int select_excutor = 0x7f13042a;

  public static final int select_form = 0x7f13042b;

  public static final int select_non_compliance_item = 0x7f13042c;

  public static final int select_overrun = 0x7f13042d;

  public static final int select_person_max = 0x7f13042e;

  public static final int select_site = 0x7f13042f;

  public static final int select_the_entry = 0x7f130430;

  public static final int send_email = 0x7f130431;

  public static final int send_msg = 0x7f130432;

  public static final int set_to_na = 0x7f130433;

  public static final int set_up = 0x7f130434;

  public static final int set_up_successfully = 0x7f130435;

  public static final int seven_days_trend = 0x7f130436;

  public static final int share = 0x7f130437;

  public static final int share_popup_text_0 = 0x7f130438;

  public static final int share_popup_text_1 = 0x7f130439;

  public static final int share_popup_text_2 = 0x7f13043a;

  public static final int shop_name = 0x7f13043b;

  public static final int shop_num = 0x7f13043c;

  public static final int shop_tel = 0x7f13043d;

  public static final int shop_type = 0x7f13043e;

  public static final int shop_weixiu_dudao = 0x7f13043f;

  public static final int shortcut_for_work_station = 0x7f130440;

  public static final int side_slide_to_delete = 0x7f130441;

  public static final int single_choice = 0x7f130442;

  public static final int site_department = 0x7f130443;

  public static final int splash_image = 0x7f130444;

  /**
   * The srl_ entries run from 0x445 to 0x455. footer names precede header names because f (102)
   * sorts before h (104).
   */
  public static final int srl_component_falsify = 0x7f130445;

  public static final int srl_content_empty = 0x7f130446;

  public static final int srl_footer_failed = 0x7f130447;

  public static final int srl_footer_finish = 0x7f130448;

  public static final int srl_footer_loading = 0x7f130449;

  public static final int srl_footer_nothing = 0x7f13044a;

  public static final int srl_footer_pulling = 0x7f13044b;

  public static final int srl_footer_refreshing = 0x7f13044c;

  public static final int srl_footer_release = 0x7f13044d;

  public static final int srl_header_failed = 0x7f13044e;

  public static final int srl_header_finish = 0x7f13044f;

  public static final int srl_header_loading = 0x7f130450;

  public static final int srl_header_pulling = 0x7f130451;

  public static final int srl_header_refreshing = 0x7f130452;

  public static final int srl_header_release = 0x7f130453;

  public static final int srl_header_secondary = 0x7f130454;

  public static final int srl_header_update = 0x7f130455;

  public static final int staff = 0x7f130456;

  public static final int staff_information = 0x7f130457;

  public static final int start_f = 0x7f130458;

  public static final int start_immediately = 0x7f130459;

  public static final int statistics_rule = 0x7f13045a;

  public static final int status = 0x7f13045b;

  public static final int status_bar_notification_info_overflow = 0x7f13045c;

  public static final int store = 0x7f13045d;

  public static final int store_details = 0x7f13045e;

  public static final int store_f = 0x7f13045f;

  public static final int store_inspection_details = 0x7f130460;

  public static final int store_inspection_start_time = 0x7f130461;

  public static final int store_inspection_time = 0x7f130462;

  public static final int store_management = 0x7f130463;

  public static final int store_manager_f = 0x7f130464;

  public static final int store_mnager = 0x7f130465;

  public static final int store_self_check = 0x7f130466;

  public static final int store_shortname = 0x7f130467;

  public static final int store_staffs = 0x7f130468;

  public static final int stores_nationwide = 0x7f130469;

  /**
   * strNetworkTipsCancelBtn is 0x46a (1130), right after stores_nationwide at 0x469 (1129). At the
   * third character, o (111) sorts before r (114).
   */
  public static final int strNetworkTipsCancelBtn = 0x7f13046a;

  public static final int strNetworkTipsConfirmBtn = 0x7f13046b;

  public static final int strNetworkTipsMessage = 0x7f13046c;

  public static final int strNetworkTipsTitle = 0x7f13046d;

  public static final int strNotificationClickToContinue = 0x7f13046e;

  public static final int strNotificationClickToInstall = 0x7f13046f;

  public static final int strNotificationClickToRetry = 0x7f130470;

  public static final int strNotificationClickToView = 0x7f130471;

  public static final int strNotificationDownloadError = 0x7f130472;

  public static final int strNotificationDownloadSucc = 0x7f130473;

  public static final int strNotificationDownloading = 0x7f130474;

  public static final int strNotificationHaveNewVersion = 0x7f130475;

  public static final int strToastCheckUpgradeError = 0x7f130476;

  public static final int strToastCheckingUpgrade = 0x7f130477;

  public static final int strToastYourAreTheLatestVersion = 0x7f130478;

  public static final int strUpgradeDialogCancelBtn = 0x7f130479;

  public static final int strUpgradeDialogContinueBtn = 0x7f13047a;

  public static final int strUpgradeDialogFeatureLabel = 0x7f13047b;

  public static final int strUpgradeDialogFileSizeLabel = 0x7f13047c;

  public static final int strUpgradeDialogInstallBtn = 0x7f13047d;

  public static final int strUpgradeDialogRetryBtn = 0x7f13047e;

  public static final int strUpgradeDialogUpdateTimeLabel = 0x7f13047f;

  public static final int strUpgradeDialogUpgradeBtn = 0x7f130480;

  public static final int strUpgradeDialogVersionLabel = 0x7f130481;

  public static final int sub_end_time = 0x7f130482;

  public static final int submission_deadline = 0x7f130483;

  public static final int submission_deadline_f = 0x7f130484;

  public static final int submission_overtime = 0x7f130485;

  /**
   * submit (0x486) precedes submit_successed (0x487) and submited (0x488). The bare name comes
   * first, and underscore (95) sorts before e (101).
   */
  public static final int submit = 0x7f130486;

  public static final int submit_successed = 0x7f130487;

  public static final int submited = 0x7f130488;

  public static final int successful_review_submission = 0x7f130489;

  public static final int successfully_initiated_the_agent_f = 0x7f13048a;

  public static final int successfully_located = 0x7f13048b;

  public static final int successfully_saved = 0x7f13048c;

  public static final int summary = 0x7f13048d;

  public static final int summary_analysis = 0x7f13048e;

  public static final int supervision = 0x7f13048f;

  public static final int system_audit = 0x7f130490;

  public static final int system_language = 0x7f130491;

  public static final int table_psp_header_item_completed_number = 0x7f130492;

  public static final int table_psp_header_item_psp_sum = 0x7f130493;

  public static final int table_psp_header_item_sum_up = 0x7f130494;

  public static final int table_psp_header_item_text_0 = 0x7f130495;

  public static final int table_psp_header_item_un_psp_sum = 0x7f130496;

  public static final int talbe_ryg_item_text_0 = 0x7f130497;

  public static final int talbe_ryg_item_text_1 = 0x7f130498;

  public static final int talbe_ryg_item_text_2 = 0x7f130499;

  public static final int talbe_ryg_item_text_3 = 0x7f13049a;

  public static final int target_tasks = 0x7f13049b;

  public static final int task = 0x7f13049c;

  public static final int task_reminder = 0x7f13049d;

  public static final int task_reminder_f = 0x7f13049e;

  public static final int task_statistics = 0x7f13049f;

  public static final int task_submitted_and_the_not_supported = 0x7f1304a0;

  public static final int task_type = 0x7f1304a1;

  public static final int task_weight = 0x7f1304a2;

  public static final int tasks = 0x7f1304a3;

  public static final int tasks_details = 0x7f1304a4;

  public static final int tasks_f = 0x7f1304a5;

  public static final int telephone_number_of_store_manager = 0x7f1304a6;

  public static final int terminated = 0x7f1304a7;

  public static final int text = 0x7f1304a8;

  public static final int the_action_item_form_is_completed_and_cannot_be_deleted = 0x7f1304a9;

  public static final int the_operational_item = 0x7f1304aa;

  public static final int the_operational_item_f = 0x7f1304ab;

  public static final int the_reminder_time_must_be_shorter_than_expected = 0x7f1304ac;

  public static final int the_task_has_been_submitted = 0x7f1304ad;

  public static final int the_user_agreement_and_privacy_statement_about = 0x7f1304ae;

  public static final int tiem_field = 0x7f1304af;

  /**
   * The time_ago_ names start at 0x4b0 = 1200. The plain and full_ variants are separate
   * resources, and the caller decides which one to pass.
   */
  public static final int time_ago_days = 0x7f1304b0;

  public static final int time_ago_full_days = 0x7f1304b1;

  public static final int time_ago_full_hour = 0x7f1304b2;

  public static final int time_ago_full_hours = 0x7f1304b3;

  public static final int time_ago_full_minute = 0x7f1304b4;

  public static final int time_ago_full_minutes = 0x7f1304b5;

  public static final int time_ago_full_month = 0x7f1304b6;

  public static final int time_ago_full_months = 0x7f1304b7;

  public static final int time_ago_full_seconds = 0x7f1304b8;

  /**
   * time_ago_full_yesterday_at is 0x4b9, the last full_ name. The plain time_ago_hour follows at
   * 0x4ba, since f (102) sorts before h (104).
   */
  public static final int time_ago_full_yesterday_at = 0x7f1304b9;

  public static final int time_ago_hour = 0x7f1304ba;

  public static final int time_ago_hours = 0x7f1304bb;

  public static final int time_ago_minute = 0x7f1304bc;

  public static final int time_ago_minutes = 0x7f1304bd;

  public static final int time_ago_month = 0x7f1304be;

  public static final int time_ago_months = 0x7f1304bf;

  public static final int time_ago_now = 0x7f1304c0;

  public static final int time_ago_seconds = 0x7f1304c1;

  public static final int time_ago_yesterday_at = 0x7f1304c2;

  public static final int time_limit = 0x7f1304c3;

  public static final int time_out = 0x7f1304c4;

  /**
   * time_out (0x4c4 = 1220), time_out_1 (0x4c5 = 1221) and timed_out (0x4c6 = 1222) are three
   * distinct constants. Underscore (95) sorts before d (100), so both time_out names come ahead of
   * timed_out.
   */
  public static final int time_out_1 = 0x7f1304c5;

  public static final int timed_out = 0x7f1304c6;

  public static final int timely_rate_n = 0x7f1304c7;

  public static final int timeout_is_not_allowed = 0x7f1304c8;

  public static final int times = 0x7f1304c9;

  public static final int tips_not_wifi = 0x7f1304ca;

  public static final int tips_not_wifi_cancel = 0x7f1304cb;

  public static final int tips_not_wifi_confirm = 0x7f1304cc;

  public static final int title_activity_fast_self_check = 0x7f1304cd;

  public static final int title_activity_sigle_day_detail = 0x7f1304ce;

  public static final int title_activity_task_copy = 0x7f1304cf;

  public static final int title_corrective_action_form = 0x7f1304d0;

  public static final int to_be_completed = 0x7f1304d1;

  public static final int to_be_corrected = 0x7f1304d2;

  public static final int to_be_reviewed = 0x7f1304d3;

  public static final int to_be_submitted = 0x7f1304d4;

  public static final int to_be_verified = 0x7f1304d5;

  public static final int to_delete_question_item = 0x7f1304d6;

  public static final int to_delete_the_operational_item = 0x7f1304d7;

  public static final int to_rating = 0x7f1304d8;

  public static final int today = 0x7f1304d9;

  public static final int today_s_ranking = 0x7f1304da;

  public static final int today_s_work_list = 0x7f1304db;

  public static final int today_work = 0x7f1304dc;

  public static final int tomorrow = 0x7f1304dd;

  public static final int total = 0x7f1304de;

  public static final int total_of_stores_in = 0x7f1304df;

  public static final int total_ranking = 0x7f1304e0;

  public static final int total_ranking_f = 0x7f1304e1;

  /**
   * The ucrop_ entries take 0x4e2 to 0x4ea and sort after total_ranking_f at 0x4e1, because u
   * (117) sorts after t (116).
   */
  public static final int ucrop_crop = 0x7f1304e2;

  public static final int ucrop_error_input_data_is_absent = 0x7f1304e3;

  public static final int ucrop_gif_tag = 0x7f1304e4;

  public static final int ucrop_label_edit_photo = 0x7f1304e5;

  public static final int ucrop_label_original = 0x7f1304e6;

  public static final int ucrop_menu_crop = 0x7f1304e7;

  public static final int ucrop_mutate_exception_hint = 0x7f1304e8;

  public static final int ucrop_rotate = 0x7f1304e9;

  public static final int ucrop_scale = 0x7f1304ea;

  public static final int un_check = 0x7f1304eb;

  public static final int un_completed = 0x7f1304ec;

  public static final int un_looked = 0x7f1304ed;

  public static final int un_patrol_shop = 0x7f1304ee;

  public static final int uncommitted = 0x7f1304ef;

  public static final int unfold_all = 0x7f1304f0;

  public static final int unselect_person = 0x7f1304f1;

  public static final int unselect_store = 0x7f1304f2;

  public static final int update_inspect = 0x7f1304f3;

  public static final int update_successful = 0x7f1304f4;

  public static final int user_select_language = 0x7f1304f5;

  public static final int value = 0x7f1304f6;

  public static final int verification_code_must_be_filled = 0x7f1304f7;

  public static final int verified_as = 0x7f1304f8;

  public static final int verified_f = 0x7f1304f9;

  public static final int verify_comment = 0x7f1304fa;

  public static final int verify_information = 0x7f1304fb;

  public static final int verify_result = 0x7f1304fc;

  public static final int verify_task = 0x7f1304fd;

  public static final int version = 0x7f1304fe;

  public static final int view_select_item_text_0 = 0x7f1304ff;

  /**
   * view_select_item_text_1 lands on 0x500 = 1280. Its single-digit siblings take 0x4ff to 0x503,
   * so suffix n maps to 0x4ff + n.
   */
  public static final int view_select_item_text_1 = 0x7f130500;

  public static final int view_select_item_text_2 = 0x7f130501;

  public static final int view_select_item_text_3 = 0x7f130502;

  public static final int view_select_item_text_4 = 0x7f130503;

  public static final int weihuibao = 0x7f130504;

  public static final int weitijiao = 0x7f130505;

  public static final int welcome_f = 0x7f130506;

  public static final int whether_to_delete_the_shop_visit_arrangement = 0x7f130507;

  public static final int whether_to_update_the_check_in_time = 0x7f130508;

  public static final int work_station = 0x7f130509;

  public static final int work_type = 0x7f13050a;

  public static final int working_list = 0x7f13050b;

  /**
   * The field holds only the id 0x7f13050c (entry 1292). The string it names is read through a
   * resource lookup at runtime.
   */
  public static final int wx_share_key = 0x7f13050c;

  public static final int yes = 0x7f13050d;

  public static final int yesterday = 0x7f13050e;

  /**
   * yihuibao, yishenhe, yitijiao and yiwancheng are used as they stand. They take 0x50f through
   * 0x512 in byte order of their third letters.
   */
  public static final int yihuibao = 0x7f13050f;

  public static final int yishenhe = 0x7f130510;

  public static final int yitijiao = 0x7f130511;

  public static final int yiwancheng = 0x7f130512;

  public static final int you_can_only_add_up_to_20_action_items = 0x7f130513;

  public static final int zhenggaidan = 0x7f130514;

  /**
   * This is the highest id here: entry 0x515 = 1301, full value 2131951616 + 1301 = 2131952917.
   * Entry numbers are assigned when resources are built, so code should read ids from this class
   * at build time rather than store them across builds.
   */
  public static final int zhi = 0x7f130515;

  /**
   * The private constructor blocks instantiation from outside the class, so the fields are reached
   * only as static constants like R$string.zhi.
   */
  private R$string() {}
}
