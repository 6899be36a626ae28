/*
 * Adds a vertical list to the toolbar base screen. After the parent onCreate has set the layout,
 * it looks up R.id.recyclerView, gives it a LinearLayoutManager and installs the adapter from
 * getAdapter. When openLoadMore returns true, each load-more request from the adapter calls
 * loadData(true) after DELAY_MILLIS (200 ms). If the layout has no view with that id, or
 * getAdapter returns null, the list is left unset and no listener is added.
 */
package com.alnoto.base;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnoto.R;

public abstract class BaseRecyclerViewActivity<T> extends BaseToolBarActivity {

    public RecyclerView mRecyclerView;
    public BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the content view already exists.
        mRecyclerView = findViewById(R.id.recyclerView);
        if(mRecyclerView!=null){
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = getAdapter();
            if(mAdapter!=null){
                mRecyclerView.setAdapter(mAdapter);
                if(openLoadMore()){
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            mRecyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadData(true);
                                }
                            }, DELAY_MILLIS);
                        }
                    });
                }
            }
        }

    }

    public boolean openLoadMore(){
        return false;
    }


    public abstract BaseQuickAdapter<T, BaseViewHolder> getAdapter();

    public abstract void loadData(boolean isLoadMore);


}
