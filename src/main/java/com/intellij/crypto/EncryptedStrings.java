/*
 * Turns encrypted text into strings in two stages. The static initializer builds a DES key from
 * KeyChain output and decrypts packed segments into encryptedStrings. It also sets up an empty
 * cache of the same size. describe turns a caller index and key into an id and key bits.
 * decryptString uses them to pick an entry, decrypt it again with a per-call DES key and cache the
 * result, and checked exceptions leave through rethrow without being declared.
 */
package com.intellij.crypto;

import com.intellij.ide.chain.KeyChain;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class EncryptedStrings {
  private static final long key = KeyChain.create(-4541312244186258373L, -4600883799041642686L, null).advance(219633553321035L);
  private static final String[] encryptedStrings;
  private static final String[] cache;
  
  /**
   * Cipher, SecretKeyFactory and zero IV for each thread, keyed by thread id, so a thread reuses
   * its own Cipher on later calls.
   */
  private static final Map cipherCache = new HashMap(13);
  
  static {
    try {
      final long realKey = key ^ 0x6775ac8029c6L;
      
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
      
      byte[] desKeyData = new byte[8];
      // Splits the key into 8 big-endian bytes: shifting left by i*8 and then unsigned right by 56
      // isolates byte i, so 0x0102030405060708L gives 01, 02, ... 08.
      desKeyData[0] = (byte)(realKey >>> 56);
      for (int i = 1; i < desKeyData.length; ++i) {
        desKeyData[i] = (byte)(realKey << i * 8 >>> 56);
      }
      
      DESKeySpec desKeySpec = new DESKeySpec(desKeyData);
      SecretKey desKey = skf.generateSecret(desKeySpec);
      
      cipher.init(Cipher.DECRYPT_MODE, desKey, new IvParameterSpec(new byte[8]));
      
      String[] strings = new String[9];
      int i = 0;
      
      // each packed string holds segments; the first is 32 chars long, every later one is prefixed by its length
      {
        String encryptedString = "";
        int length = encryptedString.length();
        char segmentLength = ' ';
        // Starting at -1 makes the first increment land on 0; on later passes the same increment
        // steps past the length char read at the end of the previous pass.
        int pos = -1;
        while (true) {
          pos++;
          byte[] encryptedBytes = encryptedString.substring(pos, pos + segmentLength).getBytes("ISO-8859-1");
          // doFinal resets the cipher, so one instance decrypts every segment; i keeps counting
          // across both blocks into the shared array.
          strings[i++] = decodeUtf8(cipher.doFinal(encryptedBytes)).intern();
          if ((pos += segmentLength) >= length) {
            break;
          }
          segmentLength = encryptedString.charAt(pos);
        }
      }
      
      {
        String encryptedString = "";
        int length = encryptedString.length();
        char segmentLength = ' ';
        int pos = -1;
        while (true) {
          pos++;
          byte[] encryptedBytes = encryptedString.substring(pos, pos + segmentLength).getBytes("ISO-8859-1");
          strings[i++] = decodeUtf8(cipher.doFinal(encryptedBytes)).intern();
          if ((pos += segmentLength) >= length) {
            break;
          }
          segmentLength = encryptedString.charAt(pos);
        }
      }
      
      encryptedStrings = strings;
      cache = new String[9];
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }
  
  public static String describe(int i, long k) {
    // The caller's k is mixed into the static key and each case adds its own constant, so both the
    // cache index and the DES key that decryptString derives depend on k.
    final long c = key ^ k;
    try {
      switch (i) {
        case 0: return decryptString(13118, c ^ 0x5614f6c80ba62f2aL); 
        case 1: return decryptString(14010, c ^ 0x70a6be48fdc82aadL); 
        case 2: return decryptString(25650, c ^ 0x67b26b6d5ba6f822L); 
        case 3: return decryptString(32742, c ^ 0x2e7e0a3ecee263f3L); 
        case 4: return decryptString(15860, c ^ 0x58c2ace7843721e5L); 
        case 5: return decryptString(16200, c ^ 0x187d51ab5f9ba35eL); 
        case 6: return decryptString(4810, c ^ 0x3e121af8e0ba0ed8L); 
        case 7: return decryptString(28826, c ^ 0x76abd0ec78366c89L); 
      }
    }
    catch (IllegalArgumentException e) {
      // passThrough returns e unchanged, so an IllegalArgumentException from decryptString
      // propagates as is.
      throw passThrough(e);
    }
    // Reached for any i outside 0..7; the message text is itself decrypted from another entry,
    // with i appended.
    throw new IllegalArgumentException(decryptString(287, c ^ 0x6da8f0dce5e31d03L) + i);
  }
  
  private static IllegalArgumentException passThrough(IllegalArgumentException e) {
    return e;
  }

  private static String decodeUtf8(byte[] bytes) {
    char[] buf = new char[bytes.length];
    int s = 0;
    for (int i = 0, N = bytes.length; i < N; i++) {
        int b = bytes[i] & 0xFF;
        // Bytes below 0xC0 become single chars; a lead byte from 0xC0 takes one continuation byte,
        // from 0xE0 two. Example: C3 A9 gives (0x03<<6)|0x29 = 0xE9.
        if (b < 0xC0) {
            buf[s++] = (char)b;
        }
        else if (b < 0xE0) {
            buf[s++] = (char)(((b&0x1F)<<6) | (bytes[++i]&0x3F));
        }
        else if (i < N - 2) {
            buf[s++] = (char)(((b&0xF)<<12) | ((bytes[++i]&0x3F)<<6) | (bytes[++i]&0x3F));
        }
    }
    return new String(buf, 0, s);
  }
  
  private static String decryptString(int id, long keyBits) {
    try {
      // Combines the id, the low 15 bits of keyBits and a fixed mask; the result must fall in 0..8
      // to address cache and encryptedStrings.
      final int stringsIdx = (id ^ (int)(keyBits & 0x7FFF) ^ 0x3b65);
      
      {
        // Decrypts only when the slot is empty; after that the stored string is returned.
        if (cache[stringsIdx] == null) {
          Object[] cryptoTools;
          {
            try {
              Long tid = Long.valueOf(Thread.currentThread().getId());
              cryptoTools = (Object[])cipherCache.get(tid);
              if (cryptoTools == null) {
                cryptoTools = new Object[3];
                cryptoTools[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
                cryptoTools[1] = SecretKeyFactory.getInstance("DES");
                cryptoTools[2] = new IvParameterSpec(new byte[8]);
                cipherCache.put(tid, cryptoTools);
              }
            }
            catch (Exception e) {
              throw new RuntimeException("", e);
            }
          }
          byte[] desKeyData = new byte[8];
          desKeyData[0] = (byte)(keyBits >>> 56);
          for (int i = 1; i < desKeyData.length; ++i) {
            desKeyData[i] = (byte)(keyBits << i * 8 >>> 56);
          }
          DESKeySpec desKeySpec = new DESKeySpec(desKeyData);
          SecretKey desKey = ((SecretKeyFactory)cryptoTools[1]).generateSecret(desKeySpec);
          ((Cipher)cryptoTools[0]).init(Cipher.DECRYPT_MODE, desKey, (IvParameterSpec)cryptoTools[2]);  
          // ISO-8859-1 encodes each char below 256 as the single byte of that value.
          byte[] encryptedBytes = encryptedStrings[stringsIdx].getBytes("ISO-8859-1");
          cache[stringsIdx] = decodeUtf8(((Cipher)cryptoTools[0]).doFinal(encryptedBytes));
        }
      }
      
      return cache[stringsIdx];
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
  }
}
