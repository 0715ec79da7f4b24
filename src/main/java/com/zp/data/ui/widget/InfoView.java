/*
 * Shows a labelled input row: a title, a content EditTextNoEditor, an optional right-hand check
 * image and an optional mandatory marker. Each constructor first runs init, which inflates the
 * layout and attaches one TextWatcher to the content field; the attribute-set constructor then
 * reads the XML attributes and pushes them through the public setters. Every content change, typed
 * or set from code, goes through that watcher. The watcher calls the OnTextChangeListener only
 * while isChange is true, and it switches the font to bold whenever the field holds text.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zp.data.R;

public class InfoView extends RelativeLayout {

    private Context mContext;
    private EditTextNoEditor mEdContent;
    private TextView mTeTitle;
    private TextView mTeTitleB;

    private ImageView mImgRight;

    private String title;
    private String content;
    private String contentHint;
    private boolean canCheck;
    private boolean canInput;

    /**
     * Lets callers silence the listener: with setChange(false), setContent updates the field
     * without calling changeText.
     */
    private boolean isChange = true;

    private OnTextChangeListener listener;

    public interface OnTextChangeListener {
        void changeText(String content);
    }

    public InfoView(Context context) {
        super(context);
        init(context);
    }

    /**
     * init must run before the setters below, because they write to the views it looks up.
     */
    public InfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

        // The getString/getBoolean indices are the R.styleable.InfoView_* constants, which follow
        // that styleable's order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoView);
        title = typedArray.getString(R.styleable.InfoView_info_title);
        content = typedArray.getString(R.styleable.InfoView_info_content);
        contentHint = typedArray.getString(R.styleable.InfoView_info_content_hint);
        canCheck = typedArray.getBoolean(R.styleable.InfoView_info_can_check, false);
        canInput = typedArray.getBoolean(R.styleable.InfoView_info_can_input, false);
        typedArray.recycle();

        setTitle(title);
        setContent(content);
        setContentHint(contentHint);
        setCanInput(canInput);
        setCanCheck(canCheck);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_info, this);
        mTeTitleB = (TextView) findViewById(R.id.id_view_info_title_b);
        mTeTitle = (TextView) findViewById(R.id.id_view_info_title);
        mEdContent = (EditTextNoEditor) findViewById(R.id.id_view_info_content);
        mImgRight = (ImageView) findViewById(R.id.id_view_info_check);

        mEdContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is null while the constructor runs, so the initial setContent from
                // XML never reaches a listener.
                if (isChange && listener != null) {
                    listener.changeText(s.toString());
                }
                // Example: typing "a" makes the font bold, and deleting it back to "" makes it
                // normal again.
                if (TextUtils.isEmpty(s.toString())) {
                    mEdContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    mEdContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }

            }
        });
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
            mTeTitle.setText(title);
        }
    }

    public void setContentHint(String contentHint) {
        if (!TextUtils.isEmpty(contentHint)) {
            this.contentHint = contentHint;
            mEdContent.setHint(contentHint);
        }
    }

    public void setContent(String content) {
        // Only null is skipped: an empty string clears the field and still fires the watcher.
        if (content == null) return;

        this.content = content;
        mEdContent.setText(content);
    }

    public void setCanCheck(boolean check) {
        canCheck = check;

        if (check) {
            mImgRight.setVisibility(VISIBLE);
        } else {
            mImgRight.setVisibility(GONE);
        }
    }

    /**
     * false turns off focus, clicking and the enabled state, so the field only shows its value.
     */
    public void setCanInput(boolean input) {
        if (input) {
            mEdContent.setFocusableInTouchMode(true);
            mEdContent.setFocusable(true);
            mEdContent.setClickable(true);
            mEdContent.setEnabled(true);
        } else {
            mEdContent.setFocusableInTouchMode(false);
            mEdContent.setFocusable(false);
            mEdContent.setClickable(false);
            mEdContent.setEnabled(false);
            mEdContent.setFilterTouchesWhenObscured(false);
        }
    }


    public String getContrntString() {
        return mEdContent.getText().toString();
    }

    /**
     * Affects only later changes; the font switching in the watcher runs either way.
     */
    public void setChange(boolean change) {
        isChange = change;
    }

    public EditText getEdContent() {
        return mEdContent;
    }

    /**
     * Makes the field focusable and asks for focus, but leaves the enabled state as it was.
     */
    public void setContentFocusable() {
        mEdContent.setFocusable(true);
        mEdContent.setFocusableInTouchMode(true);
        mEdContent.requestFocus();
    }

    /**
     * Shows or hides the extra title view with VISIBLE or GONE.
     */
    public void setMandatory(boolean isMandatory) {
        if (isMandatory) {
            mTeTitleB.setVisibility(VISIBLE);
        } else {
            mTeTitleB.setVisibility(GONE);
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

}
