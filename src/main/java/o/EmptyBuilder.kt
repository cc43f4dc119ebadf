/*
 * Offers element to sink with sink.performOnCurrentTab and returns Unit at once unless the
 * attempt's jitterDelayMs is a setTypeUrlBytes.createTranslationAppearAnimator; then
 * sink.jitterDelayMs runs inside getChildInDrawingOrderAtIndex.setIconSize, with any exception
 * caught and wrapped instead of thrown.
 */
@file:JvmName("EmptyBuilder")

package o

import kotlin.coroutines.EmptyCoroutineContext

fun <E> performOnCurrentTab(sink: ElementSink<E>, element: E): setTypeUrlBytes<Unit> {
    val attempt = sink.performOnCurrentTab(element)
    // An attempt that did not fail needs no blocking send.
    if (attempt.jitterDelayMs !is setTypeUrlBytes.createTranslationAppearAnimator) {
        return setTypeUrlBytes(Unit)
    }
    return getChildInDrawingOrderAtIndex.setIconSize(EmptyCoroutineContext) {
        val sent = runCatching { sink.jitterDelayMs(element) }
        if (sent.isSuccess) {
            setTypeUrlBytes<Unit>(Unit)
        } else {
            setTypeUrlBytes<Unit>(setTypeUrlBytes.jitterDelayMs(sent.exceptionOrNull()))
        }
    }
}
