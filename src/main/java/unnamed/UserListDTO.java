/*
 * List response whose Gson "items" array becomes a list of Person entries, parcelable through
 * CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserListDTO extends ListResponseDTO
{
  public UserListDTO()
  {
  }

  public List<Person> getUserDTOS()
  {
    return mUserDTOS;
  }

  public void setUserDTOS(List<Person> userDTOS)
  {
    mUserDTOS = userDTOS;
  }

  @SerializedName("items")
  private List<Person> mUserDTOS;

  public static final Parcelable.Creator<UserListDTO> CREATOR = new Parcelable.Creator<UserListDTO>()
  {
    @Override
    public UserListDTO createFromParcel(Parcel source)
    {
      return new UserListDTO(source);
    }

    @Override
    public UserListDTO[] newArray(int size)
    {
      return new UserListDTO[size];
    }
  };

  /**
   * Reads only what the superclass constructor reads. This class takes nothing extra from the
   * parcel, so mUserDTOS stays null after this constructor.
   */
  public UserListDTO(Parcel in)
  {
    super(in);
  }

}
