package unnamed

/** The organisation (city) whose cards the app serves: the selected city's code. */
fun BaseApplication.organizationCode(): Int = selectedCityId

/** The card images of the app's card types. */
fun BaseApplication.cardImageProvider(): CardImageResolver = CardImageResolver(this)
