/*
 * Shows one row per feature, with its name and three tier icons. Each icon appears only when the
 * matching field is exactly 1; any other value, such as 0 or 2, hides it. Every field sets both
 * the visible and the hidden state, so recycled rows never carry icons over from an earlier
 * feature.
 */
package com.app.myjuno.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.databinding.RowFeaturesBinding;
import com.app.myjuno.model.FeatureBean;

import java.util.List;

public class Feature_Adapter extends RecyclerView.Adapter<Feature_Adapter.MyViewHolder> {

    Context context;
    private LayoutInflater layoutInflater;
    LayoutInflater inflter;
    List<FeatureBean.Datum> featureList;
    public Feature_Adapter(Context applicationContext, List<FeatureBean.Datum> countryList) {
        this.context = applicationContext;
        this.featureList = countryList;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with the parent's context the first time, then reused.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        RowFeaturesBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_features, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final FeatureBean.Datum bean = featureList.get(position);

        holder.binding.txtName.setText(bean.getFeatureName());
        // Only the value 1 shows the premium icon.
        if (bean.getPremium() == 1){
            holder.binding.ivPremium.setVisibility(View.VISIBLE);
        }else {
            holder.binding.ivPremium.setVisibility(View.GONE);
        }
        // The basic icon follows getFree, again showing only for 1.
        if (bean.getFree() == 1){
            holder.binding.ivBasic.setVisibility(View.VISIBLE);
        }else {
            holder.binding.ivBasic.setVisibility(View.GONE);
        }
        // The business icon shows only when getBusiness is exactly 1.
        if (bean.getBusiness() == 1){
            holder.binding.ivBusiness.setVisibility(View.VISIBLE);
        }else {
            holder.binding.ivBusiness.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return featureList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowFeaturesBinding binding;
        public MyViewHolder(RowFeaturesBinding rowScheduledMeetingBinding) {
            super(rowScheduledMeetingBinding.getRoot());
            this.binding = rowScheduledMeetingBinding;
        }
    }
}
