@file:JvmName("CxxModuleWrapper")

package o

import android.view.View
import android.view.ViewGroup

/** Yields the view itself, followed by the sequence built over it when it is a group. */
fun setIconSize(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(`accesssetAnimationStatep$createTranslationAppearAnimator`(view))
    }
}
