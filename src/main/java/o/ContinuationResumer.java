/*
 * Resumes a waiting continuation when a job completes, taking the result from the job's state
 * rather than from the completion cause. It reads the job's atomic state and performs any pending
 * operation found there, then reads again. Once a non-pending state appears, it resumes with a
 * failure result for a FailureState or with the unboxed value otherwise.
 */
package o;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;
import kotlin.Unit;

final class ContinuationResumer<T> extends JobCompletionNode {
   private final ContinuationRef<T> continuation;

   public ContinuationResumer(ContinuationRef<? super T> continuation) {
      this.continuation = (ContinuationRef<T>)continuation;
   }

   @Override
   public Object invoke(Object cause) {
      // The cause is forwarded, but resumeWithException ignores it and reads the job state
      // instead.
      this.resumeWithException((Throwable)cause);
      return Unit.INSTANCE;
   }

   @Override
   public void resumeWithException(Throwable cause) {
      ContinuationState job = this.job;
      if (job == null) {
         NullChecks.throwUninitialized("");
         job = null;
      }

      AtomicReferenceFieldUpdater updater = ContinuationState.stateUpdater;
      // Repeats after each pending operation is performed and exits only after reading a
      // non-pending state.
      while(true) {
         Object state = updater.get(job);
         if (!(state instanceof PendingOperation)) {
            if (state instanceof FailureState) {
               ContinuationRef target = this.continuation;
               Result.Companion companion = Result.Companion;
               Throwable failure = ((FailureState)state).cause;
               // A FailureState must carry a non-null cause before it is wrapped as a failed
               // Result.
               NullChecks.checkNotNull(failure, "");
               target.resumeWith(Result.setIconSize(new Result.Failure(failure)));
               return;
            }

            ContinuationRef target = this.continuation;
            Result.Companion companion = Result.Companion;
            target.resumeWith(Result.setIconSize(CompletionStates.unbox(state)));
            return;
         }

         ((PendingOperation)state).perform(job);
      }
   }
}
