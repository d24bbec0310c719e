/*
 * Lists subscription plans with title, price and short description, with one plan highlighted. The
 * selection is kept in each bean's is_selected flag, not in the adapter. A tap sets the flag on
 * the tapped plan, clears it on the others, passes the chosen title to Choose_Plan_Activity and
 * rebinds every row. Binding then paints selected rows black with white text and the other rows
 * white.
 */
package com.app.myjuno.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.controller.subscription.Choose_Plan_Activity;
import com.app.myjuno.databinding.RowPlanBinding;
import com.app.myjuno.model.PlanBean;

import java.util.List;

public class Plan_Adapter extends
        RecyclerView.Adapter<Plan_Adapter.MyViewHolder> {

    LayoutInflater inflter;
    Context context;
    int row_index;
    /**
     * Selection flags are written into these beans, so the caller's list carries the current
     * choice.
     */
    List<PlanBean.Datum> planList;
    private LayoutInflater layoutInflater;

    public Plan_Adapter(Context context, List<PlanBean.Datum> list) {
        this.context = context;
        this.planList = list;

        inflter = (LayoutInflater.from(context));
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        RowPlanBinding binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.row_plan, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final PlanBean.Datum bean = planList.get(position);

        holder.binding.txtName.setText(bean.getServiceTitle());
        // Shown in pounds: a service price of 4.99 reads "£4.99".
        holder.binding.txtPrice.setText("£" + bean.getServicePrice());
        holder.binding.txtLblName.setText(bean.getServiceShortDescription());

        // The context must be a Choose_Plan_Activity, because the tap casts it to call
        // setBottomButton with the selected title.
        holder.binding.llMainHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                // Keeps exactly one plan selected: tapping row 2 of 4 sets rows 0, 1 and 3 to
                // false and row 2 to true.
                for (int i = 0; i < planList.size(); i++) {
                    if (i == position) {
                        planList.get(i).setIs_selected(true);

                        ((Choose_Plan_Activity) context).setBottomButton(planList.get(i).getServiceTitle());
                    } else {
                        planList.get(i).setIs_selected(false);
                    }
                }
                // Rebinding all rows repaints both the old and the new selection.
                notifyDataSetChanged();
            }
        });

        // Both branches set every colour, so a recycled row never keeps another plan's highlight.
        if (bean.isIs_selected()) {
            holder.binding.llMainHolder.setBackgroundColor(Color.BLACK);
            holder.binding.txtName.setTextColor(Color.WHITE);
            holder.binding.txtLblName.setTextColor(Color.WHITE);
        } else {
            holder.binding.llMainHolder.setBackgroundColor(Color.WHITE);
            holder.binding.txtName.setTextColor(Color.BLACK);
            holder.binding.txtLblName.setTextColor(Color.GRAY);

        }
    }

    @Override
    public int getItemCount() {
        return planList.size();


    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowPlanBinding binding;

        public MyViewHolder(RowPlanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
