/*
 * Turns Android layout resource ids into data-binding objects for the layouts listed here, and
 * turns tag strings back into layout ids. A static sorted int map renumbers each R.layout id to a
 * dense internal id from 1 to 146. getDataBinder reads the root view's tag and picks one of three
 * switch methods by internal id, in blocks of 50. That method checks the tag against the layout's
 * expected "layout/<name>_0" string before constructing the binding class for the view.
 * getLayoutId goes the other way through a HashMap built on first use. The constants, both maps
 * and the switch cases must list the same layouts, since a layout absent from one of them yields
 * null or 0, or throws.
 */
package com.selravia.business_manager;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.selravia.business_manager.databinding.AbilitySubFormKindBinding;
import com.selravia.business_manager.databinding.AcciRepImageGridBinding;
import com.selravia.business_manager.databinding.ReportEvalBindingImpl;
import com.selravia.business_manager.databinding.ReportFormUserBasicBinding;
import com.selravia.business_manager.databinding.AcciRepInputBindingImpl;
import com.selravia.business_manager.databinding.OpinionsModelBindingImpl;
import com.selravia.business_manager.databinding.AcciRepOptionItemBinding;
import com.selravia.business_manager.databinding.AcciRepSelectBinding2;
import com.selravia.business_manager.databinding.AcciRepTitleBinding3;
import com.selravia.business_manager.databinding.HandleOptionItemBinding;
import com.selravia.business_manager.databinding.PermissionDialogBinding;
import com.selravia.business_manager.databinding.ReportListBindingImpl;
import com.selravia.business_manager.databinding.PspDetailBinding3;
import com.selravia.business_manager.databinding.ToolBarLayoutBindingImpl;
import com.selravia.business_manager.databinding.UserDetailBinding;
import com.selravia.business_manager.databinding.ReportEvalToolbarBindingImpl;
import com.selravia.business_manager.databinding.ToolbarRecyclerBinding;
import com.selravia.business_manager.databinding.FileReaderActivityBindingImpl;
import com.selravia.business_manager.databinding.LoginBindingImpl;
import com.selravia.business_manager.databinding.WorkListBinding2;
import com.selravia.business_manager.databinding.PspDetailBinding2;
import com.selravia.business_manager.databinding.MineInfoBinding;
import com.selravia.business_manager.databinding.ShopSearchBarBinding;
import com.selravia.business_manager.databinding.RegionalReportBinding;
import com.selravia.business_manager.databinding.MonthYearTabBindingImpl;
import com.selravia.business_manager.databinding.SettingsBinding;
import com.selravia.business_manager.databinding.CommentListBindingImpl;
import com.selravia.business_manager.databinding.TableStatisticsBinding;
import com.selravia.business_manager.databinding.PithyShopBindingImpl;
import com.selravia.business_manager.databinding.AreaCalBinding;
import com.selravia.business_manager.databinding.RelationUserItemBinding;
import com.selravia.business_manager.databinding.UserDetailItemBindingImpl;
import com.selravia.business_manager.databinding.ContactsTitleBinding;
import com.selravia.business_manager.databinding.AcciRepTitleBinding2;
import com.selravia.business_manager.databinding.TaskProcessIntroduceBinding;
import com.selravia.business_manager.databinding.ImageListItemBinding;
import com.selravia.business_manager.databinding.IndexSloganBinding4;
import com.selravia.business_manager.databinding.EasyTableBindingImpl;
import com.selravia.business_manager.databinding.DeptPlanItemBinding;
import com.selravia.business_manager.databinding.PlanListItemBindingImpl;
import com.selravia.business_manager.databinding.OutItemBinding;
import com.selravia.business_manager.databinding.BannerBindingImpl;
import com.selravia.business_manager.databinding.NoticeMarqueeBinding;
import com.selravia.business_manager.databinding.OpinionListItemBinding2;
import com.selravia.business_manager.databinding.IndexSloganBinding2;
import com.selravia.business_manager.databinding.MsgArrayItemBinding;
import com.selravia.business_manager.databinding.FileFolderItemBinding2;
import com.selravia.business_manager.databinding.ThreeColumnBinding;
import com.selravia.business_manager.databinding.ContactSummaryBinding;
import com.selravia.business_manager.databinding.ContactsBinding;
import com.selravia.business_manager.databinding.WorkListBindingImpl;
import com.selravia.business_manager.databinding.WorkListBinding3;
import com.selravia.business_manager.databinding.LoadMoreListBindingImpl;
import com.selravia.business_manager.databinding.WorkListBinding;
import com.selravia.business_manager.databinding.WarningProblemBindingImpl;
import com.selravia.business_manager.databinding.UserCertItemBinding2;
import com.selravia.business_manager.databinding.CertFormBinding;
import com.selravia.business_manager.databinding.HistoryItemBinding;
import com.selravia.business_manager.databinding.RefreshListBinding3;
import com.selravia.business_manager.databinding.ImageStringBinding;
import com.selravia.business_manager.databinding.ImagePickItemBinding;
import com.selravia.business_manager.databinding.ImageItemBinding2;
import com.selravia.business_manager.databinding.ListRefreshBinding;
import com.selravia.business_manager.databinding.AuditListItemBindingImpl;
import com.selravia.business_manager.databinding.ExeDataItemBinding;
import com.selravia.business_manager.databinding.LookCalculatorBindingImpl;
import com.selravia.business_manager.databinding.ReportDataBinding;
import com.selravia.business_manager.databinding.IndexDividerBindingImpl;
import com.selravia.business_manager.databinding.UserConsultItemBinding;
import com.selravia.business_manager.databinding.IssueStraightTitleBinding2;
import com.selravia.business_manager.databinding.AuditTaskItemBinding2;
import com.selravia.business_manager.databinding.FormListItemBinding3;
import com.selravia.business_manager.databinding.DisposeListItemBinding2;
import com.selravia.business_manager.databinding.NewsItemBinding2;
import com.selravia.business_manager.databinding.FormSummaryItemBinding2;
import com.selravia.business_manager.databinding.IndexTitleBinding2;
import com.selravia.business_manager.databinding.IndexPlanBindingImpl;
import com.selravia.business_manager.databinding.AppTypeNewsItemBinding;
import com.selravia.business_manager.databinding.MatterOptionItemBindingImpl;
import com.selravia.business_manager.databinding.MatterOptionBinding;
import com.selravia.business_manager.databinding.OptionItemBinding;
import com.selravia.business_manager.databinding.RelationFormItemBinding;
import com.selravia.business_manager.databinding.RuleModelBinding2;
import com.selravia.business_manager.databinding.PspReportTitleBinding2;
import com.selravia.business_manager.databinding.ShopLevelRankBinding;
import com.selravia.business_manager.databinding.ReportFormListBinding;
import com.selravia.business_manager.databinding.RectifyItemBinding2;
import com.selravia.business_manager.databinding.ReportListItemBinding2;
import com.selravia.business_manager.databinding.WorkTaskItemBinding3;
import com.selravia.business_manager.databinding.TaskCheckInfoBindingImpl;
import com.selravia.business_manager.databinding.SingleTextBinding;
import com.selravia.business_manager.databinding.TaskProcessButtonBinding2;
import com.selravia.business_manager.databinding.OperatorDataListItemBinding2;
import com.selravia.business_manager.databinding.CheckItemBinding;
import com.selravia.business_manager.databinding.WorkTaskItemBinding2;
import com.selravia.business_manager.databinding.TaskProcessInfoBinding;
import com.selravia.business_manager.databinding.AppUserMenuBinding;
import com.selravia.business_manager.databinding.MenuItemBinding2;
import com.selravia.business_manager.databinding.PickUpTabBinding;
import com.selravia.business_manager.databinding.ResultSelectBinding;
import com.selravia.business_manager.databinding.EditFieldBinding;
import com.selravia.business_manager.databinding.SelectViewBinding;
import com.selravia.business_manager.databinding.LoadingBinding2;
import com.selravia.business_manager.databinding.IconTopTextBinding;
import com.selravia.business_manager.databinding.MsgModuleListItemBinding;
import com.selravia.business_manager.databinding.MyReportListItemBinding2;
import com.selravia.business_manager.databinding.UserCertWarningBinding2;
import com.selravia.business_manager.databinding.PatrolShopReportHeaderBindingImpl;
import com.selravia.business_manager.databinding.PatrolShopCcBinding2;
import com.selravia.business_manager.databinding.MenuItemBinding;
import com.selravia.business_manager.databinding.RecyclerPsBinding;
import com.selravia.business_manager.databinding.RecyclerListBinding;
import com.selravia.business_manager.databinding.ProjectTileBinding2;
import com.selravia.business_manager.databinding.TemplateTypeBinding2;
import com.selravia.business_manager.databinding.ProjectDetailBinding2;
import com.selravia.business_manager.databinding.EventItemBinding;
import com.selravia.business_manager.databinding.ProjectItemBinding;
import com.selravia.business_manager.databinding.ProjectLogBinding2;
import com.selravia.business_manager.databinding.ReportListBinding;
import com.selravia.business_manager.databinding.FormListItemBinding2;
import com.selravia.business_manager.databinding.RclDividerItemBindingImpl;
import com.selravia.business_manager.databinding.RectificationHeaderBinding;
import com.selravia.business_manager.databinding.ProblemListItemBinding2;
import com.selravia.business_manager.databinding.RectWorkHeaderBinding2;
import com.selravia.business_manager.databinding.OperateDataBinding2;
import com.selravia.business_manager.databinding.SwipeProblemBinding;
import com.selravia.business_manager.databinding.RectWorkItemBinding;
import com.selravia.business_manager.databinding.SubProblemItemBinding2;
import com.selravia.business_manager.databinding.RectifyItemBinding3;
import com.selravia.business_manager.databinding.PlanLogItemBinding;
import com.selravia.business_manager.databinding.AreaAverageActionListItemBinding;
import com.selravia.business_manager.databinding.ShopInfoBinding2;
import com.selravia.business_manager.databinding.ShopStaffsBinding2;
import com.selravia.business_manager.databinding.ShopStatisticsBindingImpl;
import com.selravia.business_manager.databinding.ShopItemBindingImpl;
import com.selravia.business_manager.databinding.ShopStaffItemBinding;
import com.selravia.business_manager.databinding.DptCalBinding;
import com.selravia.business_manager.databinding.StepItemBinding;
import com.selravia.business_manager.databinding.TabHeaderBinding;
import com.selravia.business_manager.databinding.CellItemBinding;
import com.selravia.business_manager.databinding.ScoreTableBinding;
import com.selravia.business_manager.databinding.PlanCountItemBinding;
import com.selravia.business_manager.databinding.SixCellTableBinding;
import com.selravia.business_manager.databinding.TextDialogBinding;
import com.selravia.business_manager.databinding.TaskRuleSettingBindingImpl;
import com.selravia.business_manager.databinding.TextItemBinding;
import com.selravia.business_manager.food_safty.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper lookups: view to binding, view array to binding, tag to
 * layout id, and variable id to name, plus a list of further mappers. It holds no instance state,
 * because every table is static. Any number of instances share those tables, and a lookup does the
 * same work whichever instance it goes through.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as not found. A layout given internal id 0 could never be
   * reached. The values must also stay distinct, since each one is a case label in a switch and a
   * repeated constant there does not compile.
   */
  private static final int LAYOUT_ABILITYMAINITEM = 1;

  private static final int LAYOUT_ACCIREPIMAGE = 2;

  private static final int LAYOUT_ACCIREPITEMEVAL = 3;

  private static final int LAYOUT_ACCIREPITEMHEADER = 4;

  private static final int LAYOUT_ACCIREPITEMINPUT = 5;

  private static final int LAYOUT_ACCIREPITEMOPINIONS = 6;

  private static final int LAYOUT_ACCIREPITEMOPTION = 7;

  private static final int LAYOUT_ACCIREPITEMSELECT = 8;

  private static final int LAYOUT_ACCIREPITEMTITLE = 9;

  private static final int LAYOUT_ACCIREPORTDISPOSE = 10;

  private static final int LAYOUT_ACTPERMISSION = 11;

  private static final int LAYOUT_ACTIVITYACCIDENTREPORT = 12;

  private static final int LAYOUT_ACTIVITYADDPATROLSHOPPLAN = 13;

  private static final int LAYOUT_ACTIVITYAUDIT = 14;

  private static final int LAYOUT_ACTIVITYCONTACTDETAIL = 15;

  private static final int LAYOUT_ACTIVITYDECLEVAL = 16;

  private static final int LAYOUT_ACTIVITYEDITWORKBENCH = 17;

  private static final int LAYOUT_ACTIVITYFILEDISPLAY = 18;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 19;

  private static final int LAYOUT_ACTIVITYMYWORKLIST = 20;

  private static final int LAYOUT_ACTIVITYPATROLSHOPDETAIL = 21;

  private static final int LAYOUT_ACTIVITYPERSONALCENTER = 22;

  private static final int LAYOUT_ACTIVITYPICKSHOPLIST = 23;

  private static final int LAYOUT_ACTIVITYREGIONALREPORT = 24;

  private static final int LAYOUT_ACTIVITYREPAIRLIST = 25;

  private static final int LAYOUT_ACTIVITYSETTING = 26;

  private static final int LAYOUT_ACTIVITYTASKPROCESS = 27;

  private static final int LAYOUT_ACTIVITYTASKSTATISTICS = 28;

  private static final int LAYOUT_AREASHOPITEM = 29;

  private static final int LAYOUT_AREASTATCSITEM = 30;

  private static final int LAYOUT_COLLABORATORITEM = 31;

  private static final int LAYOUT_CONTACTITEM = 32;

  private static final int LAYOUT_CONTACTTITLE = 33;

  private static final int LAYOUT_DIALOGALERTISSUEINTRODUCE = 34;

  private static final int LAYOUT_DIALOGALERTRULEINTRODUCE = 35;

  private static final int LAYOUT_DIALOGIMAGELIST = 36;

  private static final int LAYOUT_DIALOGNOTE = 37;

  private static final int LAYOUT_EASYTABLECELL = 38;

  private static final int LAYOUT_EMUCOOCALCENDARCELL = 39;

  private static final int LAYOUT_EMUCOOCALCENDARCELLITEM = 40;

  private static final int LAYOUT_EMUCOOCALCENDARCELLWORK = 41;

  private static final int LAYOUT_ENTERPRISEBANNER = 42;

  private static final int LAYOUT_ENTERPRISENOTICE = 43;

  private static final int LAYOUT_ENTERPRISEPUBLICOPINION = 44;

  private static final int LAYOUT_ENTERPRISESTRAIGHTSLOGANITEM = 45;

  private static final int LAYOUT_EXACTMSGITEM = 46;

  private static final int LAYOUT_FILEITEM = 47;

  private static final int LAYOUT_FILTRATEBUTTONTAB = 48;

  private static final int LAYOUT_FORMSUMMARYITEM = 49;

  /**
   * Internal id 50 is the last one handled by createBindingGroup1, because getDataBinder computes
   * (50 - 1) / 50 = 0 and picks the first group. If this constant were renumbered above 50 without
   * moving its case into the second group method, the lookup would land in a method with no
   * matching case, and that method returns null.
   */
  private static final int LAYOUT_FRAGMENTCONTACTSLIST = 50;

  /**
   * Internal id 51 opens the second block: (51 - 1) / 50 = 1, so its case lives in
   * createBindingGroup2 and not in the first method.
   */
  private static final int LAYOUT_FRAGMENTEMPTY = 51;

  private static final int LAYOUT_FRAGMENTLOADMORELIST = 52;

  private static final int LAYOUT_FRAGMENTTABLEITEMLIST = 53;

  private static final int LAYOUT_FRAGMENTWORKTASKLIST = 54;

  private static final int LAYOUT_HOTWORDSITEM = 55;

  private static final int LAYOUT_IDCARD = 56;

  private static final int LAYOUT_IDDETAILITEM = 57;

  private static final int LAYOUT_IDHISTORYCARD = 58;

  private static final int LAYOUT_IDPHOTODETAILLIST = 59;

  /**
   * LAYOUT_IMAGE = 60 traces as (60 - 1) / 50 = 1. R.layout.image therefore resolves to
   * createBindingGroup2, whose case then requires the exact tag "layout/image_0".
   */
  private static final int LAYOUT_IMAGE = 60;

  private static final int LAYOUT_IMAGEGRIDITEM = 61;

  private static final int LAYOUT_IMAGEUPLOADITEM = 62;

  private static final int LAYOUT_INDEXFRAGMENTWORKBENCH = 63;

  private static final int LAYOUT_INDEXITEMCARDAUDIT = 64;

  private static final int LAYOUT_INDEXITEMCARDEXE = 65;

  private static final int LAYOUT_INDEXITEMCARDLOOK = 66;

  private static final int LAYOUT_INDEXITEMCARDREPORT = 67;

  private static final int LAYOUT_INDEXITEMDIVIDER = 68;

  private static final int LAYOUT_ISSUESTRAIGHTCONTENTITEM = 69;

  private static final int LAYOUT_ISSUESTRAIGHTTITLEITEM = 70;

  /**
   * Internal id 71 gives (71 - 1) / 50 = 1, placing item_audit_task_card in the second group
   * method with the other ids from 51 to 100.
   */
  private static final int LAYOUT_ITEMAUDITTASKCARD = 71;

  private static final int LAYOUT_ITEMCHECKITEM = 72;

  private static final int LAYOUT_ITEMDISPOSELISTCARD = 73;

  private static final int LAYOUT_ITEMENTERPRISENEWS = 74;

  private static final int LAYOUT_ITEMFORM = 75;

  private static final int LAYOUT_ITEMINDEXTITLE = 76;

  private static final int LAYOUT_ITEMINDEXWORKGOAL = 77;

  private static final int LAYOUT_ITEMLOOKTYPENEWS = 78;

  private static final int LAYOUT_ITEMOPTION = 79;

  private static final int LAYOUT_ITEMOPTIONTASK = 80;

  private static final int LAYOUT_ITEMOPTIONTASKOPER = 81;

  private static final int LAYOUT_ITEMPSPHUIZONG = 82;

  private static final int LAYOUT_ITEMPSPREPORTTIPS = 83;

  private static final int LAYOUT_ITEMPSPREPORTTITLE = 84;

  /**
   * The layout name already ends in "_2", so its expected tag is "layout/item_ranking_list_2_0".
   * The final "_0" is appended to the full name and is not part of the name's own numbering.
   */
  private static final int LAYOUT_ITEMRANKINGLIST2 = 85;

  private static final int LAYOUT_ITEMREPORTFORMTITLE = 86;

  private static final int LAYOUT_ITEMREPORTRECITIY = 87;

  private static final int LAYOUT_ITEMREPORTLISTCARD = 88;

  private static final int LAYOUT_ITEMTASKCARD = 89;

  private static final int LAYOUT_ITEMTASKCHECKINFO = 90;

  private static final int LAYOUT_ITEMTASKOPRADD = 91;

  private static final int LAYOUT_ITEMTASKPROCESSBOTTOMBUTTON = 92;

  private static final int LAYOUT_ITEMTASKPROCESSCARD = 93;

  private static final int LAYOUT_ITEMTASKPROCESSCHECK = 94;

  private static final int LAYOUT_ITEMTASKPROCESSHEADER = 95;

  private static final int LAYOUT_ITEMTASKPROCESSINFO = 96;

  private static final int LAYOUT_ITEMWORKBENCH = 97;

  private static final int LAYOUT_ITEMWORKBENCHCELL = 98;

  private static final int LAYOUT_LAYOUTFILTERPSPPLAN = 99;

  /**
   * Internal id 100 is the last one in the second block: (100 - 1) / 50 = 1. The trailing 2
   * belongs to the layout name layout_form_check_result2, so its tag reads
   * "layout/layout_form_check_result2_0".
   */
  private static final int LAYOUT_LAYOUTFORMCHECKRESULT2 = 100;

  /**
   * Internal id 101 starts the third block: (101 - 1) / 50 = 2, which sends it to
   * createBindingGroup3.
   */
  private static final int LAYOUT_LAYOUTTABLEADDITIONINFO = 101;

  private static final int LAYOUT_LAYOUTVIEWSELECTITEM = 102;

  private static final int LAYOUT_LOADMOREFOOTVIEWLAYOUT = 103;

  private static final int LAYOUT_MAINTABITEM = 104;

  private static final int LAYOUT_MSGSUMARYITEM = 105;

  private static final int LAYOUT_MYPATROLSHOPITEM = 106;

  private static final int LAYOUT_NOTICETEXTITEM = 107;

  private static final int LAYOUT_PATROLREPORTITEMHEADER = 108;

  private static final int LAYOUT_PATROLSHOPCCITEM = 109;

  private static final int LAYOUT_PERMISSIONITEM = 110;

  private static final int LAYOUT_PERSONNELSELECTION = 111;

  private static final int LAYOUT_POPRECYCLERVIEW = 112;

  private static final int LAYOUT_PROJECTCONTENTADDNEW = 113;

  private static final int LAYOUT_PROJECTCONTENTITEM = 114;

  private static final int LAYOUT_PROJECTCONTENTITEMITEM = 115;

  private static final int LAYOUT_PROJECTDETAILCLASSITEM = 116;

  private static final int LAYOUT_PROJECTITEM = 117;

  private static final int LAYOUT_PROJECTLOGITEM = 118;

  private static final int LAYOUT_PROJECTMANAGERLOADMORELIST = 119;

  private static final int LAYOUT_PSPLISTCARD = 120;

  private static final int LAYOUT_RCLITEMDIVIDER = 121;

  private static final int LAYOUT_RECTIFITEMHEADER = 122;

  private static final int LAYOUT_RECTIFITEMISSUECARD = 123;

  private static final int LAYOUT_RECTIFITEMMATERHEADER = 124;

  private static final int LAYOUT_RECTIFITEMMATEROPER = 125;

  private static final int LAYOUT_RECTIFITEMMATTER = 126;

  private static final int LAYOUT_RECTIFITEMMATTERCARD = 127;

  private static final int LAYOUT_RECTIFITEMSUBISSUECARD = 128;

  private static final int LAYOUT_RECTIFYCARDITEM = 129;

  private static final int LAYOUT_REPORTLOGITEM = 130;

  private static final int LAYOUT_RRREGIONALITEM = 131;

  private static final int LAYOUT_SHOPINFOITEM = 132;

  private static final int LAYOUT_SHOPINFOSTAFFSITEM = 133;

  private static final int LAYOUT_SHOPINFOSTATISTICSITEM = 134;

  private static final int LAYOUT_SHOPITEM = 135;

  private static final int LAYOUT_STAFFITEM = 136;

  private static final int LAYOUT_STATISTCSITEM = 137;

  private static final int LAYOUT_STEPTABITEM = 138;

  private static final int LAYOUT_TABITEM = 139;

  private static final int LAYOUT_TABLELAYOUTITEM = 140;

  private static final int LAYOUT_TABLEPSPHEADERITEM = 141;

  private static final int LAYOUT_TABLEPSPITEM = 142;

  private static final int LAYOUT_TABLESTATISTICSHEADERITEM = 143;

  private static final int LAYOUT_TASKSTATISTICSRULEDESHEADER = 144;

  private static final int LAYOUT_TASKSTATISTICSRULEDESSETTINGITEM = 145;

  /**
   * Highest internal id, 146. (146 - 1) / 50 = 2, so the third group method covers ids 101 to 146,
   * which is 46 cases. A new layout would take 147, which still divides to 2. It needs a case in
   * createBindingGroup3 and a put in each static block, and the capacity hints should be adjusted.
   * Id 151 would be the first to need a fourth group.
   */
  private static final int LAYOUT_TEXTVIEWITEM = 146;

  /**
   * Keyed by R.layout id and valued by internal id. Resource ids are not small consecutive
   * numbers, so this table renumbers them into the dense range the switches use. SparseIntArray
   * keeps its keys sorted and finds them by binary search, so a missing key reads as 0 instead of
   * throwing. The capacity of 146 equals the number of puts, so filling the table does not grow
   * its backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(146);

  static {
    // Runs once, when the class is initialised. The field above comes earlier in the source, so by
    // Java's textual order of static initialisers it is already constructed when these puts run.
    // Putting the same R.layout id twice would overwrite the earlier internal id instead of adding
    // a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ability_main_item, LAYOUT_ABILITYMAINITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acci_rep_image, LAYOUT_ACCIREPIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acci_rep_item_eval, LAYOUT_ACCIREPITEMEVAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acci_rep_item_header, LAYOUT_ACCIREPITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acci_rep_item_input, LAYOUT_ACCIREPITEMINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acci_rep_item_opinions, LAYOUT_ACCIREPITEMOPINIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acci_rep_item_option, LAYOUT_ACCIREPITEMOPTION);
        // The map sorts by the R.layout key, not by the internal id on the right, so the puts
        // could appear in any order without changing lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acci_rep_item_select, LAYOUT_ACCIREPITEMSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acci_rep_item_title, LAYOUT_ACCIREPITEMTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acci_report_dispose, LAYOUT_ACCIREPORTDISPOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_permission, LAYOUT_ACTPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accident_report, LAYOUT_ACTIVITYACCIDENTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_patrol_shop_plan, LAYOUT_ACTIVITYADDPATROLSHOPPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit, LAYOUT_ACTIVITYAUDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_detail, LAYOUT_ACTIVITYCONTACTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_decl_eval, LAYOUT_ACTIVITYDECLEVAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_workbench, LAYOUT_ACTIVITYEDITWORKBENCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_display, LAYOUT_ACTIVITYFILEDISPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_work_list, LAYOUT_ACTIVITYMYWORKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patrol_shop_detail, LAYOUT_ACTIVITYPATROLSHOPDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_center, LAYOUT_ACTIVITYPERSONALCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_shop_list, LAYOUT_ACTIVITYPICKSHOPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regional_report, LAYOUT_ACTIVITYREGIONALREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair_list, LAYOUT_ACTIVITYREPAIRLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_process, LAYOUT_ACTIVITYTASKPROCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_statistics, LAYOUT_ACTIVITYTASKSTATISTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.area_shop_item, LAYOUT_AREASHOPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.area_statistcs_item, LAYOUT_AREASTATCSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collaborator_item, LAYOUT_COLLABORATORITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_item, LAYOUT_CONTACTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_title, LAYOUT_CONTACTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_issue_introduce, LAYOUT_DIALOGALERTISSUEINTRODUCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_rule_introduce, LAYOUT_DIALOGALERTRULEINTRODUCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_list, LAYOUT_DIALOGIMAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_note, LAYOUT_DIALOGNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.easy_table_cell, LAYOUT_EASYTABLECELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selravia_calcendar_cell, LAYOUT_EMUCOOCALCENDARCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selravia_calcendar_cell_item, LAYOUT_EMUCOOCALCENDARCELLITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selravia_calcendar_cell_work, LAYOUT_EMUCOOCALCENDARCELLWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enterprise_banner, LAYOUT_ENTERPRISEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enterprise_notice, LAYOUT_ENTERPRISENOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enterprise_public_opinion, LAYOUT_ENTERPRISEPUBLICOPINION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enterprise_straight_slogan_item, LAYOUT_ENTERPRISESTRAIGHTSLOGANITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exact_msg_item, LAYOUT_EXACTMSGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_item, LAYOUT_FILEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filtrate_button_tab, LAYOUT_FILTRATEBUTTONTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_summary_item, LAYOUT_FORMSUMMARYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts_list, LAYOUT_FRAGMENTCONTACTSLIST);
        // R.layout.fragment_empty maps to internal id 51, the first id of the second block, so its
        // binding is built in createBindingGroup2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_load_more_list, LAYOUT_FRAGMENTLOADMORELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tableitem_list, LAYOUT_FRAGMENTTABLEITEMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_task_list, LAYOUT_FRAGMENTWORKTASKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_words_item, LAYOUT_HOTWORDSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.id_card, LAYOUT_IDCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.id_detail_item, LAYOUT_IDDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.id_history_card, LAYOUT_IDHISTORYCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.id_photo_detail_list, LAYOUT_IDPHOTODETAILLIST);
        // The layout name is short, so the expected tag is just "layout/image_0". The group method
        // compares the whole string, so a tag such as "layout/image_grid_item_0" does not match
        // it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image, LAYOUT_IMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_grid_item, LAYOUT_IMAGEGRIDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_upload_item, LAYOUT_IMAGEUPLOADITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_fragment_workbench, LAYOUT_INDEXFRAGMENTWORKBENCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_item_card_audit, LAYOUT_INDEXITEMCARDAUDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_item_card_exe, LAYOUT_INDEXITEMCARDEXE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_item_card_look, LAYOUT_INDEXITEMCARDLOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_item_card_report, LAYOUT_INDEXITEMCARDREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_item_divider, LAYOUT_INDEXITEMDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issue_straight_content_item, LAYOUT_ISSUESTRAIGHTCONTENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issue_straight_title_item, LAYOUT_ISSUESTRAIGHTTITLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audit_task_card, LAYOUT_ITEMAUDITTASKCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_item, LAYOUT_ITEMCHECKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dispose_list_card, LAYOUT_ITEMDISPOSELISTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enterprise_news, LAYOUT_ITEMENTERPRISENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form, LAYOUT_ITEMFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_title, LAYOUT_ITEMINDEXTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_work_goal, LAYOUT_ITEMINDEXWORKGOAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_look_type_news, LAYOUT_ITEMLOOKTYPENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option, LAYOUT_ITEMOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_task, LAYOUT_ITEMOPTIONTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_task_oper, LAYOUT_ITEMOPTIONTASKOPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_psp_hui_zong, LAYOUT_ITEMPSPHUIZONG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_psp_report_tips, LAYOUT_ITEMPSPREPORTTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_psp_report_title, LAYOUT_ITEMPSPREPORTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_list_2, LAYOUT_ITEMRANKINGLIST2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_form_title, LAYOUT_ITEMREPORTFORMTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_recitiy, LAYOUT_ITEMREPORTRECITIY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reportlist_card, LAYOUT_ITEMREPORTLISTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_card, LAYOUT_ITEMTASKCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_check_info, LAYOUT_ITEMTASKCHECKINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_opr_add, LAYOUT_ITEMTASKOPRADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_process_bottom_button, LAYOUT_ITEMTASKPROCESSBOTTOMBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_process_card, LAYOUT_ITEMTASKPROCESSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_process_check, LAYOUT_ITEMTASKPROCESSCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_process_header, LAYOUT_ITEMTASKPROCESSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_process_info, LAYOUT_ITEMTASKPROCESSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_bench, LAYOUT_ITEMWORKBENCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_bench_cell, LAYOUT_ITEMWORKBENCHCELL);
        // The constant spells its name with PSP while the layout is layout_filter_ps_plan. The
        // link between the two is only this put and the switch case, not the spelling, so a text
        // search for the layout name will not find the constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_ps_plan, LAYOUT_LAYOUTFILTERPSPPLAN);
        // The value side is the constant LAYOUT_LAYOUTFORMCHECKRESULT2, not a literal, so
        // renumbering the constant updates this map and the switch case together.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_check_result2, LAYOUT_LAYOUTFORMCHECKRESULT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_table_addition_info, LAYOUT_LAYOUTTABLEADDITIONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_select_item, LAYOUT_LAYOUTVIEWSELECTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_more_footview_layout, LAYOUT_LOADMOREFOOTVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_tab_item, LAYOUT_MAINTABITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_sumary_item, LAYOUT_MSGSUMARYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_patrol_shop_item, LAYOUT_MYPATROLSHOPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_text_item, LAYOUT_NOTICETEXTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patrol_report_item_header, LAYOUT_PATROLREPORTITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patrol_shop_cc_item, LAYOUT_PATROLSHOPCCITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_item, LAYOUT_PERMISSIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personnel_selection, LAYOUT_PERSONNELSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_recyclerview, LAYOUT_POPRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_content_add_new, LAYOUT_PROJECTCONTENTADDNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_content_item, LAYOUT_PROJECTCONTENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_content_item_item, LAYOUT_PROJECTCONTENTITEMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_detail_class_item, LAYOUT_PROJECTDETAILCLASSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_item, LAYOUT_PROJECTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_log_item, LAYOUT_PROJECTLOGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_manager_load_more_list, LAYOUT_PROJECTMANAGERLOADMORELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psp_list_card, LAYOUT_PSPLISTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcl_item_divider, LAYOUT_RCLITEMDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rectif_item_header, LAYOUT_RECTIFITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rectif_item_issue_card, LAYOUT_RECTIFITEMISSUECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rectif_item_mater_header, LAYOUT_RECTIFITEMMATERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rectif_item_mater_oper, LAYOUT_RECTIFITEMMATEROPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rectif_item_matter, LAYOUT_RECTIFITEMMATTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rectif_item_matter_card, LAYOUT_RECTIFITEMMATTERCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rectif_item_sub_issue_card, LAYOUT_RECTIFITEMSUBISSUECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rectify_card_item, LAYOUT_RECTIFYCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_log_item, LAYOUT_REPORTLOGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rr_regional_item, LAYOUT_RRREGIONALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_info_item, LAYOUT_SHOPINFOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_info_staffs_item, LAYOUT_SHOPINFOSTAFFSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_info_statistics_item, LAYOUT_SHOPINFOSTATISTICSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item, LAYOUT_SHOPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staff_item, LAYOUT_STAFFITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistcs_item, LAYOUT_STATISTCSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_tab_item, LAYOUT_STEPTABITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item, LAYOUT_TABITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_layout_item, LAYOUT_TABLELAYOUTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_psp_header_item, LAYOUT_TABLEPSPHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_psp_item, LAYOUT_TABLEPSPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_statistics_header_item, LAYOUT_TABLESTATISTICSHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_statistics_rule_des_header, LAYOUT_TASKSTATISTICSRULEDESHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_statistics_rule_des_setting_item, LAYOUT_TASKSTATISTICSRULEDESSETTINGITEM);
        // Last entry. After this block the map holds 146 pairs, one per constant, as long as no
        // two R.layout ids coincide.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_view_item, LAYOUT_TEXTVIEWITEM);
  }

  /**
   * Handles internal ids 1 to 50. Each case checks the view tag against one expected string,
   * returns a newly constructed binding for the matching layout, and otherwise throws. An id with
   * no case here falls out of the switch to the final return. Nothing is cached, so two calls for
   * the same view build two binding objects.
   */
  private final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Case labels are the internal-id constants, so this switch matches on the renumbered id and
      // never on the R.layout id the caller passed.
      case  LAYOUT_ABILITYMAINITEM: {
        // The literal is the receiver of equals. A tag that is not a String, such as an Integer
        // set on the view, therefore just fails the comparison and reaches the throw, with no
        // ClassCastException.
        if ("layout/ability_main_item_0".equals(tag)) {
          // The component and the view go straight to the binding's constructor. This mapper keeps
          // no reference to the result, so the caller owns the returned binding.
          return new AbilitySubFormKindBinding(component, view);
        }
        // Reached when the layout id was recognised but the root view carries a different tag,
        // meaning the view did not come from the layout the caller named. The message appends the
        // received tag through string concatenation, which prints its toString value.
        throw new IllegalArgumentException("The tag for ability_main_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIREPIMAGE: {
        // For acci_rep_image the expected root tag is "layout/acci_rep_image_0". getLayoutId maps
        // that same string back to R.layout.acci_rep_image through InnerLayoutIdLookup.
        if ("layout/acci_rep_image_0".equals(tag)) {
          return new AcciRepImageGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for acci_rep_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIREPITEMEVAL: {
        if ("layout/acci_rep_item_eval_0".equals(tag)) {
          return new ReportEvalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for acci_rep_item_eval is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIREPITEMHEADER: {
        if ("layout/acci_rep_item_header_0".equals(tag)) {
          return new ReportFormUserBasicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for acci_rep_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIREPITEMINPUT: {
        if ("layout/acci_rep_item_input_0".equals(tag)) {
          return new AcciRepInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for acci_rep_item_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIREPITEMOPINIONS: {
        if ("layout/acci_rep_item_opinions_0".equals(tag)) {
          return new OpinionsModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for acci_rep_item_opinions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIREPITEMOPTION: {
        if ("layout/acci_rep_item_option_0".equals(tag)) {
          return new AcciRepOptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for acci_rep_item_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIREPITEMSELECT: {
        if ("layout/acci_rep_item_select_0".equals(tag)) {
          return new AcciRepSelectBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for acci_rep_item_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIREPITEMTITLE: {
        if ("layout/acci_rep_item_title_0".equals(tag)) {
          return new AcciRepTitleBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for acci_rep_item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIREPORTDISPOSE: {
        if ("layout/acci_report_dispose_0".equals(tag)) {
          return new HandleOptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for acci_report_dispose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTPERMISSION: {
        if ("layout/act_permission_0".equals(tag)) {
          return new PermissionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCIDENTREPORT: {
        if ("layout/activity_accident_report_0".equals(tag)) {
          return new ReportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_accident_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPATROLSHOPPLAN: {
        if ("layout/activity_add_patrol_shop_plan_0".equals(tag)) {
          return new PspDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_patrol_shop_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIT: {
        if ("layout/activity_audit_0".equals(tag)) {
          return new ToolBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTDETAIL: {
        if ("layout/activity_contact_detail_0".equals(tag)) {
          return new UserDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDECLEVAL: {
        if ("layout/activity_decl_eval_0".equals(tag)) {
          return new ReportEvalToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_decl_eval is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITWORKBENCH: {
        if ("layout/activity_edit_workbench_0".equals(tag)) {
          return new ToolbarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_workbench is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILEDISPLAY: {
        if ("layout/activity_file_display_0".equals(tag)) {
          return new FileReaderActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_display is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWD: {
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWORKLIST: {
        if ("layout/activity_my_work_list_0".equals(tag)) {
          return new WorkListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_work_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPATROLSHOPDETAIL: {
        if ("layout/activity_patrol_shop_detail_0".equals(tag)) {
          return new PspDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_patrol_shop_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALCENTER: {
        if ("layout/activity_personal_center_0".equals(tag)) {
          return new MineInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICKSHOPLIST: {
        if ("layout/activity_pick_shop_list_0".equals(tag)) {
          return new ShopSearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pick_shop_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGIONALREPORT: {
        if ("layout/activity_regional_report_0".equals(tag)) {
          return new RegionalReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_regional_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPAIRLIST: {
        if ("layout/activity_repair_list_0".equals(tag)) {
          return new MonthYearTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_repair_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKPROCESS: {
        if ("layout/activity_task_process_0".equals(tag)) {
          return new CommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_process is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKSTATISTICS: {
        if ("layout/activity_task_statistics_0".equals(tag)) {
          return new TableStatisticsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_AREASHOPITEM: {
        if ("layout/area_shop_item_0".equals(tag)) {
          return new PithyShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for area_shop_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AREASTATCSITEM: {
        if ("layout/area_statistcs_item_0".equals(tag)) {
          return new AreaCalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for area_statistcs_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLABORATORITEM: {
        if ("layout/collaborator_item_0".equals(tag)) {
          return new RelationUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for collaborator_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTITEM: {
        if ("layout/contact_item_0".equals(tag)) {
          return new UserDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTTITLE: {
        if ("layout/contact_title_0".equals(tag)) {
          return new ContactsTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_title is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERTISSUEINTRODUCE: {
        if ("layout/dialog_alert_issue_introduce_0".equals(tag)) {
          return new AcciRepTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_issue_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERTRULEINTRODUCE: {
        if ("layout/dialog_alert_rule_introduce_0".equals(tag)) {
          return new TaskProcessIntroduceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_rule_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMAGELIST: {
        if ("layout/dialog_image_list_0".equals(tag)) {
          return new ImageListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_image_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTE: {
        if ("layout/dialog_note_0".equals(tag)) {
          return new IndexSloganBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_note is invalid. Received: " + tag);
      }
      case  LAYOUT_EASYTABLECELL: {
        if ("layout/easy_table_cell_0".equals(tag)) {
          return new EasyTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for easy_table_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_EMUCOOCALCENDARCELL: {
        if ("layout/selravia_calcendar_cell_0".equals(tag)) {
          return new DeptPlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selravia_calcendar_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_EMUCOOCALCENDARCELLITEM: {
        if ("layout/selravia_calcendar_cell_item_0".equals(tag)) {
          return new PlanListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selravia_calcendar_cell_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EMUCOOCALCENDARCELLWORK: {
        if ("layout/selravia_calcendar_cell_work_0".equals(tag)) {
          return new OutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selravia_calcendar_cell_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ENTERPRISEBANNER: {
        if ("layout/enterprise_banner_0".equals(tag)) {
          return new BannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enterprise_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ENTERPRISENOTICE: {
        if ("layout/enterprise_notice_0".equals(tag)) {
          return new NoticeMarqueeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for enterprise_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ENTERPRISEPUBLICOPINION: {
        if ("layout/enterprise_public_opinion_0".equals(tag)) {
          return new OpinionListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for enterprise_public_opinion is invalid. Received: " + tag);
      }
      case  LAYOUT_ENTERPRISESTRAIGHTSLOGANITEM: {
        if ("layout/enterprise_straight_slogan_item_0".equals(tag)) {
          return new IndexSloganBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for enterprise_straight_slogan_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EXACTMSGITEM: {
        if ("layout/exact_msg_item_0".equals(tag)) {
          return new MsgArrayItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exact_msg_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FILEITEM: {
        if ("layout/file_item_0".equals(tag)) {
          return new FileFolderItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for file_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTRATEBUTTONTAB: {
        if ("layout/filtrate_button_tab_0".equals(tag)) {
          return new ThreeColumnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for filtrate_button_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMSUMMARYITEM: {
        if ("layout/form_summary_item_0".equals(tag)) {
          return new ContactSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for form_summary_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTSLIST: {
        if ("layout/fragment_contacts_list_0".equals(tag)) {
          return new ContactsBinding(component, view);
        }
        // Last case of the first block, internal id 50. Its tag follows the same pattern:
        // "layout/" plus the layout name plus "_0".
        throw new IllegalArgumentException("The tag for fragment_contacts_list is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case in this method. With the dispatch in
    // getDataBinder, this happens only if an id from 1 to 50 lacks a case, and the null then goes
    // straight back to the caller of getDataBinder.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 with the same check-then-construct pattern as the first group.
   * It receives the tag already fetched by getDataBinder and never reads the view's tag itself.
   */
  private final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view, int internalId, Object tag) {
    // getDataBinder sends this method only ids from 51 to 100. A case for an id outside that range
    // could be written here, but it would never run.
    switch(internalId) {
      // Internal id 51, the first case here, reached from getDataBinder through (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTEMPTY: {
        if ("layout/fragment_empty_0".equals(tag)) {
          return new WorkListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOADMORELIST: {
        if ("layout/fragment_load_more_list_0".equals(tag)) {
          return new WorkListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_load_more_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABLEITEMLIST: {
        if ("layout/fragment_tableitem_list_0".equals(tag)) {
          return new LoadMoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tableitem_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKTASKLIST: {
        if ("layout/fragment_work_task_list_0".equals(tag)) {
          return new WorkListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOTWORDSITEM: {
        if ("layout/hot_words_item_0".equals(tag)) {
          return new WarningProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_words_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IDCARD: {
        if ("layout/id_card_0".equals(tag)) {
          return new UserCertItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for id_card is invalid. Received: " + tag);
      }
      case  LAYOUT_IDDETAILITEM: {
        if ("layout/id_detail_item_0".equals(tag)) {
          return new CertFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for id_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IDHISTORYCARD: {
        if ("layout/id_history_card_0".equals(tag)) {
          return new HistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for id_history_card is invalid. Received: " + tag);
      }
      case  LAYOUT_IDPHOTODETAILLIST: {
        if ("layout/id_photo_detail_list_0".equals(tag)) {
          return new RefreshListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for id_photo_detail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGE: {
        // For a view inflated from R.layout.image, the root tag "layout/image_0" equals this
        // literal and an ImageStringBinding is built. Any other tag, including
        // "layout/image_upload_item_0", throws below.
        if ("layout/image_0".equals(tag)) {
          return new ImageStringBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEGRIDITEM: {
        if ("layout/image_grid_item_0".equals(tag)) {
          return new ImagePickItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEUPLOADITEM: {
        if ("layout/image_upload_item_0".equals(tag)) {
          return new ImageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for image_upload_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INDEXFRAGMENTWORKBENCH: {
        if ("layout/index_fragment_workbench_0".equals(tag)) {
          return new ListRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for index_fragment_workbench is invalid. Received: " + tag);
      }
      case  LAYOUT_INDEXITEMCARDAUDIT: {
        if ("layout/index_item_card_audit_0".equals(tag)) {
          return new AuditListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for index_item_card_audit is invalid. Received: " + tag);
      }
      case  LAYOUT_INDEXITEMCARDEXE: {
        if ("layout/index_item_card_exe_0".equals(tag)) {
          return new ExeDataItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for index_item_card_exe is invalid. Received: " + tag);
      }
      case  LAYOUT_INDEXITEMCARDLOOK: {
        if ("layout/index_item_card_look_0".equals(tag)) {
          return new LookCalculatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for index_item_card_look is invalid. Received: " + tag);
      }
      case  LAYOUT_INDEXITEMCARDREPORT: {
        if ("layout/index_item_card_report_0".equals(tag)) {
          return new ReportDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for index_item_card_report is invalid. Received: " + tag);
      }
      case  LAYOUT_INDEXITEMDIVIDER: {
        if ("layout/index_item_divider_0".equals(tag)) {
          return new IndexDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for index_item_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_ISSUESTRAIGHTCONTENTITEM: {
        if ("layout/issue_straight_content_item_0".equals(tag)) {
          return new UserConsultItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for issue_straight_content_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISSUESTRAIGHTTITLEITEM: {
        if ("layout/issue_straight_title_item_0".equals(tag)) {
          return new IssueStraightTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for issue_straight_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDITTASKCARD: {
        if ("layout/item_audit_task_card_0".equals(tag)) {
          return new AuditTaskItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audit_task_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKITEM: {
        if ("layout/item_check_item_0".equals(tag)) {
          return new FormListItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISPOSELISTCARD: {
        if ("layout/item_dispose_list_card_0".equals(tag)) {
          return new DisposeListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dispose_list_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENTERPRISENEWS: {
        if ("layout/item_enterprise_news_0".equals(tag)) {
          return new NewsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enterprise_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORM: {
        if ("layout/item_form_0".equals(tag)) {
          return new FormSummaryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINDEXTITLE: {
        if ("layout/item_index_title_0".equals(tag)) {
          return new IndexTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_index_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINDEXWORKGOAL: {
        if ("layout/item_index_work_goal_0".equals(tag)) {
          return new IndexPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_index_work_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOOKTYPENEWS: {
        if ("layout/item_look_type_news_0".equals(tag)) {
          return new AppTypeNewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_look_type_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTION: {
        if ("layout/item_option_0".equals(tag)) {
          return new MatterOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONTASK: {
        if ("layout/item_option_task_0".equals(tag)) {
          return new MatterOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONTASKOPER: {
        if ("layout/item_option_task_oper_0".equals(tag)) {
          return new OptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_task_oper is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPSPHUIZONG: {
        if ("layout/item_psp_hui_zong_0".equals(tag)) {
          return new RelationFormItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_psp_hui_zong is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPSPREPORTTIPS: {
        if ("layout/item_psp_report_tips_0".equals(tag)) {
          return new RuleModelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_psp_report_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPSPREPORTTITLE: {
        if ("layout/item_psp_report_title_0".equals(tag)) {
          return new PspReportTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_psp_report_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKINGLIST2: {
        if ("layout/item_ranking_list_2_0".equals(tag)) {
          return new ShopLevelRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking_list_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTFORMTITLE: {
        if ("layout/item_report_form_title_0".equals(tag)) {
          return new ReportFormListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_form_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTRECITIY: {
        if ("layout/item_report_recitiy_0".equals(tag)) {
          return new RectifyItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_recitiy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTLISTCARD: {
        if ("layout/item_reportlist_card_0".equals(tag)) {
          return new ReportListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reportlist_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKCARD: {
        if ("layout/item_task_card_0".equals(tag)) {
          return new WorkTaskItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKCHECKINFO: {
        if ("layout/item_task_check_info_0".equals(tag)) {
          return new TaskCheckInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_check_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKOPRADD: {
        if ("layout/item_task_opr_add_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_opr_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKPROCESSBOTTOMBUTTON: {
        if ("layout/item_task_process_bottom_button_0".equals(tag)) {
          return new TaskProcessButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_process_bottom_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKPROCESSCARD: {
        if ("layout/item_task_process_card_0".equals(tag)) {
          return new OperatorDataListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_process_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKPROCESSCHECK: {
        if ("layout/item_task_process_check_0".equals(tag)) {
          return new CheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_process_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKPROCESSHEADER: {
        if ("layout/item_task_process_header_0".equals(tag)) {
          return new WorkTaskItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_process_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKPROCESSINFO: {
        if ("layout/item_task_process_info_0".equals(tag)) {
          return new TaskProcessInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_process_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORKBENCH: {
        if ("layout/item_work_bench_0".equals(tag)) {
          return new AppUserMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_work_bench is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORKBENCHCELL: {
        if ("layout/item_work_bench_cell_0".equals(tag)) {
          return new MenuItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_work_bench_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTERPSPPLAN: {
        if ("layout/layout_filter_ps_plan_0".equals(tag)) {
          return new PickUpTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_ps_plan is invalid. Received: " + tag);
      }
      // Internal id 100 closes this method. Id 101 goes to createBindingGroup3 instead, so a case
      // for it placed here would never run.
      case  LAYOUT_LAYOUTFORMCHECKRESULT2: {
        if ("layout/layout_form_check_result2_0".equals(tag)) {
          return new ResultSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_form_check_result2 is invalid. Received: " + tag);
      }
    }
    // Same fall-through as in the first group: an id from 51 to 100 with no case yields null.
    return null;
  }

  /**
   * Handles internal ids 101 to 146, so this switch has 46 cases, while each of the other two has
   * 50. This is where the case for a 147th layout belongs, until ids pass 150.
   */
  private final ViewDataBinding createBindingGroup3(DataBindingComponent component, View view, int internalId, Object tag) {
    // Only ids from 101 to 150 reach this switch, because getDataBinder routes by (internalId - 1)
    // / 50 = 2.
    switch(internalId) {
      // Internal id 101: (101 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTTABLEADDITIONINFO: {
        if ("layout/layout_table_addition_info_0".equals(tag)) {
          return new EditFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_table_addition_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIEWSELECTITEM: {
        if ("layout/layout_view_select_item_0".equals(tag)) {
          return new SelectViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADMOREFOOTVIEWLAYOUT: {
        if ("layout/load_more_footview_layout_0".equals(tag)) {
          return new LoadingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for load_more_footview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINTABITEM: {
        if ("layout/main_tab_item_0".equals(tag)) {
          return new IconTopTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MSGSUMARYITEM: {
        if ("layout/msg_sumary_item_0".equals(tag)) {
          return new MsgModuleListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_sumary_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYPATROLSHOPITEM: {
        if ("layout/my_patrol_shop_item_0".equals(tag)) {
          return new MyReportListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for my_patrol_shop_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTICETEXTITEM: {
        if ("layout/notice_text_item_0".equals(tag)) {
          return new UserCertWarningBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for notice_text_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PATROLREPORTITEMHEADER: {
        if ("layout/patrol_report_item_header_0".equals(tag)) {
          return new PatrolShopReportHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for patrol_report_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PATROLSHOPCCITEM: {
        if ("layout/patrol_shop_cc_item_0".equals(tag)) {
          return new PatrolShopCcBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for patrol_shop_cc_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMISSIONITEM: {
        if ("layout/permission_item_0".equals(tag)) {
          return new MenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONNELSELECTION: {
        if ("layout/personnel_selection_0".equals(tag)) {
          return new RecyclerPsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for personnel_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_POPRECYCLERVIEW: {
        if ("layout/pop_recyclerview_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_PROJECTCONTENTADDNEW: {
        if ("layout/project_content_add_new_0".equals(tag)) {
          return new ProjectTileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for project_content_add_new is invalid. Received: " + tag);
      }
      case  LAYOUT_PROJECTCONTENTITEM: {
        if ("layout/project_content_item_0".equals(tag)) {
          return new TemplateTypeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for project_content_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROJECTCONTENTITEMITEM: {
        if ("layout/project_content_item_item_0".equals(tag)) {
          return new ProjectDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for project_content_item_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROJECTDETAILCLASSITEM: {
        if ("layout/project_detail_class_item_0".equals(tag)) {
          return new EventItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for project_detail_class_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROJECTITEM: {
        if ("layout/project_item_0".equals(tag)) {
          return new ProjectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for project_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROJECTLOGITEM: {
        if ("layout/project_log_item_0".equals(tag)) {
          return new ProjectLogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for project_log_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROJECTMANAGERLOADMORELIST: {
        if ("layout/project_manager_load_more_list_0".equals(tag)) {
          return new ReportListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for project_manager_load_more_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PSPLISTCARD: {
        if ("layout/psp_list_card_0".equals(tag)) {
          return new FormListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for psp_list_card is invalid. Received: " + tag);
      }
      case  LAYOUT_RCLITEMDIVIDER: {
        if ("layout/rcl_item_divider_0".equals(tag)) {
          return new RclDividerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcl_item_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_RECTIFITEMHEADER: {
        if ("layout/rectif_item_header_0".equals(tag)) {
          return new RectificationHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rectif_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RECTIFITEMISSUECARD: {
        if ("layout/rectif_item_issue_card_0".equals(tag)) {
          return new ProblemListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for rectif_item_issue_card is invalid. Received: " + tag);
      }
      case  LAYOUT_RECTIFITEMMATERHEADER: {
        if ("layout/rectif_item_mater_header_0".equals(tag)) {
          return new RectWorkHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for rectif_item_mater_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RECTIFITEMMATEROPER: {
        if ("layout/rectif_item_mater_oper_0".equals(tag)) {
          return new OperateDataBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for rectif_item_mater_oper is invalid. Received: " + tag);
      }
      case  LAYOUT_RECTIFITEMMATTER: {
        if ("layout/rectif_item_matter_0".equals(tag)) {
          return new SwipeProblemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rectif_item_matter is invalid. Received: " + tag);
      }
      case  LAYOUT_RECTIFITEMMATTERCARD: {
        if ("layout/rectif_item_matter_card_0".equals(tag)) {
          return new RectWorkItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rectif_item_matter_card is invalid. Received: " + tag);
      }
      case  LAYOUT_RECTIFITEMSUBISSUECARD: {
        if ("layout/rectif_item_sub_issue_card_0".equals(tag)) {
          return new SubProblemItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for rectif_item_sub_issue_card is invalid. Received: " + tag);
      }
      case  LAYOUT_RECTIFYCARDITEM: {
        if ("layout/rectify_card_item_0".equals(tag)) {
          return new RectifyItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for rectify_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTLOGITEM: {
        if ("layout/report_log_item_0".equals(tag)) {
          return new PlanLogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_log_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RRREGIONALITEM: {
        if ("layout/rr_regional_item_0".equals(tag)) {
          return new AreaAverageActionListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rr_regional_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPINFOITEM: {
        if ("layout/shop_info_item_0".equals(tag)) {
          return new ShopInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPINFOSTAFFSITEM: {
        if ("layout/shop_info_staffs_item_0".equals(tag)) {
          return new ShopStaffsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_info_staffs_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPINFOSTATISTICSITEM: {
        if ("layout/shop_info_statistics_item_0".equals(tag)) {
          return new ShopStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_info_statistics_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEM: {
        if ("layout/shop_item_0".equals(tag)) {
          return new ShopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFITEM: {
        if ("layout/staff_item_0".equals(tag)) {
          return new ShopStaffItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for staff_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTCSITEM: {
        if ("layout/statistcs_item_0".equals(tag)) {
          return new DptCalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for statistcs_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STEPTABITEM: {
        if ("layout/step_tab_item_0".equals(tag)) {
          return new StepItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for step_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABITEM: {
        if ("layout/tab_item_0".equals(tag)) {
          return new TabHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLELAYOUTITEM: {
        if ("layout/table_layout_item_0".equals(tag)) {
          return new CellItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for table_layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEPSPHEADERITEM: {
        if ("layout/table_psp_header_item_0".equals(tag)) {
          return new ScoreTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for table_psp_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEPSPITEM: {
        if ("layout/table_psp_item_0".equals(tag)) {
          return new PlanCountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for table_psp_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLESTATISTICSHEADERITEM: {
        if ("layout/table_statistics_header_item_0".equals(tag)) {
          return new SixCellTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for table_statistics_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKSTATISTICSRULEDESHEADER: {
        if ("layout/task_statistics_rule_des_header_0".equals(tag)) {
          return new TextDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for task_statistics_rule_des_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKSTATISTICSRULEDESSETTINGITEM: {
        if ("layout/task_statistics_rule_des_setting_item_0".equals(tag)) {
          return new TaskRuleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_statistics_rule_des_setting_item is invalid. Received: " + tag);
      }
      // Internal id 146, the highest. Its tag, "layout/text_view_item_0", is also the last key put
      // into InnerLayoutIdLookup.sKeys.
      case  LAYOUT_TEXTVIEWITEM: {
        if ("layout/text_view_item_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for text_view_item is invalid. Received: " + tag);
      }
    }
    // Returns null for an id from 101 to 146 that has no case. It would also return null for ids
    // 147 to 150 if they were added to the lookup table without a case, since those still divide
    // to 2.
    return null;
  }

  /**
   * Main entry: turns a layout id and its inflated root view into a binding object. The path is
   * the SparseIntArray lookup, the tag check, the group dispatch and then the per-layout tag
   * comparison. A null result means this mapper does not know the layout. An exception means it
   * knows the layout but the view does not match it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, so an unknown layout id gives
    // internalId 0 here instead of an exception.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Using <= also treats negative values as not found, though the table only stores 1 to 146.
    // Because this returns before the tag is read, views from unknown layouts need no tag at all.
    if (internalId <= 0) {
      return null;
    }
    // Only the root view's tag is read. Tags on child views play no part in choosing the binding.
    Object tag = view.getTag();
    // A known layout whose root has no tag is a hard error, not a null result. As a result, the
    // tag passed to the group methods below is never null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // internal ids are split into groups of 50, one factory method per group
    switch ((internalId - 1) / 50) {
      // Ids 1 to 50. For example, LAYOUT_ACCIREPIMAGE = 2 gives (2 - 1) / 50 = 0.
      case 0: {
        return createBindingGroup1(component, view, internalId, tag);
      }
      // Ids 51 to 100. For example, LAYOUT_IDCARD = 56 gives (56 - 1) / 50 = 1.
      case 1: {
        return createBindingGroup2(component, view, internalId, tag);
      }
      // Ids 101 to 146. For example, LAYOUT_SHOPITEM = 135 gives (135 - 1) / 50 = 2.
      case 2: {
        return createBindingGroup3(component, view, internalId, tag);
      }
    }
    // Reached only for a group index other than 0, 1 or 2, which needs an internal id of 151 or
    // more. The table holds none, so a larger table needs both a fourth case here and a fourth
    // group method.
    return null;
  }

  /**
   * Overload taking several root views for one layout. It applies the same lookup and the same tag
   * requirement as the single-view form, using the first view in the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below cannot go
    // past the end of the array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same renumbering as the single-view form. An id absent from the table reads as 0 and returns
    // null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId <= 0) {
      return null;
    }
    // Only views[0] is checked; the other entries of the array are not read.
    Object tag = views[0].getTag();
    // A missing tag on the first view is an error here too, thrown before the method can return.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Lists the mapper of the data binding base adapters library (the lastadapter stand-in has no
   * layouts of its own). It covers layouts whose ids this class answers with null. A new list is
   * built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is needed because that library class has the same simple name,
        // DataBinderMapperImpl, as this class. A new instance is constructed on every call rather
        // than held in a field.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The caller gets a plain, modifiable ArrayList. Changes to it do not affect later calls,
    // which each build their own list.
    return result;
  }

  /**
   * Returns the R.layout id for a root tag such as "layout/ability_main_item_0", or 0 for a tag
   * this mapper does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is referenced, so a null query does not
    // trigger that class's initialisation.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initialises that nested class, which fills the
    // map. Java runs that static block once and makes concurrent first callers wait for it. A tag
    // must match a key exactly, including the "layout/" prefix and the "_0" suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException. 0 serves as "unknown" here, just as it does for the SparseIntArray
    // lookup in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * There is no BR class: variable ids are plain literals and their names are not kept, so only
   * id 0 (the "all properties" id) has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0, negative ones included, yields null, so callers get no name to print
    // for those ids.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Holder for the tag-to-id map. Its static block runs on the first use of sKeys, not when
   * DataBinderMapperImpl loads. getDataBinder never touches this class, so only getLayoutId causes
   * the map to be built.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 146 up to a table of 256 buckets. With the default load factor
     * of 0.75, it resizes only past 192 entries, so the 146 puts below do not trigger a rehash.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(146);

    static {
      // The keys are the exact tag strings that the group methods compare against, so each key
      // here must be identical to the literal in the matching case. If they differ, getLayoutId
      // and getDataBinder disagree about which tag belongs to the layout.
      sKeys.put("layout/ability_main_item_0", R.layout.ability_main_item);
      sKeys.put("layout/acci_rep_image_0", R.layout.acci_rep_image);
      sKeys.put("layout/acci_rep_item_eval_0", R.layout.acci_rep_item_eval);
      sKeys.put("layout/acci_rep_item_header_0", R.layout.acci_rep_item_header);
      sKeys.put("layout/acci_rep_item_input_0", R.layout.acci_rep_item_input);
      sKeys.put("layout/acci_rep_item_opinions_0", R.layout.acci_rep_item_opinions);
      sKeys.put("layout/acci_rep_item_option_0", R.layout.acci_rep_item_option);
      sKeys.put("layout/acci_rep_item_select_0", R.layout.acci_rep_item_select);
      sKeys.put("layout/acci_rep_item_title_0", R.layout.acci_rep_item_title);
      sKeys.put("layout/acci_report_dispose_0", R.layout.acci_report_dispose);
      sKeys.put("layout/act_permission_0", R.layout.act_permission);
      sKeys.put("layout/activity_accident_report_0", R.layout.activity_accident_report);
      sKeys.put("layout/activity_add_patrol_shop_plan_0", R.layout.activity_add_patrol_shop_plan);
      sKeys.put("layout/activity_audit_0", R.layout.activity_audit);
      sKeys.put("layout/activity_contact_detail_0", R.layout.activity_contact_detail);
      sKeys.put("layout/activity_decl_eval_0", R.layout.activity_decl_eval);
      sKeys.put("layout/activity_edit_workbench_0", R.layout.activity_edit_workbench);
      sKeys.put("layout/activity_file_display_0", R.layout.activity_file_display);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_my_work_list_0", R.layout.activity_my_work_list);
      sKeys.put("layout/activity_patrol_shop_detail_0", R.layout.activity_patrol_shop_detail);
      sKeys.put("layout/activity_personal_center_0", R.layout.activity_personal_center);
      sKeys.put("layout/activity_pick_shop_list_0", R.layout.activity_pick_shop_list);
      sKeys.put("layout/activity_regional_report_0", R.layout.activity_regional_report);
      sKeys.put("layout/activity_repair_list_0", R.layout.activity_repair_list);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_task_process_0", R.layout.activity_task_process);
      sKeys.put("layout/activity_task_statistics_0", R.layout.activity_task_statistics);
      sKeys.put("layout/area_shop_item_0", R.layout.area_shop_item);
      sKeys.put("layout/area_statistcs_item_0", R.layout.area_statistcs_item);
      sKeys.put("layout/collaborator_item_0", R.layout.collaborator_item);
      sKeys.put("layout/contact_item_0", R.layout.contact_item);
      sKeys.put("layout/contact_title_0", R.layout.contact_title);
      sKeys.put("layout/dialog_alert_issue_introduce_0", R.layout.dialog_alert_issue_introduce);
      sKeys.put("layout/dialog_alert_rule_introduce_0", R.layout.dialog_alert_rule_introduce);
      sKeys.put("layout/dialog_image_list_0", R.layout.dialog_image_list);
      sKeys.put("layout/dialog_note_0", R.layout.dialog_note);
      sKeys.put("layout/easy_table_cell_0", R.layout.easy_table_cell);
      sKeys.put("layout/selravia_calcendar_cell_0", R.layout.selravia_calcendar_cell);
      sKeys.put("layout/selravia_calcendar_cell_item_0", R.layout.selravia_calcendar_cell_item);
      sKeys.put("layout/selravia_calcendar_cell_work_0", R.layout.selravia_calcendar_cell_work);
      sKeys.put("layout/enterprise_banner_0", R.layout.enterprise_banner);
      sKeys.put("layout/enterprise_notice_0", R.layout.enterprise_notice);
      sKeys.put("layout/enterprise_public_opinion_0", R.layout.enterprise_public_opinion);
      sKeys.put("layout/enterprise_straight_slogan_item_0", R.layout.enterprise_straight_slogan_item);
      sKeys.put("layout/exact_msg_item_0", R.layout.exact_msg_item);
      sKeys.put("layout/file_item_0", R.layout.file_item);
      sKeys.put("layout/filtrate_button_tab_0", R.layout.filtrate_button_tab);
      sKeys.put("layout/form_summary_item_0", R.layout.form_summary_item);
      sKeys.put("layout/fragment_contacts_list_0", R.layout.fragment_contacts_list);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_load_more_list_0", R.layout.fragment_load_more_list);
      sKeys.put("layout/fragment_tableitem_list_0", R.layout.fragment_tableitem_list);
      sKeys.put("layout/fragment_work_task_list_0", R.layout.fragment_work_task_list);
      sKeys.put("layout/hot_words_item_0", R.layout.hot_words_item);
      sKeys.put("layout/id_card_0", R.layout.id_card);
      sKeys.put("layout/id_detail_item_0", R.layout.id_detail_item);
      sKeys.put("layout/id_history_card_0", R.layout.id_history_card);
      sKeys.put("layout/id_photo_detail_list_0", R.layout.id_photo_detail_list);
      // Maps "layout/image_0" back to R.layout.image. getDataBinder then turns that id into
      // internal id 60 through the other table, completing the round trip from tag to binding.
      sKeys.put("layout/image_0", R.layout.image);
      sKeys.put("layout/image_grid_item_0", R.layout.image_grid_item);
      sKeys.put("layout/image_upload_item_0", R.layout.image_upload_item);
      sKeys.put("layout/index_fragment_workbench_0", R.layout.index_fragment_workbench);
      sKeys.put("layout/index_item_card_audit_0", R.layout.index_item_card_audit);
      sKeys.put("layout/index_item_card_exe_0", R.layout.index_item_card_exe);
      sKeys.put("layout/index_item_card_look_0", R.layout.index_item_card_look);
      sKeys.put("layout/index_item_card_report_0", R.layout.index_item_card_report);
      sKeys.put("layout/index_item_divider_0", R.layout.index_item_divider);
      sKeys.put("layout/issue_straight_content_item_0", R.layout.issue_straight_content_item);
      sKeys.put("layout/issue_straight_title_item_0", R.layout.issue_straight_title_item);
      sKeys.put("layout/item_audit_task_card_0", R.layout.item_audit_task_card);
      sKeys.put("layout/item_check_item_0", R.layout.item_check_item);
      sKeys.put("layout/item_dispose_list_card_0", R.layout.item_dispose_list_card);
      sKeys.put("layout/item_enterprise_news_0", R.layout.item_enterprise_news);
      sKeys.put("layout/item_form_0", R.layout.item_form);
      sKeys.put("layout/item_index_title_0", R.layout.item_index_title);
      sKeys.put("layout/item_index_work_goal_0", R.layout.item_index_work_goal);
      sKeys.put("layout/item_look_type_news_0", R.layout.item_look_type_news);
      sKeys.put("layout/item_option_0", R.layout.item_option);
      sKeys.put("layout/item_option_task_0", R.layout.item_option_task);
      sKeys.put("layout/item_option_task_oper_0", R.layout.item_option_task_oper);
      sKeys.put("layout/item_psp_hui_zong_0", R.layout.item_psp_hui_zong);
      sKeys.put("layout/item_psp_report_tips_0", R.layout.item_psp_report_tips);
      sKeys.put("layout/item_psp_report_title_0", R.layout.item_psp_report_title);
      sKeys.put("layout/item_ranking_list_2_0", R.layout.item_ranking_list_2);
      sKeys.put("layout/item_report_form_title_0", R.layout.item_report_form_title);
      sKeys.put("layout/item_report_recitiy_0", R.layout.item_report_recitiy);
      sKeys.put("layout/item_reportlist_card_0", R.layout.item_reportlist_card);
      sKeys.put("layout/item_task_card_0", R.layout.item_task_card);
      sKeys.put("layout/item_task_check_info_0", R.layout.item_task_check_info);
      sKeys.put("layout/item_task_opr_add_0", R.layout.item_task_opr_add);
      sKeys.put("layout/item_task_process_bottom_button_0", R.layout.item_task_process_bottom_button);
      sKeys.put("layout/item_task_process_card_0", R.layout.item_task_process_card);
      sKeys.put("layout/item_task_process_check_0", R.layout.item_task_process_check);
      sKeys.put("layout/item_task_process_header_0", R.layout.item_task_process_header);
      sKeys.put("layout/item_task_process_info_0", R.layout.item_task_process_info);
      sKeys.put("layout/item_work_bench_0", R.layout.item_work_bench);
      sKeys.put("layout/item_work_bench_cell_0", R.layout.item_work_bench_cell);
      sKeys.put("layout/layout_filter_ps_plan_0", R.layout.layout_filter_ps_plan);
      // Key for internal id 100, the last layout in the second group. The "2" belongs to the
      // layout name, and only the final "_0" is the suffix.
      sKeys.put("layout/layout_form_check_result2_0", R.layout.layout_form_check_result2);
      sKeys.put("layout/layout_table_addition_info_0", R.layout.layout_table_addition_info);
      sKeys.put("layout/layout_view_select_item_0", R.layout.layout_view_select_item);
      sKeys.put("layout/load_more_footview_layout_0", R.layout.load_more_footview_layout);
      sKeys.put("layout/main_tab_item_0", R.layout.main_tab_item);
      sKeys.put("layout/msg_sumary_item_0", R.layout.msg_sumary_item);
      sKeys.put("layout/my_patrol_shop_item_0", R.layout.my_patrol_shop_item);
      sKeys.put("layout/notice_text_item_0", R.layout.notice_text_item);
      sKeys.put("layout/patrol_report_item_header_0", R.layout.patrol_report_item_header);
      sKeys.put("layout/patrol_shop_cc_item_0", R.layout.patrol_shop_cc_item);
      sKeys.put("layout/permission_item_0", R.layout.permission_item);
      sKeys.put("layout/personnel_selection_0", R.layout.personnel_selection);
      sKeys.put("layout/pop_recyclerview_0", R.layout.pop_recyclerview);
      sKeys.put("layout/project_content_add_new_0", R.layout.project_content_add_new);
      sKeys.put("layout/project_content_item_0", R.layout.project_content_item);
      sKeys.put("layout/project_content_item_item_0", R.layout.project_content_item_item);
      sKeys.put("layout/project_detail_class_item_0", R.layout.project_detail_class_item);
      sKeys.put("layout/project_item_0", R.layout.project_item);
      sKeys.put("layout/project_log_item_0", R.layout.project_log_item);
      sKeys.put("layout/project_manager_load_more_list_0", R.layout.project_manager_load_more_list);
      sKeys.put("layout/psp_list_card_0", R.layout.psp_list_card);
      sKeys.put("layout/rcl_item_divider_0", R.layout.rcl_item_divider);
      sKeys.put("layout/rectif_item_header_0", R.layout.rectif_item_header);
      sKeys.put("layout/rectif_item_issue_card_0", R.layout.rectif_item_issue_card);
      sKeys.put("layout/rectif_item_mater_header_0", R.layout.rectif_item_mater_header);
      sKeys.put("layout/rectif_item_mater_oper_0", R.layout.rectif_item_mater_oper);
      sKeys.put("layout/rectif_item_matter_0", R.layout.rectif_item_matter);
      sKeys.put("layout/rectif_item_matter_card_0", R.layout.rectif_item_matter_card);
      sKeys.put("layout/rectif_item_sub_issue_card_0", R.layout.rectif_item_sub_issue_card);
      sKeys.put("layout/rectify_card_item_0", R.layout.rectify_card_item);
      sKeys.put("layout/report_log_item_0", R.layout.report_log_item);
      sKeys.put("layout/rr_regional_item_0", R.layout.rr_regional_item);
      sKeys.put("layout/shop_info_item_0", R.layout.shop_info_item);
      sKeys.put("layout/shop_info_staffs_item_0", R.layout.shop_info_staffs_item);
      sKeys.put("layout/shop_info_statistics_item_0", R.layout.shop_info_statistics_item);
      sKeys.put("layout/shop_item_0", R.layout.shop_item);
      sKeys.put("layout/staff_item_0", R.layout.staff_item);
      sKeys.put("layout/statistcs_item_0", R.layout.statistcs_item);
      sKeys.put("layout/step_tab_item_0", R.layout.step_tab_item);
      sKeys.put("layout/tab_item_0", R.layout.tab_item);
      sKeys.put("layout/table_layout_item_0", R.layout.table_layout_item);
      sKeys.put("layout/table_psp_header_item_0", R.layout.table_psp_header_item);
      sKeys.put("layout/table_psp_item_0", R.layout.table_psp_item);
      sKeys.put("layout/table_statistics_header_item_0", R.layout.table_statistics_header_item);
      sKeys.put("layout/task_statistics_rule_des_header_0", R.layout.task_statistics_rule_des_header);
      sKeys.put("layout/task_statistics_rule_des_setting_item_0", R.layout.task_statistics_rule_des_setting_item);
      // Last of the 146 entries, one for each put in the SparseIntArray block. A layout added to
      // that block but not here could still be bound from a view, but getLayoutId would not find
      // it by its tag string.
      sKeys.put("layout/text_view_item_0", R.layout.text_view_item);
    }
  }
}
