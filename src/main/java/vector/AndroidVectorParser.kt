/*
 * Wraps an XML resource parser for reading vector drawable attributes. getNamedFloat returns the
 * TypedArray value only when the current element has the named attribute, otherwise the caller's
 * default. Every read merges the array's changing-configuration flags into one mask, and equality
 * and hashing use the parser plus that mask.
 */
package vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import app.scene.SvgPathInsetsHelper
import xml.AttributeChecker

class AndroidVectorParser(parser: XmlResourceParser) {
    val buffer = SvgPathInsetsHelper()
    val xmlParser: XmlPullParser = parser
    /**
     * Only grows, by OR; nothing here clears it.
     */
    var mChangingConfigurations = 0

    init {
        // Gives the helper a 64-slot float buffer before any attribute is read.
        buffer.value = FloatArray(64)
    }

    fun getNamedFloat(a: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        val hasAttribute = AttributeChecker.hasAttribute(xmlParser, name)
        val v = if (hasAttribute) {
            a.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // Runs even when the default is returned, so the mask reflects every array read.
        addChangingConfigurations(a.changingConfigurations)
        return v
    }

    fun addChangingConfigurations(config: Int) {
        // For example, a mask of 0x1 merged with 0x4 gives 0x5; merging 0x4 again leaves 0x5.
        mChangingConfigurations = mChangingConfigurations or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AndroidVectorParser) return false

        if (xmlParser != other.xmlParser) return false
        return mChangingConfigurations == other.mChangingConfigurations
    }

    override fun hashCode(): Int {
        // Built from the same two fields equals compares, so equal objects hash alike.
        var result = xmlParser.hashCode()
        result = 31 * result + mChangingConfigurations.hashCode()
        return result
    }

    /**
     * Generates a shortened string representation of the object using key properties.
     *
     * @return a string representation of the object using key properties.
     */
    override fun toString(): String =
        "AndroidVectorParser(xmlParser=" + xmlParser + ", " +
                "config=" + mChangingConfigurations + ')'

}
