package androidx.databinding;

/**
 * Written by hand: the data binding compiler normally generates this (empty, as no
 * BindingAdapter in the app takes a component). ViewDataBinding's constructors use it.
 */
public interface DataBindingComponent {
}
