/*
 * Binds one language row for ChooseLanguage1Activity: the selection check, the flag image loaded
 * through Picasso, and a two-line label of localised and plain names. Each bind also clears the
 * premium styling back to a transparent, unlocked row and attaches a purchase prompt to the lock
 * icon. The alert uses the activity passed in, so its resources and window come from that screen.
 */
package com.app.myjuno.controller.chat.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.myjuno.R
import com.app.myjuno.controller.chat.ChooseLanguage1Activity
import com.app.myjuno.databinding.ChooseLanguageItemBinding
import com.app.myjuno.model.Language
import com.melrotia.mymanu.login.AlertDailogView
import com.squareup.picasso.Picasso

/**
 * VH used in the choose language screen
 */
class ChooseLanguageViewHolder1(val picasso: Picasso, val binding: ChooseLanguageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(language: Language, isSelected: Boolean, context: ChooseLanguage1Activity) {
        // The check stays INVISIBLE when unselected, so its space is kept and row widths stay
        // stable.
        if (isSelected) {
            binding.check.setVisibility(View.VISIBLE)
        } else {
            binding.check.setVisibility(View.INVISIBLE)
        }

        picasso.load(language.getFlagAssetPath()).into(binding.flag)
        // A row with localised name "Español", region "México" and name "Spanish" reads "Español
        // (México)" above "Spanish".
        binding.text.text =
            language.localisedLanguageName + " (" +
                    language.localisedRegionName + ") \n" + language.languageName

        // Safe calls skip each view that the inflated layout does not contain.
        binding.llMainHolder?.setBackgroundResource(android.R.color.transparent)
        binding.tvSubPlan?.setVisibility(View.GONE)
        binding.imgDisable?.setVisibility(View.GONE)

        // The lock icon's tap shows the premium-plan alert with an OK button.
        binding.imgDisable?.setOnClickListener(View.OnClickListener { v ->
            AlertDailogView.showAlert(
                context,
                context.getResources().getString(android.R.string.dialog_alert_title),
                context.getResources()
                    .getString(R.string.please_purchase_premium_plan_to_use_this_languages),
                context.getResources().getString(R.string.ok),
                null
            ).show()
        });
    }
}
