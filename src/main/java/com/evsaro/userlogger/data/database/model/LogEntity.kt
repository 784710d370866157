package com.evsaro.userlogger.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evsaro.userlogger.data.model.UserActivityLogRequest

@Entity(tableName = "log_table")
internal data class LogEntity(

    @PrimaryKey(autoGenerate = true) val id: Int = 0,

    val cityNo: Int,

    val clientType: Int,

    val deviceId: String,

    val line: Int,

    val localDate: String,

    val localId: Int,

    val messages: String,

    val priority: Int,

    val projectName: String,

    val tag: String,

    val userAgent: String,

    val versionNo: String

){

    /**
     * The id stays behind as the local primary key. The other twelve fields copy across by name,
     * so a field added here must also be added to the request and mapped here.
     */
    fun toApiRequestModel(): UserActivityLogRequest {
        return UserActivityLogRequest(
            cityNo = this.cityNo,
            clientType = this.clientType,
            deviceId = this.deviceId,
            line = this.line,
            localDate = this.localDate,
            localId = this.localId,
            messages = this.messages,
            priority = this.priority,
            projectName = this.projectName,
            tag = this.tag,
            userAgent = this.userAgent,
            versionNo = this.versionNo,
        )
    }
}
