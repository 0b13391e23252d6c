// Stand-in for the Shopify Buy SDK (com.shopify.buy3): a mutation call.
package com.shopify.buy3;

public interface MutationGraphCall extends GraphCall<Storefront.Mutation> {
}
