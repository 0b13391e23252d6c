/*
 * Reads and edits the signed-in customer's profile through the Storefront API. Each update method
 * builds a CustomerUpdateInput with exactly one field set and wraps it in a customerUpdate
 * mutation keyed by SpUtils.token(). getUserInfo queries the customer by the same token. Every
 * request therefore needs a token already saved through SpUtils. All calls go out through the
 * shared GraphClientBuilder client and report only to the caller's callback. The view model stores
 * no response data, and userId changes only when a caller sets it.
 */
package cn.ralsavo.ampere.ui.user.profile

import cn.ralsavo.ampere.GraphClientBuilder
import cn.ralsavo.mvvm.base.BaseViewModel
import cn.ralsavo.mvvm.utils.SpUtils

import com.shopify.buy3.GraphCall
import com.shopify.buy3.HttpCachePolicy
import com.shopify.buy3.Storefront

class ProfileViewModel: BaseViewModel<ProfileRepository>() {

    override fun initRepository(): ProfileRepository = ProfileRepository()

    /**
     * The customer ID, read by no request here. It is empty until the caller assigns it.
     */
    var userId: String = ""

    /**
     * 更新电话
     */
    fun updatePhone(phone: String, apiCallback: GraphCall.Callback<Storefront.Mutation>) {
        // Only the phone is set on this input.
        val updateInput = Storefront.CustomerUpdateInput().setPhone(phone)
        // The response reads back the stored phone and any userErrors, each with its field and
        // message.
        val query = Storefront.mutation { root ->
            root.customerUpdate(SpUtils.token(), updateInput) { update ->
                update.customer { it.phone() }
                    .userErrors { it.field().message() }
            }
        }
        // The request is queued asynchronously, and its result or failure goes to apiCallback.
        GraphClientBuilder.get().mutateGraph(query).enqueue(apiCallback)
    }

    /**
     * 更新姓名
     */
    fun updateFirstname(
        firstName: String,
        apiCallback: GraphCall.Callback<Storefront.Mutation>
    ) {
        // Only the first name is set here.
        val updateInput = Storefront.CustomerUpdateInput().setFirstName(firstName)
        val query = Storefront.mutation { root ->
            root.customerUpdate(SpUtils.token(), updateInput) { update ->
                update.customer {
                    // Both names are read back, so the callback receives the full name after the
                    // change.
                    it.firstName()
                    it.lastName()
                }.userErrors { error ->
                    error.field().message()
                }
            }
        }
        GraphClientBuilder.get().mutateGraph(query).enqueue(apiCallback)
    }

    /**
     * Mirrors updateFirstname, but sets the last name instead, and reads back both names along
     * with userErrors.
     */
    fun updateLastname(
        lastName: String,
        apiCallback: GraphCall.Callback<Storefront.Mutation>
    ) {
        val updateInput = Storefront.CustomerUpdateInput().setLastName(lastName)
        val query = Storefront.mutation { root ->
            root.customerUpdate(SpUtils.token(), updateInput) { update ->
                update.customer {
                    it.firstName()
                    it.lastName()
                }.userErrors { error ->
                    error.field().message()
                }
            }
        }
        GraphClientBuilder.get().mutateGraph(query).enqueue(apiCallback)
    }

    /**
     * Sets only the email, then reads back the stored email and userErrors.
     */
    fun updateEmail(
        email: String,
        apiCallback: GraphCall.Callback<Storefront.Mutation>
    ) {
        val updateInput = Storefront.CustomerUpdateInput().setEmail(email)
        val query = Storefront.mutation { root ->
            root.customerUpdate(SpUtils.token(), updateInput) { update ->
                update.customer { it.email() }
                    .userErrors { error ->
                        error.field().message()
                    }
            }
        }
        GraphClientBuilder.get().mutateGraph(query).enqueue(apiCallback)
    }

    /**
     * No password field is read back; the response carries the customer's two names.
     */
    fun updatePassword(
        password: String,
        apiCallback: GraphCall.Callback<Storefront.Mutation>
    ) {
        val updateInput = Storefront.CustomerUpdateInput().setPassword(password)
        // Like the other updates this calls customerUpdate keyed by the stored token; it selects no
        // userErrors.
        val query = Storefront.mutation { root ->
            root.customerUpdate(SpUtils.token(), updateInput) { update ->
                update.customer {
                    it.lastName()
                    it.firstName()
                }
            }
        }
        GraphClientBuilder.get().mutateGraph(query).enqueue(apiCallback)
    }

    /**
     * Fetches the first name, last name, email, phone and id of the customer that the stored token
     * identifies.
     */
    fun getUserInfo(apiCallback: GraphCall.Callback<Storefront.QueryRoot>) {
        val query = Storefront.query { root ->
            root.customer(SpUtils.token()) {
                // The id is selected so it can be stored in userId.
                it.firstName().lastName().email().phone().id()
            }
        }
        // NETWORK_ONLY skips the HTTP cache, so a read made after an update returns the server's
        // current values instead of an earlier cached response.
        GraphClientBuilder.get().queryGraph(query)
            .cachePolicy(HttpCachePolicy.NETWORK_ONLY).enqueue(apiCallback)
    }
}
