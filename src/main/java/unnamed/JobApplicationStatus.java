/*
 * Lists job application statuses. Each constant's short code is both its Gson name and the value
 * getJobApplicationStatus returns; for example, REJECTED maps to "reje".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum JobApplicationStatus {
  @SerializedName("pend")
  PENDING("pend"),
  @SerializedName("hire")
  HIRED("hire"),
  @SerializedName("reje")
  REJECTED("reje"),
  @SerializedName("all")
  ALL("all");

  private final String jobApplicationStatus;

  private JobApplicationStatus(String jobApplicationStatus) {
    this.jobApplicationStatus = jobApplicationStatus;
  }

  public final String getJobApplicationStatus() {
    return this.jobApplicationStatus;
  }
}
