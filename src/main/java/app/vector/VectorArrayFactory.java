/*
 * Turns a size into an object by passing it to one of thirty static helpers, chosen once by the
 * selector given at construction. CTVectorImpl supplies the helpers for selectors 0 and 1, and
 * CTClientDataImpl supplies the rest. Nothing is cached or checked, so each apply call goes
 * straight to the chosen helper and returns whatever that helper returns.
 */
package app.vector;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

/**
 * Size-taking factory that delegates, by selector, to static helpers of
 * CTVectorImpl and CTClientDataImpl.
 */
public final class VectorArrayFactory implements IntFunction {
  /**
   * Fixed for the life of the instance; 0 to 28 each pick their own case, and every other value,
   * negative ones included, lands on the default branch.
   */
  public final int selector;

  public VectorArrayFactory(int selector) {
    this.selector = selector;
  }

  @Override
  public Object apply(int size) {
    // Example: a factory built with selector 2 turns apply(5) into CTClientDataImpl.n0(5), while
    // one built with selector 29 or -1 calls CTClientDataImpl.V1(5).
    switch (selector) {
      case 0: return CTVectorImpl.P(size);
      case 1: return CTVectorImpl.m0(size);
      case 2: return CTClientDataImpl.n0(size);
      case 3: return CTClientDataImpl.R0(size);
      case 4: return CTClientDataImpl.s0(size);
      case 5: return CTClientDataImpl.w1(size);
      case 6: return CTClientDataImpl.l2(size);
      case 7: return CTClientDataImpl.q2(size);
      case 8: return CTClientDataImpl.N1(size);
      case 9: return CTClientDataImpl.I0(size);
      case 10: return CTClientDataImpl.Y1(size);
      case 11: return CTClientDataImpl.Q1(size);
      case 12: return CTClientDataImpl.y0(size);
      case 13: return CTClientDataImpl.w0(size);
      case 14: return CTClientDataImpl.j1(size);
      case 15: return CTClientDataImpl.k2(size);
      case 16: return CTClientDataImpl.d2(size);
      case 17: return CTClientDataImpl.T(size);
      case 18: return CTClientDataImpl.a1(size);
      case 19: return CTClientDataImpl.O(size);
      case 20: return CTClientDataImpl.M0(size);
      case 21: return CTClientDataImpl.r0(size);
      case 22: return CTClientDataImpl.p0(size);
      case 23: return CTClientDataImpl.f1(size);
      case 24: return CTClientDataImpl.z1(size);
      case 25: return CTClientDataImpl.m2(size);
      case 26: return CTClientDataImpl.e2(size);
      case 27: return CTClientDataImpl.J1(size);
      case 28: return CTClientDataImpl.R(size);
      default: return CTClientDataImpl.V1(size);
    }
  }
}
