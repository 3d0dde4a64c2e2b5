/*
 * Mutable holder for a content item, a remote promo DTO and a string id. Each field has a plain
 * getter and setter, and stays null until it is set.
 */
package unnamed;

public class BpPromoData {

    private ContentItem mContentDTO;
    private BPPromoRemoteDTO mBPPromoRemoteDTO;
    private String mBPId;

    public String getBPId() {
        return mBPId;
    }

    public BPPromoRemoteDTO getBPPromoRemoteDTO() {
        return mBPPromoRemoteDTO;
    }

    public ContentItem getContentDTO() {
        return mContentDTO;
    }

    public void setBPId(String bpId) {
        mBPId = bpId;
    }

    public void setBPPromoRemoteDTO(BPPromoRemoteDTO BPPromoRemoteDTO) {
        mBPPromoRemoteDTO = BPPromoRemoteDTO;
    }

    public void setContentDTO(ContentItem contentDTO) {
        mContentDTO = contentDTO;
    }
}
