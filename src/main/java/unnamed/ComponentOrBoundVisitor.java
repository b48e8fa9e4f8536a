/*
 * Visits a reflective Type and stores one related type in a shared AtomicReference. Arrays give
 * their element type, and type variables and wildcards give a type derived from their bounds. The
 * visit methods return nothing, so the caller gets the result only through the reference passed
 * in.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.concurrent.atomic.AtomicReference;

public final class ComponentOrBoundVisitor extends TypeVisitor {
    public final AtomicReference result;

    public ComponentOrBoundVisitor(AtomicReference atomicReference) {
        this.result = atomicReference;
    }

    @Override // unnamed.TypeVisitor
    public final void visitClass(Class cls) {
        // For a class that is not an array, getComponentType returns null, so null is stored.
        this.result.set(cls.getComponentType());
    }

    @Override // unnamed.TypeVisitor
    public final void visitGenericArrayType(GenericArrayType genericArrayType) {
        this.result.set(genericArrayType.getGenericComponentType());
    }

    @Override // unnamed.TypeVisitor
    public final void visitTypeVariable(TypeVariable typeVariable) {
        this.result.set(com.google.common.reflect.b.a(typeVariable.getBounds()));
    }

    @Override // unnamed.TypeVisitor
    public final void visitWildcardType(WildcardType wildcardType) {
        this.result.set(com.google.common.reflect.b.a(wildcardType.getUpperBounds()));
    }
}
