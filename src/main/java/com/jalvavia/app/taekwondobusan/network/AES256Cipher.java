/*
 * Encrypts and decrypts short texts with AES in CBC mode with PKCS5 padding, using the same string
 * for key and IV, and carries the result as unwrapped Base64.
 */
package com.jalvavia.app.taekwondobusan.network;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256/CBC of the QR codes' texts, Base64 encoded; the IV is the key's first 16 bytes.
 */
public class AES256Cipher {
	public static final String AES_KEY = "taekwondobusan-qr-token-aes-key!";

	private static Cipher cipher(int mode, String key) throws Exception {
		byte[] keyData = key.getBytes("UTF-8");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The key's UTF-8 length picks the AES size: 32 bytes give AES-256, 16 give AES-128; a key
		// under 16 bytes makes the IV spec throw.
		cipher.init(mode, new SecretKeySpec(keyData, "AES"), new IvParameterSpec(keyData, 0, 16));
		return cipher;
	}

	public static String AES_Encode(String str, String key) throws Exception {
		byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(str.getBytes("UTF-8"));
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static String AES_Decode(String str, String key) throws Exception {
		byte[] data = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(str, Base64.NO_WRAP));
		return new String(data, "UTF-8");
	}
}
