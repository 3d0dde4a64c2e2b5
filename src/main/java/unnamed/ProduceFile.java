/*
 * Wraps a file producer: invoke calls it and returns the File only if its extension equals
 * PreferencesSerializer.fileExtension. Otherwise it throws IllegalStateException naming both the
 * file and the required extension.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import androidx.datastore.preferences.core.PreferencesSerializer;
import kotlin.io.FilesKt;

public final class ProduceFile extends Lambda<File> implements Function0<File> {
    public final Function0<File> produceFile;

    @Override
    public final File invoke() {
        File file = (File)(this.produceFile.invoke());
        // FilesKt.getExtension returns the text after the last dot of the name, or an empty string
        // if there is none; for settings.json it is json.
        String requiredExtension = FilesKt.getExtension(file);
        File result;
        if (Intrinsics.areEqual(requiredExtension, PreferencesSerializer.fileExtension)) {
            result = file;
        } else {
            String message = "File extension for file: " + file + " does not match required extension for Preferences file: " + PreferencesSerializer.fileExtension;
            throw (IllegalStateException)(new IllegalStateException(message.toString()));
        }

        return result;
    }

    public ProduceFile(Function0<? extends File> produceFile) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.produceFile = (Function0<File>) produceFile;
    }
}
