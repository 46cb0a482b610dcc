// Fragmentation stand-in (me.yokeyword.fragmentation, fragmentationx 1.0.x API, not served): a small replacement written from the app's callers; what the host activity asks of its fragments.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    /** Returns true when the fragment has handled the back press itself. */
    boolean onBackPressedSupport();

    /** Returns true while the fragment is shown to the user. */
    boolean isSupportVisible();
}
