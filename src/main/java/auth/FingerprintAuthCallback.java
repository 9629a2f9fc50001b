/*
 * Turns platform fingerprint callbacks into calls on one s_2, reached through owner.c (a g_2) and
 * its d field. Errors go straight to s_2.a. Help text and failed attempts are posted into G_2
 * holders on the u_2 that s_2 references; each holder is created on first use and then kept. A
 * success has its crypto primitive rewrapped into an r_2 and is delivered through s_2.b.
 */
package auth;

import T5.c_2;

import android.hardware.fingerprint.FingerprintManager;

import androidx.lifecycle.G_2;

import com.google.firebase.messaging.r_2;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import n5.g_2;

import r.q_2;
import r.s_2;
import r.u_2;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public final i.a_2 owner;

    public FingerprintAuthCallback(i.a_2 owner) {
        this.owner = owner;
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        ((s_2) ((g_2) this.owner.c).d).a(i, charSequence);
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationFailed() {
        // Nothing is posted if the referenced u_2 is gone or its k flag is false, so a failed
        // attempt counts only while k is set.
        Reference reference = ((s_2) ((g_2) this.owner.c).d).a;
        if (reference.get() != null && ((u_2) reference.get()).k) {
            u_2 viewModel = (u_2) reference.get();
            if (viewModel.r == null) {
                viewModel.r = new G_2();
            }
            u_2.f(viewModel.r, Boolean.TRUE);
        }
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationHelp(int i, CharSequence charSequence) {
        // Unlike a failure, help text is posted whenever the u_2 is still referenced, without
        // checking k.
        Reference reference = ((s_2) ((g_2) this.owner.c).d).a;
        if (reference.get() != null) {
            u_2 viewModel = (u_2) reference.get();
            if (viewModel.q == null) {
                viewModel.q = new G_2();
            }
            u_2.f(viewModel.q, charSequence);
        }
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        FingerprintManager.CryptoObject cryptoObject = authenticationResult.getCryptoObject();
        r_2 resultCrypto = null;
        c_2 crypto;
        // Only one primitive is carried forward, tried cipher first, then signature, then MAC. A
        // missing CryptoObject, or one holding none of the three, leaves crypto null.
        if (cryptoObject != null) {
            if (cryptoObject.getCipher() != null) {
                crypto = new c_2(cryptoObject.getCipher());
            } else if (cryptoObject.getSignature() != null) {
                crypto = new c_2(cryptoObject.getSignature());
            } else if (cryptoObject.getMac() != null) {
                crypto = new c_2(cryptoObject.getMac());
            } else {
                crypto = null;
            }
        } else {
            crypto = null;
        }
        i.a_2 listener = this.owner;
        // Throws NullPointerException here if owner is null, before any result is delivered.
        listener.getClass();
        if (crypto != null) {
            Cipher cipher = (Cipher) crypto.i;
            if (cipher != null) {
                resultCrypto = new r_2(cipher);
            } else {
                Signature signature = (Signature) crypto.c;
                if (signature != null) {
                    resultCrypto = new r_2(signature);
                } else {
                    Mac mac = (Mac) crypto.p;
                    if (mac != null) {
                        resultCrypto = new r_2(mac);
                    }
                }
            }
        }
        // A success with no usable primitive still produces a result, with a null crypto object.
        q_2 result = new q_2(resultCrypto, 2);
        ((s_2) ((g_2) listener.c).d).b(result);
    }
}
