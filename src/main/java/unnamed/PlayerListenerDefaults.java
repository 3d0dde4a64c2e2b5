/*
 * Holds static methods that each take a Player.Listener receiver plus arguments typed like media3
 * player callback parameters. Every body is empty, so no argument is read and no player or
 * listener state changes. Calling any of them in place of a real callback quietly discards the
 * event.
 */
package unnamed;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.text.CueGroup;

import java.util.List;

/**
 * No-op static callbacks taking an {@link Player.Listener} receiver.
 */
public final class PlayerListenerDefaults {

    public static void A(Player.Listener listener, int first, int second) {}

    public static void B(Player.Listener listener, Timeline first, int second) {}

    public static void C(Player.Listener listener, TrackSelectionParameters value) {}

    public static void D(Player.Listener listener, Tracks value) {}

    public static void E(Player.Listener listener, VideoSize value) {}

    public static void F(Player.Listener listener, float value) {}

    public static void a(Player.Listener listener, Player.Commands value) {}

    public static void b(Player.Listener listener, CueGroup value) {}

    /**
     * Marked deprecated along with i, s, t and x; like every method here, it ignores its raw List
     * argument.
     */
    @Deprecated
    public static void c(Player.Listener listener, List list) {}

    public static void d(Player.Listener listener, DeviceInfo value) {}

    public static void e(Player.Listener listener, int first, boolean second) {}

    /**
     * Receives both the player and its batched events but reads neither, so nothing is queried on
     * the player.
     */
    public static void f(Player.Listener listener, Player first, Player.Events second) {}

    public static void g(Player.Listener listener, boolean value) {}

    public static void h(Player.Listener listener, boolean value) {}

    @Deprecated
    public static void i(Player.Listener listener, boolean value) {}

    public static void j(Player.Listener listener, MediaItem first, int second) {}

    public static void k(Player.Listener listener, MediaMetadata value) {}

    public static void l(Player.Listener listener, Metadata value) {}

    public static void m(Player.Listener listener, boolean first, int second) {}

    public static void n(Player.Listener listener, PlaybackParameters value) {}

    public static void o(Player.Listener listener, int value) {}

    public static void p(Player.Listener listener, int value) {}

    /**
     * q and r share the same signature and both drop the PlaybackException, so neither logs nor
     * rethrows it.
     */
    public static void q(Player.Listener listener, PlaybackException error) {}

    public static void r(Player.Listener listener, PlaybackException error) {}

    @Deprecated
    public static void s(Player.Listener listener, boolean first, int second) {}

    @Deprecated
    public static void t(Player.Listener listener, int value) {}

    public static void u(Player.Listener listener, Player.PositionInfo first, Player.PositionInfo second, int third) {}

    /**
     * v and x take only the receiver, so they have nothing to discard beyond the call itself.
     */
    public static void v(Player.Listener listener) {}

    public static void w(Player.Listener listener, int value) {}

    @Deprecated
    public static void x(Player.Listener listener) {}

    public static void y(Player.Listener listener, boolean value) {}

    public static void z(Player.Listener listener, boolean value) {}
}
