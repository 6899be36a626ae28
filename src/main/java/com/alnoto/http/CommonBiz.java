/*
 * Network helpers reused across screens. The upload runs the Retrofit call synchronously inside an
 * Observable, unwraps the envelope through ResponseTransformer and reports the result through a
 * two-method callback.
 */
package com.alnoto.http;

import com.alnoto.App;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.entity.BaseBean;
import com.alnoto.http.entity.UploadLoadResult;
import com.alnoto.http.transformer.ResponseTransformer;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Calls shared by several screens.
 */
public class CommonBiz {

    public interface CallBack {
        void success(UploadLoadResult result);

        void fail(String message);
    }

    /**
     * Uploads the file as the multipart part "file"; the callback runs on the main thread.
     */
    public static void doUploadImage(String filePath, CallBack callBack) {
        File file = new File(filePath);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        // execute() blocks, which works only because ResponseTransformer subscribes this on the io
        // scheduler. A missing body becomes an error instead of a null item, which RxJava would
        // reject.
        Observable.fromCallable(() -> {
            BaseBean<UploadLoadResult> bean = App.api.doUploadImage(body).execute().body();
            if (bean == null) {
                throw new IllegalStateException("上传失败");
            }
            return bean;
        }).compose(new ResponseTransformer<>()).subscribe(new ObserverAdapter<UploadLoadResult>() {
            @Override
            public void onNext(UploadLoadResult result) {
                callBack.success(result);
            }

            @Override
            public void onError(Throwable e) {
                // Overriding onError replaces ObserverAdapter's toast, so showing the message is
                // left to the callback.
                callBack.fail(e.getMessage());
            }
        });
    }
}
