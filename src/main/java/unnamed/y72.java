/*
 * Draws a gradient fill whose start point, end point and colors come from three animated values:
 * z, A and y. On each draw, h picks a linear or radial shader by w, reuses the one cached in t or
 * u under the key from k, or builds and caches a new one. It then sets the shader on i before the
 * superclass draws. A callback set through d for g72.L becomes B, whose colors replace the
 * animated ones in j.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public class y72 extends q72 {

    public final j6<LinearGradient> t = new j6<>();
    public final j6<RadialGradient> u = new j6<>();

    public final RectF v = new RectF();

    public final String r;

    public final ha2 w;

    public final l82<PointF, PointF> z;

    public final l82<PointF, PointF> A;

    public final l82<ea2, ea2> y;

    public final boolean s;

    public b92 B;

    public final int x;

    public y72(b72 drawableHost, va2 layer, ga2 fill) {
        super(drawableHost, layer, fill.b().a(), fill.g().a(), fill.i(), fill.k(), fill.m(), fill.h(),
                fill.c());
        this.r = fill.j();
        this.w = fill.f();
        this.s = fill.n();
        // Multiplier for the values rounded in k; for example, a host value of 1000 gives 1000 /
        // 32 = 31.25, truncated to 31.
        this.x = (int) (drawableHost.t().d() / 32.0f);

        this.y = fill.e().a();
        this.y.a(this);
        layer.g(this.y);

        this.z = fill.l().a();
        this.z.a(this);
        layer.g(this.z);

        this.A = fill.d().a();
        this.A.a(this);
        layer.g(this.A);
    }

    @Override
    public <T> void d(T property, od2<T> callback) {
        super.d(property, callback);

        // Only g72.L swaps B. The old one goes to f.G, and a non-null callback is wrapped in a new
        // b92, registered with this and passed to f.g; a null callback just clears B.
        if (property == g72.L) {
            if (this.B != null) {
                f.G(this.B);
            }

            if (callback == null) {
                this.B = null;
            } else {
                this.B = new b92(callback);
                this.B.a(this);
                f.g(this.B);
            }
        }
    }

    @Override
    public String getName() {
        return this.r;
    }

    @Override
    public void h(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // When s is set, nothing is drawn, not even by the superclass.
        if (this.s) {
            return;
        }

        f(v, parentMatrix, false);
        Shader shader;
        if (this.w == ha2.LINEAR) {
            shader = l();
        } else {
            shader = m();
        }
        // Cached shaders are reused across frames, so the local matrix is reset to the current
        // parentMatrix on every draw.
        shader.setLocalMatrix(parentMatrix);
        this.i.setShader(shader);
        super.h(canvas, parentMatrix, parentAlpha);
    }

    public final int[] j(int[] colors) {
        if (this.B != null) {
            Integer[] dynamicColors = (Integer[])this.B.h();
            // When the lengths match, the dynamic colors overwrite the passed array in place.
            // Otherwise a new array of the dynamic length is made; for example, 3 animated colors
            // with 4 dynamic ones give a fresh int[4].
            if(colors.length == dynamicColors.length) {
               for(int index = 0; index < colors.length; index++) {
                  colors[index] = dynamicColors[index];
               }
            } else {
               colors = new int[dynamicColors.length];

               for(int index = 0; index < dynamicColors.length; index++) {
                  colors[index] = dynamicColors[index];
               }
            }
        }

        return colors;
    }

    // Cache key built from the rounded progress of the three animations
    public final int k() {

        // Each f() value is scaled by x and rounded; for example, with x 31 and a value of 0.5,
        // round(15.5) gives 16.
        int startPointProgress = Math.round(this.z.f() * this.x);
        int endPointProgress = Math.round(this.A.f() * this.x);
        int colorProgress = Math.round(this.y.f() * this.x);

        int hash = 17;
        // Zero factors are skipped because multiplying by them would collapse the key to 0. For
        // example, a start of 16 alone gives 17 × 31 × 16 = 8432.
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }

        return hash;
    }

    public final LinearGradient l() {
        int hash = k();
        LinearGradient gradient = (LinearGradient) this.t.g((long) hash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = this.z.h();
        PointF endPoint = this.A.h();
        ea2 gradientColor = this.y.h();
        int[] colors = j(gradientColor.a());
        float[] positions = gradientColor.b();

        gradient = new LinearGradient(startPoint.x,
                startPoint.y,
                endPoint.x,
                endPoint.y,
                colors,
                positions,
                Shader.TileMode.CLAMP);

        this.t.m((long) hash, gradient);

        return gradient;
    }

    public final RadialGradient m() {
        int hash = k();
        RadialGradient gradient = (RadialGradient) this.u.g((long) hash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = this.z.h();
        PointF endPoint = this.A.h();
        ea2 gradientColor = this.y.h();
        int[] colors = j(gradientColor.a());
        float[] positions = gradientColor.b();

        float x = startPoint.x;
        float y = startPoint.y;

        // The radius is the distance from start to end; for example, (0,0) to (3,4) gives 5.
        // Coinciding points give 0, which RadialGradient rejects, so the smallest positive float
        // is used instead.
        float r = (float) Math.hypot(endPoint.x - x, endPoint.y - y);
        if (r <= 0) {
            r = Float.MIN_VALUE;
        }

        gradient = new RadialGradient(x,
                y,
                r,
                colors,
                positions,
                Shader.TileMode.CLAMP);

        this.u.m(hash, gradient);

        return gradient;
    }
}
