/*
 * Pair of a product id and a category id; b() and a() return the same values as getProductId() and
 * getCategoryId().
 */
package app.cart.model;

public class CategoryLink {
    public int productId;
    public int categoryId;

    public CategoryLink(int productId, int categoryId) {
        this.productId = productId;
        this.categoryId = categoryId;
    }

    public int getProductId() {
        return productId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int b() {
        return productId;
    }

    public int a() {
        return categoryId;
    }
}
