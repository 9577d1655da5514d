/*
 * Runs one HTTP request per instance, started straight from the constructor on an AsyncTask:
 * constructors that take a parameter list send a POST and the others send a GET. Constructors that
 * also take loadingText call initDialog first, so the task shows a loading dialog before the
 * request, dismisses it afterwards and, if the request failed, offers a retry alert. The request
 * listener writes the shared result and failed fields. doInBackground returns result, and
 * onPostExecute hands it to OnGetResultInterface on the UI thread.
 */
package com.talberix.jurassic.world.mods.minecraft.config.http;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.TextView;

import com.brixzen.request.HttpRequest;
import com.brixzen.request.Param;
import com.brixzen.request.RequesMode;
import com.brixzen.request.RequestListener;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.config.customeview.MyLoadingDialog;

import java.util.ArrayList;

public class MyHttpRequest {
    Context context;
    String url;
    String loadingText;
    ArrayList<Param> listParam;
    /**
     * Shared by the listener, doInBackground and onPostExecute: it holds either the response text
     * or the error message.
     */
    String result;
    // Set by the last request's listener; a failed request made with a loading dialog shows alertDialogFailed.
    boolean failed;
    OnGetResultInterface onGetResult;

    /**
     * Stays null unless initDialog ran, and both tasks use that null check to decide whether to
     * show any dialog.
     */
    private Dialog dialogLoading;
    private AlertDialog.Builder alertDialogBuilderFailed;
    private AlertDialog.Builder alertDialogBuilderLoading;
    private AlertDialog alertDialogFailed;
    private TextView txtLoading;


    /**
     * gotResult receives the response text on success and the error string on failure, so callers
     * cannot tell the two apart from this argument alone.
     */
    public interface OnGetResultInterface {
        void gotResult(String result);
    }

    /**
     * POST with a loading dialog; initDialog must run before execute so that onPreExecute finds
     * the dialog.
     */
    public MyHttpRequest(Context context, ArrayList<Param> listParam, String url, String loadingText, OnGetResultInterface onGetResult) {
        this.context = context;
        this.listParam = listParam;
        this.url = url;
        this.loadingText = loadingText;
        this.onGetResult = onGetResult;
        initDialog();
        new MyHttpPost().execute();
    }

    /**
     * POST without any dialog; a failure reaches the caller only as the error string in gotResult.
     */
    public MyHttpRequest(Context context, ArrayList<Param> listParam, String url, OnGetResultInterface onGetResult) {
        this.context = context;
        this.listParam = listParam;
        this.url = url;
        this.onGetResult = onGetResult;
        new MyHttpPost().execute();
    }

    /**
     * GET with a loading dialog and a retry alert.
     */
    public MyHttpRequest(Context context, String url, String loadingText, OnGetResultInterface onGetResult) {
        this.context = context;
        this.url = url;
        this.loadingText = loadingText;
        this.onGetResult = onGetResult;
        initDialog();
        new MyHttpGet().execute();
    }

    /**
     * GET without any dialog.
     */
    public MyHttpRequest(Context context, String url, OnGetResultInterface onGetResult) {
        this.context = context;
        this.url = url;
        this.onGetResult = onGetResult;
        new MyHttpGet().execute();
    }

    /**
     * Builds the loading dialog from the dialog_loading layout and the non-cancelable failure
     * alert, whose YES button starts a new request.
     */
    public void initDialog() {
        alertDialogBuilderLoading = new AlertDialog.Builder(context);
        dialogLoading = alertDialogBuilderLoading.create();
        dialogLoading = new MyLoadingDialog(context, R.layout.dialog_loading);
        // This is the same text view that MyLoadingDialog itself looks up, so onPreExecute can set
        // the text directly.
        txtLoading = dialogLoading.findViewById(R.id.txtLoadingMessage);
        alertDialogBuilderFailed = new AlertDialog.Builder(context);
        alertDialogBuilderFailed.setTitle("Loading data failed").setMessage("Retry").setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialogFailed.dismiss();
                // Starts a new POST with the stored url and listParam, including for instances
                // built with a GET constructor. Its onPostExecute calls gotResult again, so the
                // callback can run more than once.
                new MyHttpPost().execute();
            }
        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the alert without retrying; the caller has already received the error
                // string.
                alertDialogFailed.cancel();
            }
        });
        alertDialogFailed = alertDialogBuilderFailed.create();
        // The back button cannot close the alert, so the user must pick YES or NO.
        alertDialogFailed.setCancelable(false);
    }

    private class MyHttpPost extends AsyncTask<Object, Object, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog is visible while the
            // request is in flight.
            if (dialogLoading != null) {
                txtLoading.setText(loadingText);
                dialogLoading.show();
            }
        }

        @Override
        protected String doInBackground(Object... params) {
            HttpRequest myHttpRequest = new HttpRequest<>(true, url, RequesMode.Post, new RequestListener() {
                @Override
                public void onFinish(Object o) {
                    result = o.toString();
                    failed = false;
                }

                @Override
                public void onError(String s) {
                    result = s;
                    failed = true;
                }
            });
            // Sends listParam with the POST; the GET task adds no parameters.
            myHttpRequest.addParameterListParam(listParam);
            myHttpRequest.execute();
            // Returns whatever the listener has stored in result by the time execute() returns.
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (dialogLoading != null) {
                dialogLoading.dismiss();
                // Copies the returned value back into the shared field before the failure check
                // and the callback.
                result = s;
                if (failed) {
                    alertDialogFailed.show();
                }
            }
            // Runs on every completion, with or without a dialog, and after the retry alert has
            // been shown on failure.
            onGetResult.gotResult(result);
        }
    }

    /**
     * Same flow as MyHttpPost, except it sends a GET with no parameters.
     */
    private class MyHttpGet extends AsyncTask<Object, Object, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (dialogLoading != null) {
                txtLoading.setText(loadingText);
                dialogLoading.show();
            }
        }

        @Override
        protected String doInBackground(Object... params) {
            HttpRequest getHttpRequest = new HttpRequest<>(true, url, RequesMode.Get, new RequestListener() {
                @Override
                public void onFinish(Object o) {
                    result = o.toString();
                    failed = false;
                }

                @Override
                public void onError(String s) {
                    result = s;
                    failed = true;
                }
            });
            getHttpRequest.execute();
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (dialogLoading != null) {
                dialogLoading.dismiss();
                result = s;
                if (failed) {
                    alertDialogFailed.show();
                }
            }
            // Called after any retry alert is shown, so the caller gets the error string while the
            // alert is still open.
            onGetResult.gotResult(result);
        }
    }
}
