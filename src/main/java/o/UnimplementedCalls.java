/*
 * Answers an RPC-style call by sending an "unimplemented" error status to its observer. Also
 * supplies an observer that ignores every callback and two handler wrappers that pair a request
 * handler with a unary flag.
 */
package o;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.base.Objects;

/**
 * Placeholders to use for unimplemented methods.
 */
public final class UnimplementedCalls {

  /**
   * Placeholder for an unimplemented call: reports an "unimplemented" status to the observer.
   */
  public static void unimplementedUnaryCall(
      final extractBits<?, ?> methodDescriptor,
      final applyRightWidth<?> responseObserver) {
    // Null arguments fail fast with a NullPointerException naming the argument.
    checkNotNull(methodDescriptor, "methodDescriptor");
    checkNotNull(responseObserver, "responseObserver");

    zzbuf status = zzbuf.OptionalProviderExternalSyntheticLambda1;
    String description = String.format("Method %s is unimplemented",
        methodDescriptor.jitterDelayMs);
    // A new status is built only when the text differs, keeping the shared status's other two
    // fields. For a descriptor whose jitterDelayMs is "svc/Get", the text becomes "Method svc/Get
    // is unimplemented".
    if (!Objects.equal(status.access43200, description)) {
      status = new zzbuf(status.hasRegistrySuffix, description, status.lookAheadTest);
    }
    // The status is wrapped into a Throwable and delivered through the observer's Throwable
    // callback.
    responseObserver.performOnCurrentTab(new findImageAssetForFileName(status));
  }

  /**
   * Discards all three callbacks, so values and signals passed to it have no effect.
   */
  public static final class NoopObserver<V> implements applyRightWidth<V> {
    @Override
    public final void performOnCurrentTab(Throwable t) {
    }

    @Override
    public final void setIconSize() {
    }

    @Override
    public final void setIconSize(V value) {
    }
  }
  
  public static final class UnaryMethodHandler<ReqT, RespT> implements
      fromMap<ReqT, RespT> {

	private final UnaryRequestHandler<ReqT, RespT> handler;
	private final boolean unary;

	public UnaryMethodHandler(UnaryRequestHandler<ReqT, RespT> method) {
	  this.handler = method;
	  // This wrapper always marks its handler as unary.
	  this.unary = true;
	}
  }

  public interface UnaryRequestHandler<ReqT, RespT> {
  }
  
  public interface StreamingRequestHandler<ReqT, RespT> {
  }
  
  public static final class StreamingMethodHandler<ReqT, RespT> implements
      fromMap<ReqT, RespT> {

	private final StreamingRequestHandler<ReqT, RespT> handler;
	private final boolean unary;

	/**
	 * Unlike the unary wrapper, the caller decides the flag here.
	 */
	public StreamingMethodHandler(StreamingRequestHandler<ReqT, RespT> method, boolean unary) {
	  this.handler = method;
	  this.unary = unary;
	}
  }
}
