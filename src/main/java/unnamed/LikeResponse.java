/*
 * Gson model whose JSON field "entity" maps to a list of Like objects through its getter and
 * setter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LikeResponse {

    @SerializedName("entity")
    private List<Like> mLikeDTOS;

    public List<Like> getLikeDTOS() {
        return mLikeDTOS;
    }

    public void setLikeDTOS(List<Like> likeDTOS) {
        this.mLikeDTOS = likeDTOS;
    }
}
