/*
 * Ties the singboard activity to an explanation-sheet listener; the class declares no callback
 * bodies of its own.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import o.ExplainBottomSheet;

final class SingboardActivity$9 implements ExplainBottomSheet.ExplainSheetListener {
   private final SingboardActivity activity;

   SingboardActivity$9(SingboardActivity activity) {
      this.activity = activity;
   }
}
