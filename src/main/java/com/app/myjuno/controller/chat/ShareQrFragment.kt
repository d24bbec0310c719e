/*
 * Shows a QR code for an invite code and lets the user share an invite to it. create stores the
 * code in the arguments, and onCreateView reads it, embeds a QRCodeGeneratorFragment for it in
 * qr_container and wires the buttons. Sharing writes the QR bitmap as a PNG in the external cache,
 * then opens a chooser limited to selected send targets whose text carries the code. The close
 * button appears only if setupForReDisplay ran before the view was created.
 */
package com.app.myjuno.controller.chat

import android.app.Fragment
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.myjuno.R
import com.app.myjuno.controller.qr.QRCodeGeneratorFragment
import com.app.myjuno.databinding.ShareQrFragmentBinding
import com.melrotia.mymanu.login.persist.UserStore
import java.io.File
import java.io.FileOutputStream

class ShareQrFragment : Fragment() {

    private lateinit var binding: ShareQrFragmentBinding
    private var isReDisplay: Boolean = false
    private lateinit var qrCodeGeneratorFragment: QRCodeGeneratorFragment
    private lateinit var code: String

    fun setupForReDisplay() {
        isReDisplay = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws unless the arguments hold a "code" string, which create puts there.
        code = arguments.getString("code")!!
        qrCodeGeneratorFragment = QRCodeGeneratorFragment.create(code)

        binding = DataBindingUtil.inflate(inflater, R.layout.share_qr_fragment, container, false)
        // commitAllowingStateLoss keeps the transaction from throwing if it runs after state was
        // saved.
        fragmentManager.beginTransaction().replace(R.id.qr_container, qrCodeGeneratorFragment).commitAllowingStateLoss()

        val fragment = this

        binding.share.setOnClickListener {
            // Takes the first activity that handles the SMS/MMS view type; with none, a sentinel
            // string is returned for the package filter below.
            fun getDefaultSmsAppPackageName(context: Context): CharSequence {
                val intent = Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType("vnd.android-dir/mms-sms")
                val infoList = context.packageManager.queryIntentActivities(intent, 0)

                if (infoList.isEmpty())
                    return "NOTHING_FOUND_SO_DONT_USE_THIS"
                return infoList[0].activityInfo.packageName
            }

            val root = fragment.activity.externalCacheDir!!.absolutePath + "/share/"
            // Naming by the current millisecond count gives each share its own file.
            val fileName = "${System.currentTimeMillis()}.png"
            val file = File(root, fileName)
            file.parentFile.mkdirs()

            // use closes the stream once the bitmap is written; PNG is lossless, so the quality
            // value of 100 has no effect.
            FileOutputStream(file).use { qrCodeGeneratorFragment.bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }

            val targetShareIntents = ArrayList<Intent>()
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            // Lists every activity that accepts a plain-text send, to be narrowed by package
            // below.
            val resolveInfos = fragment.activity.packageManager.queryIntentActivities(shareIntent, 0)

            for (resInfo in resolveInfos) {
                val packageName = resInfo.activityInfo.packageName
                val className = resInfo.activityInfo.name
                Log.d("Digits.TAG", "Package Name : $packageName")
                Log.d("Digits.TAG", "Name : $className")

                // Only offer Gmail, Google Docs and the default SMS app
                if (!packageName.contains("com.google.android.gm") &&
                        !packageName.contains("com.google.android.apps.docs") &&
                        !packageName.contains(getDefaultSmsAppPackageName(fragment.activity)))
                    // Skips any package that matches none of the three checks.
                    continue

                val intent = Intent()
                intent.component = ComponentName(packageName, className)
                intent.action = Intent.ACTION_SEND
                // Falls back to "DEV" when no stored user or user name exists.
                val name = UserStore().user?.userName ?: "DEV"
                intent.putExtra(Intent.EXTRA_TEXT, "Join ${name}'s conversation by clicking http://chat-invite.example/invite?code=${fragment.code}")
                intent.type = "*/*"
                targetShareIntents.add(intent)
            }

            // The first kept intent becomes the chooser's main target and the rest are added as
            // initial intents, so each kept app is offered once.
            val chooserIntent = Intent.createChooser(targetShareIntents.removeAt(0), "Share via")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toTypedArray<Parcelable>())
            fragment.startActivity(chooserIntent)
        }

        // Consuming every touch stops taps from reaching views under this fragment.
        binding.mainContainer.setOnTouchListener { view, motionEvent ->
            true
        }

        if (this.isReDisplay) {
            binding.close.visibility = View.VISIBLE
            binding.close.setOnClickListener {
                // Removes this fragment through the activity's fragment manager.
                fragment.activity.fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }

        return binding.root
    }

    companion object Companion {
        /**
         * Stores the code under the key that onCreateView reads.
         */
        fun create(code: String): ShareQrFragment {
            val shareQrFragment = ShareQrFragment()
            shareQrFragment.arguments = Bundle()
            shareQrFragment.arguments.putString("code", code)
            return shareQrFragment
        }
    }
}
