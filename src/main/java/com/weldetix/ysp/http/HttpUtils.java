/*
 * Runs a POST request off the main thread and hands its outcome back to a CallBack on the Android
 * main thread. The request callback tags each outcome with a code (0 success, 1 work response, 2
 * error) and emits it as a Pair. The pipeline moves from io to computation, where it only logs,
 * then switches to the main thread to dispatch by code. The static disposable holds just the
 * latest subscription, which dispose cancels.
 */
package com.weldetix.ysp.http;

import android.util.Log;
import android.util.Pair;

import com.loopj.android.http.RequestParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class HttpUtils {
    /**
     * Overwritten by every httpDownload call, so earlier requests can no longer be cancelled
     * through dispose.
     */
    private static Disposable disposable;

    /**
     * 网络请求，联网下载
     */
    public static void httpDownload(String url, RequestParams params, CallBack callBack) {
        disposable = Observable.create((ObservableOnSubscribe<Pair<Integer,Object>>)
                        emitter -> { //耗时操作
                            Log.e("TAG", "start download!");
                            Log.e("TAG", "Observable thread is : " + Thread.currentThread().getName());
                            Log.e("TAG", "url:" + url + ",params:" + params);
                            // Each outcome handler emits exactly one tagged Pair followed by
                            // completion; the code in first tells the subscriber which CallBack
                            // method to call.
                            AsyncHttpUtils.postSyncHttp(url, params, new CallBack() {
                                @Override
                                public void onResponse(BaseRes res) {
                                    Log.d("TAG", "onResponse:"+res);
                                    emitter.onNext(new Pair<>(0,res));
                                    emitter.onComplete();

                                }
                                @Override
                                public void onWorkResponse(Object obj) {
                                    Log.d("TAG", "onWorkResponse:"+obj);
                                    emitter.onNext(new Pair<>(1,obj));
                                    emitter.onComplete();
                                }
                                @Override
                                public void onErrorResponse(Object error) {
                                    Log.d("TAG", "onErrorResponse:"+error);
                                    emitter.onNext(new Pair<>(2,error));
                                    emitter.onComplete();
                                }
                            });
                            Log.e("TAG", "end download!");
                        }
                ).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(observableData -> {
                    Log.d("TAG", "currentThread:"+Thread.currentThread().getName());
                    return observableData;
                })
                .observeOn(AndroidSchedulers.mainThread())   //在主线程中执行结果响应
                .subscribe(observableData -> {
                    Log.e("TAG", "After observeOn(mainThread)，Current thread is " + Thread.currentThread().getName());
                    Log.e("TAG",observableData+"----:observableData.code:" +observableData.first+",observableData.baseRes:"+observableData.second);
                    // Dispatches on the tag: a Pair of (1, obj) goes to onWorkResponse(obj), and
                    // codes other than 0, 1 and 2 reach no callback.
                    switch (observableData.first){
                      case 0:
                        // A success payload that is not a BaseRes is silently dropped, and
                        // finallyFunction is not called on any path here.
                        if(observableData.second instanceof BaseRes){
                          Log.d("TAG", "start connect!");
                          callBack.onResponse((BaseRes)observableData.second);
                          Log.d("TAG", "start end!");
                        }
                        break;
                      case 1:
                        Log.d("TAG", "onWorkResponse!");
                        callBack.onWorkResponse(observableData.second);
                        break;
                      case 2:
                        Log.d("TAG", "onErrorResponse!");
                        callBack.onErrorResponse(observableData.second);
                        break;
                    }
                });
    }

    /**
     * Cancels only the subscription from the most recent httpDownload; with none started or one
     * already disposed it does nothing.
     */
    public static void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
    
    /**
     * Demonstrates thread switching: only the first subscribeOn, newThread, takes effect for the
     * emitter. doOnNext logs on the main thread and the final subscriber runs on an io thread. The
     * subscription is not kept, so dispose cannot stop it.
     */
    public static void test(){
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> { //耗时操作
            Log.e("TAG", "Observable thread is : " + Thread.currentThread().getName());
            emitter.onNext(1);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integer -> { //输出Integer变量
                    Log.e("TAG", "After observeOn(mainThread)，Current thread is " + Thread.currentThread().getName());
                    Log.e("TAG", "" + integer);
                })
                .observeOn(Schedulers.io())
                .subscribe(integer -> Log.e("TAG", "After observeOn(io)，Current thread is " + Thread.currentThread().getName()));
    }
}
