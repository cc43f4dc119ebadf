/*
 * Dialog button handler that sends the user from an account prompt to the membership shop with
 * loadbecomemember set.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenrenor.singsharp.core.SingSharpApplication;

final class JoinMembershipListener implements DialogInterface.OnClickListener {
   private AccountActivity activity;

   JoinMembershipListener(AccountActivity accountActivity) {
      this.activity = accountActivity;
   }

   /**
    * Sets adConfig from the activity's self reference, as shopClick does, logs the join event,
    * then starts the shop from that activity.
    */
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ((SingSharpApplication)this.activity.getApplication()).adConfig = this.activity.activity;
      ((SingSharpApplication)this.activity.getApplication()).logEvent("Membership Event", "Join Membership in restore membership failure", "Join Now");
      Intent joinMembershipIntent = new Intent(this.activity, MembershipShopActivity.class);
      joinMembershipIntent.putExtra("loadbecomemember", "1");
      this.activity.startActivity(joinMembershipIntent);
   }
}
