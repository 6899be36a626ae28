/*
 * Shows and hides one non-cancelable loading dialog kept in a static field, with an animated image
 * loaded into it through Glide. Showing is skipped while that dialog is visible, and hiding clears
 * the field so the next show builds a fresh dialog.
 */
package com.alnoto.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alnoto.R;

public class LoadingUtil {
    private static Dialog loadingDialog;

    public static void showLoadingDialog(Context context) {
        LoadingDialog(context);
    }

    //显示dialog弹窗
    public static void LoadingDialog(Context context) {
        try {
            // A visible dialog makes repeat calls return early instead of stacking a second
            // dialog.
            if (loadingDialog!=null&&loadingDialog.isShowing()){
                return;
            }
            loadingDialog = new Dialog(context, R.style.loadingdialog);
            View view=View.inflate(context,R.layout.pri_loading,null);
            ImageView imageView=view.findViewById(R.id.loading_progress);
            Glide.with(context).load(R.drawable.loading).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
            loadingDialog.setContentView(view);
            loadingDialog.setCanceledOnTouchOutside(false);//点击空白处loading对话框不消失
            loadingDialog.setCancelable(false);//点击返回键loading对话框不消失
            loadingDialog.show();
        }catch (Exception e){
            return;
        }
    }

    //隐藏dialog弹窗
    public static void dismissDialog() {
        try {
            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            // Clearing the field also drops the dialog, and with it the context it was built with,
            // when it was not showing.
            loadingDialog=null;
        }catch (Exception e){
            return;
        }
    }
}
