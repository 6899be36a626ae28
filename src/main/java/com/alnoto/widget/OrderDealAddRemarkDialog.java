/*
 * OperationDialog preset with the 添加说明 title and hint. Both are set after the base constructor and
 * can be overwritten afterwards.
 */
package com.alnoto.widget;

import android.content.Context;

/**
 * Asks for a remark on a repair order ("添加说明"); the close flow retitles it for the reason.
 */
public class OrderDealAddRemarkDialog extends OperationDialog {

    public OrderDealAddRemarkDialog(Context context, OperationDialog.CallBack callBack) {
        super(context, callBack);
        setTitle("添加说明");
        setHint("请输入说明");
    }
}
