/*
 * Each of the four overridden callbacks of a43 ignores its arguments and forwards to the abstract
 * no-argument a(), so subclasses handle every kind of change in one place.
 */
package unnamed;

public abstract class ChangeNotifyingCallback extends a43 {

    @Override
    public final void b(Object o, int i, int i1) {
        a();
    }

    @Override
    public final void c(int i, int i1) {
        a();
    }

    @Override
    public final void d(int i, int i1) {
        a();
    }

    @Override
    public final void e(int i, int i1) {
        a();
    }
}
