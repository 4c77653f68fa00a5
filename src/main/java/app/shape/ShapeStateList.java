/*
 * Maps view state sets to corner sizes: inflate() reads them from the item children of an XML
 * element, and matchState() looks them up. Entries sit in two parallel arrays in insertion order,
 * and a lookup returns the value of the first entry whose state spec matches, so item order in the
 * XML decides priority. A separate default value answers when no entry matches.
 */
package app.shape;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.res.Attr;
import app.res.Styleable;

public final class ShapeStateList {

    /**
     * Returned by matchState when nothing matches; it is the first added value unless a later
     * entry with an empty state set replaces it, and null before any add.
     */
    public CornerSize defaultValue;
    /**
     * Count of used slots in stateSpecs and values; matchState reads no slot at or past this
     * index.
     */
    public int size;
    public int[][] stateSpecs;
    public CornerSize[] values;

    public ShapeStateList() {
        this.stateSpecs = new int[10][];
        this.values = new CornerSize[10];
    }

    /**
     * Appends an entry, growing both arrays by ten slots when they are full: the eleventh add
     * copies the ten entries into new arrays of length twenty.
     */
    public final void addState(int[] stateSet, CornerSize value) {
        if( size == 0 || stateSet.length == 0) {
            defaultValue = value;
        }


        final int size = this.size;
        if (size >= this.stateSpecs.length) {

            final int[][] nStateSpec = new int[size + 10][];
            System.arraycopy(this.stateSpecs, 0, nStateSpec, 0, size);
            this.stateSpecs = nStateSpec;

            final CornerSize[] cValues = this.values;
            final CornerSize[] nValues = new CornerSize[size + 10];
            System.arraycopy(cValues, 0, nValues, 0, size);
            this.values = nValues;
        }

        this.stateSpecs[size] = stateSet;
        this.values[size] = value;
        this.size = size + 1;
    }


    public final CornerSize matchState(int[] stateSet) {
        int idx = -1;
        final int[][] stateSpecsValue = this.stateSpecs;
        int N = this.size;
        // The first matching entry wins, so earlier entries take priority over later ones.
        for (int i = 0; i < N; i++) {
            if (StateSet.stateSetMatches(stateSpecsValue[i], stateSet)) {
                idx = i;
                break;
            }
        }
        // No exact match: fall back to the first entry that matches the wildcard state.
        if (idx < 0) {
            int[] WILD_CARD = StateSet.WILD_CARD;
            N = this.size;
            for (int j = 0; j < N; j++) {
                if (StateSet.stateSetMatches(stateSpecsValue[j], WILD_CARD)) {
                    idx = j;
                    break;
                }
            }
        }
        // With no match, or no entries at all, the default value is returned.
        if (idx < 0) {
            return defaultValue;
        }
        return values[idx];
    }


    /**
     * Reads each item child of the element the parser currently sits on and adds one entry per
     * item; it returns at that element's end tag or at the end of the document.
     */
    public final void inflate(Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        CornerSize value;
        int stateResId;
        int[] states;
        TypedArray a;
        final int depth = parser.getDepth() + 1;
        while (true) {
            final int type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT) {
                return;
            }
            final int depthCurrent = parser.getDepth();
            // An end tag shallower than the child depth closes the parent element, which ends this
            // list.
            if (depthCurrent < depth && type == XmlPullParser.END_TAG) {
                return;
            }
            if (type == XmlPullParser.START_TAG && depthCurrent <= depth && parser.getName().equals("item")) {
                final Resources resources = context.getResources();
                if (theme == null)
                    a = resources.obtainAttributes(attrs, Styleable.ShapeAppearance);
                else
                    a = theme.obtainStyledAttributes(attrs, Styleable.ShapeAppearance, 0, 0);
                // An item without a corner size gets an absolute size of zero.
                value = ShapeAppearanceModel.getCornerSize(a, Styleable.ShapeAppearance_cornerSize, new AbsoluteCornerSize(0));
                a.recycle();

                final int numStateAttrs = attrs.getAttributeCount();

                states = new int[numStateAttrs];
                int i = 0;
                for (int stateAttrIdx = 0; stateAttrIdx < numStateAttrs; ++stateAttrIdx) {
                    stateResId = attrs.getAttributeNameResource(stateAttrIdx);

                    // The corner size attribute carries the value, not a state, so it stays out of
                    // the spec.
                    if (stateResId == Attr.cornerSize) {
                        continue;
                    }
                    // A negative id stands for a state that has to be off.
                    states[i++] = attrs.getAttributeBooleanValue(stateAttrIdx, false) ? stateResId : -stateResId;
                }
                // Cuts the array to the states actually written: an item with cornerSize,
                // state_pressed true and state_enabled false gives {pressed, -enabled}, of length
                // two.
                states = StateSet.trimStateSet(states, i);
                addState(states, value);
            }
        }
    }
}
