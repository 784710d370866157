/*
 * Factory whose kind chooses what get() builds from three providers, each read once per call. Kind
 * 0 reads a Context and two Settings and returns a new ServiceClient. Any other kind reads a
 * Context, a String and an Integer and returns a new ResultProcessor. The providers must supply
 * those types or the casts throw.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements InstanceFactory {

    public final int kind;
    public final InstanceProvider contextProvider;
    public final InstanceProvider valueProvider;
    public final InstanceProvider secondValueProvider;

    public ProviderFactory(final InstanceProvider contextProvider, final ValueProvider valueProvider, final ValueProvider secondValueProvider, final int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.valueProvider = valueProvider;
        this.secondValueProvider = secondValueProvider;
    }

    @Override
    public final Object get() {
        Object o = null;
        switch (this.kind) {
            case 0: {
                final Context context = (Context) this.contextProvider.get();
                final Settings firstSettings = (Settings) this.valueProvider.get();
                final Settings secondSettings = (Settings) this.secondValueProvider.get();
                o = new ServiceClient(context, firstSettings, secondSettings);

                break;
            }
            default: {
                final Context context2 = (Context) this.contextProvider.get();
                final String s = (String) this.valueProvider.get();
                // Unboxing throws NullPointerException if the provider returns null;
                // ResultProcessor takes this int first, then the context, then the string.
                final int intValue = (Integer) this.secondValueProvider.get();
                o = new ResultProcessor(intValue, context2, s);
                break;
            }
        }
        return o;
    }
}
