/*
 * Builds the request body for reporting a screen issue. The constructor's eighteen values go into
 * private fields whose SerializedName keys give the JSON names, and three more fields are fixed
 * for every instance. No getters are exposed, so callers only build, serialize and compare it.
 * equals, hashCode and toString all cover the same twenty-one fields, so requests built from equal
 * inputs are equal and hash alike.
 */
package unnamed

import com.evsaro.baseapp.data.models.report.get.ScreenDetailKeyValue
import com.google.gson.annotations.SerializedName

class InsertScreenIssueRequest(
  appName: String,
  appPackage: String,
  appVersionCode: Int,
  appVersionName: String,
  channelId: Int,
  deviceModel: String,
  screenCode: Int,
  screenDetailKeyValues: ArrayList<ScreenDetailKeyValue>,
  tblUserId: Int,
  userAgent: String,
  userDeviceId: String,
  userEmail: String,
  userFirstName: String,
  userInput: String,
  userInputTitle: String,
  userLastName: String,
  userPhone: String,
  issueCode: Int
) {

  @SerializedName("AppName")
  private val appName: String = appName

  /**
   * This value is not taken from the constructor, so every request reports the same OS string.
   */
  @SerializedName("AppOS")
  private val appOS: String = "Android"

  @SerializedName("AppPackage")
  private val appPackage: String = appPackage

  @SerializedName("AppVersionCode")
  private val appVersionCode: Int = appVersionCode

  @SerializedName("AppVersionName")
  private val appVersionName: String = appVersionName

  @SerializedName("ChannelId")
  private val channelId: Int = channelId

  @SerializedName("DeviceModel")
  private val deviceModel: String = deviceModel

  /**
   * This is also fixed rather than passed in, so every request sends NetworkId 1 and compares
   * equal on it.
   */
  @SerializedName("NetworkId")
  private val networkId: Int = 1

  @SerializedName("ScreenCode")
  private val screenCode: Int = screenCode

  /**
   * The caller's ArrayList reference is stored, not copied, so items added to it after
   * construction change what is serialized and what equals and hashCode see.
   */
  @SerializedName("ScreenDetailKeyValues")
  private val screenDetailKeyValues: List<ScreenDetailKeyValue> = screenDetailKeyValues

  @SerializedName("TblUserId")
  private val tblUserId: Int = tblUserId

  @SerializedName("UserAgent")
  private val userAgent: String = userAgent

  @SerializedName("UserDeviceId")
  private val userDeviceId: String = userDeviceId

  @SerializedName("UserEmail")
  private val userEmail: String = userEmail

  @SerializedName("UserFirstName")
  private val userFirstName: String = userFirstName

  /**
   * This is not a constructor parameter, so every instance carries the same constant, separate
   * from the caller-supplied tblUserId.
   */
  @SerializedName("UserId")
  private val userId: String = ""

  @SerializedName("UserInput")
  private val userInput: String = userInput

  @SerializedName("UserInputTitle")
  private val userInputTitle: String = userInputTitle

  @SerializedName("UserLastName")
  private val userLastName: String = userLastName

  @SerializedName("UserPhone")
  private val userPhone: String = userPhone

  @SerializedName("IssueCode")
  private val issueCode: Int = issueCode

  /**
   * Compares all twenty-one fields in declaration order and stops at the first mismatch. The list
   * field uses List equality, so equal elements in the same order match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InsertScreenIssueRequest) return false

    if (appName != other.appName) return false
    if (appOS != other.appOS) return false
    if (appPackage != other.appPackage) return false
    if (appVersionCode != other.appVersionCode) return false
    if (appVersionName != other.appVersionName) return false
    if (channelId != other.channelId) return false
    if (deviceModel != other.deviceModel) return false
    if (networkId != other.networkId) return false
    if (screenCode != other.screenCode) return false
    if (screenDetailKeyValues != other.screenDetailKeyValues) return false
    if (tblUserId != other.tblUserId) return false
    if (userAgent != other.userAgent) return false
    if (userDeviceId != other.userDeviceId) return false
    if (userEmail != other.userEmail) return false
    if (userFirstName != other.userFirstName) return false
    if (userId != other.userId) return false
    if (userInput != other.userInput) return false
    if (userInputTitle != other.userInputTitle) return false
    if (userLastName != other.userLastName) return false
    if (userPhone != other.userPhone) return false
    if (issueCode != other.issueCode) return false

    return true
  }

  /**
   * Folds each field into a running total multiplied by 31, adding Int fields directly and other
   * fields through hashCode. For example, a prior total of 2 and a next hash of 5 give 31 * 2 + 5
   * = 67. Int overflow wraps silently and stays consistent, and because the same fields as equals
   * are used, equal requests hash alike.
   */
  override fun hashCode(): Int {
    var result = appName.hashCode()
    result = 31 * result + appOS.hashCode()
    result = 31 * result + appPackage.hashCode()
    result = 31 * result + appVersionCode
    result = 31 * result + appVersionName.hashCode()
    result = 31 * result + channelId
    result = 31 * result + deviceModel.hashCode()
    result = 31 * result + networkId
    result = 31 * result + screenCode
    result = 31 * result + screenDetailKeyValues.hashCode()
    result = 31 * result + tblUserId
    result = 31 * result + userAgent.hashCode()
    result = 31 * result + userDeviceId.hashCode()
    result = 31 * result + userEmail.hashCode()
    result = 31 * result + userFirstName.hashCode()
    result = 31 * result + userId.hashCode()
    result = 31 * result + userInput.hashCode()
    result = 31 * result + userInputTitle.hashCode()
    result = 31 * result + userLastName.hashCode()
    result = 31 * result + userPhone.hashCode()
    result = 31 * result + issueCode
    return result
  }

  /**
   * Prints every field under its Kotlin name, not its JSON key.
   */
  override fun toString(): String {
    return "InsertScreenIssueRequest(appName=$appName, appOS=$appOS, appPackage=$appPackage, appVersionCode=$appVersionCode, appVersionName=$appVersionName, channelId=$channelId, deviceModel=$deviceModel, networkId=$networkId, screenCode=$screenCode, screenDetailKeyValues=$screenDetailKeyValues, tblUserId=$tblUserId, userAgent=$userAgent, userDeviceId=$userDeviceId, userEmail=$userEmail, userFirstName=$userFirstName, userId=$userId, userInput=$userInput, userInputTitle=$userInputTitle, userLastName=$userLastName, userPhone=$userPhone, issueCode=$issueCode)"
  }
}
