// Stand-in for the Shopify Buy SDK (com.shopify.buy3): a query call.
package com.shopify.buy3;

public interface QueryGraphCall extends GraphCall<Storefront.QueryRoot> {
    QueryGraphCall cachePolicy(HttpCachePolicy.Policy policy);
}
