package y1;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the name the models use. */
public final class e_2 {
    private e_2() {}

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean a(double first, double second) {
        return Double.compare(first, second) == 0;
    }

    public static void c(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void d(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void i(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
