// Stand-in for the Shopify Buy SDK (com.shopify.buy3): cache policies. The stand-in keeps no HTTP cache.
package com.shopify.buy3;

public final class HttpCachePolicy {
    /**
     * This is the only policy here; the SDK also offers cache-first and other policies.
     */
    public static final Policy NETWORK_ONLY = new Policy("NETWORK_ONLY");

    public static class Policy {
        final String name;

        Policy(String name) {
            this.name = name;
        }
    }
}
