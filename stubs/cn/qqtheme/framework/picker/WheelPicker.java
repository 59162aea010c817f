package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.popup.BasicPopup;

/**
 * Stand-in for AndroidPicker's WheelPicker: a bottom popup with cancel and submit buttons over one or more
 * "wheels" (single-choice lists showing offset rows above and below the selected one).
 */
public abstract class WheelPicker extends BasicPopup<View> {
    protected int textColor = Color.BLACK;
    protected int lineColor = Color.LTGRAY;
    protected int textSize = 16;
    protected int offset = 2;
    protected CharSequence submitText = "确定";

    public WheelPicker(Activity activity) {
        super(activity);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSubmitText(CharSequence submitText) {
        this.submitText = submitText;
    }

    /** Adds the wheels to the row. */
    protected abstract void addWheels(LinearLayout row);

    /** Hands the selection to the listener. */
    protected abstract void onSubmit();

    @Override
    protected View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        Button submit = new Button(activity);
        submit.setText(submitText);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout row = new LinearLayout(activity);
        addWheels(row);
        root.addView(row);
        return root;
    }

    /** A wheel in the row; the listener gets the position the user taps. */
    protected ListView addWheel(LinearLayout row, List<String> items, int selected, AdapterView.OnItemClickListener l) {
        ListView wheel = new ListView(activity);
        wheel.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        wheel.setDivider(new ColorDrawable(lineColor));
        wheel.setDividerHeight(1);
        wheel.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_activated_1, new ArrayList<String>()) {
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(textColor);
                view.setTextSize(textSize);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        });
        wheel.setOnItemClickListener(l);
        int rowHeight = Math.round(48 * activity.getResources().getDisplayMetrics().density);
        row.addView(wheel, new LinearLayout.LayoutParams(0, rowHeight * (2 * offset + 1), 1));
        refill(wheel, items, selected);
        return wheel;
    }

    @SuppressWarnings("unchecked")
    protected void refill(ListView wheel, List<String> items, int selected) {
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) wheel.getAdapter();
        adapter.clear();
        adapter.addAll(items);
        if (items.isEmpty()) return;
        wheel.setItemChecked(selected, true);
        wheel.setSelection(Math.max(0, selected - offset));
    }
}
