package com.app.myjuno.controller.fragment

import android.view.View
import com.bumptech.glide.RequestBuilder

/**
 * Member into(ImageView) wins for ImageView arguments; this applies to other Views.
 */
private fun <TranscodeType> RequestBuilder<TranscodeType>.into(profileImage: View) {
}
