/*
 * Declares the app's HTTP API as a Retrofit interface. Each method binds one server path to a
 * request model and a decoded response type; the path is relative to the Retrofit base URL unless
 * it starts with a slash. Apart from the single @GET image fetch, every call is a POST. Its @Body,
 * when present, is turned into the request by the Retrofit instance's converters. Every result is
 * an RxJava Observable, so a request goes out only when that Observable is subscribed. The
 * interface holds no state: Retrofit builds the implementation, and callers chain the Observables
 * themselves, fetching any submitToken or codeToken header value before the call that sends it.
 */
package com.selravia.outman.net

import com.selravia.business_manager.models.SelraviaPageInfo
import com.selravia.business_manager.models.VersionModel
import com.selravia.business_manager.ui.comment.CommentNum
import com.selravia.business_manager.ui.comment.CommentSelectOut
import com.selravia.business_manager.ui.comment.ParamCommentAddIn
import com.selravia.business_manager.ui.comment.ParamCommentDeleteIn
import com.selravia.business_manager.ui.comment.ParamCommentSelectIn
import com.selravia.business_manager.ui.comment.ReplySelectOut
import com.selravia.business_manager.ui.filter.AllAvailableShopIn
import com.selravia.business_manager.ui.filter.PithyShopListOut
import com.selravia.business_manager.ui.personal_center.MsgPushSettingVo
import com.selravia.business_manager.ui.personal_center.RepairMonthList
import com.selravia.business_manager.ui.personal_center.TRepairWork
import com.selravia.business_manager.ui.personl_center_new.RLSubmitModel
import com.selravia.business_manager.ui.personl_center_new.models.AreaListModel
import com.selravia.business_manager.ui.personl_center_new.models.ShopLevelRankListBean
import com.selravia.business_manager.ui.table_ability.AbilityModel
import com.selravia.business_manager.ui.table_ability.AbilityReportVo
import com.selravia.business_manager.ui.table_hui_zong.model.CommitSummaryForm
import com.selravia.business_manager.ui.table_hui_zong.model.SummaryForm
import com.selravia.business_manager.ui.table_rvr_dre.ReportVo
import com.selravia.business_manager.ui.table_rvr_dre.TableModel
import com.selravia.business_manager.ui.table_rvr_dre.UploadTableModel
import com.selravia.business_manager.ui.table_xuanxiang.model.SelectModel
import com.selravia.business_manager.ui.task_weixiu.ExpectParam
import com.selravia.business_manager.ui.task_weixiu.FindRepairWork
import com.selravia.business_manager.ui.task_weixiu.IdVo
import com.selravia.business_manager.ui.task_weixiu.ParamRepairAudit
import com.selravia.business_manager.ui.task_weixiu.ParamRepairFinish
import com.selravia.business_manager.ui.task_weixiu.ParamRepairModify
import com.selravia.business_manager.ui.task_weixiu.RepairShopDetailModel
import com.selravia.business_manager.ui.task_weixiu.RepairWorkParam
import com.selravia.business_manager.ui.task_weixiu.ShopVO
import com.selravia.business_manager.ui.task_weixiu.StopReasonListModel
import com.selravia.business_manager.ui.task_weixiu.SysArea
import com.selravia.business_manager.ui.task_weixiu.SysDept
import com.selravia.business_manager.ui.task_weixiu.TDeviceProblem
import com.selravia.business_manager.ui.task_weixiu.TDeviceType
import com.selravia.business_manager.ui.task_weixiu.TFormMain
import com.selravia.business_manager.ui.task_weixiu.contacts.ContactsParam
import com.selravia.business_manager.ui.task_weixiu.contacts.ContactsResult
import com.selravia.outman.activity.DPSubmitModel
import com.selravia.outman.activity.Look2SubmitModel
import com.selravia.outman.activity.MyNewsSubmitModel
import com.selravia.outman.activity.MyPatrolShop2SubmitModel
import com.selravia.outman.activity.MyWorkListSubmitModel
import com.selravia.outman.activity.ReportHistoryListSubmitModel
import com.selravia.outman.activity.ReportSubmitModel
import com.selravia.outman.activity.WDL2SubmitModel
import com.selravia.outman.activity.WDLSubmitModel
import com.selravia.outman.activity.WLSubmitModel
import com.selravia.outman.activity.certification_manager.DeptListInCertRequest
import com.selravia.outman.activity.certification_manager.IDAdvanceSearchModel
import com.selravia.outman.activity.certification_manager.OptionListModel
import com.selravia.outman.activity.dp_manager.DeptPlanItem
import com.selravia.outman.activity.dp_manager.DpManagerItem
import com.selravia.outman.activity.matter_issue.MatterIssueListSubmitModel
import com.selravia.outman.activity.project_manager.CreateProjectSubmitModel
import com.selravia.outman.activity.project_manager.ProjecDtos
import com.selravia.outman.activity.project_manager.ProjectCooperatorsModel
import com.selravia.outman.activity.project_manager.ProjectCooperatorsSave
import com.selravia.outman.activity.project_manager.ProjectDetailModel
import com.selravia.outman.activity.project_manager.ProjectDtosSubmit
import com.selravia.outman.activity.project_manager.ProjectLogListModel
import com.selravia.outman.activity.project_manager.ProjectStatusUpdate
import com.selravia.outman.activity.project_manager.TemplateDtos
import com.selravia.outman.activity.project_manager.TemplateTypeDetails
import com.selravia.outman.activity.task_statistics.AreaTaskStatisticsList
import com.selravia.outman.activity.task_statistics.AreaTaskStatisticsRequestModel
import com.selravia.outman.activity.task_statistics.DptCalList
import com.selravia.outman.activity.task_statistics.TaskCallRequest
import com.selravia.outman.activity.task_statistics.TaskStatisticsRuleSettingModel
import com.selravia.outman.activity.task_statistics.TaskStatisticsWorkItemList
import com.selravia.outman.fragment.ConsultContent
import com.selravia.outman.fragment.ES2SubmitModel
import com.selravia.outman.fragment.ReportingListSubmit
import com.selravia.outman.login.CheckEmailCode
import com.selravia.outman.login.CheckMsg
import com.selravia.outman.login.Config
import com.selravia.outman.login.EmailModel
import com.selravia.outman.login.ResetPwd
import com.selravia.outman.login.SmsModel
import com.selravia.outman.login.UpdatePassWordToken
import com.selravia.outman.models.AddFrontPlanSubmit
import com.selravia.outman.models.AreaDetailHead
import com.selravia.outman.models.AreaDetailInstanceComplete
import com.selravia.outman.models.AuditConfigData
import com.selravia.outman.models.AuditListDataItem
import com.selravia.outman.models.AuditSubmitModel
import com.selravia.outman.models.AvailableReportingFormType
import com.selravia.outman.models.AverageHead
import com.selravia.outman.models.BackTime
import com.selravia.outman.models.BrandListModel
import com.selravia.outman.models.CCFormModel
import com.selravia.outman.models.CCShopModel
import com.selravia.outman.models.CategoryListItem
import com.selravia.outman.models.CertFormDataSubmit
import com.selravia.outman.models.CertFormVersionList
import com.selravia.outman.models.CertTypeList
import com.selravia.outman.models.CheckFormModel
import com.selravia.outman.models.CheckPlanModel
import com.selravia.outman.models.ComponentNameList
import com.selravia.outman.models.ComponentNameSubmit
import com.selravia.outman.models.ContactRquestModel
import com.selravia.outman.models.ContactsDataItem
import com.selravia.outman.models.ContactsListData
import com.selravia.outman.models.CreateUserList
import com.selravia.outman.models.DayReportList
import com.selravia.outman.models.DeptListInCertResult
import com.selravia.outman.models.DirectoryListModel
import com.selravia.outman.models.DptListModel
import com.selravia.outman.models.ExactMsgListModel
import com.selravia.outman.models.ExeDataItem
import com.selravia.outman.models.ExeDetailCategoryData
import com.selravia.outman.models.FormListItemData
import com.selravia.outman.models.FormSummaryItem
import com.selravia.outman.models.FrontFormList
import com.selravia.outman.models.GoalShopArray
import com.selravia.outman.models.IndexSloganModel
import com.selravia.outman.models.ItemDayListModel
import com.selravia.outman.models.LoginSubmit
import com.selravia.outman.models.LookCalculatorModel
import com.selravia.outman.models.LookTypeListModel
import com.selravia.outman.models.MenulistData
import com.selravia.outman.models.MineInfoDetailModel
import com.selravia.outman.models.MsgSummaryModel
import com.selravia.outman.models.MyPatrolShopReportModel
import com.selravia.outman.models.MyWorkItemList
import com.selravia.outman.models.NewsDataOutList
import com.selravia.outman.models.NewsSharingDetail
import com.selravia.outman.models.PSPCountData
import com.selravia.outman.models.PSPDetailData
import com.selravia.outman.models.PersonnelSelectionData
import com.selravia.outman.models.PlanCountDPItem
import com.selravia.outman.models.PlanList
import com.selravia.outman.models.ProblemCategoryListOfReportModel
import com.selravia.outman.models.ProblemListOfReportModel
import com.selravia.outman.models.RRDPLIST
import com.selravia.outman.models.RectWorkModel
import com.selravia.outman.models.ReportDataItem
import com.selravia.outman.models.ReportHistoryList
import com.selravia.outman.models.RequestExactMsgListModel
import com.selravia.outman.models.RrShopRankList
import com.selravia.outman.models.SaveCheckPlanModel
import com.selravia.outman.models.SaveData
import com.selravia.outman.models.SavePlanModel
import com.selravia.outman.models.SaveRectificationSubmitModel
import com.selravia.outman.models.SelfShopModel
import com.selravia.outman.models.SevenDayTrendsModel
import com.selravia.outman.models.ShopHead
import com.selravia.outman.models.ShopInfoModel
import com.selravia.outman.models.ShopItem
import com.selravia.outman.models.ShopStaffsItem
import com.selravia.outman.models.ShopStaffsModel
import com.selravia.outman.models.ShopStatistics
import com.selravia.outman.models.SloganOutList
import com.selravia.outman.models.SubmitToken
import com.selravia.outman.models.TaskExeAgentSubmitModel
import com.selravia.outman.models.TaskExeSubmitModel
import com.selravia.outman.models.TaskProcessDetailData
import com.selravia.outman.models.ThirdDetailModel
import com.selravia.outman.models.UnreadMsgCountOut
import com.selravia.outman.models.UpdateAuditsSubmitModel
import com.selravia.outman.models.UserAbilityDailyModel
import com.selravia.outman.models.UserCertHistoryVoList
import com.selravia.outman.models.UserCertList
import com.selravia.outman.models.UserConsultOutList
import com.selravia.outman.models.UserConsultOutListItem
import com.selravia.outman.models.UserDetailModel
import com.selravia.outman.models.UserInstanceDetail
import com.selravia.outman.models.UserModel
import com.selravia.outman.models.UserRoleRankModel
import com.selravia.outman.models.WorkTaskItem
import com.selravia.outman.models.acci_rep.ARSData
import com.selravia.outman.models.enterprise.BannerDetail
import com.selravia.outman.models.enterprise.BannerItem
import com.selravia.outman.models.enterprise.NoticeItem
import com.selravia.outman.models.enterprise.OpinionListModel
import com.selravia.outman.models.report_form_list.CommonFormData
import com.selravia.outman.models.report_form_list.DiposeReportData
import com.selravia.outman.models.report_form_list.DisposeListSubmitModel
import com.selravia.outman.models.report_form_list.HandleStatusSubmit
import com.selravia.outman.models.report_form_list.ReportEvalModel
import com.selravia.outman.models.report_form_list.ReportFormData
import com.selravia.outman.models.report_form_list.ReportFormDetailItem
import com.selravia.outman.models.report_form_list.ReportFormListItem
import com.selravia.outman.models.report_form_list.ReportListItem
import com.selravia.outman.models.report_form_list.SaveEvalSubmitModel
import com.selravia.outman.models.report_form_list.UnHandleNumData
import com.selravia.outman.models.report_form_list.UnHandleNumSubmitModel

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 网络请求接口，使用 RxJava
 */
interface ApiService {
    /**
     * Nothing is sent when this method returns; the POST goes out on subscription, and the decoded
     * reply is emitted once before completion. Each new subscription repeats the request, so
     * resubscribing after an error posts the comment again.
     */
    @POST("api/comment/addComment")
    fun addComment(@Body body: ParamCommentAddIn): Observable<String>

    /**
     * Declared as ArrayList rather than List, so the emitted list is mutable and callers can sort
     * or append to it in place without copying it first.
     */
    @POST("api/user/addressBookList")
    fun addressBookList(@Body body: ContactRquestModel): Observable<ArrayList<ContactsDataItem>>

    /**
     * DPSubmitModel is also the body of calculator(DPSubmitModel), planCount, shopDetail and
     * shopFinish. A field added to or renamed in that model therefore changes the request of all
     * five endpoints at once.
     */
    @POST("api/frontcal/allFront")
    fun allFront(@Body body: DPSubmitModel): Observable<FrontFormList>

    /**
     * Takes the same AllAvailableShopIn and yields the same PithyShopListOut as
     * getFindAllAvailableShopList, but posts to api/dept rather than /api/repair. Choosing between
     * them picks which server list is read; the Kotlin types cannot tell them apart.
     */
    @POST("api/dept/allShopList")
    fun allShopList(@Body body: AllAvailableShopIn): Observable<PithyShopListOut>

    @POST("api/areaInstanceCal/areaCal")
    fun areaCal(@Body body: AreaTaskStatisticsRequestModel): Observable<AreaTaskStatisticsList>

    /**
     * SevenDayTrendsModel.SubmitModel is the body of every api/areaDaily endpoint in this
     * interface that takes one, so one filter object can be built once and passed to the head,
     * rank, trend and instance calls alike.
     */
    @POST("api/areaDaily/areaDetailHead")
    fun areaDetailHead(@Body body: SevenDayTrendsModel.SubmitModel): Observable<AreaDetailHead>

    @POST("api/areaDaily/areaDetailInstanceComplete")
    fun areaDetailInstanceComplete(@Body body: SevenDayTrendsModel.SubmitModel): Observable<AreaDetailInstanceComplete>

    /**
     * This endpoint decodes into SevenDayTrendsModel, as do areaDetailShopRank, areaRank,
     * sevenDayTrend, shopUserRank and shopUserSevenTrend. A change to that model alters how all
     * six replies are parsed, even though each path returns a different kind of data.
     */
    @POST("api/areaDaily/areaDetailSevenDayTrend")
    fun areaDetailSevenDayTrend(@Body body: SevenDayTrendsModel.SubmitModel): Observable<SevenDayTrendsModel>

    @POST("api/areaDaily/areaDetailShopRank")
    fun areaDetailShopRank(@Body body: SevenDayTrendsModel.SubmitModel): Observable<SevenDayTrendsModel>

    @POST("api/areaDaily/areaRank")
    fun areaRank(@Body body: SevenDayTrendsModel.SubmitModel): Observable<SevenDayTrendsModel>

    /**
     * AuditConfigData is also the result of reportSubmitList, which posts a ReportSubmitModel to
     * api/reportBrowse, so both screens parse replies through one shared model.
     */
    @POST("api/auditWork/auditConfigList")
    fun auditConfigList(@Body body: WDLSubmitModel): Observable<AuditConfigData>

    @POST("api/myAudit/auditDayList")
    fun auditDayList(@Body body: MyWorkListSubmitModel): Observable<MyWorkItemList>

    /**
     * WLSubmitModel in and ArrayList<WorkTaskItem> out is shared with exeDetailList and
     * reportDetailList; only the path prefix (auditWork, work, reportBrowse) selects which task
     * list the server returns.
     */
    @POST("api/auditWork/auditDetailList")
    fun auditDetailList(@Body body: WLSubmitModel): Observable<ArrayList<WorkTaskItem>>

    @POST("api/auditWork/auditList")
    fun auditList(): Observable<ArrayList<AuditListDataItem>>

    /**
     * A raw map is the body, and its keys become the field names the server reads. A misspelled
     * key still compiles and is only rejected, or silently ignored, on the server side. Values are
     * String, so numbers must be formatted by the caller.
     */
    @POST("api/myAudit/auditMonthCalList")
    fun auditMonthCalList(@Body body: Map<String, String>): Observable<ItemDayListModel>

    @POST("api/myAudit/auditMonthList")
    fun auditMonthList(@Body body: MyWorkListSubmitModel): Observable<MyWorkItemList>

    /**
     * The reply is declared as String. Whether a JSON reply can be decoded into that type depends
     * on the converters registered on the Retrofit instance, not on this interface.
     */
    @POST("api/auditWork/auditSubmit")
    fun auditSubmit(@Body body: AuditSubmitModel): Observable<String>

    /**
     * Unlike the Map<String, Long> bodies elsewhere, the values here are Int. A value above
     * 2147483647 therefore cannot be passed, and a Long id must be narrowed by the caller.
     */
    @POST("api/msg/auditUserListOfMsg")
    fun auditUserListOfMsg(@Body body: Map<String, Int>): Observable<PersonnelSelectionData>

    /**
     * MineInfoDetailModel.UserId is also the body of userAbilityTrend, userDetail(UserId) and
     * userRoleRank, so one id object serves all four personal-centre requests.
     */
    @POST("api/reporting/availableReportingFormType")
    fun availableReportingFormType(@Body body: MineInfoDetailModel.UserId): Observable<AvailableReportingFormType>

    @POST("api/areaDaily/averageHead")
    fun averageHead(): Observable<AverageHead>

    /**
     * 企业动态列表
     */
    @POST("api/orgBanner/bannerList")
    fun bannerList(): Observable<List<BannerItem>>

    /**
     * Overloaded: this no-argument brandList posts to api/frontPlan/brandList, while the overload
     * taking a map posts to api/dptInstanceCal/brandList. Both decode BrandListModel, so which
     * server list is read depends only on whether an argument is passed.
     */
    @POST("api/frontPlan/brandList")
    fun brandList(): Observable<BrandListModel>

    /**
     * Passing any map, even an empty one, selects this endpoint instead of the no-argument
     * overload.
     */
    @POST("api/dptInstanceCal/brandList")
    fun brandList(@Body body: Map<String, String>): Observable<BrandListModel>

    /**
     * The no-argument calculator hits api/look/calculator and yields a list. The DPSubmitModel
     * overload hits api/frontcal/calculator and yields PSPCountData, the same type planCount
     * returns for the same body.
     */
    @POST("api/look/calculator")
    fun calculator(): Observable<List<LookCalculatorModel>>

    @POST("api/frontcal/calculator")
    fun calculator(@Body body: DPSubmitModel): Observable<PSPCountData>

    @POST("api/certificate/certFormVersionList")
    fun certFormVersionList(@Body body: Map<String, String>): Observable<CertFormVersionList>

    /**
     * Verifying a mail code here and an SMS code in checkMsg both yield an UpdatePassWordToken, so
     * both verification flows continue with a value of the same type.
     */
    @POST("api/verifyCode/checkEmail")
    fun checkEmailCode(@Body body: CheckEmailCode): Observable<UpdatePassWordToken>

    @POST("api/checkPlan/checkForm")
    fun checkForm(@Body body: Map<String, String>): Observable<CheckFormModel>

    /**
     * Option forms (SelectModel), summary forms (SummaryForm and CommitSummaryForm) and plain
     * table forms (TableModel and UploadTableModel) each have their own load, preview and check-in
     * endpoints. A caller must keep to one family: posting a model to another family's path sends
     * fields that path's server handler does not expect.
     */
    @POST("api/form/checkinOptionFormResult")
    fun checkInOptionForm(@Body body: SelectModel): Observable<String>

    @POST("api/form/checkinSummaryFormResult")
    fun checkInSummaryFormResult(@Body body: CommitSummaryForm): Observable<String>

    @POST("api/verifyCode/checkMsg")
    fun checkMsg(@Body body: CheckMsg): Observable<UpdatePassWordToken>

    @POST("api/checkPlan/checkPlanList")
    fun checkPlanList(@Body body: Map<String, String>): Observable<CheckPlanModel>

    /**
     * 更新app
     */
    @POST("api/version/checkUpdate")
    fun checkUpdate(@Body body: Map<String, String>): Observable<VersionModel>

    /**
     * The check-in counterpart of checkoutFormInfo: that call yields a TableModel, while this one
     * takes an UploadTableModel, so the loaded form has to be turned into the upload model before
     * it is sent back.
     */
    @POST("api/form/checkinFormResult")
    fun checkinFormResult(@Body body: UploadTableModel): Observable<String>

    /**
     * TableModel is also the result of evaluationDetail and selectTableModel, so the same form
     * screen can be filled from a fresh form, an evaluation or saved data.
     */
    @POST("api/form/checkoutFormInfo")
    fun checkoutFormInfo(@Body body: Map<String, String>): Observable<TableModel>

    /**
     * The Kotlin name does not match the path's last segment (getTime), so a search by path string
     * is the only way to find this method from the server route.
     */
    @POST("api/qiniu/getTime")
    fun checkoutTime(): Observable<BackTime>

    @POST("api/msg/clearMsgStatus")
    fun clearMsgStatus(@Body body: Map<String, Int>): Observable<String>

    @POST("api/certificate/componentNameList")
    fun componentNameList(@Body body: ComponentNameSubmit): Observable<ComponentNameList>

    @POST("api/authentication/config")
    fun config(@Body body: Map<String, String>): Observable<Config>

    @POST("api/indexSlogan/consultList")
    fun consultList(@Body body: ES2SubmitModel): Observable<UserConsultOutList>

    @POST("api/project/createProject")
    fun createProject(@Body body: CreateProjectSubmitModel, @Header("submitToken") submitToken: String): Observable<String>

    /**
     * TRepairWork is the request body here and also the decoded type of getRepairDetail,
     * findRepairList, findIndexRepairList and pendingRepair, so fields read from a fetched repair
     * share their names with fields sent on creation.
     */
    @POST("api/repair/create")
    fun createRepairTask(@Body body: TRepairWork): Observable<String>

    /**
     * Posts to api/reporting/delete. Its map body carries Long values, so ids beyond the Int range
     * fit, unlike the Map<String, Int> bodies used by the message endpoints.
     */
    @POST("api/reporting/delete")
    fun delete(@Body body: Map<String, Long>): Observable<String>

    @POST("api/comment/deleteComment")
    fun deleteComment(@Body body: ParamCommentDeleteIn): Observable<String>

    @POST("api/frontPlan/deleteFrontPlan")
    fun deleteFrontPlan(@Body body: Map<String, Long>): Observable<String>

    /**
     * Paired with saveOperateData on the same api/work prefix. That call returns a Map<String,
     * Long>, which can supply the value this delete expects, though the key names are set only by
     * the caller and server.
     */
    @POST("api/work/deleteOperateData")
    fun deleteOperateData(@Body body: Map<String, Long>): Observable<String>

    @POST("api/project/deleteOrAbandoned")
    fun deleteOrAbandoned(@Body body: ProjectStatusUpdate): Observable<String>

    @POST("api/certificate/deleteUserCert")
    fun deleteUserCert(@Body body: Map<String, Long>): Observable<String>

    /**
     * Posts to api/cal/dayList and yields the same ArrayList<FormListItemData> as formList, which
     * posts to api/frontPlan/formList, so one adapter type can display either list.
     */
    @POST("api/cal/dayList")
    fun deptDayList(@Body body: Map<String, String>): Observable<ArrayList<FormListItemData>>

    /**
     * Posts to api/frontPlan/deptList. The similarly named api/cal/deptList is reached through
     * deptManagerList instead, and the two decode different item types.
     */
    @POST("api/frontPlan/deptList")
    fun deptList(): Observable<ArrayList<PlanCountDPItem>>

    @POST("api/certificate/deptListInCertResult")
    fun deptListInCertResult(@Body body: DeptListInCertRequest): Observable<DeptListInCertResult>

    @POST("api/cal/deptList")
    fun deptManagerList(): Observable<List<DpManagerItem>>

    /**
     * Posts to api/cal/monthList; the Kotlin name adds the dept prefix, which the path does not
     * carry.
     */
    @POST("api/cal/monthList")
    fun deptMonthList(@Body body: Map<String, String>): Observable<ArrayList<DeptPlanItem>>

    @POST("api/user/deptUserList")
    fun deptUserList(@Body body: Map<String, Int>): Observable<ArrayList<ContactsDataItem>>

    /**
     * api/opinion/detail decodes into BannerDetail, the same type getBanner and getNotice return,
     * so opinion, banner and notice details can share one detail view.
     */
    @POST("api/opinion/detail")
    fun detail(@Body body: Map<String, Long>): Observable<BannerDetail>

    /**
     * 项目文件-文件夹及文件列表
     */
    @POST("api/fileFolder/directoryList")
    fun directoryList(@Body body: DirectoryListModel.SubmitModel): Observable<DirectoryListModel>

    /**
     * Posts to api/cal/userList and decodes ShopStaffsItem entries, the item type named by
     * shopStaffs' ShopStaffsModel.
     */
    @POST("api/cal/userList")
    fun dpUserList(@Body body: Map<String, String>): Observable<List<ShopStaffsItem>>

    /**
     * Not the same as dptList below, which takes no body, posts to api/areaDaily/dptList and
     * decodes RRDPLIST.
     */
    @POST("api/dptInstanceCal/dptList")
    fun dptInstanceCalDptList(@Body body: Map<String, String>): Observable<DptListModel>

    /**
     * TaskCallRequest is the body of the four calls that return DptCalList (dept level, dept, dept
     * user and shop) and of userTaskList. Which breakdown comes back depends on the path alone.
     */
    @POST("api/dptInstanceCal/dptLevelTaskCalList")
    fun dptLevelTaskCalList(@Body body: TaskCallRequest): Observable<DptCalList>

    @POST("api/areaDaily/dptList")
    fun dptList(): Observable<RRDPLIST>

    @POST("api/dptInstanceCal/dptTaskCalList")
    fun dptTaskCalList(@Body body: TaskCallRequest): Observable<DptCalList>

    @POST("api/dptInstanceCal/dptUserTaskCalList")
    fun dptUserTaskCalList(@Body body: TaskCallRequest): Observable<DptCalList>

    @POST("api/form/evaluationDetail")
    fun evaluationDetail(@Body body: Map<String, String>): Observable<TableModel>

    /**
     * The Kotlin name differs from the route api/msg/msgList.
     */
    @POST("api/msg/msgList")
    fun exactMsgList(@Body body: RequestExactMsgListModel): Observable<ExactMsgListModel>

    /**
     * The agent variant of exeSubmit: it takes TaskExeAgentSubmitModel rather than
     * TaskExeSubmitModel and posts to a separate route under api/work.
     */
    @POST("api/work/exeAgent")
    fun exeAgent(@Body body: TaskExeAgentSubmitModel): Observable<String>

    @POST("api/work/exeDetail")
    fun exeDetail(@Body body: Map<String, String>): Observable<TaskProcessDetailData>

    /**
     * Takes WDL2SubmitModel, while auditConfigList takes WDLSubmitModel; the two model types keep
     * these requests from being swapped at compile time.
     */
    @POST("api/work/exeDetailCategory")
    fun exeDetailCategory(@Body body: WDL2SubmitModel): Observable<ExeDetailCategoryData>

    @POST("api/work/exeDetailList")
    fun exeDetailList(@Body body: WLSubmitModel): Observable<ArrayList<WorkTaskItem>>

    @POST("api/work/exeList")
    fun exeList(): Observable<List<ExeDataItem>>

    @POST("api/work/exeSubmit")
    fun exeSubmit(@Body body: TaskExeSubmitModel): Observable<String>

    /**
     * auditUserListOfMsg and exeUserListOfMsg post the same Map<String, Int> shape and decode the
     * same PersonnelSelectionData; only the path chooses audit or execution staff.
     */
    @POST("api/msg/exeUserListOfMsg")
    fun exeUserListOfMsg(@Body body: Map<String, Int>): Observable<PersonnelSelectionData>

    @POST("api/form/findAbilityReportInfo")
    fun findAbilityReportInfo(@Body body: Map<String, String>): Observable<AbilityReportVo>

    /**
     * CommonFormData is returned by this call, getCommonFormInfo, getForm and
     * selectCommonFormData, and is posted back by saveCommonForm. The same object can therefore
     * travel from load to save unchanged.
     */
    @POST("api/form/findCommonReportById")
    fun findCommonReportById(@Body body: Map<String, Long>): Observable<CommonFormData>

    /**
     * Takes the same FindRepairWork as findRepairList but posts to api/index/findRepair rather
     * than api/repair/find.
     */
    @POST("api/index/findRepair")
    fun findIndexRepairList(@Body body: FindRepairWork): Observable<List<TRepairWork>>

    @POST("api/form/findProblemCategoryListOfReport")
    fun findProblemCategoryListOfReport(@Body body: Map<String, Long>): Observable<ProblemCategoryListOfReportModel>

    @POST("api/form/findProblemListOfReport")
    fun findProblemListOfReport(@Body body: Map<String, Long>): Observable<ProblemListOfReportModel>

    @POST("api/repair/find")
    fun findRepairList(@Body body: FindRepairWork): Observable<List<TRepairWork>>

    /**
     * ReportVo is the result of this call, the option and summary report lookups and the three
     * previews. It is also the body of saveOptionReport and saveSummaryReport, so a previewed
     * report can be posted for saving without conversion.
     */
    @POST("api/form/findReportInfoById")
    fun findReportInfo(@Body body: Map<String, String>): Observable<ReportVo>

    @POST("api/project/finishHandle")
    fun finishHandle(@Body body: Map<String, String>): Observable<String>

    /**
     * The path starts with a slash, so Retrofit resolves it against the host root and drops any
     * path the base URL has. With a base path of /gateway/, this call goes to
     * /api/user/forgetPassword, while login goes to /gateway/api/user/login.
     */
    @POST("/api/user/forgetPassword")
    fun forgetPassword(@Body body: ResetPwd): Observable<Any>

    @POST("api/frontPlan/formList")
    fun formList(@Body body: Map<String, String>): Observable<ArrayList<FormListItemData>>

    /**
     * Posts to the short route api/form/list; the Kotlin name is the only hint that it returns
     * summary items.
     */
    @POST("api/form/list")
    fun formSummaryList(@Body body: Map<String, String>): Observable<ArrayList<FormSummaryItem>>

    /**
     * Pairs with saveAbilityFormResult, which takes the same AbilityModel, so a loaded ability
     * form can be edited in place and posted back.
     */
    @POST("api/form/getAbilityForm")
    fun getAbilityForm(@Body body: Map<String, String>): Observable<AbilityModel>

    /**
     * 区域列表
     */
    @POST("api/shop/manage/getAreaList")
    fun getAreaList(): Observable<List<SysArea>>

    /**
     * 企业动态详情
     */
    @POST("api/orgBanner/getBanner")
    fun getBanner(@Body body: Map<String, Long>): Observable<BannerDetail>

    @POST("api/item/getCategoryList")
    fun getCategoryList(): Observable<ArrayList<CategoryListItem>>

    @POST("api/certificate/getCertTypeList")
    fun getCertTypeList(): Observable<CertTypeList>

    /**
     * ParamCommentSelectIn drives commentList, commentNum and replyList alike, so one selection
     * object fetches the comments, their count and the replies.
     */
    @POST("api/comment/commentList")
    fun getCommentList(@Body body: ParamCommentSelectIn): Observable<CommentSelectOut>

    @POST("api/comment/commentNum")
    fun getCommentNum(@Body body: ParamCommentSelectIn): Observable<CommentNum>

    @POST("api/form/getCommonFormInfo")
    fun getCommonFormInfo(@Body body: Map<String, Long>): Observable<CommonFormData>

    /**
     * 部门列表
     */
    @POST("api/shop/manage/getDeptList")
    fun getDeptList(): Observable<List<SysDept>>

    /**
     * The codeToken header is attached from the argument on every call, as it is for getMsg. The
     * reply is typed Any, so callers get no typed result to read.
     */
    @POST("api/verifyCode/getMailCode")
    fun getEmailCode(@Body body: EmailModel, @Header("codeToken") codeToken: String): Observable<Any>

    /**
     * Also starts with a slash, so it bypasses any base URL path in the same way as
     * forgetPassword.
     */
    @POST("/api/repair/shopList")
    fun getFindAllAvailableShopList(@Body body: AllAvailableShopIn): Observable<PithyShopListOut>

    @POST("api/certificate/getForm")
    fun getForm(@Body body: Map<String, Long>): Observable<CommonFormData>

    /*  获取图形验证码 */
    @POST("api/verifyCode/getKaptchaImage")
    fun getKaptchaImage(): Observable<Response<ResponseBody>>

    /**
     * Posts to api/shop/manage/selectFormList; the Kotlin name adds getMonitor, which the route
     * does not contain.
     */
    @POST("api/shop/manage/selectFormList")
    fun getMonitorSelectFormList(): Observable<List<TFormMain>>

    /**
     * The SMS counterpart of getEmailCode, with the same codeToken header contract and an untyped
     * Any reply.
     */
    @POST("api/verifyCode/getMsg")
    fun getMsg(@Body body: SmsModel, @Header("codeToken") codeToken: String): Observable<Any>

    /**
     * 公司公告详情
     */
    @POST("api/orgNotice/getNotice")
    fun getNotice(@Body body: Map<String, Long>): Observable<BannerDetail>

    @POST("api/form/getOptionFormInfo")
    fun getOptionFormInfo(@Body body: Map<String, String>): Observable<SelectModel>

    @POST("api/form/findOptionReportInfoById")
    fun getOptionReoprtBy(@Body body: Map<String, String>): Observable<ReportVo>

    @GET
    fun getPicBitmap(@Url url: String): Observable<Response<ResponseBody>>

    /**
     * 七牛云获取token
     */
    @POST("api/qiniu/appCommonToken")
    fun getQiNiuToken(): Observable<Map<String, String>>

    /**
     * IdVo is the body of getRepairDetail, getRepairProblems and getTaskRepairDevice, so one id
     * object looks up the detail, problems and devices of the same record.
     */
    @POST("api/repair/detail")
    fun getRepairDetail(@Body body: IdVo): Observable<TRepairWork>

    @POST("api/repair/problems")
    fun getRepairProblems(@Body body: IdVo): Observable<List<TDeviceProblem>>

    @POST("api/comment/replyList")
    fun getReplyList(@Body body: ParamCommentSelectIn): Observable<ReplySelectOut>

    /**
     * 查询门店列表
     */
    @POST("api/shop/manage/getShopList")
    fun getShopList(@Body body: Map<String, Long>): Observable<List<ShopVO>>

    /**
     * 获取token
     */
    @POST("api/common/getSubmitToken")
    fun getSubmitToken(): Observable<SubmitToken>

    @POST("api/form/getSummaryFormInfo")
    fun getSummaryForm(@Body body: Map<String, String>): Observable<SummaryForm>

    @POST("api/form/findSummaryReportInfoById")
    fun getSummaryReportBy(@Body body: Map<String, String>): Observable<ReportVo>

    @POST("api/repair/device")
    fun getTaskRepairDevice(@Body body: IdVo): Observable<List<TDeviceType>>

    /**
     * Takes RepairWorkParam, while the repair lookups above take IdVo or FindRepairWork; each
     * repair list endpoint expects its own request model.
     */
    @POST("api/repair/list")
    fun getTaskRepairList(@Body body: RepairWorkParam): Observable<RepairMonthList>

    @POST("api/certificate/getUserCertDetail")
    fun getUserCertDetail(@Body body: Map<String, Long>): Observable<CertFormDataSubmit>

    @POST("api/certificate/getUserCertHistory")
    fun getUserCertHistory(@Body body: Map<String, Long>): Observable<UserCertHistoryVoList>

    @POST("api/certificate/getUserCertList")
    fun getUserCertList(@Body body: IDAdvanceSearchModel): Observable<UserCertList>

    /**
     * DisposeListSubmitModel is also the body of nextDetail and updateIsMark, so a handling screen
     * can reuse one filter object to list, step to the next item and mark items.
     */
    @POST("api/reportingHandle/handleList")
    fun handleList(@Body body: DisposeListSubmitModel): Observable<DiposeReportData>

    @POST("api/reportingHandle/handleStatus")
    fun handleStatus(@Body body: HandleStatusSubmit): Observable<String>

    @POST("api/msg/hasUnreadMsg")
    fun hasUnreadMsg(): Observable<UnreadMsgCountOut>

    /**
     * Writes TaskStatisticsRuleSettingModel and returns an untyped Any. The stored setting is read
     * back through userWarninSetting, which returns that same model type.
     */
    @POST("api/dptInstanceCal/insertSetting")
    fun insertSetting(@Body body: TaskStatisticsRuleSettingModel): Observable<Any>

    /**
     * MyWorkListSubmitModel is the body of six calls (item day and item list, audit day and month,
     * report day and month), and all of them return MyWorkItemList.
     */
    @POST("api/item/itemDayList")
    fun itemDayList(@Body body: MyWorkListSubmitModel): Observable<MyWorkItemList>

    /*  语言切换*/
    @POST("api/user/languageSet")
    fun languageSet(@Body body: HashMap<String, String>): Observable<String>

    @POST("api/area/listAll")
    fun listAll(): Observable<AreaListModel>

    /**
     * 退出登录
     */
    @POST("api/user/loginOut")
    fun logOut(@Body body: Map<String, String>): Observable<String>

    /**
     * Plain login takes no header. Tokens appear only on the verification-code and submit-style
     * calls in this interface.
     */
    @POST("api/user/login")
    fun login(@Body body: LoginSubmit): Observable<UserModel>

    @POST("api/look/looked")
    fun looked(@Body body: Map<String, Long>): Observable<String>

    /**
     * setFast posts a MenulistData back, so the object fetched here can be changed and sent as the
     * update.
     */
    @POST("api/menu/menulist")
    fun menulist(): Observable<MenulistData>

    /**
     * morePlanList posts a map and planList posts nothing; both decode PlanList from different
     * routes under api/workPlan.
     */
    @POST("api/workPlan/morePlanList")
    fun morePlanList(@Body body: Map<String, String>): Observable<PlanList>

    /**
     * Read half of a pair: msgSetPushSettings posts the same MsgPushSettingVo type, so a fetched
     * settings object can be changed and sent back as it is.
     */
    @POST("api/msg/getPushSettings")
    fun msgGetPushSettings(): Observable<MsgPushSettingVo>

    @POST("api/msg/setPushSettings")
    fun msgSetPushSettings(@Body body: MsgPushSettingVo): Observable<String>

    @POST("api/msg/msgSummary")
    fun msgSummary(): Observable<MsgSummaryModel>

    /**
     * The routes for myCcReportList and myReportList differ from their names: the CC list posts to
     * myCcReportList, while myReportList posts to myGenReportList. Both decode
     * MyPatrolShopReportModel from a MyPatrolShop2SubmitModel body.
     */
    @POST("api/form/myCcReportFormList")
    fun myCcReportFormList(): Observable<CCFormModel>

    @POST("api/form/myCcReportList")
    fun myCcReportList(@Body body: MyPatrolShop2SubmitModel): Observable<MyPatrolShopReportModel>

    @POST("api/form/myCcReportShopList")
    fun myCcReportShopList(@Body body: Map<String, String>): Observable<CCShopModel>

    /**
     * Posts to myMonthlyGenReportList; the Kotlin name leaves out the Gen part of the route.
     */
    @POST("api/form/myMonthlyGenReportList")
    fun myMonthlyReportList(@Body body: Map<String, String>): Observable<DayReportList>

    @POST("api/instance/myPublishCalList")
    fun myPublishCalList(@Body body: Map<String, String>): Observable<ItemDayListModel>

    /**
     * Returns MyWorkItemList, like the six MyWorkListSubmitModel calls, but it takes
     * MatterIssueListSubmitModel as its body.
     */
    @POST("api/instance/myPublishInstanceList")
    fun myPublishInstanceList(@Body body: MatterIssueListSubmitModel): Observable<MyWorkItemList>

    @POST("api/form/myGenReportList")
    fun myReportList(@Body body: MyPatrolShop2SubmitModel): Observable<MyPatrolShopReportModel>

    /**
     * Posts to api/item/itemList, not a path named after the method.
     */
    @POST("api/item/itemList")
    fun myWorkItemList(@Body body: MyWorkListSubmitModel): Observable<MyWorkItemList>

    @POST("api/share/newsEncodeDetail")
    fun newsEncodeDetail(@Body body: Map<String, String>): Observable<NewsSharingDetail>

    /**
     * Returns ReportFormData, the same type reportingDetail, reportingHandelDetail and saveSubmit
     * yield.
     */
    @POST("api/reportingHandle/nextDetail")
    fun nextDetail(@Body body: DisposeListSubmitModel): Observable<ReportFormData>

    /**
     * 公司公告列表
     */
    @POST("api/orgNotice/noticeList")
    fun noticeList(): Observable<List<NoticeItem>>

    /**
     * 意见&投诉列表
     */
    @POST("api/opinion/list")
    fun opinionList(@Body body: SelraviaPageInfo): Observable<OpinionListModel>

    @POST("api/certificate/optionComponentNameList")
    fun optionComponentNameList(@Body body: ComponentNameSubmit): Observable<OptionListModel>

    @POST("api/form/optionDetail")
    fun optionDetail(@Body body: Map<String, String>): Observable<SelectModel>

    @POST("api/index/pendingRepair")
    fun pendingRepair(): Observable<List<TRepairWork>>

    /**
     * Same body and result type as calculator(DPSubmitModel); the route alone decides which count
     * the server computes.
     */
    @POST("api/frontPlan/planCount")
    fun planCount(@Body body: DPSubmitModel): Observable<PSPCountData>

    @POST("api/workPlan/planList")
    fun planList(): Observable<PlanList>

    @POST("api/form/optionReportPreview")
    fun previewOptionForm(@Body body: Map<String, String>): Observable<ReportVo>

    @POST("api/form/summaryReportPreview")
    fun previewSummaryReport(@Body body: Map<String, String>): Observable<ReportVo>

    @POST("api/look/queryData")
    fun queryData(@Body body: MyNewsSubmitModel): Observable<NewsDataOutList>

    /**
     * Read half of a pair with saveEval on api/reporting; the read takes a Map<String, Long>, and
     * the write takes a SaveEvalSubmitModel.
     */
    @POST("api/reporting/queryEval")
    fun queryEval(@Body body: Map<String, Long>): Observable<ReportEvalModel>

    @POST("api/item/queryItemDayList")
    fun queryItemDayList(@Body body: Map<String, String>): Observable<ItemDayListModel>

    /**
     * SelraviaPageInfo is the paging body of queryProblem, queryStopRepairReason and opinionList.
     */
    @POST("api/indexSlogan/queryProblem")
    fun queryProblem(@Body body: SelraviaPageInfo): Observable<SloganOutList>

    @POST("api/indexSlogan/querySlogan")
    fun querySlogan(): Observable<IndexSloganModel>

    @POST("api/repair/stopReason")
    fun queryStopRepairReason(@Body body: SelraviaPageInfo): Observable<StopReasonListModel>

    /**
     * Decodes into SaveRectificationSubmitModel, the type saveRect posts, so a fetched
     * rectification can be edited and resubmitted without conversion.
     */
    @POST("api/rect/rectDetail")
    fun rectDetail(@Body body: Map<String, Long>): Observable<SaveRectificationSubmitModel>

    @POST("api/repair/shopDetail")
    fun repairShopDetail(@Body body: Map<String, String>): Observable<RepairShopDetailModel>

    @POST("api/reportBrowse/reportCalList")
    fun reportCalList(): Observable<List<ReportDataItem>>

    @POST("api/myReport/reportDayList")
    fun reportDayList(@Body body: MyWorkListSubmitModel): Observable<MyWorkItemList>

    @POST("api/reportBrowse/reportDetailList")
    fun reportDetailList(@Body body: WLSubmitModel): Observable<ArrayList<WorkTaskItem>>

    @POST("api/form/reportHistory")
    fun reportHistory(@Body body: ReportHistoryListSubmitModel): Observable<ReportHistoryList>

    @POST("api/myReport/reportMonthCalList")
    fun reportMonthCalList(@Body body: Map<String, String>): Observable<ItemDayListModel>

    @POST("api/myReport/reportMonthList")
    fun reportMonthList(@Body body: MyWorkListSubmitModel): Observable<MyWorkItemList>

    @POST("api/form/reportPreview")
    fun reportPreview(@Body body: Map<String, String>): Observable<ReportVo>

    @POST("api/form/reportReview")
    fun reportReview(@Body body: Map<String, String>): Observable<String>

    /**
     * Posts a ReportSubmitModel from the activity package. saveReport uses a different class with
     * the same simple name, so the two bodies are not interchangeable.
     */
    @POST("api/reportBrowse/reportSubmitList")
    fun reportSubmitList(@Body body: ReportSubmitModel): Observable<AuditConfigData>

    @POST("api/reporting/reportingDetail")
    fun reportingDetail(@Body body: Map<String, Long>): Observable<ReportFormData>

    @POST("api/reporting/formList")
    fun reportingFormList(@Body body: Map<String, Long>): Observable<ArrayList<ReportFormListItem>>

    @POST("api/reportingHandle/reportingHandelDetail")
    fun reportingHandelDetail(@Body body: Map<String, Long>): Observable<ReportFormData>

    @POST("api/reporting/reportingList")
    fun reportingList(@Body body: ReportingListSubmit): Observable<ArrayList<ReportListItem>>

    /**
     * ResetPwd is the body of forgetPassword, resetPassword and updatePassword. All three return
     * an untyped Any and differ only in route, and forgetPassword alone uses a root-relative path.
     */
    @POST("api/user/resetPassword")
    fun resetPassword(@Body body: ResetPwd): Observable<Any>

    @POST("api/form/saveAbilityFormResult")
    fun saveAbilityFormResult(@Body body: AbilityModel): Observable<Map<String, String>>

    /**
     * Sends the submitToken header like createProject. The reply is a Map<String, Long>, so values
     * are read by key name rather than from a typed model.
     */
    @POST("api/certificate/saveCert")
    fun saveCert(@Body body: CertFormDataSubmit, @Header("submitToken") submitToken: String): Observable<Map<String, Long>>

    /**
     * The body allows null values. Whether a null entry is sent or dropped depends on how the
     * Retrofit converter handles nulls.
     */
    @POST("api/checkPlan/saveCheckPlan")
    fun saveCheckPlan(@Body body: Map<String, Long?>): Observable<SaveCheckPlanModel>

    @POST("api/form/saveCommonForm")
    fun saveCommonForm(@Body body: CommonFormData): Observable<Map<String, Long>>

    @POST("api/indexSlogan/saveConsult")
    fun saveConsult(@Body body: ConsultContent): Observable<UserConsultOutListItem>

    @POST("api/project/saveCooperator")
    fun saveCooperator(@Body body: ProjectCooperatorsSave): Observable<ProjectCooperatorsModel>

    /**
     * SaveData is also the body of the four api/resultData/selectData methods, so the object used
     * to save a form is the one used to ask for it back.
     */
    @POST("api/resultData/saveData")
    fun saveData(@Body body: SaveData): Observable<String>

    @POST("api/reporting/saveEval")
    fun saveEval(@Body body: SaveEvalSubmitModel): Observable<String>

    /**
     * saveFrontPlan and updateFrontPlan take the same AddFrontPlanSubmit, and the route alone
     * decides whether the plan is added or updated.
     */
    @POST("api/frontPlan/saveFrontPlan")
    fun saveFrontPlan(@Body body: AddFrontPlanSubmit): Observable<String>

    /**
     * saveInstance and saveWorkAssign both take a RectWorkModel plus a submitToken header; the
     * route alone decides which action the server performs.
     */
    @POST("api/instance/saveInstance")
    fun saveInstance(@Body body: RectWorkModel, @Header("submitToken") submitToken: String): Observable<String>

    @POST("api/work/saveOperateData")
    fun saveOperateData(@Body body: Map<String, Long>): Observable<Map<String, Long>>

    @POST("api/form/saveOptionReport")
    fun saveOptionReport(@Body body: ReportVo): Observable<Map<String, Long>>

    /**
     * Posts SavePlanModel to api/workPlan, the write side of planList and morePlanList.
     */
    @POST("api/workPlan/savePlan")
    fun savePlan(@Body body: SavePlanModel): Observable<String>

    @POST("api/rect/saveRect")
    fun saveRect(@Body body: SaveRectificationSubmitModel): Observable<String>

    @POST("api/project/saveRemark")
    fun saveRemark(@Body body: Map<String, String>): Observable<String>

    /**
     * The type is written fully qualified because the simple name ReportSubmitModel is already
     * imported from com.selravia.outman.activity for reportSubmitList. Shortening it here would bind
     * that other class and change the body sent.
     */
    @POST("api/form/saveReport")
    fun saveReport(@Body body: com.selravia.business_manager.ui.table_rvr_dre.ReportSubmitModel): Observable<Map<String, Long>>

    @POST("api/indexSlogan/saveSloganLike")
    fun saveSloganLike(@Body body: Map<String, Long>): Observable<String>

    /**
     * Returns a full ReportFormData instead of an acknowledgement, so the caller can show the
     * saved report without a second fetch.
     */
    @POST("api/reporting/saveSubmit")
    fun saveSubmit(@Body body: ARSData): Observable<ReportFormData>

    @POST("api/form/saveSummaryReport")
    fun saveSummaryReport(@Body body: ReportVo): Observable<Map<String, Long>>

    @POST("api/instance/saveWorkAssign")
    fun saveWorkAssign(@Body body: RectWorkModel, @Header("submitToken") submitToken: String): Observable<String>

    /**
     * searchBydept, searchByname and searchByshop take ContactsParam and return ContactsResult.
     * searchByname posts to api/repair/searchMan, outside the api/contacts/search routes the other
     * two use.
     */
    @POST("api/contacts/search/bydept")
    fun searchBydept(@Body body: ContactsParam): Observable<ContactsResult>

    @POST("api/repair/searchMan")
    fun searchByname(@Body body: ContactsParam): Observable<ContactsResult>

    @POST("api/contacts/search/byshop")
    fun searchByshop(@Body body: ContactsParam): Observable<ContactsResult>

    /**
     * Four methods post a SaveData to the same api/resultData/selectData route and differ only in
     * their declared result: CommonFormData here, a raw Response in selectData, SelectModel and
     * TableModel below. The return type chosen decides how the one reply is parsed, so the caller
     * must pick the method that matches the form kind.
     */
    @POST("api/resultData/selectData")
    fun selectCommonFormData(@Body body: SaveData): Observable<CommonFormData>

    /*获取历史保存表单内容*/
    @POST("api/resultData/selectData")
    fun selectData(@Body body: SaveData): Observable<Response<ResponseBody>>

    @POST("api/frontPlan/selectFrontDetail")
    fun selectFrontDetail(@Body body: Map<String, Long>): Observable<PSPDetailData>

    /**
     * Returns ProjectDetailModel, the type updateProject posts, so a fetched project can be edited
     * and sent back.
     */
    @POST("api/project/selectProjectDetail")
    fun selectProjectDetail(@Body body: Map<String, String>): Observable<ProjectDetailModel>

    @POST("api/project/selectProjectList")
    fun selectProjectList(@Body body: ProjectDtosSubmit): Observable<ProjecDtos>

    @POST("api/project/selectRemarkAndLogs")
    fun selectRemarkAndLogs(@Body body: Map<String, String>): Observable<ProjectLogListModel>

    /**
     * Same route and body as selectCommonFormData; parsing the reply as SelectModel suits option
     * forms only.
     */
    @POST("api/resultData/selectData")
    fun selectSelectModel(@Body body: SaveData): Observable<SelectModel>

    /**
     * Same route and body again, parsed as TableModel for table forms.
     */
    @POST("api/resultData/selectData")
    fun selectTableModel(@Body body: SaveData): Observable<TableModel>

    @POST("api/project/selectTemplateList")
    fun selectTemplateList(@Body body: Map<String, String>): Observable<TemplateDtos>

    /**
     * Posts to api/checkPlan/shopList. Several other shop-list routes exist here (workPlan,
     * frontPlan, dptInstanceCal, /api/repair), each bound to a differently named method.
     */
    @POST("api/checkPlan/shopList")
    fun selfShopList(): Observable<SelfShopModel>

    @POST("api/menu/setFast")
    fun setFast(@Body body: MenulistData): Observable<String>

    /**
     * The repair actions audit, expect, finish and modify each take their own parameter model and
     * return String.
     */
    @POST("api/repair/audit")
    fun setRepairAudit(@Body body: ParamRepairAudit): Observable<String>

    @POST("api/repair/expect")
    fun setRepairExpect(@Body body: ExpectParam): Observable<String>

    @POST("api/repair/finish")
    fun setRepairFinish(@Body body: ParamRepairFinish): Observable<String>

    @POST("api/repair/modify")
    fun setRepairModify(@Body body: ParamRepairModify): Observable<String>

    @POST("api/areaDaily/sevenDayTrend")
    fun sevenDayTrend(@Body body: SevenDayTrendsModel.SubmitModel): Observable<SevenDayTrendsModel>

    @POST("api/share/shareRecord")
    fun shareRecord(@Body body: Map<String, String>): Observable<String>

    /**
     * Posts to api/dptInstanceCal/shopList but decodes ContactsListData, the contact list model,
     * not a shop model.
     */
    @POST("api/dptInstanceCal/shopList")
    fun shopCallList(@Body body: Map<String, String>): Observable<ContactsListData>

    @POST("api/frontPlan/shopClock")
    fun shopClock(@Body body: Map<String, String>): Observable<String>

    @POST("api/frontcal/shopDetail")
    fun shopDetail(@Body body: DPSubmitModel): Observable<FrontFormList>

    @POST("api/frontcal/shopFinish")
    fun shopFinish(@Body body: DPSubmitModel): Observable<PithyShopListOut>

    @POST("api/areaDaily/shopHead")
    fun shopHead(@Body body: SevenDayTrendsModel.SubmitModel): Observable<ShopHead>

    @POST("api/dept/shopInfo")
    fun shopInfo(@Body body: Map<String, String>): Observable<ShopInfoModel>

    /**
     * Overloaded: with no argument it posts to api/workPlan/shopList and yields GoalShopArray;
     * with a Map<String, Long> it posts to api/frontPlan/shopList and yields an
     * ArrayList<ShopItem>.
     */
    @POST("api/workPlan/shopList")
    fun shopList(): Observable<GoalShopArray>

    @POST("api/frontPlan/shopList")
    fun shopList(@Body body: Map<String, Long>): Observable<ArrayList<ShopItem>>

    @POST("api/msg/shopListOfMsg")
    fun shopListOfMsg(@Body body: Map<String, Int>): Observable<CCShopModel>

    /**
     * Takes ParamRepairFinish, the same model setRepairFinish uses, but posts to the shop manager
     * confirmation route.
     */
    @POST("api/repair/shopManagerConfirm")
    fun shopManagerConfirm(@Body body: ParamRepairFinish): Observable<String>

    @POST("api/areaDaily/shopRank")
    fun shopRank(@Body body: SevenDayTrendsModel.SubmitModel): Observable<RrShopRankList>

    /**
     * Takes RLSubmitModel, unlike the areaDaily rank calls, which take
     * SevenDayTrendsModel.SubmitModel.
     */
    @POST("api/ability/shopRankList")
    fun shopRankList(@Body body: RLSubmitModel): Observable<ShopLevelRankListBean>

    @POST("api/dept/shopStaffs")
    fun shopStaffs(@Body body: Map<String, String>): Observable<ShopStaffsModel>

    @POST("api/dept/shopStatistics")
    fun shopStatistics(@Body body: Map<String, String>): Observable<ShopStatistics>

    @POST("api/dptInstanceCal/shopTaskCalList")
    fun shopTaskCalList(@Body body: TaskCallRequest): Observable<DptCalList>

    @POST("api/areaDaily/shopUserInstanceList")
    fun shopUserInstanceList(@Body body: SevenDayTrendsModel.SubmitModel): Observable<UserInstanceDetail>

    @POST("api/areaDaily/shopUserRank")
    fun shopUserRank(@Body body: SevenDayTrendsModel.SubmitModel): Observable<SevenDayTrendsModel>

    @POST("api/areaDaily/shopUserSevenTrend")
    fun shopUserSevenTrend(@Body body: SevenDayTrendsModel.SubmitModel): Observable<SevenDayTrendsModel>

    @POST("api/project/templateDetail")
    fun templateDetail(@Body body: Map<String, String>): Observable<TemplateTypeDetails>

    @POST("api/menu/thirdDetail")
    fun thirdDetail(@Body body: Map<String, Long>): Observable<ThirdDetailModel>

    @POST("api/look/typeList")
    fun typeList(@Body body: Look2SubmitModel): Observable<LookTypeListModel>

    /**
     * The reply is a List<UnHandleNumData>, so an empty list is a valid reply and callers must
     * handle it.
     */
    @POST("api/reportingHandle/unHandleNum")
    fun unHandleNum(@Body body: UnHandleNumSubmitModel): Observable<List<UnHandleNumData>>

    @POST("api/auditWork/updateAudits")
    fun updateAudits(@Body body: UpdateAuditsSubmitModel): Observable<String>

    @POST("api/frontPlan/updateFrontPlan")
    fun updateFrontPlan(@Body body: AddFrontPlanSubmit): Observable<String>

    @POST("api/reportingHandle/updateIsMark")
    fun updateIsMark(@Body body: DisposeListSubmitModel): Observable<String>

    @POST("api/user/updatePassword")
    fun updatePassword(@Body body: ResetPwd): Observable<Any>

    /**
     * Posts the whole ProjectDetailModel, which includes any fields the caller left unchanged
     * since selectProjectDetail.
     */
    @POST("api/project/updateProject")
    fun updateProject(@Body body: ProjectDetailModel): Observable<String>

    @POST("api/center/userAbilityTrend")
    fun userAbilityTrend(@Body body: MineInfoDetailModel.UserId): Observable<UserAbilityDailyModel>

    @POST("api/center/userDetail")
    fun userDetail(@Body body: MineInfoDetailModel.UserId): Observable<MineInfoDetailModel>

    /**
     * Overloaded with userDetail(UserId) above. The argument's static type picks the route: a
     * Map<String, Long> posts to api/user/userDetail, a MineInfoDetailModel.UserId to
     * api/center/userDetail, and each decodes a different model.
     */
    @POST("api/user/userDetail")
    fun userDetail(@Body body: Map<String, Long>): Observable<UserDetailModel>

    /**
     * Shares the Map<String, Int> body with deptUserList and returns the same ContactsDataItem
     * entries, as a read-only List instead of an ArrayList.
     */
    @POST("api/user/userList")
    fun userList(@Body body: Map<String, Int>): Observable<List<ContactsDataItem>>

    @POST("api/certificate/userListInCertResult")
    fun userListInCertResult(@Body body: Map<String, String>): Observable<CreateUserList>

    @POST("api/center/userRoleRank")
    fun userRoleRank(@Body body: MineInfoDetailModel.UserId): Observable<UserRoleRankModel>

    @POST("api/dptInstanceCal/userTaskList")
    fun userTaskList(@Body body: TaskCallRequest): Observable<TaskStatisticsWorkItemList>

    /**
     * Reads back the rule model that insertSetting writes, keyed by a Map<String, String> body.
     */
    @POST("api/dptInstanceCal/userWarninSetting")
    fun userWarninSetting(@Body body: Map<String, String>): Observable<TaskStatisticsRuleSettingModel>

    /**
     * Returns ReportFormDetailItem entries from api/reporting/writeFormList. reportingFormList,
     * keyed the same way, returns ReportFormListItem entries instead.
     */
    @POST("api/reporting/writeFormList")
    fun writeFormList(@Body body: Map<String, Long>): Observable<ArrayList<ReportFormDetailItem>>
}
