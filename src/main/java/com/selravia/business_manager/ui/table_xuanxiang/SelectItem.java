package com.selravia.business_manager.ui.table_xuanxiang;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.selravia.business_manager.base_classes.BaseActivity;
import com.selravia.business_manager.ui.custom_view.TableContainerController;
import com.selravia.business_manager.utils.TableUtilsKtKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function12;

/**
 * One check item as the form screens show it, built from a problem (or sub-problem) of a score or
 * option table and turned back into one by ProblemConverter. Its buttons are chanceModels (the
 * options, chances or counts its rule shows), optionChanceModels are the chances offered by the
 * chance picker, otherChances the typed-in ones. A problem with sub-problems has them as subItems.
 */
public class SelectItem {

    /** How the item is answered; type is the problemType of the source problem. */
    public enum SHOW_TYPE {
        /** Chances deduct the points; N/A excludes them. */
        chancePoint(1),
        /** One value from the total down to 0 is the score. */
        count(2),
        /** Scored options, the picked ones add up. */
        chanceMap(3),
        /** One option; a failed one opens the chance picker. */
        map(4),
        /** Sub-problem rows by unit columns; each ticked cell deducts its points. */
        table(5);

        public final int type;

        SHOW_TYPE(int type) {
            this.type = type;
        }

        /** An unknown type is answered by a plain score. */
        public static SHOW_TYPE fromType(int type) {
            for (SHOW_TYPE t : values()) {
                if (t.type == type) return t;
            }
            return count;
        }
    }

    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private final int sequence = SEQUENCE.getAndIncrement();
    private long problemId;
    private long subProblemId;
    private long groupId;
    private String title = "";
    private String explain = "";
    private String advise = "";
    private boolean required;
    private int showType = SHOW_TYPE.count.type;
    private boolean answered;
    private boolean expanded;
    private boolean readOnly;
    private boolean hasOther;
    private int score;
    private int maxScore;
    private List<ItemChanceModel> chanceModels = new ArrayList<>();
    private List<ItemChanceModel> optionChanceModels = new ArrayList<>();
    private List<ItemChanceModel> otherChances = new ArrayList<>();
    private List<ImageItem> images = new ArrayList<>();
    private List<SelectItem> subItems = new ArrayList<>();
    private TableContainerController.TableData tableData;
    private Object source;

    public long getProblemId() {
        return problemId;
    }

    public void setProblemId(long problemId) {
        this.problemId = problemId;
    }

    public long getSubProblemId() {
        return subProblemId;
    }

    public void setSubProblemId(long subProblemId) {
        this.subProblemId = subProblemId;
    }

    /** Items of one problem (its header, sub-items and result row) share the group id. */
    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Explanation shown under the title; may hold links. */
    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    /** The inspector's written opinion on the item. */
    public String getAdvise() {
        return advise;
    }

    public void setAdvise(String advise) {
        this.advise = advise;
    }

    /** A photo must be taken for the item; it is starred. */
    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean getHasOther() {
        return hasOther;
    }

    public void setHasOther(boolean hasOther) {
        this.hasOther = hasOther;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public List<ItemChanceModel> getChanceModels() {
        return chanceModels;
    }

    public List<ItemChanceModel> getOptionChanceModels() {
        return optionChanceModels;
    }

    public List<ItemChanceModel> getOtherChances() {
        return otherChances;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public List<SelectItem> getSubItems() {
        return subItems;
    }

    public boolean getHasSubItems() {
        return !subItems.isEmpty();
    }

    public TableContainerController.TableData getTableData() {
        return tableData;
    }

    public void setTableData(TableContainerController.TableData tableData) {
        this.tableData = tableData;
    }

    /** The problem or sub-problem this item was built from. */
    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    /** A result row mirrors its pick into the header of the same problem. */
    public boolean isSyncHeader() {
        return getHasSubItems();
    }

    /** Scored by chance points, so its points show as deductions. */
    public boolean isChanceItem() {
        return showType == SHOW_TYPE.chancePoint.type;
    }

    /** A problem with sub-problems shows its content in the sub-items. */
    public boolean isContentHidden() {
        return getHasSubItems();
    }

    /** Request code of this item's chance picker; unique among the items of a screen. */
    public Integer getRequestCode() {
        return 20000 + sequence % 10000;
    }

    /** Request code offset of this item's photo picker; unique among the items of a screen. */
    public Integer getOptionalCount() {
        return 1000 + sequence % 900;
    }

    /** Back to unanswered: nothing picked, no typed chance, full points. */
    public void reset() {
        for (ItemChanceModel model : chanceModels) model.setSelected(false);
        for (ItemChanceModel model : optionChanceModels) model.setSelected(false);
        otherChances.clear();
        hasOther = false;
        score = maxScore;
        answered = false;
    }

    /** The rule that draws and answers the item's buttons. */
    public Function12<BaseActivity, SelectItem, TableLayout, ViewGroup, ViewPool<TextView>, ViewGroup, ViewGroup, EditText, TextView, TextView, TextView, Function0<Unit>, Unit> chanceAction() {
        switch (SHOW_TYPE.fromType(showType)) {
            case chancePoint:
                return TableUtilsKtKt.getChancePointRule();
            case chanceMap:
                return TableUtilsKtKt.getChanceMapRule();
            case map:
                return TableUtilsKtKt.getMapRule();
            case table:
                return TableUtilsKtKt.getTableRule();
            default:
                return TableUtilsKtKt.getCountRule();
        }
    }
}
