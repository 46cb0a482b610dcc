/*
 * Builds a fixed table that maps subscriber classes to their EventBus handler methods, so EventBus
 * can get each class's handlers without scanning its methods for annotations. The static block
 * adds every entry through putIndex once, when the class is initialized, and nothing writes the
 * map afterwards. When a class registers, EventBus calls getSubscriberInfo with it. A hit returns
 * the listed method names, event types, thread modes, priorities and sticky flags, and a miss
 * returns null. Each name and event type must match a method declared on that class, because
 * EventBus resolves handlers by name and parameter type when the subscriber registers.
 */
package com.selravia.subscriberindex;

import com.selravia.business_manager.models.EventMessage;
import com.selravia.business_manager.ui.custom_view.KVSelectActivity;
import com.selravia.business_manager.ui.custom_view.KeyValueData;
import com.selravia.business_manager.ui.table_hui_zong.HuiZongMainActivity;
import com.selravia.business_manager.ui.table_rvr_dre.TableItemFragment2;
import com.selravia.business_manager.ui.table_rvr_dre.TableMainActivity;
import com.selravia.business_manager.ui.table_xuanxiang.SelectItemMainActivity;
import com.selravia.business_manager.ui.task_weixiu.RepaireActivity;
import com.selravia.outman.activity.AccidentReportActivity;
import com.selravia.outman.activity.AccidentReportListActivity;
import com.selravia.outman.activity.AddPatrolShopPlanActivity;
import com.selravia.outman.activity.DisposeListActivity;
import com.selravia.outman.activity.DisposeReportActivity;
import com.selravia.outman.activity.DisposeReportUpdateEvent;
import com.selravia.outman.activity.EnterpriseNewsActivity;
import com.selravia.outman.activity.LongPair;
import com.selravia.outman.activity.LookDetailedListActivity;
import com.selravia.outman.activity.MatterCardListActivity;
import com.selravia.outman.activity.MenuData;
import com.selravia.outman.activity.MyPatrolShopReportActivity;
import com.selravia.outman.activity.MyWorkingListActivity;
import com.selravia.outman.activity.PatrolShopDetailActivity;
import com.selravia.outman.activity.PatrolShopPlanActivity;
import com.selravia.outman.activity.RectifyIssueListActivity;
import com.selravia.outman.activity.RefreshEvent;
import com.selravia.outman.activity.ReportFormTitleListActivity;
import com.selravia.outman.activity.ReportReadDetailedListActivity;
import com.selravia.outman.activity.ReportReadListActivity;
import com.selravia.outman.activity.ReportRefreshEvent;
import com.selravia.outman.activity.SUKDailyChemicalActivity;
import com.selravia.outman.activity.ShiAnIndexPagerActivity;
import com.selravia.outman.activity.ShopSelfCheckPlanActivity;
import com.selravia.outman.activity.TaskCheckDetailedListActivity;
import com.selravia.outman.activity.TaskCheckedListActivity;
import com.selravia.outman.activity.TaskProcessActivity;
import com.selravia.outman.activity.WorkDetailedListActivity;
import com.selravia.outman.activity.WorkingListActivity;
import com.selravia.outman.activity.certification_manager.IDPhotoDetailListFragment;
import com.selravia.outman.activity.certification_manager.IDPhotoTitleActivity;
import com.selravia.outman.activity.dp_manager.InspectionPlanListActivity;
import com.selravia.outman.activity.project_manager.AddNewProjectActivity;
import com.selravia.outman.activity.project_manager.MatterIssueListActivity;
import com.selravia.outman.activity.project_manager.ProjectDetailEditActivity;
import com.selravia.outman.activity.task_statistics.AreaTaskStatisticsActivity;
import com.selravia.outman.activity.task_statistics.TaskStatisticsActivity;
import com.selravia.outman.activity.training_materials.TrainingMaterialsActivity;
import com.selravia.outman.activity.work_bench.EditWorkBenchActivity;
import com.selravia.outman.activity.work_bench.WorkbenchFragment;
import com.selravia.outman.fragment.ContactsListFragment;
import com.selravia.outman.fragment.IndexFirstFragment;
import com.selravia.outman.fragment.IndexRefreshEvent;
import com.selravia.outman.fragment.PatrolShopReportFragment;
import com.selravia.outman.fragment.SearchKeyEvent;
import com.selravia.outman.fragment.WorkListFragment;
import com.selravia.outman.models.MenuItem;
import com.selravia.outman.models.MenulistData;
import com.selravia.outman.models.MyPatrolShopReportModel;
import com.selravia.outman.models.PSPDetailData;
import com.selravia.outman.models.UnreadMsg;
import com.selravia.outman.saas.wxapi.PayResultEvent;
import com.selravia.outman.webview.WebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Triple;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Maps each subscriber class to its EventBus subscriber methods.
 */
public class SubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by exact subscriber class. A subclass, or a class with the same simple name in another
     * package, gets no entry from another class's registration, and a lookup for it misses.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap filled only inside this static block. Class initialization completes
        // before any thread can call getSubscriberInfo, so every later read sees all entries.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry passes the subscriber class, the shouldCheckSuperclass flag (true for every
        // entry here) and one SubscriberMethodInfo per handler. This three-argument form leaves
        // priority at 0 and sticky off, and pins refresh to the Android main thread for each
        // posted RefreshEvent.
        putIndex(new SimpleSubscriberInfo(WorkDetailedListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
        }));

        // With only a name and an event type, the thread mode defaults to POSTING, priority to 0
        // and sticky to off, so receivedCreatSuccess runs on whichever thread posted the Pair.
        // Pair is matched by class alone, so any posted kotlin Pair reaches it, whatever its
        // element types.
        putIndex(new SimpleSubscriberInfo(AddNewProjectActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("receivedCreatSuccess", Pair.class),
        }));

        // The five-argument form sets priority 0 and sticky true. When the class registers,
        // onReceiveMenu is also handed the latest MenuItem posted with postSticky, if there is
        // one, before any later posts arrive.
        putIndex(new SimpleSubscriberInfo(IDPhotoTitleActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("formComplete", LongPair.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveMenu", MenuItem.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(AddPatrolShopPlanActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("receiveMenuListData", PSPDetailData.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(WorkListFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
        }));

        // The two handlers take different event types, and EventBus picks by the posted event's
        // class. For example, a MenuItem goes to onReceiveMenu and a Pair goes to
        // receivedCreatSuccess.
        putIndex(new SimpleSubscriberInfo(MatterIssueListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onReceiveMenu", MenuItem.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("receivedCreatSuccess", Pair.class),
        }));

        // receiveFinishedChecklist takes any kotlin Triple. One posted Triple reaches every
        // registered class in this table that has this handler.
        putIndex(new SimpleSubscriberInfo(ShopSelfCheckPlanActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveFinishedChecklist", Triple.class, ThreadMode.MAIN),
        }));

        // Explicit POSTING plus sticky. Normal posts run on the poster's thread, and a sticky Pair
        // that was already posted is delivered on the registering thread during registration.
        putIndex(new SimpleSubscriberInfo(SelectItemMainActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("receiveFinishedChecklist", Triple.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveisViewMode", Pair.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(IDPhotoDetailListFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("formComplete", LongPair.class, ThreadMode.MAIN),
        }));

        // String is the event type, so every String posted to the bus also reaches the
        // String-typed refresh handler of PatrolShopReportFragment, and the reverse holds too.
        // Both handlers run on the main thread.
        putIndex(new SimpleSubscriberInfo(TaskStatisticsActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("receiveRefresh", String.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TaskProcessActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("formComplete", LongPair.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SUKDailyChemicalActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onReceiveMenu", MenuItem.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(PatrolShopPlanActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveFinishedChecklist", Triple.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveChecklist", Pair.class, ThreadMode.MAIN),
        }));

        // No thread mode is given for ReportRefreshEvent, so refresh runs on the posting thread,
        // unlike the RefreshEvent handlers in this table, which are pinned to MAIN.
        putIndex(new SimpleSubscriberInfo(AccidentReportActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", ReportRefreshEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(AreaTaskStatisticsActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onReceiveMenu", MenuItem.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("receiveRefresh", String.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WorkingListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
        }));

        // Same method name refresh as other entries, but a different event type. A RefreshEvent
        // post never reaches this handler; only SearchKeyEvent does, and ContactsListFragment must
        // declare refresh with that parameter.
        putIndex(new SimpleSubscriberInfo(ContactsListFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", SearchKeyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MyWorkingListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TaskCheckDetailedListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
        }));

        // Sticky with POSTING. A previously posted sticky KeyValueData is handed over as soon as
        // KVSelectActivity registers, on the thread that registers it.
        putIndex(new SimpleSubscriberInfo(KVSelectActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("receiveData", KeyValueData.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(RectifyIssueListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MatterCardListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TaskCheckedListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(InspectionPlanListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveFinishedChecklist", Triple.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveChecklist", Pair.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DisposeListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onReceiveMenu", MenuItem.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onReceiveUpdate", DisposeReportUpdateEvent.class, ThreadMode.MAIN),
        }));

        // notifyAdapter shares the Pair event type with every other Pair handler in this table.
        // Which of them fire depends only on which subscribers are registered when a Pair is
        // posted, and this one runs on the posting thread.
        putIndex(new SimpleSubscriberInfo(TableItemFragment2.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("notifyAdapter", Pair.class),
        }));

        putIndex(new SimpleSubscriberInfo(DisposeReportActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", ReportRefreshEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(ProjectDetailEditActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("receivedCreatSuccess", Pair.class),
        }));

        putIndex(new SimpleSubscriberInfo(TableMainActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("receiveFinishedChecklist", Triple.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveisViewMode", Pair.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(HuiZongMainActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("receiveFinishedChecklist", Triple.class, ThreadMode.MAIN),
        }));

        // Shares the String event type with the receiveRefresh handlers, so a String posted for
        // either side also triggers this refresh.
        putIndex(new SimpleSubscriberInfo(PatrolShopReportFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", String.class, ThreadMode.MAIN),
        }));

        // No thread mode is given, so delivery is POSTING. The thread comes from this entry, not
        // from the method's name.
        putIndex(new SimpleSubscriberInfo(WebActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", PayResultEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(AccidentReportListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveMenu", MenuItem.class, ThreadMode.MAIN, 0, true),
        }));

        // logout takes Pair on the main thread. While ShiAnIndexPagerActivity is registered, any
        // posted Pair calls it, including Pairs handled by receivedCreatSuccess,
        // receiveisViewMode, receiveChecklist or notifyAdapter.
        putIndex(new SimpleSubscriberInfo(ShiAnIndexPagerActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("logout", Pair.class, ThreadMode.MAIN),
        }));

        // Four handlers on one subscriber. backMenuListData takes a raw ArrayList, so every
        // ArrayList posted to the bus reaches it, whatever it holds. hasMessage is sticky, so the
        // latest UnreadMsg posted with postSticky arrives at registration.
        putIndex(new SimpleSubscriberInfo(IndexFirstFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("hasMessage", UnreadMsg.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onReceiveUpdate", DisposeReportUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("backMenuListData", ArrayList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refresh", IndexRefreshEvent.class, ThreadMode.MAIN),
        }));

        // Fully qualified because a different class with the same simple name is imported from
        // project_manager. The two are separate keys with different handlers.
        putIndex(new SimpleSubscriberInfo(com.selravia.outman.activity.matter_issue.MatterIssueListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LookDetailedListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ReportReadListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
        }));

        // The event here is the MyPatrolShopReportModel class itself, so posting an instance of it
        // triggers this refresh on the main thread.
        putIndex(new SimpleSubscriberInfo(MyPatrolShopReportActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", MyPatrolShopReportModel.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(RepaireActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("getMessage", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ReportReadDetailedListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
        }));

        // Sticky on MenuData, not MenuItem, so the MenuItem posts that reach the other
        // onReceiveMenu handlers never reach this class.
        putIndex(new SimpleSubscriberInfo(ReportFormTitleListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onReceiveMenu", MenuData.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky, so the latest MenulistData posted with postSticky is delivered as soon as
        // EditWorkBenchActivity registers. This is a different event type from the PSPDetailData
        // handler of the same name.
        putIndex(new SimpleSubscriberInfo(EditWorkBenchActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("receiveMenuListData", MenulistData.class, ThreadMode.MAIN, 0, true),
        }));

        // DisposeReportUpdateEvent also reaches DisposeListActivity and IndexFirstFragment. One
        // post updates every one of these that is registered, each on the main thread.
        putIndex(new SimpleSubscriberInfo(WorkbenchFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onReceiveUpdate", DisposeReportUpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(EnterpriseNewsActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onReceiveMenu", MenuItem.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(TrainingMaterialsActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onReceiveMenu", MenuItem.class, ThreadMode.MAIN, 0, true),
        }));

        // Last entry. A new subscriber class needs its own putIndex call here, or it gets no entry
        // from this table.
        putIndex(new SimpleSubscriberInfo(PatrolShopDetailActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refresh", RefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveFinishedChecklist", Triple.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Stores each entry under the class it reports. A second call for the same class would replace
     * the earlier entry and drop its handlers, so each subscriber must appear in exactly one call
     * that lists all its methods.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup against the table. Once this index is added to the bus builder, a
        // null result makes EventBus fall back to finding that class's @Subscribe methods by
        // reflection.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // A found entry is returned as stored. Any class not in the table, including subclasses of
        // listed classes, gets null.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
