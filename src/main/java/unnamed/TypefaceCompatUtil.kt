package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * The root of the activity chain (AbstractBase -> BaseActivity -> every screen): an
 * AppCompatActivity that the shrinker merged static helpers into under a library class's name.
 */
abstract class TypefaceCompatUtil : AppCompatActivity()
