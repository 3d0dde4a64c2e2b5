package unnamed;

/**
 * What an OrderItem row stands for (its applicant). The wall rows hold an EventItem (one wall
 * post); OrderItem's order and equality read the post only when both applicants are EventItems.
 */
public interface ApplicantModel {
}
