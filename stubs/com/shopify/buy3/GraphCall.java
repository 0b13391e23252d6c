// Stand-in for the Shopify Buy SDK (com.shopify.buy3, Java API up to 3.2.4): an asynchronous store call.
package com.shopify.buy3;

public interface GraphCall<T> {

    GraphCall<T> enqueue(Callback<T> callback);

    interface Callback<T> {
        void onResponse(GraphResponse<T> response);

        void onFailure(GraphError error);
    }
}
