/*
 * Keeps a list of display items that mirrors the director list of the business partner's legal
 * entity, and pushes that list to an optional view. reloadDirectors rebuilds the items and
 * reassigns ids. saveDirector edits the stored list in place and then reloads. showDirectors is
 * the plain refresh path. The view may be null, in which case updates change only the model and
 * the item list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public final class DirectorsPresenter extends BasePresenter6 {

    public JobApplicantsView view;
    /**
     * A single list instance reused across reloads: it is cleared and refilled, so the view
     * receives the same object every time.
     */
    public final List<ContentHolder2> directorItems;
    public final BusinessProfile businessPartner;

    public DirectorsPresenter(BusinessProfile bpdto, JobApplicantsView view) {
        this.businessPartner = bpdto;
        this.view = view;
        this.directorItems = new ArrayList<>();
    }

    public final BusinessProfile getBusinessPartner() {
        return this.businessPartner;
    }

    public void showDirectors() {
        reloadDirectors();
        JobApplicantsView view = this.view;
        if (view != null) {
            view.showApplicants(this.directorItems);
        }
    }

    public final ContentHolder2 createDirectorItem(BpDirectorDto director) {
        ContentHolder2 item = new ContentHolder2();
        // This is plain string concatenation, so a null first or last name becomes the text null
        // before formatting; for example, Ana and null give "Ana null".
        item.setLabel(NameFormatter.format(director.getFirstName() + " " + director.getLastName()));
        item.setEntity(director);
        return item;
    }

    public final void clearSelectedDirector() {
        JobApplicantsView view = this.view;
        if (view != null) {
            // Null tells the view that no director is selected.
            view.showFilter(null);
        }
    }

    public final void selectDirector(ContentHolder2 item) {
        JobApplicantsView view = this.view;
        if (view != null) {
            view.showFilter(item);
        }
    }

    /**
     * Matches by id against the ids set in the last reload, so the director must carry an id from
     * that reload. A match is removed when its deleted flag is TRUE and replaced otherwise; with
     * no match the director is appended, whatever its flag.
     */
    public final void saveDirector(BpDirectorDto directorDTO) {
        List<BpDirectorDto> directors;
        List directors2;
        LegalEntityDTO legalEntityDTO = this.businessPartner.getLegalEntityDTO();
        BpDirectorDto bpRepDto = null;
        if (legalEntityDTO != null && (directors = legalEntityDTO.getDirectors()) != null) {
            // first stored director with the same id as the saved one
            for (BpDirectorDto director : directors) {
                if (Objects.equals(director.getId(), directorDTO.getId())) {
                    bpRepDto = director;
                    break;
                }
            }
        }
        if (bpRepDto != null) {
            LegalEntityDTO legalEntityDTO2 = this.businessPartner.getLegalEntityDTO();
            // The index comes from indexOf on the same list the match was found in, so it is
            // non-null here and the unboxing below is valid.
            Integer valueOf = (legalEntityDTO2 == null || (directors2 = legalEntityDTO2.getDirectors()) == null) ? null : Integer.valueOf(directors2.indexOf(bpRepDto));
            if (Objects.equals(directorDTO.getDeleted(), Boolean.TRUE)) {
                LegalEntityDTO legalEntityDTO3 = this.businessPartner.getLegalEntityDTO();
                List directors3 = legalEntityDTO3 != null ? legalEntityDTO3.getDirectors() : null;
                if (directors3 != null) {
                    directors3.remove(valueOf.intValue());
                }
            } else {
                LegalEntityDTO legalEntityDTO4 = this.businessPartner.getLegalEntityDTO();
                if (legalEntityDTO4 != null) {
                    List directors4 = legalEntityDTO4.getDirectors();
                    if (directors4 != null) {
                        directors4.set(valueOf.intValue(), directorDTO);
                    }
                }
            }
        } else {
            LegalEntityDTO legalEntityDTO5 = this.businessPartner.getLegalEntityDTO();
            if (legalEntityDTO5 != null) {
                List directors5 = legalEntityDTO5.getDirectors();
                if (directors5 != null) {
                    directors5.add(directorDTO);
                }
            }
        }
        // The reload gives every director a new id, including the one just saved.
        reloadDirectors();
        JobApplicantsView view = this.view;
        if (view != null) {
            view.showApplicants(this.directorItems);
        }
    }

    public final void reloadDirectors() {
        Collection legalRepsDTO;
        Collection directors;
        this.directorItems.clear();
        LegalEntityDTO legalEntityDTO = this.businessPartner.getLegalEntityDTO();
        // True only when a legal entity exists and its director list is non-null and non-empty.
        boolean z = (legalEntityDTO == null || legalEntityDTO == null || (legalRepsDTO = legalEntityDTO.getDirectors()) == null || legalRepsDTO.isEmpty()) ? false : true;
        if (z) {
            LegalEntityDTO legalEntityDTO2 = this.businessPartner.getLegalEntityDTO();
            if (legalEntityDTO2 != null && (directors = legalEntityDTO2.getDirectors()) != null) {
                Iterator it = directors.iterator();
                while (it.hasNext()) {
                    BpDirectorDto director = (BpDirectorDto) it.next();
                    // fresh id per director, used to match it again in saveDirector
                    director.setId(String.valueOf(new Random().nextInt()));
                    ContentHolder2 item = createDirectorItem(director);
                    this.directorItems.add(item);
                }
            }
        } else {
            LegalEntityDTO legalEntityDTO3 = this.businessPartner.getLegalEntityDTO();
            if (legalEntityDTO3 != null) {
                // Replaces a null or empty list with a fresh empty one, so later saves have a list
                // to add to.
                legalEntityDTO3.setDirectors(new ArrayList());
            }
        }
        JobApplicantsView view = this.view;
        if (view != null) {
            LegalEntityDTO legalEntityDTO4 = this.businessPartner.getLegalEntityDTO();
            List directors2 = legalEntityDTO4 != null ? legalEntityDTO4.getDirectors() : null;
            // The loading flag is true exactly when the legal entity's list exists and is empty.
            // After the branch above, that holds whenever a legal entity exists with no directors;
            // with no legal entity the flag is false.
            view.showLoading(directors2 != null && directors2.isEmpty());
        }
    }
}
