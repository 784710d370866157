package com.evsaro.baseapp.ui.virtual.sell

/** A virtual-card list or sale request that the server did not answer with success. */
class SomeThingWentWrong : Exception()
