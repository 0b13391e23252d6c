/*
 * Builds two Storefront GraphQL mutations, customer creation and access-token creation, and
 * enqueues each on the client from GraphClientBuilder, handing the caller's callback straight
 * through. The view model keeps no state; RegisterActivity runs the login only after registration
 * returns a customer.
 */
package cn.ralsavo.ampere.ui.user.register

import cn.ralsavo.ampere.GraphClientBuilder
import cn.ralsavo.mvvm.base.BaseViewModel
import com.shopify.buy3.GraphCall
import com.shopify.buy3.Storefront

/**
 * 注册
 */
class RegisterViewModel: BaseViewModel<RegisterRepository>() {
    override fun initRepository(): RegisterRepository {
        return RegisterRepository()
    }

    /**
     * Marketing consent is always sent as true, whatever the user chose.
     */
    fun doRegister(email:String, password: String, firstname: String, lastName: String, phone: String, callback:GraphCall.Callback<Storefront.Mutation>){
        val input =
            Storefront.CustomerCreateInput(email, password).setFirstName(firstname).setLastName(lastName)
                .setAcceptsMarketing(true).setPhone(phone)

        val query = Storefront.mutation { mutation ->
            mutation.customerCreate(input) { it ->
                it.customer {
                    // The activity only checks that a customer is present; these selected fields
                    // are not read.
                    it.id().email().firstName().lastName()
                }.userErrors {
                    // Field is the path list whose last element the activity uses to pick the form
                    // to mark.
                    it.field().message()
                }
            }
        }
        // enqueue returns at once; the result arrives later through the callback.
        GraphClientBuilder.get().mutateGraph(query).enqueue(callback)
    }
    fun doLogin(email:String, password: String, callback:GraphCall.Callback<Storefront.Mutation>){
        val input =
            Storefront.CustomerAccessTokenCreateInput(email, password)
        val query = Storefront.mutation { mutation ->
            mutation.customerAccessTokenCreate(input) { payload ->
                payload.customerAccessToken {
                    // expiresAt is requested, but the activity reads only accessToken.
                    it.accessToken().expiresAt()
                }.userErrors {
                    it.field().message()
                }
            }
        }
        GraphClientBuilder.get().mutateGraph(query).enqueue(callback)
    }

}
