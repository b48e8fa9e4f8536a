/*
 * Robolectric tests for two Android helpers. One checks that the dispatcher held by
 * MainDispatcherHolder is a Handler-based dispatcher and that work sent to it runs on the main
 * looper. The other checks that ViewInsetsHelper passes insets to a view's listener and returns
 * them unchanged.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import org.robolectric.RuntimeEnvironment;

import kotlinx.coroutines.MainCoroutineDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AndroidPartsTest {
    @Test
    public void holderResolvesTheAndroidMainDispatcher() {
        MainCoroutineDispatcher dispatcher = MainDispatcherHolder.mainDispatcher;
        assertTrue(dispatcher instanceof kotlinx.coroutines.android.HandlerDispatcher);
        AtomicReference<Looper> ran = new AtomicReference<>();
        dispatcher.dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, () -> ran.set(Looper.myLooper()));
        // Dispatch only queues the task on the main looper, so idling it runs the task and sets
        // ran before the check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertSame(Looper.getMainLooper(), ran.get());
    }

    @Test
    public void insetsAreForwardedAndReturnedUnchanged() {
        View view = new View(RuntimeEnvironment.getApplication());
        WindowInsets insets = new WindowInsets.Builder().build();
        AtomicReference<WindowInsets> seen = new AtomicReference<>();
        // The listener records what it gets and echoes it back, so the assertions can tell
        // forwarding apart from return.
        view.setOnApplyWindowInsetsListener((v, given) -> {
            seen.set(given);
            return given;
        });
        assertSame(insets, ViewInsetsHelper.dispatchApplyInsets(view, insets));
        assertSame(insets, seen.get());
        assertSame(insets, ViewInsetsHelper.onApplyInsets(new View(view.getContext()), insets));
    }
}
