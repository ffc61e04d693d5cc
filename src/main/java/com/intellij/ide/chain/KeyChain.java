package com.intellij.ide.chain;

/** Lets EncryptedStrings compile: plain values mixed from the arguments, no key derivation. */
public class KeyChain {
  private final long value;

  private KeyChain(final long value) {
    this.value = value;
  }

  public static KeyChain create(final long a, final long b, final Object context) {
    return new KeyChain(a ^ b);
  }

  public long advance(final long step) {
    return value ^ step;
  }
}
