// A small working replacement of the maker's library result task: an Rx Single that the caller
// subscribes to with e(onSuccess) or f(onSuccess, onError).
package tasks;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class ResultTask<T> {
    private final Single<T> single;

    private ResultTask(Single<T> single) {
        this.single = single;
    }

    /** A task that gives the value at once. */
    public static <T> ResultTask<T> of(T value) {
        return new ResultTask<>(Single.just(value));
    }

    public Disposable e(Consumer<? super T> onSuccess) {
        return single.subscribe(onSuccess);
    }

    public Disposable f(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return single.subscribe(onSuccess, onError);
    }
}
