/*
 * Wraps another KeyListener and forwards each call to it, except that key-down events are first
 * offered to a KeyEventHandler. The default handler passes the event to
 * EmojiCompat.handleOnKeyDown, and the two-argument constructor accepts a replacement handler.
 * Input type, key-up, other key events and meta-state clearing go straight to the delegate with no
 * extra handling.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * Takes a normal {@link KeyListener} and intercepts key events to determine if the down key event
 * should be handled but by this library.
 */
public final class ModifiedKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final KeyEventHandler keyEventHandler;

    public ModifiedKeyListener(KeyListener delegate) {
        this(delegate, new KeyEventHandler());
    }

    public ModifiedKeyListener(KeyListener delegate, KeyEventHandler keyEventHandler) {
        this.delegate = delegate;
        this.keyEventHandler = keyEventHandler;
    }

    @Override
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // Short-circuit: when the handler reports the key as handled, the delegate never sees that
        // key-down, though it still receives the matching key-up.
        return this.keyEventHandler.handle(text, keyCode, event)
               || this.delegate.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.delegate.onKeyOther(view, text, event);
    }

    /**
     * An instance class rather than a direct static call, so the EmojiCompat step can be swapped
     * out through the two-argument constructor.
     */
    public static class KeyEventHandler {
        public boolean handle(Editable text, int keyCode, KeyEvent event) {
            return EmojiCompat.handleOnKeyDown(text, keyCode, event);
        }
    }
}
