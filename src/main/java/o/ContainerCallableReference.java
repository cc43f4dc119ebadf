/*
 * Subclasses Kotlin's FunctionReference to build a function reference from a declaration
 * container, from an owner class with explicit flags, or with a bound receiver object, passing
 * arity, name and signature straight through.
 */
package o;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class ContainerCallableReference extends FunctionReference
{
    public ContainerCallableReference(final int n, final KDeclarationContainer kDeclarationContainer, final String s, final String s2) {
        // The cast throws unless the container is a ClassBasedDeclarationContainer; flags become 1
        // for non-KClass containers and 0 for a KClass.
        super(n, CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer)kDeclarationContainer).getJClass(), s, s2, !(kDeclarationContainer instanceof KClass) ? 1 : 0);
    }
    
    public ContainerCallableReference(final int n, final Class clazz, final String s, final String s2, final int n2) {
        super(n, CallableReference.NO_RECEIVER, clazz, s, s2, n2);
    }
    
    public ContainerCallableReference(final int n, final Object o, final Class clazz, final String s, final String s2, final int n2) {
        super(n, o, clazz, s, s2, n2);
    }
}
