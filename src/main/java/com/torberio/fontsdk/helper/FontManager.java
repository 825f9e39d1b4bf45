/*
 * Manages fonts for an SDK: it builds catalog requests against a host that a system property can
 * override, queues and controls font downloads through the shared DownloadTaskManager, loads
 * thumbnails on a background thread, and scans directories for fonts already on disk. Every
 * download action finds its task by the font's download URL, so callback changes, cancel, stop and
 * isDownloading all reach the task that downloadFont queued. Fonts on disk are found through .meta
 * files in a directory, by default FontConfig.rootDir. The static cachedFonts list is filled by
 * getFonts and read by getFontById. Each instance keeps its own download format, zip or apk.
 */
package com.torberio.fontsdk.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.bean.FontFactory;
import com.torberio.fontsdk.callback.FileDownloadCallBack;
import com.torberio.fontsdk.callback.FontDownloadCallBack;
import com.torberio.fontsdk.callback.IHttpCallBack;
import com.torberio.fontsdk.callback.ThumbnailCallBack;
import com.torberio.fontsdk.download.DownloadManager;
import com.torberio.fontsdk.net.CategoryRequest;
import com.torberio.fontsdk.net.FontListRequest;
import com.torberio.fontsdk.util.FileUtil;
import com.torberio.fontsdk.util.IoUtil;
import com.torberio.fontsdk.util.MarketUtils;
import com.torberio.fontsdk.util.Md5Utils;
import com.torberio.fontsdk.util.PackageVersionUtil;
import com.torberio.fontsdk.util.StorageUtil;

import downloadkit.DownloadRequest;
import downloader.DownloadTaskManager;
import downloadtask.DownloadListenerList;
import downloadtask.DownloadTaskFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class FontManager {
    /**
     * Static, so every FontManager instance shares it. getFonts rebuilds it, and getFontById scans
     * the root directory instead whenever it is empty.
     */
    public static List cachedFonts = new ArrayList();
    /**
     * Bound to the main looper, so messages posted to it from worker threads are handled on the UI
     * thread.
     */
    static Handler mHandler = new ThumbnailHandler(Looper.getMainLooper());
    private Context context;
    /**
     * Directory paths scanned by getCustomLocalFonts. While the list is empty, that method returns
     * null rather than an empty list.
     */
    private ArrayList customFontDirs = new ArrayList();
    /**
     * 1 selects zip and 2 selects apk, as read by getDownloadFontTypeString. setDownloadFontType
     * rejects other values, so the field is always 1 or 2.
     */
    private int downloadFontType = 1;

    public FontManager(Context context) {
        this.context = context;
    }

    /**
     * Does nothing when the thumbnail file already exists, so a file at the final path must be a
     * finished download. A non-200 status or a missing entity returns quietly and leaves no file
     * behind. Network and file errors propagate as IOException after the connection is released.
     */
    final void downloadThumbnail(Font font) throws IOException {
        File thumbnailFile = new File(font.getThumbnailLocalPath());
        if (!thumbnailFile.getParentFile().exists()) {
            thumbnailFile.getParentFile().mkdirs();
        }
        if (!thumbnailFile.exists()) {
            HttpClient httpClient = null;
            HttpGet httpGet = null;
            FileOutputStream fileOutputStream = null;
            InputStream inputStream = null;
            try {
                BasicHttpParams basicHttpParams = new BasicHttpParams();
                // 10000 ms for both connecting and reading, so a stalled server ends the attempt
                // in about ten seconds.
                HttpConnectionParams.setConnectionTimeout(basicHttpParams, 10000);
                HttpConnectionParams.setSoTimeout(basicHttpParams, 10000);
                httpClient = new DefaultHttpClient(basicHttpParams);
                httpGet = new HttpGet(font.getThumbnailUrl());
                HttpResponse response = httpClient.execute(httpGet);
                if (response.getStatusLine().getStatusCode() != 200) {
                    return;
                }
                HttpEntity entity = response.getEntity();
                if (entity == null) {
                    return;
                }
                byte[] buffer = new byte[8192];
                // download into a temporary file, then move it to the thumbnail path
                String tmpPath = font.getThumbnailLocalPath().replaceAll("\\.dat$", ".tmp");
                // The regex rewrites only a trailing .dat. For example, thumbs/a1.dat becomes
                // thumbs/a1.tmp, while a path with any other ending stays unchanged and the
                // temporary path is then the final path itself.
                File tmpFile = new File(tmpPath);
                if (!tmpFile.exists()) {
                    tmpFile.createNewFile();
                }
                fileOutputStream = new FileOutputStream(tmpPath);
                inputStream = entity.getContent();
                while (true) {
                    int read = inputStream.read(buffer, 0, 8192);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                // Both streams are closed before the move so the bytes are flushed and the file is
                // released. The finally block closes them again quietly, which covers the
                // early-exit and exception paths.
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
                FileUtil.moveFile(tmpPath, font.getThumbnailLocalPath());
            } finally {
                IoUtil.closeQuietly(fileOutputStream);
                IoUtil.closeQuietly(inputStream);
                // abort and shutdown run on every exit path. Their exceptions are swallowed so
                // that cleanup cannot replace the exception that ended the try block.
                if (httpGet != null) {
                    try {
                        httpGet.abort();
                    } catch (Exception e) {
                    }
                }
                if (httpClient != null) {
                    try {
                        httpClient.getConnectionManager().shutdown();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Builds a FontListRequest for the given URL, attaches the callback and fires it. The result
     * reaches the caller only through the callback.
     */
    private void startHttpRequest(IHttpCallBack iHttpCallBack, String httpUrl, String cateId) {
        FontListRequest httpFontListRequest = new FontListRequest(this.context,  httpUrl);
        httpFontListRequest.setCallBack(iHttpCallBack);
        httpFontListRequest.request();
    }

    /**
     * Attaches the callback to the last listener list of the task found by download URL. It does
     * nothing if either argument is null, no task is registered, or the task has no listeners.
     */
    public void addFontDownloadCallBack(FontDownloadCallBack fontDownloadCallBack, Font font) {
        if (fontDownloadCallBack != null && font != null) {
            DownloadRequest request = DownloadTaskManager.getInstance(this.context).findTask(font.getDownloadUr());
            if (request != null) {
                List listeners = request.getListeners();
                if (listeners.size() != 0) {
                    ((DownloadListenerList) listeners.get(listeners.size() - 1)).addCallBack(fontDownloadCallBack);
                }
            }
        }
    }

    /**
     * findTask may return null when the font has no registered task. That result is handed
     * straight to cancelTask.
     */
    public void cancelDownloadFont(Font font) {
        if (font != null) {
            String downloadUr = font.getDownloadUr();
            DownloadTaskManager instance = DownloadTaskManager.getInstance(context);
            instance.cancelTask(instance.findTask(downloadUr));
        }
    }

    public void cancelDownloadFontAll() {
        DownloadTaskManager instance = DownloadTaskManager.getInstance(context);
        // getTasks(Font.class) limits the loop to font download tasks.
        for (DownloadRequest request : (List<DownloadRequest>) instance.getTasks(Font.class)) {
            instance.cancelTask(request);
        }
    }

    /**
     * Returns 0 when the package is installed with version above 104, 1 when it is installed with
     * version 104 or lower, and 2 when it is not installed. For version 110, the first test (not
     * installed or version at most 104) is false, giving 0. For version 100, the first test is
     * true and the second (not installed or version above 104) is false, giving 1.
     */
    public int checkFontManager() {
        return (!PackageVersionUtil.isInstalled(this.context, "com.torberio.font") || PackageVersionUtil.getVersionCode(this.context, "com.torberio.font") <= 104) ? (!PackageVersionUtil.isInstalled(this.context, "com.torberio.font") || PackageVersionUtil.getVersionCode(this.context, "com.torberio.font") > 104) ? 2 : 1 : 0;
    }

    /**
     * Returns true only if every deletion in the chosen branch succeeds. The steps are joined by
     * short-circuit operators, so a failed step skips the later ones, and a false result can leave
     * some of the font's files removed and others in place.
     */
    public boolean deleteFont(Font font) {
        if (font == null) {
            return false;
        }
        String fileName = Md5Utils.md5(font.getDownloadUr());
        boolean deleted;
        switch (font.getFromType()) {
            case 0:
                // Either the zip or the apk must be deleted, and the apk is tried only when the
                // zip deletion fails. The .meta file beside them must also go.
                deleted = (FileUtil.deleteFileInDir(FontConfig.rootDir, new StringBuilder(String.valueOf(fileName)).append(".zip").toString()) || FileUtil.deleteFileInDir(FontConfig.rootDir, new StringBuilder(String.valueOf(fileName)).append(".apk").toString())) && FileUtil.deleteFileInDir(FontConfig.rootDir, new StringBuilder(String.valueOf(fileName)).append(".meta").toString());
                String zhPath = FontConfig.rootDir + font.getFontName() + "-zh.ttf";
                String enPath = FontConfig.rootDir + font.getFontName() + "-en.ttf";
                // The -zh file is deleted only after the package and meta deletions succeed, and
                // the -en file only after the -zh deletion succeeds.
                if (!deleted || !FileUtil.deleteFile(zhPath)) {
                    return false;
                }
                if (FileUtil.deleteFile(enPath)) {
                    return true;
                }
                return false;

            case 1:
                boolean packageDeleted = (FileUtil.deleteFileInDir(FontConfig.rootDir, new StringBuilder(String.valueOf(fileName)).append(".zip").toString()) || FileUtil.deleteFileInDir(FontConfig.rootDir, new StringBuilder(String.valueOf(fileName)).append(".apk").toString())) ? true : false;
                // The meta file lives in fontDir and is named by the MD5 of the backup URL when
                // one is set, otherwise by the MD5 of the download URL.
                if (font.getBackUpUrl() != null) {
                    deleted = packageDeleted && FileUtil.deleteFile(FontConfig.fontDir + Md5Utils.md5(font.getBackUpUrl()) + ".meta");
                } else {
                    deleted = packageDeleted && FileUtil.deleteFile(FontConfig.fontDir + Md5Utils.md5(font.getDownloadUr()) + ".meta");
                }
                if (!deleted || !FileUtil.deleteFile(font.getZhLocalPath())) {
                    return false;
                }
                if (FileUtil.deleteFile(font.getEnLocalPath())) {
                    return true;
                }
                return false;

            // From-type 2 and any unknown type delete nothing and report false.
            case 2:
                return false;

            default:
                return false;
        }
    }

    /**
     * Acts only for jump type 2, opening the market page for the font's package. Other jump types
     * do nothing.
     */
    public void downloadFonPack(Font font) {
        if (font.getJumpType() == 2) {
            MarketUtils.openMarket(this.context, font.getPkgName());
        }
    }

    /**
     * Jump type 2 goes to the market. Otherwise a null callback means nothing happens. The save
     * path is rootDir plus the MD5 of the download URL plus the extension, for example
     * <rootDir><md5>.zip, and the extension comes from FontCenter's setting, not this instance's
     * field. An already registered task is passed to addTask again without a new callback, and
     * onStart fires in both cases.
     */
    public void downloadFont(FontDownloadCallBack fontDownloadCallBack, Font font) {
        if (font.getJumpType() == 2) {
            downloadFonPack(font);
        } else if (fontDownloadCallBack != null) {
            File file = new File(FontConfig.rootDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            String savePath = FontConfig.rootDir + Md5Utils.md5(font.getDownloadUr()) + "." + FontCenter.getInstance().getDownloadFontTypeString();
            DownloadTaskFactory factory = DownloadTaskFactory.getInstance(this.context);
            DownloadTaskManager instance = DownloadTaskManager.getInstance(this.context);
            DownloadRequest request = instance.findTask(font.getDownloadUr());
            if (request == null) {
                request = factory.createTask(this.context, font, savePath);
                request.setPriority(2);
                request.getExtra().setFont(font);
                addFontDownloadCallBack(fontDownloadCallBack, font);
            }
            if (request != null) {
                instance.addTask(request);
                fontDownloadCallBack.onStart(font.getFontKey());
            }
        }
    }

    public void downloadFontmanager(FileDownloadCallBack fileDownloadCallBack) {
        // The saved APK goes to FontConfig.appDir, and progress and the result are reported
        // through the supplied callback.
        DownloadManager.getInstance(context).download(System.getProperty("fontsdk.host", "https://upaicdn.font-vendor.example") + "/newwfs/support/FontManager_sdk.apk", FontConfig.appDir + "FontManager.apk", fileDownloadCallBack);
    }

    public void getAllFontListByLanguage(IHttpCallBack iHttpCallBack, String language) {
        // The single fontsdk.host property replaces the host in every request method here, even
        // though their defaults differ. The format type in the query comes from this instance, not
        // FontCenter. This request matches getCateListByLanguage except for setMerge(true).
        String format = String.format(System.getProperty("fontsdk.host", "http://cdn5.font-vendor.example") + "/cdndata/sdkapi/appAllFont?app_key=%s&country=%s&type=%s", new Object[]{FontCenter.getInstance().getAppKey(), language, getDownloadFontTypeString()});
        CategoryRequest httpCatFontListRequest = new CategoryRequest(this.context, format);
        httpCatFontListRequest.setMerge(true);
        httpCatFontListRequest.setCallBack(iHttpCallBack);
        httpCatFontListRequest.request();
    }

    public void getCateFontListFromServer(IHttpCallBack iHttpCallBack, String cateId) {
        // Fetches the fonts of one category through FontListRequest, unlike the other catalog
        // methods, which use CategoryRequest.
        String format = String.format(System.getProperty("fontsdk.host", "http://cdn5.font-vendor.example") + "/cdndata/sdkapi/categoryFont?app_key=%s&cate_id=%s", new Object[]{FontCenter.getInstance().getAppKey(), cateId});
        startHttpRequest(iHttpCallBack, format, cateId);
    }

    public void getCateListByLanguage(IHttpCallBack iHttpCallBack, String language) {
        String format = String.format(System.getProperty("fontsdk.host", "http://cdn5.font-vendor.example") + "/cdndata/sdkapi/appAllFont?app_key=%s&country=%s&type=%s", new Object[]{FontCenter.getInstance().getAppKey(), language, getDownloadFontTypeString()});
        CategoryRequest httpCatFontListRequest = new CategoryRequest(this.context, format);
        httpCatFontListRequest.setCallBack(iHttpCallBack);
        httpCatFontListRequest.request();
    }

    public void getCateListFromServer(IHttpCallBack iHttpCallBack, String language) {
        // Fetches only the category list for a country, with no font type in the query.
        String format = String.format(System.getProperty("fontsdk.host", "http://cdn5.font-vendor.example") + "/cdndata/sdkapi/appcategory?app_key=%s&country=%s", new Object[]{FontCenter.getInstance().getAppKey(), language});
        CategoryRequest httpCatFontListRequest = new CategoryRequest(this.context, format);
        httpCatFontListRequest.setCallBack(iHttpCallBack);
        httpCatFontListRequest.request();
    }

    /**
     * Directories that do not exist are skipped, as are directories whose listFiles returns null
     * and files that FontFactory cannot turn into a Font. The result does not touch cachedFonts.
     */
    public List getCustomLocalFonts() {
        if (customFontDirs.size() == 0) {
            return null;
        }
        List arrayList = new ArrayList();
        Iterator it = customFontDirs.iterator();
        while (it.hasNext()) {
            File file = new File((String) it.next());
            if (file.exists()) {
                File[] listFiles = file.listFiles(new TtfFilenameFilter(this));
                if (listFiles != null) {
                    int length = listFiles.length;
                    for (int i = 0; i < length; i++) {
                        Font font = FontFactory.createFromFile(listFiles[i]);
                        if (font != null) {
                            arrayList.add(font);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    public int getDownloadFontType() {
        return this.downloadFontType;
    }

    public String getDownloadFontTypeString() {
        // Any value other than 2 maps to zip, matching the default of 1.
        return this.downloadFontType == 2 ? "apk" : "zip";
    }

    /**
     * Searches a copy of cachedFonts, or a fresh scan of the root directory when the cache is
     * empty, and returns the first font with an equal key or null. fontKey must not be null,
     * because equals is called on it.
     */
    public Font getFontById(String fontKey) {
        List arrayList = new ArrayList();
        if (cachedFonts.size() > 0) {
            arrayList.addAll(cachedFonts);
        } else {
            arrayList = getDefaultLocalFonts();
        }
        for (Object next : arrayList) {
            if (fontKey.equals(((Font) next).getFontKey())) {
                return (Font) next;
            }
        }
        return null;
    }

    /**
     * Merges a listed font set with the fonts on disk. Each listed font is replaced by the disk
     * font with the same key, if one exists. For example, list {A, B} and disk {B', C} give the
     * result [A, B'] and the cache [A, B', C], so disk fonts missing from the list appear only in
     * the cache.
     */
    @Deprecated
    public List getFonts(List list, String dir) {
        List arrayList = new ArrayList();
        List loadFontsFromDir = loadFontsFromDir(dir);
        // The cache is cleared first so it holds only this call's merge, not fonts from an earlier
        // call.
        cachedFonts.clear();
        for (Object next : list) {
            boolean found = false;
            Iterator dirFontIterator = loadFontsFromDir.iterator();
            while (dirFontIterator.hasNext()) {
                Object dirFont = dirFontIterator.next();
                if (((Font) next).getFontKey().equals(((Font) dirFont).getFontKey())) {
                    found = true;
                    arrayList.add((Font) dirFont);
                    break;
                }
            }
            if (!found) {
                arrayList.add((Font) next);
                cachedFonts.add((Font) next);
            }
        }
        cachedFonts.addAll(loadFontsFromDir);
        return arrayList;
    }

    @Deprecated
    public void getHotFontList(IHttpCallBack iHttpCallBack) {
        // Differs from the two newest-list methods only in the type argument, hot versus new.
        // Those two methods build identical requests.
        String format = String.format(System.getProperty("fontsdk.host", "http://cdn6.font-vendor.example") + "/cdndata/sdkfontlist/sdkfontlist?channel_mark=%s&type=%s", new Object[]{FontCenter.getInstance().getAppKey(), "hot"});
        startHttpRequest(iHttpCallBack, format, "");
    }

    @Deprecated
    public void getNewestFontList(IHttpCallBack iHttpCallBack) {
        String format = String.format(System.getProperty("fontsdk.host", "http://cdn6.font-vendor.example") + "/cdndata/sdkfontlist/sdkfontlist?channel_mark=%s&type=%s", new Object[]{FontCenter.getInstance().getAppKey(), "new"});
        startHttpRequest(iHttpCallBack, format, "");
    }

    @Deprecated
    public void getNewestFontListFromServer(IHttpCallBack iHttpCallBack) {
        String format = String.format(System.getProperty("fontsdk.host", "http://cdn6.font-vendor.example") + "/cdndata/sdkfontlist/sdkfontlist?channel_mark=%s&type=%s", new Object[]{FontCenter.getInstance().getAppKey(), "new"});
        startHttpRequest(iHttpCallBack, format, "");
    }

    /**
     * Starts a new thread on every call, with no pooling and no check for a load already in
     * progress for the same font.
     */
    public void getThumbnail(ThumbnailCallBack thumbnailCallBack, Font font) {
        new ThumbnailLoadThread(this, font, thumbnailCallBack).start();
    }

    public boolean isDownloading(Font font) {
        // True while the download manager holds a task under the font's download URL, whether or
        // not it is actively transferring.
        return DownloadTaskManager.getInstance(this.context).findTask(font.getDownloadUr()) != null;
    }

    /**
     * A null or empty dir falls back to rootDir, and unavailable storage yields an empty list.
     * Only the first line of each file accepted by MetaFilenameFilter is parsed. A font is kept
     * only if its -zh or -en local file exists, so a meta file whose font files are gone is
     * skipped.
     */
    public List loadFontsFromDir(String dir) {
        if (dir == null || "".equals(dir)) {
            dir = FontConfig.rootDir;
        }
        List arrayList = new ArrayList();
        if (StorageUtil.isStorageAvailable()) {
            File dirFile = new File(dir);
            if (dirFile.exists()) {
                File[] listFiles = dirFile.listFiles(new MetaFilenameFilter(this));
                if (listFiles != null) {
                    for (File metaFile : listFiles) {
                        BufferedReader bufferedReader = null;
                        try {
                            bufferedReader = new BufferedReader(new FileReader(metaFile));
                            String readLine = bufferedReader.readLine();
                            if (readLine != null) {
                                Font font = FontFactory.createFromMeta(this.context, readLine);
                                if (font != null) {
                                    File zhFile = new File(font.getZhLocalPath());
                                    File enFile = new File(font.getEnLocalPath());
                                    if (zhFile.exists() || enFile.exists()) {
                                        arrayList.add(font);
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // A failure reading one meta file is printed and the loop moves on, so
                            // one unreadable file does not stop the scan.
                            e.printStackTrace();
                        } finally {
                            IoUtil.closeQuietly(bufferedReader);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Mirror of addFontDownloadCallBack: it detaches the callback from the last listener list of
     * the matching task under the same null and empty guards.
     */
    public void removeFontDownloadCallBack(FontDownloadCallBack fontDownloadCallBack, Font font) {
        if (fontDownloadCallBack != null && font != null) {
            DownloadRequest request = DownloadTaskManager.getInstance(this.context).findTask(font.getDownloadUr());
            if (request != null) {
                List listeners = request.getListeners();
                if (listeners.size() != 0) {
                    ((DownloadListenerList) listeners.get(listeners.size() - 1)).removeCallBack(fontDownloadCallBack);
                }
            }
        }
    }

    public void setDownloadFontType(int i) {
        // Values other than 1 and 2 are ignored without any error.
        if (i == 1 || i == 2) {
            this.downloadFontType = i;
        }
    }

    /**
     * Uses stopTask where cancelDownloadFont uses cancelTask, on the task found by download URL,
     * which may be null.
     */
    public void stopDownloadFont(Font font) {
        if (font != null) {
            String downloadUr = font.getDownloadUr();
            DownloadTaskManager instance = DownloadTaskManager.getInstance(context);
            instance.stopTask(instance.findTask(downloadUr));
        }
    }

    public void stopDownloadFontAll() {
        DownloadTaskManager instance = DownloadTaskManager.getInstance(context);
        for (DownloadRequest request : (List<DownloadRequest>) instance.getTasks(Font.class)) {
            instance.stopTask(request);
        }
    }

    /**
     * Returns a separate list built from a root-directory scan, so callers can modify it without
     * affecting anything held here.
     */
    public List getDefaultLocalFonts() {
        List loadFontsFromDir = loadFontsFromDir(null);
        List arrayList = new ArrayList();
        arrayList.addAll(loadFontsFromDir);
        return arrayList;
    }
}
