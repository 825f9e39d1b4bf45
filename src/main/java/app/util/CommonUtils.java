/*
 * Static helpers for dp conversion, file copying, device and package queries, number formatting
 * and size display. The methods share no state. Several report failure by returning a default
 * value (0, 1, null or an empty string) instead of throwing.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 常用工具集合
 */
public class CommonUtils {
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
        // + 0.5 = 5.0, which becomes 5.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 拷贝文件
     *
     * @param overwrite 是否覆盖
     */
    public static void copyfile(File oldFile, File newFile, Boolean overwrite) {
        // A missing, non-file or unreadable source returns without copying or creating anything.
        if (oldFile.exists() && oldFile.isFile() && oldFile.canRead()) {
            //如果目标文件所在目录不存在，创建
            if (!newFile.getParentFile().exists()) {
                newFile.getParentFile().mkdirs();
            }

            // When overwrite is false, an existing target is left untouched. When it is true, the
            // target is deleted before copying.
            if (newFile.exists() && !overwrite) {
                return;
            }

            if (newFile.exists() && overwrite) {
                newFile.delete();
            }

            try {

                FileInputStream fis = new FileInputStream(oldFile);
                FileOutputStream fos = new FileOutputStream(newFile);
                // Copies 1024 bytes at a time until read returns -1 at end of file.
                byte[] buffer = new byte[1024];
                int byteRead = 0;
                while ((byteRead = fis.read(buffer)) > 0) fos.write(buffer, 0, byteRead);

                fis.close();
                fos.close();
            } catch (Exception e) {
                // The exception is printed and not rethrown, so callers cannot tell whether the
                // copy succeeded.
                e.printStackTrace();
            }
        }
    }


    /**
     * 获取手机Mac地址
     */
    public static String getLocalMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * 转换科学技术法
     */
    public static String convertScienceNum(double pri) {
        // Formats with the default locale's grouping and no fraction digits, then removes commas
        // by splitting on them. For example, 1234567.6 becomes "1,234,568" and then "1234568".
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(0);
        String[] prices = nf.format(pri).split(",");
        StringBuffer pricestr = new StringBuffer();
        for (int i = 0; i < prices.length; i++) {
            pricestr.append(prices[i]);
        }
        return pricestr.toString();
    }


    /**
     * 直接使用浏览器下载
     */
    public static void browseToDownLoad(Context context, String uri) {
        Uri downloadUri = Uri.parse(uri);
        context.startActivity(new Intent(Intent.ACTION_VIEW, downloadUri));
    }

    /**
     * 判断相应包名的软件是否安装
     */
    public static PackageInfo isInstall(Context context, String packageName) {
        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed gives null, so callers test the result against null.
            pinfo = null;
            e.printStackTrace();
        }
        return pinfo;
    }

    public static void launchApplication(Context context, String packageName) {
        final Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(packageName);
        // Packages without a launch intent are ignored without any error.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public static int toInt(Object obj) {
        if (obj != null) {
            // Parses the object's toString. Null or unparsable text gives 0.
            return toInt(obj.toString(), 0);
        }
        return 0;
    }

    public static int toInt(String obj, int defValue) {
        try {
            // parseInt throws on null, blank, decimal or out-of-range text. Any exception leaves
            // defValue as it was passed.
            defValue = Integer.parseInt(obj);
        } catch (Exception e) {
        }
        return defValue;
    }


    /**
     * Gets the number of cores available in this device, across all processors.
     * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
     *
     * @return The number of cores, or 1 if failed to get result
     */
    public static int getNumCores() {
        // Starting at 1 means an exception, such as listFiles returning null, still reports one
        // core.
        int cores = 1;
        try {
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());

            // Return the number of cores (virtual CPU devices)
            cores = files.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cores;
    }


    /**
     * 获取应用版本号
     *
     * @param context 应用参数
     */
    public static String getVersion(Context context) {
        // An empty string is returned when the package lookup fails.
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 检测手机是否安装某个app
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        // Lists every installed package and searches their names, unlike isInstall, which asks for
        // one package directly.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    public static String size(long value) {
        // Uses 1024-based units. 1536 bytes gives "1KB" by integer division, 2621440 gives
        // "2.5MB", and values under 1024 stay in bytes.
        if (value / (1024 * 1024) > 0) {
            float sizeInMb = value / (float) (1024 * 1024);
            return new DecimalFormat("#.##").format(sizeInMb) + "MB";
        } else if (value / 1024 > 0) {
            return (value / 1024) + "KB";
        } else {
            return value + "B";
        }
    }
}
