/*
 * Collects user feedback made of one of three numbered types, a required text body and an optional
 * contact field. onCreate sets up the screen, routes every clickable view to onClick and
 * preselects type one. onClick either calls selectType, which records the chosen type and restyles
 * the three labels, or calls submitFeedback. submitFeedback checks the body and passes the auth
 * token, type, body and contact to the view model, observing the result tied to this activity.
 */
package com.dorronex.xblbook.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorronex.xblbook.R;
import com.dorronex.xblbook.binding.EditTextBaseBinding;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.viewmodel.FeedBackViewModel;

public class FeedbackActivity extends OldBaseActivity<FeedBackViewModel, EditTextBaseBinding> implements View.OnClickListener {

    private String TAG = FeedbackActivity.class.getSimpleName();


    /**
     * These three constants are the values sent as the feedback type. selectedType only ever holds
     * one of them, because selectType is its only writer and onClick and onCreate pass it nothing
     * else.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    private int selectedType = typeOne;


    // Highlights the chosen feedback type and greys out the others
    private void selectType(int type) {

        // The type is stored before the labels are restyled, so the next submitFeedback sends
        // whichever label was tapped last.
        selectedType = type;
        binding.typeOneText.setTextColor(type == typeOne ? getResources().getColor(R.color.feedback_type_selected) : getResources().getColor(R.color.feedback_type_normal));
        binding.typeTwoText.setTextColor(type == typeTwo ? getResources().getColor(R.color.feedback_type_selected) : getResources().getColor(R.color.feedback_type_normal));
        binding.typeThreeText.setTextColor(type == typeThree ? getResources().getColor(R.color.feedback_type_selected) : getResources().getColor(R.color.feedback_type_normal));
        binding.typeOneText.setBackgroundResource(type == typeOne ? R.drawable.shape_feedback_select : R.drawable.shape_feedback_normal);
        binding.typeTwoText.setBackgroundResource(type == typeTwo ? R.drawable.shape_feedback_select : R.drawable.shape_feedback_normal);
        binding.typeThreeText.setBackgroundResource(type == typeThree ? R.drawable.shape_feedback_select : R.drawable.shape_feedback_normal);

    }

    private void submitFeedback() {


        // Both fields are trimmed, so a body of only spaces counts as empty and is rejected below.
        // The contact field is not checked and can go out as an empty string.
        final String content = binding.contentInput.getText().toString().trim();
        final String contact = binding.contactInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(FeedbackActivity.this, "请输入反馈内容~", Toast.LENGTH_SHORT).show();
            return;
        }
        // The auth token is read at submit time rather than held in a field, so it matches the
        // login state at the moment of sending.
        String auth = Injection.get().getAuth();
        // Each submit tap that passes the check registers a new FeedbackResultObserver, which is
        // handed this activity, on the observable the view model returns.
        viewModel.submitFeedback(auth, selectedType, content, contact).observe(this, new FeedbackResultObserver(this));


    }


    private void bindClickListeners() {
        binding.backLayout.setClickable(true);
        binding.backLayout.setOnClickListener(this);

        binding.typeOneText.setClickable(true);
        binding.typeOneText.setOnClickListener(this);

        binding.typeTwoText.setClickable(true);
        binding.typeTwoText.setOnClickListener(this);

        binding.typeThreeText.setClickable(true);
        binding.typeThreeText.setOnClickListener(this);

        binding.submitText.setClickable(true);
        binding.submitText.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Tapping the type that is already selected just applies the same styling again.
        switch (v.getId()) {
            case R.id.fl_feedback_back:
                navigateBack();
                break;
            case R.id.tv_type_two:
                selectType(typeTwo);
                break;
            case R.id.tv_type_one:
                selectType(typeOne);
                break;
            case R.id.tv_type_three:
                selectType(typeThree);
                break;
            case R.id.tv_submit:
                submitFeedback();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        adjustContentLayout();
        ensureContentVisible();

        // Listeners are bound before the initial selectType(typeOne), so the screen opens with
        // type one highlighted, and that is the value sent if the user never picks another.
        bindClickListeners();
        selectType(typeOne);

    }
}
