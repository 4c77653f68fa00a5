/*
 * Builds a state-dependent shape description from an XML selector. fromAttributes() finds the
 * resource, parseStates() turns each item into a ShapeAppearanceModel and its state spec, and a
 * Builder collects these in parallel arrays before StateListShape copies them into final fields.
 * The Builder follows the same rules as ShapeStateList: it grows its arrays ten slots at a time
 * and keeps a default shape. resolve() yields one model from the default shape and the optional
 * per-corner lists, and isStateful() reports whether any list holds more than one entry.
 */
package app.shape;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.res.Attr;
import app.res.Styleable;

/**
 * Holds a {@link ShapeAppearanceModel} per view state, read from an XML selector resource
 * with fromAttributes(), plus optional per-corner state lists.
 */
public final class StateListShape {

    /**
     * Collects shape entries and corner lists, which the StateListShape constructor then takes
     * over field by field.
     */
    public static final class Builder {

        public ShapeAppearanceModel defaultShape;
        public int size;
        public int[][] stateSpecs;
        public ShapeAppearanceModel[] shapes;
        /**
         * Optional per-corner state lists; resolve() reads only the default value of each list.
         */
        public ShapeStateList topLeftCornerStates;
        public ShapeStateList topRightCornerStates;
        public ShapeStateList bottomRightCornerStates;
        public ShapeStateList bottomLeftCornerStates;

        /**
         * Leaves the arrays null, so reset() must run before addState() or its length check fails.
         */
        public Builder() {
        }

        /**
         * Starts with one wildcard entry, which also becomes the default shape because the builder
         * is empty when it is added.
         */
        public Builder(final ShapeAppearanceModel shapeAppearanceModel) {
            reset();
            addState(StateSet.WILD_CARD, shapeAppearanceModel);
        }

        /**
         * Same growth and default rules as ShapeStateList.addState: the first entry, or any entry
         * with an empty state set, becomes the default shape.
         */
        public final void addState(int[] stateSet, ShapeAppearanceModel shapeAppearanceModel) {
            if(size == 0 || stateSet.length == 0) {
                defaultShape = shapeAppearanceModel;
            }

            final int size = this.size;
            if (size >= this.stateSpecs.length) {

                final int[][] nStateSpec = new int[size + 10][];
                System.arraycopy(this.stateSpecs, 0, nStateSpec, 0, size);
                this.stateSpecs = nStateSpec;

                final ShapeAppearanceModel[] cValues = this.shapes;
                final ShapeAppearanceModel[] nValues = new ShapeAppearanceModel[size + 10];
                System.arraycopy(cValues, 0, nValues, 0, size);
                this.shapes = nValues;
            }

            this.stateSpecs[size] = stateSet;
            this.shapes[size] = shapeAppearanceModel;
            this.size = size + 1;
        }

        /**
         * Also replaces the default shape with a fresh ShapeAppearanceModel, so any earlier
         * entries and their default are dropped.
         */
        public final void reset() {
            defaultShape = new ShapeAppearanceModel();
            size = 0;
            stateSpecs = new int[10][];
            shapes = new ShapeAppearanceModel[10];
        }

    }


    public final ShapeAppearanceModel defaultShape;
    public final int size;
    public final int[][] stateSpecs;
    public final ShapeAppearanceModel[] shapes;
    public final ShapeStateList topLeftCornerStates;
    public final ShapeStateList topRightCornerStates;
    public final ShapeStateList bottomRightCornerStates;
    public final ShapeStateList bottomLeftCornerStates;


    /**
     * Takes the builder's arrays by reference without copying; later builder writes into those
     * arrays show up here, while size keeps its value.
     */
    public StateListShape(Builder builder ) {
        size = builder.size;
        defaultShape = builder.defaultShape;
        stateSpecs = builder.stateSpecs;
        shapes = builder.shapes;
        topLeftCornerStates = builder.topLeftCornerStates;
        topRightCornerStates = builder.topRightCornerStates;
        bottomRightCornerStates = builder.bottomRightCornerStates;
        bottomLeftCornerStates = builder.bottomLeftCornerStates;
    }

    /**
     * Walks the item children of the current element as ShapeStateList.inflate does, but builds a
     * full ShapeAppearanceModel per item from its shape appearance and overlay style ids (each 0
     * when absent), with zero absolute corners as the fallback size.
     */
    public static void parseStates(final Builder builder, Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        ShapeAppearanceModel shapeAppearanceModel;
        int shapeAppearance, shapeAppearanceOverlay, stateResId;
        int[] states;
        TypedArray a;
        final int depth = parser.getDepth() + 1;
        while (true) {
            final int type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT) {
                return;
            }
            final int depthCurrent = parser.getDepth();
            if (depthCurrent < depth && type == XmlPullParser.END_TAG) {
                return;
            }
            if (type == XmlPullParser.START_TAG && depthCurrent <= depth && parser.getName().equals("item")) {
                final Resources resources = context.getResources();
                if (theme == null)
                    a = resources.obtainAttributes(attrs, Styleable.MaterialShape);
                else
                    a = theme.obtainStyledAttributes(attrs, Styleable.MaterialShape, 0, 0);
                shapeAppearance = a.getResourceId(Styleable.MaterialShape_shapeAppearance, 0);
                shapeAppearanceOverlay = a.getResourceId(Styleable.MaterialShape_shapeAppearanceOverlay, 0);
                AbsoluteCornerSize absoluteCornerSize = new AbsoluteCornerSize(0);
                shapeAppearanceModel =
                        ShapeAppearanceModel.builder(
                                        context,
                                        shapeAppearance,
                                        shapeAppearanceOverlay,
                                        absoluteCornerSize)
                                .build();
                // The typed array is recycled once the model is built; the state attributes below
                // are read from attrs instead.
                a.recycle();
                final int numStateAttrs = attrs.getAttributeCount();
                states = new int[numStateAttrs];
                int i = 0;
                for (int stateAttrIdx = 0; stateAttrIdx < numStateAttrs; ++stateAttrIdx) {
                    stateResId = attrs.getAttributeNameResource(stateAttrIdx);
                    // Both style references describe the shape, so they are left out of the state
                    // spec.
                    if (stateResId == Attr.shapeAppearance
                            || stateResId == Attr.shapeAppearanceOverlay) {
                        continue;
                    }
                    // A negative id stands for a state that has to be off.
                    states[i++] = attrs.getAttributeBooleanValue(stateAttrIdx, false) ? stateResId : -stateResId;
                }
                states = StateSet.trimStateSet(states, i);
                // Entries keep XML order, so the first matching item takes priority.
                builder.addState(states, shapeAppearanceModel);
            }

        }
    }


    /**
     * Creates a new StateListShape from the xml selector resource referenced by the given
     * attribute.
     *
     * @param context   The context used to read the resource and its theme.
     * @param typedArray Attributes.
     * @param shapeAttr Index of the attribute inside {@code typedArray}.
     *
     * @return A new StateListShape. null if the attribute does not reference an xml resource or
     * no state could be read from it.
     */
    public static StateListShape fromAttributes(
            Context context, TypedArray typedArray, int shapeAttr) {

        // A missing attribute yields id 0, which skips straight to returning null.
        final int stateListResourceId = typedArray.getResourceId(shapeAttr, 0);
        // Only resources of type xml are parsed; any other type, such as a style reference,
        // returns null.
        if (stateListResourceId != 0
                && Objects.equals(context.getResources().getResourceTypeName(stateListResourceId), "xml")) {
            Builder builder = new Builder();
            // The no-argument constructor leaves the arrays null, so reset() has to run before
            // parseStates adds anything.
            builder.reset();

            // try-with-resources closes the parser on both the normal and the exception path.
            try (final XmlResourceParser parser = context.getResources().getXml(stateListResourceId)) {
                final AttributeSet attrs = Xml.asAttributeSet(parser);
                int type;
                while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                    // Skip until the first start tag or the end of the document.
                }
                // A document with no element at all is raised as a parse error and handled by the
                // catch below.
                if (type != XmlPullParser.START_TAG) {
                    throw new XmlPullParserException("No start tag found");
                }
                // Any other root element is ignored, which leaves the builder empty so that null
                // is returned.
                if (parser.getName().equals("selector")) {
                    final Resources.Theme theme = context.getTheme();
                    parseStates(builder, context, parser, attrs, theme);
                }
            } catch (XmlPullParserException | IOException | Resources.NotFoundException ignored) {
                // Any parse or lookup failure discards the entries read so far, so a broken
                // resource returns null rather than a partial list.
                builder.reset();
            }

            if (builder.size != 0) {
                return new StateListShape(builder);
            }
        }
        return null;
    }

    /**
     * Starts from the default shape; if any corner list is present, it copies the shape into a
     * builder and replaces each such corner with that list's default value, without regard to the
     * current view state.
     */
    public final ShapeAppearanceModel resolve() {
        ShapeAppearanceModel shapeAppearanceModel = defaultShape;
        final ShapeStateList bottomLeftCornerTreeMap = bottomLeftCornerStates;
        final ShapeStateList bottomRightCornerTreeMap = bottomRightCornerStates;
        final ShapeStateList topRightCornerTreeMap = topRightCornerStates;
        final ShapeStateList topLeftCornerTreeMap = topLeftCornerStates;
        if (topLeftCornerTreeMap != null || topRightCornerTreeMap != null || bottomRightCornerTreeMap != null || bottomLeftCornerTreeMap != null) {
            ShapeAppearanceModel.Builder shapeAppearanceBuilder = shapeAppearanceModel.toBuilder();
            if (topLeftCornerTreeMap != null)
                shapeAppearanceBuilder.topLeftCorner = topLeftCornerTreeMap.defaultValue;
            if (topRightCornerTreeMap != null)
                shapeAppearanceBuilder.topRightCorner = topRightCornerTreeMap.defaultValue;
            if (bottomRightCornerTreeMap != null)
                shapeAppearanceBuilder.bottomRightCorner = bottomRightCornerTreeMap.defaultValue;
            if (bottomLeftCornerTreeMap != null)
                shapeAppearanceBuilder.bottomLeftCorner = bottomLeftCornerTreeMap.defaultValue;
            shapeAppearanceModel = shapeAppearanceBuilder.build();
        }
        return shapeAppearanceModel;
    }

    /**
     * One main entry and corner lists of at most one entry each give false; two main entries, or
     * two entries in any corner list, give true.
     */
    public final boolean isStateful() {
        return !(size <= 1
                && (topLeftCornerStates == null || topLeftCornerStates.size <= 1)
                && (topRightCornerStates == null || topRightCornerStates.size <= 1)
                && (bottomRightCornerStates == null || bottomRightCornerStates.size <= 1)
                && (bottomLeftCornerStates == null || bottomLeftCornerStates.size <= 1));
    }
}
