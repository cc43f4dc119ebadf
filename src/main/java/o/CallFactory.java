package o;

/**
 * The caller picks the type parameters, so one factory serves any request and response types.
 */
public interface CallFactory {

  /**
   * Returns a {@link CallDescriptor}.
   */
  <ReqT, RespT> CallDescriptor<ReqT, RespT> newCall();
}
