/*
 * Wraps a Java Class as a ClassType whose equality and hash depend only on the wrapped class. Two
 * references to the same Class are therefore equal and can stand in for each other as map keys.
 */
package com.sytedor.phonecontactscall;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements ClassType {
    public final Class jClass;

    public ClassReference(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClassReference) {
            Class cls = ((ClassReference) other).jClass;
            if (Intrinsics.areEqual(this.jClass, cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        // Appends a fixed note; for example, String.class gives "class java.lang.String (Kotlin
        // reflection is not available)".
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
