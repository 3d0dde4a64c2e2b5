/*
 * Inserts either a reorder or an in-order barrier into a Canvas. From API 29 the call is handed to
 * CanvasBarrierApi29; below that, the two Canvas barrier methods are looked up by reflection on
 * first use, cached in static fields and invoked on every call. A failed lookup leaves its field
 * null, and reflectionReady is set regardless, so the lookup is tried once and later calls skip a
 * missing method.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CanvasBarrier
{
    public static Method inorderBarrierMethod;
    public static Method reorderBarrierMethod;
    public static final CanvasBarrier INSTANCE;
    public static boolean reflectionReady;

    @SuppressLint({ "SoonBlockedPrivateApi" })
    public final void applyBarrier(final Canvas canvas, final boolean doReorder) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (Build.VERSION.SDK_INT >= 29) {
            CanvasBarrierApi29.INSTANCE.applyBarrier(canvas, doReorder);
        }
        else {
            if (!CanvasBarrier.reflectionReady) {
                try {
                    // Only API 28 takes the indirect route; lower levels query Canvas directly.
                    if (Build.VERSION.SDK_INT == 28) {
                        // Looks the Canvas methods up through a reflected getDeclaredMethod
                        final Method declaredMethod = (Method)Class.class.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                        CanvasBarrier.reorderBarrierMethod = (Method)declaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                        CanvasBarrier.inorderBarrierMethod = (Method)declaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                    }
                    else {
                        CanvasBarrier.reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", new Class[0]);
                        CanvasBarrier.inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", new Class[0]);
                    }
                    final Method reorderBarrierMethod = CanvasBarrier.reorderBarrierMethod;
                    if (reorderBarrierMethod != null) {
                        // Made accessible once here so each later invoke can reach them.
                        reorderBarrierMethod.setAccessible(true);
                    }
                    final Method inorderBarrierMethod = CanvasBarrier.inorderBarrierMethod;
                    if (inorderBarrierMethod != null) {
                        inorderBarrierMethod.setAccessible(true);
                    }
                }
                catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {}
                // Set even after a failed lookup, so reflection is attempted at most once per
                // process.
                CanvasBarrier.reflectionReady = true;
            }
            try {
                // True selects the reorder barrier and false the in-order barrier; exceptions
                // thrown by either invoke are caught and ignored.
                if (doReorder) {
                    final Method reorderBarrierMethod = CanvasBarrier.reorderBarrierMethod;
                    if (reorderBarrierMethod != null) {
                        Intrinsics.checkNotNull(reorderBarrierMethod);
                        reorderBarrierMethod.invoke(canvas, new Object[0]);
                    }
                }
                if (!doReorder) {
                    final Method inorderBarrierMethod = CanvasBarrier.inorderBarrierMethod;
                    if (inorderBarrierMethod != null) {
                        Intrinsics.checkNotNull(inorderBarrierMethod);
                        inorderBarrierMethod.invoke(canvas, new Object[0]);
                    }
                }
            }
            catch (IllegalAccessException ex2) {}
            catch (InvocationTargetException ex3) {}
        }
    }
    
    static {
        // The single shared instance; all state lives in static fields.
        INSTANCE = new CanvasBarrier();
    }
}
