package com.dorronex.xblbook.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorronex.xblbook.binding.EditTextBaseBinding;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.viewmodel.FeedBackViewModel;

/**
 * Feedback screen: the user picks one of three feedback types, enters content and an optional
 * contact, and the choice is sent with the current auth.
 */
public class FeedbackActivity extends OldBaseActivity<FeedBackViewModel, EditTextBaseBinding> implements View.OnClickListener {

    private String TAG = FeedbackActivity.class.getSimpleName();


    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    /**
     * This value is what gets submitted. It starts as typeOne, and onCreate also calls
     * selectType(typeOne) so the highlighted view matches it.
     */
    private int selectedType = typeOne;


    // Highlights the chosen feedback type and greys out the others
    private void selectType(int type) {

        selectedType = type;
        binding.hintText.setTextColor(type == typeOne ? getResources().getColor(2131034252) : getResources().getColor(2131034249));
        binding.titleText.setTextColor(type == typeTwo ? getResources().getColor(2131034252) : getResources().getColor(2131034249));
        binding.descText.setTextColor(type == typeThree ? getResources().getColor(2131034252) : getResources().getColor(2131034249));
        binding.hintText.setBackgroundResource(type == typeOne ? 2131165410 : 2131165409);
        binding.titleText.setBackgroundResource(type == typeTwo ? 2131165410 : 2131165409);
        binding.descText.setBackgroundResource(type == typeThree ? 2131165410 : 2131165409);

    }

    private void submitFeedback() {


        final String content = binding.passwordInput.getText().toString().trim();
        final String contact = binding.searchInput.getText().toString().trim();
        // Both inputs are trimmed first, so whitespace-only content counts as empty and nothing is
        // sent. The contact may be empty.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(FeedbackActivity.this, "请输入反馈内容~", Toast.LENGTH_SHORT).show();
            return;
        }
        String auth = Injection.get().getAuth();
        // The result observer is tied to this activity's lifecycle. Every tap on submit starts a
        // new request.
        viewModel.submitFeedback(auth, selectedType, content, contact).observe(this, new FeedbackResultObserver(this));


    }


    private void bindClickListeners() {
        binding.frameLayout.setClickable(true);
        binding.frameLayout.setOnClickListener(this);

        binding.hintText.setClickable(true);
        binding.hintText.setOnClickListener(this);

        binding.titleText.setClickable(true);
        binding.titleText.setOnClickListener(this);

        binding.descText.setClickable(true);
        binding.descText.setOnClickListener(this);

        binding.footerText.setClickable(true);
        binding.footerText.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // One id goes back, three pick a feedback type and one submits. Any other id is ignored.
        switch (v.getId()) {
            case 2131230873:
                navigateBack();
                break;
            case 2131231108:
                selectType(typeTwo);
                break;
            case 2131231117:
                selectType(typeOne);
                break;
            case 2131231129:
                selectType(typeThree);
                break;
            case 2131231142:
                submitFeedback();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427362);

        adjustContentLayout();
        ensureContentVisible();

        bindClickListeners();
        // This runs after setContentView and the click bindings so the initial highlight applies
        // to views that exist.
        selectType(typeOne);

    }
}
