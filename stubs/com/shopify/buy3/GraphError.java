// Stand-in for the Shopify Buy SDK (com.shopify.buy3): a failed call.
package com.shopify.buy3;

public class GraphError extends Exception {
    public GraphError(String message) {
        super(message);
    }
}
