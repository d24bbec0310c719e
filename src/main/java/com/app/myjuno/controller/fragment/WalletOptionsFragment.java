/*
 * Inflates the wallet options layout with data binding; it serves as a page of the wallet pager.
 * Its click handler pops the back stack for the close icon, but setupView registers no listeners.
 */
package com.app.myjuno.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.myjuno.R;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.databinding.FragmentWalletOptionsBinding;

public class WalletOptionsFragment extends BaseFragment implements View.OnClickListener {
    FragmentWalletOptionsBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_options, container, false);
        View view=binding.getRoot();
        setupView();
        return view;
    }
    private void setupView(){

    }

    @Override
    public void onClick(View view) {
        // Only ivClose is handled, and any other view id is ignored.
        switch (view.getId()){
            case R.id.ivClose:
                getFragmentManager().popBackStack();
                break;
        }
    }
}
