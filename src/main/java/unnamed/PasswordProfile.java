package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type Password profile.
 */
public class PasswordProfile implements Bindable {

    /**
     * The Raw object.
     */
    public JsonObject rawObject;

    /**
     * Gson skips transient fields by default, so this helper is neither read from nor written to
     * JSON.
     */
    public transient BindingHelper additionalDataManager = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return this.additionalDataManager;
    }

    /**
     * Holds the context passed to bind; it is null until that call.
     */
    public BindingContext serializer;

    /**
     * Keeps the whole JSON object, so properties without a mapped field below stay reachable
     * through rawObject. The Boolean and String fields stay null when their key is absent.
     */
    @Override
    public void bind(final BindingContext serializer, final JsonObject json) {
        this.serializer = serializer;
        this.rawObject = json;
    }

    /**
     * The Force change password next sign in.
     */
    @Expose
    @SerializedName(value = "forceChangePasswordNextSignIn")
    public Boolean forceChangePasswordNextSignIn;

    /**
     * The Force change password next sign in with MFA.
     */
    @Expose
    @SerializedName(value = "forceChangePasswordNextSignInWithMfa")
    public Boolean forceChangePasswordNextSignInWithMfa;

    /**
     * The Password.
     */
    @Expose
    @SerializedName(value = "password")
    public String password;

    /**
     * The Odata type.
     */
    @Expose
    @SerializedName(value = "@odata.type")
    public String odataType;
}
