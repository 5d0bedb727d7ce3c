/*
 * Stores booleans, ints and strings in the private preference file named by name, passing each
 * key, and each string value, through a byte XOR followed by Base64 before it is written or looked
 * up. The XOR key comes from a random UUID that getUUID creates once, caches in sID and stores
 * unencoded in the same file, so every encoded entry depends on that UUID surviving. A separate
 * pair of methods serializes whole objects as Base64 into the default preference file.
 * cleanSharedPreference wipes the config file and forgets the cached UUID.
 */
package com.dalsator.baseutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

/**
 * 采用encode的方式来保存数据(键和值都经过异或和Base64编码)
 */
public final class SPUtils {

    private static final String name = "config";
    private static final int mode = Context.MODE_PRIVATE;

    /**
     * Read during class initialization, so ApplicationUtils.getContext() must already return a
     * context the first time any SPUtils member is touched.
     */
    private static final Context sContext = ApplicationUtils.getContext()
            .getApplicationContext();

    /**
     * Only the key is encoded; boolean and int values are stored as they are. commit() writes
     * synchronously and returns whether the write reached disk.
     */
    public static boolean saveBoolean(String key, boolean value) {
        Editor editor = sContext.getSharedPreferences(name, mode).edit();
        editor.putBoolean(encodeString(key), value);
        return editor.commit();
    }

    public static boolean saveInt(String key, int value) {
        Editor editor = sContext.getSharedPreferences(name, mode).edit();
        editor.putInt(encodeString(key), value);
        return editor.commit();
    }

    public static boolean saveString(String key, String value) {
        Editor editor = sContext.getSharedPreferences(name, mode).edit();
        // Both key and value are encoded, so only getString, which decodes, reads the value back
        // correctly.
        editor.putString(encodeString(key), encodeString(value));
        return editor.commit();
    }

    public static boolean getBoolean(String key, boolean default_value) {
        SharedPreferences preference = sContext.getSharedPreferences(name, mode);
        return preference.getBoolean(encodeString(key), default_value);
    }

    public static int getInt(String key, int default_value) {
        SharedPreferences preference = sContext.getSharedPreferences(name, mode);
        return preference.getInt(encodeString(key), default_value);
    }

    public static String getString(String key, String default_value) {
        SharedPreferences preference = sContext.getSharedPreferences(name, mode);
        // The default is encoded before the lookup and the result decoded after it, so a missing
        // key returns default_value unchanged; a null default stays null through both steps.
        return decodeString(preference.getString(encodeString(key), encodeString(default_value)));
    }


    /**
     * The bytes of the string are XORed in place with getStringKey(), then Base64-encoded. trim()
     * strips the trailing line break that Base64.DEFAULT appends, so the same key always yields
     * the same preference name. Null passes through as null.
     */
    private static String encodeString(String original_string) {
        if (original_string == null) return null;
        byte[] bytes = original_string.getBytes();
        byte[] rlt = encrypt(bytes, getStringKey());
        return Base64.encodeToString(rlt, Base64.DEFAULT).trim();
    }

    /**
     * Reverses encodeString: XOR with the same key is its own inverse, so Base64-decoding and
     * XORing again gives back the original bytes.
     */
    private static String decodeString(String encode_string) {
        if (encode_string == null) return null;
        byte[] bytes = Base64.decode(encode_string, Base64.DEFAULT);
        byte[] rlt = encrypt(bytes, getStringKey());
        return new String(rlt);
    }

    /**
     * Sums the bytes of the UUID string, plus one. Because encrypt assigns through a byte, only
     * the low 8 bits of this sum take effect: a key of 3001 acts as 3001 mod 256 = 185.
     */
    private static int getStringKey() {
        String id = getUUID();
        byte[] ids = id.getBytes();
        int key = 1;
        for (byte b : ids) key += b;
        return key;
    }

    /**
     * Mutates and returns src itself rather than a copy. The compound assignment narrows key to a
     * byte before each byte is XORed.
     */
    private static byte[] encrypt(byte[] src, int key) {
        if (src == null) return null;
        int length = src.length;
        for (int i = 0; i < length; i++) src[i] ^= key;
        return src;
    }


    // 获取存放UUID
    private static final String KEY_UUID = "UUID";
    /**
     * Cached UUID; null means it has not been loaded yet. cleanSharedPreference resets it, so the
     * next getUUID reads or creates a new one.
     */
    private static String sID = null;

    /**
     * synchronized so that concurrent first calls do not each create a different UUID. If the file
     * has none, a fresh random UUID is stored, retrying commit up to 8 times as saveTime counts 7
     * down to 0. If every commit fails, the UUID lives only in sID for this process.
     */
    public synchronized static String getUUID() {
        if (sID == null) {
            sID = getUUID(KEY_UUID, "");
            if (TextUtils.isEmpty(sID)) {
                sID = UUID.randomUUID().toString();
                int saveTime = 8;
                while (--saveTime >= 0) {
                    if (saveUUID(KEY_UUID, sID))
                        break;
                }
            }
        }
        return sID;
    }

    /**
     * Reads the raw, unencoded entry. Going through getString here would need getStringKey, which
     * calls getUUID, and would recurse.
     */
    private static String getUUID(String key, String default_value) {
        SharedPreferences preference = sContext.getSharedPreferences(name, mode);
        return preference.getString(key, default_value);
    }

    private static boolean saveUUID(String key, String value) {
        Editor editor = sContext.getSharedPreferences(name, mode).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Uses the default preference file, not config, and applies no XOR to the name or the data. A
     * null obj deletes the entry. A non-Serializable obj makes writeObject throw an IOException,
     * and false is returned.
     */
    public static boolean putObject(Object obj, String name) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(sContext);
        if (obj == null){//如果传进来的对象为空
            return sp.edit().remove(name).commit();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(obj);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String objectVal = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        try {
            byteArrayOutputStream.close();
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(name, objectVal);
        return editor.commit();
    }

    /**
     * Returns null both when nothing is stored under objectName and when decoding or
     * deserialization fails, so callers cannot tell those cases apart.
     */
    public static Object getObject(String objectName) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(sContext);
        try {
            String wordBase64 = sp.getString(objectName, "");
            // 将base64格式字符串还原成byte数组
            if (wordBase64.equals("")) {
                return null;
            }
            byte[] objBuffer = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(objBuffer);
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object obj = ois.readObject();
            bais.close();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Clears the config file of the given context, then resets sID so that a new UUID, and with it
     * a new XOR key, will be used. The path literal must match name for the delete to hit the same
     * file.
     */
    public static void cleanSharedPreference(Context context) {
        context.getSharedPreferences(name, mode).edit().clear().commit();
        sID = null;
        File file = new File(context.getApplicationInfo().dataDir
                + "/shared_prefs/" + "config" + ".xml");
        if (file.exists()) {
            file.delete();
        }
    }
}
