/*
 * Logs a customer in by building a Storefront customerAccessTokenCreate mutation from an email and
 * password. The mutation goes out through the shared client from GraphClientBuilder. The result
 * reaches the caller only through the supplied callback, so the view model keeps no login state of
 * its own.
 */
package cn.ralsavo.ampere.ui.user.login

import cn.ralsavo.ampere.GraphClientBuilder
import cn.ralsavo.mvvm.base.BaseViewModel

import com.shopify.buy3.GraphCall
import com.shopify.buy3.Storefront

class LoginViewModel: BaseViewModel<LoginRepository>() {

    override fun initRepository(): LoginRepository = LoginRepository()

    /**
     * 登录
     */
    fun doLogin(email: String, password: String, callback: GraphCall.Callback<Storefront.Mutation>) {
        // The raw email and password are placed in the input as given.
        var tokenInput = Storefront.CustomerAccessTokenCreateInput(email, password)
        // On success the response carries the token and its expiry; if the credentials are
        // rejected, the userErrors list carries each error's field and message.
        var mutation = Storefront.mutation { root ->
            root.customerAccessTokenCreate(tokenInput) { tokenCreate ->
                tokenCreate.customerAccessToken { token ->
                    token.accessToken().expiresAt()
                }.userErrors { error ->
                    error.field().message()
                }
            }
        }
        // enqueue runs the request asynchronously and returns nothing; the outcome arrives only
        // through the callback.
        GraphClientBuilder.get().mutateGraph(mutation).enqueue(callback)
    }
}
