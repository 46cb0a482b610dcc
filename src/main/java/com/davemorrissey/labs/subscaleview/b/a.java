package com.davemorrissey.labs.subscaleview.b;

/**
 * Provides a new instance of a class each time make is called.
 *
 * @param <T> type of the element that needs a new custom instance
 */
public class a<T> implements b_2<T> {

    private Class<? extends T> a;

    public a(Class<? extends T> clazz) {
        this.a = clazz;
    }

    @Override
    public T make() throws IllegalAccessException, InstantiationException {
        // Needs an accessible no-argument constructor. Each call builds a fresh instance; none is
        // cached.
        return this.a.newInstance();
    }
}
