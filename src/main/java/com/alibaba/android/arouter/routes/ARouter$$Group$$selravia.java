/*
 * Loads the activity routes of one group into a caller-supplied map. loadInto puts one entry per
 * path key, each a RouteMeta built from RouteType.ACTIVITY, the target activity class, a stored
 * path, the group name, an optional map from parameter name to an integer code, and two trailing
 * ints. The method only writes to the map and keeps no state of its own, so calling it again puts
 * the same keys again. Target classes come from both the business_manager and outman packages.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selravia.business_manager.ui.personl_center_new.RankingListActivity;
import com.selravia.business_manager.ui.task_weixiu.RepairListActivity;
import com.selravia.outman.activity.AccidentReportListActivity;
import com.selravia.outman.activity.ContactDetailActivity;
import com.selravia.outman.activity.ContactsListActivity;
import com.selravia.outman.activity.DeclarationEvaluateActivity;
import com.selravia.outman.activity.DisposeListActivity;
import com.selravia.outman.activity.EnterpriseNewsActivity;
import com.selravia.outman.activity.EnterpriseStraightActivity;
import com.selravia.outman.activity.IndexPagerActivity;
import com.selravia.outman.activity.MyPatrolShopReportActivity;
import com.selravia.outman.activity.MyWorkingListActivity;
import com.selravia.outman.activity.PatrolShopPlanActivity;
import com.selravia.outman.activity.RegionalReportActivity;
import com.selravia.outman.activity.ReportHistoryListActivity;
import com.selravia.outman.activity.SUKDailyChemicalActivity;
import com.selravia.outman.activity.ShiAnIndexPagerActivity;
import com.selravia.outman.activity.ShopSelfCheckPlanActivity;
import com.selravia.outman.activity.TaskProcessActivity;
import com.selravia.outman.activity.certification_manager.IDPhotoTitleActivity;
import com.selravia.outman.activity.dp_manager.MyDPManagerActivity;
import com.selravia.outman.activity.msg_center.MessageExactListActivity;
import com.selravia.outman.activity.project_manager.MatterIssueListActivity;
import com.selravia.outman.activity.psr_cc.MyPsrCCActivity;
import com.selravia.outman.activity.shop_manager.AreaShopListActivity;
import com.selravia.outman.activity.task_statistics.AreaTaskStatisticsActivity;
import com.selravia.outman.activity.task_statistics.StoreTaskStatisticsActivity;
import com.selravia.outman.activity.task_statistics.TaskStatisticsActivity;
import com.selravia.outman.activity.training_materials.TrainingMaterialsActivity;
import com.selravia.outman.activity.work_bench.EditWorkBenchActivity;
import com.selravia.outman.login.LoginActivity;
import com.selravia.outman.webview.NativeWebviewActivity;
import com.selravia.outman.webview.WebActivity;
import com.selravia.outman.webview.XRichTextActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers every activity route of the "selravia" group. Every path starts with "/selravia/" and
 * every entry passes "selravia" as its group, so a new route must keep both in step. Each key is put
 * once; a repeated key would silently replace the earlier entry.
 */
public class ARouter$$Group$$selravia implements IRouteGroup {
  /**
   * Keys are written in ascending character-code order. That is why the five upper-case keys come
   * before all the lower-case ones, and why "ar_list_activity" precedes "area_dp_list_act" ('_'
   * sorts before 'e'). The order has no bearing on the result, since every key is distinct, but
   * keeping it makes a repeated key easy to spot.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The last two arguments are the same on every route here: -1 and Integer.MIN_VALUE
    // (-2147483648). The five upper-case keys keep their case, while the path stored in the
    // RouteMeta is lower-cased, as in "/selravia/area_task_statistics_act".
    atlas.put("/selravia/AREA_TASK_STATISTICS_ACT", RouteMeta.build(RouteType.ACTIVITY, AreaTaskStatisticsActivity.class, "/selravia/area_task_statistics_act", "selravia", null, -1, -2147483648));
    // The key reads cc then psr while the class is MyPsrCCActivity; the stored path follows the
    // key, not the class name.
    atlas.put("/selravia/CC_PSR_ACT", RouteMeta.build(RouteType.ACTIVITY, MyPsrCCActivity.class, "/selravia/cc_psr_act", "selravia", null, -1, -2147483648));
    // MatterIssueListActivity here is the imported project_manager class.
    // "/selravia/matter_issue_act" names a different class of the same simple name by its full
    // package.
    atlas.put("/selravia/PROJECT_MANAGER_ACT", RouteMeta.build(RouteType.ACTIVITY, MatterIssueListActivity.class, "/selravia/project_manager_act", "selravia", null, -1, -2147483648));
    // The keys STORE_TASK_STATISTICS_ACT, TASK_STATISTICS_ACT and AREA_TASK_STATISTICS_ACT each
    // lead to a separate activity from the task_statistics package.
    atlas.put("/selravia/STORE_TASK_STATISTICS_ACT", RouteMeta.build(RouteType.ACTIVITY, StoreTaskStatisticsActivity.class, "/selravia/store_task_statistics_act", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/TASK_STATISTICS_ACT", RouteMeta.build(RouteType.ACTIVITY, TaskStatisticsActivity.class, "/selravia/task_statistics_act", "selravia", null, -1, -2147483648));
    // From here on every key is already lower-case, so the key and the stored path are the same
    // string.
    atlas.put("/selravia/ar_list_activity", RouteMeta.build(RouteType.ACTIVITY, AccidentReportListActivity.class, "/selravia/ar_list_activity", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/area_dp_list_act", RouteMeta.build(RouteType.ACTIVITY, MyDPManagerActivity.class, "/selravia/area_dp_list_act", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/area_shop_list_act", RouteMeta.build(RouteType.ACTIVITY, AreaShopListActivity.class, "/selravia/area_shop_list_act", "selravia", null, -1, -2147483648));
    // A non-null fourth argument is built with double-brace initialisation: an anonymous HashMap
    // subclass whose instance initialiser runs the put calls, giving each route its own map. Here
    // it holds one name, "contact_id", with code 4.
    atlas.put("/selravia/contact_detail", RouteMeta.build(RouteType.ACTIVITY, ContactDetailActivity.class, "/selravia/contact_detail", "selravia", new HashMap<String, Integer>() {{put("contact_id", 4);}}, -1, -2147483648));
    // This route takes five parameter names. The codes 9 and 0 appear on no other route in this
    // group, while code 3 is shared by three of the names here.
    atlas.put("/selravia/contacts_list_activity", RouteMeta.build(RouteType.ACTIVITY, ContactsListActivity.class, "/selravia/contacts_list_activity", "selravia", new HashMap<String, Integer>() {{put("select_list", 9); put("selectPattern", 3); put("is_hide_cb", 0); put("module", 3); put("functionPointName", 3);}}, -1, -2147483648));
    // Parameter names keep their own case, so "RR_ID" and "RR_TITLE" sit beside the lower-case
    // "list_type" in one map.
    atlas.put("/selravia/daily_rr_act", RouteMeta.build(RouteType.ACTIVITY, RegionalReportActivity.class, "/selravia/daily_rr_act", "selravia", new HashMap<String, Integer>() {{put("RR_ID", 4); put("list_type", 3); put("RR_TITLE", 8);}}, -1, -2147483648));
    // Both ids carry code 4, the same code that "contact_id" and "work_task_item_id" use.
    atlas.put("/selravia/dec_eval_act", RouteMeta.build(RouteType.ACTIVITY, DeclarationEvaluateActivity.class, "/selravia/dec_eval_act", "selravia", new HashMap<String, Integer>() {{put("reporting_form_result_id", 4); put("reporting_form_operate_id", 4);}}, -1, -2147483648));
    atlas.put("/selravia/edit_work_bench", RouteMeta.build(RouteType.ACTIVITY, EditWorkBenchActivity.class, "/selravia/edit_work_bench", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/es_act", RouteMeta.build(RouteType.ACTIVITY, EnterpriseStraightActivity.class, "/selravia/es_act", "selravia", null, -1, -2147483648));
    // This route follows the same split as the daily report route: the title name gets 8 and the
    // type name gets 3.
    atlas.put("/selravia/exact_msg_list", RouteMeta.build(RouteType.ACTIVITY, MessageExactListActivity.class, "/selravia/exact_msg_list", "selravia", new HashMap<String, Integer>() {{put("function_type", 3); put("function_title", 8);}}, -1, -2147483648));
    // The "home" and "shian_home" keys point at two different pager activities, IndexPagerActivity
    // and ShiAnIndexPagerActivity.
    atlas.put("/selravia/home", RouteMeta.build(RouteType.ACTIVITY, IndexPagerActivity.class, "/selravia/home", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/id_photo_act", RouteMeta.build(RouteType.ACTIVITY, IDPhotoTitleActivity.class, "/selravia/id_photo_act", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/selravia/login", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/matter_issue_act", RouteMeta.build(RouteType.ACTIVITY, com.selravia.outman.activity.matter_issue.MatterIssueListActivity.class, "/selravia/matter_issue_act", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/my_report_list", RouteMeta.build(RouteType.ACTIVITY, MyPatrolShopReportActivity.class, "/selravia/my_report_list", "selravia", null, -1, -2147483648));
    // "list_type" has code 3 here, just as on "/selravia/daily_rr_act"; each name used on more
    // than one route keeps one code throughout this method.
    atlas.put("/selravia/my_working_list", RouteMeta.build(RouteType.ACTIVITY, MyWorkingListActivity.class, "/selravia/my_working_list", "selravia", new HashMap<String, Integer>() {{put("list_type", 3); put("param_user_id", 4);}}, -1, -2147483648));
    atlas.put("/selravia/news_act", RouteMeta.build(RouteType.ACTIVITY, EnterpriseNewsActivity.class, "/selravia/news_act", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/psp_activity", RouteMeta.build(RouteType.ACTIVITY, PatrolShopPlanActivity.class, "/selravia/psp_activity", "selravia", null, -1, -2147483648));
    // RankingListActivity and, on the next line, RepairListActivity are the only targets from the
    // business_manager package.
    atlas.put("/selravia/ranking_act", RouteMeta.build(RouteType.ACTIVITY, RankingListActivity.class, "/selravia/ranking_act", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/repair_act", RouteMeta.build(RouteType.ACTIVITY, RepairListActivity.class, "/selravia/repair_act", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/report_history", RouteMeta.build(RouteType.ACTIVITY, ReportHistoryListActivity.class, "/selravia/report_history", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/shian_home", RouteMeta.build(RouteType.ACTIVITY, ShiAnIndexPagerActivity.class, "/selravia/shian_home", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/shop_self_check_act", RouteMeta.build(RouteType.ACTIVITY, ShopSelfCheckPlanActivity.class, "/selravia/shop_self_check_act", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/suk_dc_activity", RouteMeta.build(RouteType.ACTIVITY, SUKDailyChemicalActivity.class, "/selravia/suk_dc_activity", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/task_process_activity", RouteMeta.build(RouteType.ACTIVITY, TaskProcessActivity.class, "/selravia/task_process_activity", "selravia", new HashMap<String, Integer>() {{put("work_task_item_id", 4);}}, -1, -2147483648));
    atlas.put("/selravia/to_dispose_list_activity", RouteMeta.build(RouteType.ACTIVITY, DisposeListActivity.class, "/selravia/to_dispose_list_activity", "selravia", null, -1, -2147483648));
    atlas.put("/selravia/training_materials_act", RouteMeta.build(RouteType.ACTIVITY, TrainingMaterialsActivity.class, "/selravia/training_materials_act", "selravia", null, -1, -2147483648));
    // This is the first of the two web routes and declares four names: "load_url", "web_title" and
    // "web_type" share code 8, and "news_id" has 4.
    atlas.put("/selravia/web_act", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/selravia/web_act", "selravia", new HashMap<String, Integer>() {{put("load_url", 8); put("web_title", 8); put("web_type", 8); put("news_id", 4);}}, -1, -2147483648));
    // NativeWebviewActivity takes only "load_url" and "web_title", with the same code 8 they have
    // on "/selravia/web_act".
    atlas.put("/selravia/web_local_act", RouteMeta.build(RouteType.ACTIVITY, NativeWebviewActivity.class, "/selravia/web_local_act", "selravia", new HashMap<String, Integer>() {{put("load_url", 8); put("web_title", 8);}}, -1, -2147483648));
    // In the last route, "xrichtext_id" has code 4 and "xrichtext_type" has code 3, the same pair
    // of codes as "RR_ID" and "list_type" on the daily report route.
    atlas.put("/selravia/xrich_act", RouteMeta.build(RouteType.ACTIVITY, XRichTextActivity.class, "/selravia/xrich_act", "selravia", new HashMap<String, Integer>() {{put("xrichtext_id", 4); put("xrichtext_type", 3);}}, -1, -2147483648));
  }
}
