/*
 * Drives the account screens under Robolectric against the store's GraphQL API. Each test opens a
 * screen through ARouter, types into its FormLayout fields and clicks, then checks three things:
 * what the screen shows, which activity it asks to start next, and what the store holds
 * afterwards. The create, token and customer helpers call the store directly, so a test can set up
 * or verify an account without the UI. Screen changes are read from the shadow application's queue
 * of started intents. The started helper pops that queue one intent at a time, so each test must
 * take intents in the order the app issued them. Store answers arrive off the main thread, so
 * every check after a store call polls with waitFor.
 */
package cn.ralsavo.ampere.accounts

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import cn.ralsavo.ampere.GraphClientBuilder
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.ui.user.forget.ForgetActivity
import cn.ralsavo.ampere.ui.user.forget.ForgetSubmitActivity
import cn.ralsavo.ampere.ui.user.login.LoginActivity
import cn.ralsavo.ampere.ui.user.profile.ProfileActivity
import cn.ralsavo.ampere.ui.user.profile.ProfileViewModel
import cn.ralsavo.ampere.ui.user.register.RegisterActivity
import cn.ralsavo.ampere.ui.user.register.flag.RegisterFlagActivity
import cn.ralsavo.ampere.ui.user.register.success.RegisterSuccessActivity
import cn.ralsavo.ampere.widgets.FormLayout
import cn.ralsavo.mvvm.utils.SpUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.shopify.buy3.GraphCall
import com.shopify.buy3.GraphError
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import cn.ralsavo.ampere.Screens
import java.util.UUID

/** Register, country picker, log in, forgot password, profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The first eight characters of a random UUID give each run a fresh address, so the store
     * never already holds it unless a test creates it on purpose.
     */
    private fun email() = "u" + UUID.randomUUID().toString().take(8) + "@mail.example"

    @Before
    fun loggedOut() {
        SpUtils.clearToken()
        // Reading nextStartedActivity removes the intent it returns, so this loop empties the
        // queue. Without it, an intent left by an earlier test would satisfy started() or break an
        // assertNull here.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @After
    fun noUserLeft() {
        // Overwrites the user id and name that a log-in stores on GraphClientBuilder, so a test
        // starts without the previous test's customer.
        GraphClientBuilder.setUserId("")
        GraphClientBuilder.setUserName("")
    }

    // ---- helpers

    /** Runs the main looper until [done] holds (store answers and coroutines hop threads). */
    private fun waitFor(done: () -> Boolean) {
        // Unlike Screens.waitFor, idle() runs only the tasks already due and does not move the
        // looper clock. The real 10 ms sleep gives the store's background threads time to post
        // their answer, so a condition fails after about two seconds of sleeping in total.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** The activity ARouter started last, built from its intent. */
    private fun <T : Activity> started(cls: Class<T>): T {
        // Popping the intent means two calls in a row check two successive starts. A name mismatch
        // fails with the expected and actual class names.
        val intent = shadowOf(app).nextStartedActivity
        assertNotNull("nothing started", intent)
        assertEquals(cls.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume, so its views are inflated
        // and its listeners are attached before the test touches them.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun <T : Activity> open(path: String, cls: Class<T>): T {
        // ARouter resolves the path to an activity through the route tables that ShadowDexFile
        // lets it discover, and starts it. Robolectric records that start instead of running it,
        // which is why started() must then build the activity.
        ARouter.getInstance().build(path).navigation()
        return started(cls)
    }

    /** A PNG of the screen once its animations and layout have run. */
    private fun shot(activity: Activity, name: String) {
        // One second of looper time lets entry animations and pending layout finish, so the PNG
        // shows the settled screen.
        Screens.idle(1)
        Screens.png(activity, name)
    }

    private fun FormLayout.type(text: String) = edittext.setText(text)
    /**
     * Returns null while the helper line is hidden, so a test can poll for an error to appear. The
     * helper text is read only when it is visible, because a hidden view may still hold old text.
     */
    private fun FormLayout.help(): String? = findViewById<TextView>(R.id.tv_helper).let {
        if (it.visibility == View.VISIBLE) it.text.toString() else null
    }

    /**
     * Screens.call rethrows a GraphError from inside the callback, and it waits on the main looper
     * until the answer arrives.
     */
    private fun <T> call(run: (GraphCall.Callback<T>) -> Unit) = Screens.call(run)

    /**
     * The customer is always created with the same fixed first and last names, which the profile
     * and home tests later expect to see. The phone is set only when one is given.
     */
    private fun create(email: String, password: String, phone: String? = null) = call<Storefront.Mutation> {
        val input = Storefront.CustomerCreateInput(email, password).setFirstName("Ada").setLastName("Lovelace")
        if (phone != null) input.setPhone(phone)
        // The query asks for userErrors next to the customer. A rejected input, such as a taken
        // email, comes back as an entry in that list rather than as a GraphError. The trailing !!
        // throws if the response carries no data.
        GraphClientBuilder.get().mutateGraph(Storefront.mutation { m ->
            m.customerCreate(input) { p -> p.customer { it.id().email() }.userErrors { it.field().message() } }
        }).enqueue(it)
    }.data()!!.customerCreate

    /**
     * With a wrong password the payload's customerAccessToken is null and userErrors explain why.
     * Callers that chain .accessToken therefore fail on bad credentials.
     */
    private fun token(email: String, password: String) = call<Storefront.Mutation> {
        GraphClientBuilder.get().mutateGraph(Storefront.mutation { m ->
            m.customerAccessTokenCreate(Storefront.CustomerAccessTokenCreateInput(email, password)) { p ->
                p.customerAccessToken { it.accessToken() }.userErrors { it.field().message() }
            }
        }).enqueue(it)
    }.data()!!.customerAccessTokenCreate

    /**
     * Returns null when the store does not accept the token.
     */
    private fun customer(token: String) = call<Storefront.QueryRoot> {
        GraphClientBuilder.get().queryGraph(Storefront.query { r ->
            r.customer(token) { it.firstName().lastName().email().phone().id() }
        }).enqueue(it)
    }.data()!!.customer

    private fun fillRegister(a: RegisterActivity, email: String) {
        // The button's rootView is the window's root, so the forms are found across the whole
        // screen, not just the button's parent.
        val b = a.findViewById<View>(R.id.btn_sign_up).rootView
        b.findViewById<FormLayout>(R.id.form_fullname).type("Grace Hopper")
        b.findViewById<FormLayout>(R.id.form_email).type(email)
        b.findViewById<FormLayout>(R.id.form_password).type("secret123")
        b.findViewById<FormLayout>(R.id.form_confirm_password).type("secret123")
        // The random seven-digit suffix gives each run its own phone number, from 5551000000 up to
        // 5559999999.
        b.findViewById<FormLayout>(R.id.form_phone_number).type("555" + (1000000..9999999).random())
        b.findViewById<android.widget.CheckBox>(R.id.cb_check).isChecked = true
    }

    // ---- register

    @Test
    fun registerCreatesTheAccountLogsInAndReachesSuccess() {
        val email = email()
        val register = open("/app/register", RegisterActivity::class.java)
        fillRegister(register, email)
        shot(register, "accounts-register")
        register.findViewById<View>(R.id.btn_sign_up).performClick()
        // Sign-up creates the account and logs in asynchronously. The stored token is the first
        // sign that both store calls have answered.
        waitFor { !SpUtils.token().isNullOrEmpty() }
        val success = started(RegisterSuccessActivity::class.java)
        shot(success, "accounts-register-success")
        // Checks that the name typed into the full-name field reached the store split into first
        // and last names.
        assertEquals("Grace", customer(SpUtils.token()!!)!!.firstName)
        assertEquals(email, customer(SpUtils.token()!!)!!.email)

        success.findViewById<View>(R.id.btn_get_start).performClick()
        // Checked by class name string, because HomeActivity is not imported here.
        assertEquals("cn.ralsavo.ampere.ui.home.HomeActivity", shadowOf(app).nextStartedActivity?.component?.className)
        success.findViewById<View>(R.id.member).performClick()
        val web = shadowOf(app).nextStartedActivity
        assertEquals("https://shop.example/pages/member-benefits", web?.getStringExtra("url"))
    }

    @Test
    fun registerShowsFieldErrors() {
        val email = email()
        // Creating the account first makes the later sign-up with the same email come back from
        // the store as taken.
        assertTrue(create(email, "secret123").userErrors.isEmpty())
        val register = open("/app/register", RegisterActivity::class.java)
        val form = { id: Int -> register.findViewById<FormLayout>(id) }
        fillRegister(register, email)
        // the agreement must be ticked
        register.findViewById<android.widget.CheckBox>(R.id.cb_check).isChecked = false
        register.findViewById<View>(R.id.btn_sign_up).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        // a short password and a mismatch are shown on the field
        register.findViewById<android.widget.CheckBox>(R.id.cb_check).isChecked = true
        form(R.id.form_password).type("short")
        register.findViewById<View>(R.id.btn_sign_up).performClick()
        // Each client-side check runs on click and writes its message on the password field,
        // before any store call is made.
        assertEquals(register.getString(R.string.register_password_hint), form(R.id.form_password).help())
        form(R.id.form_password).type("secret123")
        form(R.id.form_confirm_password).type("secret124")
        register.findViewById<View>(R.id.btn_sign_up).performClick()
        // A mismatch is also reported on the password field, not on the confirm field.
        assertEquals(register.getString(R.string.register_password_not_match), form(R.id.form_password).help())
        // a taken email comes back from the store and shows the log-in link
        form(R.id.form_confirm_password).type("secret123")
        register.findViewById<View>(R.id.btn_sign_up).performClick()
        // Only the taken-email case needs the store, so only it is awaited.
        waitFor { form(R.id.form_email).help() != null }
        assertEquals("Email has already been taken", form(R.id.form_email).help())
        assertEquals(View.VISIBLE, register.findViewById<View>(R.id.tv_login_in).visibility)
        shot(register, "accounts-register-taken")
        assertTrue(SpUtils.token().isNullOrEmpty())
        register.findViewById<View>(R.id.tv_login_in).performClick()
        started(LoginActivity::class.java)
    }

    @Test
    fun formsKeepTheirOwnTextWhenTheScreenIsRecreated() {
        ARouter.getInstance().build("/app/register").navigation()
        // Built by hand rather than through started(), because the controller is needed to call
        // recreate().
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        screen.get().findViewById<FormLayout>(R.id.form_fullname).type("Grace Hopper")
        screen.get().findViewById<FormLayout>(R.id.form_email).type("g@mail.example")
        // recreate() tears the activity down and builds a new one from saved state. Each form must
        // then show the text typed into it and not another form's text.
        screen.recreate()
        assertEquals("Grace Hopper", screen.get().findViewById<FormLayout>(R.id.form_fullname).edittext.text.toString())
        assertEquals("g@mail.example", screen.get().findViewById<FormLayout>(R.id.form_email).edittext.text.toString())
    }

    // ---- country picker

    @Test
    fun pickerSearchNarrowsTheListAndThePickFillsTheCode() {
        val register = open("/app/register", RegisterActivity::class.java)
        val phone = register.findViewById<FormLayout>(R.id.form_phone_number)
        // The flag picker opens for a result, so the request is read from the register activity's
        // shadow, not from the application queue.
        phone.flagLayout.root.performClick()
        val request = shadowOf(register).nextStartedActivityForResult
        assertEquals(RegisterFlagActivity::class.java.name, request.intent.component!!.className)
        val picker = Robolectric.buildActivity(RegisterFlagActivity::class.java, request.intent).setup().get()
        // Header rows group the countries by initial letter. The list opens with the header for A
        // and holds more than two hundred countries.
        val all = picker.adapter.data.count { !it.isHeader }
        assertTrue(all > 200)
        assertEquals("A", picker.adapter.data.first().title)

        // Setting the search text filters the adapter data at once, with no looper turn needed.
        // Only one country and its single header remain.
        picker.findViewById<TextView>(R.id.ed_search).text = "king"
        val names = picker.adapter.data.filter { !it.isHeader }.map { it.flag!!.regionName }
        assertEquals(listOf("United Kingdom"), names)
        assertEquals(listOf("U"), picker.adapter.data.filter { it.isHeader }.map { it.title })
        shot(picker, "accounts-picker")

        val rv = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_flags)
        // measure(0, 0) passes unspecified specs, and the fixed layout box makes the RecyclerView
        // bind rows. Otherwise findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // Position 0 is the U header, so position 1 is the only remaining country.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker)
        assertEquals(1000, result.resultCode)
        // Robolectric does not return the picker's result by itself, so it is handed to the
        // register activity with the original request intent.
        shadowOf(register).receiveResult(request.intent, result.resultCode, result.resultIntent)
        assertEquals("+44", phone.flagLayout.tvCode.text.toString())
        phone.type("7700900123")
        // getFullPhone joins the picked code with the typed number: "+44" + "7700900123" gives
        // "+447700900123".
        assertEquals("+447700900123", phone.getFullPhone())
    }

    // ---- log in

    @Test
    fun loginStoresTheTokenAndOpensHome() {
        val email = email()
        create(email, "secret123")
        val login = open("/app/login", LoginActivity::class.java)
        login.findViewById<FormLayout>(R.id.form_email).type(email)
        login.findViewById<FormLayout>(R.id.form_password).type("secret123")
        login.findViewById<View>(R.id.btn_login).performClick()
        waitFor { !SpUtils.token().isNullOrEmpty() }
        assertEquals(email, customer(SpUtils.token()!!)!!.email)
        val home = shadowOf(app).nextStartedActivity
        assertEquals("cn.ralsavo.ampere.ui.home.HomeActivity", home.component!!.className)
        // Log-in from the plain route clears the task, so Back from home does not return to the
        // log-in screen.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // home greets the customer whose token was stored
        val homeScreen = Screens.start(home)
        // Home loads the customer for the stored token. The greeting joins "Hi," and the first
        // name with no space between them.
        waitFor { "Hi,Ada" in Screens.texts(homeScreen) }
        assertEquals("Ada", GraphClientBuilder.userName)
        shot(homeScreen, "accounts-home-after-login")
    }

    @Test
    fun loginFromTheDrawerReturnsAndWrongPasswordShowsTheError() {
        val email = email()
        create(email, "secret123")
        // With isMenu set, a successful log-in finishes the screen and starts nothing, as the
        // assertions below show.
        ARouter.getInstance().build("/app/login").withBoolean("isMenu", true).navigation()
        val login = started(LoginActivity::class.java)
        val password = login.findViewById<FormLayout>(R.id.form_password)
        login.findViewById<FormLayout>(R.id.form_email).type(email)
        password.type("wrong-password")
        login.findViewById<View>(R.id.btn_login).performClick()
        waitFor { password.help() != null }
        // The message is the store's own userErrors text, shown on the password field.
        assertEquals("Unidentified customer", password.help())
        shot(login, "accounts-login-wrong")
        assertTrue(SpUtils.token().isNullOrEmpty())

        password.type("secret123")
        login.findViewById<View>(R.id.btn_login).performClick()
        // The screen finishing is the sign that log-in succeeded, since no new intent is queued.
        waitFor { login.isFinishing }
        assertNull(shadowOf(app).nextStartedActivity)
        assertNotNull(customer(SpUtils.token()!!))

        // links
        login.findViewById<View>(R.id.tv_forget).performClick()
        started(ForgetActivity::class.java)
        login.findViewById<View>(R.id.tv_sign_up).performClick()
        started(RegisterActivity::class.java)
    }

    // ---- forgot password

    @Test
    fun forgotPasswordReachesTheSubmittedScreenWhoseLinkGoesToLogin() {
        val email = email()
        create(email, "secret123")
        val forget = open("/app/forget", ForgetActivity::class.java)
        val form = forget.findViewById<FormLayout>(R.id.form_email)
        form.type("nobody@mail.example")
        forget.findViewById<View>(R.id.btn_forget).performClick()
        waitFor { form.help() != null }
        assertEquals("Could not find customer", form.help())
        assertNull(shadowOf(app).nextStartedActivity)

        form.type(email)
        forget.findViewById<View>(R.id.btn_forget).performClick()
        // peekNextStartedActivity leaves the intent in the queue, so started() can still pop and
        // check it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val submit = started(ForgetSubmitActivity::class.java)
        shot(submit, "accounts-forget-submit")
        val node = submit.findViewById<TextView>(R.id.tv_node).text as Spanned
        // The submitted-screen note holds exactly one ClickableSpan, and single() fails if there
        // are none or several. Its onClick is called directly because a click on the TextView does
        // not reach the span.
        node.getSpans(0, node.length, ClickableSpan::class.java).single().onClick(submit.findViewById(R.id.tv_node))
        started(LoginActivity::class.java)
    }

    // ---- profile

    @Test
    fun profileShowsTheCustomerAndSavesChanges() {
        val email = email()
        // A random number keeps the store from seeing the same phone on two customers across runs.
        val phone = "+1555" + (1000000..9999999).random()
        create(email, "secret123", phone)
        // The token is stored directly, so the profile opens as a logged-in customer without the
        // log-in screen.
        SpUtils.token(token(email, "secret123").customerAccessToken.accessToken)
        val profile = open("/app/profile", ProfileActivity::class.java)
        val name = profile.findViewById<TextView>(R.id.tv_name)
        waitFor { name.text.isNotEmpty() }
        // The profile greeting is "Hi," followed by the first and last names with a space between
        // them, unlike the home greeting.
        assertEquals("Hi,Ada Lovelace", name.text.toString())
        fun content(group: Int) = profile.findViewById<View>(group).findViewById<TextView>(R.id.tv_content).text.toString()
        assertEquals("Ada", content(R.id.group_firstname))
        assertEquals(email, content(R.id.group_email))
        assertEquals(phone, content(R.id.group_phone))
        shot(profile, "accounts-profile")

        val group = profile.findViewById<View>(R.id.group_firstname)
        group.findViewById<View>(R.id.btn_edit).performClick()
        val form = profile.findViewById<FormLayout>(R.id.form_firstname)
        assertEquals(View.VISIBLE, form.visibility)
        form.type("Augusta")
        shot(profile, "accounts-profile-edit")
        profile.findViewById<View>(R.id.btn_first_name_save).performClick()
        // Saving goes to the store. The row text changes only once the answer is back, and then
        // the greeting updates and the edit form is hidden.
        waitFor { content(R.id.group_firstname) == "Augusta" }
        assertEquals("Hi,Augusta Lovelace", name.text.toString())
        assertEquals(View.GONE, form.visibility)
        assertEquals("Augusta", customer(SpUtils.token()!!)!!.firstName)

        // phone with a chosen flag
        profile.findViewById<View>(R.id.group_phone).findViewById<View>(R.id.btn_edit).performClick()
        val phoneForm = profile.findViewById<FormLayout>(R.id.form_phone)
        // updateFlag stands in for a trip through the picker and sets the code the phone form will
        // prefix.
        phoneForm.updateFlag(cn.ralsavo.ampere.bean.FlagBean("United Kingdom", "GB", "+44"))
        phoneForm.type("7700900" + (100..999).random())
        profile.findViewById<View>(R.id.btn_phone_save).performClick()
        // The saved row starts with the chosen code, and the store holds the same text.
        waitFor { content(R.id.group_phone).startsWith("+44") }
        assertEquals(content(R.id.group_phone), customer(SpUtils.token()!!)!!.phone)

        // a new password takes the place of the old one
        call<Storefront.Mutation> { ProfileViewModel().updatePassword("secret456", it) }
        assertNotNull(token(email, "secret456").customerAccessToken)
    }
}
