/*
 * Turns JSON text into model objects and turns models and lists back into JSON, using Gson for
 * every conversion. Each method builds its own Gson instance, so calls share no parser state and
 * can run in any order. There are two failure styles. The ParentResponseModel reader and all the
 * writers print the exception and return null. Every other reader prints it and then throws a
 * NullPointerException from a non-null assertion. The list readers pass a TypeToken so that the
 * element type survives erasure.
 */
package bravevel.student.network_connection

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import bravevel.student.model.AboutResponseModel
import bravevel.student.model.ChatResponseModel
import bravevel.student.model.CreateSessionRequestResponseModel
import bravevel.student.model.FaqsResponseModel
import bravevel.student.model.FavouritesTeacherResponseModel
import bravevel.student.model.LearningPathResponseModel
import bravevel.student.model.MessageModel
import bravevel.student.model.MyAchievementsResponseModel
import bravevel.student.model.MyReadingsResponseModel
import bravevel.student.model.NotificationsResponseModel
import bravevel.student.model.ParentResponseModel
import bravevel.student.model.PaymentTokenResponseModel
import bravevel.student.model.PushNotificationModel
import bravevel.student.model.QuraanPartModel
import bravevel.student.model.RateQueationModel
import bravevel.student.model.SendMessageResponseModel
import bravevel.student.model.SessionDetailsResponseModel
import bravevel.student.model.SuraModel
import bravevel.student.model.TeacherInfoResponseModel
import bravevel.student.model.TeacherRegisterResponseModel
import bravevel.student.model.TeacherScheduleResponseModel
import bravevel.student.model.TermsOfServiceResponseModel
import bravevel.student.model.UserFinancialResponseModel
import bravevel.student.model.UserMushafResponseModel
import bravevel.student.model.UserSessionsResponseModel

import java.util.ArrayList

/**
 * Has no fields, so one instance can serve any number of callers, and separate instances behave
 * identically.
 */
class JsonParser {
    /**
     * This is the only reader whose result may be null. A null response makes Gson return null,
     * and malformed JSON is caught here, so the caller must check the result before use.
     */
    fun getParentResponseModel(response: String?): ParentResponseModel? {
        var parentResponseModel: ParentResponseModel? = null
        try {
            // The explicit type argument and the nullable variable mean Kotlin inserts no null
            // check on Gson's result, unlike the readers below that assign it to Any.
            parentResponseModel = Gson().fromJson<ParentResponseModel>(
                response,
                object : TypeToken<ParentResponseModel>() {}.type
            )
        } catch (ex: Exception) {
            // Only the stack trace is printed, so the variable keeps its initial null and that is
            // what the caller receives.
            ex.printStackTrace()
        }
        return parentResponseModel
    }

    /**
     * With a default Gson, fields that hold null are left out of the output, and any exception
     * during serialization yields null instead of propagating.
     */
    fun ConvertParentResponseModelToJson(parentResponseModel: ParentResponseModel): String? {
        var jsonResponse: String? = null
        try {
            jsonResponse = Gson().toJson(parentResponseModel)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return jsonResponse
    }

    /**
     * Writes the whole list as one JSON array, and null entries are kept as JSON null, so a
     * two-item list with one null still gives an array of length two.
     */
    fun convertRateModelToJson(models: ArrayList<RateQueationModel?>): String? {
        var jsonResponse: String? = null
        try {
            jsonResponse = Gson().toJson(models)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return jsonResponse
    }

    /**
     * Gives the same output as ConvertStringArrayToJson, since both pass the list straight to
     * toJson; for example a list of "a" and null becomes ["a",null].
     */
    fun convertStringListToJson(models: ArrayList<String?>): String? {
        var jsonResponse: String? = null
        try {
            jsonResponse = Gson().toJson(models)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return jsonResponse
    }

    /**
     * Produces a JSON array in the shape that getMessagesResponseModel reads back into an
     * ArrayList of MessageModel.
     */
    fun convertMessagesToJson(models: ArrayList<MessageModel?>): String? {
        var jsonResponse: String? = null
        try {
            jsonResponse = Gson().toJson(models)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return jsonResponse
    }

    /**
     * Produces the array form that getSuraModelsList parses, and returns null if serialization
     * throws.
     */
    fun ConvertSuraModelsToJson(suraModels: ArrayList<SuraModel?>): String? {
        var jsonResponse: String? = null
        try {
            jsonResponse = Gson().toJson(suraModels)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return jsonResponse
    }

    /**
     * The body matches convertStringListToJson line for line, so either can be used for a list of
     * strings.
     */
    fun ConvertStringArrayToJson(strings: ArrayList<String?>): String? {
        var jsonResponse: String? = null
        try {
            jsonResponse = Gson().toJson(strings)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return jsonResponse
    }

    /**
     * This is the template for the non-null readers that follow: parse, cast, then assert
     * non-null. Valid JSON yields the model. Malformed JSON is caught and printed, leaving the
     * variable null, so the final assertion throws a NullPointerException and callers never see a
     * null result.
     */
    fun getLearningPathResponseModel(response: String?): LearningPathResponseModel {
        var handleResponseModel: LearningPathResponseModel? = null
        try {
            // Because t is declared Any, Kotlin checks Gson's platform-typed result for null here.
            // A null response makes Gson return null, that check throws inside the try, and the
            // flow ends at the same assertion failure as malformed JSON.
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<LearningPathResponseModel?>() {}.type
            )
            // The cast succeeds for any parsed object, since Gson builds an instance of the class
            // given by the TypeToken.
            handleResponseModel = t as LearningPathResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The !! turns any earlier failure into a NullPointerException at this line, after the
        // original error has already been printed.
        return handleResponseModel!!
    }

    /**
     * Follows the same parse, cast and assert sequence as getLearningPathResponseModel, so a null
     * or malformed response ends in an exception rather than a null return.
     */
    fun getTermsOfServiceResponseModel(response: String?): TermsOfServiceResponseModel {
        var handleResponseModel: TermsOfServiceResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<TermsOfServiceResponseModel?>() {}.type
            )
            handleResponseModel = t as TermsOfServiceResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Any JSON field missing from the response leaves the matching model field at whatever value
     * Gson's construction gives it, since Gson fills only the fields present.
     */
    fun getAboutResponseModel(response: String?): AboutResponseModel {
        var handleResponseModel: AboutResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<AboutResponseModel?>() {}.type
            )
            handleResponseModel = t as AboutResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Shares the throwing contract of the readers above, so callers that must survive bad input
     * need their own try around this call.
     */
    fun getFaqsResponseModel(response: String?): FaqsResponseModel {
        var handleResponseModel: FaqsResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<FaqsResponseModel?>() {}.type
            )
            handleResponseModel = t as FaqsResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Parses a teacher info response. The generic TypeToken is not strictly needed for a plain
     * class but keeps every reader written the same way.
     */
    fun getTeacherInfoResponseModel(response: String?): TeacherInfoResponseModel {
        var handleResponseModel: TeacherInfoResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<TeacherInfoResponseModel?>() {}.type
            )
            handleResponseModel = t as TeacherInfoResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Any exception from Gson, including a type mismatch such as text where a number is expected,
     * is caught and then resurfaces as a NullPointerException from the final assertion.
     */
    fun getTeacherScheduleResponseModel(response: String?): TeacherScheduleResponseModel {
        var handleResponseModel: TeacherScheduleResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<TeacherScheduleResponseModel?>() {}.type
            )
            handleResponseModel = t as TeacherScheduleResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Same contract as the other object readers: the model is returned on success, and the
     * exception is printed and then a NullPointerException is thrown on failure.
     */
    fun getPaymentTokenResponseModel(response: String?): PaymentTokenResponseModel {
        var handleResponseModel: PaymentTokenResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<PaymentTokenResponseModel?>() {}.type
            )
            handleResponseModel = t as PaymentTokenResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Parses the registration response; a top-level JSON array instead of an object makes Gson
     * throw, which ends in the assertion failure.
     */
    fun getTeacherRegisterResponseModel(response: String?): TeacherRegisterResponseModel {
        var handleResponseModel: TeacherRegisterResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<TeacherRegisterResponseModel?>() {}.type
            )
            handleResponseModel = t as TeacherRegisterResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Returns the parsed favourites model. It never returns null, because the assertion throws
     * instead.
     */
    fun getFavouritesTeacherResponseModel(response: String?): FavouritesTeacherResponseModel {
        var handleResponseModel: FavouritesTeacherResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<FavouritesTeacherResponseModel?>() {}.type
            )
            handleResponseModel = t as FavouritesTeacherResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Same sequence of parse, Kotlin null check, cast and non-null assertion as the readers above.
     */
    fun getCreateSessionRequestResponseModel(response: String?): CreateSessionRequestResponseModel {
        var handleResponseModel: CreateSessionRequestResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<CreateSessionRequestResponseModel?>() {}.type
            )
            handleResponseModel = t as CreateSessionRequestResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Reads an achievements response with the shared throwing contract.
     */
    fun getMyAchievementsResponseModel(response: String?): MyAchievementsResponseModel {
        var handleResponseModel: MyAchievementsResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<MyAchievementsResponseModel?>() {}.type
            )
            handleResponseModel = t as MyAchievementsResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Reads a readings response. As with every reader, a new Gson is created per call, so nothing
     * carries over between responses.
     */
    fun getMyReadingsResponseModel(response: String?): MyReadingsResponseModel {
        var handleResponseModel: MyReadingsResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<MyReadingsResponseModel?>() {}.type
            )
            handleResponseModel = t as MyReadingsResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Reads a top-level JSON array. The TypeToken subclass records ArrayList<SuraModel> as a full
     * generic type; without it Gson would have no element class and would fill the list with its
     * own map objects instead of SuraModel instances.
     */
    fun getSuraModelsList(response: String?): ArrayList<SuraModel> {
        var suraModels: ArrayList<SuraModel>? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<ArrayList<SuraModel?>?>() {}.type
            )
            // The cast is unchecked: the runtime only verifies that t is an ArrayList, so the
            // element types rest on the TypeToken above.
            suraModels = t as ArrayList<SuraModel>?
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // A JSON object where an array is expected makes Gson throw, which leads to this assertion
        // failing.
        return suraModels!!
    }

    /**
     * Same list reading as getSuraModelsList with QuraanPartModel elements; an input of [] gives
     * an empty list rather than an exception.
     */
    fun getQuraanPartModelsList(response: String?): ArrayList<QuraanPartModel> {
        var quraanPartModels: ArrayList<QuraanPartModel>? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<ArrayList<QuraanPartModel?>?>() {}.type
            )
            quraanPartModels = t as ArrayList<QuraanPartModel>?
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return quraanPartModels!!
    }

    /**
     * Parses the user's mushaf response into one object and throws a NullPointerException on null
     * or malformed input.
     */
    fun getUserMushafResponseModel(response: String?): UserMushafResponseModel {
        var userMushafResponseModel: UserMushafResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<UserMushafResponseModel?>() {}.type
            )
            userMushafResponseModel = t as UserMushafResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return userMushafResponseModel!!
    }

    /**
     * Reads a sessions response. Unlike getSessionDetailsResponseModel, it targets
     * UserSessionsResponseModel.
     */
    fun getSessionsResponseModel(response: String?): UserSessionsResponseModel {
        var sessionsResponseModel: UserSessionsResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<UserSessionsResponseModel?>() {}.type
            )
            sessionsResponseModel = t as UserSessionsResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return sessionsResponseModel!!
    }

    /**
     * Reads a financial response with the same parse, cast and assert steps.
     */
    fun getFinancialResponseModel(response: String?): UserFinancialResponseModel {
        var userFinancialResponseModel: UserFinancialResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<UserFinancialResponseModel?>() {}.type
            )
            userFinancialResponseModel = t as UserFinancialResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return userFinancialResponseModel!!
    }

    /**
     * Parses the given string into a PushNotificationModel. When parsing fails, the final
     * assertion throws a NullPointerException, so the string must hold a complete JSON object.
     */
    fun getPushNotificationModel(response: String?): PushNotificationModel {
        var notificationModel: PushNotificationModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<PushNotificationModel?>() {}.type
            )
            notificationModel = t as PushNotificationModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return notificationModel!!
    }

    /**
     * Parses the details of one session; the error handling matches the other object readers.
     */
    fun getSessionDetailsResponseModel(response: String?): SessionDetailsResponseModel {
        var sessionDetailsResponseModel: SessionDetailsResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<SessionDetailsResponseModel?>() {}.type
            )
            sessionDetailsResponseModel = t as SessionDetailsResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return sessionDetailsResponseModel!!
    }

    /**
     * Reads the notifications list response wrapped in a single object, not a bare array.
     */
    fun getNotificationsResponseModel(response: String?): NotificationsResponseModel {
        var notificationsResponseModel: NotificationsResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<NotificationsResponseModel?>() {}.type
            )
            notificationsResponseModel = t as NotificationsResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return notificationsResponseModel!!
    }

    /**
     * Reads a chat response; failures surface as a NullPointerException after the stack trace is
     * printed.
     */
    fun getChatResponseModel(response: String?): ChatResponseModel {
        var handleResponseModel: ChatResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<ChatResponseModel?>() {}.type
            )
            handleResponseModel = t as ChatResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Reads a single message object, whereas getMessagesResponseModel below expects an array of
     * them.
     */
    fun getMessageResponseModel(response: String?): MessageModel {
        var handleResponseModel: MessageModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<MessageModel?>() {}.type
            )
            handleResponseModel = t as MessageModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Unlike the other list readers, the declared element type stays nullable, so JSON null
     * entries in the array come back as null elements that callers must handle.
     */
    fun getMessagesResponseModel(response: String?): ArrayList<MessageModel?> {
        var handleResponseModel: ArrayList<MessageModel?>? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<ArrayList<MessageModel?>?>() {}.type
            )
            handleResponseModel = t as ArrayList<MessageModel?>?
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }

    /**
     * Parses the reply to a sent message, following the same parse, cast and assert contract as
     * the object readers above.
     */
    fun getSendMessageResponseModel(response: String?): SendMessageResponseModel {
        var handleResponseModel: SendMessageResponseModel? = null
        try {
            val t: Any = Gson().fromJson(
                response,
                object : TypeToken<SendMessageResponseModel?>() {}.type
            )
            handleResponseModel = t as SendMessageResponseModel
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return handleResponseModel!!
    }
}
