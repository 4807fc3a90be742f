/*
 * Sends feedback text typed by the user, with the typeId and id from the extras, through the
 * presenter's correction call, and closes on success; the title depends on typeId.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.ui.homeModule.contract.FeedbackContract;
import com.quavonex.chazhijia.ui.homeModule.presenter.FeedbackPresenter;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View, View.OnClickListener {

    @BindView(R.id.ed_feedback_content)
    EditText edContnt;
    private String mTypeId = "";
    private String mId = "";

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        // typeId "1" or "3" gives the first title; anything else, "" included, gives the second.
        // This needs getBundleExtras to have run first.
        if (mTypeId.equals("1")||mTypeId.equals("3")){
            setCenTitle("我要纠错");
        }else{
            setCenTitle("我要投诉");
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys fall back to "", which selects the second title.
        mTypeId = extras.getString("typeId", "");
        mId = extras.getString("id", "");
    }


    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * The binding calls this for the submit button; the id switch leaves any other view without
     * effect.
     */
    @OnClick(R.id.tv_feedback_sumbit)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_feedback_sumbit:
                // The text goes out as typed, empty or not.
                String textString = edContnt.getText().toString();
                mPresenter.correction(mTypeId, textString, mId);
                break;
        }
    }

    @Override
    public void correctionSuccess() {
        // Only success closes the screen; nothing here reacts to a failed send.
        finish();
    }
}
