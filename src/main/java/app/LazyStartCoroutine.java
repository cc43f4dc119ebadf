/*
 * Builds a coroutine whose block does not run on construction. The constructor only creates an
 * unintercepted continuation, and onStart later intercepts it and hands it to Dispatcher.resume
 * with a Unit result.
 */
package app;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

final class LazyStartCoroutine
  extends CoroutineBase
{
  private final Continuation<Unit> unintercepted;
  
  public LazyStartCoroutine(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block)
  {
    super(context, false);
    // This coroutine is both receiver and completion, so the block's outcome resumes it.
    unintercepted = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
  }
  
  // Runs the block on start; a failure completes this coroutine with it and is rethrown.
  @Override
  protected final void onStart()
  {
    Continuation<Unit> continuation = unintercepted;
    try
    {
      Dispatcher.resume(IntrinsicsKt.intercepted(continuation), Result.setIconSize(Unit.INSTANCE));
      return;
    }
    catch (Throwable throwable)
    {
      Result.Companion companion = Result.Companion;
      resumeWith(Result.setIconSize(new Result.Failure(throwable)));
      throw throwable;
    }
  }
}
