/*
 * Wraps a MaterialEditText inflated from a layout and moves it down with a top margin whenever the
 * floating label needs room. The margin is 10 dp while the field has focus or text, and zero when
 * it is empty and unfocused. The constructor inflates the layout, applies the styled attributes
 * (text, hint, input type, length limit, allowed digits), sets the first margin and then installs
 * the focus listener that keeps the margin in step. The other public methods forward to the inner
 * field; two static regex helpers strip text down to CJK ideographs, or to ideographs and Latin
 * letters.
 */
package com.ixrinia.yjb.ui.costumview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixrinia.yjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.utils.PixelUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 *   自定义文本框
 */

public class CostMaterialEditText extends RelativeLayout {

    private MaterialEditText editText;
    private Context context;
    private RelativeLayout contentLayout;
    private View lineView;
    /**
     * Field initialisers run after the RelativeLayout constructor, so getContext() is already set
     * when these dp values are converted.
     */
    int labelPadding = PixelUtil.dp2px(getContext(),10);
    int smallPadding = PixelUtil.dp2px(getContext(),2);
    int largePadding = PixelUtil.dp2px(getContext(),12);


    public CostMaterialEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public CostMaterialEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CostMaterialEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 过滤字符串只保留中文
     */
    public static String filterChinese(String str) throws PatternSyntaxException {
        // Matches every character outside U+4E00–U+9FA5; removing those keeps only the ideographs,
        // so "ab中1文 " becomes "中文".
        String regEx = "[^\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * On focus the label margin is always applied; on blur it is removed only when the trimmed
     * text is empty, so whitespace-only input counts as empty.
     */
    private void setupFocusListener() {
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text = editText.getText().toString().trim();
                if (hasFocus) {
                    setViewMargins(editText, 0, labelPadding, 0, 0);
                } else {
                    if (text.equals(""))
                        setViewMargins(editText, 0, 0, 0, 0);
                    else
                        setViewMargins(editText, 0, labelPadding, 0, 0);
                }
            }
        });
    }

    /**
     * Inflating with attachToRoot true puts the layout's views under this view, which is why
     * findViewById can find them straight after.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.custom_material_edittext, this, true);
        this.context = context;
        contentLayout = (RelativeLayout) findViewById(R.id.re_content);
        editText = (MaterialEditText) findViewById(R.id.edit_text);
        lineView = findViewById(R.id.view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CostMaterialEditText);
        applyAttributes(typedArray);
        typedArray.recycle();
        // The starting margin follows the attribute text: empty or blank text starts with no label
        // margin.
        if (editText.getText().toString().trim().equals(""))
            setViewMargins(editText, 0, 0, 0, 0);
        else
            setViewMargins(editText, 0, labelPadding, 0, 0);

        // The focus listener is installed last, once the attribute text and margin are in place.
        setupFocusListener();
    }

    /**
     * Reads styleable index 7 and 8 for the text and its colour, 1 and 2 for the hint and its
     * colour, 4 for the input type, 5 for the max length and 0 for the allowed digits. A colour is
     * read only when its text is non-empty, and it defaults to opaque black.
     */
    private void applyAttributes(TypedArray typedArray) {
        if (typedArray == null) return;
        //文本框内文字
        String content = typedArray.getString(7);
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            int contentColor = typedArray.getColor(8, 0xff000000);
            editText.setTextColor(contentColor);
        }
        //文本框提示
        String hint = typedArray.getString(1);
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
            editText.setFloatingLabelText(hint);
            int hintColor = typedArray.getColor(2, 0xff000000);
            editText.setHintTextColor(hintColor);
        }
        //inputType
        int inputType = typedArray.getInt(4, 0x0001);
        // The default 0x0001 is InputType.TYPE_CLASS_TEXT.
        editText.setInputType(inputType);
        //length
        int maxLength = typedArray.getInt(5, 20);
        // Replaces every existing filter with a single length limit, 20 characters by default.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        // Comes after setInputType, because setting the input type installs a new key listener and
        // would have replaced this digits restriction.
        String digits = typedArray.getString(0);
        if (digits != null)
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /**
     * Does nothing unless the view's layout params support margins; requestLayout makes the new
     * margin take effect.
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * 过滤字符串只保留英文和中文
     */
    public static String filterChineseAndLetters(String str) throws PatternSyntaxException {
        // Keeps ASCII letters and the same ideograph range; spaces and digits are dropped, so "a1
        // 中b" becomes "a中b".
        String regEx = "[^a-zA-Z\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        if (editText != null) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Returns the untrimmed text, or an empty string when the field has no Editable.
     */
    public String getText() {
        Editable editable = editText.getText();
        return editable != null ? editable.toString() : "";
    }

    public void setError(String error) {
        if (editText != null) {
            editText.setError(error);
        }
    }

    public void setFilters(InputFilter[] inputFilters) {
        editText.setFilters(inputFilters);
    }

    /**
     * Changes only the floating label; the inline hint set from the attributes stays as it was.
     */
    public void setHint(String hint) {
        if (editText != null) {
            editText.setFloatingLabelText(hint);
        }
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    /**
     * 设置最大输入限制
     */
    public void setMaxLength(int maxLength) {
        // Like setFilters, this replaces all filters, so any filter set earlier is dropped.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setSelection(int index) {
        if (editText != null) {
            editText.setSelection(index);
        }
    }

    /**
     * A focusable field always keeps the label margin, even for empty text; a non-focusable one
     * gets it only when the text is non-null and non-empty.
     */
    public void setText(String text) {
        if (editText != null) {
            editText.setText(text);
            if (editText.isFocusable()) {
                setViewMargins(editText, 0, labelPadding, 0, 0);
            } else {
                if (text != null && !text.equals("")) {
                    setViewMargins(editText, 0, labelPadding, 0, 0);
                } else {
                    setViewMargins(editText, 0, 0, 0, 0);
                }
            }

        }
    }

    /**
     * 1 means normal and 2 bold; any other value leaves the typeface unchanged.
     */
    public void setTextStyle(int type) {
        if (editText != null) {
            if (type == 1) {  //正常
                editText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (type == 2) {  //加粗
                editText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    public void setTransformationMethod(HideReturnsTransformationMethod method) {
        editText.setTransformationMethod(method);
    }
}
