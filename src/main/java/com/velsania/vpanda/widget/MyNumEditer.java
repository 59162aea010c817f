/*
 * A quantity stepper made of a minus button, a number field and a plus button, inflated from
 * my_num_editer. The field holds the value: NumTextWatcher parses every edit into currentNum,
 * turns zero and negatives into 1, switches minus off at 1 and reports valid values to
 * AfterTextChangedListener. The plus and minus buttons never change the number themselves; they
 * report the direction and current value to NumChangeListener, and setTextNum is the call that
 * writes a new value. enabledFlag lets setEnabled(false) override every enable request until
 * setEnabled(true).
 */
package com.velsania.vpanda.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.util.ResourceUtils;

public class MyNumEditer extends LinearLayout  implements View.OnTouchListener{
    private ImageView subIcon;
    private ImageView plusIcon;
    private Context context;
    private View plusView;
    private View subView;
    private EditText editText;
    /**
     * Last integer parsed from the field or set through setTextNum; starts at 0 and keeps its
     * value when the field is emptied.
     */
    private int currentNum;
    private Boolean increasing=true;
    private AfterTextChangedListener afterTextChangedListener;
    private NumChangeListener numChangeListener;
    /**
     * While false, the three set...Enable methods disable their view whatever argument they get.
     */
    private boolean enabledFlag = true;

    public MyNumEditer(Context context) {
        super(context);
        this.context=context;
        initView(context);
    }
    public MyNumEditer(Context context,AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(context);
    }
    private void initView(Context context){
        View.inflate(context, R.layout.my_num_editer, this);
        plusView=findViewById(R.id.plus);
        subView=findViewById(R.id.sub);
        plusIcon= (ImageView) findViewById(R.id.iv_plus);
        subIcon=(ImageView) findViewById(R.id.iv_sub);
        editText=(EditText)findViewById(R.id.edt);
        setSubEnable(false);
        plusView.setOnClickListener(new ButtonClickListener());
        subView.setOnClickListener(new ButtonClickListener());
        editText.addTextChangedListener(new NumTextWatcher());
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        return false;
    }

    class ButtonClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v){
            String currentText = editText.getText().toString().trim();
            // Empty text keeps the last value, as the text watcher does. Throws
            // NumberFormatException if the text is not an integer.
            if (!TextUtils.isEmpty(currentText)) {
                currentNum=Integer.parseInt(currentText);
            }
            // Any other id leaves increasing as it was after the last click.
            if (v.getId()==R.id.sub){
                increasing=false;
            }else if (v.getId()==R.id.plus){
                increasing=true;
            }
            // Reports the direction and the value before any step; the field is not changed here.
            if (numChangeListener !=null)
                numChangeListener.onNumChanged(increasing,currentNum);
        }
    }

    /**
     * setEditEnable overwrites this color with black or des_text, so it lasts only until the next
     * setEnabled or setEditEnable call.
     */
    public void setTextColor(int color){
        editText.setTextColor(color);
    }
    @Override
    public void setEnabled(boolean enable){
        super.setEnabled(enable);
        // The flag is set before the calls below because they read it; if it were still false they
        // would ignore their true arguments.
        this.enabledFlag = enable;
        if (enable){
            setEditEnable(true);
            // Minus stays off at the lowest value, 1.
            setSubEnable(currentNum > 1);
            setPlusEnable(true);
        }else{
            setEditEnable(false);
            setSubEnable(false);
            setPlusEnable(false);
        }
    }

    class NumTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String currentText = editable.toString().trim();
            // Clearing the field only turns minus off; currentNum keeps its last value and no
            // listener is told.
            if (TextUtils.isEmpty(currentText)){
                setSubEnable(false);
            }else{
                // parseInt throws NumberFormatException for text that is not an int, for example a
                // value above 2147483647.
                currentNum=Integer.parseInt(currentText);
                if (currentNum>=0&&currentNum!=0){
                   if(currentNum==1){
                       setSubEnable(false);
                   }else{
                       setSubEnable(true);
                   }
                   // set cursor to end
                    editText.setSelection(editText.getText().toString().length());
                    if (afterTextChangedListener!=null)
                        afterTextChangedListener.onValueChanged(currentNum);
                }else {
                    // Zero or a negative number is replaced by 1; setText fires this watcher
                    // again, which then disables minus and reports 1, so typing 0 ends with the
                    // field showing 1 and onValueChanged(1).
                    currentNum=1;
                    editText.setText(currentNum+"");
                }
            }
        }
    }
    public void setOnAfterTextChangedListener(AfterTextChangedListener afterTextChangedListener){
        this.afterTextChangedListener=afterTextChangedListener;
    }
    public void setOnNumChangeListener(NumChangeListener numChangeListener){
        this.numChangeListener=numChangeListener;
    }
    public  interface AfterTextChangedListener{
        public void onValueChanged(int value);
    }
    public interface NumChangeListener{
        public void onNumChanged(Boolean increase,int num);
    }
    public String getTextNum(){ return editText.getText().toString().trim();}
    /**
     * Sets currentNum, then setText runs NumTextWatcher, which re-parses the text and may replace
     * it: setTextNum(0) ends with 1 shown.
     */
    public void setTextNum(int num){
        this.currentNum=num;
        editText.setText(num+"");
    }
    public EditText getEdt(){
        return editText;
    }

    /**
     * The icon and clickability always change together; when enabledFlag is false the argument is
     * ignored and the button stays disabled, and setPlusEnable follows the same rule.
     */
    public void setSubEnable(Boolean enable){
        if (enabledFlag){
            subView.setEnabled(enable);
            if (enable){
                subIcon.setImageResource(R.mipmap.editer_sub);
            }else{
                subIcon.setImageResource(R.mipmap.editer_sub_disable);
            }
        }else{
            subView.setEnabled(false);
            subIcon.setImageResource(R.mipmap.editer_sub_disable);
        }
    }
    public void setPlusEnable(Boolean enable){
        if (enabledFlag){
            plusView.setEnabled(enable);
            if (enable){
                plusIcon.setImageResource(R.mipmap.editer_plus);
            }else{
                plusIcon.setImageResource(R.mipmap.editer_plus_disable);
            }
        }else{
            plusView.setEnabled(false);
            plusIcon.setImageResource(R.mipmap.editer_plus_disable);
        }
    }
    /**
     * Same rule as the buttons, with the text color as the visible cue: black when editable,
     * des_text when not.
     */
    public void setEditEnable(Boolean enable){
        if (enabledFlag){
            editText.setEnabled(enable);
            if (enable){
                editText.setTextColor(Color.BLACK);
            }else{
                editText.setTextColor(ResourceUtils.getColor(R.color.des_text));
            }
        }else{
            editText.setEnabled(false);
            editText.setTextColor(ResourceUtils.getColor(R.color.des_text));
        }
    }
}
