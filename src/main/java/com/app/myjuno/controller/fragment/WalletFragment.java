/*
 * Builds a wallet screen with a toolbar and a tabbed pager. setupView configures the toolbar, then
 * fills the pager through setupViewPager before linking the tab layout to it. Both tabs, "options"
 * and "transactions", are backed by separate WalletOptionsFragment instances, and the back icon
 * pops the back stack.
 */
package com.app.myjuno.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.app.myjuno.R;
import com.app.myjuno.controller.adapter.ViewPagerAdapter;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.databinding.FragmentWalletBinding;

public class WalletFragment extends BaseFragment implements View.OnClickListener {
    FragmentWalletBinding binding;
    ViewPagerAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);
        View view=binding.getRoot();
        setupView();
        return view;
    }
    private void setupView(){
        binding.toolbarWallet.back.setVisibility(View.VISIBLE);
        binding.toolbarWallet.backText.setVisibility(View.GONE);
        binding.toolbarWallet.title.setVisibility(View.VISIBLE);
        binding.toolbarWallet.title.setText(getActivity().getResources().getString(R.string.my_wallet));
        // TextView.setTextSize(float) treats the value as scaled pixels, so this is 18sp.
        binding.toolbarWallet.title.setTextSize(18);
        binding.toolbarWallet.backIcon.setOnClickListener(this);
        setupViewPager(binding.viewpagerWallet);
        // Linking happens after the adapter is set, so the tab layout builds one tab per page from
        // the adapter.
        binding.tabsWallet.setupWithViewPager(binding.viewpagerWallet);
    }
    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new WalletOptionsFragment(), getActivity().getResources().getString(R.string.tab_options));
        adapter.addFragment(new WalletOptionsFragment(), getActivity().getResources().getString(R.string.tab_transactions));

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_icon:
                getFragmentManager().popBackStack();
                break;
        }
    }
}
