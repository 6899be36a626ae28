/*
 * Builds a form with a three-column picture grid, an intention-level picker, a follow picker and
 * address and opinion fields, inflated from view_see_scene. init inflates and binds the layout,
 * then sets up the grid and the opinion length counter, both of which need the bound views. Picker
 * Done callbacks store the chosen positions, and addAnnex passes image URLs on to the adapter. The
 * getters read the stored positions, the text fields and the adapter's images.
 */
package com.alnoto.opportunity.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alnoto.R;
import com.alnoto.picupload.UploadHelper;
import com.alnoto.picupload.UploadInfo;
import com.alnoto.picupload.UploadPicAdapter;
import com.alnoto.utils.Utils;
import com.alnoto.widget.pickviewdialog.ActionListener;
import com.alnoto.widget.pickviewdialog.BaseDialogFragment;
import com.alnoto.widget.pickviewdialog.SimplePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeeSceneLayout extends LinearLayout {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_intention_level)
    TextView tvIntentionLevel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_opinion)
    EditText etOpinion;
    @BindView(R.id.tv_max_num)
    TextView tvMaxNum;
    @BindView(R.id.tv_follow)
    TextView tvFollow;

    private UploadPicAdapter mUploadPicAdapter;

    /**
     * Backing list shared with mUploadPicAdapter; initRv seeds it with one UploadInfo(0) item.
     */
    private List<UploadInfo> mUploadList = new ArrayList<>();

    private List<String> mIntentionLevelList = Arrays.asList("非常有合作意向", "有合作意向", "合作意向一般", "无合作意向");
    private List<String> mFollowList = Arrays.asList("是", "否", "待定");

    /**
     * Starts at -1, so getIntentionLevel returns 0 until a level is picked, unlike FollowUpLayout,
     * where it starts at 0.
     */
    private int mSelectIntentionLevel = -1;
    /**
     * -1 until a follow choice is confirmed, then 0 to 2 matching mFollowList.
     */
    private int isFollow = -1;

    public SeeSceneLayout(Context context) {
        this(context, null);
    }

    public SeeSceneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeeSceneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_see_scene, this, false);
        addView(view);
        // Binding comes first because initRv and initTextChange use the bound RecyclerView and
        // text views.
        ButterKnife.bind(this, view);
        initRv();
        initTextChange();
    }

    private void initTextChange() {
        // Emits the current text on subscribe, so the counter starts at 0/200 and then tracks each
        // edit.
        RxTextView.textChanges(etOpinion)
                .subscribe(sequence -> tvMaxNum.setText(String.format("%s/200", sequence.length())));
        Utils.addInputBoxTouchListener(etOpinion, R.id.et_opinion);
    }

    private void initRv() {
        // Disabled so the grid scrolls with its parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mUploadList.add(new UploadInfo(0));
        mUploadPicAdapter = new UploadPicAdapter(mUploadList, 3);
        mUploadPicAdapter.isEdit(true);
        recyclerView.setAdapter(mUploadPicAdapter);
        mUploadPicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Items of type 1 ignore taps; any other type opens the UploadHelper dialog.
            if (mUploadList.get(position).getItemType() == 1)
                return;
            new UploadHelper(getContext()).showDialog();
        });
    }

    @OnClick(R.id.ll_intention_level)
    public void clickIntentionLevel() {
        // Requires an Activity context for the cast below; cancel keeps the earlier choice.
        SimplePickerDialog.newInstance(new ActionListener() {
            @Override
            public void onDoneClick(BaseDialogFragment baseDialogFragment) {
                mSelectIntentionLevel = ((SimplePickerDialog) baseDialogFragment).getSelectedItemPosition();
                tvIntentionLevel.setText(mIntentionLevelList.get(mSelectIntentionLevel));
            }

            @Override
            public void onCancelClick(BaseDialogFragment baseDialogFragment) {

            }
        }, mIntentionLevelList, "请选择意向等级").show(((Activity) getContext()).getFragmentManager(), "");
    }

    @OnClick(R.id.ll_follow)
    public void clickFollow() {
        SimplePickerDialog.newInstance(new ActionListener() {
            @Override
            public void onDoneClick(BaseDialogFragment baseDialogFragment) {
                isFollow = ((SimplePickerDialog) baseDialogFragment).getSelectedItemPosition();
                tvFollow.setText(mFollowList.get(isFollow));
            }

            @Override
            public void onCancelClick(BaseDialogFragment baseDialogFragment) {

            }
        }, mFollowList, "请选择").show(((Activity) getContext()).getFragmentManager(), "");
    }

    /**
     * Hands the URL to the adapter, which owns the grid's contents.
     */
    public void addAnnex(String url) {
        mUploadPicAdapter.addAnnex(url);
    }

    /**
     * Converts to one-based: picking the first label, at position 0, returns 1, and no pick
     * returns 0.
     */
    public int getIntentionLevel() {
        return mSelectIntentionLevel + 1;
    }

    public int getSelectFollow() {
        return isFollow;
    }

    public String getAddress() {
        return etAddress.getText().toString();
    }

    public String getDesc() {
        return etOpinion.getText().toString();
    }

    /**
     * Delegates to the adapter, which decides the string's format.
     */
    public String getImages() {
        return mUploadPicAdapter.getImages();
    }


}
