package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * The request and response body codec: text goes to the server as Base64 of its UTF-8 bytes and comes back
 * the same way. The names below are the ones the request builders use for it.
 */
public class Convert {

    public static String encode(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    public static String encrypt(String text) {
        return encode(text);
    }

    public static String decrypt(String text) {
        return decode(text);
    }

    /** A response body as sent by the server, decoded. */
    public static String convert(String body) {
        return decode(body);
    }

    /** A request body's plain form. */
    public static String toDefaultString(JSONObject body) {
        return body.toString();
    }

    /** A request body's encoded form. */
    public static String toAlternateString(JSONObject body) {
        return encode(body.toString());
    }

    public static String encode(JSONObject body) {
        return toDefaultString(body);
    }

    public static String encodeSigned(JSONObject body) {
        return toAlternateString(body);
    }

    /** The MD5 digest of the text, as lower-case hex. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** A device value in its one-way (digest) form. */
    public static String convertValue(String value) {
        return md5(value);
    }
}
