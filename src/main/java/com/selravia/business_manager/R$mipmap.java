/*
 * Holds integer ids for the app's mipmap image resources as public static final int constants,
 * with no behaviour of its own. Each value follows the Android resource id layout 0xPPTTEEEE:
 * package byte 0x7f, type byte 0x10 shared by every constant here, and a 16-bit entry index. Code
 * hands these numbers to Android calls that take an image resource id, and the image itself is
 * looked up at run time. The fields are compile-time constants, so code compiled against them
 * keeps its own copy of each number, and a changed value reaches that code only after it is
 * rebuilt.
 */
package com.selravia.business_manager;

public final class R$mipmap {
  /**
   * Entry index 0 is a real resource here: 0x7f100000 is 127 × 16777216 + 16 × 65536 = 2131755008.
   * That is positive as an int because the top byte 0x7f leaves the sign bit clear, and it is
   * nonzero, unlike the 0 that Android treats as no resource.
   */
  public static final int add_oper = 0x7f100000;

  /**
   * Entry indexes rise by one per constant in the listed order, so this is index 1 and the next is
   * index 2. The order is by name, which is why unrelated images sit side by side.
   */
  public static final int arrow_down_black = 0x7f100001;

  public static final int arrow_down_white = 0x7f100002;

  public static final int arrow_up_black = 0x7f100003;

  public static final int arrow_up_white = 0x7f100004;

  /**
   * Because these are constant expressions, they can serve as case labels in a switch over an id.
   * No two constants share a value, so such a switch never meets a duplicate-label error from this
   * set.
   */
  public static final int asterisk = 0x7f100005;

  public static final int avatar_card_bac = 0x7f100006;

  public static final int back = 0x7f100007;

  public static final int being_rectangle = 0x7f100008;

  public static final int biaoqing = 0x7f100009;

  public static final int big_star_ye = 0x7f10000a;

  public static final int big_star_yt = 0x7f10000b;

  public static final int black_arrow_left = 0x7f10000c;

  public static final int black_love_star = 0x7f10000d;

  public static final int blue_line = 0x7f10000e;

  public static final int box_selected = 0x7f10000f;

  /**
   * Index 0x0010 is 16, one past box_selected's 0x000f = 15. The hex carry stays inside the 16-bit
   * entry field and leaves the type byte 0x10 unchanged.
   */
  public static final int box_uncheck = 0x7f100010;

  public static final int bt_add_psp = 0x7f100011;

  public static final int bt_check_detail = 0x7f100012;

  public static final int bt_edit_option = 0x7f100013;

  public static final int bt_pick_up = 0x7f100014;

  public static final int bt_ps_paunch = 0x7f100015;

  public static final int buhege = 0x7f100016;

  public static final int buhege_blue = 0x7f100017;

  public static final int chayuechaoshi = 0x7f100018;

  /**
   * checkbox_checked at 0x19 = 25 and checkbox_normal at 0x1a = 26 are separate ids. Code showing
   * a state must pass whichever one it wants; adjacency is only a result of name order.
   */
  public static final int checkbox_checked = 0x7f100019;

  public static final int checkbox_normal = 0x7f10001a;

  public static final int chuli_biaozhi = 0x7f10001b;

  public static final int clamp = 0x7f10001c;

  public static final int conforming = 0x7f10001d;

  public static final int daichayue = 0x7f10001e;

  public static final int daishenhe = 0x7f10001f;

  public static final int daitijiao = 0x7f100020;

  public static final int dazi = 0x7f100021;

  /**
   * Index 0x22 = 34. default_image follows at 35, and the two are distinct resources despite
   * similar names.
   */
  public static final int default_icon = 0x7f100022;

  public static final int default_image = 0x7f100023;

  public static final int default_option_blue = 0x7f100024;

  public static final int default_option_gray = 0x7f100025;

  public static final int dianpu = 0x7f100026;

  public static final int dianzhang = 0x7f100027;

  public static final int download = 0x7f100028;

  public static final int downloading = 0x7f100029;

  public static final int early_warning = 0x7f10002a;

  public static final int excel = 0x7f10002b;

  public static final int fanhui = 0x7f10002c;

  public static final int file = 0x7f10002d;

  public static final int gongzuotai = 0x7f10002e;

  public static final int grid_camera = 0x7f10002f;

  public static final int guize = 0x7f100030;

  public static final int hege = 0x7f100031;

  public static final int hege_blue = 0x7f100032;

  public static final int huibao = 0x7f100033;

  /**
   * Names sort with the underscore before letters, so every ic_ entry comes before every icon_
   * entry. ic_back is at 0x34 = 52 and ic_zg_d at 0x55 = 85, and icon_ability opens the icon_ run
   * at 0x56 = 86.
   */
  public static final int ic_back = 0x7f100034;

  public static final int ic_bell = 0x7f100035;

  public static final int ic_completed = 0x7f100036;

  public static final int ic_contact_call = 0x7f100037;

  public static final int ic_contact_checked = 0x7f100038;

  public static final int ic_contact_dp = 0x7f100039;

  public static final int ic_contact_email = 0x7f10003a;

  public static final int ic_contact_job = 0x7f10003b;

  public static final int ic_contact_jt = 0x7f10003c;

  public static final int ic_contact_phone = 0x7f10003d;

  public static final int ic_contact_shop = 0x7f10003e;

  public static final int ic_contact_unchecked = 0x7f10003f;

  public static final int ic_del = 0x7f100040;

  public static final int ic_doc = 0x7f100041;

  public static final int ic_goto_detail = 0x7f100042;

  public static final int ic_green_cz = 0x7f100043;

  public static final int ic_green_eye = 0x7f100044;

  /**
   * ic_launcher is 0x45 = 69 and ic_launcher_round is 0x46 = 70. Deriving one from the other by
   * adding 1 holds only for this exact list and breaks as soon as a name sorting between them is
   * added.
   */
  public static final int ic_launcher = 0x7f100045;

  public static final int ic_launcher_round = 0x7f100046;

  public static final int ic_location = 0x7f100047;

  public static final int ic_mine_read = 0x7f100048;

  public static final int ic_ncp = 0x7f100049;

  public static final int ic_phone_blue = 0x7f10004a;

  public static final int ic_psp_completed = 0x7f10004b;

  public static final int ic_psp_overdue = 0x7f10004c;

  public static final int ic_psp_predict = 0x7f10004d;

  public static final int ic_psping = 0x7f10004e;

  public static final int ic_red_x = 0x7f10004f;

  public static final int ic_schedule = 0x7f100050;

  public static final int ic_star_empty = 0x7f100051;

  public static final int ic_star_full = 0x7f100052;

  public static final int ic_star_half = 0x7f100053;

  public static final int ic_task_hege = 0x7f100054;

  public static final int ic_zg_d = 0x7f100055;

  /**
   * First of the icon_ run, which continues to icon_zg_renwu at 0x9b = 155, so it spans 70 ids.
   */
  public static final int icon_ability = 0x7f100056;

  public static final int icon_bugle = 0x7f100057;

  public static final int icon_calendar = 0x7f100058;

  public static final int icon_chat = 0x7f100059;

  public static final int icon_code = 0x7f10005a;

  public static final int icon_cof = 0x7f10005b;

  public static final int icon_corner_green = 0x7f10005c;

  public static final int icon_date_pick_bac = 0x7f10005d;

  public static final int icon_delete_class = 0x7f10005e;

  public static final int icon_delete_item = 0x7f10005f;

  public static final int icon_dept_form = 0x7f100060;

  public static final int icon_drop_down_blue = 0x7f100061;

  public static final int icon_drop_up_blue = 0x7f100062;

  public static final int icon_empty = 0x7f100063;

  public static final int icon_file_share = 0x7f100064;

  public static final int icon_form_name = 0x7f100065;

  public static final int icon_gai = 0x7f100066;

  public static final int icon_hide_pwd = 0x7f100067;

  public static final int icon_hui = 0x7f100068;

  public static final int icon_id_entry = 0x7f100069;

  public static final int icon_id_name = 0x7f10006a;

  public static final int icon_id_notice = 0x7f10006b;

  public static final int icon_inspector = 0x7f10006c;

  public static final int icon_locker = 0x7f10006d;

  public static final int icon_memory = 0x7f10006e;

  public static final int icon_menu_more = 0x7f10006f;

  public static final int icon_more = 0x7f100070;

  public static final int icon_more_choose = 0x7f100071;

  public static final int icon_msg_enterprise_support = 0x7f100072;

  public static final int icon_msg_huibao = 0x7f100073;

  public static final int icon_msg_id_photo = 0x7f100074;

  public static final int icon_msg_receipt = 0x7f100075;

  public static final int icon_msg_receipt_handle = 0x7f100076;

  public static final int icon_msg_renwu = 0x7f100077;

  public static final int icon_msg_repair = 0x7f100078;

  public static final int icon_msg_tixing = 0x7f100079;

  public static final int icon_no = 0x7f10007a;

  public static final int icon_normal = 0x7f10007b;

  public static final int icon_pc_job = 0x7f10007c;

  public static final int icon_pc_pn = 0x7f10007d;

  public static final int icon_permission_location = 0x7f10007e;

  public static final int icon_permission_notify = 0x7f10007f;

  public static final int icon_phone = 0x7f100080;

  public static final int icon_phone_state = 0x7f100081;

  public static final int icon_ping = 0x7f100082;

  public static final int icon_project = 0x7f100083;

  public static final int icon_project_content_edit = 0x7f100084;

  public static final int icon_project_delete = 0x7f100085;

  public static final int icon_project_dpt = 0x7f100086;

  public static final int icon_project_more = 0x7f100087;

  public static final int icon_project_other = 0x7f100088;

  public static final int icon_project_personal = 0x7f100089;

  public static final int icon_rank_bac = 0x7f10008a;

  public static final int icon_read = 0x7f10008b;

  public static final int icon_recity_del = 0x7f10008c;

  public static final int icon_refresh = 0x7f10008d;

  public static final int icon_rr_check = 0x7f10008e;

  public static final int icon_search_blue = 0x7f10008f;

  public static final int icon_shop_type = 0x7f100090;

  public static final int icon_show_pwd = 0x7f100091;

  public static final int icon_slider = 0x7f100092;

  public static final int icon_statistics_rule = 0x7f100093;

  public static final int icon_task_chaoshi = 0x7f100094;

  public static final int icon_text_cancel = 0x7f100095;

  public static final int icon_text_zg = 0x7f100096;

  public static final int icon_title = 0x7f100097;

  public static final int icon_verify_code = 0x7f100098;

  public static final int icon_wf = 0x7f100099;

  public static final int icon_xuan = 0x7f10009a;

  public static final int icon_zg_renwu = 0x7f10009b;

  /**
   * Despite its name this holds a real mipmap id, 0x7f10009c with entry 156. It is not the value 0
   * that Android uses to mean no resource.
   */
  public static final int id_null = 0x7f10009c;

  public static final int id_shape_3 = 0x7f10009d;

  public static final int id_shape_key_word = 0x7f10009e;

  public static final int id_shape_notice = 0x7f10009f;

  public static final int id_shape_notice_patch = 0x7f1000a0;

  /**
   * image_ic_ constants run from 0xa1 = 161 to 0xb2 = 178, which is 18 ids. They come in pairs
   * such as clip and clip_checked, or ok and ok_pressed, and each pair holds two distinct ids that
   * differ by one.
   */
  public static final int image_ic_adjust = 0x7f1000a1;

  public static final int image_ic_cancel = 0x7f1000a2;

  public static final int image_ic_cancel_pressed = 0x7f1000a3;

  public static final int image_ic_clip = 0x7f1000a4;

  public static final int image_ic_clip_checked = 0x7f1000a5;

  public static final int image_ic_delete = 0x7f1000a6;

  public static final int image_ic_doodle = 0x7f1000a7;

  public static final int image_ic_doodle_checked = 0x7f1000a8;

  public static final int image_ic_mosaic = 0x7f1000a9;

  public static final int image_ic_mosaic_checked = 0x7f1000aa;

  public static final int image_ic_ok = 0x7f1000ab;

  public static final int image_ic_ok_pressed = 0x7f1000ac;

  public static final int image_ic_rotate = 0x7f1000ad;

  public static final int image_ic_rotate_pressed = 0x7f1000ae;

  public static final int image_ic_text = 0x7f1000af;

  public static final int image_ic_text_checked = 0x7f1000b0;

  public static final int image_ic_undo = 0x7f1000b1;

  public static final int image_ic_undo_disable = 0x7f1000b2;

  public static final int item_card_bottom_bac = 0x7f1000b3;

  public static final int item_card_top_bac = 0x7f1000b4;

  public static final int iv_delete = 0x7f1000b5;

  public static final int iv_retry = 0x7f1000b6;

  public static final int iv_shadow = 0x7f1000b7;

  public static final int jia = 0x7f1000b8;

  public static final int jian = 0x7f1000b9;

  public static final int jiequ = 0x7f1000ba;

  public static final int jpeg = 0x7f1000bb;

  public static final int list_selected = 0x7f1000bc;

  public static final int masaike = 0x7f1000bd;

  public static final int meixiaoxi = 0x7f1000be;

  public static final int mendian = 0x7f1000bf;

  public static final int message = 0x7f1000c0;

  public static final int mp3 = 0x7f1000c1;

  public static final int mp4 = 0x7f1000c2;

  public static final int msg_chaosong = 0x7f1000c3;

  public static final int msg_enterprise_support = 0x7f1000c4;

  public static final int msg_id_manager = 0x7f1000c5;

  public static final int msg_pinglun = 0x7f1000c6;

  public static final int msg_renwu_chaoshi = 0x7f1000c7;

  public static final int msg_repair = 0x7f1000c8;

  public static final int msg_shenhe_buhege = 0x7f1000c9;

  public static final int msg_shenhe_chayue = 0x7f1000ca;

  public static final int msg_shenhe_hege = 0x7f1000cb;

  public static final int msg_zhixing = 0x7f1000cc;

  public static final int music = 0x7f1000cd;

  public static final int my_dp_calendar = 0x7f1000ce;

  public static final int my_dp_psp_statics = 0x7f1000cf;

  public static final int my_dp_staff = 0x7f1000d0;

  public static final int non_conforming = 0x7f1000d1;

  public static final int note_bac = 0x7f1000d2;

  public static final int note_delete = 0x7f1000d3;

  public static final int notice = 0x7f1000d4;

  public static final int pause_left_bottom = 0x7f1000d5;

  public static final int pause_triangle = 0x7f1000d6;

  public static final int pdf = 0x7f1000d7;

  public static final int pick_up = 0x7f1000d8;

  public static final int placeholder = 0x7f1000d9;

  public static final int play_left_bottom = 0x7f1000da;

  public static final int play_pause = 0x7f1000db;

  public static final int playing = 0x7f1000dc;

  public static final int ppt = 0x7f1000dd;

  public static final int project_detail_info_icon = 0x7f1000de;

  public static final int project_detail_info_icon_blue = 0x7f1000df;

  public static final int pull_zhankai = 0x7f1000e0;

  public static final int qiye = 0x7f1000e1;

  public static final int quxiao = 0x7f1000e2;

  /**
   * radio_selected at 0xe3 = 227 and radio_uncheck at 0xe4 = 228 form another two-state pair. Each
   * state is its own resource id, so swapping them swaps the images shown.
   */
  public static final int radio_selected = 0x7f1000e3;

  public static final int radio_uncheck = 0x7f1000e4;

  public static final int red_love_star = 0x7f1000e5;

  public static final int regional_report_list_bac = 0x7f1000e6;

  public static final int renwu = 0x7f1000e7;

  /**
   * The four roundness_icon_ ids occupy indexes 0xe8 through 0xeb, that is 232 to 235. They are
   * separate from the plain excel, pdf, ppt and word ids, which sit elsewhere in the list by name
   * order.
   */
  public static final int roundness_icon_excel = 0x7f1000e8;

  public static final int roundness_icon_pdf = 0x7f1000e9;

  public static final int roundness_icon_ppt = 0x7f1000ea;

  public static final int roundness_icon_word = 0x7f1000eb;

  public static final int search = 0x7f1000ec;

  public static final int seek_bar_point = 0x7f1000ed;

  public static final int shantu = 0x7f1000ee;

  public static final int shenhechaoshi = 0x7f1000ef;

  public static final int shian_shouye = 0x7f1000f0;

  public static final int shijian = 0x7f1000f1;

  public static final int shilitu = 0x7f1000f2;

  public static final int shop_for_short = 0x7f1000f3;

  public static final int shouye = 0x7f1000f4;

  public static final int slogan_text_bac = 0x7f1000f5;

  public static final int step_arrow_black = 0x7f1000f6;

  public static final int step_arrow_blue = 0x7f1000f7;

  public static final int step_down = 0x7f1000f8;

  public static final int task_buhege = 0x7f1000f9;

  public static final int text_indicator = 0x7f1000fa;

  public static final int tianjiatu = 0x7f1000fb;

  public static final int tijiaochaoshi = 0x7f1000fc;

  public static final int title_bg = 0x7f1000fd;

  public static final int tixing = 0x7f1000fe;

  /**
   * Index 0x00ff = 255 is the largest entry that fits in one byte.
   */
  public static final int video_enlarge = 0x7f1000ff;

  /**
   * Index 0x0100 = 256 carries into the upper half of the 16-bit entry field. The id stays within
   * type 0x10, since the field allows up to 65535 entries.
   */
  public static final int wancheng = 0x7f100100;

  public static final int welcome_login = 0x7f100101;

  public static final int wode = 0x7f100102;

  public static final int word = 0x7f100103;

  public static final int work_bench_set = 0x7f100104;

  public static final int work_icon_bac = 0x7f100105;

  public static final int xiala = 0x7f100106;

  public static final int xiezi = 0x7f100107;

  public static final int yichayue = 0x7f100108;

  public static final int yiwancheng = 0x7f100109;

  /**
   * Last entry, index 0x010a = 266, so the class holds 267 ids numbered 0 through 266 with no
   * gaps.
   */
  public static final int zhixingren = 0x7f10010a;

  /**
   * Private, and the class is final, so no instance or subclass can exist. The class only groups
   * the static ids, which are read as R$mipmap.name.
   */
  private R$mipmap() {
  }
}
