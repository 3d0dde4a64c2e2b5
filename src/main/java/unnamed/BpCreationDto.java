package unnamed;

import android.net.Uri;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * What a business or sales profile save sends: the profile's JSON part (only the @Expose fields:
 * ids, legal entity, representative, type, referral, location, time zone, languages, active,
 * capability) and, as file parts, its supporting documents ("suppdoc0", "suppdoc1"...) and its logo
 * ("logo"). Built by BusinessPartnerSubmitter from the profile.
 */
public final class BpCreationDto {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("legalEntity")
    private LegalEntityDTO legalEntityDTO;

    @Expose
    @SerializedName("representative")
    private RepresentativeDTO representativeDTO;

    /** Sent as the "logo" file part when it has a local file. */
    private ContentItem logo;

    /** Sent as "suppdocN" file parts when every one has a local file. */
    private List<ContentDTO> supportingDocs;

    @Expose
    @SerializedName("subType")
    private BpSubType subType;

    @Expose
    @SerializedName("bpReferralId")
    private String referralId;

    @Expose
    @SerializedName("location")
    private GeoPointDto location;

    @Expose
    @SerializedName("timeZone")
    private String timeZone;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("preferredLanguage")
    private String preferredLanguage;

    @Expose
    @SerializedName("active")
    private Boolean active;

    @Expose
    @SerializedName("bpCapability")
    private BpCapability bpCapability;

    /** A client profile made by a sales representative: decides which service saves it. */
    private boolean bpFromSalesProf;

    public String getId() { return id; }

    /** A profile the server has not stored yet: no id (BusinessProfile's id is "" until then). */
    public boolean isNew() { return id == null || id.isEmpty(); }

    public void setId(String id) { this.id = id; }

    public LegalEntityDTO getLegalEntityDTO() { return legalEntityDTO; }

    public void setLegalEntityDTO(LegalEntityDTO legalEntityDTO) { this.legalEntityDTO = legalEntityDTO; }

    public RepresentativeDTO getRepresentativeDTO() { return representativeDTO; }

    public void setRepresentativeDTO(RepresentativeDTO representativeDTO) { this.representativeDTO = representativeDTO; }

    public ContentItem getLogo() { return logo; }

    public void setLogo(ContentItem logo) { this.logo = logo; }

    public List<ContentDTO> getSupportingDocs() { return supportingDocs; }

    public void setSupportingDocs(List<ContentDTO> supportingDocs) { this.supportingDocs = supportingDocs; }

    public void setSubType(BpSubType subType) { this.subType = subType; }

    public void setReferralId(String referralId) { this.referralId = referralId; }

    public GeoPointDto getLocation() { return location; }

    public void setLocation(GeoPointDto location) { this.location = location; }

    public void setTimeZone(String timeZone) { this.timeZone = timeZone; }

    public void setLanguage(String language) { this.language = language; }

    public void setPreferredLanguage(String preferredLanguage) { this.preferredLanguage = preferredLanguage; }

    public void setActive(Boolean active) { this.active = active; }

    public void setBpCapability(BpCapability bpCapability) { this.bpCapability = bpCapability; }

    public boolean isBpFromSalesProf() { return bpFromSalesProf; }

    public void setBpFromSalesProf(boolean bpFromSalesProf) { this.bpFromSalesProf = bpFromSalesProf; }

    /** The JSON part: only the @Expose fields. */
    public RequestBody toRequestBody() {
        String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);
        return RequestBody.create(json, MultipartBody.FORM);
    }

    /**
     * The file parts: the supporting documents, only when every one has a local file (a document
     * already on the server makes the list go unsent), then the logo when it has a local file.
     */
    public List<MultipartBody.Part> toParts() {
        List<UploadBodyPartMapper.UploadingImage> images = new ArrayList<>();
        if (supportingDocs != null) {
            boolean allLocal = true;
            for (ContentDTO doc : supportingDocs) {
                if (doc.getLocalPath() == null || doc.getLocalPath().isEmpty()) {
                    allLocal = false;
                    break;
                }
            }
            if (allLocal) {
                int index = 0;
                for (ContentDTO doc : supportingDocs) {
                    images.add(new UploadBodyPartMapper.UploadingImage(Uri.parse(doc.getLocalPath()),
                            "suppdoc" + index, "img".equals(doc.getContentType())));
                    index++;
                }
            }
        }
        List<MultipartBody.Part> parts = new ArrayList<>(UploadBodyPartMapper.INSTANCE.toBodyParts(images));
        if (logo != null && logo.getLocalPath() != null) {
            MultipartBody.Part part = UploadBodyPartMapper.INSTANCE.toBodyPart(new UploadBodyPartMapper.UploadingImage(
                    Uri.parse(logo.getLocalPath()), "logo", "img".equals(logo.getContentType())));
            if (part != null) {
                parts.add(part);
            }
        }
        return parts;
    }
}
