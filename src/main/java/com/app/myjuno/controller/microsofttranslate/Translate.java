/*
 * Sends texts to the Microsoft Translator text API and returns its raw JSON reply. The public
 * methods only gather the strings (one text, category names, a string list, or sub-category names
 * or child phrases) and hand them to post. post builds the query with one to parameter per target
 * language and a JSON array body, then blocks on the call. A failed status becomes an IOException,
 * and prettify reformats any reply for display.
 */
package com.app.myjuno.controller.microsofttranslate;

import com.app.myjuno.model.PhrasesCategoryBean;
import com.app.myjuno.model.PhrasesDetailBean;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Microsoft Translator text API v3. Each call is blocking and returns the service's JSON, one
 * entry per text in request order: [{"translations":[{"text":"...","to":"..."}]}].
 */
public class Translate {

    private static final String TRANSLATE_URL = "https://api.cognitive.microsofttranslator.com/translate";
    private static final String SUBSCRIPTION_KEY = "YOUR_TRANSLATOR_TEXT_SUBSCRIPTION_KEY";

    private final OkHttpClient client = new OkHttpClient();

    public String Post(String from, String to, String text) throws IOException {
        List<String> texts = new ArrayList<>();
        texts.add(text);
        // post takes the texts before the target languages, the reverse of the public methods'
        // parameter order.
        return post(from, texts, to);
    }

    public String PostArray(String from, String to, List<PhrasesCategoryBean.Datum> data) throws IOException {
        List<String> texts = new ArrayList<>();
        for (PhrasesCategoryBean.Datum datum : data) texts.add(datum.getPhraseCategory());
        return post(from, texts, to);
    }

    public String PostStringArray(String from, String to, List<String> texts) throws IOException {
        return post(from, texts, to);
    }

    /**
     * Sub-category names (isSubCategory) or else every child phrase in order, into one or two
     * target languages (an empty second language is left out).
     */
    public String PostArraySubCategory(String from, String to, String secondTo, List<PhrasesDetailBean.Datum> data,
                                       boolean isSubCategory) throws IOException {
        List<String> texts = new ArrayList<>();
        for (PhrasesDetailBean.Datum datum : data) {
            if (isSubCategory) texts.add(datum.getSubCategoryName());
            else for (var child : datum.getChildList()) texts.add(child.getPhrase());
        }
        // With to "fr" and secondTo "de", each reply entry holds two translations. secondTo must
        // not be null, since isEmpty is called on it.
        return secondTo.isEmpty() ? post(from, texts, to) : post(from, texts, to, secondTo);
    }

    private String post(String from, List<String> texts, String... to) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(TRANSLATE_URL).newBuilder()
                .addQueryParameter("api-version", "3.0")
                .addQueryParameter("from", from);
        // Each target becomes its own parameter, giving ...&from=en&to=fr&to=de for two targets.
        for (String language : to) url.addQueryParameter("to", language);
        JsonArray body = new JsonArray();
        for (String text : texts) {
            JsonObject item = new JsonObject();
            // Two texts give [{"Text":"Hello"},{"Text":"Bye"}], and the reply entries come back in
            // the same order.
            item.addProperty("Text", text);
            body.add(item);
        }
        Request request = new Request.Builder().url(url.build())
                .header("Ocp-Apim-Subscription-Key", SUBSCRIPTION_KEY)
                .post(RequestBody.create(body.toString(), MediaType.parse("application/json")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Translator request failed: HTTP " + response.code());
            }
            // The whole body is read before the response is closed at the end of the block.
            return response.body().string();
        }
    }

    public String prettify(String json_text) {
        // Parses the reply and serializes it again with indentation; Gson throws on malformed
        // JSON.
        return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json_text));
    }
}
