package rx;

/** Shim for rxlifecycle 0.6.1 on RxJava 1.3.8: the RxJava 1.1 interface rx.Completable.CompletableTransformer. */
public interface Completable$CompletableTransformer extends rx.functions.Func1<Completable, Completable> {
}
