/*
 * Immutable value holding an ads SDK name and an observation-recording flag, with value-based
 * equality and a Builder. The public no-argument constructor yields an empty name with the flag
 * off. The Builder instead defaults the flag to true and refuses an empty name.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class GetTopicsRequest {
   final String adsSdkName;
   final boolean shouldRecordObservation;

   public GetTopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
      Intrinsics.checkNotNullParameter((Object) adsSdkName, "");
      this.adsSdkName = adsSdkName;
      this.shouldRecordObservation = shouldRecordObservation;
   }

   /**
    * Reached through the public no-argument constructor; it delegates with an empty name and
    * false.
    */
   private GetTopicsRequest(byte marker) {
      this("", false);
   }

   @Override
   public final String toString() {
      return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GetTopicsRequest)) {
         return false;
      } else {
         GetTopicsRequest request = (GetTopicsRequest)other;
         return !Intrinsics.areEqual(this.adsSdkName, request.adsSdkName)?false:this.shouldRecordObservation == request.shouldRecordObservation;
      }
   }

   @Override
   public final int hashCode() {
      // Hash is the name's hash times 31 plus the boolean's hash, which stays consistent with
      // equals comparing both fields.
      return Boolean.hashCode(this.shouldRecordObservation) + this.adsSdkName.hashCode() * 31;
   }

   public GetTopicsRequest() {
      this((byte)0);
   }

   public static final class Builder {
      private String adsSdkName = "";
      private boolean shouldRecordObservation = true;

      public final Builder setAdsSdkName(String adsSdkName) {
         Intrinsics.checkNotNullParameter((Object) adsSdkName, "");
         this.adsSdkName = adsSdkName;
         return this;
      }

      public final Builder setShouldRecordObservation(boolean shouldRecordObservation) {
         this.shouldRecordObservation = shouldRecordObservation;
         return this;
      }

      public final GetTopicsRequest build() {
         // An empty name, which is also the default, fails the build, so setAdsSdkName must first
         // be given a non-empty value.
         if(this.adsSdkName.length() <= 0) {
            throw new IllegalStateException("adsSdkName must be set".toString());
         } else {
            return new GetTopicsRequest(this.adsSdkName, this.shouldRecordObservation);
         }
      }
   }
}
