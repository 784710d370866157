/*
 * Immutable pair of a font spec and its typeface source, exposed through the TypefaceResult
 * getters.
 */
package unnamed;

public final class TypefaceInfo extends TypefaceResult {
  public final FontSpec fontSpec;
  public final BytesCodec typefaceSource;

  public TypefaceInfo(FontSpec fontSpec, BytesCodec typefaceSource) {
    this.fontSpec = fontSpec;
    this.typefaceSource = typefaceSource;
  }

  @Override
  public final BytesCodec getTypefaceSource() {
    return typefaceSource;
  }

  @Override
  public final FontDescriptor getFontSpec() {
    // Returns the stored FontSpec under the wider FontDescriptor return type.
    return fontSpec;
  }
}
