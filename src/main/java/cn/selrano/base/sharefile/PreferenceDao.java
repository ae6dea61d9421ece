package cn.selrano.base.sharefile;

import android.content.Context;
import android.content.SharedPreferences;

import cn.selrano.base.Utils.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses two files. fileName holds the last login, and fileName_<loginName> holds everything written
 * through the instance methods.
 */
public class PreferenceDao {
	private String fileName = "distributionNetPreferenceFile";
	private SharedPreferences share = null;

	/**
	 * share stays null here, so only the methods taking a Context work. The read, write and remove
	 * methods would throw NullPointerException.
	 */
	public PreferenceDao() {
		
	}


    /**
     * Returns an empty string when no login has been saved.
     */
    public String getLoginName(Context context) {
        SharedPreferences tmpShare = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return tmpShare.getString("loginName", "");
    }

    /**
     * Fixed defaults apply for name and password when nothing is saved, and isSavePassword
     * defaults to false.
     */
    public Map<String, Object> readLoginNameAndPassword(Context context) {
        SharedPreferences tmpShare = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("loginName", tmpShare.getString("loginName", "admin"));
        map.put("password", tmpShare.getString("password", "111111"));
        map.put("isSavePassword", tmpShare.getBoolean("isSavePassword", false));
        return map;
    }

    /**
     * 登录成功保存登录用户信息
     *
     * @param context
     * @param loginName
     * @param password
     * @param isSavePassword
     */
    public void writeLoginNameAndPassword(Context context, String loginName, String password, boolean isSavePassword) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putString("loginName", loginName);
        editor.putString("password", password);
        editor.putBoolean("isSavePassword", isSavePassword);
        Log.d(Log.TAG, "save user info ,login name:" + loginName);
        // commit writes synchronously, so the caller blocks until the file is saved.
        editor.commit();
    }

	/**
	 * 构造函数，按当前登录用户打开对应的配置文件
	 *
	 * @param context
	 */
	public PreferenceDao(Context context) {
		// Example: a saved login "abc" opens distributionNetPreferenceFile_abc. With no saved
		// login it opens distributionNetPreferenceFile_. The file is fixed here, so a later login
		// change needs a new instance.
		String userLoginName = getLoginName(context);
		share = context.getSharedPreferences(fileName + "_" + userLoginName, Context.MODE_PRIVATE);
	}

	/**
	 * 保存字符串
	 *
	 * @param key    保存key
	 * @param value  保存Value
	 */
	public void writeString(String key, String value) {
		SharedPreferences.Editor edit = share.edit();
		edit.putString(key, value);
		// commit blocks until written. Every write method saves one key per call.
		edit.commit();
	}
	
	/**
	 * 保存布尔变量
	 *
	 * @param key
	 * @param value
	 */
	public void writeBoolean(String key, boolean value) {
		SharedPreferences.Editor edit = share.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}
	
	/**
	 * 保存长整形变量
	 *
	 * @param key
	 * @param value
	 */
	public void writeLong(String key, long value) {
		SharedPreferences.Editor edit = share.edit();
		edit.putLong(key, value);
		edit.commit();
	}
	
	/**
	 * 保存整形变量
	 *
	 * @param key
	 * @param value
	 */
	public void writeInt(String key, int value) {
		SharedPreferences.Editor edit = share.edit();
		edit.putInt(key, value);
		edit.commit();
	}
	
	/**
	 * 保存单精度浮点变量
	 *
	 * @param key
	 * @param value
	 */
	public void writeFloat(String key, float value) {
		SharedPreferences.Editor edit = share.edit();
		edit.putFloat(key, value);
		edit.commit();
	}

	/**
	 * 读取字符串
	 *
	 * @param key			键
	 * @param defValue      默认值
	 * @return
	 */
	public String readString(String key, String defValue) {
		return share.getString(key, defValue);
	}
	
	/**
	 * 读取布尔变量
	 *
	 * @param key			键
	 * @param defValue      默认值
	 * @return
	 */
	public boolean readBoolean(String key, boolean defValue) {
		return share.getBoolean(key, defValue);
	}
	
	/**
	 * 读取长整型变量
	 *
	 * @param key			键
	 * @param defValue      默认值
	 * @return
	 */
	public long readLong(String key, long defValue) {
		return share.getLong(key, defValue);
	}
	
	/**
	 * 读取整型变量
	 *
	 * @param key			键
	 * @param defValue      默认值
	 * @return
	 */
	public int readInt(String key, int defValue) {
		return share.getInt(key, defValue);
	}
	
	/**
	 * 读取单精度浮点变量
	 *
	 * @param key			键
	 * @param defValue      默认值
	 * @return
	 */
	public float readFloat(String key, float defValue) {
		return share.getFloat(key, defValue);
	}

	/**
	 * 移除变量
	 *
	 * @param key			键
	 */
	public void remove(String key) {
		SharedPreferences.Editor edit = share.edit();
		edit.remove(key);
		edit.commit();
	}
}
