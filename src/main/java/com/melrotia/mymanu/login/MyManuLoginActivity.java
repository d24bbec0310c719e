package com.melrotia.mymanu.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.melrotia.mymanu.login.databinding.LoginCarouselBinding;

/**
 * Sign-in screen: a pager with the login, register and forgot-password pages of
 * CarouselLoginAdapter. After a sign-in the adapter routes to the next, language or dashboard
 * class given to start().
 */
public class MyManuLoginActivity extends AppCompatActivity {

    private static final int RC_GOOGLE_SIGN_IN = 9002;

    private CarouselLoginAdapter adapter;

    public static void start(Context context, Class nextClass, Class dashboardClass, Class languageClass,
                             int applicationType, boolean serverSwitch) {
        Intent intent = new Intent(context, MyManuLoginActivity.class);
        intent.putExtra("nextClass", nextClass);
        intent.putExtra("dashboardClass", dashboardClass);
        intent.putExtra("languageClass", languageClass);
        intent.putExtra("applicationType", applicationType);
        intent.putExtra("serverSwitch", serverSwitch);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginCarouselBinding binding = DataBindingUtil.setContentView(this, R.layout.login_carousel);
        Intent intent = getIntent();
        adapter = new CarouselLoginAdapter((Class) intent.getSerializableExtra("nextClass"),
                (Class) intent.getSerializableExtra("dashboardClass"),
                (Class) intent.getSerializableExtra("languageClass"), this,
                intent.getIntExtra("applicationType", 2), intent.getBooleanExtra("serverSwitch", false));
        binding.overlapPager.setAdapter(adapter);
    }

    /**
     * Facebook results go to the adapter's CallbackManager. A Google sign-in result sends the
     * account's id token to the login service, whose reply the adapter's loginCallback handles
     * as for an email login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess() && result.getSignInAccount() != null) {
                adapter.showProgress(this);
                adapter.getMyManuApiImplementation().loginWithGoogle(result.getSignInAccount().getIdToken(), adapter.loginCallback);
            }
        }
    }
}
