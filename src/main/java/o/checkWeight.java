/*
 * An abstract LayoutShadowNode whose subclasses must supply a hasResponseContentType through
 * buildInlineImageSpan.
 */
package o;

import com.facebook.react.uimanager.LayoutShadowNode;

public abstract class checkWeight extends LayoutShadowNode {
    public abstract hasResponseContentType buildInlineImageSpan();
}
