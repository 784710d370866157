/*
 * Function reference bound to a receiver object; invoking it with no arguments returns the simple
 * name of the receiver's runtime class, and getReflected returns the reference itself.
 */
package unnamed;

public abstract class ClassSimpleNameReference extends FunctionReferenceBase implements NoArgFunction {
    public ClassSimpleNameReference(Object obj) {
        super(obj, ViewBindings.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final ReflectedCallable getReflected() {
        ClassReflection.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return ((ReceiverHolder) this).receiver.getClass().getSimpleName();
    }
}
