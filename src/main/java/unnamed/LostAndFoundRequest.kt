/*
 * Holds the fields of a lost-and-found report for Gson, which writes each property under its
 * SerializedName key; every field carries Expose, so all eight are kept even by a Gson that
 * serializes only exposed fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LostAndFoundRequest(

    @Expose
    @SerializedName("NameSurname")
    val nameSurname: String,
    @Expose
    @SerializedName("Phone")
    val phone: String,
    @Expose
    @SerializedName("Email")
    val email: String,
    @Expose
    @SerializedName("LineNo")
    val lineNo: String,
    @Expose
    @SerializedName("GetOnDate")
    val getOnDate: String,
    @Expose
    @SerializedName("LeaveStation")
    val leaveStation: String,
    @Expose
    @SerializedName("DefinedStuff")
    val stuffDefinition: String,
    @Expose
    @SerializedName("Notes")
    val note: String


)
