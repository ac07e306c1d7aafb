/*
 * Backs a list or grid of exam questions: each cell shows a highlight when its position equals
 * selectedPosition and, once answered, a result mark whose kind follows the question's option type
 * and whose color or image follows whether the user's answer equals the correct one. Tapping a
 * cell stores its position in selectedPosition and then passes the question and position to the
 * listener, if one is set. Nothing here refreshes the views after a tap, so the highlight moves on
 * the next rebind.
 */
package com.elnovik.mod_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.mod_base.ktx.TextSpanKt;
import com.elnovik.mod_main.R;

import app.bean3.Question;

import java.util.List;
import java.util.Objects;

public class RealExamAdapter extends BaseAdapter {

    public Context context;
    public List<Question> items;
    /**
     * Starts at 0, so the first question is highlighted before any tap.
     */
    public int selectedPosition = 0;
    public RealExamAdapter.OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(Question question, int pos);
    }

    public RealExamAdapter(Context context, List<Question> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Question getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the question.
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RealExamViewHolder holder;
        // Recycled views keep the holder in their tag and keep the visibility last set, which is
        // why each branch below sets all three result views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_real_exam, parent, false);
            holder = new RealExamViewHolder();
            holder.judgeImageView = convertView.findViewById(R.id.iv_right_judge);
            holder.itemLayout = convertView.findViewById(R.id.fl_item);
            holder.multipleAnswerView = convertView.findViewById(R.id.tv_right_multiple);
            holder.singleAnswerView = convertView.findViewById(R.id.tv_right_single);
            holder.selectedView = convertView.findViewById(R.id.view_selected);
            convertView.setTag(holder);
        } else {
            holder = (RealExamViewHolder) convertView.getTag();
        }

        final Question item = items.get(position);
        if (selectedPosition == position) {
            holder.selectedView.setVisibility(View.VISIBLE);
        } else {
            holder.selectedView.setVisibility(View.GONE);
        }

        Integer userAnswer = item.getYour_answer();
        // Null and 0 both count as unanswered and hide every result view.
        boolean noAnswer = (userAnswer == null || userAnswer == 0);
        if (noAnswer) {
            holder.judgeImageView.setVisibility(View.GONE);
            holder.singleAnswerView.setVisibility(View.GONE);
            holder.multipleAnswerView.setVisibility(View.GONE);
        } else {
            // An option type other than 0, 1 or 2 matches no case, leaving the result views as the
            // recycled view had them.
            switch (item.getOptionType()) {
                case 0:
                    holder.judgeImageView.setVisibility(View.VISIBLE);
                    holder.singleAnswerView.setVisibility(View.GONE);
                    holder.multipleAnswerView.setVisibility(View.GONE);
                    // Objects.equals compares the boxed Integers by value, so answers 200 and 200
                    // match even when they are different Integer objects.
                    if (Objects.equals(item.getYour_answer(), item.getAnswer())) {
                        // 选择了正确选项
                        if (item.getYour_answer() == 16) {
                            holder.judgeImageView.setImageResource(R.drawable.real_exam_green_right);

                        } else {
                            holder.judgeImageView.setImageResource(R.drawable.real_exam_green_wrong);
                        }
                    } else {
                        if (item.getYour_answer() == 16) {
                            holder.judgeImageView.setImageResource(R.drawable.real_exam_red_right);
                        } else {
                            holder.judgeImageView.setImageResource(R.drawable.real_exam_red_wrong);
                        }
                    }
                    break;
                case 1:
                    holder.judgeImageView.setVisibility(View.GONE);
                    holder.singleAnswerView.setVisibility(View.VISIBLE);
                    holder.multipleAnswerView.setVisibility(View.GONE);
                    if (Objects.equals(item.getYour_answer(), item.getAnswer())) {
                        // 选择了正确选项
                        holder.singleAnswerView.setText(TextSpanKt.flagsToLetters(item.getYour_answer()));
                        holder.singleAnswerView.setTextColor(context.getResources().getColor(R.color.colorRealExamRight));
                    } else {
                        // 用户选择了错误选项
                        holder.singleAnswerView.setText(TextSpanKt.flagsToLetters(item.getYour_answer()));
                        holder.singleAnswerView.setTextColor(context.getResources().getColor(R.color.colorRealExamWrong));

                    }
                    break;
                case 2:
                    holder.judgeImageView.setVisibility(View.GONE);
                    holder.singleAnswerView.setVisibility(View.GONE);
                    holder.multipleAnswerView.setVisibility(View.VISIBLE);
                    // Shows one fixed label for a match and another for a mismatch, each in its
                    // own color.
                    if (Objects.equals(item.getYour_answer(), item.getAnswer())) {
                        // 选择了正确选项
                        holder.multipleAnswerView.setText("对");
                        holder.multipleAnswerView.setTextColor(context.getResources().getColor(R.color.colorRealExamRight));
                    } else {
                        // 用户选择了错误选项
                        holder.multipleAnswerView.setText("错");
                        holder.multipleAnswerView.setTextColor(context.getResources().getColor(R.color.colorRealExamWrong));

                    }
                    break;
            }

        }


        // A new listener is set on each bind so the captured position and item match the row now
        // shown in a recycled view.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Updated before the listener runs, so a listener that rebinds the list sees the
                // new highlight.
                selectedPosition = position;
                if (getListener() != null) {
                    getListener().onItemSelected(item, position);
                }
            }
        });
        return convertView;
    }

    public RealExamAdapter.OnItemSelectedListener getListener() {
        return listener;
    }

    public void setListener(RealExamAdapter.OnItemSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Caches the view lookups for one cell so getView runs findViewById only when inflating.
     */
    public static class RealExamViewHolder {
        public FrameLayout itemLayout;
        public ImageView judgeImageView;
        public TextView multipleAnswerView;
        public TextView singleAnswerView;
        public View selectedView;

    }
}
