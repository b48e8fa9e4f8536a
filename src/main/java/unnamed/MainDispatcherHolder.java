/*
 * Chooses the coroutine Main dispatcher once, when the class is initialized, and stores it in a
 * static final field. Every MainDispatcherFactory found by ServiceLoader is collected. The one
 * with the highest load priority is asked to create the dispatcher and receives the full factory
 * list. If no factory exists or creation yields null, initialization fails with an
 * IllegalStateException, and the class cannot be used afterwards.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class MainDispatcherHolder {
    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        Object bestMainDispatcherFactory = null;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        boolean parseBoolean = property != null ? Boolean.parseBoolean(property) : true;
        // The whole iterator is copied into a list because it is both scanned for the best factory
        // and passed to createDispatcher.
        List factories = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
        Iterator it = factories.iterator();
        if (it.hasNext()) {
            bestMainDispatcherFactory = it.next();
            if (it.hasNext()) {
                int loadPriority = ((MainDispatcherFactory)bestMainDispatcherFactory).getLoadPriority();
                do {
                    Object next = it.next();
                    int loadPriority2 = ((MainDispatcherFactory)next).getLoadPriority();
                    // Strict comparison keeps the earlier factory on ties: with priorities 0, 5
                    // and 5, the second factory wins.
                    if (loadPriority < loadPriority2) {
                        bestMainDispatcherFactory = next;
                        loadPriority = loadPriority2;
                    }
                } while (it.hasNext());
            }
        }
        MainCoroutineDispatcher tryCreateDispatcher;
        MainDispatcherFactory mainDispatcherFactory = (MainDispatcherFactory) bestMainDispatcherFactory;
        if (mainDispatcherFactory != null) {
            try {
                tryCreateDispatcher = mainDispatcherFactory.createDispatcher(factories);
            } catch (Throwable th) {
                // A factory-supplied hint wraps the original failure; without one the original is
                // rethrown unchanged.
                String hint = mainDispatcherFactory.hintOnError();
                if (hint != null) {
                    throw new IllegalStateException(hint, th);
                }
                throw th;
            }
        } else {
            tryCreateDispatcher = null;
        }
        if (tryCreateDispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = (tryCreateDispatcher);
    }
}
