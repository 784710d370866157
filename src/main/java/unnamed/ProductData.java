/*
 * Value holder for a nullable product id; equality, hashing and text depend only on that id.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof ProductData) && (this.productId == null ? ((ProductData) obj).productId == null : this.productId.equals(((ProductData) obj).productId)));
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0 ^ 1000003, which is 1000003.
        return (this.productId == null ? 0 : this.productId.hashCode()) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
