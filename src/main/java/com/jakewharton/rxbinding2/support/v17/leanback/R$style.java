/*
 * Holds a fixed table of named int constants, grouped by name prefix, in a class that can't be
 * created or extended, so callers only read its static fields. Each field is static final with a
 * literal value, which makes it a compile-time constant. A class that reads one of these fields
 * keeps its own copy of the number, so changing a value here only reaches callers that are
 * recompiled. No field depends on another, so the order of declarations has no effect on the
 * values.
 */
package com.jakewharton.rxbinding2.support.v17.leanback;

/**
 * Being final with only a private constructor means no instance or subclass can exist, and every
 * use is a static read such as R$style.Theme_Leanback.
 */
public final class R$style {
    /**
     * Because these are compile-time constants they may appear as case labels in a switch, which
     * compiles only if the labels are distinct; these two hold the adjacent values 2132017869 and
     * 2132017870.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2132017869;
    public static final int Widget_Compat_NotificationActionText = 2132017870;
    /**
     * The ten notification text constants together cover 2132017593 through 2132017602 with each
     * value used once. The field order does not follow the numbers: the Title entry is 2132017601
     * while Info, declared after it, is 2132017594.
     */
    public static final int TextAppearance_Compat_Notification = 2132017593;
    public static final int TextAppearance_Compat_Notification_Title = 2132017601;
    public static final int TextAppearance_Compat_Notification_Info = 2132017594;
    public static final int TextAppearance_Compat_Notification_Time = 2132017599;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132017596;
    public static final int TextAppearance_Compat_Notification_Media = 2132017598;
    /**
     * Each Media-suffixed field has its own value, one apart from its partner without the suffix,
     * as in Title_Media at 2132017602 against Title at 2132017601; editing one leaves the other
     * unchanged.
     */
    public static final int TextAppearance_Compat_Notification_Title_Media = 2132017602;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2132017595;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2132017600;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2132017597;
    /**
     * The eleven Theme_ constants fill 2132017685 through 2132017695 once each. Theme_Leanback
     * holds the lowest value of the block yet is declared tenth, so numeric order can't be
     * inferred from position in the file.
     */
    public static final int Theme_Leanback_Browse = 2132017686;
    public static final int Theme_Leanback_Details = 2132017687;
    public static final int Theme_Leanback_Details_NoSharedElementTransition = 2132017688;
    public static final int Theme_Leanback_GuidedStep = 2132017689;
    public static final int Theme_Leanback_GuidedStep_Half = 2132017690;
    /**
     * GuidedStepBase (2132017692) and GuidedStep_HalfBase (2132017691) are declared in the reverse
     * of their numeric order.
     */
    public static final int Theme_Leanback_GuidedStepBase = 2132017692;
    public static final int Theme_Leanback_GuidedStep_HalfBase = 2132017691;
    public static final int Theme_Leanback_Onboarding = 2132017693;
    public static final int Theme_Leanback_VerticalGrid = 2132017694;
    public static final int Theme_Leanback = 2132017685;
    public static final int Theme_LeanbackBase = 2132017695;
    /**
     * The Widget_Leanback constants declared from here on all lie between 2132017882, held by
     * Widget_Leanback, and 2132017957, held by Widget_LeanbackBase.
     */
    public static final int Widget_Leanback_BaseCardViewStyle = 2132017883;
    public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2132017914;
    public static final int Widget_Leanback_ImageCardView_ContentStyle = 2132017915;
    public static final int Widget_Leanback_ImageCardView_ImageStyle = 2132017916;
    public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2132017917;
    public static final int Widget_Leanback_ImageCardView_TitleStyle = 2132017918;
    public static final int Widget_Leanback_ImageCardViewStyle = 2132017919;
    public static final int Widget_Leanback_SearchOrbViewStyle = 2132017952;
    /**
     * The twelve playback constants in this run take the consecutive values 2132017930 through
     * 2132017941 in declaration order. Widget_Leanback_PlaybackRow, declared further down,
     * continues with 2132017942.
     */
    public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2132017930;
    public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2132017931;
    public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2132017932;
    public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 2132017933;
    public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 2132017934;
    public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 2132017935;
    public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 2132017936;
    public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2132017937;
    public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 2132017938;
    public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2132017939;
    public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 2132017940;
    public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2132017941;
    public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 2132017888;
    public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 2132017887;
    public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 2132017886;
    /**
     * The Base variant holds 2132017885 and the plain DetailsActionButtonStyle on the next line
     * holds 2132017884, so the two are separate constants with no link between them in this class.
     */
    public static final int Widget_Leanback_DetailsActionButtonStyleBase = 2132017885;
    public static final int Widget_Leanback_DetailsActionButtonStyle = 2132017884;
    public static final int Widget_Leanback_GuidanceContainerStyle = 2132017893;
    public static final int Widget_Leanback_GuidanceIconStyle = 2132017895;
    public static final int Widget_Leanback_GuidanceTitleStyle = 2132017896;
    public static final int Widget_Leanback_GuidanceDescriptionStyle = 2132017894;
    public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 2132017892;
    /**
     * The guided-action constants from here through GuidedActionsSelectorStyle use values between
     * 2132017897 and 2132017908, with the item-level fields holding the lower numbers.
     */
    public static final int Widget_Leanback_GuidedActionsContainerStyle = 2132017904;
    public static final int Widget_Leanback_GuidedActionsListStyle = 2132017905;
    public static final int Widget_Leanback_GuidedButtonActionsListStyle = 2132017907;
    public static final int Widget_Leanback_GuidedSubActionsListStyle = 2132017908;
    public static final int Widget_Leanback_GuidedActionItemContainerStyle = 2132017899;
    public static final int Widget_Leanback_GuidedActionItemContentStyle = 2132017900;
    public static final int Widget_Leanback_GuidedActionItemIconStyle = 2132017902;
    public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 2132017897;
    public static final int Widget_Leanback_GuidedActionItemChevronStyle = 2132017898;
    public static final int Widget_Leanback_GuidedActionItemTitleStyle = 2132017903;
    public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 2132017901;
    public static final int Widget_Leanback_GuidedActionsSelectorStyle = 2132017906;
    /**
     * ErrorMessageStyle (2132017889) sits numerically just after the details description
     * constants, though it is declared after the guided-action block.
     */
    public static final int Widget_Leanback_ErrorMessageStyle = 2132017889;
    public static final int Widget_Leanback_OnboardingTitleStyle = 2132017928;
    public static final int Widget_Leanback_OnboardingDescriptionStyle = 2132017920;
    public static final int Widget_Leanback_OnboardingHeaderStyle = 2132017921;
    public static final int Widget_Leanback_OnboardingMainIconStyle = 2132017923;
    public static final int Widget_Leanback_OnboardingLogoStyle = 2132017922;
    public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 2132017925;
    public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 2132017924;
    /**
     * OnboardingStartButtonStyleBase is 2132017927 and OnboardingStartButtonStyle is 2132017926;
     * as with the other Base pairs, each is an independent literal.
     */
    public static final int Widget_Leanback_OnboardingStartButtonStyleBase = 2132017927;
    public static final int Widget_Leanback_OnboardingStartButtonStyle = 2132017926;
    public static final int Widget_Leanback_Row_HoverCardTitle = 2132017949;
    public static final int Widget_Leanback_Row_HoverCardDescription = 2132017948;
    public static final int Widget_Leanback_Rows = 2132017950;
    public static final int Widget_Leanback_Headers = 2132017911;
    public static final int Widget_Leanback_Row = 2132017943;
    public static final int Widget_Leanback_Row_HeaderDock = 2132017946;
    public static final int Widget_Leanback_PlaybackRow = 2132017942;
    public static final int Widget_Leanback_Header = 2132017909;
    public static final int Widget_Leanback_Row_Header = 2132017944;
    public static final int Widget_Leanback_Row_Header_Description = 2132017945;
    public static final int Widget_Leanback_Rows_VerticalGridView = 2132017951;
    public static final int Widget_Leanback_Row_HorizontalGridView = 2132017947;
    public static final int Widget_Leanback_Headers_VerticalGridView = 2132017912;
    public static final int Widget_Leanback_GridItems_VerticalGridView = 2132017891;
    public static final int Widget_Leanback_Header_Section = 2132017910;
    public static final int Widget_Leanback_GridItems = 2132017890;
    public static final int Widget_Leanback_ImageCardView = 2132017913;
    /**
     * Widget_Leanback holds the lowest number among the Widget_Leanback constants, 2132017882,
     * even though many longer names are declared before it.
     */
    public static final int Widget_Leanback = 2132017882;
    public static final int Widget_Leanback_Title = 2132017953;
    public static final int Widget_Leanback_Title_Icon = 2132017954;
    public static final int Widget_Leanback_Title_Text = 2132017955;
    public static final int Widget_Leanback_TitleView = 2132017956;
    public static final int Widget_LeanbackBase = 2132017957;
    /**
     * The twenty-four TextAppearance_Leanback constants through TextAppearance_LeanbackBase fill
     * 2132017614 through 2132017637 with each value used once, so this range does not overlap the
     * notification text range ending at 2132017602.
     */
    public static final int TextAppearance_Leanback_Row_Header = 2132017631;
    public static final int TextAppearance_Leanback_Row_Header_Description = 2132017632;
    public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2132017634;
    public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2132017633;
    public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2132017618;
    public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2132017617;
    public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2132017616;
    public static final int TextAppearance_Leanback_DetailsActionButton = 2132017615;
    public static final int TextAppearance_Leanback_ErrorMessage = 2132017619;
    public static final int TextAppearance_Leanback_Header_Section = 2132017621;
    public static final int TextAppearance_Leanback_Header = 2132017620;
    public static final int TextAppearance_Leanback_ImageCardView_Title = 2132017624;
    public static final int TextAppearance_Leanback_ImageCardView_Content = 2132017623;
    public static final int TextAppearance_Leanback_ImageCardView = 2132017622;
    public static final int TextAppearance_Leanback_PlaybackControlsTime = 2132017626;
    public static final int TextAppearance_Leanback_PlaybackControlLabel = 2132017625;
    public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 2132017629;
    public static final int TextAppearance_Leanback_PlaybackMediaItemName = 2132017628;
    public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 2132017627;
    public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2132017630;
    public static final int TextAppearance_Leanback_SearchTextEdit = 2132017635;
    public static final int TextAppearance_Leanback_Title = 2132017636;
    /**
     * TextAppearance_Leanback holds 2132017614, the lowest value of its block, and
     * TextAppearance_LeanbackBase on the next line holds 2132017637, the highest.
     */
    public static final int TextAppearance_Leanback = 2132017614;
    public static final int TextAppearance_LeanbackBase = 2132017637;

    /**
     * The empty private constructor exists only to block instantiation from other classes; there
     * is no instance state for it to set up.
     */
    private R$style() {
    }
}
