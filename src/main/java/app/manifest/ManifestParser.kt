/*
 * Parses a binary AndroidManifest.xml into a ManifestInfo and keeps unrelated helpers beside it.
 * parseManifest walks the document with one XmlResourceParser and passes it to the activity,
 * service and receiver parsers, which call the intent-filter and meta-data parsers. Each of these
 * advances the shared parser to its own closing tag, so the top-level loop resumes after the
 * element it consumed. The class also turns option params into a JSON request body, copies a
 * decoder's byte buffer into a byte array, and supplies a per-priority scheduling config.
 * Companion helpers pack int and float pairs, check arguments, test XML tags, scale color alpha
 * and sum parent elevations.
 */
package app.manifest

import android.content.Context
import android.content.res.XmlResourceParser
import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.gestures.s0
import androidx.compose.foundation.lazy.grid.l0_2
import androidx.compose.ui.graphics.b0_2
import app.http2.RequestOptions
import app.net.RequestBody
import app.net.http.HttpErrorReader
import app.shape.DefaultLogger
import app.shape.DownloadInfo
import app.shape.HeicInterceptor
import buffer.BufferUtils
import bytes.ByteArrayResource
import clock.WallClock
import com.tencent.bugly.proguard.i1_2
import draft.CaseDraftMapper
import entries.EnumValueList
import handler.MainHandlerHolder
import image.SourceDataHolder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.Buffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import logging.HttpLogger
import model.ManifestApplication
import model.MetaDataEntry
import model.PermissionEntry
import net.cytalix.JsonRequestBody
import net.request.RequestInterceptor
import options.TranscodeOptions
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import permission.PermissionUtils
import priority.SendPriority
import progress.CaseChatRepository
import provider.ValueProvider
import repository.RepositoryResult
import resource.ResourceHolder
import scheduling.DelayConfig
import scheduling.SchedulerSettings
import scheduling.SchedulingConfig
import transcode.Transcoder

/**
 * Holds no fields, so each override works only on its arguments and calls can come in any order.
 */
class ManifestParser : ValueProvider, Transcoder<SourceDataHolder, ByteArray>, RequestInterceptor {
    override fun intercept(repository: CaseChatRepository, options: RequestOptions): RequestBody {
        // The body is built from options.params, so values that logRequest stored on the same
        // options object end up in it.
        return JsonRequestBody(options.params)
    }

    override fun logRequest(options: RequestOptions, key: String?, value: Any?) {
        // The value is wrapped before the key is checked; a null key means nothing is stored.
        val wrapped = MainHandlerHolder.wrap(value)
        if (key != null) {
            options.params.put(key, wrapped)
        }
    }

    override fun transcode(
        resource: ResourceHolder<SourceDataHolder>,
        transcodeOptions: TranscodeOptions
    ): ResourceHolder<ByteArray> {
        // A read-only view shares the decoder's bytes but has its own position and limit, so the
        // reads below leave the decoder buffer's position untouched.
        val byteBuffer = resource.get().state.loader.decoder.data.asReadOnlyBuffer()
        val slice = if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
            BufferUtils.ArraySlice(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit())
        } else {
            null
        }
        val byteArray: ByteArray
        // The backing array is handed out without copying only when the view spans all of it from
        // offset 0; the result then shares memory with the decoder data.
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
            byteArray = byteBuffer.array()
        } else {
            // In the copy path the view's position is reset to 0, so the copy always holds bytes 0
            // until limit wherever the source position stood; a limit of 0 gives an empty array.
            val readOnly = byteBuffer.asReadOnlyBuffer()
            byteArray = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(byteArray)
        }
        return ByteArrayResource(byteArray)
    }

    override fun get(): Any {
        val clock = WallClock()
        val map = HashMap<SendPriority, DelayConfig>()
        // DEFAULT gets 30000 and 86400000 with no conditions; HIGHEST differs only in its first
        // value, 1000.
        map[SendPriority.DEFAULT] =
            DelayConfig(30000L, 86400000L, Collections.emptySet<SchedulerSettings.Condition>())
        map[SendPriority.HIGHEST] =
            DelayConfig(1000L, 86400000L, Collections.emptySet<SchedulerSettings.Condition>())
        // VERY_LOW uses 86400000 (24·60·60·1000) for both values and carries the DEVICE_IDLE
        // condition in an unmodifiable set.
        map[SendPriority.VERY_LOW] = DelayConfig(
            86400000L,
            86400000L,
            Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulerSettings.Condition.DEVICE_IDLE)))
        )
        // Compares the number of configured keys with the number of SendPriority constants; with
        // three entries, an enum holding more than three constants makes every call throw.
        if (map.keys.size < SendPriority.values().size) {
            throw java.lang.IllegalStateException("Not all priorities have been configured")
        } else {
            HashMap<Any, Any>()
            return SchedulingConfig(clock, map)
        }
    }

    companion object {
        // Packs two ints into one long, the first one in the high word.
        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            // The mask stops sign extension of a negative low int from filling the high word:
            // packInts(1, -1) gives 0x00000001FFFFFFFF, not -1.
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        // Builds bounds from a packed float offset and a packed float size.
        @JvmStatic
        fun boundsOf(offset: Long, size: Long): CaseDraftMapper {
            val left = Float.fromBits((offset shr 32).toInt())
            val top = Float.fromBits((offset and 0xffffffffL).toInt())
            // Offset carries left in its high word and top in its low word, size carries width and
            // height the same way; offsets of 10f and 20f with size 5f by 5f give 10, 20, 15, 25.
            val right = Float.fromBits((size shr 32).toInt()) + left
            val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + top
            return CaseDraftMapper(left, top, right, bottom)
        }

        /**
         * The caller decides whether overflow happened and passes the outcome as condition; only a
         * false value throws, with a message naming the method and both operands.
         */
        @JvmStatic
        fun checkNoOverflow(a: Int, b: Int, methodName: String, condition: Boolean) {
            if (!condition) {
                throw ArithmeticException("overflow: $methodName($a, $b)")
            }
        }

        @JvmStatic
        fun checkNonNegative(role: String, value: Long) {
            if (value < 0L) {
                throw IllegalArgumentException("$role ($value) must be >= 0")
            }
        }

        @JvmStatic
        fun checkRoundingUnnecessary(condition: Boolean) {
            if (!condition) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }

        @JvmStatic
        fun loggerFor(type: Int): HttpLogger {
            if (type != 0) {
                if (type != 1) {
                    return DefaultLogger()
                }
                return DownloadInfo()
            }
            return DefaultLogger()
        }

        @JvmStatic
        fun <E : Enum<E>> entryListOf(entries: Array<E>): EnumValueList<E> {
            return EnumValueList(entries)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun httpGet(url: String): HttpErrorReader {
            // The cast throws ClassCastException for URL schemes whose connection is not an
            // HttpURLConnection; the connection stays open and is owned by the returned reader.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return HttpErrorReader(connection)
        }

        @JvmStatic
        fun attributeValue(parser: XmlPullParser, name: String): String? {
            val attributeCount = parser.attributeCount
            for (i in 0 until attributeCount) {
                if (parser.getAttributeName(i) == name) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTag(parser: XmlPullParser, name: String): Boolean {
            // True only when the current event is an end tag with exactly this name; any other
            // event type gives false whatever the name.
            return parser.eventType == XmlPullParser.END_TAG && parser.name == name
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTag(parser: XmlPullParser, name: String): Boolean {
            // Mirrors isEndTag for start tags, looking only at the current event without advancing
            // the parser.
            return parser.eventType == XmlPullParser.START_TAG && parser.name == name
        }

        // Scales the alpha of a packed color; factors of 1 or more and NaN leave it unchanged.
        @JvmStatic
        fun multiplyAlpha(alpha: Float, color: Long): Long {
            // Zero and negative factors also pass this test and are handed to the rescaling.
            if (!alpha.isNaN() && alpha < 1.0f) {
                return b0_2.c(b0_2.e(color) * alpha, color)
            }
            return color
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseManifest(context: Context, assetCookie: Int): ManifestInfo {
            val result = ManifestInfo()
            val parser: XmlResourceParser =
                context.assets.openXmlResourceParser(assetCookie, "AndroidManifest.xml")
            parser.use { xml ->
                while (true) {
                    // The current event is examined before next() is called, so the event the
                    // parser starts on is checked as well.
                    val ev = xml.eventType
                    if (ev == XmlPullParser.START_TAG) {
                        val name: String = xml.name
                        when {
                            PermissionUtils.namesMatch("manifest", name) -> {
                                // The manifest's package attribute has no android namespace, hence
                                // the null namespace; a missing attribute stores an empty string.
                                result.packageName = xml.getAttributeValue(null, "package") ?: ""
                            }

                            PermissionUtils.namesMatch("uses-sdk", name) -> {
                                xml.getAttributeIntValue(
                                    "http://schemas.android.com/apk/res/android", "minSdkVersion",
                                    0
                                )
                            }

                            PermissionUtils.namesMatch("uses-permission", name) || PermissionUtils.namesMatch(
                                "uses-permission-sdk-23",
                                name
                            ) || PermissionUtils.namesMatch("uses-permission-sdk-m", name) -> {
                                val p = PermissionEntry()
                                p.name =
                                    xml.getAttributeValue(
                                        "http://schemas.android.com/apk/res/android",
                                        "name"
                                    )
                                // A missing maxSdkVersion becomes Int.MAX_VALUE, so such a
                                // permission has no upper SDK bound.
                                p.maxSdkVersion = xml.getAttributeIntValue(
                                    "http://schemas.android.com/apk/res/android",
                                    "maxSdkVersion", Int.MAX_VALUE
                                )
                                xml.getAttributeIntValue(
                                    "http://schemas.android.com/apk/res/android",
                                    "usesPermissionFlags", 0
                                )
                                result.permissions.add(p)
                            }

                            PermissionUtils.namesMatch("queries", name) -> {
                                // Any queries start tag adds an entry; one without a package
                                // attribute adds an empty string.
                                val pkg = xml.getAttributeValue(null, "package") ?: ""
                                result.queries.add(pkg)
                            }

                            PermissionUtils.namesMatch("application", name) -> {
                                val app = ManifestApplication()
                                xml.getAttributeValue(
                                    "http://schemas.android.com/apk/res/android",
                                    "name"
                                )
                                // A missing requestLegacyExternalStorage attribute reads as false.
                                app.requestLegacyExternalStorage = xml.getAttributeBooleanValue(
                                    "http://schemas.android.com/apk/res/android",
                                    "requestLegacyExternalStorage", false
                                )
                                result.application = app
                            }

                            PermissionUtils.namesMatch("activity", name) || PermissionUtils.namesMatch(
                                "activity-alias",
                                name
                            ) -> {
                                // The helper consumes the element up to its closing tag, so
                                // intent-filter and meta-data children inside it never reach this
                                // loop.
                                result.activities.add(parseActivity(xml))
                            }

                            PermissionUtils.namesMatch("service", name) -> {
                                result.services.add(parseService(xml))
                            }

                            PermissionUtils.namesMatch("receiver", name) -> {
                                result.receivers.add(parseReceiver(xml))
                            }

                            PermissionUtils.namesMatch("meta-data", name) -> {
                                val md = parseMetaData(xml)
                                // Only meta-data met by this loop is kept, attached to the
                                // application seen so far; if no application tag came before it,
                                // the entry is dropped.
                                result.application?.let { app ->
                                    if (app.metaData == null) app.metaData = ArrayList()
                                    app.metaData.add(md)
                                }
                            }
                        }
                    }
                    // next() returns END_DOCUMENT once the input is exhausted, which is the only
                    // way this loop ends normally.
                    if (xml.next() == XmlPullParser.END_DOCUMENT) break
                }
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseActivity(xml: XmlResourceParser): l0_2 {
            // Called with the parser on the activity or activity-alias start tag; it returns with
            // the parser on the matching end tag, which the caller then steps past.
            val act = l0_2()

            xml.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
            xml.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res/android",
                "supportsPictureInPicture", false
            )

            while (true) {
                // next() comes first so the start tag the caller stopped on is not handled again;
                // the name is null for text events, hence the nullable tag.
                val ev = xml.next()
                val tag: String? = xml.name
                when {
                    // Either closing name ends the loop, so activity and activity-alias share this
                    // helper.
                    ev == XmlPullParser.END_TAG && (PermissionUtils.namesMatch(
                        "activity",
                        tag
                    ) || PermissionUtils.namesMatch("activity-alias", tag)) -> return act

                    ev == XmlPullParser.START_TAG && PermissionUtils.namesMatch("intent-filter", tag) -> {
                        // Lists are created on the first matching child, so an element with no
                        // intent-filter leaves the field null.
                        if (act.a == null) act.a = ArrayList<Any?>()
                        (act.a as ArrayList<Any?>).add(parseIntentFilter(xml))
                    }

                    ev == XmlPullParser.START_TAG && PermissionUtils.namesMatch("meta-data", tag) -> {
                        if (act.b == null) act.b = ArrayList<Any?>()
                        (act.b as ArrayList<Any?>).add(parseMetaData(xml))
                    }
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseService(xml: XmlResourceParser): s0 {
            // Same loop as parseActivity, ending at the service end tag and collecting
            // intent-filter and meta-data children into lazily created lists.
            val svc = s0()
            xml.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
            xml.getAttributeValue("http://schemas.android.com/apk/res/android", "permission")

            while (true) {
                val ev = xml.next()
                val tag: String? = xml.name
                when {
                    ev == XmlPullParser.END_TAG && PermissionUtils.namesMatch(
                        "service",
                        tag
                    ) -> return svc

                    ev == XmlPullParser.START_TAG && PermissionUtils.namesMatch("intent-filter", tag) -> {
                        if (svc.a == null) svc.a = ArrayList<Any?>()
                        (svc.a as ArrayList<Any?>).add(parseIntentFilter(xml))
                    }

                    ev == XmlPullParser.START_TAG && PermissionUtils.namesMatch("meta-data", tag) -> {
                        if (svc.b_3 == null) svc.b_3 = ArrayList<Any?>()
                        (svc.b_3 as ArrayList<Any?>).add(parseMetaData(xml))
                    }
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseReceiver(xml: XmlResourceParser): RepositoryResult {
            // Same loop again for receivers; intentFilters and metaData stay null unless such a
            // child appears.
            val recv = RepositoryResult(0)
            xml.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
            xml.getAttributeValue("http://schemas.android.com/apk/res/android", "permission")

            while (true) {
                val ev = xml.next()
                val tag: String? = xml.name
                when {
                    ev == XmlPullParser.END_TAG && PermissionUtils.namesMatch(
                        "receiver",
                        tag
                    ) -> return recv

                    ev == XmlPullParser.START_TAG && PermissionUtils.namesMatch("intent-filter", tag) -> {
                        if (recv.intentFilters == null) recv.intentFilters = ArrayList<Any?>()
                        (recv.intentFilters as ArrayList<Any?>).add(parseIntentFilter(xml))
                    }

                    ev == XmlPullParser.START_TAG && PermissionUtils.namesMatch("meta-data", tag) -> {
                        if (recv.metaData == null) recv.metaData = ArrayList<Any?>()
                        (recv.metaData as ArrayList<Any?>).add(parseMetaData(xml))
                    }
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseIntentFilter(xml: XmlResourceParser): i1_2 {
            // Action and category names, null when the name attribute is missing, go into two
            // lists that are cast rather than created here, so the casts throw if either field is
            // null.
            val f = i1_2()
            while (true) {
                val ev = xml.next()
                val tag: String? = xml.name
                when {
                    ev == XmlPullParser.END_TAG && PermissionUtils.namesMatch(
                        "intent-filter",
                        tag
                    ) -> return f

                    ev == XmlPullParser.START_TAG && PermissionUtils.namesMatch("action", tag) -> {
                        val n =
                            xml.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
                        (f.a as ArrayList<Any?>).add(n)
                    }

                    ev == XmlPullParser.START_TAG && PermissionUtils.namesMatch("category", tag) -> {
                        val n =
                            xml.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
                        (f.b as ArrayList<Any?>).add(n)
                    }
                }
            }
        }

        @JvmStatic
        fun parseMetaData(xml: XmlResourceParser): MetaDataEntry {
            val md = MetaDataEntry()
            val name = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
            md.name = name
            val value = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "value")
            md.value = value
            xml.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android",
                "resource", 0
            )
            return md
        }

        // Returns the item alone, adds it to an existing list, or wraps both values in a new list.
        @JvmStatic
        fun appendOrWrap(current: Any?, item: Any?): Any? {
            // For example (null, x) gives x, (list, x) gives the same list with x added, and (a,
            // b) gives a new list [a, b]; if the first item is itself an ArrayList, later items
            // are appended to it.
            if (current == null) {
                return item
            }
            if (current is ArrayList<*>) {
                (current as ArrayList<Any?>).add(item)
                return current
            }
            val list = ArrayList<Any?>(4)
            list.add(current)
            list.add(item)
            return list
        }

        // Stores the summed elevation of all parent views when the elevation overlay is enabled.
        @JvmStatic
        fun updateParentElevation(view: View, drawable: HeicInterceptor) {
            // Nothing happens unless the drawable has an enabled overlay.
            val overlay = drawable.state.overlay
            if (overlay != null && overlay.enabled) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                // The walk stops at the first parent that is not a View, such as the view
                // hierarchy root; parents with elevations 2 and 4 give 6.
                while (parent is View) {
                    elevation += parent.elevation
                    parent = parent.parent
                }
                val state = drawable.state
                // refreshElevation runs only when the sum changed, so repeated calls with an
                // unchanged hierarchy do no extra work.
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.refreshElevation()
                }
            }
        }

        // Converts a packed pair of ints into a packed pair of float bits.
        @JvmStatic
        fun toFloatPair(packed: Long): Long {
            // Each half is read as a signed int and replaced by its float bits, the layout
            // boundsOf reads: ints 3 and -2 give 0x40400000 high and 0xC0000000 low, and the mask
            // keeps the low sign bit out of the high word.
            val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
            return ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }
    }
}
