/*
 * Static helpers for the app: network type, screen size and design-ratio math, image URL sizing,
 * relative and calendar date text, number and duration formatting, share texts, view and text
 * measuring, keyboard and app-market intents, media paths and thumbnails, a two-pass box blur, and
 * QR code bitmaps. The class keeps no mutable state. The date helpers convert between the calendar
 * format without leading zeros and the zero-padded format; they always parse with the first and
 * then format with either.
 */
package com.fenmevo.foodest.utils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenmevo.foodest.model.bean.TaskBean;
import com.fenmevo.foodest.myview.CusToast;

import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtil {

    /**
     * 屏幕适配的设计稿尺寸
     */
    private static final float DESIGN_WIDTH = 1080f;
    /**
     * Screen ratios are screen pixels divided by these; for example, a 720 x 1280 screen gives
     * about 0.667 for both.
     */
    private static final float DESIGN_HEIGHT = 1920f;

    /**
     * 签到日历使用的日期格式，如 2018-3-5
     */
    private static final String CALENDAR_DATE = "yyyy-M-d";
    /**
     * 与服务器交换的日期格式，如 2018-03-05
     */
    private static final String LONG_DATE = "yyyy-MM-dd";

    /**
     * 网络类型：-1 无网络，1 WIFI，2 手机wap，3 手机net
     */
    public static int getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or a network that is not connected, gives -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Ethernet is reported the same as Wi-Fi.
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE && info.getExtraInfo() != null
                && info.getExtraInfo().toLowerCase(Locale.getDefault()).contains("wap")) {
            return 2;
        }
        // Any other connected type, including mobile with no extra info or extra info without wap,
        // gives 3.
        return 3;
    }

    /**
     * 完成任务的加积分提示
     */
    public static void showScore(Context context, String value, int stringRes) {
        // The string resource supplies the task text, and value supplies the score shown in the
        // custom toast.
        TaskBean taskBean = new TaskBean();
        taskBean.setTaskContent(context.getResources().getString(stringRes));
        taskBean.setTaskScore(value);
        CusToast toast = new CusToast(context);
        toast.setTaskBean(taskBean);
        toast.show();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * [宽, 高]，单位px
     */
    public static int[] getScreenWH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 屏幕相对设计稿(1080x1920)的[宽, 高]比例
     */
    public static float[] getAdapterRatio(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new float[]{dm.widthPixels / DESIGN_WIDTH, dm.heightPixels / DESIGN_HEIGHT};
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        return VirtualBarUtil.checkDeviceHasNavigationBar(context);
    }

    /**
     * 图片地址按显示尺寸(dp)取缩略图：只有腾讯云万象的图片地址带参数，其它地址原样返回
     */
    public static String getFitableUrl(Context context, String url, int width, int height) {
        return imageUrl(context, url, "imageView2/2", width, height);
    }

    public static String getSuitableUrl(Context context, String url, int width, int height) {
        // Builds the same URL as getFitableUrl.
        return imageUrl(context, url, "imageView2/2", width, height);
    }

    /**
     * 按尺寸居中裁剪，gravity只支持"Center"
     */
    public static String getCropUrl(Context context, String url, int width, int height, String gravity) {
        return imageUrl(context, url, "imageView2/1", width, height);
    }

    private static String imageUrl(Context context, String url, String mode, int width, int height) {
        // Empty URLs, URLs without the host suffix checked here, and URLs that already have a
        // query string are returned unchanged.
        if (TextUtils.isEmpty(url) || !url.contains(".myqcloud.com/") || url.contains("?")) {
            return url;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are converted from dp to pixels by truncation: 100 x 50 at density 3 appends
        // ?imageView2/2/w/300/h/150.
        return url + "?" + mode + "/w/" + (int) (width * density) + "/h/" + (int) (height * density);
    }

    /**
     * 统计用的设备标识：wlan0的MAC地址，取不到时为空串
     */
    public static String getMac() {
        try {
            // Only the interface named wlan0 is used. The first match returns; if there is none,
            // the method falls through to the empty string.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte prints as two uppercase hex digits and a colon, so bytes 0x0A and
                    // 0xFF give 0A:FF: until the trailing colon is removed below.
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Any exception while listing interfaces gives the empty string.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 数字显示：一万以上显示为"1.2万"
     */
    public static String convertTimes(long times, String unit) {
        if (times >= 10000) {
            // 12345 gives 12345 / 10000f = 1.2345, shown as 1.2万 before the unit. Below 10000 the
            // raw number is used.
            return String.format(Locale.getDefault(), "%.1f万", times / 10000f) + unit;
        }
        return times + unit;
    }

    /**
     * 发布时间：刚刚、N分钟前、N小时前、昨天，更早显示日期
     */
    public static String getReleaseTime(long time) {
        long diff = System.currentTimeMillis() - time;
        // Any time in the future, and any time within the last minute, shows as 刚刚, because diff
        // is then below 60000.
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        } else if (getDateDiff(time, System.currentTimeMillis()) == 1) {
            return "昨天";
        }
        // Two or more calendar days back is shown as a zero-padded date.
        return new SimpleDateFormat(LONG_DATE, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 两个时间相差的自然天数
     */
    public static int getDateDiff(long time1, long time2) {
        // Counts local midnights between the two times, not 24-hour spans: 23:30 and 00:30 the
        // next day are 1 apart. The order of the arguments does not matter.
        return Math.abs(dayIndex(time1) - dayIndex(time2));
    }

    private static int dayIndex(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Adding the zone and daylight offsets shifts the epoch time to local time, so dividing by
        // the milliseconds in a day gives a local day number.
        long offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return (int) ((time + offset) / (24 * 60 * 60 * 1000L));
    }

    /**
     * 视频时长(毫秒)显示为 分:秒
     */
    public static String formatTimestamp(long duration) {
        long seconds = duration / 1000;
        // Minutes are not capped at 59: 125000 ms gives 02:05 and 3725000 ms gives 62:05.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static long millisecondToSecond(long millisecond) {
        // Truncates, so 1999 ms gives 1.
        return millisecond / 1000;
    }

    /**
     * 服务器时间(毫秒)转为签到日历的日期
     */
    public static String getServerDate(long time) {
        // Formats without leading zeros, so March 5 2018 becomes 2018-3-5.
        return new SimpleDateFormat(CALENDAR_DATE, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 日期字符串(2018-03-05或2018-3-5)转为签到日历的日期 2018-3-5
     */
    public static String getFormatDate(String date) {
        return convertDate(date, CALENDAR_DATE);
    }

    /**
     * 签到日历的日期转为 2018-03-05
     */
    public static String getLongFormatDate(String date) {
        return convertDate(date, LONG_DATE);
    }

    private static String convertDate(String date, String pattern) {
        try {
            // The M and d fields also read zero-padded input, so 2018-03-05 and 2018-3-5 both
            // parse. Parsing reads from the start of the string and is lenient by default, so
            // 2018-13-5 rolls over to January 5 2019. Unparsable input is returned unchanged.
            Date d = new SimpleDateFormat(CALENDAR_DATE, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * 专栏名加认证名，超过maxLength个字时认证名以...结尾
     */
    public static String formatColumnStr(String name, String authenticateName, int maxLength, Context context) {
        String str = name + " " + authenticateName;
        // Length is counted in chars. Name ab and authenticateName cdef give "ab cdef", and
        // maxLength 5 cuts that to "ab cd...". A long name can be cut before the second part even
        // starts.
        if (str.length() > maxLength) {
            str = str.substring(0, maxLength) + "...";
        }
        return str;
    }

    public static String formatSinaShareContentInfo(String appName, String title, String url) {
        // For example, appName A, title T and url U give 【T】U (分享自@A).
        return "【" + title + "】" + url + " (分享自@" + appName + ")";
    }

    public static String formatSinaShareContentShow(String appName, String url) {
        return "我在" + appName + "发现了一个很赞的晒物，快来看看吧！" + url + " (分享自@" + appName + ")";
    }

    public static String formatSinaShareContentAuthor(String userName, String url) {
        return "推荐一位美食达人：" + userName + "，快来看看吧！" + url;
    }

    /**
     * 给文章html加上适配屏幕宽度的样式
     */
    public static String resizeNewsContent(String content) {
        // The viewport meta and the style are put in front of the content, limiting images and
        // videos to the view width with their height scaled to match.
        return "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style type=\"text/css\">img{max-width:100%;height:auto;} video{max-width:100%;height:auto;}</style>"
                + content;
    }

    /**
     * 测量控件：x为宽，y为高
     */
    public static Point mesureView(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED in both directions measures the view at the size it wants, with no parent
        // limit; this overwrites the view's own measured size.
        view.measure(w, h);
        return new Point(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 文字在给定宽度(px)和字号(px)下占的行数
     */
    public static int measureTextViewHeight(Context context, int width, String text, int textSize) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
        // Lines are counted with no extra spacing (multiplier 1, add 0) and no font padding, and
        // text wider than width wraps.
        return layout.getLineCount();
    }

    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // The bottom is reached when the visible extent plus the scrolled offset covers the whole
        // range. A null view always gives false.
        return recyclerView != null && recyclerView.computeVerticalScrollExtent()
                + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    public static void openInputMethod(final View view) {
        // The request waits 200 ms on the view's message queue, so it runs after any work queued
        // before it.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    public static int getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package gives 0.
            return 0;
        }
    }

    /**
     * 打开应用市场的应用详情页
     */
    public static void goToMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a Context that is not an activity start the market page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no app handles the market scheme, nothing opens and the error is only printed.
            e.printStackTrace();
        }
    }

    /**
     * 选择图片/视频返回的Uri转为文件路径
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // File URIs already hold the path.
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Other URIs are looked up in the media DATA column. The result is null when the
                // query returns no cursor or no rows, and a missing column throws.
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 视频缩略图，缩放到width x height
     */
    public static Bitmap getFormatVideoThumbnial(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap == null) {
            return null;
        }
        // Center-crops and scales to width x height; the recycle option frees the first-frame
        // bitmap once it has been scaled.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * 高斯模糊(横竖两遍均值模糊)，radius为模糊半径(px)
     */
    public static Bitmap getGaosiBitmap(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        // The horizontal pass writes into tmp and the vertical pass reads tmp back into pix, so
        // together they average each pixel over a square neighbourhood.
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pix, tmp, w, h, radius, true);
        boxBlur(tmp, pix, w, h, radius, false);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Moving sum along each row (horizontal) or each column. For output i the window covers i -
     * radius to i + radius, clipped to the line, and count tracks how many pixels it holds, so
     * edge pixels average fewer neighbours. With radius 1 on a line of 4, outputs 0 to 3 average
     * pixels 0-1, 0-2, 1-3 and 2-3.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -radius; i < len; i++) {
                // The pixel radius steps ahead of i enters the window.
                int in = i + radius;
                if (in < len) {
                    int c = src[horizontal ? line * w + in : in * w + line];
                    a += Color.alpha(c); r += Color.red(c); g += Color.green(c); b += Color.blue(c);
                    count++;
                }
                // The pixel that has just passed out of the window is removed.
                int outIdx = i - radius - 1;
                if (outIdx >= 0) {
                    int c = src[horizontal ? line * w + outIdx : outIdx * w + line];
                    a -= Color.alpha(c); r -= Color.red(c); g -= Color.green(c); b -= Color.blue(c);
                    count--;
                }
                // Negative i only fills the window before the first output. From i = 0 on, the
                // window always holds pixel i, so count is at least 1.
                if (i >= 0) {
                    // Each channel, alpha included, is the integer mean over the window.
                    dst[horizontal ? line * w + i : i * w + line] = Color.argb((int) (a / count), (int) (r / count), (int) (g / count), (int) (b / count));
                }
            }
        }
    }

    /**
     * 生成二维码图片
     */
    public static Bitmap generateBitmap(String content, int width, int height) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
            // Pixels are row-major, so the index is y * width + x; set bits are black and all
            // others white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            LogUtils.e("二维码生成失败：" + e.getMessage());
            // An encoding failure is logged and returns null.
            return null;
        }
    }
}
