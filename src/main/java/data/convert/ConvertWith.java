package data.convert;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation used to overwrite the {@link Encoder} of the serialized object.
 * <p>
 * e.g.
 * In kotlin:
 * <code>
 *     ＠ConvertWith(with = YourConverterClass ::class)
 *     class YouDataClass
 * </code>
 * In java:
 * <code>
 *     ＠ConvertWith(with = YourConverterClass.class)
 *     public class YouDataClass
 * </code>
 */
@Documented
@Target({ElementType.TYPE, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ConvertWith {
    // The default names the interface itself, which cannot be instantiated. RUNTIME retention
    // keeps this value readable through reflection.
    Class<? extends BidirectionalConverter> with() default BidirectionalConverter.class;
}
