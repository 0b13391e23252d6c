// Stand-in for the Shopify Buy SDK (com.shopify.buy3.Storefront): the query builders, inputs and response types the
// app uses. A query records the fields it selects; StoreStandIn answers with those fields only.
package com.shopify.buy3;

import com.shopify.graphql.support.ID;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike the generated Storefront class of the Buy SDK, these query builders only record the names
 * of selected fields in sets, so a built query holds no GraphQL text, and the response types are
 * plain fields that StoreStandIn fills instead of data parsed from a JSON response.
 */
public final class Storefront {

    public static QueryRootQuery query(QueryRootQueryDefinition definition) {
        QueryRootQuery query = new QueryRootQuery();
        definition.define(query);
        return query;
    }

    public static MutationQuery mutation(MutationQueryDefinition definition) {
        MutationQuery query = new MutationQuery();
        definition.define(query);
        return query;
    }

    // ---- definitions
    public interface QueryRootQueryDefinition { void define(QueryRootQuery q); }
    public interface MutationQueryDefinition { void define(MutationQuery q); }
    public interface CustomerQueryDefinition { void define(CustomerQuery q); }
    public interface UserErrorQueryDefinition { void define(UserErrorQuery q); }
    public interface CustomerAccessTokenQueryDefinition { void define(CustomerAccessTokenQuery q); }
    public interface CustomerAccessTokenCreatePayloadQueryDefinition { void define(CustomerAccessTokenCreatePayloadQuery q); }
    public interface CustomerCreatePayloadQueryDefinition { void define(CustomerCreatePayloadQuery q); }
    public interface CustomerRecoverPayloadQueryDefinition { void define(CustomerRecoverPayloadQuery q); }
    public interface CustomerUpdatePayloadQueryDefinition { void define(CustomerUpdatePayloadQuery q); }

    // ---- queries
    static class Selection {
        final Set<String> fields = new HashSet<>();
    }

    public static class CustomerQuery extends Selection {
        public CustomerQuery id() { fields.add("id"); return this; }
        public CustomerQuery firstName() { fields.add("firstName"); return this; }
        public CustomerQuery lastName() { fields.add("lastName"); return this; }
        public CustomerQuery email() { fields.add("email"); return this; }
        public CustomerQuery phone() { fields.add("phone"); return this; }
    }

    public static class UserErrorQuery extends Selection {
        public UserErrorQuery field() { fields.add("field"); return this; }
        public UserErrorQuery message() { fields.add("message"); return this; }
    }

    public static class CustomerAccessTokenQuery extends Selection {
        public CustomerAccessTokenQuery accessToken() { fields.add("accessToken"); return this; }
        public CustomerAccessTokenQuery expiresAt() { fields.add("expiresAt"); return this; }
    }

    /** What a payload selects: the customer, the token and the user errors. */
    static class PayloadQuery {
        CustomerQuery customer;
        CustomerAccessTokenQuery customerAccessToken;
        UserErrorQuery userErrors;

        CustomerQuery customerSelection(CustomerQueryDefinition definition) {
            customer = new CustomerQuery();
            definition.define(customer);
            return customer;
        }

        UserErrorQuery userErrorSelection(UserErrorQueryDefinition definition) {
            userErrors = new UserErrorQuery();
            definition.define(userErrors);
            return userErrors;
        }
    }

    public static class CustomerAccessTokenCreatePayloadQuery extends PayloadQuery {
        public CustomerAccessTokenCreatePayloadQuery customerAccessToken(CustomerAccessTokenQueryDefinition definition) {
            customerAccessToken = new CustomerAccessTokenQuery();
            definition.define(customerAccessToken);
            return this;
        }
        public CustomerAccessTokenCreatePayloadQuery userErrors(UserErrorQueryDefinition definition) {
            userErrorSelection(definition);
            return this;
        }
    }

    public static class CustomerCreatePayloadQuery extends PayloadQuery {
        public CustomerCreatePayloadQuery customer(CustomerQueryDefinition definition) {
            customerSelection(definition);
            return this;
        }
        public CustomerCreatePayloadQuery userErrors(UserErrorQueryDefinition definition) {
            userErrorSelection(definition);
            return this;
        }
    }

    public static class CustomerRecoverPayloadQuery extends PayloadQuery {
        public CustomerRecoverPayloadQuery userErrors(UserErrorQueryDefinition definition) {
            userErrorSelection(definition);
            return this;
        }
    }

    public static class CustomerUpdatePayloadQuery extends PayloadQuery {
        public CustomerUpdatePayloadQuery customer(CustomerQueryDefinition definition) {
            customerSelection(definition);
            return this;
        }
        public CustomerUpdatePayloadQuery userErrors(UserErrorQueryDefinition definition) {
            userErrorSelection(definition);
            return this;
        }
    }

    /**
     * The query root here selects only customer; the real QueryRootQuery also offers shop,
     * products, collections and other fields.
     */
    public static class QueryRootQuery {
        String customerAccessToken;
        CustomerQuery customer;

        public QueryRootQuery customer(String customerAccessToken, CustomerQueryDefinition definition) {
            this.customerAccessToken = customerAccessToken;
            customer = new CustomerQuery();
            definition.define(customer);
            return this;
        }
    }

    /** One mutation field: its name, arguments and selection. */
    static final class Operation {
        final String name;
        final Object[] args;
        final PayloadQuery selection;

        Operation(String name, PayloadQuery selection, Object... args) {
            this.name = name;
            this.selection = selection;
            this.args = args;
        }
    }

    public static class MutationQuery {
        final List<Operation> operations = new ArrayList<>();

        public MutationQuery customerAccessTokenCreate(CustomerAccessTokenCreateInput input,
                CustomerAccessTokenCreatePayloadQueryDefinition definition) {
            CustomerAccessTokenCreatePayloadQuery q = new CustomerAccessTokenCreatePayloadQuery();
            definition.define(q);
            operations.add(new Operation("customerAccessTokenCreate", q, input));
            return this;
        }

        public MutationQuery customerCreate(CustomerCreateInput input, CustomerCreatePayloadQueryDefinition definition) {
            CustomerCreatePayloadQuery q = new CustomerCreatePayloadQuery();
            definition.define(q);
            operations.add(new Operation("customerCreate", q, input));
            return this;
        }

        public MutationQuery customerRecover(String email, CustomerRecoverPayloadQueryDefinition definition) {
            CustomerRecoverPayloadQuery q = new CustomerRecoverPayloadQuery();
            definition.define(q);
            operations.add(new Operation("customerRecover", q, email));
            return this;
        }

        public MutationQuery customerUpdate(String customerAccessToken, CustomerUpdateInput customer,
                CustomerUpdatePayloadQueryDefinition definition) {
            CustomerUpdatePayloadQuery q = new CustomerUpdatePayloadQuery();
            definition.define(q);
            operations.add(new Operation("customerUpdate", q, customerAccessToken, customer));
            return this;
        }
    }

    // ---- inputs
    public static class CustomerAccessTokenCreateInput {
        final String email;
        final String password;

        public CustomerAccessTokenCreateInput(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    public static class CustomerCreateInput {
        final String email;
        final String password;
        String firstName;
        String lastName;
        String phone;
        Boolean acceptsMarketing;

        public CustomerCreateInput(String email, String password) {
            this.email = email;
            this.password = password;
        }
        public CustomerCreateInput setFirstName(String firstName) { this.firstName = firstName; return this; }
        public CustomerCreateInput setLastName(String lastName) { this.lastName = lastName; return this; }
        public CustomerCreateInput setPhone(String phone) { this.phone = phone; return this; }
        public CustomerCreateInput setAcceptsMarketing(Boolean acceptsMarketing) {
            this.acceptsMarketing = acceptsMarketing;
            return this;
        }
    }

    /**
     * The real CustomerUpdateInput also has setAcceptsMarketing, which this class lacks.
     */
    public static class CustomerUpdateInput {
        String firstName;
        String lastName;
        String email;
        String phone;
        String password;

        public CustomerUpdateInput setFirstName(String firstName) { this.firstName = firstName; return this; }
        public CustomerUpdateInput setLastName(String lastName) { this.lastName = lastName; return this; }
        public CustomerUpdateInput setEmail(String email) { this.email = email; return this; }
        public CustomerUpdateInput setPhone(String phone) { this.phone = phone; return this; }
        public CustomerUpdateInput setPassword(String password) { this.password = password; return this; }
    }

    // ---- responses (plain objects, Gson-safe)
    public static class QueryRoot {
        Customer customer;

        public Customer getCustomer() { return customer; }
    }

    public static class Mutation {
        CustomerAccessTokenCreatePayload customerAccessTokenCreate;
        CustomerCreatePayload customerCreate;
        CustomerRecoverPayload customerRecover;
        CustomerUpdatePayload customerUpdate;

        public CustomerAccessTokenCreatePayload getCustomerAccessTokenCreate() { return customerAccessTokenCreate; }
        public CustomerCreatePayload getCustomerCreate() { return customerCreate; }
        public CustomerRecoverPayload getCustomerRecover() { return customerRecover; }
        public CustomerUpdatePayload getCustomerUpdate() { return customerUpdate; }
    }

    /**
     * Keeps five customer fields; the real Customer also exposes others, such as acceptsMarketing,
     * addresses and orders.
     */
    public static class Customer {
        ID id;
        String firstName;
        String lastName;
        String email;
        String phone;

        public ID getId() { return id; }
        public String getFirstName() { return firstName; }
        public String getLastName() { return lastName; }
        public String getEmail() { return email; }
        public String getPhone() { return phone; }
    }

    /**
     * expiresAt has no getter here, while the real CustomerAccessToken offers getExpiresAt() as a
     * date-time.
     */
    public static class CustomerAccessToken {
        String accessToken;
        String expiresAt;

        public String getAccessToken() { return accessToken; }
    }

    public static class UserError {
        List<String> field;
        String message;

        public List<String> getField() { return field; }
        public String getMessage() { return message; }
    }

    /**
     * Like the other payloads here, it has no customerUserErrors, which the real payload offers
     * beside userErrors.
     */
    public static class CustomerAccessTokenCreatePayload {
        CustomerAccessToken customerAccessToken;
        List<UserError> userErrors;

        public CustomerAccessToken getCustomerAccessToken() { return customerAccessToken; }
        public List<UserError> getUserErrors() { return userErrors; }
    }

    public static class CustomerCreatePayload {
        Customer customer;
        List<UserError> userErrors;

        public Customer getCustomer() { return customer; }
        public List<UserError> getUserErrors() { return userErrors; }
    }

    public static class CustomerRecoverPayload {
        List<UserError> userErrors;

        public List<UserError> getUserErrors() { return userErrors; }
    }

    /**
     * Has no customerAccessToken, which the real payload carries when a password change issues a
     * new token.
     */
    public static class CustomerUpdatePayload {
        Customer customer;
        List<UserError> userErrors;

        public Customer getCustomer() { return customer; }
        public List<UserError> getUserErrors() { return userErrors; }
    }
}
