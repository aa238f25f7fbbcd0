/*
 * Converts between model, record and cart types with static methods. Single-object methods build
 * the target by passing fields straight to its constructor, and they call getValue on id wrappers,
 * so a null wrapper throws NullPointerException. The list methods return a new empty list for null
 * or empty input and call the single-object method for each element. toCategoryLinks flattens each
 * product into one link per category id, and toOrderItems expands each cart item into one line
 * item per unit.
 */
package app.mapping;

import app.cart.CartItem;
import app.cart.model.Cart;
import app.cart.model.CategoryLink;
import app.cart.model.Product;
import app.cart.model.Stock;
import app.history.money.Money;
import app.model.GroupRecord;
import app.model.MerchantRecord;
import app.model.ProductId;
import app.model.TransactionLineItem;

import java.util.ArrayList;
import java.util.List;

public final class EntityMapper {

    /**
     * A product id is attached only when the cart item has a limit, built from that limit. The
     * price is converted to double, and the line quantity is always 1.
     */
    public static TransactionLineItem toOrderItem(CartItem cartItem) {
        ProductId productId = cartItem.hasLimit() ? new ProductId(cartItem.getLimit()) : null;
        return new TransactionLineItem(null, productId, cartItem.getName(), cartItem.getPrice().toDouble(), false, null, 1);
    }

    public static Cart toVersionedItem(MerchantRecord cartItem) {
        return new Cart(cartItem.getId().getValue(), cartItem.getName(), cartItem.getDescription(),
                cartItem.getVersion(), cartItem.isDeleted(), cartItem.getCreatedAt(),
                cartItem.getUpdatedAt(), cartItem.getMerchantId().getValue());
    }

    public static Product toItem(GroupRecord productCategory) {
        return new Product(productCategory.getId().getValue(), productCategory.getName(), productCategory.getDescription(),
                productCategory.isDeleted(), productCategory.getCreatedAt(), productCategory.getUpdatedAt(),
                productCategory.getMerchantId().getValue());
    }

    /**
     * The price goes through doubleValue into Money, so any precision beyond a double is lost.
     */
    public static Stock toPricedItem(app.model.Product product) {
        return new Stock(product.getId().getValue(), product.getName(), product.getDescription(), Money.ofDouble(product.getPrice().doubleValue()),
                product.getImageUrl(), product.isDeleted(), product.getCreatedAt(), product.getUpdatedAt());
    }

    public static CartItem toProductCategory(Stock productCategory) {
        return new CartItem(productCategory.getName(), productCategory.getUnit(), productCategory.getId(),
                productCategory.getDescription());
    }

    public static List<Cart> toVersionedItems(List<MerchantRecord> cartItems) {
        ArrayList<Cart> catalogues = new ArrayList<>();
        if (cartItems == null || cartItems.isEmpty()) return catalogues;
        for (MerchantRecord cartItem : cartItems) {
            catalogues.add(toVersionedItem(cartItem));
        }
        return catalogues;
    }

    public static List<Product> toItems(List<GroupRecord> productCategories) {
        ArrayList<Product> categories = new ArrayList<>();
        if (productCategories == null || productCategories.isEmpty()) return categories;
        for (GroupRecord category : productCategories) {
            categories.add(toItem(category));
        }
        return categories;
    }

    /**
     * Each product produces one link per category id. For example, product 4 with ids 3 and 5
     * gives the links (4,3) and (4,5), and a product with no ids gives none. The id is narrowed to
     * int.
     */
    public static List<CategoryLink> toCategoryLinks(List<app.model.Product> products) {
        ArrayList<CategoryLink> productCategories = new ArrayList<>();
        if (products == null || products.isEmpty()) return productCategories;
        for (app.model.Product product : products) {
            for (int categoryId : product.getCategoryIds()) {
                productCategories.add(new CategoryLink(product.getId().getValue().intValue(), categoryId));
            }
        }
        return productCategories;
    }

    public static List<Stock> toPricedItems(List<app.model.Product> products) {
        ArrayList<Stock> productCategories = new ArrayList<>();
        if (products == null || products.isEmpty()) return productCategories;
        for (app.model.Product product : products) {
            productCategories.add(toPricedItem(product));
        }
        return productCategories;
    }

    /**
     * Null input returns null rather than an empty list. Each unit becomes its own line item, so a
     * quantity of 3 adds three identical items, and a quantity of 0 or less adds none.
     */
    public static List<TransactionLineItem> toOrderItems(List<CartItem> cartItems) {
        if (cartItems == null)
            return null;

        List<TransactionLineItem> orderItems = new ArrayList<>();
        for (CartItem cartItem : cartItems) {
            int quantity = cartItem.getQuantity();
            // One line item per unit of quantity
            for (int i = 0; i < quantity; i++) {
                orderItems.add(EntityMapper.toOrderItem(cartItem));
            }
        }
        return orderItems;
    }
}
