/*
 * Shows the language list loaded from an asset JSON through Utils in a RecyclerView and returns
 * RESULT_OK when the user confirms. The intent extras decide the context passed to
 * Language_Adapter: a group bean, a category with its id, or only a type. The type also picks the
 * header texts and whether the back control is visible. Choosing a language happens inside the
 * adapter; this activity's result Intent carries no data.
 */
package com.app.myjuno.controller.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.myjuno.R;
import com.app.myjuno.controller.adapter.Language_Adapter;
import com.app.myjuno.databinding.ActivityLanguageBinding;
import com.app.myjuno.model.GroupBean;
import com.app.myjuno.utils.Utils;

public class Language_Activity extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    ActivityLanguageBinding binding;
    Language_Adapter language_adapter;
    String type = "";
    String category="";
    String category_id="";
    private GroupBean.Datum groupBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);
        setupView();
    }

    private void setupView() {

        // A "groupBean" extra takes priority over "category". Every branch reads "type", and
        // callers must supply it: a missing extra leaves type null and the checks below throw.
        if (getIntent().hasExtra("groupBean")) {
            groupBean= (GroupBean.Datum)getIntent().getSerializableExtra("groupBean");
            type = getIntent().getStringExtra("type");
        } else if (getIntent().hasExtra("category")) {
            // The branch is chosen by the "category" key, but the id comes from "categoryId"; if
            // that key is missing, category_id becomes null.
            category_id = getIntent().getStringExtra("categoryId");
            category = getIntent().getStringExtra("category");
            type = getIntent().getStringExtra("type");
        } else {
            type = getIntent().getStringExtra("type");
        }
        // Matching is case-insensitive here. Any type other than these four keeps the layout's
        // default header and title.
        if(type.equalsIgnoreCase("MainPhrases1") || type.equalsIgnoreCase("Phrases1")){
            binding.tvHeader.setText(getResources().getString(R.string.choose_your_language));
        }else if(type.equalsIgnoreCase("MainPhrases2") || type.equalsIgnoreCase("Phrases2")){
            binding.tvHeader.setText(getResources().getString(R.string.choose_other_language));
            binding.title.setText(getResources().getString(R.string.this_is_the_language_that_will_translate_phrases));
        }
        activity = Language_Activity.this;
        binding.rvLanguageListing.setLayoutManager(new LinearLayoutManager(activity));
        // Unlike the header check, "Onboard" is matched case-sensitively; onboarding hides the
        // back control so the user cannot leave without confirming.
        if (type.equals("Onboard")) {
            binding.toolbarRegisterDevice.back.setVisibility(View.GONE);
        } else {
            binding.toolbarRegisterDevice.back.setVisibility(View.VISIBLE);
        }
        binding.toolbarRegisterDevice.backText.setVisibility(View.GONE);
        binding.toolbarRegisterDevice.logo.setVisibility(View.INVISIBLE);
        binding.toolbarRegisterDevice.back.setOnClickListener(v -> finish());
        binding.toolbarRegisterDevice.backIcon.setOnClickListener(v -> finish());
        binding.confirmLanguage.setOnClickListener(this);
        // groupBean stays null unless the groupBean extra was given, and category and category_id
        // stay "" unless the category branch ran.
        language_adapter = new Language_Adapter(activity, Utils.loadJSONFromAssetFilter(this), type, groupBean,category,category_id);
        binding.rvLanguageListing.setAdapter(language_adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_language:
                // Only the result code reaches the caller; the empty Intent carries no selected
                // language.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                break;
        }
    }
}
