package app.api.local;

import app.api.client.GsonHolder;
import app.api.local.LocalServer.Reply;
import app.model.GroupRecord;
import app.model.MerchantRecord;
import app.model.Product;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the catalog server's store (CatalogApi): the catalogs, categories and products it
 * was given, in memory; product images are generated placeholder PNGs.
 */
public class CatalogBackend {

    public static final int IMAGE_SIZE = 8;

    public static final class Seed {
        public List<MerchantRecord> catalogs;
        public List<GroupRecord> categories;
        public Map<String, List<Product>> products;
    }

    private final Map<Integer, MerchantRecord> catalogs = new LinkedHashMap<>();
    private final Map<Integer, GroupRecord> categories = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, Product>> products = new LinkedHashMap<>();

    public synchronized MerchantRecord putCatalog(MerchantRecord catalog) {
        int id = catalog.getId().getValue();
        catalogs.put(id, catalog);
        if (!products.containsKey(id)) {
            products.put(id, new LinkedHashMap<>());
        }
        return catalog;
    }

    public synchronized GroupRecord putCategory(GroupRecord category) {
        categories.put(category.getId().getValue(), category);
        return category;
    }

    public synchronized Product putProduct(int catalogId, Product product) {
        Map<Integer, Product> items = products.get(catalogId);
        if (items == null) {
            throw new IllegalArgumentException("no catalog " + catalogId);
        }
        items.put(product.getId().getValue(), product);
        return product;
    }

    public synchronized void clear() {
        catalogs.clear();
        categories.clear();
        products.clear();
    }

    public synchronized void load(Reader reader) {
        Seed seed = GsonHolder.gson().fromJson(reader, Seed.class);
        if (seed == null) {
            return;
        }
        if (seed.catalogs != null) {
            for (MerchantRecord catalog : seed.catalogs) {
                putCatalog(catalog);
            }
        }
        if (seed.categories != null) {
            for (GroupRecord category : seed.categories) {
                putCategory(category);
            }
        }
        if (seed.products != null) {
            for (Map.Entry<String, List<Product>> entry : seed.products.entrySet()) {
                for (Product product : entry.getValue()) {
                    putProduct(Integer.parseInt(entry.getKey().trim()), product);
                }
            }
        }
    }

    public synchronized Reply getCatalogs() {
        return Reply.ok(new ArrayList<>(catalogs.values()));
    }

    public synchronized Reply getCategories() {
        return Reply.ok(new ArrayList<>(categories.values()));
    }

    public synchronized Reply getCatalogProducts(int catalogId) {
        Map<Integer, Product> items = products.get(catalogId);
        if (items == null) {
            return Reply.error(404, "catalogs/products", -1, "no catalog " + catalogId);
        }
        return Reply.ok(new ArrayList<>(items.values()));
    }

    public synchronized Reply getCatalogProduct(int catalogId, int productId) {
        Product product = find(catalogId, productId);
        if (product == null) {
            return Reply.error(404, "catalogs/products", -1, "no product " + productId + " in catalog " + catalogId);
        }
        return Reply.ok(product);
    }

    public synchronized Reply getProductImageUrl(int catalogId, int productId, String imageUrl) {
        if (find(catalogId, productId) == null) {
            return Reply.error(404, "catalogs/products/image", -1, "no product " + productId + " in catalog " + catalogId);
        }
        return Reply.ok(imageUrl);
    }

    public synchronized Reply getProductImage(int catalogId, int productId) {
        Product product = find(catalogId, productId);
        if (product == null) {
            return Reply.error(404, "catalogs/products/image", -1, "no product " + productId + " in catalog " + catalogId);
        }
        int rgb = (String.valueOf(product.getName()) + "#" + productId).hashCode() & 0xffffff;
        return Reply.image(LocalServer.png(IMAGE_SIZE, IMAGE_SIZE, rgb));
    }

    public final Product find(int catalogId, int productId) {
        Map<Integer, Product> items = products.get(catalogId);
        return items == null ? null : items.get(productId);
    }
}
