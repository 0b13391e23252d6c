/*
 * Sends the Storefront customerRecover mutation for an email and reports the outcome only through
 * the caller's callback.
 */
package cn.ralsavo.ampere.ui.user.forget

import cn.ralsavo.ampere.GraphClientBuilder
import cn.ralsavo.mvvm.base.BaseViewModel

import com.shopify.buy3.GraphCall
import com.shopify.buy3.Storefront

class ForgetViewModel:BaseViewModel<ForgetRepository>() {
    override fun initRepository(): ForgetRepository = ForgetRepository()

    //重置用户密码
    fun doForget(email: String, callback: GraphCall.Callback<Storefront.Mutation>) {

        // Only the field and message of userErrors are selected, the two values ForgetActivity
        // reads. run makes the built mutation the receiver passed to mutateGraph.
        val mutationGraphCall = Storefront.mutation { mutationQuery: Storefront.MutationQuery ->
            mutationQuery.customerRecover(
                email
            ) { customerRecoverQuery: Storefront.CustomerRecoverPayloadQuery ->
                customerRecoverQuery.userErrors(
                ) { userErrorQuery: Storefront.UserErrorQuery ->
                    userErrorQuery.field().message()
                }
            }
        }.run {
            GraphClientBuilder
                .get()
                .mutateGraph(this)
        }

        // enqueue runs the call asynchronously, and the response or GraphError arrives only
        // through the callback.
        mutationGraphCall.enqueue(
            callback
        )

    }
}
