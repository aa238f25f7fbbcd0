/*
 * Declares Retrofit GET calls for catalogs, categories and catalog products, each wrapping its
 * payload in Envelope; no request is sent until the Call is executed or enqueued.
 */
package app.api.service;

import app.api.Envelope;
import app.model.GroupRecord;
import app.model.MerchantRecord;
import app.model.Product;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CatalogApi {
    @GET("catalogs/{catalogId}/products/{productId}")
    Call<Envelope<Product>> getCatalogProduct(@Path("catalogId") int catalogId, @Path("productId") int productId);
    /**
     * The catalog id goes in a CatalogId query parameter here, not in the path as in the
     * single-product call above.
     */
    @GET("catalogs/products")
    Call<Envelope<List<Product>>> getCatalogProducts(@Query("CatalogId") int catalogId);
    @GET("catalogs")
    Call<Envelope<List<MerchantRecord>>> getCatalogs();
    @GET("categories")
    Call<Envelope<List<GroupRecord>>> getCategories();
    /**
     * Reuses the single-product path with an image suffix and gets the URL back as a String.
     */
    @GET("catalogs/{catalogId}/products/{productId}/image")
    Call<Envelope<String>> getProductImageUrl(@Path("catalogId") int catalogId, @Path("productId") int productId);
}
