package com.app.myjuno.controller.adapter.expandable;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.myjuno.controller.microsoftspeech.Synthesizer;
import com.app.myjuno.controller.microsoftspeech.Voice;
import com.app.myjuno.databinding.RowChildPhrasesDetilaBinding;
import com.app.myjuno.model.PhrasesDetailBean;
import com.melrotia.mymanu.login.persist.SharedPreferencesModel;

/**
 * Phrase row: the phrase in the user's language and in the second (phrases) language. The speaker
 * icon reads the second-language text aloud with the voice chosen for that language.
 */
public class PhrasesDetailChildHolder extends BaseExpandableRecyclerAdapter.ChildViewHolder<PhrasesDetailBean.SubCategory> {
    private static final String kSpeechAuthorizationKey = "YOUR_SPEECH_SUBSCRIPTION_KEY";
    private static Synthesizer m_syn;
    private RowChildPhrasesDetilaBinding binding;

    public PhrasesDetailChildHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(PhrasesDetailBean.SubCategory child) {
        binding.tvPhrasesDetail.setText(child.getPhrase());
        binding.tvPhrasesDetail1.setText(child.getPhraseTranslated());
        binding.ivSpeck.setOnClickListener(v -> speak(child.getPhraseTranslated() != null ? child.getPhraseTranslated() : child.getPhrase()));
    }

    /**
     * With no second language chosen, the text is spoken in en-GB, the language the phrases
     * screen falls back to.
     */
    private void speak(String text) {
        String locale = SharedPreferencesModel.SHARED_PREFERENCES.getString("phrases_local", "");
        if (locale.isEmpty())
            locale = "en-GB";
        String voiceFont = SharedPreferencesModel.SHARED_PREFERENCES.getString("phrases_local_voice", "");
        if (voiceFont.isEmpty())
            voiceFont = "Microsoft Server Speech Text to Speech Voice (en-US, ZiraRUS)";
        if (m_syn == null) {
            m_syn = new Synthesizer(kSpeechAuthorizationKey);
            m_syn.SetServiceStrategy(Synthesizer.ServiceStrategy.AlwaysService);
        }
        m_syn.SetVoice(new Voice(locale, voiceFont, Voice.Gender.Female, true), null);
        m_syn.SpeakToAudio(text);
    }
}
