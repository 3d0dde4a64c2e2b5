/*
 * Shows the QR code for the Person passed in the "user" intent extra. onCreate reads the extra and
 * registers a global layout listener. On each layout pass, the listener renders a bitmap sized to
 * the screen width, or reuses the cached one, and sets it on qrCodeImage.
 */
package com.garvenex.v2.ui.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.github.sumimakito.awesomeqr.option.background.StillBackground
import com.github.sumimakito.awesomeqr.option.color.Color
import com.garvenex.android.R
import unnamed.ActivityQrcodeFullScreenBinding
import unnamed.BaseBindingActivity
import unnamed.ComponentProvider
import unnamed.Person
import unnamed.ResourceUtils

class QRCodeFullScreenActivity : BaseBindingActivity<ActivityQrcodeFullScreenBinding>() {
    // The binding is inflated reflectively through its static factory method.
    override val binding: ActivityQrcodeFullScreenBinding by lazy {
        ActivityQrcodeFullScreenBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityQrcodeFullScreenBinding
    }

    /**
     * Assigned in onCreate before the listener is added, so generateQrBitmap can read it. It is
     * never assigned when the extra is missing.
     */
    lateinit var mUserDTO: Person
    /**
     * Cached result of the first successful render. It stays null after a failed render, so the
     * next layout pass tries again.
     */
    private var qrBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val user = intent.getParcelableExtra<Person>("user")
        if (user != null) mUserDTO = user
        else {
            // Without the extra the activity closes and no listener is registered, so mUserDTO is
            // never read while unset.
            finish()
            return
        }

        setupLayoutListener()
    }

    fun setupLayoutListener() {
        binding.qrCodeImage.viewTreeObserver.addOnGlobalLayoutListener {
            val s = ComponentProvider.getScreenWidth(this)

            val qrBitmap = generateQrBitmap(s)
            binding.qrCodeImage.setImageBitmap(qrBitmap)
        }
    }

    fun generateQrBitmap(s: Int): Bitmap? {
        // Only the first successful call's size counts. Once a bitmap is cached, later calls
        // return it whatever s is.
        if (qrBitmap == null) {
            val renderOption = RenderOption()
            renderOption.content = mUserDTO.id

            renderOption.size = s

            renderOption.borderWidth = 0
            renderOption.patternScale = 0.4f // (optional) set scale for pattern (QR code)
            renderOption.color = Color(
                auto = true,
                light = -16777216,
                dark = -16777216
            )
            // The wizard drawable is drawn as the QR background.
            renderOption.background = StillBackground(
                bitmap = ResourceUtils.getBitmap(R.drawable.wizard_wifiestero)
            )
            renderOption.clearBorder = true

            // Any rendering exception yields null, and the listener then passes that null to
            // setImageBitmap.
            qrBitmap = try {
                AwesomeQrRenderer.render(renderOption).bitmap
            } catch (e: Exception) {
                null
            }
        }
        return qrBitmap
    }
}
