/*
 * Supplies g() with a description of the future. The completer is fetched through completerRef:
 * when that returns null, a fixed message is used, and otherwise the resolver's tag is shown as
 * "tag=[...]".
 */
package unnamed;

public final class TaggedCompleterFuture extends j0 {
    public final CompleterHolder completer;

    public TaggedCompleterFuture(CompleterHolder completer) {
        this.completer = completer;
    }

    @Override
    public final String g() {
        FutureResolver resolver = (FutureResolver) this.completer.completerRef.get();
        if (resolver == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + resolver.tag + "]";
    }
}
