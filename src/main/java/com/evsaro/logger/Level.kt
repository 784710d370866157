/*
 * Severity levels that com.evsaro.logger.Logger maps to userlogger calls.
 */
package com.evsaro.logger

enum class Level {
    DEBUG, INFO, ERROR
}
