package start

import android.app.Activity
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.InputStream

/**
 * Stand-in for the phone's camera app: a screen's photo capture (ACTION_IMAGE_CAPTURE started for
 * a result) is answered as the camera answers it, with a JPEG photo written to the intent's
 * EXTRA_OUTPUT and RESULT_OK.
 */
object Camera {

    /** Takes a photo for the capture that [screen] started. */
    fun takePhoto(screen: Activity) {
        val capture = shadowOf(screen).nextStartedActivityForResult
        assertNotNull("the screen started no camera", capture)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        @Suppress("DEPRECATION")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        screen.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null)
    }
}

/**
 * Stand-in for the image decoding of a content URI (ImageView.setImageURI of the camera's photo):
 * at SDK 35 Robolectric's graphics decode no image from a file descriptor, which is how a device
 * reads it, so the image is read from the content resolver's stream instead. Installed for every
 * test (src/test/resources/robolectric.properties).
 */
@Implements(className = "android.graphics.ImageDecoder\$ContentResolverSource", isInAndroidSdk = false)
class ShadowContentImageSource {
    @RealObject
    private lateinit var source: ImageDecoder.Source

    @Implementation
    fun createImageDecoder(preferAnimation: Boolean): ImageDecoder {
        val resolver = ReflectionHelpers.getField<ContentResolver>(source, "mResolver")
        val stream = resolver.openInputStream(ReflectionHelpers.getField(source, "mUri"))
        return ReflectionHelpers.callStaticMethod(
            ImageDecoder::class.java, "createFromStream",
            ClassParameter.from(InputStream::class.java, stream),
            ClassParameter.from(Boolean::class.javaPrimitiveType, true),
            ClassParameter.from(Boolean::class.javaPrimitiveType, preferAnimation),
            ClassParameter.from(ImageDecoder.Source::class.java, source),
        )
    }
}
