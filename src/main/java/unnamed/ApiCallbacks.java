package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The result callbacks of the album service: each takes the reply envelope (ApiResponse) and hands
 * back its entity, an absent entity read as an empty list. unwrapFoldersAsContents flattens the
 * folders' contents into one list.
 */
public final class ApiCallbacks {

    private ApiCallbacks() {
    }

    private static <T> Function1<Object, List<T>> entityList() {
        return reply -> {
            List<T> entity = ((ApiResponse<List<T>>) reply).getEntity();
            return entity != null ? entity : Collections.<T>emptyList();
        };
    }

    public static Function1<Object, List<Content>> unwrapContents() {
        return entityList();
    }

    public static Function1<Object, List<ChatContent>> unwrapChatContents() {
        return entityList();
    }

    public static Function1<Object, List<Person>> unwrapPersons() {
        return entityList();
    }

    public static Function1<Object, List<FiestaDto>> unwrapFolders() {
        return entityList();
    }

    public static Function1<Object, List<String>> unwrapIds() {
        return entityList();
    }

    public static Function1<Object, List<Content>> unwrapFoldersAsContents() {
        Function1<Object, List<FiestaDto>> folders = unwrapFolders();
        return reply -> {
            List<Content> contents = new ArrayList<>();
            for (FiestaDto folder : folders.invoke(reply)) {
                if (folder.getContentDTOs() != null) {
                    contents.addAll(folder.getContentDTOs());
                }
            }
            return contents;
        };
    }
}
