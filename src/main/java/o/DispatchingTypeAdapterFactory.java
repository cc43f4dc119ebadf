/*
 * Supplies Gson with a dedicated adapter for each of a fixed set of model classes, matched by the
 * exact raw class of the requested type. Each created adapter receives the calling Gson instance
 * plus the same two static helper objects, so every adapter built here shares them. Checks run
 * from top to bottom and the first match returns. A type that matches none gets null, which lets
 * Gson try its other factories. The raw class is read afresh before each comparison under its own
 * guard, so a failed read only skips that comparison.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class DispatchingTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Created once when the class loads and handed to every adapter this factory returns, from any
     * factory instance, as is the label table below.
     */
    private static final DisplayResult displayResult = new DisplayResult();
    private static final LabelTable labelTable = new LabelTable();

    /**
     * Gson calls this for each type it needs an adapter for; the casts to TypeAdapter<T> are
     * unchecked and rely on each adapter being paired with the class it is tested against.
     */
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Each lookup is guarded on its own; a failed lookup just moves on to the next candidate
        Class<?> rawType;
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            // A class literal is never null, so a null raw type fails the next comparison and
            // control falls through to the next check.
            rawType = null;
        }
        // The test is identity on the raw class: a subclass of ConfigData does not match, and a
        // token for List<ConfigData> has raw type List, so neither gets this adapter.
        if (rawType == ConfigData.class) {
            return (TypeAdapter<T>) new ConfigAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == ActionButtonModel.class) {
            return (TypeAdapter<T>) new FloatingActionButtonImplTypeAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == Profile.class) {
            return (TypeAdapter<T>) new ConfigTypeAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == DelegateModel.class) {
            return (TypeAdapter<T>) new DelegateModelTypeAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == Item.class) {
            return (TypeAdapter<T>) new SettingsTypeAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == HeaderText.class) {
            return (TypeAdapter<T>) new HeaderTextAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == Range.class) {
            return (TypeAdapter<T>) new RangeTypeAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == Track2.class) {
            return (TypeAdapter<T>) new Track2TypeAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == RgbValues.class) {
            return (TypeAdapter<T>) new RgbValuesAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == PromptModel.class) {
            return (TypeAdapter<T>) new PromptModelTypeAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == RowData.class) {
            return (TypeAdapter<T>) new RowDataTypeAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // Every class in this chain appears once and equality is exact, so the order of checks
        // changes only how many comparisons run, not which adapter is chosen.
        if (rawType == ComponentSpec.class) {
            return (TypeAdapter<T>) new ConfigTypeAdapter2(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == ChannelGroup.class) {
            return (TypeAdapter<T>) new ItemsTypeAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == ValueHolder.class) {
            return (TypeAdapter<T>) new ItemGroupAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == Segment.class) {
            return (TypeAdapter<T>) new SegmentTypeAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == ThumbModel.class) {
            return (TypeAdapter<T>) new ThumbModelTypeAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == Point2f.class) {
            return (TypeAdapter<T>) new PairTypeAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType == ShaderConfig.class) {
            return (TypeAdapter<T>) new ShaderConfigTypeAdapter(gson, displayResult, labelTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            // Unlike the earlier guards this one returns at once; the outcome is the same, since a
            // null raw type could not match the last class and the method would end with null
            // anyway.
            return null;
        }
        if (rawType == DocumentModel.class) {
            return (TypeAdapter<T>) new DocumentModelTypeAdapter(gson, displayResult, labelTable);
        }
        // Null tells Gson this factory does not handle the type, so Gson moves on to the next
        // registered factory.
        return null;
    }
}
