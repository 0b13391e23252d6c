// Stand-in for the Shopify Buy SDK (com.shopify.buy3): the client. Calls go to the in-memory store of the shop domain
// (StoreStandIn) and answer on the main thread.
package com.shopify.buy3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the Buy SDK's GraphClient, nothing goes over HTTP here: the context and access token are
 * unused, cache policies are ignored, answers come from StoreStandIn, and onFailure is never
 * called.
 */
public final class GraphClient {
    private final StoreStandIn store;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GraphClient(StoreStandIn store) {
        this.store = store;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public QueryGraphCall queryGraph(final Storefront.QueryRootQuery query) {
        return new QueryGraphCall() {
            @Override
            public QueryGraphCall cachePolicy(HttpCachePolicy.Policy policy) {
                return this;
            }

            @Override
            public GraphCall<Storefront.QueryRoot> enqueue(final Callback<Storefront.QueryRoot> callback) {
                handler.post(() -> callback.onResponse(new GraphResponse<>(store.query(query), null)));
                return this;
            }
        };
    }

    public MutationGraphCall mutateGraph(final Storefront.MutationQuery query) {
        return new MutationGraphCall() {
            @Override
            public GraphCall<Storefront.Mutation> enqueue(final Callback<Storefront.Mutation> callback) {
                handler.post(() -> callback.onResponse(new GraphResponse<>(store.mutate(query), null)));
                return this;
            }
        };
    }

    public static final class Builder {
        private String shopDomain;
        private String accessToken;

        public Builder shopDomain(String shopDomain) {
            this.shopDomain = shopDomain;
            return this;
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public GraphClient build() {
            if (shopDomain == null || accessToken == null) {
                throw new IllegalStateException("shopDomain and accessToken are required");
            }
            return new GraphClient(StoreStandIn.of(shopDomain));
        }
    }
}
