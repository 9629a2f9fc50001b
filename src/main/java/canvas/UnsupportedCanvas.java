/*
 * Provides an s_2 implementation in which each method throws UnsupportedOperationException without
 * reading its arguments, so any call through it fails at once. It keeps no state, and the class is
 * final, so no subclass can give these methods behavior.
 */
package canvas;

import F.x_2;

import d0.d_2;

import e0.K_2;
import e0.g_2;
import e0.s_2;

public final class UnsupportedCanvas implements s_2 {

    /**
     * Nothing is checked first, so a null brush or convertDialogState still produces
     * UnsupportedOperationException, never NullPointerException.
     */
    @Override
    public final void a(g_2 brush, long j, x_2 convertDialogState) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(g_2 brush, long j, long j2, long j3, long j4, x_2 convertDialogState) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void c(float f, float f2, float f3, float f4, int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void d(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void e(d_2 path, x_2 convertDialogState) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void f() {
        // No-argument methods such as f, n, o and s also throw, so even calls that pass no data
        // cannot serve as no-ops.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void g(float f, float f2, float f3, float f4, float f5, float f6, x_2 convertDialogState) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void h(float f, float f2, float f3, float f4, float f5, float f6, x_2 convertDialogState) {
        throw new UnsupportedOperationException();
    }

    /**
     * Bitmap-taking methods such as this one and r fail the same way, and the class has no fields,
     * so no K_2 reference is kept.
     */
    @Override
    public final void i(K_2 imageBitmap, int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void k(float f, float f2, float f3, float f4, x_2 convertDialogState) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void l(long j, long j2, x_2 convertDialogState) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void m(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void n() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void o() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void q(float f) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void r(K_2 imageBitmap, x_2 convertDialogState) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void s() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void t(float[] values) {
        throw new UnsupportedOperationException();
    }

    /**
     * The exception carries no message, so a stack trace shows only which of these single-letter
     * methods was reached.
     */
    @Override
    public final void u(float f, long j, x_2 convertDialogState) {
        throw new UnsupportedOperationException();
    }
}
