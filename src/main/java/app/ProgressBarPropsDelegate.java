/*
 * Applies React Native progress bar props to a view. setProperty maps each known prop name to a
 * typed setter on the view manager, converts the raw value and supplies a default when the value
 * is null. Any other name goes to the base delegate.
 */
package app;

import android.view.View;

import com.facebook.react.bridge.ColorPropConverter;

public final class ProgressBarPropsDelegate<T extends View, U extends ViewPropsManager<T> & ProgressBarPropsSetter<T>> extends BaseViewPropsDelegate<T, U> {
    public ProgressBarPropsDelegate(U manager) {
        super(manager);
    }

    @Override // app.BaseViewPropsDelegate
    public final void setProperty(T view, String name, Object value) {
        U manager = this.viewManager;
        name.hashCode();
        // 65535 marks an unmatched name and leads to the default branch.
        char propIndex = 65535;
        // The hash switch only narrows the candidates. Each case confirms the name with equals, so
        // a different name with the same hash stays unmatched.
        switch (name.hashCode()) {
            case -1001078227:
                if (name.equals("progress")) {
                    propIndex = 0;
                    break;
                }
                break;
            case -877170387:
                if (name.equals("testID")) {
                    propIndex = 1;
                    break;
                }
                break;
            case -676876213:
                if (name.equals("typeAttr")) {
                    propIndex = 2;
                    break;
                }
                break;
            case 94842723:
                if (name.equals("color")) {
                    propIndex = 3;
                    break;
                }
                break;
            case 633138363:
                if (name.equals("indeterminate")) {
                    propIndex = 4;
                    break;
                }
                break;
            case 1118509918:
                if (name.equals("animating")) {
                    propIndex = 5;
                    break;
                }
                break;
            case 1804741442:
                if (name.equals("styleAttr")) {
                    propIndex = 6;
                    break;
                }
                break;
        }
        switch (propIndex) {
            case 0:
                // A null progress becomes 0.0; non-null values must be Double, or the cast throws.
                manager.setProgress(view, value == null ? 0.0d : ((Double) value).doubleValue());
                return;
            case 1:
                // A null testID is passed as an empty string, while the type and style attributes
                // below pass null through.
                manager.setTestID(view, value == null ? "" : (String) value);
                return;
            case 2:
                manager.setTypeAttr(view, value != null ? (String) value : null);
                return;
            case 3:
                // Color values, including null, go to ColorPropConverter with the view's context
                // instead of being cast here.
                manager.setColor(view, ColorPropConverter.getColor(value, view.getContext()));
                return;
            case 4:
                manager.setIndeterminate(view, value == null ? false : ((Boolean) value).booleanValue());
                return;
            case 5:
                // A null indeterminate value defaults to false, but a null animating value
                // defaults to true.
                manager.setAnimating(view, value == null ? true : ((Boolean) value).booleanValue());
                return;
            case 6:
                manager.setStyleAttr(view, value != null ? (String) value : null);
                return;
            default:
                // Unrecognised names go to the base delegate's setProperty.
                super.setProperty(view, name, value);
                return;
        }
    }
}
