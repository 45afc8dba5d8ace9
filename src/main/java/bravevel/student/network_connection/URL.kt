/*
 * Supplies the server base address and the relative endpoint paths of a web API. The base is fixed
 * when an instance is built, taken from a JVM system property or a built-in default. Every path is
 * recomputed on each read by running a space-to-%20 replacement over a constant string, which
 * leaves these space-free constants unchanged. getCheckPhoneUrl is the one path built from caller
 * input, so it is the one place the replacement can change output. Paths carry no leading slash,
 * and the default base ends with one, so base plus path needs no extra separator.
 */
package bravevel.student.network_connection

class URL {
    /**
     * Read once per instance at construction, so setting the system property later does not affect
     * an existing instance. As an internal var, code in the same module can overwrite it
     * afterwards.
     */
    internal var baseUrl: String = System.getProperty("bravevel.baseUrl", "https://service.example/api/v1/")

    /**
     * Returns whatever baseUrl holds now, including any value assigned after construction.
     */
    fun getBaseUrl(): String {
        return baseUrl
    }

    /**
     * A computed getter, not a stored field: the string is rebuilt and the regex compiled again on
     * every access. Every path property below follows the same pattern.
     */
    val splashUrl: String get() = "anonymous/splash/student".replace(" ".toRegex(), "%20")

    val splashUserUrl: String get() = "users/splash/student".replace(" ".toRegex(), "%20")

    val loginUrl: String get() = "users/login".replace(" ".toRegex(), "%20")

    val logoutUrl: String get() = "users/logout".replace(" ".toRegex(), "%20")

    val registerUrl: String get() = "users/register".replace(" ".toRegex(), "%20")

    val forgetPasswordUrl: String get() = "users/forget-password".replace(" ".toRegex(), "%20")

    val resetPasswordUrl: String get() = "users/reset-password".replace(" ".toRegex(), "%20")

    val sendVerificationCodeUrl: String
        get() = "users/send-verification-code".replace(" ".toRegex(), "%20")

    val userInfoUrl: String get() = "users/get-info".replace(" ".toRegex(), "%20")

    /**
     * Written as a function instead of a property, but it computes its result the same way; only
     * the call syntax differs.
     */
    fun getPaymentTokenUrl(): String = "users/get-payment-token".replace(" ".toRegex(), "%20")

    val teacherRegisterUrl: String get() = "users/teacher-register".replace(" ".toRegex(), "%20")

    val getFavTeachersUrl: String get() = "users/get-fav-teachers".replace(" ".toRegex(), "%20")

    val removeFavTeachersUrl: String get() = "users/remove-fav-teachers".replace(" ".toRegex(), "%20")

    val addToFavTeachersUrl: String get() = "users/add-fav-teachers".replace(" ".toRegex(), "%20")

    fun getAllAvailTeachersUrl(): String = "users/get-all-avail-teachers".replace(" ".toRegex(), "%20")

    val allOnlineAvailTeachersUrl: String
        get() = "users/get-all-online-avail-teachers".replace(" ".toRegex(), "%20")

    fun getLearningPathDetailsUrl(): String =
        "users/learning-path-details".replace(" ".toRegex(), "%20")

    fun getUpdateLearningPathDetailsUrl(): String =
        "users/update-learning-path".replace(" ".toRegex(), "%20")

    val validateCodeUrl: String
        get() = "users/validate-verification-code".replace(" ".toRegex(), "%20")

    val termsOfServiceUrl: String
        get() = "terms-conditions".replace(" ".toRegex(), "%20")

    val privacyPolicyUrl: String
        get() = "privacy-policies".replace(" ".toRegex(), "%20")

    val aboutUrl: String
        get() = "about/student".replace(" ".toRegex(), "%20")

    val FAQSUrl: String
        get() = "faq".replace(" ".toRegex(), "%20")

    val myReadingsUrl: String
        get() = "users/get-readings".replace(" ".toRegex(), "%20")

    val myAchievementsUrl: String
        get() = "users/get-achievments".replace(" ".toRegex(), "%20")

    val changeReadingStatusUrl: String
        get() = "users/change-reading-status".replace(" ".toRegex(), "%20")

    val removeReadingUrl: String
        get() = "users/remove-reading".replace(" ".toRegex(), "%20")

    val userMushafUrl: String
        get() = "users/get-user-mashaf".replace(" ".toRegex(), "%20")

    val updateDeviceTokenUrl: String
        get() = "users/update-device-token".replace(" ".toRegex(), "%20")

    val addReadingUrl: String
        get() = "users/add-readings".replace(" ".toRegex(), "%20")

    val updateSettingsUrl: String
        get() = "users/updateSettings".replace(" ".toRegex(), "%20")

    val updateProfileUrl: String
        get() = "users/updateProfile".replace(" ".toRegex(), "%20")

    val changePasswordUrl: String
        get() = "users/change-password".replace(" ".toRegex(), "%20")

    val createSessionRquestUrl: String
        get() = "users/create-request".replace(" ".toRegex(), "%20")

    val cancelSessionRquestUrl: String
        get() = "users/cancel-request".replace(" ".toRegex(), "%20")

    /**
     * Sessions and transactions sit under users/student/, one level deeper than most other user
     * paths.
     */
    val sessionsUrl: String
        get() = "users/student/sessions".replace(" ".toRegex(), "%20")

    val financialUrl: String
        get() = "users/student/transactions".replace(" ".toRegex(), "%20")

    val endSessionUrl: String
        get() = "users/end-session".replace(" ".toRegex(), "%20")

    /**
     * A separate path from endSessionUrl; the two differ only by the trailing -agora.
     */
    val endSessionUrlAgora: String
        get() = "users/end-session-agora".replace(" ".toRegex(), "%20")

    val sessionDetailsUrl: String
        get() = "users/get-session-details".replace(" ".toRegex(), "%20")

    val rateSessionUrl: String
        get() = "users/rate-session/student".replace(" ".toRegex(), "%20")

    val teacherInfoUrl: String
        get() = "users/get-teacher-info".replace(" ".toRegex(), "%20")

    val teacherSchedulesByIdUrl: String
        get() = "users/get-teacher-schedules-by-id".replace(" ".toRegex(), "%20")

    val notificationsUrl: String
        get() = "users/notifications".replace(" ".toRegex(), "%20")

    val removeNotificationsUrl: String
        get() = "users/remove-notifications".replace(" ".toRegex(), "%20")

    val chatWithAdminUrl: String
        get() = "users/chat-content".replace(" ".toRegex(), "%20")

    val sendMessageUrl: String
        get() = "chat/new".replace(" ".toRegex(), "%20")

    val removeWaghUrl: String
        get() = "users/remove-wagh".replace(" ".toRegex(), "%20")

    val changeWaghStatusUrl: String
        get() = "users/change-wagh-status".replace(" ".toRegex(), "%20")

    val freezeUrl: String
        get() = "users/student/freez-package".replace(" ".toRegex(), "%20")

    val unfreezeUrl: String
        get() = "users/student/unfreez-package".replace(" ".toRegex(), "%20")

    val chatSessionUrl: String
        get() = "users/get-chat-content".replace(" ".toRegex(), "%20")

    val contactUsUrl: String
        get() = "contactUs".replace(" ".toRegex(), "%20")

    /**
     * Inserts mobil and then lang as path segments. Only spaces are encoded and all other
     * characters pass through as given. Example: mobil "+20 100" and lang "en" give
     * "users/send-verification-code-firebase/+20%20100/en".
     */
    fun getCheckPhoneUrl(mobil: String, lang: String): String {
        // The replacement runs after interpolation, so it covers both arguments as well as the
        // fixed text.
        return "users/send-verification-code-firebase/$mobil/$lang".replace(" ".toRegex(), "%20")
    }
}
