/*
 * Lays tag chips out left to right in at most two overlapping rows. onMeasure changes its own
 * children to fit: a chip overflowing the first row is split at a shorter index on each pass,
 * chips overflowing the second row are cut one character at a time with "...", and a chip that
 * can't shrink is removed with those after it. Each change calls measure again. Taps on real tags
 * report the tag text to the listener.
 */
package com.quasator.thumbnailmaker.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quasator.thumbnailmaker.MainActivity;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.TagBean;
import com.quasator.thumbnailmaker.util.DensityUtil;

import java.util.List;
import java.util.Random;

public class TagView extends LinearLayout {


    /**
     * The original list; it is kept so a retried split can rebuild all chips from it.
     */
    private List<TagBean> tags;

    private TagViewListener listener;

    /**
     * Starts at a random one of five colours; tags then cycle through MainActivity.tagColors
     * indices 0–4.
     */
    private int colorIndex = new Random().nextInt(5);

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addTagView(int pos, TagBean tagBean, String temp){
        // Inserts a chip at pos. It uses the current colorIndex without advancing it, so both
        // halves of a split chip share one colour.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_featured_hashtag, null);
        TagTextView textView = relativeLayout.findViewById(R.id.tv_tag);
        textView.setText(tagBean.getContent());
        textView.setTextColor(Color.parseColor(tagBean.isTag() ? MainActivity.tagColors.get(colorIndex) : "#999999"));
        textView.setTagBean(tagBean);
        // temp is the full content of the chip before splitting, so tapping either half reports
        // the whole tag.
        relativeLayout.setOnClickListener(new TagViewItemClickListener(this, tagBean, temp));
        addView(relativeLayout, pos);
    }

    private String ellipsisText;
    private View ellipsisView;
    private int truncateIndex = 0;

    /**
     * The first call for a view remembers its full text; each later call drops one more character, e.g.
     * "example" gives "exampl..." and then "examp...".
     */
    private void truncateTagText(View view){
        TagTextView textView = view.findViewById(R.id.tv_tag);
        if (TextUtils.isEmpty(ellipsisText) || view != ellipsisView){
            ellipsisView = view;
            ellipsisText = textView.getText().toString();
            truncateIndex = 0;
        }
        if (truncateIndex <= 0){
            truncateIndex = ellipsisText.length()-1;
        }
        textView.setText(ellipsisText.substring(0, truncateIndex) + "...");
        truncateIndex--;
    }

    private int splitIndex = 0;
    /**
     * Replaces the chip at pos with two chips split at splitIndex, which starts at length-1 and
     * drops by one each call. Example: "example" gives "exampl" + "e", then on the next attempt
     * "examp" + "le".
     */
    private void splitTagView(View view, int pos){
        TagTextView textView = view.findViewById(R.id.tv_tag);
        String text = textView.getText().toString();

        if (splitIndex <= 0){
            splitIndex = text.length() - 1;
        }

        String text1 = text.substring(0, splitIndex);
        String text2 = text.substring(splitIndex, text.length());
        removeView(view);

        TagBean tagBean1 = new TagBean(textView.tagBean.isTag(), text1, 0, 0);
        TagBean tagBean2 = new TagBean(textView.tagBean.isTag(), text2, 0, 0);
        addTagView(pos, tagBean2, textView.tagBean.getContent());
        // The second half is inserted first at pos and the first half at pos after it, so the
        // first half ends up to the left.
        addTagView(pos, tagBean1, textView.tagBean.getContent());

        splitIndex--;
    }

    private void addTags(List<TagBean> tags){
        // The colour index advances only for chips built here, and wraps after five.
        for (TagBean tagBean : tags){
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_featured_hashtag, null);
            TagTextView textView = relativeLayout.findViewById(R.id.tv_tag);
            textView.setText(tagBean.getContent());
            textView.setTextColor(Color.parseColor(tagBean.isTag() ? MainActivity.tagColors.get(colorIndex) : "#999999"));
            textView.setTagBean(tagBean);
            addView(relativeLayout);
            relativeLayout.setOnClickListener(new TagViewTagClickListener(this, tagBean));
            colorIndex ++;
            colorIndex = colorIndex % 5;
        }
    }

    public void onTagClick(TagBean tagBean, View view){

        // Chips whose bean is not a tag are shown grey and ignore taps.
        if (listener != null && tagBean.isTag()){
            listener.onTagSelected(tagBean.getContent());
        }
    }

    public void onTagTextClick(TagBean tagBean, String text, View view) {
        if (listener != null && tagBean.isTag()){
            listener.onTagSelected(text);
        }

    }


    public void setTags(List<TagBean> tags, TagViewListener listener){
        this.listener = listener;
        this.tags = tags;
        // Split and truncation state is cleared so a new tag set starts its fitting from scratch.
        splitIndex = 0;
        truncateIndex = 0;
        ellipsisText = null;
        addTags(tags);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places children in measured order and starts a new row when the next child would pass
        // the right padding.
        int top = getPaddingTop();
        int left = getPaddingLeft();

        int w = r - l;

        int count = getChildCount();
        int maxHeight = 0;

        for (int i = 0; i < count; i++){
            View childView = getChildAt(i);
            if (w < left + childView.getMeasuredWidth() + getPaddingRight()){
                left = getPaddingLeft();
                // Rows overlap by 8 dp; onMeasure subtracts the same 8 dp for two rows.
                top += maxHeight - DensityUtil.dp(8);
                maxHeight = 0;
            }
            childView.layout(left, top, left+childView.getMeasuredWidth(), top+childView.getMeasuredHeight());
            left += childView.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, childView.getMeasuredHeight());


        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width = widthSize;
        int height = 0;

        int viewWidthSize = MeasureSpec.getSize(widthMeasureSpec)-getPaddingLeft()-getPaddingRight();

        // Zero children give 0 rows and a height of 0.
        int rows = 0;
        if (getChildCount() > 0){
            rows = 1;
        }
        // The split pass runs only while no truncation is in progress.
        if (truncateIndex == 0) {
            int tempWidth = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                // Splits the first chip that overflows the first row, but only when more than 40
                // dp is still free. Example: inner width 300 with chips 120 and 200: after the
                // first, 180 is free and 320 > 300, so the second chip is split.
                if( viewWidthSize - tempWidth > DensityUtil.dp(40) && childView.getMeasuredWidth() + tempWidth >  viewWidthSize){
                    // After a failed split, the original chips are rebuilt so the next, shorter
                    // split index applies to the original text.
                    if (splitIndex > 0){
                        removeAllViews();
                        addTags(tags);
                    }
                    splitTagView(getChildAt(i),i);
                    setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
                    // The recursive measure call sizes the view from the changed children.
                    measure(widthMeasureSpec, heightMeasureSpec);
                    return;
                }
                tempWidth += childView.getMeasuredWidth();
            }
        }
        int tempWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            if (childView.getMeasuredWidth() + tempWidth > viewWidthSize){
                // The first overflow only starts row two; rows never go past 2.
                if (rows == 1){
                    rows++;
                    tempWidth = 0;
                }else {

                    if ( (childView.getMeasuredWidth() + tempWidth) >  (viewWidthSize-DensityUtil.dp(40))){
                        if (childView == ellipsisView && truncateIndex <= 0) {
                            // Even the shortest text did not fit: this tag and the ones after it
                            // are dropped.
                            removeViews(i, getChildCount() - i);
                        } else {
                            // Cuts one more character from this chip and measures again.
                            truncateTagText(childView);
                        }
                        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
                        measure(widthMeasureSpec, heightMeasureSpec);
                        return;
                    }
                }
            }
            tempWidth += childView.getMeasuredWidth();
        }

        // Each row is 30 dp; two rows come to 52 dp because of the 8 dp overlap.
        height = rows * DensityUtil.dp(30);
        if (rows == 2){
            height -= DensityUtil.dp(8);
        }

        setMeasuredDimension(width, height);

    }


    public interface TagViewListener {
        void onTagSelected(String tag);
    }
}
