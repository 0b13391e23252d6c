/*
 * Holds app-wide compile-time constants. These are a request code, web page addresses (the
 * register-success screen passes WEB_MEMBER to the web route as its url), a fixed account-taken
 * message, two name strings and a video file name. Each const val is inlined at its use sites, so
 * changes need those callers rebuilt.
 */
package cn.ralsavo.ampere.util

object Constants {
    const val REQUEST_CODE_CHECK_GPS: Int = 8118
    const val WEB_MEMBER: String = "https://shop.example/pages/member-benefits"
    const val WEB_DO_REGISTER: String =
        "https://signup.example/to/FORM_ID?typeform-source=register.example"
    const val WEB_ABOUT_US: String = "https://shop.example/pages/about-us"
    const val WEB_TERM_SERVICE: String = "https://shop.example/policies/terms-of-service"
    const val WEB_PRIVACY: String = "https://shop.example/pages/privacy"
    const val WEB_FACEBOOK: String = "https://facebook.com/examplebrand"
    const val WEB_TWITTER: String = "https://twitter.com/example_brand"
    const val WEB_LINKEDIN: String = "https://www.linkedin.com/company/examplebrand"
    const val WEB_TIKTOK: String = "http://tiktok.com/@example_brand"
    const val WEB_INSTAGRAM: String = "https://www.instagram.com/example_brand/"

    const val HAS_REGISTER: String = "Email has already been taken"

    const val DUSK:String="Dusk"
    const val DUSK_LITE:String="Dusk Lite"

    const val FILE_DUSK="dusk.mp4"
}
