/*
 * Routes calls from five Tink function interfaces to key factories and proto serialization
 * helpers, with an int chosen at construction deciding the target. constructPrimitive turns a
 * typed key into a primitive: RSA signing or verification, AES-EAX, AES-GCM-SIV, streaming AEAD,
 * ECIES or HPKE hybrid encryption, or a result from a ConfigurationV0 helper. The four parse and
 * serialize methods convert AES-CTR-HMAC AEAD, AES-EAX, AES-GCM and AES-GCM-SIV keys and
 * parameters to and from proto serializations. Each method switches on the same field, and a value
 * it has no case for falls to that method's default branch.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.internal.AesCtrHmacAeadProtoSerialization;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization;
import com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization;
import com.google.crypto.tink.aead.subtle.AesGcmSiv;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.hybrid.HpkePrivateKey;
import com.google.crypto.tink.hybrid.HpkePublicKey;
import com.google.crypto.tink.hybrid.internal.HpkeDecrypt;
import com.google.crypto.tink.hybrid.internal.HpkeEncrypt;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.subtle.AesCtrHmacStreaming;
import com.google.crypto.tink.subtle.AesEaxJce;
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridDecrypt;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;
import com.google.crypto.tink.subtle.RsaSsaPkcs1VerifyJce;
import com.google.crypto.tink.subtle.RsaSsaPssSignJce;
import com.google.crypto.tink.subtle.RsaSsaPssVerifyJce;

import java.security.GeneralSecurityException;

/** Shared implementation of several function interfaces; the field {@link #a} selects the target. */
public final class a_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction,
        ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction,
        KeySerializer.KeySerializationFunction,
        KeyParser.KeyParsingFunction {
  /**
   * Selector read by every switch here; it is final, so an instance keeps one routing for its
   * whole life. Serialization selectors come in runs of four per key type, in the order serialize
   * parameters, parse parameters, serialize key, parse key: 17–20 for AES-CTR-HMAC AEAD and 21–24
   * for AES-EAX.
   */
  public final int a;

  /**
   * No range check is made, so an unknown value is not rejected here but reaches each method's
   * default branch.
   */
  public a_2(int variant) {
    a = variant;
  }

  /**
   * Casts the key to the class its case expects before calling the factory; a key of another class
   * throws ClassCastException, and a GeneralSecurityException from the factory propagates
   * unchanged.
   */
  @Override
  public Object constructPrimitive(Key key) throws GeneralSecurityException {
    switch (a) {
      case 0:
        return RsaSsaPkcs1VerifyJce.create((RsaSsaPkcs1PublicKey) key);
      case 1:
        return RsaSsaPssSignJce.create((RsaSsaPssPrivateKey) key);
      case 2:
        return RsaSsaPssVerifyJce.create((RsaSsaPssPublicKey) key);
      case 3:
        // Cases 3, 6, 7, 8 and 15, and the default, pass the key to ConfigurationV0 helpers
        // instead of a create method on a primitive class.
        return ConfigurationV0.a((AesCmacKey) key);
      case 4:
        return AesEaxJce.create((AesEaxKey) key);
      case 5:
        return AesGcmSiv.create((AesGcmSivKey) key);
      case 6:
        return ConfigurationV0.e((ChaCha20Poly1305Key) key);
      case 7:
        return ConfigurationV0.c((AesSivKey) key);
      case 8:
        return ConfigurationV0.d((XChaCha20Poly1305Key) key);
      case 9:
        return AesCtrHmacStreaming.create((AesCtrHmacStreamingKey) key);
      case 10:
        return AesGcmHkdfStreaming.create((AesGcmHkdfStreamingKey) key);
      case 11:
        return EciesAeadHkdfHybridEncrypt.create((EciesPublicKey) key);
      case 12:
        return EciesAeadHkdfHybridDecrypt.create((EciesPrivateKey) key);
      case 13:
        return HpkeEncrypt.create((HpkePublicKey) key);
      case 14:
        return HpkeDecrypt.create((HpkePrivateKey) key);
      case 15:
        return ConfigurationV0.f((AesCmacPrfKey) key);
      // Reached by any value outside 0–15, such as 16 or a serialization selector like 20, so the
      // key is then cast to HkdfPrfKey.
      default:
        return ConfigurationV0.b((HkdfPrfKey) key);
    }
  }

  /**
   * 20 selects AES-CTR-HMAC AEAD, 24 AES-EAX, and every other value AES-GCM; access is passed
   * through unchanged.
   */
  @Override
  public Key parseKey(Serialization serialization, SecretKeyAccess access)
      throws GeneralSecurityException {
    switch (a) {
      case 20:
        return AesCtrHmacAeadProtoSerialization.parseKey((ProtoKeySerialization) serialization, access);
      case 24:
        return AesEaxProtoSerialization.parseKey((ProtoKeySerialization) serialization, access);
      // A Serialization that is not a ProtoKeySerialization fails this cast with
      // ClassCastException.
      default:
        return AesGcmProtoSerialization.parseKey((ProtoKeySerialization) serialization, access);
    }
  }

  /**
   * Parameters counterpart of parseKey: 18 picks AES-CTR-HMAC AEAD, 22 AES-EAX, anything else
   * AES-GCM.
   */
  @Override
  public Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
    switch (a) {
      case 18:
        return AesCtrHmacAeadProtoSerialization.parseParameters((ProtoParametersSerialization) serialization);
      case 22:
        return AesEaxProtoSerialization.parseParameters((ProtoParametersSerialization) serialization);
      default:
        return AesGcmProtoSerialization.parseParameters((ProtoParametersSerialization) serialization);
    }
  }

  /**
   * 19 and 23 handle AES-CTR-HMAC AEAD and AES-EAX keys; the default casts to AesGcmKey.
   */
  @Override
  public Serialization serializeKey(Key key, SecretKeyAccess access)
      throws GeneralSecurityException {
    switch (a) {
      case 19:
        return AesCtrHmacAeadProtoSerialization.serializeKey((AesCtrHmacAeadKey) key, access);
      case 23:
        return AesEaxProtoSerialization.serializeKey((AesEaxKey) key, access);
      default:
        return AesGcmProtoSerialization.serializeKey((AesGcmKey) key, access);
    }
  }

  /**
   * Unlike the parse methods, AES-GCM has its own case here, 25, and the default serializes
   * AES-GCM-SIV parameters, so 26 or any other unmatched value goes there.
   */
  @Override
  public Serialization serializeParameters(Parameters parameters)
      throws GeneralSecurityException {
    switch (a) {
      case 17:
        return AesCtrHmacAeadProtoSerialization.serializeParameters((AesCtrHmacAeadParameters) parameters);
      case 21:
        return AesEaxProtoSerialization.serializeParameters((AesEaxParameters) parameters);
      case 25:
        return AesGcmProtoSerialization.serializeParameters((AesGcmParameters) parameters);
      default:
        return AesGcmSivProtoSerialization.serializeParameters((AesGcmSivParameters) parameters);
    }
  }
}
