package e2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose adapter is the class of the same name plus "JsonAdapter", as Moshi's
 * {@code @JsonClass(generateAdapter)}; {@link x_2#FACTORY} finds it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface m_2 {
    boolean generateAdapter();
}
