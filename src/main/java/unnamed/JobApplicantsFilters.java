/*
 * Value type holding an id and a list of job applicant filters, with data-class style copy,
 * equality, hashing and string output. Equality and hashing both cover the id and the list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class JobApplicantsFilters extends ContentItem2 implements Identifiable {
  public final String filterId;

  public final List<JobApplicantsFilter> filters;

  public JobApplicantsFilters(String id, List<JobApplicantsFilter> filters) {
    super();
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(filters, "filters");
    this.filterId = id;
    this.filters = filters;
  }

  public final List<JobApplicantsFilter> getFilters() {
    return this.filters;
  }

  @Override
  public String getId() {
    return this.filterId;
  }

  /**
   * The mask bits choose which values come from source instead of the arguments: bit 1 keeps the
   * id and bit 2 the filters, so mask 3 copies both unchanged.
   */
  public static JobApplicantsFilters copy$default(JobApplicantsFilters source, String id, List filters, int mask, Object unused) {
    return source.copy((mask & 1) != 0 ? source.getId() : id, (mask & 2) != 0 ? source.filters : filters);
  }

  public final JobApplicantsFilters copy(String id, List<JobApplicantsFilter> filters) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(filters, "filters");
    return new JobApplicantsFilters(id, filters);
  }

  @Override
  public boolean equals(Object other) {
    // The same reference is equal at once; otherwise the other object must be this type with a
    // matching id and then an equal list.
    if (this != other) {
      if (!(other instanceof JobApplicantsFilters))
        return false;
      JobApplicantsFilters jobApplicantsFilters = (JobApplicantsFilters)other;
      if (!Intrinsics.areEqual(getId(), jobApplicantsFilters.getId()))
        return false;
      if (!Intrinsics.areEqual(this.filters, jobApplicantsFilters.filters))
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Computes the id hash times 31 plus the list hash; neither can be null, since the constructor
    // checks both.
    return getId().hashCode() * 31 + this.filters.hashCode();
  }

  @Override
  public String toString() {
    // The label reads JobApplicantsFiltersVM rather than the class name.
    return "JobApplicantsFiltersVM(id=" + getId() + ", filters=" + this.filters + ')';
  }
}
