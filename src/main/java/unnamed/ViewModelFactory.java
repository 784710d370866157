/*
 * Creates view models by calling the class's declared no-argument constructor through reflection,
 * ignoring any creation extras.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public class ViewModelFactory implements ModelFactory {

    public static ViewModelFactory instance;

    @Override
    public BaseViewModel create(Class modelClass, CreationArgs extras) {
        // The extras are dropped, so a model can only be built through its no-argument
        // constructor.
        return create(modelClass);
    }

    @Override
    public BaseViewModel create(Class modelClass) {
        try {
            // A missing, inaccessible or uninstantiable constructor becomes a RuntimeException
            // that names the class. An example is a model whose only constructor takes arguments.
            return (BaseViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InvocationTargetException e) {
            // passed on unchanged, without being declared
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is thrown without callers
        // having to declare it. The return type lets call sites write throw.
        throw (T) thrown;
    }
}
