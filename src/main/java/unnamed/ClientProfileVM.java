/*
 * View model, extending ContentItem2, that holds a name, a transfer status, a profile status and a
 * ClientProfileDTO, all nullable and mutable. equals and hashCode compare all four fields by
 * value. A Kotlin-style constructor takes a bit mask that picks which arguments fall back to null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ClientProfileVM extends ContentItem2 {
    public ClientProfileVM() {
        // A mask of 15 sets bits 1, 2, 4 and 8, so all four fields start as null.
        this(null, null, null, null, 15, null);
    }

    public ClientProfileVM(String name, String transferStatus, String profileStatus, ClientProfileDTO clientProfileDTO) {
        this.name = name;
        this.transferStatus = transferStatus;
        this.profileStatus = profileStatus;
        this.clientProfileDTO = clientProfileDTO;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTransferStatus() {
        return this.transferStatus;
    }

    public final String getProfileStatus() {
        return this.profileStatus;
    }

    public final ClientProfileDTO getClientProfileDTO() {
        return this.clientProfileDTO;
    }

    @Override
    public String toString() {
        return "SPClientProfileVM(name=" + this.name + ", transferStatus=" + this.transferStatus + ", profileStatus=" + this.profileStatus + ", clientProfileDTO=" + this.clientProfileDTO + ')';
    }

    /**
     * The fields are public and mutable, and hashCode depends on them, so changing one after the
     * object is put in a hash-based collection leaves it filed under its old hash.
     */
    public String name;
    public String transferStatus;
    public String profileStatus;
    public ClientProfileDTO clientProfileDTO;

    /**
     * Builds a 31-based polynomial over the four fields in declaration order, with 0 for a null
     * field; for example, with only name set, the result is name.hashCode() times 29791.
     */
    @Override
    public int hashCode() {
        int i;
        String str = this.name;
        int i2 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i3 = i * 31;
        String str2 = this.transferStatus;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        int result = (i3 + i2) * 31;
        String str3 = this.profileStatus;
        int i4 = (result + (str3 != null ? str3.hashCode() : 0)) * 31;
        ClientProfileDTO dto = this.clientProfileDTO;
        return i4 + (dto != null ? dto.hashCode() : 0);
    }

    /**
     * Intrinsics.areEqual is null-safe, so two null fields count as equal, and any field that
     * differs returns false right away.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientProfileVM)) {
            return false;
        }
        ClientProfileVM clientProfileVM = (ClientProfileVM) obj;
        if (!Intrinsics.areEqual(this.name, clientProfileVM.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transferStatus, clientProfileVM.transferStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileStatus, clientProfileVM.profileStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientProfileDTO, clientProfileVM.clientProfileDTO)) {
            return false;
        }
        return true;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setTransferStatus(String str) {
        this.transferStatus = str;
    }

    public final void setProfileStatus(String str) {
        this.profileStatus = str;
    }

    public final void setClientProfileDTO(ClientProfileDTO clientProfileDTO) {
        this.clientProfileDTO = clientProfileDTO;
    }

    /**
     * Each set bit in i replaces the matching argument with null; for example, i = 5 (bits 1 and
     * 4) nulls name and profileStatus and keeps the other two arguments as passed.
     */
    public /* synthetic */ ClientProfileVM(String str, String str2, String str3, ClientProfileDTO clientProfileDTO, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : clientProfileDTO);
    }
}
