/*
 * Turns a business profile into a creation DTO, strips out the fields the form left unset, and
 * sends the server's reply to a result callback. toCreationDTO or toUpdatedDTO builds the DTO.
 * submit then runs clearLegalEntity, which calls clearOwners and clearRepresentative depending on
 * the form's flags, and subscribes to the response observable. Replies go through handleEvent and
 * failures through handleError, and both report through the listener that the ApiTask base class
 * holds. Subclasses supply getTag and applyUpdate.
 */
package unnamed;

import android.location.Location;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;

public abstract class BusinessPartnerSubmitter extends ApiTask<LegacyLineDetails> {

    /**
     * Decides which DTO fields survive submit: each getter that returns null causes the matching
     * DTO field to be nulled, and a null form makes clearLegalEntity do nothing.
     */
    public final BusinessPartnerForm form;

    public BusinessPartnerSubmitter(BusinessPartnerForm form, ResultCallback2<LegacyLineDetails> callback) {
        super(callback);
        this.form = form;
    }

    public abstract void applyUpdate(BusinessProfile dto, BusinessProfile existingProfile);

    /**
     * Clears the fields the form left unset and subscribes to the given observable.
     *
     * @param creationDTO business partner information to be sent to the server.
     * @param data    observable of the system response.
     */
    public void submit(BpCreationDto creationDTO, Observable<LegacyLineDetails> data) {
        // clear legal entity data
        clearLegalEntity(creationDTO);

        // The handlers are static and receive this instance explicitly, so both the success and
        // error paths report through the same notifyError and getListener calls.
        subscribeInBackground(data,
                event -> handleEvent(BusinessPartnerSubmitter.this, event),
                error -> handleError(BusinessPartnerSubmitter.this, error)
        );
    }

    /**
     * Only two codes lead anywhere: -31 is reported as an error and -17 as success. Any other
     * code, such as 0, reaches neither callback.
     */
    public static final void handleEvent(BusinessPartnerSubmitter thiz, LegacyLineDetails event) {
        switch (event.getCode()) {
            case -31:
                thiz.notifyError(event);
                break;
            case -17:
                ResultCallback2<LegacyLineDetails> callback = thiz.getListener();
                if (callback != null) {
                    callback.onSuccess(event);
                }
                break;
        }
    }

    /**
     * The callback never sees the throwable itself, only a fresh details object carrying the
     * application's generic message. The real message goes to the log under this task's tag, and
     * the stack trace to standard error.
     */
    public static final void handleError(BusinessPartnerSubmitter thiz, Throwable error) {
        LegacyLineDetails basicVoiceDetails = new LegacyLineDetails();
        basicVoiceDetails.setMessage(GarveNexApplication.genericErrorMessage);
        GarveNexUtils.logError(thiz.getTag(), error.getMessage());
        error.printStackTrace();
        thiz.notifyError(basicVoiceDetails);
    }

    /**
     * Builds a new DTO by copying the profile's fields. Values that live on the legal entity (logo
     * content, owner count flag, directors) fall back to null when the profile has no legal
     * entity.
     */
    public BpCreationDto toCreationDTO(BusinessProfile bpDTO) {
        BpCreationDto creationDTO = new BpCreationDto();

        // common values
        creationDTO.setId(bpDTO.getId());
        creationDTO.setLegalEntityDTO(bpDTO.getLegalEntityDTO());
        creationDTO.setRepresentativeDTO(bpDTO.getRepresentativeDTO());
        creationDTO.setLogo(bpDTO.getLegalEntityDTO() == null ? null : bpDTO.getLegalEntityDTO().getLogoContent());
        creationDTO.setSupportingDocs(bpDTO.getSupportingDocs());
        creationDTO.setSubType(bpDTO.getSubType());
        creationDTO.setReferralId(bpDTO.getBpReferralId());

        // The device's last known location from the session becomes the geo point. With no fix the
        // location stays null.
        GeoPointDto geoPointDTO = null;
        Location lastKnownLocation = SessionManager.getInstance().getLastLocation();
        if (lastKnownLocation != null) geoPointDTO = new GeoPointDto(lastKnownLocation);

        // The location is only filled when the DTO has none yet, so a location set earlier on this
        // DTO is kept.
        if (creationDTO.getLocation() == null)
            creationDTO.setLocation(geoPointDTO);
        creationDTO.setTimeZone(bpDTO.getTimeZoneId());
        // The profile's preferred language is written to both the language and the
        // preferredLanguage fields.
        creationDTO.setLanguage(bpDTO.getPreferredLanguage());
        creationDTO.setPreferredLanguage(bpDTO.getPreferredLanguage());

        // Both legal-entity copies run only when the new DTO has a legal entity. The ternary still
        // returns null if the profile's own legal entity is absent.
        if (creationDTO.getLegalEntityDTO() != null)
            creationDTO.getLegalEntityDTO().setNoOwnersMore25(bpDTO.getLegalEntityDTO() == null ? null : bpDTO.getLegalEntityDTO().getNoOwnersMore25());

        creationDTO.setBpFromSalesProf(bpDTO.isClientProfile());

        if (creationDTO.getLegalEntityDTO() != null)
            creationDTO.getLegalEntityDTO().setDirectors(bpDTO.getLegalEntityDTO() == null ? null : bpDTO.getLegalEntityDTO().getDirectors());

        return creationDTO;
    }

    /**
     * Starts from toCreationDTO's result and adds the active flag. When getUpgradeMatrix() is true
     * it also sets the TRANSFERS capability; otherwise the capability is left as the new DTO had
     * it.
     */
    public BpCreationDto toUpdatedDTO(BusinessProfile bpDTO, BusinessProfile previousDTO) {
        BpCreationDto bpCreationDTO = toCreationDTO(bpDTO);
        // copy the active status
        bpCreationDTO.setActive(bpDTO.getActive());

        if (bpDTO.getUpgradeMatrix()) {
            bpCreationDTO.setBpCapability(BpCapability.TRANSFERS);
        }
        return bpCreationDTO;
    }

    /**
     * With no listener registered the error is dropped silently. handleEvent and handleError both
     * send their failures through here.
     */
    public void notifyError(LegacyLineDetails basicVoiceDetails) {
        ResultCallback2<LegacyLineDetails> callback = getListener();
        if (callback != null) {
            callback.onError(basicVoiceDetails);
        }
    }

    // director fields are only read here, nothing is cleared
    public final void clearDirector(BpCreationDto creationDTOclear, BusinessPartnerForm form) {

        if (form.getDirectorTitle() == null) {
        }

        if (form.getDirectorLastName() == null) {
        }

        if (form.getDirectorFirstName() == null) {
        }

        if (form.getDirectorDob() == null) {
        }

        if (form.getDirectorEmail() == null) {
        }
    }

    /**
     * Applies the form's owner getters to every additional owner alike, so one null form field
     * clears that field on all owners. For example, if only the owner first name is set, each
     * owner keeps its name but loses its birth date, last name, email and every address part.
     * Address parts are only touched when the owner has an address DTO, and a missing legal entity
     * or owner list makes this a no-op.
     */
    public final void clearOwners(BpCreationDto creationDTOclear, BusinessPartnerForm form) {
        LegalEntityDTO legalEntityDTO = creationDTOclear.getLegalEntityDTO();
        if (legalEntityDTO != null) {
            Iterable<ShareHolderDTO> owners = legalEntityDTO.getAdditionalOwners();
            if (owners != null) {

                for (ShareHolderDTO additionalOwnerDTO : owners) {

                    if (form.getOwnerDob() == null) {
                        additionalOwnerDTO.setBirthDate(null);
                    }

                    if (form.getOwnerFirstName() == null) {
                        additionalOwnerDTO.setName(null);
                    }

                    if (form.getOwnerLastName() == null) {
                        additionalOwnerDTO.setLastName(null);
                    }

                    if (form.getOwnerLine1() == null) {
                        if (additionalOwnerDTO.getBpAddressDTO() != null) {
                            additionalOwnerDTO.getBpAddressDTO().setAddressLine1(null);
                        }
                    }

                    if (form.getOwnerLine2() == null) {
                        if (additionalOwnerDTO.getBpAddressDTO() != null) {
                            additionalOwnerDTO.getBpAddressDTO().setAddressLine2(null);
                        }
                    }

                    if (form.getOwnerCity() == null) {

                        if (additionalOwnerDTO.getBpAddressDTO() != null) {
                            additionalOwnerDTO.getBpAddressDTO().setCity(null);
                        }
                    }

                    if (form.getOwnerState() == null) {
                        if (additionalOwnerDTO.getBpAddressDTO() != null) {
                            additionalOwnerDTO.getBpAddressDTO().setState(null);
                        }
                    }

                    if (form.getOwnerCountry() == null) {
                        if (additionalOwnerDTO.getBpAddressDTO() != null) {
                            additionalOwnerDTO.getBpAddressDTO().setCountryCode(null);
                        }
                    }

                    if (form.getOwnerPostalCode() == null) {
                        if (additionalOwnerDTO.getBpAddressDTO() != null) {
                            additionalOwnerDTO.getBpAddressDTO().setZipCode(null);
                        }
                    }

                    if (form.getOwnerEmail() == null) {
                        additionalOwnerDTO.setEmail(null);
                    }
                }
            }
        }
    }

    /**
     * Legal authority and title are cleared on the representative itself, while name, last name,
     * LinkedIn id, birth date and LinkedIn URL are cleared on its user. Each step skips quietly
     * when the representative or its user is null.
     */
    public final void clearRepresentative(BpCreationDto creationDTOclear, BusinessPartnerForm form) {
        RepresentativeDTO representativeDTO = creationDTOclear.getRepresentativeDTO();

        if (form.getRepresentativeFirstName() == null) {
            Person user = representativeDTO == null ? null : representativeDTO.getUserDTO();
            if (user != null) {
                user.setName(null);
            }
        }

        if (form.getRepresentativeLastName() == null) {
            Person user = representativeDTO == null ? null : representativeDTO.getUserDTO();
            if (user != null) {
                user.setLastName(null);
            }
        }

        if (form.getRepresentativeLegalAuthority() == null) {
            if (representativeDTO != null) {
                representativeDTO.setLegalAuthorityType(null);
            }
        }

        if (form.getRepresentativeLinkedInId() == null) {
            Person user = representativeDTO == null ? null : representativeDTO.getUserDTO();
            if (user != null) {
                user.setLinkedInId(null);
            }
        }

        if (form.getRepresentativeDob() == null) {
            Person user = representativeDTO == null ? null : representativeDTO.getUserDTO();
            if (user != null) {
                user.setBirthDate(null);
            }
        }

        if (form.getRepresentativeLinkedInProfileUrl() == null) {
            Person user = representativeDTO == null ? null : representativeDTO.getUserDTO();
            if (user != null) {
                user.setLinkedInProfileUrl(null);
            }
        }

        if (form.getRepresentativeTitle() == null) {

            if (representativeDTO != null) {
                representativeDTO.setTitle(null);
            }
        }
    }

    /**
     * Works through the form one field at a time and nulls every matching DTO field the form left
     * unset, reaching into the legal entity's address only when both the entity and the address
     * exist. It hands owners to clearOwners and the representative to clearRepresentative, or
     * drops them completely depending on the form's flags.
     */
    public final void clearLegalEntity(BpCreationDto creationDTOclear) {

        if (form != null) {

            if (form.getLegalEntityLine1() == null) {
                LegalEntityDTO legalEntityDTO = creationDTOclear.getLegalEntityDTO();
                AddressDTOForSales addressDTO = legalEntityDTO == null ? null : legalEntityDTO.getBPAddressDTO();
                if (addressDTO != null) {
                    addressDTO.setAddressLine1(null);
                }
            }

            if (form.getLegalEntityLine2() == null) {
                LegalEntityDTO legalEntityDTO = creationDTOclear.getLegalEntityDTO();
                AddressDTOForSales addressDTO = legalEntityDTO == null ? null : legalEntityDTO.getBPAddressDTO();
                if (addressDTO != null) {
                    addressDTO.setAddressLine2(null);
                }
            }

            if (form.getLegalEntityCity() == null) {
                LegalEntityDTO legalEntityDTO = creationDTOclear.getLegalEntityDTO();
                AddressDTOForSales addressDTO = legalEntityDTO == null ? null : legalEntityDTO.getBPAddressDTO();
                if (addressDTO != null) {
                    addressDTO.setCity(null);
                }
            }
            // Only an explicit TRUE keeps the owner list for per-field clearing. FALSE or null
            // removes the list entirely.
            if (Boolean.TRUE.equals(form.hasOwner())) {
                clearOwners(creationDTOclear, form);
            } else {
                LegalEntityDTO legalEntityDTO = creationDTOclear.getLegalEntityDTO();
                if (legalEntityDTO != null) {
                    legalEntityDTO.setAdditionalOwners(null);
                }
            }

            if (form.getLegalEntityPostalCode() == null) {
                LegalEntityDTO legalEntityDTO = creationDTOclear.getLegalEntityDTO();
                AddressDTOForSales addressDTO = legalEntityDTO == null ? null : legalEntityDTO.getBPAddressDTO();
                if (addressDTO != null) {
                    addressDTO.setZipCode(null);
                }
            }

            if (form.getLegalEntityWww() == null) {
                LegalEntityDTO legalEntityDTO = creationDTOclear.getLegalEntityDTO();
                if (legalEntityDTO != null) {
                    legalEntityDTO.setWebSite(null);
                }
            }

            if (form.getLegalEntityName() == null) {
                LegalEntityDTO legalEntityDTO = creationDTOclear.getLegalEntityDTO();
                if (legalEntityDTO != null) {
                    legalEntityDTO.setName(null);
                }
            }

            // The logo is held on the creation DTO itself, not on the legal entity, so it is
            // cleared there.
            if (form.getLegalEntityLogo() == null) {
                creationDTOclear.setLogo(null);
            }

            if (form.getLegalEntityState() == null) {
                LegalEntityDTO legalEntityDTO = creationDTOclear.getLegalEntityDTO();
                AddressDTOForSales addressDTO = legalEntityDTO == null ? null : legalEntityDTO.getBPAddressDTO();
                if (addressDTO != null) {
                    addressDTO.setState(null);
                }
            }

            if (form.getLegalEntityPhone() == null) {
                LegalEntityDTO legalEntityDTO = creationDTOclear.getLegalEntityDTO();
                if (legalEntityDTO != null) {
                    legalEntityDTO.setPhones(null);
                }
            }

            if (form.getLegalEntityTaxId() == null) {
                LegalEntityDTO legalEntityDTO = creationDTOclear.getLegalEntityDTO();
                if (legalEntityDTO != null) {
                    legalEntityDTO.setTaxId(null);
                }
            }

            // The time zone and referral id are likewise top-level DTO fields that are cleared
            // directly.
            if (form.getTimeZone() == null) {
                creationDTOclear.setTimeZone(null);
            }

            if (form.getReferredBy() == null) {
                creationDTOclear.setReferralId(null);
            }

            // As with owners, only TRUE keeps the representative for per-field clearing. Any other
            // value removes the whole representative.
            if (Boolean.TRUE.equals(form.hasRepresentative())) {
                clearRepresentative(creationDTOclear, form);
            } else {
                creationDTOclear.setRepresentativeDTO(null);
            }

            if (form.getLanguage() == null) {
                creationDTOclear.setLanguage(null);
            }

            // The supporting documents survive only when hasSupportingDocs() is exactly TRUE, so
            // null counts as no documents.
            if (!Boolean.TRUE.equals(form.hasSupportingDocs())) {
                creationDTOclear.setSupportingDocs(null);
            }

            if (form.hasDirector() == null) {
                clearDirector(creationDTOclear, form);
            }
        }
    }

    @Override
    public abstract String getTag();
}
