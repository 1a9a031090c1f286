/*
 * Stand-in for Kotlin's intrinsics under their shrunk name (the shrunk copy is not served); each
 * member hands on to kotlin-stdlib's kotlin.jvm.internal.Intrinsics.
 */
package f.d.a;

import kotlin.jvm.internal.Intrinsics;

public final class a {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void d() {
        Intrinsics.throwNpe();
    }

    public static void e(String parameter) {
        Intrinsics.checkNotNullParameter(null, parameter);
    }

    public static void f(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
