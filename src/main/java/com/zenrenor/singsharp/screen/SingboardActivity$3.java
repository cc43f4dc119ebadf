/*
 * AdListener subclass that overrides nothing, so every callback keeps the default behaviour.
 */
package com.zenrenor.singsharp.screen;

import com.google.android.gms.ads.AdListener;

final class SingboardActivity$3 extends AdListener {
}
