/*
 * Searches work orders as the user types: text changes from the search field are debounced, each
 * non-empty text becomes a WorkBiz.search request, and the results fill mSearchOrderList, shown
 * through a SearchOrderAdapter. switchMap keeps only the newest request, so a slow reply to older
 * text never overwrites newer results. The activity switches between llSearch for results and
 * empty for no results, and keeps the subscription in mDisposable so onDestroy can end it.
 */
package com.alnoto.work.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alnoto.R;
import com.alnoto.base.BaseRecyclerViewActivity;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.http.transformer.ThreadTransFormer;
import com.alnoto.work.adapter.SearchOrderAdapter;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.SearchOrder;
import com.alnoto.work.entity.SearchOrderRoot;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchWorkOrderActivity extends BaseRecyclerViewActivity {

    /**
     * Handed to the adapter and cleared and refilled in place on each non-empty reply.
     */
    private List<SearchOrder> mSearchOrderList = new ArrayList<>();
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.empty)
    FrameLayout empty;
    private Disposable mDisposable;

    @Override
    public BaseQuickAdapter getAdapter() {
        // Passes the field's text as it is when the adapter is built; later keywords reach the
        // adapter through setKeyword.
        return new SearchOrderAdapter(mSearchOrderList,etSearch.getText().toString());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchWorkOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Focuses the field and asks for the keyboard before the text stream starts.
        showSoftInputFromWindow(etSearch);
        // Only text left unchanged for 500 ms is passed on, so typing "ab" quickly sends one
        // search for "ab" instead of one for "a" and one for "ab". RxTextView also emits the
        // current text on subscription, which is empty at this point.
        RxTextView.textChanges(etSearch).debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        int length = charSequence.length();
                        // Clearing the field switches to the empty view at once, without waiting
                        // for any reply.
                        if (length == 0 && llSearch.getVisibility() == View.VISIBLE) {
                            llSearch.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }
                        // Empty text goes on only to cancel a request still running.
                        return true;
                    }
                })
                .switchMap(new Function<CharSequence, ObservableSource<SearchOrderRoot>>() {
                    @Override
                    public ObservableSource<SearchOrderRoot> apply(CharSequence charSequence) throws Exception {
                        // Returning an empty source still makes switchMap drop the previous
                        // request, so an old reply cannot refill the list after the field was
                        // cleared.
                        if (charSequence.length() == 0) {
                            return Observable.empty();
                        }
                        // A failed request shows its message and ends only itself, so the search
                        // goes on with the next text.
                        return WorkBiz.search(charSequence.toString())
                                .doOnError(e -> ToastUtil.show(e.getMessage()))
                                .onErrorResumeNext(Observable.<SearchOrderRoot>empty());
                    }
                })
                .compose(new ThreadTransFormer<SearchOrderRoot>())
                .subscribe(new ObserverAdapter<SearchOrderRoot>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can stop listening to the field and drop any running
                        // request.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(SearchOrderRoot searchOrderRoot) {
                        try {
                            // An empty result shows the empty view but leaves mSearchOrderList as
                            // it was; the list is shown again only with the next non-empty reply.
                            if (searchOrderRoot.ticketSearchList.size() == 0) {
                                llSearch.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                            } else {
                                llSearch.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
                                mSearchOrderList.clear();
                                mSearchOrderList.addAll(searchOrderRoot.ticketSearchList);

                                // The keyword is set before setNewData so the adapter already
                                // holds the current text when the new rows are shown.
                                if (mAdapter instanceof SearchOrderAdapter){
                                    ((SearchOrderAdapter) mAdapter).setKeyword(etSearch.getText().toString());
                                }
                                mAdapter.setNewData(mSearchOrderList);

                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed search request does not get here, since each one is ended
                        // inside switchMap.
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_work_order;
    }

    @Override
    public void loadData(boolean refresh) {

    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The always-visible mode keeps the keyboard up whenever the window gains input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
