/*
 * Base for JSON API requests that are served either from a timestamped file cache or from the
 * network on a background RequestThread. request() records whether a network is present and starts
 * the thread; the thread calls loadCache, saveCache and deleteCache, feeds decoded text to the
 * subclass's parseResponse, and then calls onSuccess or notifyError. A subclass signals success
 * only by leaving a non-null result, and outcomes reach the callback as handler messages 0 (result
 * present) or 1 (failure).
 */
package com.torberio.fontsdk.net;

import android.content.Context;
import android.os.Handler;

import com.torberio.fontsdk.callback.IHttpCallBack;
import com.torberio.fontsdk.helper.FontConfig;
import com.torberio.fontsdk.helper.SdkStats;
import com.torberio.fontsdk.util.ByteUtils;
import com.torberio.fontsdk.util.IoUtil;
import com.torberio.fontsdk.util.LogUtil;
import com.torberio.fontsdk.util.NetworkUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

public abstract class BaseRequest {
    protected String url; //URL地址
    protected Context context; //上下文对象
    /**
     * Without a callback, onSuccess and notifyError post nothing.
     */
    IHttpCallBack callback;
    HashMap params; //请求参数列表
    protected Object result; //返回结果
    protected String errorMessage = "";//错误信息
    /**
     * Set by loadCache: true whenever the cache file exists, even if its contents were stale and
     * not returned; RequestThread uses it to decide whether a failed fetch may fall back to the
     * stale copy.
     */
    boolean fromCache = false; //是否载入本地数据
    protected String cacheName = "catch.dat";
    /**
     * 24 hours in milliseconds (86,400,000); an older cache entry is only used when offline or
     * forced.
     */
    protected long cacheDuration = 24 * 3600 * 1000;
    /**
     * Cleared by request() when no network is found, which lets loadCache return stale data.
     */
    private boolean networkOk = true; //网络是否可用
    Handler handler = new CallbackHandler(this);


    public abstract void prepare();

    public abstract void parseResponse(String data);

    public abstract void onError();

    public void request() {
        // -1: no network available
        if (NetworkUtil.getNetworkType(context) == -1) {
            networkOk = false;
        }
        SdkStats.reportRead();
        new RequestThread(this).start();
    }

    void notifyError() {
        if (callback != null) {
            handler.sendEmptyMessage(1);
        }
    }

    void onSuccess() {
        if (callback != null) {
            // A null result after parsing counts as failure and posts message 1.
            if (this.result == null) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(0);
            }
        }
    }

    public Context getContext() {
        return this.context;
    }

    void deleteCache() {
        File cacheFile = new File(FontConfig.cacheDir + cacheName);
        cacheFile.delete();
    }

    public void setCallBack(IHttpCallBack httpCallBack) {
        callback = httpCallBack;
    }

    public void setCacheFile(String fileName, long duration) {
        cacheName = fileName;
        cacheDuration = duration;
    }

    void saveCache(byte[] data) {
        if (data == null) {
            deleteCache();
            return;
        } else if (data.length > 30) {
            File cacheDirFile = new File(FontConfig.cacheDir);
            if (!cacheDirFile.exists()) {
                cacheDirFile.mkdirs();
            }
            File cacheFile = new File(FontConfig.cacheDir + cacheName);
            cacheFile.deleteOnExit();

            FileOutputStream fileOutputStream = null;
            try {
                cacheFile.createNewFile();
                // overwrite: the file holds exactly one timestamp followed by the data
                fileOutputStream = new FileOutputStream(cacheFile, false);
                long currentTime = System.currentTimeMillis();
                // The layout is an 8-byte write time followed by the body, so a 100-byte body
                // makes a 108-byte file.
                ByteBuffer byteBuffer = ByteBuffer.allocate(8 + data.length);
                byteBuffer.put(ByteUtils.longToBytes(currentTime));
                byteBuffer.put(data);
                fileOutputStream.write(byteBuffer.array());
                fileOutputStream.flush();

            } catch (Exception ex) {
                // Removes a half-written file so that it is not read later.
                deleteCache();
                LogUtil.logError(ex.getMessage());
            } finally {
                IoUtil.close(fileOutputStream);
            }
        } else {
            deleteCache();
        }
    }

    /**
     * Returns the cached body without its timestamp, or null when there is no file, when the entry
     * is stale and neither offline nor force applies, or when the read fails, which also deletes
     * the file.
     */
    public byte[] loadCache(boolean force) {

        byte[] result = null;

        File cacheFile = new File(FontConfig.cacheDir
                + cacheName);
        if (cacheFile.exists()) {
            fromCache = true;
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(cacheFile);
                byte[] longBytes = new byte[8];
                fileInputStream.read(longBytes);
                boolean cacheOutOfdate = true;
                long currentTime = ByteUtils.bytesToLong(longBytes);
                // The entry is fresh while write time plus cacheDuration is still in the future;
                // with the default 24 hours, an entry written 25 hours ago is stale.
                if (currentTime + cacheDuration > System.currentTimeMillis()) {
                    cacheOutOfdate = false;
                }
                boolean flag = (!networkOk || !cacheOutOfdate);
                if (flag || force) {
                    // The buffer has the whole file's length, but only the body remains after the
                    // 8-byte header, so a 108-byte file reads 100 bytes, hits end of stream, and
                    // passes the size check below.
                    byte[] buffer = new byte[(int) cacheFile.length()];
                    int size = 0;
                    while (size < buffer.length) {
                        int c = fileInputStream.read(buffer, size,
                                buffer.length - size);
                        if (c < 0) {
                            break;
                        }
                        size += c;
                    }
                    if (size == (buffer.length - 8)) {
                        result = Arrays.copyOf(buffer, size);
                    } else {
                        throw new IOException(
                                "Could not completely read file ");
                    }
                }
            } catch (Exception ex) {
                deleteCache();
                LogUtil.logError(ex.getMessage());
            } finally {
                IoUtil.close(fileInputStream);
            }
        } else {
            fromCache = false;
        }

        return result;

    }

}
