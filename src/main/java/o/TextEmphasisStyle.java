/*
 * Parses a text-emphasis description into three ints: style, fill and position. The input is
 * trimmed, lowercased and split on whitespace into a set of tokens. Each group of keywords is
 * found by intersecting that set with a fixed keyword set, and a default is used when none is
 * present. Tokens outside all four sets are ignored.
 */
package o;

import android.text.TextUtils;

import com.google.common.base.Ascii;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.regex.Pattern;

final class TextEmphasisStyle {
    private static final ImmutableSet<String> AUTO_OR_NONE = ImmutableSet.of("auto", "none");
    private static final ImmutableSet<String> FILL_STYLES = ImmutableSet.of("filled", "open");
    private static final ImmutableSet<String> POSITIONS = ImmutableSet.of("after", "before", "outside");
    private static final ImmutableSet<String> SHAPES = ImmutableSet.of("dot", "sesame", "circle");
    private static final Pattern WHITESPACE = Pattern.compile("\\s+");
    /**
     * Fill is 0 when there is no shape, 1 for filled and 2 for open.
     */
    public final int fill;
    /**
     * Position is 2 for after, 1 for before and -2 for outside.
     */
    public final int position;
    /**
     * Style is -1 for auto or when no style keyword is given, 0 for none, and 1, 2 or 3 for
     * circle, dot or sesame.
     */
    public final int style;

    private TextEmphasisStyle(int style, int fill, int position) {
        this.style = style;
        this.fill = fill;
        this.position = position;
    }

    // Parses whitespace-separated tokens: a position plus either auto/none or a fill and a shape.
    public static TextEmphasisStyle parse(String str) {
        // Null or blank input gives null rather than a style.
        if (str == null) {
            return null;
        }
        String normalized = Ascii.toLowerCase(str.trim());
        if (normalized.isEmpty()) {
            return null;
        }
        // Copying into a set drops repeated tokens, so "dot dot" counts once.
        ImmutableSet<String> tokens = ImmutableSet.copyOf(TextUtils.split(normalized, WHITESPACE));
        int position = 1;
        // The intersection iterates in POSITIONS order, so "before after" picks after. Without a
        // position keyword, outside applies.
        String positionName = Iterables.getFirst(Sets.intersection(POSITIONS, tokens), "outside");
        // The value 65535 marks "no branch selected". Here the name always comes from POSITIONS,
        // so one of the three branches always matches.
        char positionIndex = 65535;
        int hashCode = positionName.hashCode();
        char shape = 1;
        if (hashCode != -1392885889) {
            if (hashCode != -1106037339) {
                if (hashCode == 92734940 && positionName.equals("after")) {
                    positionIndex = 0;
                }
            } else if (positionName.equals("outside")) {
                positionIndex = 1;
            }
        } else if (positionName.equals("before")) {
            positionIndex = 2;
        }
        // Before keeps the starting value of 1.
        if (positionIndex == 0) {
            position = 2;
        } else if (positionIndex == 1) {
            position = -2;
        }
        Set<String> autoOrNone = Sets.intersection(AUTO_OR_NONE, tokens);
        // If both auto and none are given, auto is picked because AUTO_OR_NONE lists it first.
        // auto maps to -1 and none to 0, and fill is 0 either way.
        if (!autoOrNone.isEmpty()) {
            String styleName = autoOrNone.iterator().next();
            char styleIndex = 65535;
            int hashCode2 = styleName.hashCode();
            if (hashCode2 != 3005871) {
                if (hashCode2 == 3387192 && styleName.equals("none")) {
                    styleIndex = 0;
                }
            } else if (styleName.equals("auto")) {
                styleIndex = 1;
            }
            return new TextEmphasisStyle(styleIndex != 0 ? -1 : 0, 0, position);
        }
        Set<String> fills = Sets.intersection(FILL_STYLES, tokens);
        Set<String> shapes = Sets.intersection(SHAPES, tokens);
        // Input with only unknown words, such as "foo", ends here as style -1, fill 0, with the
        // default position -2.
        if (fills.isEmpty() && shapes.isEmpty()) {
            return new TextEmphasisStyle(-1, 0, position);
        }
        // A shape given without a fill defaults to filled, and a fill given without a shape
        // defaults to circle.
        String fillName = Iterables.getFirst(fills, "filled");
        char fillIndex = 65535;
        int hashCode3 = fillName.hashCode();
        if (hashCode3 != -1274499742) {
            if (hashCode3 == 3417674 && fillName.equals("open")) {
                fillIndex = 1;
            }
        } else if (fillName.equals("filled")) {
            fillIndex = 0;
        }
        String shapeName = Iterables.getFirst(shapes, "circle");
        char shapeIndex = 65535;
        int hashCode4 = shapeName.hashCode();
        if (hashCode4 != -1360216880) {
            if (hashCode4 != -905816648) {
                if (hashCode4 == 99657 && shapeName.equals("dot")) {
                    shapeIndex = 0;
                }
            } else if (shapeName.equals("sesame")) {
                shapeIndex = 1;
            }
        } else if (shapeName.equals("circle")) {
            shapeIndex = 2;
        }
        // Circle keeps the starting value of 1. If several shapes are given, dot beats sesame and
        // sesame beats circle, following SHAPES order.
        if (shapeIndex == 0) {
            shape = 2;
        } else if (shapeIndex == 1) {
            shape = 3;
        }
        // For example, "open sesame" gives style 3, fill 2 and position -2, and "filled after"
        // gives style 1, fill 1 and position 2.
        return new TextEmphasisStyle(shape, fillIndex != 0 ? 2 : 1, position);
    }
}
