// Stand-in for the Shopify store behind the Storefront API (the sign-in service of the shop): keeps customers and access
// tokens in memory and answers the Storefront calls from that state.
package com.shopify.buy3;

import com.shopify.graphql.support.ID;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Unlike the Shopify store it answers for, accounts and tokens live only in this process, one
 * store per shop domain, and are lost when the process ends; only the customer query and the four
 * customer mutations in mutate are answered, and operations with other names are skipped.
 */
final class StoreStandIn {
    private static final Map<String, StoreStandIn> SHOPS = new HashMap<>();
    private static final long TOKEN_LIFE = 30L * 24 * 60 * 60 * 1000;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PHONE = Pattern.compile("\\+[1-9]\\d{4,14}");

    private static final class Account {
        String id, email, password, firstName, lastName, phone;
        boolean acceptsMarketing;
    }

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private int nextId = 1;

    static synchronized StoreStandIn of(String shopDomain) {
        StoreStandIn store = SHOPS.get(shopDomain);
        if (store == null) {
            store = new StoreStandIn();
            SHOPS.put(shopDomain, store);
        }
        return store;
    }

    synchronized Storefront.QueryRoot query(Storefront.QueryRootQuery query) {
        Storefront.QueryRoot root = new Storefront.QueryRoot();
        if (query.customer != null) {
            root.customer = customer(byToken(query.customerAccessToken), query.customer);
        }
        return root;
    }

    synchronized Storefront.Mutation mutate(Storefront.MutationQuery query) {
        Storefront.Mutation root = new Storefront.Mutation();
        for (Storefront.Operation op : query.operations) {
            List<Storefront.UserError> errors = new ArrayList<>();
            Storefront.PayloadQuery sel = op.selection;
            switch (op.name) {
                case "customerAccessTokenCreate": {
                    Storefront.CustomerAccessTokenCreatePayload p = new Storefront.CustomerAccessTokenCreatePayload();
                    p.customerAccessToken = createToken((Storefront.CustomerAccessTokenCreateInput) op.args[0], sel, errors);
                    p.userErrors = userErrors(errors, sel);
                    root.customerAccessTokenCreate = p;
                    break;
                }
                case "customerCreate": {
                    Storefront.CustomerCreatePayload p = new Storefront.CustomerCreatePayload();
                    p.customer = customer(create((Storefront.CustomerCreateInput) op.args[0], errors), sel.customer);
                    p.userErrors = userErrors(errors, sel);
                    root.customerCreate = p;
                    break;
                }
                case "customerRecover": {
                    Storefront.CustomerRecoverPayload p = new Storefront.CustomerRecoverPayload();
                    recover((String) op.args[0], errors);
                    p.userErrors = userErrors(errors, sel);
                    root.customerRecover = p;
                    break;
                }
                case "customerUpdate": {
                    Storefront.CustomerUpdatePayload p = new Storefront.CustomerUpdatePayload();
                    Account a = update((String) op.args[0], (Storefront.CustomerUpdateInput) op.args[1], errors);
                    p.customer = customer(a, sel.customer);
                    p.userErrors = userErrors(errors, sel);
                    root.customerUpdate = p;
                    break;
                }
            }
        }
        return root;
    }

    // ---- rules

    private Account create(Storefront.CustomerCreateInput in, List<Storefront.UserError> errors) {
        checkEmail(in.email, null, errors, "input");
        if (in.password == null || in.password.length() < 5) {
            errors.add(error("Password is too short (minimum is 5 characters)", "input", "password"));
        }
        checkPhone(in.phone, null, errors, "input");
        if (!errors.isEmpty()) return null;
        Account a = new Account();
        a.id = "gid://shopify/Customer/" + nextId++;
        a.email = in.email.trim();
        a.password = in.password;
        a.firstName = in.firstName;
        a.lastName = in.lastName;
        a.phone = empty(in.phone) ? null : in.phone;
        a.acceptsMarketing = Boolean.TRUE.equals(in.acceptsMarketing);
        accounts.add(a);
        return a;
    }

    private Storefront.CustomerAccessToken createToken(Storefront.CustomerAccessTokenCreateInput in,
            Storefront.PayloadQuery sel, List<Storefront.UserError> errors) {
        Account a = byEmail(in.email);
        if (a == null || !a.password.equals(in.password)) {
            errors.add(error("Unidentified customer"));
            return null;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        long expiry = System.currentTimeMillis() + TOKEN_LIFE;
        tokens.put(token, a);
        tokenExpiry.put(token, expiry);
        if (sel.customerAccessToken == null) return null;
        Storefront.CustomerAccessToken t = new Storefront.CustomerAccessToken();
        if (sel.customerAccessToken.fields.contains("accessToken")) t.accessToken = token;
        if (sel.customerAccessToken.fields.contains("expiresAt")) t.expiresAt = iso(expiry);
        return t;
    }

    /**
     * Only checks that an account has this email; the Shopify service also sends that customer a
     * password reset email, which nothing here does.
     */
    private void recover(String email, List<Storefront.UserError> errors) {
        if (byEmail(email) == null) {
            errors.add(error("Could not find customer", "email"));
        }
    }

    private Account update(String token, Storefront.CustomerUpdateInput in, List<Storefront.UserError> errors) {
        Account a = byToken(token);
        if (a == null) {
            errors.add(error("Customer access token is invalid", "customerAccessToken"));
            return null;
        }
        if (in.email != null) checkEmail(in.email, a, errors, "customer");
        if (in.phone != null) checkPhone(in.phone, a, errors, "customer");
        if (!errors.isEmpty()) return null;
        if (in.firstName != null) a.firstName = in.firstName;
        if (in.lastName != null) a.lastName = in.lastName;
        if (in.email != null) a.email = in.email.trim();
        if (in.phone != null) a.phone = empty(in.phone) ? null : in.phone;
        // A new password leaves every earlier token valid, including the one this call used;
        // Shopify invalidates them all and returns a fresh token in the update payload, which has
        // no such field here.
        if (in.password != null) a.password = in.password;
        return a;
    }

    private void checkEmail(String email, Account self, List<Storefront.UserError> errors, String input) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            errors.add(error("Email is invalid", input, "email"));
        } else {
            Account other = byEmail(email);
            if (other != null && other != self) errors.add(error("Email has already been taken", input, "email"));
        }
    }

    private void checkPhone(String phone, Account self, List<Storefront.UserError> errors, String input) {
        if (empty(phone)) return;
        if (!PHONE.matcher(phone).matches()) {
            errors.add(error("Phone is invalid", input, "phone"));
            return;
        }
        for (Account other : accounts) {
            if (other != self && phone.equals(other.phone)) {
                errors.add(error("Phone has already been taken", input, "phone"));
                return;
            }
        }
    }

    // ---- lookups and answers

    private Account byEmail(String email) {
        if (email == null) return null;
        for (Account a : accounts) {
            if (a.email.equalsIgnoreCase(email.trim())) return a;
        }
        return null;
    }

    private Account byToken(String token) {
        Long expiry = tokenExpiry.get(token);
        if (expiry == null) return null;
        if (expiry < System.currentTimeMillis()) {
            tokens.remove(token);
            tokenExpiry.remove(token);
            return null;
        }
        return tokens.get(token);
    }

    /** The account with the selected fields only. */
    private static Storefront.Customer customer(Account a, Storefront.CustomerQuery sel) {
        if (a == null || sel == null) return null;
        Storefront.Customer c = new Storefront.Customer();
        if (sel.fields.contains("id")) c.id = new ID(a.id);
        if (sel.fields.contains("firstName")) c.firstName = a.firstName;
        if (sel.fields.contains("lastName")) c.lastName = a.lastName;
        if (sel.fields.contains("email")) c.email = a.email;
        if (sel.fields.contains("phone")) c.phone = a.phone;
        return c;
    }

    private static List<Storefront.UserError> userErrors(List<Storefront.UserError> errors, Storefront.PayloadQuery sel) {
        if (sel.userErrors == null) return null;
        for (Storefront.UserError e : errors) {
            if (!sel.userErrors.fields.contains("field")) e.field = null;
            if (!sel.userErrors.fields.contains("message")) e.message = null;
        }
        return errors;
    }

    private static Storefront.UserError error(String message, String... field) {
        Storefront.UserError e = new Storefront.UserError();
        e.message = message;
        e.field = field.length == 0 ? null : Arrays.asList(field);
        return e;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String iso(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }
}
