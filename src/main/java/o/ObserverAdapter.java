package o;

public abstract class ObserverAdapter<I, O> extends BaseObserver<I> {
    final ProgressListener<O> delegate;

    public ObserverAdapter(ProgressListener<O> delegate) {
        // The delegate is checked once here, so the forwarding methods below never test it again.
        NullChecks.checkNotNullParameter(delegate, "");
        this.delegate = delegate;
    }

    @Override // o.BaseObserver
    protected void onError(Throwable th) {
        NullChecks.checkNotNullParameter(th, "");
        this.delegate.onError(th);
    }

    @Override // o.BaseObserver
    protected void onComplete() {
        this.delegate.onComplete();
    }

    @Override // o.BaseObserver
    protected void onProgress(float f) {
        this.delegate.onProgress(f);
    }
}
