/*
 * Wraps android.util.Log so that each level method passes the tag and message on only while the
 * static showLog switch is true. TAG is the shared tag that other classes pass in.
 */
package cn.selrano.base.Utils;

/**
 * 自定义日志类
 */
public class Log {
    /**
     * Setting this to false silences all five level methods at once, because each one checks it
     * before forwarding.
     */
    private static boolean showLog = true;
    public static String TAG = "distribution";

    public static void d(String Tag, String Msg) {
        if (showLog) {
            //  debug调试
            android.util.Log.d(Tag, Msg);
        }
    }

    public static void i(String Tag, String Msg) {
        if (showLog) {
            //  info 程序运行中的一般数据
            android.util.Log.i(Tag, Msg);
        }
    }

    public static void e(String Tag, String Msg) {
        if (showLog) {
            //  error 记录出错信息
            android.util.Log.e(Tag, Msg);
        }
    }

    public static void w(String Tag, String Msg) {
        if (showLog) {
            //  warning 可以看出是潜在问题
            android.util.Log.w(Tag, Msg);
        }
    }

    public static void v(String Tag, String Msg) {
        if (showLog) {
            //  verbose 详情
            android.util.Log.v(Tag, Msg);
        }
    }

}
