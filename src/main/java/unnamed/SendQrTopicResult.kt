/*
 * Gson model for the reply to sending a QR topic: a send status plus the topic and route names.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendQrTopicResult (
	@Expose
	@SerializedName("SendStatus")
    val sendStatus: Boolean,
	@Expose
	@SerializedName("TopicName")
    val topicName: String,
	@Expose
	@SerializedName("RouteName")
    val routeName: String
)
