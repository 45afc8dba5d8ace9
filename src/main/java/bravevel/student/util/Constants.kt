/*
 * Holds app-wide values. The companion object holds four mutable flags that are read and written
 * statically, so they are shared across the whole process. The other members belong to each
 * instance, so reading them needs a Constants object. These cover broadcast actions, notification
 * types, request codes, folder names and order statuses.
 */
package bravevel.student.util

class Constants {

    /**
     * These flags live only as long as the process and reset to these defaults when it restarts.
     */
    companion object {
        var isMainActivityLive = false
        var isRatedOpen = true
        var isSessionActivated = false
        var ChatActivityOpened = false



        }


 /**
  * Each sender and receiver of a local broadcast must use exactly the same action string.
  */
 val LOCAL_PRODCAST_RECIEVER_CHAT = "chat_receiver"
    val LOCAL_PRODCAST_RECIEVER_NewNotificationORMessage = "newNotificationORMessage_receiver"
    val LOCAL_PRODCAST_RECIEVER_NewNotificationORMessageFragmentMore = "newNotificationORMessageFragmentMore_receiver"


val CHAT_NOTIFICATION_TYPE="new message"
val PublicMessage_Notification_NOTIFICATION_TYPE="message"
    val PublicURL_Notification_NOTIFICATION_TYPE="url"



   /**
    * View type codes for list adapters. They only need to differ from each other.
    */
   val VIEW_TYPE_LOADING=2020
   val VIEW_TYPE_ITEM=2019



val  LOCAL_PRODCAST_RECIEVER_SMS_Code_Received="CODEStatusChanged"


    /**
     * Request codes for activity results. Each must be unique so a result can be matched to the
     * activity that returned it. They are var, so reassigning one could make two codes collide.
     */
    var RequestCodeLoginActivity=101
    var requestCodeSignUpActivity=102
    var requestCodeForgotPasswordActivity=103
    var RequestCodeLoginGoogleActivity=104
    var RequestCodeProductDetailsActivity=105
     var  REQUEST_CODE_FILEEXPLORER=106
   var RequestCodAddToReadingsActivity=107
    var  requestCodTeacherProfileActivity=108
    var  RequestCodeCartNextActivity=109
    var requestCodeProfileActivity=110
   var RequestCodeAddNewTicket=111
   var RequestCodeACCEPT_PAYMENT=112
      var RequestCodeADD_REPORT=113
    var requestCodeSENDSESSIONREQUEST=114
    var requestCodeUSERSESSIONSACTIVITY=115

   /**
    * Values compared against the type field of a push payload.
    */
   var PUSH_NOTIFICATION_TYPE_AD_PRODUCT="1"
  var PUSH_NOTIFICATION_TYPE_AD_CATEGORY="2"
    var PUSH_NOTIFICATION_TYPE_AD_URL="3"

    var PUSH_NOTIFICATION_TYPE_ORDER_STATUS="5"

    var PUSH_NOTIFICATION_TYPE_Ticket="6"

     var PUSH_NOTIFICATION_TYPE_RequestAccepted="teacher accept request"
    var PUSH_NOTIFICATION_TYPE_RequestRejected="teacher reject"

  var AUDIO_FOLDER="Audios"

 var IMAGE_FOLDER="Photos"
 var VIDEO_FOLDER="Videos"

 var TEMP_FOLDER="Temp"

    var GalleryTypeImages="Images"
    var GalleryTypeVideos="Videos"


 val TYPE_PHOTO_INTERNAL="2"
 val TYPE_VIDEO_INTERNAL="4"

  val TYPE_TEMP="12"

    /**
     * Order status codes. They overlap with other groups (TYPE_DELIVERED and TYPE_PHOTO_INTERNAL
     * are both "2"), so compare them only within this group.
     */
    val TYPE_NEW_ORDER="1"
    val TYPE_DELIVERED="2"
    val TYPE_CANCELED="3"
    val TYPE_PREPARING="4"
    val TYPE_ON_DELIVERY="5"



  var LOCAL_PRODCAST_RECIEVER_GPSStatus_Changed="GPSStatusChanged"
  var LOCAL_PRODCAST_RECIEVER_RequestAccepted="RequestAccepted"
    var LOCAL_PRODCAST_RECIEVER_RequestRejected="RequestRejected"

     /**
      * The tag and id together identify a posted notification when updating or cancelling it.
      */
     var requestNotificationId=500
  var requestNotificationTag="RequestNotification"
  var ChatNotificationTag="ChatNotification"
   var PublicNotificationTag="PublicNotification"

   /**
    * Values that tell social logins apart from email logins.
    */
   var loginTypeSocial="Social"
    var loginTypeEmail="Email"




}
