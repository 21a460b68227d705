/*
 * Rx filter predicate that lets a collection through only when it is non-null and has at least one
 * element. One shared raw-typed instance serves every element type, which works because the test
 * keeps no state.
 */
package net.gardadex.weather.forecast.accu.rx.predicate;

import io.reactivex.functions.Predicate;

import java.util.Collection;

public class NonEmptyPredicate<T> implements Predicate<Collection<T>> {

    private static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate<>();

    public static <T> NonEmptyPredicate<T> getInstance() {
        return INSTANCE;
    }

    public boolean isNotEmpty(Collection<T> item) throws Exception {
        return item != null && !item.isEmpty();
    }

    @Override
    public boolean test(Collection<T> o) throws Exception {
        return isNotEmpty(o);
    }
}
