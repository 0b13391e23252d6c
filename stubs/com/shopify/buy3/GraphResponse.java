// Stand-in for the Shopify Buy SDK (com.shopify.buy3): the data and GraphQL errors of a call.
package com.shopify.buy3;

import com.shopify.graphql.support.Error;

import java.util.Collections;
import java.util.List;

public final class GraphResponse<T> {
    private final T data;
    private final List<Error> errors;

    GraphResponse(T data, List<Error> errors) {
        this.data = data;
        this.errors = errors == null ? Collections.<Error>emptyList() : errors;
    }

    public T data() {
        return data;
    }

    public List<Error> errors() {
        return errors;
    }
}
