package unnamed

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.garvenex.v2.GarveNexApplication

/** The string resource this id names, in the app's language. */
fun Int.asString(): String = ResourceUtils.getString(this)

/** The drawable resource this id names, or null when there is none. */
fun Int.asDrawable(): Drawable? = ContextCompat.getDrawable(GarveNexApplication.getInstance(), this)

/** True when the text holds only letters and spaces (a name on a card); empty text is true too. */
fun String.isTextWithOnlyLettersAndSpaces(): Boolean = all { it.isLetter() || it == ' ' }
