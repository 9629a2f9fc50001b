/*
 * Dispatches calls from six Tink function interfaces on an int fixed at construction, covering
 * HKDF, HMAC and AES-CMAC PRF keys and parameters plus a supplier of predefined PRF and signature
 * values. constructPrimitive passes an HkdfPrfKey to HkdfPrfKeyManager or wraps a LegacyProtoKey
 * with LegacyFullPrf. get returns a value from a key manager or predefined-parameters helper, and
 * the four parse and serialize methods move between typed objects and proto serializations. A
 * value that a method has no case for goes to that method's default branch.
 */
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.prf.internal.AesCmacPrfProtoSerialization;
import com.google.crypto.tink.prf.internal.HkdfPrfProtoSerialization;
import com.google.crypto.tink.prf.internal.HmacPrfProtoSerialization;
import com.google.crypto.tink.prf.internal.LegacyFullPrf;
import com.google.crypto.tink.signature.EcdsaSignKeyManager;
import com.google.crypto.tink.signature.Ed25519PrivateKeyManager;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;

import java.security.GeneralSecurityException;

/** Shared implementation of several function interfaces; the field {@link #a} selects the target. */
public final class a_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction,
        TinkBugException.ThrowingSupplier,
        ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction,
        KeySerializer.KeySerializationFunction,
        KeyParser.KeyParsingFunction {
  /**
   * Selector shared by all six methods: 0 for primitives, 1–6 and 20–28 for the supplier, 8–15 for
   * serialization, with unlisted values taking each default.
   */
  public final int a;

  public a_2(int variant) {
    a = variant;
  }

  /**
   * Case 0 expects an HkdfPrfKey; every other value, including the supplier and serialization
   * selectors, casts the key to LegacyProtoKey.
   */
  @Override
  public Object constructPrimitive(Key key) throws GeneralSecurityException {
    switch (a) {
      case 0:
        return HkdfPrfKeyManager.c((HkdfPrfKey) key);
      default:
        return LegacyFullPrf.create((LegacyProtoKey) key);
    }
  }

  /**
   * Supplier body: cases 1–6 read PRF values from HmacPrfKeyManager and PredefinedPrfParameters,
   * and 20–28 read signature values from the ECDSA and Ed25519 managers and
   * PredefinedSignatureParameters.
   */
  @Override
  public Object get() throws GeneralSecurityException {
    switch (a) {
      case 1:
        return HmacPrfKeyManager.c();
      case 2:
        return HmacPrfKeyManager.a();
      case 3:
        return PredefinedPrfParameters.c();
      case 4:
        return PredefinedPrfParameters.a();
      case 5:
        return PredefinedPrfParameters.b();
      case 6:
        return PredefinedPrfParameters.d();
      case 20:
        return EcdsaSignKeyManager.c();
      case 21:
        return EcdsaSignKeyManager.b();
      case 22:
        return Ed25519PrivateKeyManager.a();
      case 23:
        return Ed25519PrivateKeyManager.b();
      case 24:
        return PredefinedSignatureParameters.k();
      case 25:
        return PredefinedSignatureParameters.j();
      case 26:
        return PredefinedSignatureParameters.f();
      case 27:
        return PredefinedSignatureParameters.c();
      case 28:
        return PredefinedSignatureParameters.h();
      // Covers 29 and every unlisted value, including 0 and 7, returning
      // PredefinedSignatureParameters.m().
      default:
        return PredefinedSignatureParameters.m();
    }
  }

  /**
   * 11 selects AES-CMAC PRF, 15 HKDF PRF and any other value HMAC PRF; access is handed to the
   * helper unchanged.
   */
  @Override
  public Key parseKey(Serialization serialization, SecretKeyAccess access)
      throws GeneralSecurityException {
    switch (a) {
      case 11:
        return AesCmacPrfProtoSerialization.parseKey((ProtoKeySerialization) serialization, access);
      case 15:
        return HkdfPrfProtoSerialization.parseKey((ProtoKeySerialization) serialization, access);
      default:
        return HmacPrfProtoSerialization.parseKey((ProtoKeySerialization) serialization, access);
    }
  }

  /**
   * Parameters counterpart: 9 AES-CMAC PRF, 13 HKDF PRF, otherwise HMAC PRF.
   */
  @Override
  public Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
    switch (a) {
      case 9:
        return AesCmacPrfProtoSerialization.parseParameters((ProtoParametersSerialization) serialization);
      case 13:
        return HkdfPrfProtoSerialization.parseParameters((ProtoParametersSerialization) serialization);
      default:
        return HmacPrfProtoSerialization.parseParameters((ProtoParametersSerialization) serialization);
    }
  }

  /**
   * 10 and 14 route AES-CMAC and HKDF keys; the default casts to HmacPrfKey, so a key of another
   * class there throws ClassCastException.
   */
  @Override
  public Serialization serializeKey(Key key, SecretKeyAccess access)
      throws GeneralSecurityException {
    switch (a) {
      case 10:
        return AesCmacPrfProtoSerialization.serializeKey((AesCmacPrfKey) key, access);
      case 14:
        return HkdfPrfProtoSerialization.serializeKey((HkdfPrfKey) key, access);
      default:
        return HmacPrfProtoSerialization.serializeKey((HmacPrfKey) key, access);
    }
  }

  /**
   * Selectors form runs of four per key type, in the order serialize parameters, parse parameters,
   * serialize key, parse key: 8–11 for AES-CMAC and 12–15 for HKDF. HMAC has no number of its own
   * and is reached through each default.
   */
  @Override
  public Serialization serializeParameters(Parameters parameters)
      throws GeneralSecurityException {
    switch (a) {
      case 8:
        return AesCmacPrfProtoSerialization.serializeParameters((AesCmacPrfParameters) parameters);
      case 12:
        return HkdfPrfProtoSerialization.serializeParameters((HkdfPrfParameters) parameters);
      default:
        return HmacPrfProtoSerialization.serializeParameters((HmacPrfParameters) parameters);
    }
  }
}
