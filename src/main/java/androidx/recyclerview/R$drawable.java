/*
 * Holds twelve int constants, one per name, whose values rise by one from 2131231290 to 2131231301
 * in the same alphabetical order as the names; androidx.asynclayoutinflater.R$drawable repeats
 * every name with the same value.
 */
package androidx.recyclerview;

public final class R$drawable {
    public static final int notification_action_background = 2131231290;
    public static final int notification_bg = 2131231291;
    public static final int notification_bg_low = 2131231292;
    public static final int notification_bg_low_normal = 2131231293;
    public static final int notification_bg_low_pressed = 2131231294;
    public static final int notification_bg_normal = 2131231295;
    public static final int notification_bg_normal_pressed = 2131231296;
    public static final int notification_icon_background = 2131231297;
    public static final int notification_template_icon_bg = 2131231298;
    public static final int notification_template_icon_low_bg = 2131231299;
    public static final int notification_tile_bg = 2131231300;
    public static final int notify_panel_notification_icon_bg = 2131231301;

    /**
     * The private constructor keeps the class from being instantiated, so callers only read the
     * static fields.
     */
    private R$drawable() {}
}
