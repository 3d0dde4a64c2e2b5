/*
 * Declares what an implementation does to a c6 instance: one-time static setup, start-up with a
 * context, background colors, radius and two elevations, and float-valued getters and setters that
 * all take the c6 first.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewImpl {
    void initStatic();
    void initialize(c6 cardView, Context context, ColorStateList backgroundColor,
                    float radius, float elevation, float maxElevation);
    void a(c6 cardView, float value);
    float b(c6 cardView);
    float d(c6 cardView);
    float f(c6 cardView);
    void setBackgroundColor(c6 cardView, ColorStateList color);
    ColorStateList getBackgroundColor(c6 cardView);
    void c(c6 cardView, float value);
    float i(c6 cardView);
    void o(c6 cardView, float value);
    float m(c6 cardView);
    void g(c6 cardView);
    void j(c6 cardView);
    void k(c6 cardView);
}
