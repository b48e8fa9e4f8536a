/*
 * Dispatches key events in the way newer Android versions do, with fallbacks for older ones. On
 * API 28 and later, dispatchKeyEventCompat goes straight to the component's superDispatchKeyEvent
 * and handleUnhandledKeyEvent returns false. Below that, dispatchKeyEventCompat sends an Activity
 * event through the action bar menu hook, the window and the decor view, and sends a Dialog event
 * through its key listener first. handleUnhandledKeyEvent replays events to views recorded per key
 * code. Reflective lookups are cached in static fields, with a flag so a failed lookup is not
 * repeated.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.view.KeyEventDispatcher$Component;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

import one.shield.tunnel.R;

public abstract class KeyEventDispatchHelper {
    /**
     * Cached Dialog.mOnKeyListener field; it stays null if the field is absent, and dialogs then
     * skip the listener step.
     */
    public static Field sDialogKeyListenerField;
    public static boolean sDialogKeyListenerLookedUp;
    /**
     * Cached onMenuKeyEvent method, looked up on the class of the first action bar seen and then
     * reused for every later one.
     */
    public static Method sMenuKeyEventMethod;
    public static boolean sMenuKeyEventLookedUp;

    public static boolean dispatchKeyEventCompat(KeyEventDispatcher$Component keyEventDispatcher$Component, View view, Window.Callback keyEventCallback, KeyEvent keyEvent) {
        // With no component to fall back to, the event counts as not handled.
        if (keyEventDispatcher$Component == null) {
            return false;
        } else if (Build.VERSION.SDK_INT >= 28) {
            return keyEventDispatcher$Component.superDispatchKeyEvent(keyEvent);
        } else {
            Activity activity;
            if (keyEventCallback instanceof Activity) {
                activity = (Activity) keyEventCallback;
                // Reports user interaction first, as the platform's Activity.dispatchKeyEvent
                // does.
                activity.onUserInteraction();
                Window window = activity.getWindow();
                // With window feature 8, an event with key code 82 is offered to the action bar's
                // onMenuKeyEvent first; only a true result ends dispatch there.
                if (window.hasFeature(8)) {
                    ActionBar actionBar = activity.getActionBar();
                    if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                        boolean handled = false;
                        if (!sMenuKeyEventLookedUp) {
                            try {
                                sMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                            } catch (NoSuchMethodException ignore) {
                            }
                            sMenuKeyEventLookedUp = true;
                        }
                        if (sMenuKeyEventMethod != null) {
                            try {
                                Object result = sMenuKeyEventMethod.invoke(actionBar, keyEvent);
                                // A null result, a missing method or a reflective failure leaves
                                // handled false, so dispatch continues to the window.
                                if (result != null) {
                                    handled = (Boolean) result;
                                }
                            } catch (IllegalAccessException ignore) {
                            } catch (InvocationTargetException ignore) {
                            }
                        }
                        if (handled) {
                            return true;
                        }
                    }
                }
                // The window's view hierarchy gets the event first; the decor-view hook and then
                // the activity's own key callbacks are tried only if it declines.
                if (window.superDispatchKeyEvent(keyEvent)) {
                    return true;
                }
                View decorView = window.getDecorView();
                // KeyEvent.dispatch calls the activity's key callbacks, using the decor view's
                // dispatcher state for long-press tracking, or null when there is no decor view.
                return androidx.core.view.h.c(decorView, keyEvent) || keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
            } else if (keyEventCallback instanceof Dialog) {
                Dialog dialog = (Dialog) keyEventCallback;
                if (!sDialogKeyListenerLookedUp) {
                    try {
                        // The dialog's key listener is private, so it is read by reflection. If
                        // the field is missing, the lookup is still marked done and is not
                        // retried.
                        Field field = Dialog.class.getDeclaredField("mOnKeyListener");
                        sDialogKeyListenerField = field;
                        field.setAccessible(true);
                    } catch (NoSuchFieldException ignored) {}
                    sDialogKeyListenerLookedUp = true;
                }
                DialogInterface.OnKeyListener listener = null;
                if (sDialogKeyListenerField != null) {
                    try {
                        listener = (DialogInterface.OnKeyListener) sDialogKeyListenerField.get(dialog);
                    } catch (IllegalAccessException ignore) {
                    }
                }
                // A listener that returns true consumes the event; otherwise the dialog's window,
                // its decor view and KeyEvent.dispatch to the dialog are tried in turn, as for an
                // activity.
                if (listener == null || !listener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                    Window window2 = dialog.getWindow();
                    if (window2.superDispatchKeyEvent(keyEvent)) {
                        return true;
                    }
                    View decorView = window2.getDecorView();
                    return androidx.core.view.h.c(decorView, keyEvent) || keyEvent.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
                }
                return true;
            } else if (view != null && androidx.core.view.h.c(view, keyEvent)) {
                return true;
            } else {
                return keyEventDispatcher$Component.superDispatchKeyEvent(keyEvent);
            }
        }
    }

    /**
     * Below API 28, replays an unhandled key event to the view registered for its key code. It
     * returns true whenever a registration exists, even if that view has been collected or
     * detached.
     */
    public static boolean handleUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        WeakHashMap viewCompatMap = androidx.core.view.h.a;
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        ArrayList arrayList = UnhandledKeyEventManager.keyList;
        View rootView = view;
        // The manager is kept as a tag on the view and created empty on first use, so each view
        // has its own state.
        UnhandledKeyEventManager unhandledKeyEventManager = (UnhandledKeyEventManager) rootView.getTag(R.id.tag_unhandled_key_event_manager);
        if (unhandledKeyEventManager == null) {
            unhandledKeyEventManager = new UnhandledKeyEventManager();
            unhandledKeyEventManager.pendingView = null;
            unhandledKeyEventManager.pendingViews = null;
            unhandledKeyEventManager.lastEvent = null;
            rootView.setTag(R.id.tag_unhandled_key_event_manager, unhandledKeyEventManager);
        }
        Reference weakReference = unhandledKeyEventManager.lastEvent;
        // The last event is held weakly so it is not kept alive; seeing that same event object
        // again returns false.
        if (weakReference != null && weakReference.get() == keyEvent) {
            return false;
        }
        unhandledKeyEventManager.lastEvent = new WeakReference(keyEvent);
        // From here on the variable holds the target view's reference, not the last event.
        weakReference = null;
        if (unhandledKeyEventManager.pendingViews == null) {
            unhandledKeyEventManager.pendingViews = new SparseArray();
        }
        SparseArray sparseArray = unhandledKeyEventManager.pendingViews;
        // For action 1 the key code's entry is removed as it is read, so it is used once; other
        // actions read it and leave it in place.
        if (keyEvent.getAction() == 1) {
            int indexOfKey = sparseArray.indexOfKey(keyEvent.getKeyCode());
            if (indexOfKey >= 0) {
                WeakReference weakReference2 = (WeakReference) sparseArray.valueAt(indexOfKey);
                sparseArray.removeAt(indexOfKey);
                weakReference = weakReference2;
            }
        }
        if (weakReference == null) {
            weakReference = (WeakReference) sparseArray.get(keyEvent.getKeyCode());
        }
        if (weakReference == null) {
            return false;
        }
        View view2 = (View) weakReference.get();
        // Only an attached, still-live view receives the event, but the method still returns true
        // when it does not.
        if (view2 != null && view2.isAttachedToWindow()) {
            UnhandledKeyEventManager.dispatch(view2, keyEvent);
        }
        return true;
    }
}
