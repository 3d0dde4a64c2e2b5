/*
 * Gson response model that maps the JSON "entity" field to a Person, marked with @Expose for both
 * serialization and deserialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("entity")
    @Expose
    private Person mUserDTO;

    /**
     * @return The userDTO
     */
    public Person getUserDTO() {
        return mUserDTO;
    }

    /**
     * @param userDTO The userDTO
     */
    public void setUserDTO(Person userDTO) {
        this.mUserDTO = userDTO;
    }

}
