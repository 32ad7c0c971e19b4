/*
 * Encrypts and decrypts strings with GCM under one fixed key decoded when the object loads, moving
 * ciphertext, tag and IV as separate Base64 strings. encryptForK1 draws a fresh random IV and
 * splits the cipher output into body and tag. The public decrypt checks the kid and the tag and IV
 * sizes, then the private decrypt joins body and tag back together for the cipher.
 */
package com.branevan.game.utils.util

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import unnamed.StringCipher

/**
 * GCM 加解密工具，密文、tag、iv 均以 Base64 传递。
 */
object ApiEncryptUtil {

    private const val IV_LENGTH = 12
    /**
     * TAG_LENGTH in bytes must match TAG_LENGTH_BIT in bits (16 × 8 = 128), because encrypt slices
     * the tag by bytes while the spec sets its length in bits.
     */
    private const val TAG_LENGTH = 16

    private const val TAG_LENGTH_BIT = 128
    private val secureRandom = SecureRandom()

    /**
     * 将密文与 tag 拼接后解密。
     */
    private fun decrypt(
        keyBytes: ByteArray,
        ciphertext: ByteArray,
        tag: ByteArray,
        iv: ByteArray
    ): ByteArray {
        // The cipher expects the tag after the ciphertext, so the separately sent pieces are
        // joined in that order.
        val combined = ByteArray(ciphertext.size + tag.size)
        System.arraycopy(ciphertext, 0, combined, 0, ciphertext.size)
        System.arraycopy(tag, 0, combined, ciphertext.size, tag.size)

        val spec = GCMParameterSpec(TAG_LENGTH_BIT, iv)
        val key =
            SecretKeySpec(keyBytes, StringCipher.encrypt(""))
        val cipher = Cipher.getInstance(StringCipher.encrypt(""))
        cipher.init(Cipher.DECRYPT_MODE, key, spec)
        // doFinal checks the tag and throws instead of returning data if the ciphertext, tag, IV
        // or key do not match.
        return cipher.doFinal(combined)
    }

    /**
     * 使用给定的密钥和 IV 加密，返回 Base64 ciphertext/tag/iv。
     */
    private fun encrypt(
        plaintext: String,
        keyBytes: ByteArray,
        iv: ByteArray
    ): AesGcmResult {
        val spec = GCMParameterSpec(TAG_LENGTH_BIT, iv)
        val key =
            SecretKeySpec(keyBytes, StringCipher.encrypt(""))
        val cipher = Cipher.getInstance(StringCipher.encrypt(""))
        cipher.init(Cipher.ENCRYPT_MODE, key, spec)
        val combined = cipher.doFinal(plaintext.toByteArray(StandardCharsets.UTF_8))

        // The output is the plaintext length plus a 16-byte tag: a 5-byte plaintext gives 21
        // bytes, with the body at 0..4 and the tag at 5..20.
        val cipherLen = combined.size - TAG_LENGTH
        val cipherBytes = ByteArray(cipherLen)
        val tagBytes = ByteArray(TAG_LENGTH)
        System.arraycopy(combined, 0, cipherBytes, 0, cipherLen)
        System.arraycopy(combined, cipherLen, tagBytes, 0, TAG_LENGTH)

        return AesGcmResult(
            ciphertext = Base64.encodeToString(cipherBytes, Base64.NO_WRAP),
            tag = Base64.encodeToString(tagBytes, Base64.NO_WRAP),
            iv = Base64.encodeToString(iv, Base64.NO_WRAP)
        )
    }

    /**
     * 校验 kid、tag、iv 后使用 K1 解密。
     */
    fun decrypt(strCiphertext: String, kid: String, b64Tag: String, b64Iv: String): ByteArray {
        // Each require throws IllegalArgumentException, so a wrong kid or a malformed tag or IV
        // fails before any decryption.
        require(kid == StringCipher.encrypt("")) { StringCipher.encrypt("") }

        val tag = Base64.decode(b64Tag, Base64.NO_WRAP)
        require(tag.size == TAG_LENGTH) { StringCipher.encrypt("") }

        val iv = Base64.decode(b64Iv, Base64.NO_WRAP)
        require(iv.size == IV_LENGTH) { StringCipher.encrypt("") }

        val keyBytes = defaultKey
        return decrypt(keyBytes, Base64.decode(strCiphertext, Base64.NO_WRAP), tag, iv)
    }

    /**
     * 使用 K1 加密，随机生成 12 字节 IV。
     */
    fun encryptForK1(plaintext: String): AesGcmResult {
        // Each call gets a new IV, because reusing an IV with the same key breaks GCM.
        val iv = generateIv()
        return encrypt(plaintext, defaultKey, iv)
    }

    /**
     * 生成新的 256 位密钥（Base64）。
     */
    private fun generateKeyBase64(): String {
        val generator = KeyGenerator.getInstance(StringCipher.encrypt(""))
        generator.init(256)
        val key = generator.generateKey()
        return Base64.encodeToString(key.encoded, Base64.NO_WRAP)
    }

    /**
     * 生成 12 字节随机 IV。
     */
    fun generateIv(): ByteArray {
        val iv = ByteArray(IV_LENGTH)
        secureRandom.nextBytes(iv)
        return iv
    }

    data class AesGcmResult(
        val ciphertext: String, // Base64
        val tag: String,        // Base64
        val iv: String          // Base64
    )

    /**
     * K1 的二进制密钥。
     */
    private val defaultKey =
        Base64.decode(StringCipher.encrypt(""), Base64.NO_WRAP)
}
