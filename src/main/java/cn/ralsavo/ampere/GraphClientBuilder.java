/*
 * Holds one lazily built Storefront GraphClient for the whole process, plus the signed-in
 * customer's id and first name as static state. get() is synchronized, so concurrent first calls
 * build only one client, using the Application from Utils.getApp(); later calls return that same
 * instance.
 */
package cn.ralsavo.ampere;

import com.blankj.utilcode.util.Utils;
import com.shopify.buy3.GraphClient;

/**
 * The Storefront client of the shop, built once, and the signed-in customer's id and first name ("" when logged out).
 */
public class GraphClientBuilder {
    private static final String SHOP_DOMAIN = "shop.example";
    private static final String STOREFRONT_ACCESS_TOKEN = "storefront-access-token";

    public static String userId = "";
    public static String userName = "";

    private static GraphClient client;

    public static synchronized GraphClient get() {
        if (client == null) {
            client = GraphClient.builder(Utils.getApp())
                    .shopDomain(SHOP_DOMAIN)
                    .accessToken(STOREFRONT_ACCESS_TOKEN)
                    .build();
        }
        return client;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        // The setters store null as "", so readers can test for "" without a null check.
        userId = id == null ? "" : id;
    }

    public static void setUserName(String name) {
        userName = name == null ? "" : name;
    }
}
