/*
 * Runs one BaseRequest on a background thread, choosing between the file cache and the network and
 * falling back from one to the other once. handleBytes parses cache bytes and, if they yield no
 * result, deletes the cache and fetches; handleCachedBytes parses network bytes, saves them on
 * success, and may fall back to a forced read of a stale cache. The tryLoad flag is passed as
 * false on every fallback, so at most two sources are tried before notifyError.
 */
package com.torberio.fontsdk.net;

import com.torberio.fontsdk.helper.SdkStats;
import com.torberio.fontsdk.http.HttpFetcher;

import java.lang.ref.SoftReference;

import org.apache.http.HttpException;

class RequestThread extends Thread {


    private BaseRequest baseRequest;

    RequestThread(BaseRequest baseRequest) {
        this.baseRequest = baseRequest;
    }

    private byte[] fetchBytes() {
        byte[] result = null;

        HttpFetcher httpFetcher = new HttpFetcher(baseRequest.getContext());
        try {
            result = httpFetcher.fetch(baseRequest.url, baseRequest.params);
        } catch (HttpException e) {
            baseRequest.errorMessage = e.getMessage();
        }

        return result;
    }

    void handleBytes(byte[] data, boolean tryLoad) {
        if (data != null) {
            SoftReference<String> reference = null;
            try {
                reference = new SoftReference<String>(new String(data,"UTF-8"));
            } catch (Exception e){
            }
            if (reference != null && reference.get() != null) {
                baseRequest.parseResponse(reference.get());
            }
        }
        if (baseRequest.result != null) {
            baseRequest.onSuccess();
            data = null;
            SdkStats.reportUseCache();
        } else {
            if (tryLoad) {
                baseRequest.deleteCache();
                byte[] fetchData = fetchBytes();
                handleCachedBytes(fetchData, false);
            } else {
                baseRequest.notifyError();
            }
        }
    }

    void handleCachedBytes(byte[] data, boolean tryLoad) {
        SoftReference<String> reference = null;
        try {
            // Null data from a failed fetch throws here and is swallowed, so parsing is skipped
            // and result stays null.
            reference = new SoftReference<String>(new String(data,"UTF-8"));
        } catch (Exception e){
        }
        if (reference != null && reference.get() != null) {
            baseRequest.parseResponse(reference.get());
        }
        if (baseRequest.result != null) {
            baseRequest.saveCache(data);
            baseRequest.onSuccess();
            data = null;
            SdkStats.reportReadStop();
        } else {
            if (tryLoad) {
                byte[] cacheData = baseRequest.loadCache(true);
                handleBytes(cacheData, false);
            } else {
                baseRequest.notifyError();
            }
        }
    }

    @Override
    public void run() {
        // Non-null only when a cache entry is fresh or the device is offline.
        byte[] cacheData = baseRequest.loadCache(false);
        if (cacheData != null) {
            handleBytes(cacheData, true);
        } else {
            byte[] result = fetchBytes();
            // fromCache means a stale file exists, so a failed network reply may still fall back
            // to it.
            if (baseRequest.fromCache) {
                handleCachedBytes(result, true);
            } else {
                handleCachedBytes(result, false);
            }
        }
    }


}
