/*
 * Resolves dp and sp sizes for Compose code from dimension resources named after their value, such
 * as dp_16 or sp_m_2_5. The fixed getters each read one named resource. resolveDpValue and
 * resolveSpValue build the name through findDimenId and fall back to the raw number when no such
 * resource exists. screenScale derives a factor from a dp_100 resource or the smallest screen
 * width, and scaledSp multiplies by it. Every name-to-id lookup goes through getDimenId, whose map
 * is shared by all callers.
 */
package compose.theme;

import app.audio.processing.CallbackAdapter;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.h0_2;
import androidx.compose.ui.platform.i1_2;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import app.resources.DimenIds;
import ai.ComposeColorUtils;
import dimens.ComposeDimenUtils;
import kotlin.text.o_2;
import kotlin.text.p_2;
import t1.c_2;
import unit.TextUnitUtils;

public final class DimensionTokens {

    /**
     * These are plain dp numbers with no resource lookup, unlike the resolveDp getters below.
     */
    public static final float sizeLarge = 24;
    public static final float sizeMedium = 16;
    public static final float sizeSmall = 12;

    /**
     * Medium padding; it is bigger than [paddingSmall]
     */
    public static final float paddingMedium = sizeMedium;
    public static final float paddingSmall = sizeSmall;

    /**
     * Reads the sp_18 dimension resource through ComposeColorUtils.spToLong; the other fixed
     * resolveSp getters follow the same pattern.
     */
    public static final long resolveSp18(Composer composer) {
        return ComposeColorUtils.spToLong(composer, DimenIds.sp_18);
    }

    public static final long resolveSp24(Composer composer) {
        return ComposeColorUtils.spToLong(composer, DimenIds.sp_24);
    }

    /**
     * Scales the number by screenScale before packing it, unlike resolveSpValue's fallback.
     * Example: a scale of 1.096 and 14 give 15.344 packed.
     */
    public static final long scaledSp(Number number, Composer composer) {
        return TextUnitUtils.pack(screenScale(composer) * number.floatValue(), 4294967296L);
    }

    /**
     * Looks up a resource named sp_ plus the formatted number. When findDimenId finds none (id 0),
     * the number itself is packed unscaled, so 13.5 with no sp_13_5 resource yields 13.5.
     */
    public static final long resolveSpValue(Number number, Composer composer, int changed) {
        Context context = (Context) composer.O(h0_2.b_3);
        int dimenId = findDimenId("sp_", number, context, composer);
        long v;
        if (dimenId != 0) {
            composer.N(258484454);
            v = ComposeColorUtils.spToLong(composer, dimenId);
            composer.C();
        } else {
            composer.N(258485873);
            composer.C();
            v = TextUnitUtils.pack(number.floatValue(), 4294967296L);
        }
        return v;
    }

    /**
     * Returns a size factor relative to a 100 dp reference and keeps it with the composer. It
     * recomputes only when resources or density change or nothing is stored yet.
     */
    public static final float screenScale(Composer composer) {
        Context context = (Context) composer.O(h0_2.b_3);
        Resources resources = context.getResources();
        float density = ((c_2) composer.O(i1_2.h_3)).c();
        boolean invalid = composer.M(resources) | composer.h(density);
        Object remembered = composer.g();

        if (invalid || remembered == Composer.a_2.a) {
            float value;

            // Example: dp_100 defined as 262.5 px on a 2.625 density screen gives 262.5 / 2.625 /
            // 100 = 1.0, so the resource's dp value over 100 becomes the factor.
            int identifier = getDimenId(context, "dp_100");
            // With no dp_100 resource, getDimenId returns 0, so a 411 dp smallest width gives 411
            // / 375 = 1.096.
            if (identifier != 0) {
                value = resources.getDimension(identifier) / density / 100.0F;
            } else {
                // without a "dp_100" resource the design width is taken as 375
                value = (resources.getConfiguration().smallestScreenWidthDp / 375f);
            }

            remembered = Float.valueOf(value);
            composer.E(remembered); // cache
        }
        return ((Number) remembered).floatValue();
    }

    /**
     * Each fixed resolveDpN getter reads the matching dp_N resource through
     * ComposeDimenUtils.resolveDp; none of them apply screenScale.
     */
    public static final float resolveDp1(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_1);
    }

    public static final float resolveDp10(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_10);
    }

    public static final float resolveDp12(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_12);
    }

    public static final float resolveDp13(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_13);
    }

    public static final float resolveDp14(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_14);
    }

    public static final float resolveDp16(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_16);
    }

    public static final float resolveDp2(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_2);
    }

    public static final float resolveDp20(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_20);
    }

    public static final float resolveDp24(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_24);
    }

    public static final float resolveDp4(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_4);
    }

    public static final float resolveDp48(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_48);
    }

    public static final float resolveDp6(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_6);
    }

    public static final float resolveDp64(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_64);
    }

    public static final float resolveDp7(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_7);
    }

    public static final float resolveDp8(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_8);
    }

    public static final float resolveDp9(Composer composer) {
        return ComposeDimenUtils.resolveDp(composer, DimenIds.dp_9);
    }

    public static final long resolveSp10(Composer composer) {
        return ComposeColorUtils.spToLong(composer, DimenIds.sp_10);
    }

    public static final long resolveSp11(Composer composer) {
        return ComposeColorUtils.spToLong(composer, DimenIds.sp_11);
    }

    public static final long resolveSp12(Composer composer) {
        return ComposeColorUtils.spToLong(composer, DimenIds.sp_12);
    }

    public static final long resolveSp13(Composer composer) {
        return ComposeColorUtils.spToLong(composer, DimenIds.sp_13);
    }

    public static final long resolveSp14(Composer composer) {
        return ComposeColorUtils.spToLong(composer, DimenIds.sp_14);
    }

    public static final long resolveSp16(Composer composer) {
        return ComposeColorUtils.spToLong(composer, DimenIds.sp_16);
    }

    /**
     * Same flow as resolveSpValue but with the dp_ prefix. With no matching resource the raw
     * number is returned as the dp value, so 7.25 without dp_7_25 returns 7.25.
     */
    public static final float resolveDpValue(Number number, Composer composer, int changed) {
        Context context = (Context) composer.O(h0_2.b_3);
        int dimenId = findDimenId("dp_", number, context, composer);
        float v;
        if (dimenId != 0) {
            composer.N(-1930963442);
            v = ComposeDimenUtils.resolveDp(composer, dimenId);
            composer.C();
        } else {
            composer.N(-1930962085);
            composer.C();
            v = number.floatValue();
        }
        return v;
    }

    /**
     * Maps a number to a resource id by building a name. The id is kept with the composer, so
     * formatting and lookup rerun only when the value or resources change. A result of 0 means no
     * such resource.
     */
    public static final int findDimenId(String prefix,
                                        Number value,
                                        Context context,
                                        Composer composer
    ) {
        Resources resources = context.getResources();
        boolean invalid = composer.M(value) | composer.M(resources);
        Object remembered = composer.g();

        if (invalid || remembered == Composer.a_2.a) {
            // format the absolute value to four decimal places in US locale
            String formatted = String.format(Locale.US, "%.4f", new Object[]{Math.abs(value.doubleValue())});

            // trim trailing '0' and then trailing '.'
            formatted = p_2.k0(
                    p_2.k0(
                            formatted, '0'
                    ),
                    '.'
            );

            // replace '.' with '_'
            formatted = o_2.B(formatted, '.', '_');

            // Examples: 16 formats as 16.0000, trims to 16 and gives dp_16. -2.5 gives 2.5000,
            // then 2.5, then 2_5, and becomes dp_m_2_5. Zeros are trimmed before the dot, so 10
            // keeps its own zero.
            StringBuilder builder = CallbackAdapter.newBuilderWith(prefix);
            // A negative number is formatted from its absolute value, so this m_ marker is the
            // only place its sign survives.
            if (value.doubleValue() < 0) builder.append("m_");
            builder.append(formatted);

            int dimenId = getDimenId(context, builder.toString());
            remembered = dimenId;

            composer.E(dimenId); // cache
        }

        return ((Number) remembered).intValue();
    }

    // resource ids do not change while the process runs
    public static final ConcurrentHashMap<String, Integer> dimenIdCache = new ConcurrentHashMap<>();

    /**
     * Stores every name it resolves, including names that resolve to 0 because getIdentifier found
     * no resource, so a missing name is not searched again.
     */
    public static final int getDimenId(Context context, String dimen) {
        ConcurrentHashMap<String, Integer> cache = dimenIdCache;
        Integer cached = ((Integer) cache.get(dimen));
        if (cached != null) return cached;

        int value = context.getResources().getIdentifier(dimen, "dimen", context.getPackageName());
        cache.put(dimen, value);
        return value;
    }

}
