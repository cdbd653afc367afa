/*
 * Sends one HTTP request through LKApplication.radioApi's client and reports the outcome to a
 * TaskListener. The constructors append four client-identifying parameters to the given list.
 * doRequest chooses a part upload, a file upload or a plain request, and maps failures to a
 * TaskResult plus an optional notice. onRequestResult then toasts the notice. It calls the
 * listener only when a response exists, so errors reach the user only through the toast.
 */
package com.solvezo.task;

import android.widget.Toast;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.common.AppConfig;
import com.solvezo.common.NetworkUtil;
import com.solvezo.http.HttpAuthException;
import com.solvezo.http.HttpException;
import com.solvezo.http.HttpRefusedException;
import com.solvezo.http.HttpResponse;
import com.solvezo.http.HttpServerException;
import com.solvezo.lkRadio.RefuseError;
import com.solvezo.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class HttpRequestTask extends Task {
    
    /**
     * Stays null when doRequest fails, which keeps the listener from being called.
     */
    protected HttpResponse response;
    
    protected String url;
    protected ArrayList params;
  
    private File uploadFile;
  
    /**
     * Copied onto the response after a successful request, so a listener can tell replies apart.
     */
    Object tag;
  
    private String uploadPath;
    private String partName;

    /**
     * What went wrong, to show once the request is back on the main thread.
     */
    private String notice;
    
    public HttpRequestTask(final String url, ArrayList<BasicNameValuePair> params,
            final String userKey) {
        this.url = url;
        this.params = params;
        this.listener = null;
        // A null list is replaced with a new one, so params is never null after construction.
        if (params == null) {
        	this.params = params = new ArrayList<BasicNameValuePair>();
        }
        // These four entries are added to the caller's own list; passing one list to two tasks
        // adds them twice.
        params.add(new BasicNameValuePair("userID", userKey));
        params.add(new BasicNameValuePair("softVersion", String.valueOf(NetworkUtil.getVersionCode(AppConfig.getContext()))));
        params.add(new BasicNameValuePair("clientType", "201"));
        params.add(new BasicNameValuePair("resolution", NetworkUtil.getResolution(AppConfig.getContext())));
    }

    /**
     * Uses LKApplication.userId as the userID parameter.
     */
    public HttpRequestTask(final String url, ArrayList <BasicNameValuePair> params) {
        this(url, params,String.valueOf(LKApplication.userId));
    }
      
    /**
     * Upload file and part start cleared; only setUploadFile or setUploadPart after construction
     * turn them on.
     */
    public HttpRequestTask(final String url, ArrayList <BasicNameValuePair> params, 
            final TaskListener listener) {
        // The listener is set after the chained constructor cleared it.
        this(url, params);
        this.listener = listener;
        this.uploadFile = null;
        this.uploadPath = null;
    }
    
    @Override
    protected final TaskResult doRequest() {
        try {
            LogUtil.debug("Process for url " + url+"and params "+params);
            
            // Order of precedence: upload part, then upload file, then params, then the bare URL.
            if (uploadPath != null) {
                response = LKApplication.radioApi.getHttpClient().request(url, params,
                        partName, uploadPath);
            } else {
                if (uploadFile != null) {
                    
                    // The file is passed through prepareUpload, and the file it returns is what
                    // gets sent.
                    uploadFile = LKApplication.dataCache.getFileManager().prepareUpload(uploadFile);
                    response = LKApplication.radioApi.getHttpClient().request(url, params,
                            uploadFile.getPath());
                } else {
                    if (params != null) {
                        response = LKApplication.radioApi.getHttpClient().request(url, params);
                    } else {
                        response = LKApplication.radioApi.getHttpClient().request(url);
                    }
                }
            }
        } catch (HttpException e) {
        	
            String msg = e.getMessage();
            if (msg == null) {
                msg = "no message";
            }
            
            LogUtil.debug(msg, e);
            
            final Throwable ex = e.getCause();
            // A toast is shown only for the three known causes; any other cause is only logged. It is
            // shown from onRequestResult, as a toast needs the main thread.
            if (ex != null) {
                if (ex instanceof HttpAuthException) {
                    notice = AppConfig.getContext().getString(R.string.notice_login_expire_error);
                } else if (ex instanceof HttpServerException) {
                    notice = AppConfig.getContext().getString(R.string.notice_server_not_supported);
                } else if (ex instanceof HttpRefusedException) {
                    HttpRefusedException refused = (HttpRefusedException) ex;
                    RefuseError error = refused.getError();
	                // A refused request shows the server-supplied error text as is.
	                notice = error.getResponseError();
                }
            }
            // Every HttpException maps to HPPT_ERROR, whatever its cause.
            return TaskResult.HPPT_ERROR;
        } catch (IOException e) {
            
            e.printStackTrace();
            // An IOException maps to IO_ERROR with the disk-failure notice.
            notice = AppConfig.getContext().getString(R.string.error_disk_failed);
            return TaskResult.IO_ERROR;
        }
        
        // Reached only after a successful request; the url and tag let listeners match the reply
        // to its request.
        response.setUrl(url);
        response.setTag(tag);

        return TaskResult.OK;
    }
    
    @Override
    protected final void onRequestResult(TaskResult result) {
        super.onRequestResult(result);
        if (notice != null) {
            Toast.makeText(AppConfig.getContext(), notice, Toast.LENGTH_LONG).show();
        }
        
        // On failure response is still null, so the listener hears nothing.
        if (listener != null && response!=null) {
            listener.onTaskFinished(this, result, response);
        }
        
        
    }
    
    public final void setUploadFile(File uploadFile) {
        this.uploadFile = uploadFile;
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }
    
    /**
     * A path set here takes precedence over any file given to setUploadFile.
     */
    public final void setUploadPart(String path, String partName) {
        this.uploadPath = path;
        this.partName = partName;
    }
    
    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
    
    @Override
    protected final void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
    }
}
