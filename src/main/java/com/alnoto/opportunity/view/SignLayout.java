/*
 * Lays out a form where the user picks a signing building and room and enters an area and a
 * description, and exposes the choices to the screen that hosts it. All constructors inflate
 * view_sign, bind its views and start a live character counter on the description. Tapping the
 * building row loads buildings for the project id given through setProjectId and shows a picker;
 * picking a different building clears the room. Tapping the room row needs a chosen building,
 * loads its rooms, and after a choice fetches that room's detail to fill in the area. The getters
 * read the current ids and field text on demand.
 */
package com.alnoto.opportunity.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alnoto.R;
import com.alnoto.dispatch.entity.SelectInfo;
import com.alnoto.dispatch.view.DispatchSelectDialog;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.opportunity.biz.OpportunityBiz;
import com.alnoto.opportunity.entity.OpportunityBuild;
import com.alnoto.opportunity.entity.OpportunityRoom;
import com.alnoto.opportunity.entity.RoomDetail;
import com.alnoto.opportunity.entity.SignInfo;
import com.alnoto.utils.LoadingUtil;
import com.alnoto.utils.Utils;
import com.alnoto.widget.pickviewdialog.ActionListener;
import com.alnoto.widget.pickviewdialog.BaseDialogFragment;
import com.alnoto.widget.pickviewdialog.SimplePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class SignLayout extends LinearLayout {
    /**
     * Set only by the building picker; the room row checks it first, and changing it clears
     * mRoomId.
     */
    private String mBuildingId;
    /**
     * Passed as-is to the building list query, so setProjectId has to be called before the
     * building row is tapped.
     */
    private String mProjectId;
    /**
     * Holds the first id returned by the room dialog, and is reset to null when a different
     * building is chosen.
     */
    String mRoomId;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_max_num)
    TextView tvMaxNum;
    @BindView(R.id.tv_sign_build)
    TextView tvSignBuild;
    @BindView(R.id.tv_sign_room)
    TextView tvSignRoom;

    public SignLayout(Context context) {
        this(context, null);
    }

    public SignLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so init runs exactly once per instance.
     */
    public SignLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without attaching and then added by hand, so the layout root becomes one child
        // of this LinearLayout and the bindings resolve against it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_sign, this, false);
        addView(view);
        ButterKnife.bind(this, view);
        initTextChange();
    }

    private void initTextChange() {
        // textChanges emits the current text on subscribe, so the counter reads "0/200" at once; a
        // 35-character description shows "35/200". The 200 is only displayed here, not enforced.
        RxTextView.textChanges(etDesc).subscribe(charSequence -> tvMaxNum.setText(String.format("%s/200", charSequence.length())));
        Utils.addInputBoxTouchListener(etDesc, R.id.et_desc);
    }

    @OnClick(R.id.ll_sign_build)
    public void clickSignBuild() {
        // Dismissed at the top of onNext, so an empty result still closes the loading dialog
        // before returning without a picker.
        LoadingUtil.showLoadingDialog(getContext());
        OpportunityBiz.getOpportunityBuildList(mProjectId)
                .subscribe(new ObserverAdapter<OpportunityBuild>() {
                    @Override
                    public void onNext(OpportunityBuild opportunityBuild) {
                        LoadingUtil.dismissDialog();
                        if (opportunityBuild == null || opportunityBuild.buildingList == null || opportunityBuild.buildingList.size() == 0)
                            return;
                        ArrayList<String> buildList = new ArrayList<>();
                        for (OpportunityBuild.Build build : opportunityBuild.buildingList) {
                            buildList.add(build.buildingName);
                        }
                        // The cast to Activity means this view must sit in an Activity context for
                        // the picker to show.
                        SimplePickerDialog.newInstance(new ActionListener() {
                            @Override
                            public void onDoneClick(BaseDialogFragment dialogFragment) {
                                // buildList was filled in the same order as buildingList, so one
                                // index selects both the shown name and the matching id.
                                int pos = ((SimplePickerDialog) dialogFragment).getSelectedItemPosition();
                                // A room of another building no longer applies.
                                if (!TextUtils.equals(mBuildingId, opportunityBuild.buildingList.get(pos).buildingId)) {
                                    mRoomId = null;
                                    tvSignRoom.setText("");
                                }
                                mBuildingId = opportunityBuild.buildingList.get(pos).buildingId;
                                tvSignBuild.setText(buildList.get(pos));
                            }

                            @Override
                            public void onCancelClick(BaseDialogFragment dialogFragment) {

                            }
                        }, buildList, "请选择签约区域").show(((Activity) getContext()).getFragmentManager(), "");
                    }
                });
    }

    @OnClick(R.id.ll_sign_room)
    public void clickSignRoom() {
        // The room query is keyed by building id, so without one the user only gets a toast.
        if (TextUtils.isEmpty(mBuildingId)) {
            ToastUtil.show("请先选择签约区域");
            return;
        }
        LoadingUtil.showLoadingDialog(getContext());
        OpportunityBiz.getOpportunityRoomList(mBuildingId).subscribe(new ObserverAdapter<OpportunityRoom>() {
            @Override
            public void onNext(OpportunityRoom opportunityRoom) {
                LoadingUtil.dismissDialog();
                if (opportunityRoom == null || opportunityRoom.roomList == null || opportunityRoom.roomList.size() == 0)
                    return;
                // Each room becomes a SelectInfo carrying its id and name, the shape
                // DispatchSelectDialog takes.
                List<SelectInfo> data = new ArrayList<>();
                for (OpportunityRoom.Room room : opportunityRoom.roomList) {
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.id = room.roomId;
                    selectInfo.name = room.roomName;
                    data.add(selectInfo);
                }
                DispatchSelectDialog dialog = new DispatchSelectDialog(getContext(), "请选择签约铺位");
                dialog.setSelectListener((name, roomIds) -> {
                    // Only the first id is kept; if the list is empty, mRoomId keeps its previous
                    // value while the new name is still shown and its detail requested.
                    if (roomIds.size() > 0)
                        mRoomId = roomIds.get(0);
                    tvSignRoom.setText(name);
                    dialog.dismiss();
                    LoadingUtil.showLoadingDialog(getContext());
                    OpportunityBiz.getRoomDetail(mRoomId).subscribe(new ObserverAdapter<RoomDetail>() {
                        @Override
                        public void onNext(RoomDetail roomDetail) {
                            LoadingUtil.dismissDialog();
                            // Overwrites any area the user typed with the room's shopInsideArea.
                            etArea.setText(roomDetail.shopInsideArea);
                        }
                    });
                });
                dialog.setData(data);
                dialog.show();
            }
        });

    }

    public String getBuildingId() {
        return mBuildingId;
    }

    public String getRoomId() {
        return mRoomId;
    }

    /**
     * Names come from the displayed text, so with nothing chosen they are empty strings while the
     * ids stay null.
     */
    public SignInfo getSignInfo() {
        SignInfo info = new SignInfo();
        info.buildingId = mBuildingId;
        info.roomId = mRoomId;
        info.roomName = tvSignRoom.getText().toString();
        info.buildingName = tvSignBuild.getText().toString();
        return info;
    }

    public String getArea() {
        return etArea.getText().toString();
    }

    public String getDesc() {
        return etDesc.getText().toString();
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }
}
