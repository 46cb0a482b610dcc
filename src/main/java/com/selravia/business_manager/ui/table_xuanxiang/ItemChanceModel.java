package com.selravia.business_manager.ui.table_xuanxiang;

import com.selravia.business_manager.ui.table_rvr_dre.ChanceModel;

/**
 * One button of a check item: an option (with its type, points and default flag) or a chance. An
 * N/A entry excludes the others.
 */
public class ItemChanceModel {
    private long id;
    private String text;
    private boolean selected;
    private int optionType;
    private int points;
    private boolean isDefault;
    private boolean isNa;

    public ItemChanceModel(long id, String text, boolean selected) {
        this.id = id;
        this.text = text;
        this.selected = selected;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isNa() {
        return isNa;
    }

    public void setNa(boolean isNa) {
        this.isNa = isNa;
    }

    /** The same entry as a chance, as the chance picker screen takes it. */
    public ChanceModel getChanceModel() {
        return new ChanceModel(id, text, selected);
    }

    @Override
    public String toString() {
        return "ItemChanceModel(id=" + id + ", text=" + text + ", selected=" + selected + ")";
    }
}
