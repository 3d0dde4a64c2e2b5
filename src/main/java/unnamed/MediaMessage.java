/*
 * Plain message record with public mutable fields and no logic; createdAt is a string-to-string
 * map.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class MediaMessage {
    public String createdBy;
    public int isBomb;
    public String localPath;
    public List<String> isNotVisibleFor;
    public String content;
    public int type;
    public int isUploading;
    public Map<String, String> createdAt;
}
